/*
 * A checked exception with no fields; its message is always null.
 */
package com.evdarex.diy.service.authentication.domain;

public final class AccountDoesNotExist extends Exception {
}
