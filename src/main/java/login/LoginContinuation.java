/*
 * Keeps the resume state for PasswordEntryViewModel.validateCredentials. Each invokeSuspend
 * records the resumed value, sets the sign bit of label, and calls validateCredentials again with
 * this object.
 */
package login;

public final class LoginContinuation extends p40.c_2 {
   public final PasswordEntryViewModel viewModel;
   public Object result;
   public int label;

   public LoginContinuation(PasswordEntryViewModel viewModel, p40.c_2 completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.validateCredentials(this);
   }
}
