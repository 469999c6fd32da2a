/*
 * Defines recorded UI and system event types, each with a display name and one of five integer
 * groups, and maps display names back to constants. The static block fills TYPES_BY_NAME from
 * allTypes() during class initialisation, keyed by the display names at that moment. The is*
 * helpers test a type's group: isInteraction and isGesture return false for null, while isState
 * and isNavigation require a non-null type.
 */
package com.soltefen.mobile.event;

import java.util.HashMap;
import java.util.Map;

/**
 * Event types, each with a display name and a category.
 */
public enum EventType {
    Back("Navigate back", EventType.NAVIGATION),
    Activity("View Loaded", EventType.SYSTEM),
    Tap("Tap", EventType.INTERACTION),
    SetText("SetText", EventType.STATE),
    LongPress("Long Press", EventType.INTERACTION),
    Swipe("Swipe", EventType.GESTURE),
    ZoomOut("Zoom Out", EventType.GESTURE),
    ZoomIn("Zoom In", EventType.GESTURE),
    Scroll("Scroll", EventType.GESTURE),
    Tilt("Tilt", EventType.NAVIGATION),
    UnHandledException("UnHandledException", EventType.SYSTEM),
    Alert("Alert", EventType.SYSTEM),
    NonNative("NonNative", EventType.SYSTEM),
    PageUnload("PageUnload", EventType.STATE),
    Background("Background", EventType.NAVIGATION);

    public static final int
            // User Interaction
            INTERACTION = 0,
            // User Actions relating to gestures
            GESTURE = 1,
            // User interactions resulting with navigating to other page
            NAVIGATION = 2,
            // Non User events Event fixing the state of the user interactions
            STATE = 3,
            // GUI Events reporting
            SYSTEM = 4;

    /**
     * Not updated by withDisplayName, so NonNative stays under the key "NonNative" whatever
     * display name it later carries.
     */
    public static Map<String, EventType> TYPES_BY_NAME = new HashMap<>();
    public String displayName;
    public int category;

    EventType(String displayName, int category) {
        this.displayName = displayName;
        this.category = category;
    }

    static {
        EventType[] all = allTypes();
        for (EventType t : all) {
            TYPES_BY_NAME.put(t.displayName, t);
        }
    }

    public static EventType[] allTypes() {
        return new EventType[]{
                Back,
                Activity,
                Tap,
                SetText,
                LongPress,
                Swipe,
                ZoomOut,
                ZoomIn,
                Scroll,
                Tilt,
                UnHandledException,
                Alert,
                NonNative,
                PageUnload,
                Background
        };
    }

    /**
     * Exact lookup by display name, so "Zoom Out" finds ZoomOut while "ZoomOut" or "tap" return
     * null.
     */
    public static EventType fromDisplayName(String type) {
        return TYPES_BY_NAME.get(type);
    }

    public static boolean isUserAction(EventType type) {
        // True for the INTERACTION or GESTURE groups; for example, Tap and Scroll give true, while
        // Back and null give false.
        return isInteraction(type) || isGesture(type);
    }

    public static boolean isInteraction(EventType type) {
        if (type == null) {
            return false;
        }
        return type.category == INTERACTION;
    }

    public static boolean isTapOrLongPress(EventType type) {
        // Compares references, so null simply gives false.
        return Tap == type || LongPress == type;
    }

    public static boolean isGesture(EventType type) {
        if (type == null) {
            return false;
        }
        return GESTURE == (type.category);
    }

    public static boolean isState(EventType type) {
        return STATE == type.category;
    }

    public static boolean isNavigation(EventType type) {
        return NAVIGATION == (type.category);
    }

    // reuses the NonNative constant, overwriting its display name
    public static EventType withDisplayName(String value) {
        // The constant is shared, so every later toString of NonNative, anywhere, returns the
        // latest value passed here.
        EventType unknown = EventType.NonNative;
        unknown.displayName = value;
        return unknown;
    }

    @Override
    public String toString() {
        // Returns the display name, not the constant name. ZoomOut therefore prints as "Zoom Out",
        // and valueOf cannot parse that back.
        return displayName;
    }
}
