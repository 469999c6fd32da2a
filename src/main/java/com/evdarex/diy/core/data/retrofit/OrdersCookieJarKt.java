/*
 * Holds the color samples path, the orders endpoint and the session cookie name as string
 * constants. Only the path starts with a slash.
 */
package com.evdarex.diy.core.data.retrofit;

public final class OrdersCookieJarKt {
    public static final String COLOR_SAMPLES_PATH = "/colorsamples";
    public static final String ORDERS_ENDPOINT = "orders";
    public static final String ORDER_SESSION_COOKIE_NAME = "sessionToken";
}
