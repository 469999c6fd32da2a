/*
 * Keeps an EmailVerificationState in formState, starting as empty email, true, false, and an
 * errorState that starts as null. Each setter rewrites exactly one of the three slots through a
 * compare-and-set loop that copies the other two over, so concurrent setters do not erase each
 * other's change. resetPassword passes a ResetPasswordCoroutine and the view model scope to
 * k50.c0.A.
 */
package login;

import androidx.lifecycle.h1_2;

import com.evdarex.diy.service.authentication.domain.AuthConfigMarker;

import app.color2.DialogData;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PasswordViewModel extends h1_2 {
   public final AuthConfigMarker authService;
   public final MutableStateFlow formState;
   public final MutableStateFlow errorState;

   public PasswordViewModel(AuthConfigMarker authService) {
      super();
      this.authService = authService;
      this.formState = StateFlowKt.MutableStateFlow(new EmailVerificationState("", true, false));
      DialogData errorState = (DialogData)null;
      this.errorState = StateFlowKt.MutableStateFlow(errorState);
   }

   public final void updateEmail(String email) {
      MutableStateFlow formFlow;
      Object current;
      Object updated;
      do {
         formFlow = this.formState;
         current = formFlow.getValue();
         // copy takes email, the isResendEnabled slot and the getShowCompletionSection slot in
         // that order. Only the first is replaced here.
         updated = ((EmailVerificationState)current).copy(email, ((EmailVerificationState)current).isResendEnabled(), ((EmailVerificationState)current).getShowCompletionSection());
      } while(!formFlow.compareAndSet(current, updated));
   }

   /**
    * The loading value goes into the third slot, the one read by getShowCompletionSection. For
    * example, setLoading(true) on ("x", true, false) yields ("x", true, true).
    */
   public final void setLoading(boolean isLoading) {
      MutableStateFlow formFlow;
      Object current;
      Object updated;
      do {
         formFlow = this.formState;
         current = formFlow.getValue();
         updated = ((EmailVerificationState)current).copy(((EmailVerificationState)current).getEmail(), ((EmailVerificationState)current).isResendEnabled(), isLoading);
      } while(!formFlow.compareAndSet(current, updated));
   }

   /**
    * Sends a reset link to the form's email (ResetPasswordCoroutine), in viewModelScope.
    */
   public final void resetPassword() {
      k50.c0.A(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new ResetPasswordCoroutine(this), 3);
   }

   /**
    * The flag is written into the second slot, the one read by isResendEnabled. For example,
    * setSubmitEnabled(false) on ("x", true, false) gives ("x", false, false).
    */
   public final void setSubmitEnabled(boolean isEnabled) {
      MutableStateFlow formFlow;
      Object current;
      Object updated;
      do {
         formFlow = this.formState;
         current = formFlow.getValue();
         updated = ((EmailVerificationState)current).copy(((EmailVerificationState)current).getEmail(), isEnabled, ((EmailVerificationState)current).getShowCompletionSection());
      } while(!formFlow.compareAndSet(current, updated));
   }
}
