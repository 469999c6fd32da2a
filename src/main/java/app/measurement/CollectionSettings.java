/*
 * Holds the collection settings for one app: the application context, an optional install id, and
 * values copied from an optional initial settings object. When that object is null,
 * measurementEnabled stays true and the other copied fields stay unset.
 */
package app.measurement;

import android.content.Context;
import android.os.BaseBundle;
import app.core3.Checks;

public final class CollectionSettings {
    public String configVersion;
    public long lastUpdate;
    public final android.content.Context appContext;
    public com.google.android.gms.internal.measurement.t0_2 settings;
    public Boolean dataCollectionDefault;
    public final Long installId;
    public boolean measurementEnabled=true;
    public CollectionSettings(Context context,com.google.android.gms.internal.measurement.t0_2 initialSettings,Long installId){
        Checks.checkNotNull(context);
        // Keeps the application-wide context, not the context that was passed in.
        Context ap=context.getApplicationContext();
        Checks.checkNotNull(ap);
        this.appContext=ap;this.installId=installId;
        if(initialSettings!=null){
            this.settings=initialSettings;this.measurementEnabled=initialSettings.w0;this.lastUpdate=initialSettings.v0;this.configVersion=initialSettings.y0;
            BaseBundle b=initialSettings.x0;
            // dataCollectionDefault stays null when the bundle is absent. When the bundle is
            // present but lacks the key, it reads as true.
            if(b!=null){this.dataCollectionDefault=b.getBoolean("dataCollectionDefaultEnabled",true);}
        }
    }
}
