/*
 * Supplies a long value on demand through get().
 */
package text.selection;

public interface ValueProvider {
    long get();
}
