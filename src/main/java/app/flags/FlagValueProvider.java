/*
 * Supplies one LaunchDarkly LDValue through flagValue.
 */
package app.flags;

import com.launchdarkly.sdk.LDValue;

public interface FlagValueProvider {
    LDValue flagValue();
}
