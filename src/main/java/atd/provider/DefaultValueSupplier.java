/*
 * Producer that returns one of 30 no-argument defaults, chosen by an index fixed at construction.
 * Cases 0 to 17 delegate to BuildConfig.provideDefault methods. Cases 18 to 28 return fixed
 * message strings, a fresh random UUID string, serializers, new handler objects or library
 * lookups, and case 22 raises an exception instead. The second constructor ties a
 * WorkDatabase_Impl-based construction path to index 29, whose default branch returns a new
 * NorvaTraStep(0).
 */
package atd.provider;

import androidx.work.impl.WorkDatabase_Impl;

import com.facebook.react.bridge.UiThreadUtil;
import com.evdarex.diy.service.colors.domain.model.ColorDataUpdate;
import com.urbanairship.Airship;
import com.urbanairship.android.layout.ui.ModalActivity;
import com.urbanairship.iam.actions.CancelSchedulesAction;

import events.ScopedEvent;

import functions.Producer;

import app.compose.ComposeUtils;

import messages.InAppDisplayActivity;

import recommendations.NorvaTraStep;

import results.ApiResultHandler;

import runtime.ResolveLoginContinuation;

import java.util.Set;
import java.util.UUID;

import kotlin.KotlinNothingValueException;

// Returns the default value or message selected by index.
public final class DefaultValueSupplier implements Producer {
    /**
     * Set by either constructor and never changed, so every invoke() call on one instance takes
     * the same branch.
     */
    public final int index;

    public DefaultValueSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Each branch is evaluated on every call, and nothing is cached between calls.
        switch (this.index) {
            case 0:
                return BuildConfig.provideDefault0();
            case 1:
                return BuildConfig.provideDefault1();
            case 2:
                return BuildConfig.provideDefault2();
            case 3:
                return BuildConfig.provideDefault3();
            case 4:
                return BuildConfig.provideDefault4();
            case 5:
                return BuildConfig.provideDefault5();
            case 6:
                return BuildConfig.provideDefault6();
            case 7:
                return BuildConfig.provideDefault7();
            case 8:
                return BuildConfig.provideDefault8();
            case 9:
                return BuildConfig.provideDefault9();
            case 10:
                return BuildConfig.provideDefault10();
            case 11:
                return BuildConfig.provideDefault11();
            case 12:
                return BuildConfig.provideDefault12();
            case 13:
                return BuildConfig.provideDefault13();
            case 14:
                return BuildConfig.provideDefault14();
            case 15:
                return BuildConfig.provideDefault15();
            case 16:
                return BuildConfig.provideDefault16();
            case 17:
                return BuildConfig.provideDefault17();
            case 18:
                int i = ModalActivity.E0;
                // Cases 18, 23, 24 and 25 return string literals, so repeated calls return the
                // same String instance.
                return "Dismissed already called! not reporting dismiss again.";
            case 19:
                // A new random UUID is generated per call, so two invoke() calls on one instance
                // return different strings.
                return UUID.randomUUID().toString();
            case 20:
                // Cases 20 and 21 return the two serializers exposed by ColorDataUpdate,
                // individual and group updates respectively.
                return ColorDataUpdate.individualColorUpdatesSerializer();
            case 21:
                return ColorDataUpdate.groupUpdatesSerializer();
            case 22:
                // fail runs first. The throw after it is only reached if fail returns normally, so
                // case 22 never returns a value.
                ResolveLoginContinuation.fail("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            case 23:
                int i2 = InAppDisplayActivity.defaultState;
                return "Starting message activity with no intent";
            case 24:
                int i3 = InAppDisplayActivity.defaultState;
                return "Failed to load in-app message display args!";
            case 25:
                return "Failed to display message";
            case 26:
                // Builds a fresh ScopedEvent and a fresh ApiResultHandler around it on every call.
                return new ApiResultHandler(new ScopedEvent());
            case 27:
                return UiThreadUtil.a();
            case 28:
                Set scheduleTypes = CancelSchedulesAction.b_3;
                // Result is the Airship extension looked up from Airship.a by ComposeUtils.
                return ComposeUtils.getAirshipExtension(Airship.a);
            // Index 29 and any index outside 0 to 28, including negatives, land here and get a new
            // NorvaTraStep(0).
            default:
                return new NorvaTraStep(0);
        }
    }

    /**
     * The WorkDatabase_Impl argument is ignored. The index is always 29, which makes invoke()
     * return new NorvaTraStep(0).
     */
    public DefaultValueSupplier(WorkDatabase_Impl workDatabase_Impl) {
        this.index = 29;
    }
}
