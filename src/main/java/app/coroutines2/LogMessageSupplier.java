/*
 * Supplies one log message, chosen by the index fixed at construction. Indices 0 to 2 return
 * literal texts, 3 to 8 return static fields of other classes, and 9 to 28 each return the result
 * of a different BuildConfig method.
 */
package app.coroutines2;

import app.images.c_2;
import atd.provider.BuildConfig;

import a60.f_2;
import a60.q_2;
import a60.s_2;
import a60.w_2;
import a60.y_2;

import com.urbanairship.push.NotificationProxyActivity;
import com.urbanairship.push.NotificationProxyReceiver;

public final class LogMessageSupplier implements y40.a_2 {
    public final int index;

    public LogMessageSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {

        // Any index outside 0 to 28, negative ones included, goes to the default branch. So index
        // 40 returns BuildConfig.h1() instead of failing, while index 5 returns q_2.b_3.
        switch (this.index) {
            case 0:
                int i = NorvaTraStep.l;
                return "Received push message for another channel ID, ignoring.";
            case 1:
                int i2 = NotificationProxyActivity.u0;
                return "NotificationProxyActivity - Exception when processing notification intent.";
            case 2:
                int i3 = NotificationProxyReceiver.b;
                return "NotificationProxyReceiver - Exception when processing notification intent.";
            // Cases 3 to 8 read their field at the moment invoke runs, so each call returns that
            // field's current value.
            case 3:
                return y_2.b_3;
            case 4:
                return s_2.b_3;
            case 5:
                return q_2.b_3;
            case 6:
                return w_2.b_3;
            case 7:
                return f_2.b_3;
            case 8:
                return c_2.a;
            // Cases 9 to 28 call their method on every invoke, so the result is computed anew each
            // time rather than kept here.
            case 9:
                return BuildConfig.U0();
            case 10:
                return BuildConfig.f();
            case 11:
                return BuildConfig.c();
            case 12:
                return BuildConfig.y0();
            case 13:
                return BuildConfig.R0();
            case 14:
                return BuildConfig.d1();
            case 15:
                return BuildConfig.r();
            case 16:
                return BuildConfig.W();
            case 17:
                return BuildConfig.U1();
            case 18:
                return BuildConfig.M1();
            case 19:
                return BuildConfig.F();
            case 20:
                return BuildConfig.f2();
            case 21:
                return BuildConfig.Z0();
            case 22:
                return BuildConfig.x();
            case 23:
                return BuildConfig.J1();
            case 24:
                return BuildConfig.e0();
            case 25:
                return BuildConfig.a();
            case 26:
                return BuildConfig.t1();
            case 27:
                return BuildConfig.c0();
            case 28:
                return BuildConfig.O();
            default:
                return BuildConfig.h1();
        }
    }
}
