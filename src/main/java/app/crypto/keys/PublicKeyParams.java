/*
 * Checks a public key encoding against the parameter field size and keeps its two halves in
 * publicPoint.
 */
package app.crypto.keys;

import arrays.ByteArrayUtil;
import keyparams.KeyParameterBase;

/**
 * Public key parameters read from an encoding of two equal-sized parts.
 */
public final class PublicKeyParams extends KeyParameterBase {

    public final HexTable publicPoint;

    public PublicKeyParams(KeyParams params, byte[] encoding)
    {
        super(false, params);

        int fs = params.params.getFieldSize();

        // With a field size of 32, the encoding must be exactly 64 bytes, split at offset 32.
        if(2*fs != encoding.length) {
            throw new IllegalArgumentException("public key encoding does not match parameters");

        }

        publicPoint = new HexTable(ByteArrayUtil.copyOfRange(encoding, 0, fs), ByteArrayUtil.copyOfRange(encoding, fs, 2*fs));
    }

}
