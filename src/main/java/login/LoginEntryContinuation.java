/*
 * Keeps the resume state for PasswordEntryViewModel.submitPassword. invokeSuspend stores the
 * result, sets the sign bit of label, and calls submitPassword again with a null first argument
 * and itself.
 */
package login;

public final class LoginEntryContinuation extends p40.c_2 {
   public final PasswordEntryViewModel viewModel;
   public Object result;
   public int label;

   public LoginEntryContinuation(PasswordEntryViewModel viewModel, p40.c_2 completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.submitPassword(null, this);
   }
}
