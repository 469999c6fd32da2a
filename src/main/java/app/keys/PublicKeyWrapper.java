/*
 * Holds a decoded public key as PublicKeyParams and reports it in X.509 form, re-encoding it
 * through d5_2.g. The single field is transient: writeObject stores the encoded bytes and
 * readObject decodes them back with PublicKeyDecoder. Equality and hashing use only the key data
 * bytes.
 */
package app.keys;

import app.common.ByteArrays;
import app.common.StringUtils;
import app.decoders.PublicKeyDecoder;
import app.params.KeyParameters;
import app.params.PublicKeyParams;
import app.publicinfo.PublicKeyData;

import com.google.android.gms.internal.measurement.d5_2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class PublicKeyWrapper implements PublicKey, Key {
    private static final long serialVersionUID = 1;
    public transient PublicKeyParams keyInfo;

    /**
     * Restores keyInfo from the byte array that writeObject stores after the default fields, going
     * through the same decoder KeyFactorySpi.decodePublicKey uses.
     */
    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        this.keyInfo = (PublicKeyParams) PublicKeyDecoder.decode(PublicKeyData.getInstance((byte[]) objectInputStream.readObject()));
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(getEncoded());
    }

    /**
     * Compares only the key data bytes, ignoring the parameters from which getAlgorithm reads its
     * name.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PublicKeyWrapper)) {
            return false;
        }
        PublicKeyWrapper publicKeyWrapper = (PublicKeyWrapper) obj;
        return Arrays.equals(ByteArrays.copy(this.keyInfo.keyData), ByteArrays.copy(publicKeyWrapper.keyInfo.keyData));
    }

    public final String getAlgorithm() {
        return StringUtils.normalize(((KeyParameters) this.keyInfo.parameters).name);
    }

    /**
     * An IOException during encoding yields null rather than an exception, which then reaches
     * writeObject or engineGetKeySpec as is.
     */
    public final byte[] getEncoded() {
        try {
            return d5_2.g(this.keyInfo).getEncoded();
        } catch (IOException unused) {
            return null;
        }
    }

    public final String getFormat() {
        return "X.509";
    }

    /**
     * Hashes the same key data bytes that equals compares, keeping hashCode consistent with
     * equals.
     */
    public final int hashCode() {
        return ByteArrays.hash(ByteArrays.copy(this.keyInfo.keyData));
    }
}
