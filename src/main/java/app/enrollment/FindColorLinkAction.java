/*
 * Zero-argument callback that navigates through anchorView's nav controller to the destination
 * named by the find_color_link string. It then starts StartupCoroutine mode 14 with the stored
 * context in lifecycleScope. Both branches of invoke run the same two steps, so the result is the
 * same for every type value.
 */
package app.enrollment;

import android.content.Context;

import com.evdarex.diy.R;
import com.evdarex.diy.feature.cart.presentation.checkout.confirmation.OrderConfirmationFragment;

import app.colorupdate.StartupCoroutine;
import app.imaging.ImageUtils;
import app.mapping.UiHelpers;

import j40.a0_2;

import k50.c0;
import k50.y_2;

import n3.c1_2;

public final class FindColorLinkAction implements y40.a_2 {
    public final c1_2 anchorView;
    public final Context context;
    public final y_2 lifecycleScope;
    public final int type;

    public FindColorLinkAction(OrderConfirmationFragment fragment, c1_2 anchorView, y_2 lifecycleScope, Context context, int type) {
        this.type = type;
        this.anchorView = anchorView;
        this.lifecycleScope = lifecycleScope;
        this.context = context;
    }

    @Override
    public final Object invoke() {

        switch(this.type) {
            case 0: {
                // Navigation runs on the calling thread before the coroutine is started, and true
                // is passed through as the third argument of navigateFromStringResource.
                UiHelpers.navigateFromStringResource(ImageUtils.findNavController(this.anchorView), R.string.find_color_link, true);
                StartupCoroutine startupCoroutine = new StartupCoroutine(this.context, null, 14);
                // The coroutine outlives this call and is bounded only by the scope held in
                // lifecycleScope.
                c0.A(this.lifecycleScope, null, null, startupCoroutine, 3);
                return a0_2.a;
            }
            // Any type other than 0 lands here and repeats the case 0 steps exactly.
            default: {
                UiHelpers.navigateFromStringResource(ImageUtils.findNavController(this.anchorView), R.string.find_color_link, true);
                StartupCoroutine startupCoroutine = new StartupCoroutine(this.context, null, 14);
                c0.A(this.lifecycleScope, null, null, startupCoroutine, 3);
                return a0_2.a;
            }
        }
    }
}
