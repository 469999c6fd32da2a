/*
 * Holds two byte array references in final fields; PrivateKeyParams uses it for its first two key
 * slices.
 */
package app.crypto.keys;

public final class BytePair {
    public final byte[] first;
    public final byte[] second;

    public BytePair(byte[] d, byte[] s) {
        this.first = d;
        this.second = s;
    }
}
