/*
 * Tracks whether the app is in the foreground using activity lifecycle and trim-memory callbacks,
 * and on each switch posts the queued listeners with true for foreground or false for background.
 * It starts from a process-list check and holds the last started activity weakly. When that
 * activity stops, it arms a 3000 ms scheduled task built around this tracker, whose flush drops to
 * background. Every callback is synchronized on the tracker.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import app.holder3.TypedHolder;

import com.google.firebase.messaging.t_2;

import dispatch.ListNotifyTask;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.value.ValueUtils;

import taskqueue.QueueType;
import taskqueue.ScheduledTask;

import tasks.TaskAction;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks,
    ComponentCallbacks2, TaskAction {
    /**
     * Synchronized list so it can be read while other threads change it; every dispatch works on
     * the list ValueUtils.synchronizedCopy returns, and an empty result posts nothing.
     */
    public final List queuedEvents = Collections.synchronizedList(new ArrayList());

    public final t_2 dispatcher;

    /**
     * Volatile so reads outside the monitor see the latest value; every write in this class
     * happens in the constructor or in a synchronized method.
     */
    public volatile boolean foreground = false;
    public WeakReference activityRef = null;

    public final ScheduledTask scheduler;

    public ForegroundTracker(Context ctx, t_2 disp) {
        dispatcher = disp;
        TypedHolder task = new TypedHolder(this);
        scheduler = disp.e(QueueType.Worker, task);
        // Callbacks are registered only when the Application itself is passed; any other Context
        // leaves the tracker with just its initial foreground guess.
        if (ctx instanceof Application) {
            ((Application)ctx).registerActivityLifecycleCallbacks(this);
            ctx.registerComponentCallbacks(this);
        }
        // Check if we're in foreground already
        if (isInForeground(ctx)) {
            foreground = true;
        }

    }

    @Override
    public synchronized void onActivityPaused(Activity a) {
        // Only fills an empty reference, so a pause never replaces the activity recorded by a
        // start.
        if (activityRef == null) {
            activityRef = new WeakReference(a);
        }
    }

    @Override
    public synchronized void onActivityResumed(Activity a) {
        if (activityRef == null) {
            activityRef = new WeakReference(a);
        }
        // Cancels any background timer armed by onActivityStopped before deciding whether the app
        // just came to the foreground.
        scheduler.cancel();
        if (!foreground) {
            foreground = true;
            ArrayList copy = ValueUtils.synchronizedCopy(queuedEvents);
            if (!copy.isEmpty()) {
                dispatcher.C(new ListNotifyTask(4, copy, true));
            }
        }

        // Runs on every resume, not only on the background-to-foreground switch, and hands the
        // resumed activity along with the list.
        ArrayList copy = ValueUtils.synchronizedCopy(queuedEvents);
        if (!copy.isEmpty()) {
            dispatcher.C(new ListDispatchTask(copy, a));
        }
    }

    @Override
    public synchronized void onActivityStarted(Activity a) {
        activityRef = new WeakReference(a);
        scheduler.cancel();
        if (!foreground) {
            foreground = true;
            ArrayList copy = ValueUtils.synchronizedCopy(queuedEvents);
            if (!copy.isEmpty()) {
                dispatcher.C(new ListNotifyTask(4, copy, true));
            }
        }
    }

    @Override
    public synchronized void onActivityStopped(Activity a) {
        // Only stopping the tracked activity arms the timer. For example, A starts, B starts, A
        // stops: the reference points at B, so nothing is scheduled.
        if (foreground) {
            Reference ref = activityRef;
            if (ref != null) {
                Activity current = (Activity) ref.get();
                if (current != null && current.equals(a)) {
                    scheduler.cancel();
                    scheduler.schedule(3000L);
                }
            }
        }
        // Cleared after every stop, so a later stop sees null and schedules nothing until a start
        // or pause records an activity again.
        activityRef = null;
    }

    @Override
    public synchronized void onTrimMemory(int l) {
        // Level 20 is ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN; other levels leave the state
        // alone.
        if (foreground && l == 20) {
            scheduler.cancel();
            if (foreground) {

                foreground = false;
                final ArrayList copy = ValueUtils.synchronizedCopy(queuedEvents);
                if (!copy.isEmpty()) {
                    dispatcher.C(new ListNotifyTask(4, copy, false));
                }
            }
        }
    }

    @Override
    public synchronized void onLowMemory() {
    }

    @Override
    public synchronized void flush() {
        // Same background switch as onTrimMemory, guarded so that a second call after the switch
        // posts nothing.
        if (foreground) {
            foreground = false;
            final ArrayList copy = ValueUtils.synchronizedCopy(queuedEvents);
            if (!copy.isEmpty()) {
                dispatcher.C(new ListNotifyTask(4, copy, false));
            }
        }
    }

    @Override
    public synchronized void onActivitySaveInstanceState(Activity a, Bundle b) {
    }

    @Override
    public synchronized void onActivityCreated(Activity a, Bundle b) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity a) {
    }

    @Override
    public synchronized void onConfigurationChanged(Configuration paramConfiguration) {
    }

    // Assumes foreground unless the running process list shows the app is not in front
    private static boolean isInForeground(Context ctx) {
        // Any exception, or a missing service, package name or process list, counts as foreground.
        // The method returns false only when the non-empty list has no foreground-importance entry
        // naming this package, and a foreground entry with a null package list counts as a match.
        try {
            String pkg = ctx.getPackageName();
            ActivityManager activityManager = (ActivityManager) ctx.getSystemService("activity");
            if (activityManager == null || pkg == null) {
                return true;
            }
            final List<ActivityManager.RunningAppProcessInfo> procs = activityManager.getRunningAppProcesses();
            if (procs == null) {
                return true;
            }
            if (procs.size() == 0) {
                return true;
            }
            for (ActivityManager.RunningAppProcessInfo appProc : procs) {
                if (appProc != null && appProc.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    String[] pkgList = appProc.pkgList;
                    if (pkgList == null) {
                        return true;
                    }
                    for (String name : pkgList) {
                        if (pkg.equals(name)) {
                            return true;
                        }
                    }
                }

            }
            return false;
        } catch (Throwable e) {
            return true;
        }
    }

}
