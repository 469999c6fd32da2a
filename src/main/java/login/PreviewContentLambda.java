/*
 * Forwards to one of four composables, chosen by kind, passing the stored boolean, the Composer
 * and the result of c2.x_2.E(1). Kind 0 calls LoginScreens.showOrDivider, 1 calls
 * CheckoutDisclaimers.CheckoutDisclaimer, 2 calls AddressComposables.inlineErrorMessage, and any
 * other kind calls z3_2.b. The second invoke argument is read nowhere.
 */
package login;

import app.coroutines3.Composer;

import com.google.android.gms.internal.measurement.z3_2;

import j40.Unit;

import app.cart.ui.CheckoutDisclaimers;

import kotlin.jvm.functions.Function2;

import app.address.ui.AddressComposables;

public final class PreviewContentLambda implements Function2 {
   public final boolean $stable;
   public final int kind;

   public PreviewContentLambda(int arity, int kind, boolean $stable) {
      super();
      this.kind = kind;
      this.$stable = $stable;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      boolean value = $stable;
      Composer $composer = (Composer)composerArg;
      switch (kind) {
         case 0: {
            // Every branch passes the same constant 1 to E, so only the target composable differs
            // between kinds.
            int changed = c2.x_2.E(1);
            LoginScreens.showOrDivider(value, $composer, changed);
            break;
         }
         case 1: {
            int changed = c2.x_2.E(1);
            CheckoutDisclaimers.CheckoutDisclaimer(value, $composer, changed);
            break;
         }
         case 2: {
            int changed = c2.x_2.E(1);
            AddressComposables.inlineErrorMessage(value, $composer, changed);
            break;
         }
         default: {
            int changed = c2.x_2.E(1);
            z3_2.b(value, $composer, changed);
         }
      }

      return Unit.INSTANCE;
   }
}
