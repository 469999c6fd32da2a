/*
 * View model for the checkout contact step. It keeps its collaborators in final fields and seeds
 * uiState with three input models built from R.string.empty and LoadState.LOADING. The constructor
 * then hands c0.A a CoroutineTask bound to this model. Each instance creates its own
 * CheckoutAnalytics, LoadingIndicator and PromoCodeInput. Failures go to handleError, which posts
 * a dialog through the ThemeStore state.
 */
package checkout.contact;

import androidx.lifecycle.h1_2;
import androidx.lifecycle.i1_2;

import app.colordetail.CoroutineTask;

import com.evdarex.diy.R;

import palette.CheckoutErrorMapper;

import app.color2.DialogData;

import checkout.steps.CheckoutAnalytics;

import coupon.PromoCodeInput;

import loading.LoadingIndicator;

import repository.result.Failure;

import state.DataState;

import app.account2.EditorSource;

import app.payment.model.ProductRepository;

import app.experience.AuthProvider;

import k50.c0;

import n50.j1_2;

import app.forminput.CeInputModel;

import app.checkout2.CheckoutStyleDefaults;

import app.payment.model.OrderFormSource;

import state.ThemeStore;

import app.ui.util3.ApiEnvironment;

public final class ContentViewModel extends h1_2 {
    public final EditorSource useCase;
    /**
     * Field names do not match their types: cartRepository holds CheckoutStyleDefaults, repository
     * an ApiEnvironment, settings a ThemeStore and preferences an AuthProvider.
     */
    public final CheckoutStyleDefaults cartRepository;
    public final ApiEnvironment repository;
    public final CheckoutErrorMapper errorMapper;
    public final ProductRepository productRepository;
    public final OrderFormSource orderFormSource;
    public final j1_2<CheckoutState> uiState;
    public final ThemeStore settings;
    public final AuthProvider preferences;
    // The coupon step (StartupCoroutine case 17): its analytics, overlay and the code typed.
    public final CheckoutAnalytics checkoutAnalytics = new CheckoutAnalytics();
    public final LoadingIndicator loadingIndicator = new LoadingIndicator();
    public final PromoCodeInput promoCodeInput = new PromoCodeInput();

    public ContentViewModel(OrderFormSource orderFormSource, CheckoutStyleDefaults checkoutStyleDefaults, AuthProvider authProvider, ProductRepository productRepository, ApiEnvironment apiEnvironment, ThemeStore themeStore, CheckoutErrorMapper checkoutErrorMapper, EditorSource editorSource) {
        this.orderFormSource = orderFormSource;
        this.cartRepository = checkoutStyleDefaults;
        this.preferences = authProvider;
        this.productRepository = productRepository;
        this.repository = apiEnvironment;
        this.settings = themeStore;
        this.errorMapper = checkoutErrorMapper;
        this.useCase = editorSource;
        // Assigned before the task is created on the next line, so the task never sees uiState
        // unset.
        this.uiState = n50.n_2.c(new CheckoutState(new CheckoutContactInputData(new CeInputModel(R.string.empty), new CeInputModel(R.string.empty), new CeInputModel(R.string.empty)), LoadState.LOADING));
        c0.A(i1_2.d(this), null, null, new CoroutineTask(this, null, 14), 3);
    }

    /** A failed cart refresh leaves the step as it was and posts the mapped error dialog, if any. */
    public void handleError(Failure<?> failure) {
        Throwable error = failure.error;
        // A failure without a Throwable skips the mapper; the mapper may also return null, and in
        // both cases nothing is posted.
        DialogData dialogData = error == null ? null : errorMapper.mapError(error);
        if (dialogData != null) {
            settings.getState().setValue(new DataState(dialogData));
        }
    }
}
