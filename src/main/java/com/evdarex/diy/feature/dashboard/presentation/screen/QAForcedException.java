/*
 * Checked exception with no message or cause, identified only by its type.
 */
package com.evdarex.diy.feature.dashboard.presentation.screen;

public final class QAForcedException extends Exception {
}
