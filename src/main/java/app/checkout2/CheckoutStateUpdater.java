/*
 * Each call to invoke builds a fresh instance through create, stores the incoming value in L$0 and
 * runs invokeSuspend straight away, returning j40.a0_2.a without suspending. The shared
 * CheckoutViewModel2 supplies both the orderService used to record screen views and the uiState
 * holder that the other body writes to.
 */
package app.checkout2;

import app.account2.ShippingDetailsModel;

import app.analytics.ScreenViewParams;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import n50.j1_2;

import suspension.CoroutineSuspendMarker;

import lambdas.SuspendLambdaBase;

/**
 * kind 0 reports a screen view from an ExpandedSectionsState, and any other kind copies
 * ShippingDetailsModel.valid (contact and address both complete) into uiState.
 */
public final class CheckoutStateUpdater extends SuspendLambdaBase implements Function2 {
    /**
     * Holds the value passed to create; invokeSuspend casts it to the type that its kind expects.
     */
    public Object L$0;
    /**
     * create maps any kind other than 0 to 1, so a copy made from kind 5 runs as kind 1.
     */
    public final int kind;
    public final CheckoutViewModel2 this$0;

    public CheckoutStateUpdater(CheckoutViewModel2 checkoutViewModel2, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.this$0 = checkoutViewModel2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                CheckoutStateUpdater checkoutStateUpdater = new CheckoutStateUpdater(this.this$0, continuation, 0);
                checkoutStateUpdater.L$0 = value;
                return checkoutStateUpdater;
            default:
                CheckoutStateUpdater checkoutStateUpdater2 = new CheckoutStateUpdater(this.this$0, continuation, 1);
                checkoutStateUpdater2.L$0 = value;
                return checkoutStateUpdater2;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuationArg) {
        switch (this.kind) {
            case 0:
                // value must be an ExpandedSectionsState for kind 0 and a ShippingDetailsModel
                // otherwise, or the cast throws ClassCastException.
                CheckoutStateUpdater checkoutStateUpdater = (CheckoutStateUpdater) create((ExpandedSectionsState) value, (Continuation) continuationArg);
                kotlin.Unit unit = j40.a0_2.a;
                checkoutStateUpdater.invokeSuspend(unit);
                return unit;
            default:
                CheckoutStateUpdater checkoutStateUpdater2 = (CheckoutStateUpdater) create((ShippingDetailsModel) value, (Continuation) continuationArg);
                kotlin.Unit unit2 = j40.a0_2.a;
                checkoutStateUpdater2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String str;
        int i = this.kind;
        kotlin.Unit unit = j40.a0_2.a;
        CheckoutViewModel2 checkoutViewModel2 = this.this$0;
        Object captured = this.L$0;
        switch (i) {
            case 0:
                ExpandedSectionsState expandedSectionsState = (ExpandedSectionsState) captured;
                CoroutineSuspendMarker coroutineSuspendMarker = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.r(result);
                // Contact editing takes precedence: with both sections EDITING the name is
                // "Checkout - Contact Information"; with contact COMPLETE and address EDITING it
                // is "Checkout - Shipping Information"; with neither section EDITING it is
                // "Checkout".
                CheckoutStep checkoutStep = expandedSectionsState.contactInfoState;
                CheckoutStep checkoutStep2 = CheckoutStep.EDITING;
                if (checkoutStep == checkoutStep2) {
                    str = "Checkout - Contact Information";
                } else if (expandedSectionsState.addressState == checkoutStep2) {
                    str = "Checkout - Shipping Information";
                } else {
                    str = "Checkout";
                }
                // Only the screen name varies between calls; the other fields are null and the
                // trailing 254 is passed as is.
                checkoutViewModel2.orderService.recordScreen(new ScreenViewParams(str, null, null, null, null, null, null, 254));
                break;
            default:
                ShippingDetailsModel shippingDetailsModel = (ShippingDetailsModel) captured;
                CoroutineSuspendMarker coroutineSuspendMarker2 = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.r(result);
                j1_2 mutableStateFlow = checkoutViewModel2.uiState;
                Object value;
                // Builds a copy of the latest state with the model's getValid result as its second
                // argument, retrying until k accepts the pair, so a state changed in between is
                // read again rather than overwritten.
                while (!mutableStateFlow.k(value = mutableStateFlow.getValue(), CheckoutState.copy((CheckoutState) value, shippingDetailsModel.getValid(), null, false, false, null, false, 62))) {}
                break;
        }
        return unit;
    }
}
