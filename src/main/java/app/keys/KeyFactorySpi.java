/*
 * Converts between encoded key specs and key wrapper objects for the algorithm identifiers in
 * SUPPORTED_OIDS. engineGeneratePrivate and engineGeneratePublic parse encoded bytes into key-data
 * structures and pass them to decodePrivateKey or decodePublicKey, which fill a new
 * PrivateKeyWrapper or PublicKeyWrapper. engineGetKeySpec goes the other way, rebuilding a spec
 * from a wrapper's getEncoded. Parsing failures are rewrapped as InvalidKeySpecException and then
 * rethrown through sneakyThrow without a throws clause.
 */
package app.keys;

import app.decoders.PublicKeyDecoder;
import app.encoding.TlvItem;
import app.keyfactory.AbstractKeyFactorySpi;
import app.oids.AlgorithmIdentifiers;
import app.params.PrivateKeyParams;
import app.params.PublicKeyParams;
import app.privateinfo.PrivateKeyData;
import app.publicinfo.PublicKeyData;

import com.google.android.gms.internal.measurement.b4_2;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashSet;

import unnamed.Util;

public final class KeyFactorySpi extends AbstractKeyFactorySpi {
    /**
     * Filled with the three algorithm identifiers in the static block, before any constructor can
     * pass it to the superclass.
     */
    public static final HashSet SUPPORTED_OIDS;

    static {
        HashSet hashSet = new HashSet();
        SUPPORTED_OIDS = hashSet;
        hashSet.add(AlgorithmIdentifiers.PRIMARY_ALGORITHM);
        SUPPORTED_OIDS.add(AlgorithmIdentifiers.SECONDARY_ALGORITHM);
        SUPPORTED_OIDS.add(AlgorithmIdentifiers.TERTIARY_ALGORITHM);
    }

    public KeyFactorySpi() {
        super(SUPPORTED_OIDS);
    }

    /**
     * Decodes the key data and stores the result in a fresh wrapper. The cast throws
     * ClassCastException if the decoder returns anything other than PublicKeyParams.
     */
    @Override
    public final PublicKey decodePublicKey(PublicKeyData keyData) throws IOException {
        PublicKeyWrapper publicKeyWrapper = new PublicKeyWrapper();
        publicKeyWrapper.keyInfo = (PublicKeyParams) PublicKeyDecoder.decode(keyData);
        return publicKeyWrapper;
    }

    /**
     * The attributes of the key data become algorithmId, and the result of b4_2.f, cast to
     * PrivateKeyParams, becomes the key info. Wrappers rebuilt in readObject are filled the same
     * way.
     */
    @Override
    public final PrivateKey decodePrivateKey(PrivateKeyData keyData) {
        PrivateKeyWrapper privateKeyWrapper = new PrivateKeyWrapper();
        privateKeyWrapper.algorithmId = keyData.attributes;
        privateKeyWrapper.keyInfo = (PrivateKeyParams) b4_2.f(keyData);
        return privateKeyWrapper;
    }

    /**
     * Accepts only PKCS8EncodedKeySpec, whose bytes are TLV-parsed, read as PrivateKeyData and
     * then decoded. Any exception in that chain becomes an InvalidKeySpecException carrying
     * e.toString(). A null spec fails the instanceof test and then throws NullPointerException at
     * keySpec.getClass().
     */
    public final PrivateKey engineGeneratePrivate(KeySpec keySpec) {
        try {
            if (keySpec instanceof PKCS8EncodedKeySpec) {
                byte[] encoded = ((PKCS8EncodedKeySpec) keySpec).getEncoded();
                try {
                    return decodePrivateKey(PrivateKeyData.getInstance(TlvItem.parse(encoded)));
                } catch (Exception e) {
                    throw new InvalidKeySpecException(e.toString());
                }
            } else {
                throw new InvalidKeySpecException("Unsupported key specification: " + keySpec.getClass() + ".");
            }
        } catch (Throwable thrown) {
            // Every throwable passes through sneakyThrow, including the checked
            // InvalidKeySpecException, so the method needs no throws clause while callers still
            // receive the original exception object.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Follows the same flow as engineGeneratePrivate but for X509EncodedKeySpec, and the raw bytes
     * go straight to PublicKeyData.getInstance without TLV parsing. A null spec here is only
     * concatenated into the message, which prints "null".
     */
    public final PublicKey engineGeneratePublic(KeySpec keySpec) {
        try {
            if (keySpec instanceof X509EncodedKeySpec) {
                byte[] encoded = ((X509EncodedKeySpec) keySpec).getEncoded();
                try {
                    return decodePublicKey(PublicKeyData.getInstance(encoded));
                } catch (Exception e) {
                    throw new InvalidKeySpecException(e.toString());
                }
            } else {
                throw new InvalidKeySpecException("Unknown key specification: " + keySpec + ".");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A private wrapper yields a PKCS8EncodedKeySpec and a public wrapper an X509EncodedKeySpec,
     * built from getEncoded, when cls is that spec type or a subtype of it. For example, asking
     * for X509EncodedKeySpec on a private wrapper skips the inner return and reaches the final
     * throw.
     */
    public final KeySpec engineGetKeySpec(Key key, Class cls) throws InvalidKeySpecException {
        if (key instanceof PrivateKeyWrapper) {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new PKCS8EncodedKeySpec(((PrivateKeyWrapper) key).getEncoded());
            }
        } else if (!(key instanceof PublicKeyWrapper)) {
            // Rejects any other key class; a null key throws NullPointerException at getClass
            // instead.
            throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
        } else if (X509EncodedKeySpec.class.isAssignableFrom(cls)) {
            return new X509EncodedKeySpec(((PublicKeyWrapper) key).getEncoded());
        }
        // Reached when the wrapper type is known but the requested spec class does not match it.
        throw new InvalidKeySpecException(Util.concat("Unknown key specification: ", ".", cls));
    }

    /**
     * Returns the key unchanged only if it is already one of this factory's wrappers; keys of any
     * other class are rejected rather than converted.
     */
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        if (key instanceof PrivateKeyWrapper) {
            return key;
        }
        if (key instanceof PublicKeyWrapper) {
            return key;
        }
        throw new InvalidKeyException("Unsupported key type");
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is rethrown as is. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)" so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
