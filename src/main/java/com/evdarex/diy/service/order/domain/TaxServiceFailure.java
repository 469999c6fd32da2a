/*
 * Checked exception with no fields or message of its own.
 */
package com.evdarex.diy.service.order.domain;

public final class TaxServiceFailure extends Exception {
}
