/*
 * Runs one fragment action, chosen by kind, and always returns Unit. Kind 0 passes a SuspendTask
 * (tag 7) built on the view model to k50.c0.A. Kinds 1, 3 and the default each dispatch a fixed
 * navigation direction through the view model's sessionStore. Kind 2 sets the view model's
 * errorState to null.
 */
package login;

import app.coroutines2.SuspendTask;

import androidx.lifecycle.i1_2;

import com.evdarex.diy.R;
import com.evdarex.diy.account.manager.presentation.login.LoginAndSecurityFragment;

import kotlin.Unit;

import app.color2.DialogData;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

public final class AccountSettingsAction implements Function0 {
   public final LoginAndSecurityFragment fragment;
   public final int kind;

   public AccountSettingsAction(LoginAndSecurityFragment fragment, int kind) {
      super();
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      LoginAndSecurityFragment fragment = this.fragment;
      // Any kind outside 0–3 falls to the default and navigates to R.id.toChangePassword, so
      // negative values do too.
      switch (kind) {
         case 0:
            AccountViewModel viewModel = fragment.getViewModel();
            k50.c0.A(i1_2.d(viewModel), null, null, new SuspendTask(viewModel, null, 7), 3);
            break;
         case 1:
            fragment.getViewModel().sessionStore.dispatchResult(new androidx.navigation.ActionOnlyNavDirections(R.id.toChangeEmail));
            break;
         case 2:
            MutableStateFlow errorFlow = fragment.getViewModel().errorState;

            // Clear the current error dialog.
            Object previous;
            Object next;
            // The read and the compare-and-set repeat until no other write lands in between.
            // Because next is always null, the loop ends with the flow holding null, whatever it
            // held before.
            do {
               previous = errorFlow.getValue();
               DialogData dialog = (DialogData)previous;
               next = null;
            } while(!errorFlow.compareAndSet(previous, next));

            return Unit.INSTANCE;
         case 3:
            fragment.getViewModel().sessionStore.dispatchResult(new androidx.navigation.ActionOnlyNavDirections(R.id.toDeleteAccount));
            break;
         default:
            fragment.getViewModel().sessionStore.dispatchResult(new androidx.navigation.ActionOnlyNavDirections(R.id.toChangePassword));
      }

      return Unit.INSTANCE;
   }
}
