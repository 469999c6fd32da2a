/*
 * Sends each account call to the GigyaService set with setService instead of over the network, as
 * the SDK does. With none set, every call gets error NO_SERVICE, so every login fails and no
 * session is kept unless setSession sets one.
 */
package com.gigya.android.sdk;

import android.app.Application;

import com.gigya.android.sdk.account.GigyaAccountConfig;
import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.interruption.IPendingRegistrationResolver;
import com.gigya.android.sdk.interruption.link.ILinkAccountsResolver;
import com.gigya.android.sdk.network.GigyaError;
import com.gigya.android.sdk.session.SessionInfo;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK's entry point: a sign-in service
 * that is not served here. It keeps the session and turns each SDK call into one call of the
 * {@link GigyaService}; with no service set (the app sets none) every call answers with an error,
 * so nobody is signed in unless a test sets a service up.
 */
public class Gigya<T extends GigyaAccount> {
    /** Error code of a call that reached no service. */
    public static final int NO_SERVICE = 500026;

    private static Application application;
    private static Gigya<?> instance;
    private static GigyaService service;
    private static final Container CONTAINER = new Container();

    private final Class<T> accountScheme;
    private GigyaAccountConfig accountConfig = new GigyaAccountConfig();
    private SessionInfo session;
    private T account;

    private Gigya(Class<T> accountScheme) {
        this.accountScheme = accountScheme;
    }

    public static void setApplication(Application app) {
        application = app;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <V extends GigyaAccount> Gigya<V> getInstance(Class<V> scheme) {
        if (instance == null || instance.accountScheme != scheme) {
            instance = new Gigya<>(scheme);
        }
        return (Gigya<V>) instance;
    }

    public static Container getContainer() {
        return CONTAINER;
    }

    /** Sets the service the calls go to (tests only; null refuses every call). */
    public static void setService(GigyaService gigyaService) {
        service = gigyaService;
    }

    /** Forgets the instance and its session (tests only). */
    public static synchronized void reset() {
        instance = null;
        service = null;
    }

    /**
     * Both arguments are ignored, unlike the SDK, where they choose the site and data center that
     * calls go to; here only the set service answers.
     */
    public void init(String apiKey, String apiDomain) {
    }

    /**
     * The config is only stored: getAccount never sends its include or extra profile fields, as
     * the SDK does.
     */
    public void setAccountConfig(GigyaAccountConfig config) {
        this.accountConfig = config;
    }

    public boolean isLoggedIn() {
        return session != null && session.isValid();
    }

    public SessionInfo getSession() {
        return session;
    }

    public void setSession(SessionInfo sessionInfo) {
        this.session = sessionInfo;
    }

    public void logout() {
        if (session != null) {
            call("accounts.logout", new HashMap<>());
        }
        session = null;
        account = null;
    }

    public void send(String api, Map<String, ?> params, GigyaCallback<GigyaApiResponse> callback) {
        GigyaApiResponse response = call(api, params);
        if (response.getErrorCode() == 0) {
            callback.onSuccess(response);
        } else {
            callback.onError(GigyaError.fromResponse(response));
        }
    }

    public void login(String loginId, String password, GigyaLoginCallback<? super T> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("loginID", loginId);
        params.put("password", password);
        login(params, callback);
    }

    public void login(Map<String, ?> params, GigyaLoginCallback<? super T> callback) {
        loginWith("accounts.login", params, callback);
    }

    /** Social login: the provider's own sign-in is not had here, so the service is told of it. */
    public void login(String provider, Map<String, ?> params, GigyaLoginCallback<? super T> callback) {
        Map<String, Object> all = new HashMap<>(params);
        all.put("provider", provider);
        loginWith("accounts.notifySocialLogin", all, callback);
    }

    /** Creates an account with the email as its login id; the answer comes as for a login. */
    public void register(String email, String password, Map<String, ?> params, GigyaLoginCallback<? super T> callback) {
        Map<String, Object> all = new HashMap<>(params);
        all.put("email", email);
        all.put("password", password);
        loginWith("accounts.register", all, callback);
    }

    public void getAccount(boolean invalidateCache, GigyaCallback<? super T> callback) {
        if (!invalidateCache && account != null) {
            callback.onSuccess(account);
            return;
        }
        GigyaApiResponse response = call("accounts.getAccountInfo", new HashMap<>());
        if (response.getErrorCode() != 0) {
            callback.onError(GigyaError.fromResponse(response));
            return;
        }
        account = response.parseTo(accountScheme);
        callback.onSuccess(account);
    }

    public void setAccount(Map<String, ?> params, GigyaCallback<? super T> callback) {
        GigyaApiResponse response = call("accounts.setAccountInfo", params);
        if (response.getErrorCode() != 0) {
            callback.onError(GigyaError.fromResponse(response));
            return;
        }
        getAccount(true, callback);
    }

    public void isAvailableLoginId(String loginId, GigyaCallback<Boolean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("loginID", loginId);
        GigyaApiResponse response = call("accounts.isAvailableLoginID", params);
        if (response.getErrorCode() != 0) {
            callback.onError(GigyaError.fromResponse(response));
            return;
        }
        callback.onSuccess(Boolean.TRUE.equals(response.asMap().get("isAvailable")));
    }

    public void forgotPassword(String loginId, GigyaCallback<GigyaApiResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("loginID", loginId);
        send("accounts.resetPassword", params, callback);
    }

    private GigyaApiResponse call(String api, Map<String, ?> params) {
        GigyaService current = service;
        if (current == null) {
            return GigyaApiResponse.error(NO_SERVICE, "No sign-in service is reachable", api);
        }
        return current.call(api, new HashMap<>(params), () -> session);
    }

    private void loginWith(String api, Map<String, ?> params, GigyaLoginCallback<? super T> callback) {
        final GigyaApiResponse response = call(api, params);
        switch (response.getErrorCode()) {
            case 0:
                Map<String, Object> map = response.asMap();
                Object info = map.get("sessionInfo");
                if (info instanceof Map) {
                    Map<?, ?> sessionMap = (Map<?, ?>) info;
                    Object expires = sessionMap.get("expires_in");
                    session = new SessionInfo(String.valueOf(sessionMap.get("sessionSecret")),
                            String.valueOf(sessionMap.get("sessionToken")),
                            expires == null ? 0L : (long) Double.parseDouble(String.valueOf(expires)));
                }
                account = response.parseTo(accountScheme);
                callback.onSuccess(account);
                return;
            case 206001:
                callback.onPendingRegistration(response, () -> String.valueOf(response.asMap().get("regToken")));
                return;
            case 206002:
                callback.onPendingVerification(response, (String) response.asMap().get("email"));
                return;
            case 403100:
                callback.onPendingPasswordChange(response);
                return;
            case 403043:
                callback.onConflictingAccounts(response, () -> {
                    Object conflict = response.asMap().get("conflictingAccount");
                    return new Gson().fromJson(new Gson().toJson(conflict), ILinkAccountsResolver.ConflictingAccounts.class);
                });
                return;
            default:
                callback.onError(GigyaError.fromResponse(response));
        }
    }

    /** The SDK's dependency container: only the Config is asked for. */
    public static final class Container {
        /**
         * Holds only a Config, created once and shared by every instance, whereas the SDK's
         * container resolves many services.
         */
        private final Map<Class<?>, Object> items = new HashMap<>();

        Container() {
            items.put(Config.class, new Config());
        }

        @SuppressWarnings("unchecked")
        public <V> V get(Class<V> type) {
            return (V) items.get(type);
        }
    }
}
