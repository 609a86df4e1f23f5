/*
 * Builds a Date for the start of a given day in a time zone whose identifier is decrypted once, in
 * the static initializer. The initializer first gets seed from SortedKeyNode, then derives a DES
 * key from it and decrypts the zone identifier into timeZoneId. createDate takes year, month and
 * day, builds a US-locale Calendar for that zone, and passes the work to createDateWith.
 */
package com.intellij.strings;

import com.intellij.ide.codec.SortedKeyNode;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DateUtils
{
    private static final long seed;
    private static final String timeZoneId;

    public static Date createDate(final int year, final int keyHigh, final short keyMiddle, final int month, final int dayOfMonth, final int keyLow) {
        // the key built from the extra arguments is not used further
        final long key = ((long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48) ^ DateUtils.seed;
        return createDateWith(year, month, dayOfMonth, Calendar.getInstance(TimeZone.getTimeZone(DateUtils.timeZoneId), Locale.US));
    }
    
    public static Date createDateWith(final int year, final int month, final int dayOfMonth, final Calendar calendar) {
        // clear() resets every field, including the time of day, so the result falls at
        // 00:00:00.000 in the calendar's zone rather than keeping the current time.
        calendar.clear();
        // Month is zero-based as in Calendar: (month 0, day 15) means January 15.
        calendar.set(year, month, dayOfMonth);
        return calendar.getTime();
    }
    
    /**
     * Decodes one-, two- and three-byte UTF-8 sequences. For example, bytes 0xC3 0xA9 give ((0x03
     * << 6) | 0x29) = 0xE9. A lead byte of 224 or more with fewer than two bytes after it is
     * dropped. count can end below length, so only the filled prefix of chars is used.
     */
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
    
    static {
        // seed must be assigned before tableKey is derived from it below.
        seed = SortedKeyNode.bind(8697853147226391725L, 2130576581854474409L, null).nextKey(74688468433241L);
        try {
            final long tableKey = DateUtils.seed ^ 0x218def588197L;
            final Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            final byte[] keyBytes = new byte[8];
            // Key bytes are taken big-endian, most significant first: 0x0102030405060708 gives
            // bytes 01, 02, …, 08.
            keyBytes[0] = (byte)(tableKey >>> 56);
            for (int k = 1; k < 8; ++k) {
                keyBytes[k] = (byte)(tableKey << 8 * k >>> 56);
            }
            final SecretKey secret = keyFactory.generateSecret(new DESKeySpec(keyBytes));
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, secret, new IvParameterSpec(new byte[8]));
            timeZoneId = decodeUtf8(cipher.doFinal("".getBytes("ISO-8859-1"))).intern();
        } catch (Throwable throwable) {
            // Any failure, checked or not, leaves the initializer as the original throwable.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception be thrown without a throws clause. The
     * RuntimeException return type lets callers write "throw sneakyThrow(e)", but the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
