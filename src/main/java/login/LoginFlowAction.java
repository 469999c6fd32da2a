/*
 * Invokes action first and then passes one value to onResult. Kind 0 passes false, and any other
 * kind passes a new u6.a_2 built from R.id.toLoginEntryFragment. The method always returns Unit.
 */
package login;

import com.evdarex.diy.R;

import j40.Unit;

import kotlin.jvm.functions.Function1;

import y40.Function0;

public final class LoginFlowAction implements Function0 {
   public final Function0 action;
   public final Function1 onResult;
   public final int kind;

   public LoginFlowAction(Function0 action, Function1 onResult, int kind) {
      super();
      this.kind = kind;
      this.action = action;
      this.onResult = onResult;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0:
            this.action.invoke();
            Boolean result = false;
            onResult.invoke(Boolean.valueOf(result));
            break;
         default:
            this.action.invoke();
            // A fresh object is created on each invoke, so onResult never receives a shared
            // instance.
            u6.a_2 navAction = new u6.a_2(R.id.toLoginEntryFragment);
            this.onResult.invoke((Object)navAction);
            break;
      }
      return Unit.INSTANCE;
   }
}
