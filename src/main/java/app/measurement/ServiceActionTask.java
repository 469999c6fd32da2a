/*
 * Runnable that sends one action to the measurement service held by an AppMetadataStore, chosen by
 * actionId. 0 resets data, 1 reports that the app went to the background, and any other value
 * sends measurementEnabled. Each arm reads the store's service when it runs. If the service is
 * null, it only logs a warning. A RemoteException is logged as an error with the exception.
 */
package app.measurement;

import android.os.RemoteException;

public final class ServiceActionTask implements Runnable {
    public final int actionId;
    public final AppInfo request;
    public final AppMetadataStore connection;
    /**
     * Arguments come in store, request, id order.
     */
    public ServiceActionTask(AppMetadataStore appMetadataStore, AppInfo iAnalyticsCore, int i){this.actionId=i;this.request=iAnalyticsCore;this.connection=appMetadataStore;}
    @Override
    public final void run() {
        switch(this.actionId){
            // Runs for any id other than 0 and 1, for example 2.
            default:{
                AppMetadataStore store=this.connection;
                MeasurementService svcIface=store.service;
                AnalyticsCore service=(AnalyticsCore)store.analyticsCore;
                if(svcIface==null){AnalyticsLogger log=service.logger;AnalyticsCore.checkInitialized(log);log.errorLog.warn("Failed to send measurementEnabled to service");}
                else{try{if(false){throw (RemoteException) null;}svcIface.setMeasurementEnabled(this.request);store.onActionDone();}catch(RemoteException e){AnalyticsLogger log=service.logger;AnalyticsCore.checkInitialized(log);log.errorLog.error("Failed to send measurementEnabled to the service",e);}}
                return;}
            // A missing service is logged to warnLog here, but to errorLog in the other arms.
            case 1:{
                AppMetadataStore store=this.connection;
                MeasurementService svcIface=store.service;
                AnalyticsCore service=(AnalyticsCore)store.analyticsCore;
                if(svcIface==null){AnalyticsLogger log=service.logger;AnalyticsCore.checkInitialized(log);log.warnLog.warn("Failed to send app backgrounded");}
                else{try{if(false){throw (RemoteException) null;}svcIface.notifyAppBackgrounded(this.request);store.onActionDone();}catch(RemoteException e){AnalyticsLogger log=service.logger;AnalyticsCore.checkInitialized(log);log.errorLog.error("Failed to send app backgrounded to the service",e);}}
                return;}
            // Unlike the other arms, this one calls onActionDone whenever the service exists, even
            // after a RemoteException. With no service, onActionDone is skipped in every arm.
            case 0:{
                AppMetadataStore store=this.connection;
                MeasurementService svcIface=store.service;
                AnalyticsCore service=(AnalyticsCore)store.analyticsCore;
                if(svcIface==null){AnalyticsLogger log=service.logger;AnalyticsCore.checkInitialized(log);log.errorLog.warn("Failed to reset data on the service: not connected to service");}
                else{try{if(false){throw (RemoteException) null;}svcIface.resetData(this.request);}catch(RemoteException e){AnalyticsLogger log=service.logger;AnalyticsCore.checkInitialized(log);log.errorLog.error("Failed to reset data on the service: remote exception",e);}store.onActionDone();}
                return;}
        }
    }
}
