/*
 * Holds error constants: status 400 paired with the MAX_ORDER_COUNT message id, and 500 and 599 as
 * the two ends of the HTTP server-error status range.
 */
package com.evdarex.diy.core.data.retrofit;

public final class ServiceCallErrorKt {
    public static final int MAX_ORDERS_ERROR_CODE = 400;
    public static final String MAX_ORDERS_MESSAGE_ID = "MAX_ORDER_COUNT";
    public static final int SERVER_500_ERROR_RANGE_END = 599;
    public static final int SERVER_500_ERROR_RANGE_START = 500;
}
