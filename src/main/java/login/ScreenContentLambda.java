/*
 * Captures every argument of LoginScreens.showForgotPasswordContent and calls it when invoked with
 * a Composer. The second invoke argument is ignored. The two flag values come from c2.x_2.E
 * applied to 561 and to the stored dirty value, and changed is passed on as stored.
 */
package login;

import app.coroutines3.Composer;

import j40.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import y40.Function0;

public final class ScreenContentLambda implements Function2 {
   public final d1.m1_2 navState;
   public final Function1 onBack;
   public final EmailVerificationState screenModel;
   public final Function0 onRetry;
   public final Function0 onCancel;
   public final Function2 footer;
   public final int $changed;
   public final Function1 onSubmit;
   public final Function2 content;
   public final int $dirty;
   public final Function0 onSkip;
   public final c2.g1_2 themeState;
   public final PageState stringResources;
   public final Function0 onClose;

   /**
    * Arguments are stored one to one. Their order differs from the field order but matches the
    * call in invoke exactly.
    */
   public ScreenContentLambda(d1.m1_2 navState, c2.g1_2 themeState, PageState stringResources, EmailVerificationState screenModel, Function1 onBack, Function0 onRetry, Function1 onSubmit, Function0 onCancel, Function0 onSkip, Function0 onClose, Function2 content, Function2 footer, int unusedFlags, int dirty, int changed) {
      super();
      this.navState = navState;
      this.themeState = themeState;
      this.stringResources = stringResources;
      this.screenModel = screenModel;
      this.onBack = onBack;
      this.onRetry = onRetry;
      this.onSubmit = onSubmit;
      this.onCancel = onCancel;
      this.onSkip = onSkip;
      this.onClose = onClose;
      this.content = content;
      this.footer = footer;
      this.$dirty = dirty;
      this.$changed = changed;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      Composer composer = (Composer)p0;
      // 561 is fixed and does not come from p1 or the instance, so only $dirty and $changed vary
      // between instances.
      int changedFlags = c2.x_2.E(561);
      int dirtyFlags = c2.x_2.E($dirty);
      LoginScreens.showForgotPasswordContent(this.navState, this.themeState, this.stringResources, this.screenModel, this.onBack, this.onRetry, this.onSubmit, this.onCancel, this.onSkip, this.onClose, this.content, this.footer, composer, changedFlags, dirtyFlags, this.$changed);
      return Unit.INSTANCE;
   }
}
