/*
 * Suspend lambda with two behaviours, chosen by which constructor built it. Kind 0 writes the
 * marketing preference to the repository settings, then stores it in the view model's state flow.
 * Kind 1 applies a permission result: it may first call the view model's setMarketingEnabled, then
 * stores the permission flag. Neither kind suspends; each update to the shared state flow retries
 * compare-and-set until it succeeds.
 */
package app.notifications;

import com.bumptech.glide.c_2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Works as a two-argument function: it is invoked with a scope and a continuation and returns
 * Unit.
 */
public final class NotificationToggleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // 0 stores the marketing preference, 1 applies a notification permission result
    public final int kind;
    /**
     * For kind 0 this is the requested marketing value; for kind 1 it is whether notification
     * permission was granted.
     */
    public final boolean enabled;
    public final NotificationsViewModel viewModel;

    public NotificationToggleCoroutine(NotificationsViewModel notificationsViewModel, boolean z, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.viewModel = notificationsViewModel;
        this.enabled = z;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        // Rebuilds an instance of the same kind for the new continuation. The argument order picks
        // the constructor, and the constructor sets kind.
        switch (this.kind) {
            case 0:
                return new NotificationToggleCoroutine(this.viewModel, this.enabled, continuation);
            default:
                return new NotificationToggleCoroutine(this.enabled, this.viewModel, continuation);
        }
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Each invocation runs on a fresh instance made by create, never on this template
                // object.
                NotificationToggleCoroutine notificationToggleCoroutine = (NotificationToggleCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                notificationToggleCoroutine.invokeSuspend(unit);
                return unit;
            default:
                NotificationToggleCoroutine permissionCoroutine = (NotificationToggleCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit result = Unit.INSTANCE;
                permissionCoroutine.invokeSuspend(result);
                return result;
        }
    }

    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean enabled = this.enabled;
        NotificationsViewModel viewModel = this.viewModel;
        MutableStateFlow mutableStateFlow = viewModel.state;
        Object value;
        switch (kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                c_2.r(obj);
                viewModel.repository.settings.setMarketingEnabled(enabled);
                // Retries until the swap wins, so a concurrent change to the permission flag is
                // not lost. Mask 1 keeps the current permission flag and replaces only the
                // marketing flag.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, NotificationState.copy((NotificationState) value, false, enabled, 1)));
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                c_2.r(obj);
                // Denied while marketing is on calls setMarketingEnabled(false). Granted while
                // permission was previously off calls setMarketingEnabled(true). Every other
                // combination leaves marketing alone.
                if (!enabled && ((NotificationState) mutableStateFlow.getValue()).marketingEnabled) {
                    viewModel.setMarketingEnabled(enabled);
                } else if (enabled && !((NotificationState) mutableStateFlow.getValue()).notificationsGranted) {
                    viewModel.setMarketingEnabled(enabled);
                }
                // Mask 2 keeps the current marketing flag and replaces only the permission flag
                // with the result.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, NotificationState.copy((NotificationState) value, enabled, false, 2)));
                return unit;
        }
    }

    public NotificationToggleCoroutine(boolean z, NotificationsViewModel notificationsViewModel, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.enabled = z;
        this.viewModel = notificationsViewModel;
    }
}
