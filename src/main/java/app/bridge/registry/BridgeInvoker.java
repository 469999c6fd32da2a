/*
 * Forwards a two-argument call to one of thirty static functions, chosen by the arity value fixed
 * at construction. Both arguments are cast to that function's parameter types, and its result is
 * returned unchanged. Values 0 to 28 each pick their own target, and every other value, negatives
 * included, falls to the default branch. Each selector must be paired with arguments of the
 * matching types, because a mismatch fails at the cast with ClassCastException.
 */
package app.bridge.registry;

import android.view.View;

import ba0.ParametersHolder;

import com.facebook.react.bridge.DynamicFromMap;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ViewGroupDrawingOrderHelper;
import com.evdarex.diy.service.authentication.data.DataModuleKt;
import com.evdarex.diy.service.palette.domain.DomainModuleKt;

import ea0.Scope;

import kotlin.jvm.functions.Function2;

public final class BridgeInvoker implements Function2 {
    /**
     * Fixed per instance and used only to pick the branch in invoke.
     */
    public final int arity;

    public BridgeInvoker(int i) {
        this.arity = i;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (arity) {
            case 0:
                // Selectors 0 and 1 expect a Scope and a ParametersHolder.
                return DomainModuleKt.a((Scope) a, (ParametersHolder) b);
            case 1:
                return DomainModuleKt.b((Scope) a, (ParametersHolder) b);
            case 2:
                // Selectors 2 to 9 expect a ReadableMap and a String and forward them to
                // DynamicFromMap.
                return DynamicFromMap.b((ReadableMap) a, (String) b);
            case 3:
                return DynamicFromMap.g((ReadableMap) a, (String) b);
            case 4:
                return DynamicFromMap.c((ReadableMap) a, (String) b);
            case 5:
                return DynamicFromMap.f((ReadableMap) a, (String) b);
            case 6:
                return DynamicFromMap.d((ReadableMap) a, (String) b);
            case 7:
                return DynamicFromMap.e((ReadableMap) a, (String) b);
            case 8:
                return DynamicFromMap.a((ReadableMap) a, (String) b);
            case 9:
                return DynamicFromMap.h((ReadableMap) a, (String) b);
            case 10:
                // Selector 10 is the only branch that takes two Views.
                return ViewGroupDrawingOrderHelper.b((View) a, (View) b);
            case 11:
                // Selectors 11 to 18 forward a Scope and a ParametersHolder to DataModuleKt.
                return DataModuleKt.h((Scope) a, (ParametersHolder) b);
            case 12:
                return DataModuleKt.e((Scope) a, (ParametersHolder) b);
            case 13:
                return DataModuleKt.b((Scope) a, (ParametersHolder) b);
            case 14:
                return DataModuleKt.g((Scope) a, (ParametersHolder) b);
            case 15:
                return DataModuleKt.f((Scope) a, (ParametersHolder) b);
            case 16:
                return DataModuleKt.a((Scope) a, (ParametersHolder) b);
            case 17:
                return DataModuleKt.c((Scope) a, (ParametersHolder) b);
            case 18:
                return DataModuleKt.d((Scope) a, (ParametersHolder) b);
            case 19:
                // Selectors 19 to 28 and the default call a second class also named DomainModuleKt
                // in another package, so the two must be told apart when cases are added.
                return com.evdarex.diy.service.authentication.domain.DomainModuleKt.o((Scope) a, (ParametersHolder) b);
            case 20:
                return com.evdarex.diy.service.authentication.domain.DomainModuleKt.j((Scope) a, (ParametersHolder) b);
            case 21:
                return com.evdarex.diy.service.authentication.domain.DomainModuleKt.f((Scope) a, (ParametersHolder) b);
            case 22:
                return com.evdarex.diy.service.authentication.domain.DomainModuleKt.r((Scope) a, (ParametersHolder) b);
            case 23:
                return com.evdarex.diy.service.authentication.domain.DomainModuleKt.u((Scope) a, (ParametersHolder) b);
            case 24:
                return com.evdarex.diy.service.authentication.domain.DomainModuleKt.b((Scope) a, (ParametersHolder) b);
            case 25:
                return com.evdarex.diy.service.authentication.domain.DomainModuleKt.c((Scope) a, (ParametersHolder) b);
            case 26:
                return com.evdarex.diy.service.authentication.domain.DomainModuleKt.i((Scope) a, (ParametersHolder) b);
            case 27:
                return com.evdarex.diy.service.authentication.domain.DomainModuleKt.t((Scope) a, (ParametersHolder) b);
            case 28:
                return com.evdarex.diy.service.authentication.domain.DomainModuleKt.p((Scope) a, (ParametersHolder) b);
            // Any selector outside 0 to 28 lands here, so a wrong selector reaches this function
            // instead of failing.
            default:
                return com.evdarex.diy.service.authentication.domain.DomainModuleKt.m((Scope) a, (ParametersHolder) b);
        }
    }
}
