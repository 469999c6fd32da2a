/*
 * Puts four unrelated deferred tasks behind one Function0, picked by variant. Variant 0 builds a
 * page-load error message, 1 launches a session coroutine, and 2 decides from view metrics whether
 * a condition holds. Any other value builds enum-entry descriptors. The first, second and intArg
 * fields mean something different for each variant and are cast back inside invoke, so each
 * constructor must pair the variant with the argument types that branch expects.
 */
package app.preview;

import app.camera.state.Session2;
import app.camera.state.SessionCoroutine;
import app.compose.internal.ViewState;
import app.coroutines3.IntState;

import builders.DescriptorBuilders;

import coroutines.CoroutineScopeHolder;
import coroutines.Coroutines;

import descriptors.SerialDescriptor;
import descriptors.SerialKind;

import functions.Function0;

import runtime.Unit;

import schema.EnumSchemaBuilder;
import schema.SchemaBuilder;

import unnamed.Util;

public final class DeferredAction implements Function0 {
    public final Object first;
    public final Object second;
    public final int intArg;
    public final int variant;

    /**
     * Variant 3 has no case of its own and runs the default branch, which builds the descriptors.
     */
    public DeferredAction(int count, String serialName, EnumSchemaBuilder enumSchemaBuilder) {
        this.variant = 3;
        this.intArg = count;
        this.first = serialName;
        this.second = enumSchemaBuilder;
    }

    public Object invoke() {
        switch (this.variant) {
            case 0:
                String page = (String) this.first;
                String errorText = (String) this.second;
                return Util.concatToBuilder("HtmlActivity - Failed to load page ", page, " with error ", " ", this.intArg)
                        .append(errorText)
                        .toString();
            case 1:
                CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) this.first;
                Session2 session2 = (Session2) this.second;
                Coroutines.launch(coroutineScopeHolder, null, null, new SessionCoroutine(session2, this.intArg, null, 1), 3);
                return Unit.INSTANCE;
            case 2:
                ViewState viewState = (ViewState) this.first;
                IntState intState = (IntState) this.second;
                int height = viewState.metrics.height.getIntValue();
                int offset = viewState.metrics.offset.getIntValue();
                // A positive intState value is divided by 1.5, so 300 gives a threshold of 200;
                // otherwise intArg is the threshold.
                int threshold = intState.getIntValue() > 0 ? (int) (intState.getIntValue() * 1.0d / 1.5d) : this.intArg;
                // The result is true when offset is positive, or when offset is zero and height
                // exceeds the threshold; for example offset 0, height 250 and threshold 200 gives
                // true.
                return Boolean.valueOf(offset > 0 || (offset == 0 && height > threshold));
            default:
                String serialName = (String) this.first;
                SchemaBuilder schemaBuilder = (EnumSchemaBuilder) this.second;
                int count = this.intArg;
                SerialDescriptor[] elements = new SerialDescriptor[count];
                for (int i = 0; i < count; i++) {
                    // Each entry is named serialName, a dot, then the element name. elementNames
                    // must hold at least count names, or indexing fails.
                    elements[i] = DescriptorBuilders.buildDescriptor(serialName + "." + schemaBuilder.elementNames[i], SerialKind.ENUM_ENTRY, new SerialDescriptor[0]);
                }
                return elements;
        }
    }

    /**
     * Accepts any variant number, and the caller must supply objects of the types that variant's
     * branch casts to.
     */
    public DeferredAction(Object obj, int i, int variant, Object obj2) {
        this.variant = variant;
        this.first = obj;
        this.second = obj2;
        this.intArg = i;
    }

    /**
     * Fixes variant 0, storing the error code in intArg for the message.
     */
    public DeferredAction(String page, int errorCode, String errorText) {
        this.variant = 0;
        this.first = page;
        this.intArg = errorCode;
        this.second = errorText;
    }
}
