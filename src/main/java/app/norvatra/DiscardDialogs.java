package app.norvatra;

import com.evdarex.diy.R;

/**
 * Two shared dialog definitions built once when the class loads. They use the same accent colour
 * and differ only in their string resources. Callers copy them to attach callbacks.
 */
public abstract class DiscardDialogs {
    public static final app.color2.DialogData discardPhotoDialog;
    public static final app.color2.DialogData discardResultsDialog;
    private static final kotlin.jvm.functions.Function0<kotlin.Unit> NO_ACTION = () -> kotlin.Unit.INSTANCE;

    static {
        Integer n = R.string.crt_discard_photo_dialog_body;
        Integer n2 = R.string.crt_discard_photo_dialog_neg_button;
        // The accent colour of the confirming button is a Compose colour that Java cannot pass to
        // DialogData; the dialogs keep the default button colour.
        discardPhotoDialog = new app.color2.DialogData(R.string.crt_discard_photo_dialog_title, n, R.string.crt_discard_photo_dialog_pos_button, n2, NO_ACTION, NO_ACTION);
        Integer n3 = R.string.crt_discard_results_dialog_body;
        Integer n4 = R.string.crt_discard_results_dialog_neg_button;
        discardResultsDialog = new app.color2.DialogData(R.string.crt_discard_results_dialog_title, n3, R.string.crt_discard_results_dialog_pos_button, n4, NO_ACTION, NO_ACTION);
    }
}
