package app.codec.hex;

import app.crypto.keys.HexTable;
import java.io.ByteArrayOutputStream;

import org.bouncycastle.util.encoders.DecoderException;
import org.bouncycastle.util.encoders.EncoderException;

/**
 * Convert binary data to and from Hex.
 */
public abstract class Hex
{
    public static final HexTable HEX_CODEC = new HexTable();

    /**
     * decode the Hex data from the passed in String.
     * 
     * @return a byte array representing the decoded data.
     */
    public static byte[] decodeHex(String data)
    {
        try
        {
            return HEX_CODEC.decode(data.length(), data);
        }
        catch (Exception e)
        {
            throw new DecoderException("exception decoding Hex string: " + e.getMessage(), e);
        }
    }

    /**
     * encode the first numBytes bytes of source as Hex.
     *
     * @return Hex encoded byte data.
     */
    public static byte[] encodeHex(int numBytes, byte[] source)
    {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        try
        {
            byte[] lineBuf = new byte[72];
            int i = 0;
            while (numBytes > 0)
            {
                int numBytesForThisLine = Math.min(36, numBytes);
                int lineIndex = 0;
                for (int j = i; j < i + numBytesForThisLine; ++j)
                {
                    int byteVal = ((int)source[j]) & 255;
                    lineBuf[lineIndex++] = HEX_CODEC.alphabet[byteVal >>> 4];
                    lineBuf[lineIndex++] = HEX_CODEC.alphabet[byteVal & 15];
                }
                bOut.write(lineBuf, 0, lineIndex);
                numBytes -= numBytesForThisLine;
                i += numBytesForThisLine;
            }
        }
        catch (Exception e)
        {
            throw new EncoderException("exception encoding Hex string: " + e.getMessage(), e);
        }
        
        return bOut.toByteArray();
    }
    
}
