/*
 * Lookup table for hex text: alphabet maps a digit value to its character byte, and decodeTable,
 * indexed by character codes below 128, maps back, with -1 marking characters that are not digits.
 * decode turns pairs of characters into bytes through decodeTable. The second constructor lets the
 * key classes keep any two arrays in these fields.
 */
package app.crypto.keys;

import java.io.IOException;

public final class HexTable {

    public final byte[] alphabet;
    public final byte[] decodeTable;

    public HexTable()
    {
        this.alphabet = new byte[]{};

        this.decodeTable = new byte[128];
        for (int i = 0; i < decodeTable.length; ++i)
        {
            // -1 marks a non-digit; decode relies on it to make the combined value negative.
            decodeTable[i] = (byte)-1;
        }
        for (int i = 0; i < alphabet.length; i++)
        {
            decodeTable[alphabet[i]] = (byte)i;
        }

        // Runs after the alphabet loop, so each upper-case letter copies the value just stored for
        // its lower-case form.
        decodeTable['A'] = decodeTable['a'];
        decodeTable['B'] = decodeTable['b'];
        decodeTable['C'] = decodeTable['c'];
        decodeTable['D'] = decodeTable['d'];
        decodeTable['E'] = decodeTable['e'];
        decodeTable['F'] = decodeTable['f'];
    }

    /**
     * decode the first len characters of the given Hex string.
     *
     * @return the decoded bytes.
     */
    public byte[] decode(int len, String data)
        throws IOException
    {
        // Only the first len characters are read, and len must lie between 0 and data.length().
        if (len < 0 || data.length() - len < 0)
        {
            throw new IndexOutOfBoundsException("invalid offset and/or length specified");
        }
        if ((len & 1) != 0)
        {
            throw new IOException("a hexadecimal encoding must have an even number of characters");
        }
        int hi, lo;
        int index = 0;
        final int outLen = len >>> 1;
        final byte[] out = new byte[outLen];
        
        for (int curr = 0; curr < outLen; curr++)
        {
            // A character at or above 128 falls outside the table and throws
            // ArrayIndexOutOfBoundsException.
            hi = decodeTable[data.charAt(index++)];
            lo = decodeTable[data.charAt(index++)];
            // If either half is -1 the result is negative; for example, hi 3 and lo -1 give -1,
            // while halves 10 and 15 give 175, stored as byte -81.
            int value = (hi << 4) | lo;
            if (value < 0)
            {
                throw new IOException("invalid characters encountered in Hex string");
            }
            out[curr] = (byte)value;
        }
        
        return out;
    }

    // Wraps two existing arrays as they are.
    public HexTable(byte[] alphabet, byte[] decodeTable)
    {
        this.alphabet = alphabet;
        this.decodeTable = decodeTable;
    }
    
}
