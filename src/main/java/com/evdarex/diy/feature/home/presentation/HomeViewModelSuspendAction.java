package com.evdarex.diy.feature.home.presentation;

import com.bumptech.glide.c_2;

import j40.a0_2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import colors.carousel.HomeViewModel;

import lambdas.SuspendLambdaBase;

import suspension.CoroutineSuspendMarker;

import app.colors.LoginStateIdle;

/**
 * One class serves two actions. Index 0 refreshes the view model, and any other index resets the
 * login state to idle and then opens the login deep link.
 */
public final class HomeViewModelSuspendAction extends SuspendLambdaBase implements Function2 {
    // Selects which of the two actions this instance runs.
    public final int index;
    public final HomeViewModel viewModel;

    public HomeViewModelSuspendAction(HomeViewModel viewModel, Continuation continuation, int index) {
        super(2, continuation);
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Index 0 stays 0 and every other value becomes 1, so the copy always runs the same action
        // as this one.
        switch (this.index) {
            case 0:
                break;
            default:
                return new HomeViewModelSuspendAction(this.viewModel, continuation, 1);
        }
        return new HomeViewModelSuspendAction(this.viewModel, continuation, 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches are identical, and each call runs on a fresh copy from create.
        switch (this.index) {
            case 0:
                return ((HomeViewModelSuspendAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(a0_2.a);
            default:
                return ((HomeViewModelSuspendAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(a0_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // No branch reaches a suspension point, so each run finishes in a single call and returns
        // a0_2.a.
        switch (this.index) {
            case 0:
                CoroutineSuspendMarker coroutineSuspendMarker = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                c_2.r(obj);
                this.viewModel.refresh();
                break;
            default:
                CoroutineSuspendMarker coroutineSuspendMarker2 = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                c_2.r(obj);
                // The state must be idle before the login screen opens, so the sign-in that follows
                // sees the reset.
                this.viewModel.trendsRepository.state.setValue(LoginStateIdle.INSTANCE);
                this.viewModel.deeplinkCoordinator.navigateToLogin();
                break;
        }
        return a0_2.a;
    }
}
