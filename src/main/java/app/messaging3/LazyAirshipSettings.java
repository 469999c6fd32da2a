/*
 * Implements AirshipSettings over a SettingsStore by wrapping every read in an EventDispatcher
 * built once in the constructor. Plain settings come from AirshipSettingGetter instances numbered
 * 0 to 8. The three loads come from SettingsLoadTask instances numbered 0 to 2. Each getter casts
 * the dispatcher's Object value to its declared type. The kind numbers passed here must match the
 * switch in AirshipSettingGetter, or the cast throws ClassCastException at read time.
 */
package app.messaging3;

import coroutines.Continuation2;
import java.util.Locale;
import java.util.Set;
import kotlin.coroutines.Continuation;
import lazy.EventDispatcher;
import platforms.Platform;

public final class LazyAirshipSettings implements AirshipSettings {
    public final SettingsStore store;
    public final EventDispatcher fetchCachedLazy;
    public final EventDispatcher fetchFreshLazy;
    public final EventDispatcher refreshLazy;
    public final EventDispatcher enabledFlag;
    public final EventDispatcher tagSet;
    public final EventDispatcher keyName;
    public final EventDispatcher ttlMillis;
    public final EventDispatcher platformValue;
    public final EventDispatcher optInFlag;
    public final EventDispatcher featureFlag;
    public final EventDispatcher retryDelayMillis;
    public final EventDispatcher localeValue;

    public LazyAirshipSettings(SettingsStore store) {
        this.store = store;
        // Loads go through dispatch with the caller's continuation instead of getValue. Refresh
        // uses kind 0, cached fetch kind 1 and fresh fetch kind 2.
        this.fetchCachedLazy = new EventDispatcher(new SettingsLoadTask(this, null, 1));
        this.fetchFreshLazy = new EventDispatcher(new SettingsLoadTask(this, null, 2));
        this.refreshLazy = new EventDispatcher(new SettingsLoadTask(this, null, 0));
        // Index n here selects case n in AirshipSettingGetter.invoke. For example, ttlMillis uses
        // 3, which returns store.timeout, and localeValue uses 8, which falls to the default
        // locale branch.
        this.enabledFlag = new EventDispatcher(new AirshipSettingGetter(this, 0));
        this.tagSet = new EventDispatcher(new AirshipSettingGetter(this, 1));
        this.keyName = new EventDispatcher(new AirshipSettingGetter(this, 2));
        this.ttlMillis = new EventDispatcher(new AirshipSettingGetter(this, 3));
        this.platformValue = new EventDispatcher(new AirshipSettingGetter(this, 4));
        this.optInFlag = new EventDispatcher(new AirshipSettingGetter(this, 5));
        this.featureFlag = new EventDispatcher(new AirshipSettingGetter(this, 6));
        this.retryDelayMillis = new EventDispatcher(new AirshipSettingGetter(this, 7));
        this.localeValue = new EventDispatcher(new AirshipSettingGetter(this, 8));
    }

    @Override
    public Locale getLocale() {
        return (Locale) this.localeValue.getValue();
    }

    @Override
    public boolean isEnabled() {
        return ((Boolean) this.enabledFlag.getValue()).booleanValue();
    }

    @Override
    public long getTimeout() {
        // The value is read through Number, so whatever boxed numeric type store.timeout holds
        // converts to long.
        return ((Number) this.ttlMillis.getValue()).longValue();
    }

    @Override
    public Object fetchCached(Continuation continuation) {
        // The plain Continuation is cast to Continuation2, so passing any other implementation
        // throws ClassCastException.
        return this.fetchCachedLazy.dispatch((Continuation2) continuation);
    }

    @Override
    public Object fetchFresh(Continuation2 continuation2) {
        return this.fetchFreshLazy.dispatch(continuation2);
    }

    @Override
    public long getRetryDelay() {
        return ((Number) this.retryDelayMillis.getValue()).longValue();
    }

    @Override
    public boolean isOptedIn() {
        return ((Boolean) this.optInFlag.getValue()).booleanValue();
    }

    @Override
    public Platform getPlatform() {
        return (Platform) this.platformValue.getValue();
    }

    @Override
    public String getKey() {
        return (String) this.keyName.getValue();
    }

    @Override
    public Set<String> getTags() {
        return (Set) this.tagSet.getValue();
    }

    @Override
    public boolean isFeatureEnabled() {
        return ((Boolean) this.featureFlag.getValue()).booleanValue();
    }

    @Override
    public Object refresh(Continuation2 continuation2) {
        return this.refreshLazy.dispatch(continuation2);
    }
}
