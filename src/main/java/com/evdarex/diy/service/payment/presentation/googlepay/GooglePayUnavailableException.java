/*
 * Stateless checked exception; only its type tells callers what failed.
 */
package com.evdarex.diy.service.payment.presentation.googlepay;

public final class GooglePayUnavailableException extends Exception {
}
