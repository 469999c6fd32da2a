/*
 * Exposes a MutableStateStream that callers can both read and update.
 */
package app.address;

import flows.MutableStateStream;

public interface StateHolder {
    MutableStateStream getStateHolder();
}
