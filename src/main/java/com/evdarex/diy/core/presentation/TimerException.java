/*
 * Checked exception that carries no message or cause, only its type.
 */
package com.evdarex.diy.core.presentation;

public final class TimerException extends Exception {
}
