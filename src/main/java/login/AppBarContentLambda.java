/*
 * Draws app bar content for several screens. invoke takes a Composer and a changed-flags Number,
 * and kind picks the string resource id that is passed to e3.c_2.A. The result and a ScrollBundle,
 * built from navState and the current int in stringResources, go to WidgetsKt.TitledSection. Kinds
 * 3 and 4 use the same checkout title, so they render alike, and any kind outside 0–5 takes the
 * settings title. When shouldExecute returns false, a branch skips to the group end and builds
 * nothing.
 */
package login;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;

import com.evdarex.diy.R;

import app.ui.components.ScrollBundle;
import app.ui.components.WidgetsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class AppBarContentLambda implements Function2 {

   /**
    * Every ScrollBundle gets this same scroll state, whatever the kind.
    */
   public final ScrollState navState;
   /**
    * Read with getIntValue on each executed composition, so every new ScrollBundle carries the
    * value current at that moment.
    */
   public final MutableIntState stringResources;

   /**
    * 0 is login and security, 1 notifications, 2 profile, 3 and 4 checkout, 5 home landing, and
    * any other value settings.
    */
   public final int kind;

   public AppBarContentLambda(ScrollState navState, MutableIntState stringResources, int kind) {
      super();
      this.kind = kind;
      this.navState = navState;
      this.stringResources = stringResources;
   }

   @Override
   public final Object invoke(Object o1, Object o2) {
      switch (kind) {
         case 0: {
            Composer $composer = (Composer)o1;
            int changed = ((Number)o2).intValue();
            // (changed & 3) != 2 is false only when the two low bits are exactly 2. For example,
            // changed = 2 or 6 gives false, and changed = 0, 1 or 3 gives true. shouldExecute
            // combines that with bit 0 to decide between composing and skipping.
            if ($composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               String title = e3.c_2.A(R.string.login_and_security_screen_title, $composer);
               int value = this.stringResources.getIntValue();
               // A new ScrollBundle is built on each executed composition; no bundle is kept
               // between calls.
               WidgetsKt.TitledSection(title, new ScrollBundle(this.navState, value), null, $composer, 0, 4);
            } else {
               // Skipping leaves this group's earlier output in place, and neither the title nor
               // the bundle is rebuilt.
               $composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 1: {
            Composer $composer = (Composer)o1;
            int changed = ((Number)o2).intValue();
            if ($composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               String title = e3.c_2.A(R.string.notifications_screen_title, $composer);
               int value = this.stringResources.getIntValue();
               WidgetsKt.TitledSection(title, new ScrollBundle(this.navState, value), null, $composer, 0, 4);
            } else {
               $composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 2: {
            Composer $composer = (Composer)o1;
            int changed = ((Number)o2).intValue();
            if ($composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               String title = e3.c_2.A(R.string.profile_screen_title, $composer);
               int value = this.stringResources.getIntValue();
               WidgetsKt.TitledSection(title, new ScrollBundle(this.navState, value), null, $composer, 0, 4);
            } else {
               $composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 3: {
            Composer $composer = (Composer)o1;
            int changed = ((Number)o2).intValue();
            if ($composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // Same title as kind 4; the two branches differ only in their case number.
               String title = e3.c_2.A(R.string.checkout_app_bar_title, $composer);
               int value = this.stringResources.getIntValue();
               WidgetsKt.TitledSection(title, new ScrollBundle(this.navState, value), null, $composer, 0, 4);
            } else {
               $composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 4: {
            Composer $composer = (Composer)o1;
            int changed = ((Number)o2).intValue();
            if ($composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // Same title as kind 3.
               String title = e3.c_2.A(R.string.checkout_app_bar_title, $composer);
               int value = this.stringResources.getIntValue();
               WidgetsKt.TitledSection(title, new ScrollBundle(this.navState, value), null, $composer, 0, 4);
            } else {
               $composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 5: {
            Composer $composer = (Composer)o1;
            int changed = ((Number)o2).intValue();
            if ($composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               String title = e3.c_2.A(R.string.home_landing_view_app_bar_title, $composer);
               int value = this.stringResources.getIntValue();
               WidgetsKt.TitledSection(title, new ScrollBundle(this.navState, value), null, $composer, 0, 4);
            } else {
               $composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         default: {
            Composer $composer = (Composer)o1;
            int changed = ((Number)o2).intValue();
            if ($composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // Reached for kind 6 and every other value not matched above, including negatives.
               String title = e3.c_2.A(R.string.settings_app_bar, $composer);
               int value = this.stringResources.getIntValue();
               WidgetsKt.TitledSection(title, new ScrollBundle(this.navState, value), null, $composer, 0, 4);
            } else {
               $composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
      }
   }
}
