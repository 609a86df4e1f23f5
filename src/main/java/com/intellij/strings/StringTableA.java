/*
 * Returns decrypted messages by index. lookupMessage XORs the caller's key with seed and a
 * per-case constant. decryptString turns that long into both a table slot and a DES key. The
 * static initializer fills strings with entries decrypted under a key derived from seed.
 * decryptString decrypts the chosen entry again under its per-call key and memoizes the result in
 * cache. seed, cipherCache, strings and cache are all set in the static block before any lookup
 * can run, and each thread keeps its own cipher objects in cipherCache.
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

public class StringTableA {
    
    private static final long seed;
    private static final Map cipherCache;
    private static final String[] strings;
    private static final String[] cache;
    
    /**
     * Indexes 1 and 4 through 11 have cases. Any other index, including 0, 2 and 3, throws
     * IllegalArgumentException with a decrypted prefix followed by the index. If the key doesn't
     * match what a case expects, the slot can fall outside strings, or decryption can fail.
     */
    public static String lookupMessage(final long key, final int index) {
        final long mixedKey = StringTableA.seed ^ key;
        switch (index) {
            default: {
                throw new IllegalArgumentException(decryptString(9962, (0x55b6605184ec01c1L ^ mixedKey)) + index);
            }
            case 1: {
                return decryptString(13693, (0x35c22082a1d0125fL ^ mixedKey));
            }
            case 4: {
                return decryptString(18638, (0x28ce95bf0ae46fedL ^ mixedKey));
            }
            case 5: {
                return decryptString(6664, (0x1d1cbf8f32343d28L ^ mixedKey));
            }
            case 6: {
                return decryptString(26426, (0x3cbf08fa4c31401bL ^ mixedKey));
            }
            case 7: {
                return decryptString(12071, (0x7e169fb9b5fc8801L ^ mixedKey));
            }
            case 8: {
                return decryptString(19838, (0x1f96f412be41ea59L ^ mixedKey));
            }
            case 9: {
                return decryptString(9397, (0x16526a6f521f8391L ^ mixedKey));
            }
            case 10: {
                return decryptString(22882, (0x21ed874e039dfe47L ^ mixedKey));
            }
            case 11: {
                return decryptString(18985, (0x7460fdebbd1eed03L ^ mixedKey));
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
            // The slot is id XOR the key's low 15 bits XOR 0x4C83, and it must land in 0..9. For
            // example, id 9962 (0x26EA) XOR 0x4C83 is 0x6A69, so for slot 3 the key's low 15 bits
            // must be 0x6A6A.
            final int slot = id ^ (int)(key & 0x7FFFL) ^ 0x4C83;
            // Each slot is decrypted only on its first lookup. Later calls return the cached
            // string, whatever the key's other bits are.
            if (StringTableA.cache[slot] == null) {
                Object[] ciphers;
                try {
                    // cipher objects are kept per thread
                    final Long threadId = Thread.currentThread().getId();
                    ciphers = (Object[]) StringTableA.cipherCache.get(threadId);
                    if (ciphers == null) {
                        // Each thread gets one triple of cipher, key factory and eight-byte IV.
                        // decryptString reads it by position: 0, 1, 2.
                        ciphers = new Object[] { Cipher.getInstance("DES/CBC/PKCS5Padding"), SecretKeyFactory.getInstance("DES"), new IvParameterSpec(new byte[8]) };
                        StringTableA.cipherCache.put(threadId, ciphers);
                    }
                }
                catch (Exception ex) {
                    // Failure to obtain the DES provider is wrapped with an empty message.
                    throw new RuntimeException("", ex);
                }
                final byte[] keyBytes = new byte[8];
                // The whole 64-bit key becomes eight big-endian bytes for DESKeySpec. DES ignores
                // the low bit of each byte.
                keyBytes[0] = (byte)(key >>> 56);
                for (int i = 1; i < 8; ++i) {
                    keyBytes[i] = (byte)(key << 8 * i >>> 56);
                }
                final SecretKey secret = ((SecretKeyFactory)ciphers[1]).generateSecret(new DESKeySpec(keyBytes));
                ((Cipher)ciphers[0]).init(2, secret, (IvParameterSpec)ciphers[2]);
                // ISO-8859-1 maps each char 0–255 to exactly one byte, so the stored string
                // carries the raw ciphertext bytes.
                final byte[] bytes = StringTableA.strings[slot].getBytes("ISO-8859-1");
                // The per-thread cipher is re-initialised with this call's key before doFinal, so
                // a cipher left from an earlier slot's key is never reused as is.
                StringTableA.cache[slot] = decodeUtf8(((Cipher)ciphers[0]).doFinal(bytes));
            }
            return StringTableA.cache[slot];
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    
    static {
        // seed must be set before tableKey is derived from it.
        seed = SortedKeyNode.bind(3332014308284980449L, -47952652981266781L, null).nextKey(235035762676737L);
        // Thread ids are boxed Longs used as map keys.
        cipherCache = new HashMap(13);
        try {
            final long tableKey = StringTableA.seed ^ 0x6a87f7bd9674L;
            final Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            final byte[] keyBytes = new byte[8];
            keyBytes[0] = (byte)(tableKey >>> 56);
            for (int k = 1; k < 8; ++k) {
                keyBytes[k] = (byte)(tableKey << 8 * k >>> 56);
            }
            final SecretKey secret = keyFactory.generateSecret(new DESKeySpec(keyBytes));
            cipher.init(2, secret, new IvParameterSpec(new byte[8]));
            // Holds ten entries, taken from both encoded blocks in order.
            final String[] decoded = new String[10];
            int count = 0;
            final String encoded = "";
            int length = encoded.length();
            // The first chunk is 16 chars long. The loop starts pos at -1 so that ++pos yields 0
            // and substring(0, 16) is read. pos then becomes 16. If that is still inside the
            // block, the char at 16 gives the next length, and the next chunk starts at 17.
            char chunkLength = '\u0010';
            int pos = -1;
            // every chunk after the first is preceded by its length
            while (true) {
                ++pos;
                final String value = decodeUtf8(cipher.doFinal(encoded.substring(pos, pos + chunkLength).getBytes("ISO-8859-1"))).intern();
                decoded[count++] = value;
                // The loop stops once pos reaches or passes the block's length.
                if ((pos += chunkLength) >= length) {
                    break;
                }
                chunkLength = encoded.charAt(pos);
            }
            // The second block uses the same layout and appends after the first block's entries,
            // continuing count.
            final String encoded2 = "";
            length = encoded2.length();
            chunkLength = '\u0010';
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
            // cache matches strings in length so that a slot indexes both arrays.
            cache = new String[decoded.length];
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any throwable unchanged through an unchecked generic cast. The return type exists
     * only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
