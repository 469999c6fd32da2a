/*
 * Forwards a haptic feedback request to an Android View. The constructor fixes a mode and a view.
 * perform picks the target by mode and passes the requested type to performHapticFeedback only
 * when it is one of the thirteen values it checks for; any other value does nothing.
 */
package app.haptics;

import android.view.View;

import platform.HostView;

public final class HapticFeedbackPerformer implements CoroutineScopeProvider {

    public final int mode;
    public final View view;

    public HapticFeedbackPerformer(int mode, View view) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void perform(int feedbackType) {
        Object target;
        // Mode 0 requires the view to be a HostView, because the cast throws ClassCastException
        // otherwise. Any other mode uses the view as given. Both branches keep the same reference.
        switch (mode) {
            case 0:
                target = ((HostView) view);
                break;
            default:
                target = view;
        }

        // Each accepted value is passed on unchanged as the feedback constant.
        if (feedbackType == 16) {
            ((View) target).performHapticFeedback(16);
        } else if (feedbackType == 6) {
            ((View) target).performHapticFeedback(6);
        } else if (feedbackType == 13) {
            ((View) target).performHapticFeedback(13);
        } else if (feedbackType == 23) {
            ((View) target).performHapticFeedback(23);
        } else if (feedbackType == 3) {
            ((View) target).performHapticFeedback(3);
        } else if (feedbackType == 0) {
            ((View) target).performHapticFeedback(0);
        } else if (feedbackType == 17) {
            ((View) target).performHapticFeedback(17);
        } else if (feedbackType == 27) {
            ((View) target).performHapticFeedback(27);
        } else if (feedbackType == 26) {
            ((View) target).performHapticFeedback(26);
        } else if (feedbackType == 9) {
            ((View) target).performHapticFeedback(9);
        } else if (feedbackType == 22) {
            ((View) target).performHapticFeedback(22);
        } else if (feedbackType == 21) {
            ((View) target).performHapticFeedback(21);
        } else if (feedbackType == 1) {
            ((View) target).performHapticFeedback(1);
        }
    }
}
