/*
 * Gives access to a StateStream that callers read state values from.
 */
package app.address;

import flows.StateStream;

public interface StateSource {
    StateStream getStateFlow();
}
