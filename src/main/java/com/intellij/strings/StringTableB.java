/*
 * Returns decrypted messages for indexes 0 through 7. lookupMessage mixes the caller's key with
 * seed and a per-case constant, and decryptString derives a slot and a DES key from the result.
 * The static initializer decrypts two encoded blocks into strings under a key built from seed and
 * sizes cache to match. Each lookup decrypts its entry a second time, memoizes it by slot, and
 * reuses a cipher triple kept per thread in cipherCache. Unlike StringTableA, lookupMessage takes
 * the index first and the key second.
 */
package com.intellij.strings;

import com.intellij.ide.codec.SortedKeyNode;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class StringTableB {
    
    private static final long seed;
    private static final Map cipherCache;
    private static final String[] strings;
    private static final String[] cache;
    
    public static String lookupMessage(final int index, final long key) {
        final long mixedKey = StringTableB.seed ^ key;
        // The order of case labels has no effect. Indexes 0 through 7 return messages, and any
        // other index reaches default.
        switch (index) {
            case 0: {
                return decryptString(16258, (0x2ccac8c15c24738fL ^ mixedKey));
            }
            case 2: {
                return decryptString(13623, (0x1e7da9c61940793eL ^ mixedKey));
            }
            case 3: {
                return decryptString(18214, (0x593ec90bfdd0b2aL ^ mixedKey));
            }
            case 4: {
                return decryptString(16986, (0x3f4b69639cf28e52L ^ mixedKey));
            }
            case 5: {
                return decryptString(3820, (0x1c8ceaa92fc9c2e3L ^ mixedKey));
            }
            case 6: {
                return decryptString(14906, (0x3c009e6642cf631L ^ mixedKey));
            }
            case 7: {
                return decryptString(16267, (0x3a4927ed7195f381L ^ mixedKey));
            }
            default: {
                // The exception message is a decrypted prefix followed by the rejected index.
                throw new IllegalArgumentException(decryptString(4218, (0x1ad3a649d3915c7fL ^ mixedKey)) + index);
            }
            case 1: {
                return decryptString(24771, (0x6ee1f4847d8baccdL ^ mixedKey));
            }
        }
    }
    
    private static String decodeUtf8(final byte[] bytes) {
        final int length = bytes.length;
        int count = 0;
        final char[] chars = new char[length];
        for (int i = 0; i < length; ++i) {
            final int lead = 0xFF & bytes[i];
            if (lead < 192) {
                chars[count++] = (char) lead;
            }
            else if (lead < 224) {
                chars[count++] = (char)(((lead & 0x1F) << 6) | (char)(bytes[++i] & 0x3F));
            }
            else if (i < length - 2) {
                chars[count++] = (char)(((lead & 0xF) << 12) | (char)((bytes[++i] & 0x3F) << 6) | (char)(bytes[++i] & 0x3F));
            }
        }
        return new String(chars, 0, count);
    }
    
    private static String decryptString(final int id, final long key) {
        try {
            // The slot is id XOR the key's low 15 bits XOR 0x4785, and it must fall in 0..8. For
            // example, id 16258 (0x3F82) XOR 0x4785 is 0x7807, so slot 0 needs low bits 0x7807.
            final int slot = id ^ (int)(key & 0x7FFFL) ^ 0x4785;
            // The cache is indexed only by slot, so the first successful lookup fixes the string
            // returned for that slot.
            if (StringTableB.cache[slot] == null) {
                Object[] ciphers;
                try {
                    // cipher objects are kept per thread
                    final Long threadId = Thread.currentThread().getId();
                    ciphers = (Object[]) StringTableB.cipherCache.get(threadId);
                    if (ciphers == null) {
                        // Cipher, key factory and IV are created once per thread and then reused.
                        ciphers = new Object[] { Cipher.getInstance("DES/CBC/PKCS5Padding"), SecretKeyFactory.getInstance("DES"), new IvParameterSpec(new byte[8]) };
                        StringTableB.cipherCache.put(threadId, ciphers);
                    }
                }
                catch (Exception ex) {
                    throw new RuntimeException("", ex);
                }
                final byte[] keyBytes = new byte[8];
                // Builds the eight key bytes big-endian from all 64 bits of key. DES discards each
                // byte's lowest bit as parity.
                keyBytes[0] = (byte)(key >>> 56);
                for (int i = 1; i < 8; ++i) {
                    keyBytes[i] = (byte)(key << 8 * i >>> 56);
                }
                final SecretKey secret = ((SecretKeyFactory)ciphers[1]).generateSecret(new DESKeySpec(keyBytes));
                ((Cipher)ciphers[0]).init(2, secret, (IvParameterSpec)ciphers[2]);
                // ISO-8859-1 turns each char back into the single byte it encodes.
                final byte[] bytes = StringTableB.strings[slot].getBytes("ISO-8859-1");
                // A padding or key mismatch makes doFinal throw, and that throwable is rethrown
                // below.
                StringTableB.cache[slot] = decodeUtf8(((Cipher)ciphers[0]).doFinal(bytes));
            }
            return StringTableB.cache[slot];
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    
    static {
        // seed must be assigned before the table key below is derived from it.
        seed = SortedKeyNode.bind(-2615499603293239134L, 6495452085524424484L, null).nextKey(92274193933271L);
        cipherCache = new HashMap(13);
        try {
            final long tableKey = StringTableB.seed ^ 0xb0fff1c10f7L;
            final Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            final byte[] keyBytes = new byte[8];
            keyBytes[0] = (byte)(tableKey >>> 56);
            for (int k = 1; k < 8; ++k) {
                keyBytes[k] = (byte)(tableKey << 8 * k >>> 56);
            }
            final SecretKey secret = keyFactory.generateSecret(new DESKeySpec(keyBytes));
            cipher.init(2, secret, new IvParameterSpec(new byte[8]));
            // Holds nine entries from the two blocks combined, so together they must yield no more
            // than nine chunks.
            final String[] decoded = new String[9];
            int count = 0;
            final String encoded = "";
            int length = encoded.length();
            // The first chunk here is 32 chars (' ' is 0x20). Each later chunk's length is read
            // from the char just before it.
            char chunkLength = ' ';
            int pos = -1;
            // every chunk after the first is preceded by its length
            while (true) {
                ++pos;
                final String value = decodeUtf8(cipher.doFinal(encoded.substring(pos, pos + chunkLength).getBytes("ISO-8859-1"))).intern();
                decoded[count++] = value;
                // After each chunk, pos points at the next length char, or at or beyond the end,
                // which stops the loop.
                if ((pos += chunkLength) >= length) {
                    break;
                }
                chunkLength = encoded.charAt(pos);
            }
            // The second block's chunks continue filling decoded from where the first block
            // stopped.
            final String encoded2 = "";
            length = encoded2.length();
            chunkLength = ' ';
            pos = -1;
            while (true) {
                ++pos;
                final String value = decodeUtf8(cipher.doFinal(encoded2.substring(pos, pos + chunkLength).getBytes("ISO-8859-1"))).intern();
                decoded[count++] = value;
                if ((pos += chunkLength) >= length) {
                    break;
                }
                chunkLength = encoded2.charAt(pos);
            }
            strings = decoded;
            // cache has the same length as strings, so every valid slot indexes both.
            cache = new String[decoded.length];
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Lets a checked throwable escape from the initializer and decryptString without a throws
     * clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
