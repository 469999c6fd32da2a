/*
 * Runnable that carries one long value and, when run, works on the analytics core reached through
 * its AppMeasurementService, with kind choosing the branch. The timeout branch passes the value to
 * the session timeout tracker and logs it. The reset branch first runs checkMainThread and
 * checkStarted on the service. It then cancels scheduled clock work, restarts the elapsed clock
 * and resets the task manager. Next it rewrites session settings, using the value as the session
 * duration, and clears and re-sends app metadata. Finally it flushes the queues and records the
 * deferred flag on the service.
 */
package app.measurement;

import android.os.SystemClock;
import android.text.TextUtils;

import app.animation2.ElapsedClock;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

// Kind 0 sets the session timeout; any other kind resets the analytics data.
public final class DelayedTask implements Runnable {
    public final int kind;
    public final long time;
    public final AppMeasurementService service;

    /**
     * Both branches store the same fields, so kind only steers run(). A null service fails here
     * with NullPointerException rather than later inside run.
     */
    public DelayedTask(AppMeasurementService service, long time, int kind) {
        this.kind = kind;
        switch(kind) {
            case 1: {
                this.time = time;
                Objects.requireNonNull(service);
                this.service = service;
                break;
            }
            default: {
                this.time = time;
                Objects.requireNonNull(service);
                this.service = service;
            }
        }
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                SessionSettings sessionSettings = ((AnalyticsCore)this.service.core).sessionSettings;
                AnalyticsCore.checkSessionSettings(sessionSettings);
                sessionSettings.timeoutTracker.setTimeout(this.time);
                AnalyticsLogger logger = ((AnalyticsCore)this.service.core).analyticsLogger;
                AnalyticsCore.checkAnalyticsLogger(logger);
                logger.infoLog.log("Session timeout duration set", this.time);
                return;
            }
            default: {
                AppMeasurementService measurementService = this.service;
                measurementService.checkMainThread();
                measurementService.checkStarted();
                AnalyticsCore analyticsCore = (AnalyticsCore)measurementService.core;
                AnalyticsLogger logger = analyticsCore.analyticsLogger;
                AnalyticsCore.checkAnalyticsLogger(logger);
                logger.infoLog.log("Resetting analytics data (FE)");
                AnalyticsService analyticsService = analyticsCore.analyticsService;
                AnalyticsCore.checkAnalyticsService(analyticsService);
                analyticsService.ensureSetup();
                ElapsedClock elapsedClock = analyticsService.clock;
                ((ScheduledTask)elapsedClock.scheduler).cancelAll();
                ((AnalyticsCore)((AnalyticsService)elapsedClock.analyticsService).core).clock.getClass();
                // One elapsedRealtime reading is shared by the start and last timestamps, so both
                // begin equal after the reset.
                elapsedClock.lastTimestamp = elapsedClock.startTimestamp = SystemClock.elapsedRealtime();
                analyticsCore.getTaskManager().reset();
                // Read before any settings are cleared. It is true when the core is not enabled,
                // feeds startSession below and is stored into deferredEnabled at the end.
                boolean deferred = !analyticsCore.isEnabled();
                SessionSettings sessionSettings = analyticsCore.sessionSettings;
                AnalyticsCore.checkSessionSettings(sessionSettings);
                sessionSettings.sessionDuration.set(this.time);
                AnalyticsCore coreCopy = (AnalyticsCore)sessionSettings.core;
                SessionSettings sessionSettingsCopy = coreCopy.sessionSettings;
                AnalyticsCore.checkSessionSettings(sessionSettingsCopy);
                // The instance id is read through the settings of the core that owns
                // sessionSettings, and is cleared only when it is non-empty.
                if(!TextUtils.isEmpty(sessionSettingsCopy.appInstanceId.get())) {
                    sessionSettings.appInstanceId.set(null);
                }
                sessionSettings.lastPauseTime.set(0L);
                sessionSettings.lastEventTime.set(0L);
                // A new session starts only when config reports that measurement is disabled.
                if(!coreCopy.config.isMeasurementEnabled()) {
                    sessionSettings.startSession(deferred);
                }
                sessionSettings.gmpAppId.set(null);
                sessionSettings.sessionStartTime.set(0L);
                sessionSettings.adIdValue.set(null);
                AppMetadataStore appMetadataStore = analyticsCore.getAppMetadataStore();
                appMetadataStore.ensureMainThread();
                appMetadataStore.ensureStarted();
                // Captured before clearAppInfo so the task queued below carries the app info from
                // before the reset.
                AppInfo appInfo = appMetadataStore.getAppInfo(false);
                appMetadataStore.clearAppInfo();
                ((AnalyticsCore)appMetadataStore.core).getScheduler().flush();
                appMetadataStore.runTask(new ServiceActionTask(appMetadataStore, appInfo, 0));
                AnalyticsCore.checkAnalyticsService(analyticsService);
                analyticsService.analyticsTaskQueue.flush();
                measurementService.deferredEnabled = deferred;
                // The metadata store is reset with a fresh AtomicReference that holds nothing yet.
                analyticsCore.getAppMetadataStore().reset(new AtomicReference<>());
            }
        }
    }
}
