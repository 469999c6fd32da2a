/*
 * Holds one state created with LoginStateReset.INSTANCE as its initial value.
 */
package app.colors;

public final class StateHolder {
    public final c2.j1_2 state = c2.x_2.w(LoginStateReset.INSTANCE);
}
