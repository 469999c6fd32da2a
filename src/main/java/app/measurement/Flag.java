/*
 * A named config value with a default and an optional remote source. Off the main thread with
 * FlagContext set, resolve refreshes the cachedValue of every flag in ConfigKeys.allFlags from its
 * source, then reads this flag's source directly. On the main thread it returns the cached value,
 * or the default if none is cached. GLOBAL_LOCK guards cache writes and the main-thread read.
 */
package app.measurement;

import java.util.List;
import threading.ThreadChecks;

public final class Flag {
    public static final Object GLOBAL_LOCK = new Object();

    public final String name;
    public final Object defaultValue;
    public final PaymentMethodConverter remoteSource;
    public volatile Object cachedValue=null;
    public final Object cacheLock=new Object();

    public Flag(String str,Object obj,PaymentMethodConverter remoteProvider){
        this.name=str;
        this.defaultValue=obj;
        this.remoteSource=remoteProvider;
    }

    public final Object resolve(Object overrideValue){
        Object result=overrideValue;
        synchronized (cacheLock){}
        // A non-null override wins over the cache, the source and the default.
        if(result!=null) return result;
        if(FlagContext.context==null) return defaultValue;
        synchronized (GLOBAL_LOCK){
            if(ThreadChecks.isMainThread()) return cachedValue==null ? defaultValue : cachedValue;
        }
        try{
            List<Flag> flags=(List<Flag>) ConfigKeys.allFlags;
            for(Flag flag:flags){
                if(ThreadChecks.isMainThread()) throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                Object remoteValue=null;
                try{
                    PaymentMethodConverter source=flag.remoteSource;
                    if(source!=null) remoteValue=source.readValue();
                }catch(IllegalStateException unused){}
                synchronized (GLOBAL_LOCK){flag.cachedValue=remoteValue;}
            }
        }catch(SecurityException unused2){}
        if(remoteSource!=null){
            try{
                // A null from the source is returned as it is, not replaced by the default.
                return remoteSource.readValue();
            }catch(SecurityException|IllegalStateException unused3){}
        }
        return defaultValue;
    }
}
