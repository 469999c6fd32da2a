/*
 * Handles custom events inside a chain. An event is dropped when the server switch is off or its
 * name is blacklisted. Otherwise the event's parameter and extras maps are cleaned and stored back
 * on the event as a CustomEventModel. Cleaning recurses through nested maps and collections, keeps
 * boxed primitives, strings and java.* objects as they are, and turns other objects into their
 * toString text. Null entries and objects whose toString throws are reported to the ErrorReporter
 * and dropped. onConfigChanged sets the switch and the blacklist, and handleEvent reads them.
 */
package com.soltefen.mobile.event.process.handlers;

import com.soltefen.mobile.ErrorReporter;
import com.soltefen.mobile.context.ServiceLocator;
import com.soltefen.mobile.event.process.EventTypes;
import com.soltefen.mobile.event.process.ProcessedEvent;
import com.soltefen.mobile.event.process.ProcessingContext;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.CustomEventModel;
import com.soltefen.mobile.monitoring.ScreenNameTracker;
import com.soltefen.mobile.service.configuration.Configuration2;
import com.soltefen.mobile.service.configuration.ConfigurationListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class CustomEventProcessor extends EventHandler implements ConfigurationListener {

    public static final Logger LOG = LogFactory.getLogger(CustomEventProcessor.class);
    /**
     * Sentinel that sanitizeValue returns when toString throws. It is compared by identity, so no
     * real value can match it.
     */
    public static final Object INVALID_VALUE_MARKER = new Object();

    /**
     * Starts empty, so every name passes until a configuration arrives. onConfigChanged replaces
     * it whole.
     */
    public Collection<String> blacklistedEvents;
    public final ErrorReporter errorReporter;
    public final ScreenNameTracker screenTracker;
    /**
     * True by default, so events flow before any configuration is applied.
     */
    public boolean customEventsEnabled = true;

    public CustomEventProcessor(ServiceLocator services, ErrorReporter errorReporter) {
        this.errorReporter = errorReporter;
        blacklistedEvents = Collections.emptySet();
        screenTracker = (ScreenNameTracker) services.getService(28);
    }


    @Override
    public ProcessResult handleEvent(EventTypes.Type eventType, ProcessedEvent event, ProcessingContext context) {
        String customEventName = event.getCustomEventName();
        LOG.log('d', "On User Custom event : name : %s", customEventName);
        // The enabled check runs before the blacklist check. Both return Discard without setting a
        // model on the event.
        if (!customEventsEnabled) {
            LOG.log('d', "Custom events have been disabled by the server");
            return ProcessResult.Discard;
        }
        if (blacklistedEvents.contains(customEventName)) {
            LOG.log('w',"Discarding event %s as it is black listed by configuration", customEventName);
            return ProcessResult.Discard;
        }

        Map<String, Object> params = event.getCustomEventParameters();
        // A null parameters map stays null in the model rather than becoming an empty map.
        Map<String, Object> sanitizedParams = null;
        if (null != params) {
            sanitizedParams = sanitizeMap(params);
        }
        Map<String, Object> extras = event.getCustomEventExtras();
        Map<String, Object> sanitizedExtras = null;
        if (extras != null ) {
            // events of type 2 carry the current screen name
            if (event.getCustomEventType() == 2) {
                // Written into the event's own extras map before cleaning, so the screen name also
                // passes through sanitizeMap. It is only added when the extras map is non-null.
                extras.put("screen", screenTracker.getCurrentScreen().getName());
            }
           sanitizedExtras = sanitizeMap(extras);
        }

        event.setCustomEvent(new CustomEventModel(event.getCustomEventName(), event.getCustomEventType(), sanitizedExtras, sanitizedParams));

        return ProcessResult.Processed;
    }

    @Override
    public Collection<Integer> getEventTypes() {
        return Configuration2.CUSTOM_EVENT_CONFIG_TYPES;
    }

    /**
     * Builds a new map and never changes the input. Example: {a=5, b=null, c=a non-java.* object
     * whose toString throws} gives {a=5}, and reports the tags CustomEvent_Dictionary_b and
     * CustomEvent_Dictionary_c. A nested map reports its errors under its own keys, not the outer
     * key.
     */
    public final Map<String, Object> sanitizeMap(Map<String, Object> map) {
        final Map<String, Object> result = new HashMap<>();
        for (Map.Entry<String,Object> entry : map.entrySet()) {
            final String key = entry.getKey();
            final Object value = sanitizeValue(key, entry.getValue());
            String tag;
            String message;
            if (value == null) {
                tag = "CustomEvent_Dictionary_" + key;
                message = String.format(Locale.US, "Error value on key: %s is NULL! Discarding the entry", key);
                errorReporter.reportError(tag, message);
            } else if (value == INVALID_VALUE_MARKER) {
                tag = "CustomEvent_Dictionary_" + key;
                message = String.format(Locale.US, "Error parsing CustomEvents value on key: %s, discarding entry", key);
                errorReporter.reportError(tag, message);
            } else {
                result.put(key, value);
            }
        }
        return result;
    }

    /**
     * Returns null when toString throws. sanitizeValue then turns that null into
     * INVALID_VALUE_MARKER.
     */
    public final String safeToString(Object obj) {
        String result;
        try {
            result = obj.toString();
        } catch (Exception exc) {
            result = null;
            LOG.log('e',"Exception when attempting toString a param object", exc);
        }
        return result;
    }

    /**
     * Collections and maps are checked before isSupportedType, so their contents are cleaned one
     * by one instead of being kept whole as java.* objects.
     */
    public final Object sanitizeValue(String key, Object obj) {
        if (obj == null) {
            return null;
        }
        if (obj instanceof Collection) {
            return sanitizeCollection(key, (Collection) obj);
        }
        if (obj instanceof Map) {
            return sanitizeMap((Map) obj);
        }
        if (!isSupportedType(obj)) {
            String strValue = safeToString(obj);
            return strValue == null ? INVALID_VALUE_MARKER : strValue;
        }
        return obj;
    }

    /**
     * Always returns an ArrayList in iteration order, whatever kind of collection came in. The
     * index i counts every input element, dropped ones included. Example: key items with [1, null,
     * x] gives [1, x] and reports the tag CustomEvent_Collection_items_1.
     */
    public final Collection<Object> sanitizeCollection(final String key, final Collection paramsList) {
        int i = 0;
        final Collection<Object> values = new ArrayList<>();
        for (Object param : paramsList) {
            Object sanitizedParam = sanitizeValue(key, param);
            if (sanitizedParam == null) {
                String tag = "CustomEvent_Collection_" + key + "_" + i;
                String message = String.format(Locale.US, "Error value on key: %s position %d is NULL! Discarding the entry", key, i);
                errorReporter.reportError(tag, message);
            } else if (sanitizedParam == INVALID_VALUE_MARKER) {
                String tag = "CustomEvent_Collection_" + key + "_" + i;
                String message = String.format(Locale.US, "Error parsing CustomEvents value on key: %s position %d, discarding entry", key, i);
                errorReporter.reportError(tag, message);
            } else {
                values.add(sanitizedParam);
            }
            i++;
        }
        return values;
    }

    /**
     * Boxed primitives and String pass at once. Any other class whose package name starts with
     * java. also passes, such as java.util.Date. An exception thrown during the check is
     * swallowed, so the object falls through to the log and to false.
     */
    public final boolean isSupportedType(Object obj) {
        Package srcPackage;
        try {
            if (obj instanceof Boolean || obj instanceof Byte || obj instanceof Character || obj instanceof Double ||
                obj instanceof Float || obj instanceof Integer || obj instanceof Long || obj instanceof Short ||
                obj instanceof String) {
                return true;
            }

            srcPackage = (obj.getClass()).getPackage();
            if (srcPackage.getName().startsWith("java.")) {
                return true;
            }
        } catch(Exception exc) {
        }

        LOG.log('e',"Class %s is a custom unsupported class as event parameters", obj.getClass().getSimpleName());
        return false;
    }

    @Override
    public void onConfigChanged(Configuration2 config) {
        // When the key is missing, events stay enabled.
        customEventsEnabled = config.getValue("customEventsEnabled", Boolean.TRUE);

        // Each excluded entry is read as a map holding an eventName, and entries without one are
        // ignored. The set is rebuilt from scratch, so a name missing from the new configuration
        // is no longer blocked.
        Collection eventsBlackList = config.getConfig("events").getValue("exclude", Collections.emptySet());
        Set<String> temp = new HashSet<>();
        for (Object obj : eventsBlackList) {
            String eventName = (String)((Map)obj).get("eventName");
            if (eventName != null) {
                temp.add(eventName);
            }
        }
        if (!temp.isEmpty()) {
            blacklistedEvents = temp;
        } else {
            blacklistedEvents = Collections.emptySet();
        }
    }
}
