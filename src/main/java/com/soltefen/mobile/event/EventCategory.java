/*
 * Enumerates event categories, each with a numeric code and a wire name. When the enum
 * initialises, it indexes them in two static maps filled from all(). fromCode and fromName turn
 * codes and names back into constants. Both return null for unknown input, and fromName also does
 * so for a null or empty name.
 */
package com.soltefen.mobile.event;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public enum EventCategory {
    userEvent(0,"userEvent"),
    crashReport(1,"crashReport"),
    custom(2,"custom"),
    configuration(3,"configuration"),
    rawCapture(4,"rawCapture"),
    domEvent(5,"domEvent"),
    deviceStats(6,"deviceStats"),
    batchEvent(7,"batchEvent"),
    clickMap(8,"clickMap"),
    thirdPartyEvent(9,"thirdPartyEvent"),
    debug(10, "debug"),
    survey(11,"survey"),
    ;

    public static Map<Integer, EventCategory> byCode = new HashMap<>();
    public static Map<String, EventCategory> byName = new HashMap<>();
    /**
     * Fallback category, the same constant as userEvent.
     */
    public static final EventCategory DEFAULT = userEvent;

    private EventCategory(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int code;
    public String name;
    static {
        // The maps are only as complete as all(), which lists every constant by hand, so a new
        // constant must be added there too.
        for (EventCategory category : all()) {
            byCode.put(category.code, category);
            byName.put(category.name, category);
        }
    }

    public static EventCategory[] all() {
        return new EventCategory[]{
                userEvent,
                crashReport,
                custom,
                configuration,
                rawCapture,
                domEvent,
                deviceStats,
                batchEvent,
                clickMap,
                thirdPartyEvent,
                debug,
                survey
        };
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static EventCategory fromCode(int code) {
        return byCode.get(code);
    }

    /**
     * Exact, case-sensitive match; for example, "UserEvent" returns null.
     */
    public static EventCategory fromName(String name){
        if (!TextUtils.isEmpty(name) && byName.containsKey(name)) {
            return byName.get(name);
        }
        return null;
    }
}
