/*
 * Runnable that walks a list in one of three ways, picked by its constructor. It either locks each
 * item as a ServiceBinding, refreshes each item's SessionStore controller under that store's lock,
 * or checks that the list is empty.
 */
package app.lifecycle;

import android.app.Activity;

import app.animation.Strings;

import java.util.ArrayList;
import java.util.Iterator;

import observers.ForegroundObserver;
import observers.ServiceBinding;

import reporting.ReportSource;

import stores.SessionStore;

public final class ListDispatchTask implements Runnable {
    public final int mode;
    public final ArrayList items;

    public ListDispatchTask(ArrayList arrayList, Activity activity) {
        this.mode = 0;
        this.items = arrayList;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ArrayList arrayList=this.items;
        switch (mode) {
            case 0: {
                // The size is read once, so items added during the run are not visited; an item of
                // another type throws ClassCastException at the cast.
                int count = arrayList.size();
                for (int i = 0; i < count; ++i) {
                    Object item = arrayList.get(i);
                    // Acquires and releases each binding's lock
                    synchronized((ServiceBinding)(LifecycleListener)item) {

                    }
                }
                break;
            }
            case 1:{
                int count = arrayList.size();
                for (int i = 0; i < count; ++i) {
                    Object item = arrayList.get(i);
                    SessionStore store=(SessionStore)(ForegroundObserver)item;
                    synchronized(store) {
                        // The refresh runs while holding the store's monitor, so it cannot
                        // interleave with other code synchronized on the same store.
                        store.controller.refresh();
                    }
                }
                break;
            }
            default:{
                Iterator iterator = arrayList.iterator();
                // This mode expects no elements
                if (iterator.hasNext()) {
                    throw Strings.unexpectedElement(iterator);
                }
            }
        }
    }

    public ListDispatchTask(ArrayList arrayList, boolean flag) {
        this.mode = 1;
        this.items = arrayList;
    }

    public ListDispatchTask(ReportSource source, ArrayList arrayList, String label) {
        this.mode = 2;
        this.items = arrayList;
    }
}
