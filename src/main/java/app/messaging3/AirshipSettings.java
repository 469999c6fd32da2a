/*
 * Declares the messaging settings a caller can read: locale, three flags, timeout, retry delay,
 * platform, key and tags. It also declares three continuation-taking loads, each returning Object.
 */
package app.messaging3;

import coroutines.Continuation2;
import java.util.Locale;
import java.util.Set;
import kotlin.coroutines.Continuation;
import platforms.Platform;

public interface AirshipSettings {
    Locale getLocale();

    boolean isEnabled();

    long getTimeout();

    Object fetchCached(Continuation continuation);

    Object fetchFresh(Continuation2 continuation2);

    long getRetryDelay();

    boolean isOptedIn();

    Platform getPlatform();

    String getKey();

    Set<String> getTags();

    boolean isFeatureEnabled();

    Object refresh(Continuation2 continuation2);
}
