/*
 * Form event with no state: equals holds for any two FinishEvent instances, hashCode is a fixed
 * constant, and toString always reports cancel=false.
 */
package app.form;

public final class FinishEvent extends FormEvent {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FinishEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "Finish(cancel=false)";
    }
}
