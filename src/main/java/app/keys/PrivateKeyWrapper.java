/*
 * Holds a decoded private key as PrivateKeyParams together with the attribute set from its PKCS#8
 * data. getEncoded re-encodes both fields through i4_2.j. Both fields are transient: writeObject
 * stores the encoded bytes and readObject reparses them. Equality and hashing use only the key
 * data bytes.
 */
package app.keys;

import app.common.ByteArrays;
import app.common.StringUtils;
import app.encoding.TlvSet;
import app.params.KeyParameters;
import app.params.PrivateKeyParams;
import app.privateinfo.PrivateKeyData;

import com.google.android.gms.internal.measurement.b4_2;
import com.google.android.gms.internal.measurement.i4_2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class PrivateKeyWrapper implements PrivateKey, Key {
    private static final long serialVersionUID = 1;
    public transient TlvSet algorithmId;
    public transient PrivateKeyParams keyInfo;

    /**
     * Rebuilds both transient fields from the byte array that writeObject stores after the default
     * fields, filling them the same way KeyFactorySpi.decodePrivateKey does.
     */
    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        PrivateKeyData privateKeyData = PrivateKeyData.getInstance((byte[]) objectInputStream.readObject());
        this.algorithmId = privateKeyData.attributes;
        this.keyInfo = (PrivateKeyParams) b4_2.f(privateKeyData);
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(getEncoded());
    }

    /**
     * Compares only the key data bytes. Two wrappers with equal key data but different attributes
     * or parameters therefore count as equal.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PrivateKeyWrapper)) {
            return false;
        }
        PrivateKeyWrapper privateKeyWrapper = (PrivateKeyWrapper) obj;
        return Arrays.equals(ByteArrays.copy(this.keyInfo.keyData), ByteArrays.copy(privateKeyWrapper.keyInfo.keyData));
    }

    public final String getAlgorithm() {
        return StringUtils.normalize(((KeyParameters) this.keyInfo.parameters).name);
    }

    public final byte[] getEncoded() {
        try {
            // Returns null instead of throwing when encoding fails with IOException, so callers
            // such as writeObject and engineGetKeySpec receive null.
            return i4_2.j(this.keyInfo, this.algorithmId).getEncoded();
        } catch (IOException unused) {
            return null;
        }
    }

    public final String getFormat() {
        return "PKCS#8";
    }

    /**
     * Hashes the same key data bytes that equals compares, so equal wrappers get equal hash codes.
     */
    public final int hashCode() {
        return ByteArrays.hash(ByteArrays.copy(this.keyInfo.keyData));
    }
}
