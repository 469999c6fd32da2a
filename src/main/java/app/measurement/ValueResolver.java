/*
 * Maps a string and its previous value to a resolved string.
 */
package app.measurement;

public interface ValueResolver {
    String resolve(String data, String prevData);
}
