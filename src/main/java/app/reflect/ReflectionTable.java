package app.reflect;

public class ReflectionTable {
    private static final Object[] encodedStrings;
    private static final String[] names;

    /**
     * Decodes the table entry selected by the mixed value, caches the decoded text
     * in the names array and returns its index.
     */
    private static int resolveString(long encoded, long key) {
        // Copies the low 16 bits of the key into the top 16 bits as well, so the key also affects
        // the index field. For example, key 1 gives 0x0001000000000001.
        long mixed = encoded ^ (key << 48 | key);
        // Uses the top 18 bits as the slot, giving 0 to 262143. This must fall inside both arrays,
        // or the access throws ArrayIndexOutOfBoundsException.
        int index = (int) (mixed >>> 46);
        // Returns on a cache hit so each entry is decoded at most once per stored result. Two
        // threads may still both decode the same slot, but they write equal text.
        if (names[index] != null) {
            return index;
        }
        Object entry = encodedStrings[index];
        // A slot that is not a String is returned as it is. Its names entry stays null, so every
        // later call reaches this check again.
        if (!(entry instanceof String)) {
            return index;
        }
        int count = 0;
        int shift;
        // Uses bits 42 to 47 (0 to 63) to pick a base value. Only 63 reaches the default, which
        // gives 0.
        switch ((int) (mixed >>> 42 & 0x3fL)) {
            case 0:
                shift = 56;
                break;
            case 1:
                shift = 46;
                break;
            case 2:
                shift = 23;
                break;
            case 3:
                shift = 49;
                break;
            case 4:
                shift = 19;
                break;
            case 5:
                shift = 42;
                break;
            case 6:
                shift = 63;
                break;
            case 7:
                shift = 44;
                break;
            case 8:
                shift = 15;
                break;
            case 9:
                shift = 57;
                break;
            case 10:
                shift = 53;
                break;
            case 11:
                shift = 31;
                break;
            case 12:
                shift = 16;
                break;
            case 13:
                shift = 26;
                break;
            case 14:
                shift = 7;
                break;
            case 15:
                shift = 29;
                break;
            case 16:
                shift = 17;
                break;
            case 17:
                shift = 3;
                break;
            case 18:
                shift = 45;
                break;
            case 19:
                shift = 51;
                break;
            case 20:
                shift = 60;
                break;
            case 21:
                shift = 50;
                break;
            case 22:
                shift = 21;
                break;
            case 23:
                shift = 28;
                break;
            case 24:
                shift = 10;
                break;
            case 25:
                shift = 1;
                break;
            case 26:
                shift = 11;
                break;
            case 27:
                shift = 59;
                break;
            case 28:
                shift = 27;
                break;
            case 29:
                shift = 6;
                break;
            case 30:
                shift = 9;
                break;
            case 31:
                shift = 36;
                break;
            case 32:
                shift = 39;
                break;
            case 33:
                shift = 41;
                break;
            case 34:
                shift = 12;
                break;
            case 35:
                shift = 47;
                break;
            case 36:
                shift = 35;
                break;
            case 37:
                shift = 62;
                break;
            case 38:
                shift = 32;
                break;
            case 39:
                shift = 18;
                break;
            case 40:
                shift = 25;
                break;
            case 41:
                shift = 34;
                break;
            case 42:
                shift = 40;
                break;
            case 43:
                shift = 30;
                break;
            case 44:
                shift = 61;
                break;
            case 45:
                shift = 52;
                break;
            case 46:
                shift = 22;
                break;
            case 47:
                shift = 24;
                break;
            case 48:
                shift = 48;
                break;
            case 49:
                shift = 5;
                break;
            case 50:
                shift = 54;
                break;
            case 51:
                shift = 55;
                break;
            case 52:
                shift = 37;
                break;
            case 53:
                shift = 43;
                break;
            case 54:
                shift = 20;
                break;
            case 55:
                shift = 58;
                break;
            case 56:
                shift = 13;
                break;
            case 57:
                shift = 8;
                break;
            case 58:
                shift = 4;
                break;
            case 59:
                shift = 38;
                break;
            case 60:
                shift = 2;
                break;
            case 61:
                shift = 33;
                break;
            case 62:
                shift = 14;
                break;
            default:
                shift = 0;
                break;
        }
        int shiftBase = shift;
        int[] offsets = new int[6];
        for (int j = 0; j < 6; j++) {
            // Splits the low 42 bits into six 7-bit groups, with j = 0 taking bits 35 to 41. Each
            // group minus the base is taken mod 128, so every offset is 0 to 127. For example,
            // group 5 with base 19 gives -14 + 128 = 114.
            int offset = (int) (mixed >>> 7 * (5 - j) & 0x7fL) - shiftBase;
            if (offset < 0) {
                offset += 128;
            }
            offsets[j] = offset;
        }
        char[] chars = ((String) entry).toCharArray();
        for (int k = 0; k < chars.length; k++) {
            // The six offsets repeat every six characters.
            int offset = offsets[k % offsets.length];
            // A zero offset ends decoding, and the remaining characters keep their stored values.
            // If offsets[0] is 0, the whole text is cached unchanged.
            if (offset == 0) {
                break;
            }
            // XOR with an offset below 128 only changes the low 7 bits of each char.
            chars[k] = (char) (chars[k] ^ offset);
        }
        names[index] = new String(chars);
        return index;
    }

}
