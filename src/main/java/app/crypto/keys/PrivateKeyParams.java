/*
 * Checks a private key encoding against the field size of the given parameters and slices it,
 * keeping the first two slices in secretPair and the last two in publicPair.
 */
package app.crypto.keys;

import arrays.ByteArrayUtil;
import keyparams.KeyParameterBase;

/**
 * Private key parameters read from an encoding of four equal-sized parts.
 */
public final class PrivateKeyParams extends KeyParameterBase {

    public final BytePair secretPair;
    public final HexTable publicPair;

    public PrivateKeyParams(KeyParams params, byte[] keyEncoding)
    {
        // Passes true here, where PublicKeyParams passes false.
        super(true, params);

        int fs = params.params.getFieldSize();

        // With a field size of 32, the encoding must be exactly 128 bytes, sliced at offsets 0,
        // 32, 64 and 96.
        if(keyEncoding.length != 4*fs) {
            throw new IllegalArgumentException("private key encoding does not match parameters");
        }

        secretPair = new BytePair(ByteArrayUtil.copyOfRange(keyEncoding, 0, fs), ByteArrayUtil.copyOfRange(keyEncoding, fs, 2*fs));
        publicPair = new HexTable(ByteArrayUtil.copyOfRange(keyEncoding, 2*fs, 3*fs), ByteArrayUtil.copyOfRange(keyEncoding, 3*fs, 4*fs));
    }
}
