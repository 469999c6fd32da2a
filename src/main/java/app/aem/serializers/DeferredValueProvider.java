/*
 * Supplies many unrelated values through one Function0 class: serializer sets for the content
 * models, fixed log and error messages, a single-entry module map, SQLiteDatabase methods found by
 * reflection, and new helper objects. A caller builds an instance with a variant number and calls
 * invoke whenever the value is needed. Only that number picks the branch, and instances share no
 * state. Variant 9 always throws. Three variants return null after touching a static field. Any
 * number outside 0 to 28 falls through to the default message.
 */
package app.aem.serializers;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import app.coroutines3.b0_2;
import app.coroutines3.v2_2;

import com.facebook.react.bridge.ModuleSpec;
import com.evdarex.diy.service.aem.data.datasource.api.models.ContainerModel;
import com.evdarex.diy.service.aem.data.datasource.api.models.ContainerModelList;
import com.evdarex.diy.service.aem.data.datasource.api.models.ContentFragment;
import com.evdarex.diy.service.aem.data.datasource.api.models.Metadata;

import java.lang.reflect.Method;

import app.functions.c0;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

// Each instance yields one deferred value, selected by the variant given at construction.
public final class DeferredValueProvider implements Function0 {
    /**
     * Branch selector read on every invoke. It is final, so one instance always takes the same
     * branch.
     */
    public final int variant;

    public DeferredValueProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        // Starts null so that cases 24 and 25 return null whenever the reflective lookup throws or
        // a step finds nothing.
        Method method = null;
        switch (variant) {
            case 0:
                return ContainerModel.childSerializers();
            case 1:
                return ContainerModelList.childSerializers();
            case 2:
                return ContentFragment.tagsSerializer();
            case 3:
                return Metadata.childSerializers();
            case 4:
                return Metadata.nestedSerializer();
            case 5:
                {
                    int ignored = m10.l_2.y;
                    return "No channel ID, skipping analytics send.";
                }
            case 6:
                return "Deleting all analytic events.";
            case 7:
                return "Failed to write in-app message display content to parcel!";
            case 8:
                return "Failed to restore message display content";
            case 9:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            // Cases 10, 11 and 23 read a static object field only for its side effect: the access
            // forces the owning class to be initialized, then the value is dropped and null is
            // returned.
            case 10:
                {
                    v2_2 ignored = n2.c_2.a;
                    return null;
                }
            case 11:
                {
                    v2_2 ignored = n2.d_2.a;
                    return null;
                }
            case 12:
                return "failed to update constraints";
            case 13:
                {
                    // Builds a view-manager spec from a c0 instance and puts it under the single
                    // key DebuggingOverlay, so the map holds exactly one entry.
                    ModuleSpec spec = ModuleSpec.Companion.viewManagerSpec(new c0(22));
                    return MapsKt.mapOf(new Pair("DebuggingOverlay", spec));
                }
            case 14:
                return "Failed to add pending embedded view. Required embedded view ID is null!";
            case 15:
                return "In-app text infos require nonempty text";
            case 16:
                return "failed to retrieve message history";
            case 17:
                return "Dismissed already called!";
            case 18:
                return "Processing constraints";
            case 19:
                return "Processing automations";
            case 20:
                return "Failed to process constraints, skipping update.";
            case 21:
                return "Subscriber finished update";
            case 22:
                return "LegacyInAppMessageManager - Unable to create in-app message from push payload";
            case 23:
                {
                    b0_2 ignored = p6.a_2.a;
                    return null;
                }
            case 24:
                // Hidden SQLiteDatabase method, looked up reflectively; null when unavailable.
                try {
                    // A null parameter array selects the no-argument overload. setAccessible lets
                    // later calls reach the method even if it is not public. Any Throwable,
                    // including a security refusal, leaves method null.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable e) {}
                return method;
            case 25:
                // Hidden session method, looked up reflectively; null when unavailable.
                try {
                    // The Method comes from a Lazy, so the first call here may run the Lazy's
                    // initializer. Its return type is the class searched next, and a null at
                    // either step skips the search.
                    Method value = (Method) ((Lazy) p7.b.x0).getValue();
                    if (value != null) {
                        Class returnType = value.getReturnType();
                        if (returnType != null) {
                            // The signature searched is beginTransaction(int,
                            // SQLiteTransactionListener, int, CancellationSignal). intType is
                            // reused, so slots 0 and 2 hold the same int.class.
                            Class[] parameterTypes = new Class[4];
                            Class intType = parameterTypes[0] = int.class;
                            parameterTypes[1] = SQLiteTransactionListener.class;
                            parameterTypes[2] = intType;
                            parameterTypes[3] = CancellationSignal.class;
                            method = returnType.getDeclaredMethod("beginTransaction", parameterTypes);
                        }
                    }
                } catch (Throwable e) {}
                return method;
            case 26:
                // Creates a new bh.i_2 object on each call rather than returning a shared one.
                return new bh.i_2();
            case 27:
                // Variants 27 and 28 make the same call.
                return py.b.b();
            case 28:
                return py.b.b();
            // Any variant below 0 or above 28 lands here, for example -1 or 29.
            default:
                return "Failed to convert schedule.";
        }
    }
}
