/*
 * Supplies a VerifyEmailChangeViewModel with one-argument callbacks chosen by the int given at
 * construction: values 0 and 2 take a Unit result, while 1 and any other value take a Throwable.
 * Both Throwable cases pass the error to the view model's static onError. Case 0 rewrites the view
 * model's uiState. Case 2 posts a success message to the snackbar host and then moves the
 * navigator to the login-and-security start destination.
 */
package account.security;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import app.nav.deeplink.DeepLinkNavigator;
import app.ui.selection.AccountSnackbar;
import app.ui.selection.BaseSnackbar;
import app.util7.SharedHelpersKt;

import com.evdarex.diy.R;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

import security.LoginSnackbarContinuation;

public final class ChangeEmailStateHandler implements Function1 {
    public final /* synthetic */ VerifyEmailChangeViewModel f$0;
    public final /* synthetic */ int i$0;

    public /* synthetic */ ChangeEmailStateHandler(VerifyEmailChangeViewModel verifyEmailChangeViewModel, int i) {
        this.i$0 = i;
        this.f$0 = verifyEmailChangeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.i$0;
        Unit unit2 = Unit.INSTANCE;
        switch (i) {
            case 0:
                Unit unit3 = (Unit) obj;
                VerifyEmailChangeViewModel verifyEmailChangeViewModel = this.f$0;
                MutableStateFlow mutableStateFlow = verifyEmailChangeViewModel.uiState;
                Object current;
                // Atomic update loop: it reads the current LoginSnackbarContinuation, builds a
                // copy that keeps its input and sets the second value to false, and retries if
                // another writer replaced the state in between, so no concurrent change is lost.
                while (!mutableStateFlow.compareAndSet(current = mutableStateFlow.getValue(), ((LoginSnackbarContinuation) current).copy(((LoginSnackbarContinuation) current).getInput(), false))) {
                }
                return unit2;
            case 1:
                Throwable th = (Throwable) obj;
                VerifyEmailChangeViewModel.onError(this.f$0, (Throwable) obj);
                return unit2;
            case 2:
                Unit unit4 = (Unit) obj;
                VerifyEmailChangeViewModel verifyEmailChangeViewModel2 = this.f$0;
                MutableStateFlow mutableStateFlow2 = verifyEmailChangeViewModel2.snackbarHost.getState();
                while (true) {
                    Object value = mutableStateFlow2.getValue();
                    BaseSnackbar baseSnackbar = (BaseSnackbar) value;
                    // The snackbar state is replaced outright, and the previous value is read only
                    // for compareAndSet. Navigation runs only after the swap succeeds, so it
                    // happens once even when the loop retries.
                    if (mutableStateFlow2.compareAndSet(value, new AccountSnackbar(Integer.valueOf(R.string.successful_email_change_message), null, 5))) {
                        DeepLinkNavigator deepLinkNavigator = verifyEmailChangeViewModel2.navigator;
                        Bundle bundle = BundleKt.bundleOf((Pair[]) Arrays.copyOf(new Pair[0], 0));
                        NavOptions navigationOptions = SharedHelpersKt.createPagerOptions(R.id.securityNavGraph);
                        NavController navArgs = deepLinkNavigator.getHost();
                        // With no host attached the navigation is skipped silently, although the
                        // success snackbar has already been set.
                        if (navArgs != null) {
                            navArgs.navigate(R.id.toLoginAndSecurityStart, bundle, navigationOptions);
                        }
                        return unit2;
                    }
                }
            default:
                Throwable th2 = (Throwable) obj;
                VerifyEmailChangeViewModel.onError(this.f$0, (Throwable) obj);
                return unit2;
        }
    }
}
