/*
 * Runs PasswordEntryViewModel callbacks chosen by kind, and every branch returns Unit. Kind 0 sets
 * navigationEvents to null, kind 1 calls navigateToHome and then onBackPressed, and any other kind
 * calls only onBackPressed.
 */
package login;

import j40.Unit;

import app.color2.DialogData;

import n50.MutableStateFlow;

import y40.Function0;

public final class ViewModelAction implements Function0 {
   public final PasswordEntryViewModel viewModel;
   public final int kind;

   public ViewModelAction(PasswordEntryViewModel viewModel, int kind) {
      super();
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (kind) {
         case 0:
            MutableStateFlow navFlow = this.viewModel.navigationEvents;

            Object previous;
            Object next;
            // The loop repeats until compareAndSet succeeds, so a concurrent write cannot survive.
            // The flow ends null, whatever it held before.
            do {
               previous = navFlow.getValue();
               DialogData dialog = (DialogData)previous;
               next = null;
            } while(!navFlow.compareAndSet(previous, next));

            result = Unit.INSTANCE;
            break;
         case 1:
            this.viewModel.navigateToHome();
            this.viewModel.onBackPressed();
            result = Unit.INSTANCE;
            break;
         default:
            this.viewModel.onBackPressed();
            result = Unit.INSTANCE;
      }

      return result;
   }
}
