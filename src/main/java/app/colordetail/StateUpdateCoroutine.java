/*
 * Shared suspend lambda taking a Boolean and a Continuation, where caseId picks both the
 * receiver's type and what the Boolean switches. invoke calls create, which builds a fresh
 * instance with the same receiver and caseId and stores the Boolean in enabled. It then runs
 * invokeSuspend on that new instance with Unit. invokeSuspend never suspends: each case applies
 * one update and returns Unit. The update is a compareAndSet retry loop on a state flow, a direct
 * view or component change, a launched coroutine, or a store.setEnabled call keyed by an id read
 * from the receiver.
 */
package app.colordetail;

import android.content.Context;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;

import com.evdarex.diy.app.MainActivity;
import com.evdarex.diy.feature.colorDetail.presentation.ColorDetailFragment;

import callbacks.ButtonCallbacks;
import callbacks.CameraCallbacks;
import callbacks.InputCallbacks;
import callbacks.ProfileCallbacks;
import callbacks.SettingsCallbacks;
import camera2.CameraCaptureRegistry;
import app.cart.ui.CartState;
import app.cart.ui.CheckoutViewModel;
import androidx.work.impl.utils.PackageManagerHelper;
import core.Unit;
import effects.EffectCoroutine;
import app.favorites.ui.FavoritesUiState;
import app.favorites.ui.FavoritesViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import suspension.CoroutineSuspendMarker;
import app.navigation.OnboardingViewModel;
import renderers.CameraRenderer;
import renderers.ColorRenderer;
import renderers.InputValidatorHolder;
import renderers.ProfileRenderer;
import renderers.SampleRenderer;
import renderers.SettingsRenderer;
import samples.ColorState;
import samples.SampleSource;
import samples.SampleState;
import samples.SelectionState;
import lambdas.SuspendLambdaBase;
import launcher.Coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class StateUpdateCoroutine extends SuspendLambdaBase implements Function2 {
    /**
     * Chosen by the constructor and copied by create. Values 0 to 14 have their own branch, and
     * anything else is handled as 15.
     */
    public final int caseId;
    /**
     * Typed as Object so one class can serve all cases. create casts it to the type its caseId
     * expects and throws ClassCastException on a mismatch.
     */
    public final Object receiver;
    /**
     * Not final because create sets it after construction, and invokeSuspend reads it, so it must
     * be set before the body runs. invoke does not read this value on the instance it is called
     * on.
     */
    public boolean enabled;

    public StateUpdateCoroutine(Object label, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.receiver = label;
    }

    /**
     * Returns a new instance rather than changing this one, so the same lambda can be started
     * repeatedly with different Boolean values. A non-Boolean value throws ClassCastException, and
     * a null value throws NullPointerException before any copy is returned.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // caseId selects the receiver type and the action run with the boolean value
        switch (this.caseId) {
            case 0:
                StateUpdateCoroutine fragmentCoroutine = new StateUpdateCoroutine((ColorDetailFragment) this.receiver, continuation, 0);
                fragmentCoroutine.enabled = ((Boolean) value).booleanValue();
                return fragmentCoroutine;
            case 1:
                StateUpdateCoroutine contextCoroutine = new StateUpdateCoroutine((Context) this.receiver, continuation, 1);
                contextCoroutine.enabled = ((Boolean) value).booleanValue();
                return contextCoroutine;
            case 2:
                StateUpdateCoroutine checkoutCoroutine = new StateUpdateCoroutine((CheckoutViewModel) this.receiver, continuation, 2);
                checkoutCoroutine.enabled = ((Boolean) value).booleanValue();
                return checkoutCoroutine;
            case 3:
                StateUpdateCoroutine activityCoroutine = new StateUpdateCoroutine((MainActivity) this.receiver, continuation, 3);
                activityCoroutine.enabled = ((Boolean) value).booleanValue();
                return activityCoroutine;
            case 4:
                StateUpdateCoroutine onboardingCoroutine = new StateUpdateCoroutine((OnboardingViewModel) this.receiver, continuation, 4);
                onboardingCoroutine.enabled = ((Boolean) value).booleanValue();
                return onboardingCoroutine;
            case 5:
                StateUpdateCoroutine favoritesCoroutine = new StateUpdateCoroutine((FavoritesViewModel) this.receiver, continuation, 5);
                favoritesCoroutine.enabled = ((Boolean) value).booleanValue();
                return favoritesCoroutine;
            case 6:
                StateUpdateCoroutine profileCoroutine = new StateUpdateCoroutine((ProfileRenderer) this.receiver, continuation, 6);
                profileCoroutine.enabled = ((Boolean) value).booleanValue();
                return profileCoroutine;
            case 7:
                StateUpdateCoroutine settingsCoroutine = new StateUpdateCoroutine((SettingsRenderer) this.receiver, continuation, 7);
                settingsCoroutine.enabled = ((Boolean) value).booleanValue();
                return settingsCoroutine;
            case 8:
                StateUpdateCoroutine sampleCoroutine = new StateUpdateCoroutine((SampleRenderer) this.receiver, continuation, 8);
                sampleCoroutine.enabled = ((Boolean) value).booleanValue();
                return sampleCoroutine;
            case 9:
                StateUpdateCoroutine colorCoroutine = new StateUpdateCoroutine((ColorRenderer) this.receiver, continuation, 9);
                colorCoroutine.enabled = ((Boolean) value).booleanValue();
                return colorCoroutine;
            case 10:
                StateUpdateCoroutine sampleColorCoroutine = new StateUpdateCoroutine((SampleRenderer) this.receiver, continuation, 10);
                sampleColorCoroutine.enabled = ((Boolean) value).booleanValue();
                return sampleColorCoroutine;
            case 11:
                StateUpdateCoroutine rendererColorCoroutine = new StateUpdateCoroutine((ColorRenderer) this.receiver, continuation, 11);
                rendererColorCoroutine.enabled = ((Boolean) value).booleanValue();
                return rendererColorCoroutine;
            case 12:
                StateUpdateCoroutine selectionCoroutine = new StateUpdateCoroutine((ColorRenderer) this.receiver, continuation, 12);
                selectionCoroutine.enabled = ((Boolean) value).booleanValue();
                return selectionCoroutine;
            case 13:
                StateUpdateCoroutine cameraCoroutine = new StateUpdateCoroutine((CameraRenderer) this.receiver, continuation, 13);
                cameraCoroutine.enabled = ((Boolean) value).booleanValue();
                return cameraCoroutine;
            case 14:
                StateUpdateCoroutine inputCoroutine = new StateUpdateCoroutine((InputValidatorHolder) this.receiver, continuation, 14);
                inputCoroutine.enabled = ((Boolean) value).booleanValue();
                return inputCoroutine;
            default:
                // caseId 15 and any value above 14 land here. The copy always gets caseId 15 and a
                // SampleRenderer receiver.
                StateUpdateCoroutine buttonCoroutine = new StateUpdateCoroutine((SampleRenderer) this.receiver, continuation, 15);
                buttonCoroutine.enabled = ((Boolean) value).booleanValue();
                return buttonCoroutine;
        }
    }

    /**
     * Unboxes the Boolean, boxes it again for create, and runs the body straight away on the new
     * instance. A null first argument throws NullPointerException.
     */
    @Override
    public final Object invoke(Object enabledArg, Object continuationArg) {
        return ((StateUpdateCoroutine) create(((Boolean) enabledArg).booleanValue(), (Continuation) continuationArg)).invokeSuspend(Unit.instance);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Each branch first passes result to c_2.r and only then performs its update. Every branch
        // returns Unit.
        int caseId = this.caseId;
        boolean isEnabled = false;
        Object unit = Unit.instance;
        CoroutineSuspendMarker suspended;
        Object value;
        switch (caseId) {
            case 0:
                isEnabled = this.enabled;
                suspended = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.r(result);
                // Writes enabled into the fragment's view model uiState with the same retry loop
                // that view model uses, keeping concurrent changes to other fields.
                MutableStateFlow detailState = ((ColorDetailFragment) this.receiver).getViewModel().uiState;
                do {
                    value = detailState.getValue();
                } while (!detailState.compareAndSet(value, BottomSheetState.copy((BottomSheetState) value, null, null, false, null, null, null, false, 0, 0, isEnabled, null, 0, false, null, null, 32255)));
                return unit;
            case 1:
                suspended = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.r(result);
                Context context = (Context) this.receiver;
                // Enables or disables the RescheduleReceiver component in the app's package to
                // match enabled.
                PackageManagerHelper.setComponentEnabled(context, RescheduleReceiver.class, this.enabled);
                return unit;
            case 2:
                isEnabled = this.enabled;
                suspended = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.r(result);
                // getCartState gives the cart's state flow, and the loop retries until no other
                // writer changed it between read and write.
                MutableStateFlow cartFlow = ((CheckoutViewModel) this.receiver).getCartState();
                do {
                    // Rebuilds CartState from the current value field by field, replacing only the
                    // last argument with enabled.
                    value = cartFlow.getValue();
                } while (!cartFlow.compareAndSet(value, ((CartState) value).copy(((CartState) value).getSamples(), ((CartState) value).getFavoriteColors(), ((CartState) value).getHasSavedMoreColorsThanMax(), ((CartState) value).getHasLoaded(), ((CartState) value).getFavoritesScreenPersisted(), isEnabled)));
                return unit;
            case 3:
                isEnabled = this.enabled;
                suspended = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                // Below, 8 and 0 are View.GONE and View.VISIBLE: false hides the bottom
                // navigation, and true shows it.
                com.bumptech.glide.c_2.r(result);
                ((MainActivity) this.receiver).getBottomNav().setVisibility(!isEnabled ? 8 : 0);
                return unit;
            case 4:
                isEnabled = this.enabled;
                suspended = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.r(result);
                // Only true launches an EffectCoroutine on a scope obtained from the view model;
                // false returns without doing anything.
                if (isEnabled) {
                    OnboardingViewModel onboardingViewModel = (OnboardingViewModel) this.receiver;
                    Coroutines.launch(androidx.lifecycle.i1_2.d(onboardingViewModel), null, null, new EffectCoroutine(onboardingViewModel, null, 1), 3);
                    return unit;
                }
                return unit;
            case 5:
                MutableStateFlow favoritesState = ((FavoritesViewModel) this.receiver).uiState;
                isEnabled = this.enabled;
                suspended = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.r(result);
                // Computed once, before the loop, from the current iconIsVisible, so retries reuse
                // it. It is true only when enabled is true and the icon was already visible.
                boolean iconVisible = isEnabled && ((FavoritesUiState) favoritesState.getValue()).iconIsVisible;
                // The second copy argument is !enabled and the third is iconVisible. With enabled
                // false and the icon visible, that gives true and false.
                do {
                    value = favoritesState.getValue();
                } while (!favoritesState.compareAndSet(value, FavoritesUiState.copy$default((FavoritesUiState) value, false, !isEnabled, iconVisible, 1)));
                // When enabled, a second compareAndSet update runs, rereading the value the first
                // loop stored or any newer one.
                if (isEnabled) {
                    do {
                        value = favoritesState.getValue();
                    } while (!favoritesState.compareAndSet(value, FavoritesUiState.copy$default((FavoritesUiState) value, false, false, false, 6)));
                    return unit;
                }
                return unit;
            case 6:
                isEnabled = this.enabled;
                suspended = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.r(result);
                ProfileRenderer profileRenderer = (ProfileRenderer) this.receiver;
                // Cases 6 to 15 all call store.setEnabled with enabled and differ only in where
                // the id comes from. Here the id is the profile callbacks' item identifier.
                profileRenderer.store.setEnabled(((ProfileCallbacks) profileRenderer.callbacks).item.getIdentifier(), isEnabled);
                return unit;
            case 7:
                isEnabled = this.enabled;
                suspended = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.r(result);
                SettingsRenderer settingsRenderer = (SettingsRenderer) this.receiver;
                // The id comes from the settings callbacks' item.
                settingsRenderer.store.setEnabled(((SettingsCallbacks) settingsRenderer.callbacks).item.id, isEnabled);
                return unit;
            case 8:
                isEnabled = this.enabled;
                suspended = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.r(result);
                SampleRenderer sampleRenderer = (SampleRenderer) this.receiver;
                // The id comes from the sample source's current state read as a SampleState. Case
                // 10 reads the same kind of source as a ColorState instead.
                sampleRenderer.store.setEnabled(((SampleState) ((SampleSource) sampleRenderer.sampleSource).state.getValue()).id, isEnabled);
                return unit;
            case 9:
                isEnabled = this.enabled;
                suspended = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.r(result);
                ColorRenderer colorRenderer = (ColorRenderer) this.receiver;
                // Same as case 8, but the id comes from the color source's state.
                colorRenderer.store.setEnabled(((SampleState) colorRenderer.colorSource.state.getValue()).id, isEnabled);
                return unit;
            case 10:
                isEnabled = this.enabled;
                suspended = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.r(result);
                SampleRenderer colorSampleRenderer = (SampleRenderer) this.receiver;
                colorSampleRenderer.store.setEnabled(((ColorState) ((SampleSource) colorSampleRenderer.sampleSource).state.getValue()).id, isEnabled);
                return unit;
            case 11:
                isEnabled = this.enabled;
                suspended = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.r(result);
                ColorRenderer colorStateRenderer = (ColorRenderer) this.receiver;
                // Reads the color source's state as a ColorState rather than as the SampleState
                // used in case 9.
                colorStateRenderer.store.setEnabled(((ColorState) colorStateRenderer.colorSource.state.getValue()).id, isEnabled);
                return unit;
            case 12:
                isEnabled = this.enabled;
                suspended = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.r(result);
                ColorRenderer selectionRenderer = (ColorRenderer) this.receiver;
                // The id comes from the current value of the color source's selection flow.
                selectionRenderer.store.setEnabled(((SelectionState) ((MutableStateFlow) selectionRenderer.colorSource.selection.flow).getValue()).id, isEnabled);
                return unit;
            case 13:
                isEnabled = this.enabled;
                suspended = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.r(result);
                // The store must be a CameraCaptureRegistry here, or the cast throws.
                CameraRenderer cameraRenderer = (CameraRenderer) this.receiver;
                ((CameraCaptureRegistry) cameraRenderer.store).setEnabled(((CameraCallbacks) cameraRenderer.callbacks).item.id, isEnabled);
                return unit;
            case 14:
                isEnabled = this.enabled;
                suspended = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.r(result);
                InputValidatorHolder inputValidatorHolder = (InputValidatorHolder) this.receiver;
                // The id comes from the input callbacks' item.
                inputValidatorHolder.store.setEnabled(((InputCallbacks) inputValidatorHolder.callbacks).item.id, isEnabled);
                return unit;
            default:
                isEnabled = this.enabled;
                suspended = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.r(result);
                SampleRenderer buttonRenderer = (SampleRenderer) this.receiver;
                // Same receiver type as cases 8 and 10, but the id comes from the button
                // callbacks' item.
                buttonRenderer.store.setEnabled(((ButtonCallbacks) buttonRenderer.callbacks).item.id, isEnabled);
                return unit;
        }
    }
}
