package app.norvatra;

import com.evdarex.diy.R;

/**
 * Two shared dialog definitions built once when the class loads. They use the same accent colour
 * and differ only in their string resources. Callers copy them to attach callbacks.
 */
public abstract class DiscardDialogs {
    public static final app.color2.DialogData discardPhotoDialog;
    public static final app.color2.DialogData discardResultsDialog;

    static {
        Integer n = R.string.crt_discard_photo_dialog_body;
        Integer n2 = R.string.crt_discard_photo_dialog_neg_button;
        long l = app.theme.ColorDefaults.accentColor;
        v2.p_2 photoButtonColor = new v2.p_2(l);
        discardPhotoDialog = new app.color2.DialogData(R.string.crt_discard_photo_dialog_title, n, R.string.crt_discard_photo_dialog_pos_button, n2, null, null, photoButtonColor, 48);
        Integer n3 = R.string.crt_discard_results_dialog_body;
        Integer n4 = R.string.crt_discard_results_dialog_neg_button;
        v2.p_2 resultsButtonColor = new v2.p_2(l);
        discardResultsDialog = new app.color2.DialogData(R.string.crt_discard_results_dialog_title, n3, R.string.crt_discard_results_dialog_pos_button, n4, null, null, resultsButtonColor, 48);
    }
}
