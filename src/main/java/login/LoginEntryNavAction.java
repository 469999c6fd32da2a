/*
 * Passes R.id.loginEntryFragment to e on b_3 of m60.k_2.k(fragment) and returns what comes back
 * unchanged. Both kind branches make the identical call, so kind never changes the result.
 */
package login;

import com.evdarex.diy.R;
import com.evdarex.diy.account.manager.presentation.login.LoginEntryFragment;

import y40.Function0;

public final class LoginEntryNavAction implements Function0 {
   public final LoginEntryFragment fragment;
   public final int kind;

   public LoginEntryNavAction(LoginEntryFragment fragment, int kind) {
      super();
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      Object entry;
      switch (kind) {
         case 0:
            entry = m60.k_2.k(this.fragment).b_3.e(R.id.loginEntryFragment);
            break;
         default:
            entry = m60.k_2.k(this.fragment).b_3.e(R.id.loginEntryFragment);
      }

      return entry;
   }
}
