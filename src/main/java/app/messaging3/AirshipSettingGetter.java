/*
 * Reads one setting from a LazyAirshipSettings' store, picked by a kind number fixed at
 * construction. LazyAirshipSettings wraps one instance per setting in an EventDispatcher, and its
 * getters cast what invoke returns.
 */
package app.messaging3;

import com.urbanairship.Airship;
import functions.Function0;

public final class AirshipSettingGetter implements Function0 {
    public final int kind;
    public final LazyAirshipSettings settings;

    public AirshipSettingGetter(LazyAirshipSettings lazyAirshipSettings, int i) {
        this.kind = i;
        this.settings = lazyAirshipSettings;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> Boolean.valueOf(this.settings.store.isEnabled());
            case 1 -> this.settings.store.getTags();
            case 2 -> this.settings.store.getKey();
            case 3 -> this.settings.store.timeout;
            // Kind 4 ignores the store and asks Airship directly. Kinds 0, 5 and 6 box booleans
            // and kind 7 boxes a long.
            case 4 -> Airship.f();
            case 5 -> Boolean.valueOf(this.settings.store.isOptedIn());
            case 6 -> Boolean.valueOf(this.settings.store.isFeatureEnabled());
            case 7 -> Long.valueOf(this.settings.store.getRetryDelay());
            // Any kind other than 0 to 7 returns the store's locale, which is how kind 8 is
            // served.
            default -> this.settings.store.getLocale();
        };
    }
}
