/*
 * Passes R.id.passwordEntryFragment to e on b_3 of m60.k_2.k(fragment) and returns that value
 * unchanged. Both kind branches make the same call, so every kind gives the same entry.
 */
package login;

import com.evdarex.diy.R;
import com.evdarex.diy.account.manager.presentation.login.PasswordEntryFragment;

import y40.Function0;

public final class PasswordEntryNavAction implements Function0 {
   public final PasswordEntryFragment fragment;
   public final int kind;

   public PasswordEntryNavAction(PasswordEntryFragment fragment, int kind) {
      super();
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      Object entry;
      switch (kind) {
         case 0:
            entry = m60.k_2.k(this.fragment).b_3.e(R.id.passwordEntryFragment);
            break;
         default:
            entry = m60.k_2.k(this.fragment).b_3.e(R.id.passwordEntryFragment);
      }

      return entry;
   }
}
