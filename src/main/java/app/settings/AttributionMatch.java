package app.settings;

import values.Value;
import values.ValueMap;

/**
 * Match predicates for an attribution.
 */
public final class AttributionMatch {
    /**
     * Default app names used as deeplink value.
     */
    public static final String[] SUPPORTED_APPS = {
            "facebook", "instagram", "facebooklite"
    };

    /**
     * Whether the rule matches.
     */
    public final boolean matched;
    /**
     * Optional detail text.
     */
    public final String detail;
    public final Object deeplink;

    public AttributionMatch(boolean matched, String detail, Value deeplink) {
        this.matched = matched;
        this.detail = detail;
        this.deeplink = deeplink;
    }

    /**
     * Matches by default and stores the SUPPORTED_APPS array itself as the deeplink, so every
     * default instance holds the same array.
     */
    public AttributionMatch() {
        this.matched = true;
        this.deeplink = SUPPORTED_APPS;
        this.detail = "";
    }

    public AttributionMatch(boolean matched, String[] deeplink, String detail) {
        this.matched = matched;
        this.deeplink = deeplink;
        this.detail = detail;
    }

    /**
     * Builds a value map with the match flag, detail and deeplink.
     */
    public ValueMap toBundle() {
        final ValueMap match = ValueMap.create();
        match.putBoolean("match", matched);
        // match is always written; detail and deeplink only when non-null.
        if (detail != null) {
            match.putString("detail", detail);
        }
        // Only a deeplink held as a Value is written; a String array deeplink is not.
        Value deeplink = this.deeplink instanceof Value ? (Value) this.deeplink : null;
        if (deeplink != null) {
            match.putValue("deeplink", deeplink);
        }
        return match;
    }
}
