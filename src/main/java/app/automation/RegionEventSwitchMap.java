/*
 * Builds one static table mapping each analytics EventType ordinal to a case number from 1 to 16,
 * covering region enter and exit, custom events, feature-flag interactions and the in-app display,
 * button, permission, form, gesture, pager and page events. Each write is wrapped in a try that
 * ignores NoSuchFieldError, so a constant missing when the class loads leaves its slot at 0 rather
 * than aborting the static initializer.
 */
package app.automation;

import analytics.EventType;

public abstract class RegionEventSwitchMap {
    public static final int[] $SwitchMap$analytics$EventType;

    static {
        // Sizing by values().length keeps a lookup with any valid ordinal in bounds, even for a
        // constant with no case, which reads 0.
        int[] iArr = new int[EventType.values().length];
        try {
            iArr[EventType.REGION_ENTER.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.REGION_EXIT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[EventType.CUSTOM_EVENT.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[EventType.FEATURE_FLAG_INTERACTION.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[EventType.IN_APP_DISPLAY.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[EventType.IN_APP_RESOLUTION.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[EventType.IN_APP_BUTTON_TAP.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[EventType.IN_APP_PERMISSION_RESULT.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr[EventType.IN_APP_FORM_DISPLAY.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr[EventType.IN_APP_FORM_RESULT.ordinal()] = 10;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr[EventType.IN_APP_GESTURE.ordinal()] = 11;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            iArr[EventType.IN_APP_PAGER_COMPLETED.ordinal()] = 12;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            iArr[EventType.IN_APP_PAGER_SUMMARY.ordinal()] = 13;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            iArr[EventType.IN_APP_PAGE_SWIPE.ordinal()] = 14;
        } catch (NoSuchFieldError unused14) {
        }
        try {
            iArr[EventType.IN_APP_PAGE_VIEW.ordinal()] = 15;
        } catch (NoSuchFieldError unused15) {
        }
        try {
            iArr[EventType.IN_APP_PAGE_ACTION.ordinal()] = 16;
        } catch (NoSuchFieldError unused16) {
        }
        // The public field is assigned only after every slot is written, so it never exposes a
        // partly filled table.
        $SwitchMap$analytics$EventType = iArr;
    }
}
