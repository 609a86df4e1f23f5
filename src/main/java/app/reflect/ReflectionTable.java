/*
 * Turns numeric handles into text, classes, fields and methods through static slot tables.
 * decryptString rebuilds strings from the encoded array with two 8-bit XOR keys that change after
 * each char, and caches them in decoded. populate uses it to fill encodedStrings, and puts
 * primitive Class objects straight into five slots with their names in names. resolveString
 * decodes a slot's stored text into names. loadClass, resolveField and resolveMethod parse that
 * text as base-36 ids separated by '\b', load classes by name, search class hierarchies and
 * overwrite the slot with the Class, Field or Method they find. The lookups need populate to have
 * filled the slot first: an empty slot holds no String, so they return null for it.
 */
package app.reflect;

import com.intellij.ide.codec.SortedKeyNode;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Holds two parallel static tables indexed by the same slot number. A slot is either a decoded
 * value in encodedStrings, or a primitive Class in encodedStrings with its name in names at the
 * same index.
 *
 * Resolves class, field and method descriptors by slot and caches each result in place, so every
 * slot is parsed and looked up at most once.
 */
public class ReflectionTable {
    /**
     * Typed Object[] because it mixes the results of decryptString with Class objects; readers
     * must check the element type before casting. populate writes slots 0 through 598, so the
     * array must have at least 599 elements or the last writes throw
     * ArrayIndexOutOfBoundsException.
     */
    // Per slot: the encoded descriptor string until it is resolved, then the resolved Class, Field or Method.
    private static final Object[] encodedStrings = new Object[599];
    /**
     * populate writes only slots 3, 7, 8, 12 and 154, the slots where encodedStrings holds a
     * primitive Class. Every other slot of this array is left as it was.
     */
    // Per slot: the descriptor, made of base-36 class ids and a member name separated by '\b'.
    private static final String[] names = new String[599];

    /**
     * Decodes the table entry selected by the mixed value, caches the decoded text
     * in the names array and returns its index.
     */
    private static int resolveString(long encoded, long key) {
        // Spreads the key over the top and bottom of the value before the XOR. key << 48 moves its
        // low 16 bits into bits 48 to 63, because higher bits shift out, and OR with key itself
        // covers the low bits. With key 1 the mask is (1 << 48) | 1, so only bits 48 and 0 of
        // encoded flip. With key 0, which resolveField and resolveMethod pass through loadClass,
        // mixed equals encoded unchanged.
        long mixed = encoded ^ (key << 48 | key);
        // Shifting right by 46 keeps the top 18 bits of mixed as the slot, which must fall inside
        // the 599-slot tables. The lower 46 bits carry the decoding parameters read below.
        // Example: a mixed value of 5L << 46 gives slot 5.
        int index = (int) (mixed >>> 46);
        // A filled names entry means the text is already available. Either an earlier call decoded
        // it, or populate wrote it for a primitive slot. The slot is returned without decoding
        // twice, which keeps repeated lookups cheap.
        if (names[index] != null) {
            return index;
        }
        Object entry = encodedStrings[index];
        // Only a String still needs decoding. A Class, Field or Method stored by populate or by an
        // earlier resolve, or null in a slot populate has not filled, is left alone: its index is
        // returned and names stays as it was.
        if (!(entry instanceof String)) {
            return index;
        }
        int count = 0;
        int shift;
        // Bits 42 to 47 of mixed form a 6-bit selector from 0 to 63. It picks, from a fixed table,
        // an amount between 0 and 63 that is subtracted from every offset built below.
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
                // Only selector 63 lands here, since the mask limits the selector to 0 through 63
                // and 0 through 62 each have their own case.
                shift = 0;
                break;
        }
        // Every one of the six offsets is reduced by this same amount.
        int shiftBase = shift;
        // Six 7-bit offsets come from bits 0 to 41 of mixed, the part below the selector.
        int[] offsets = new int[6];
        for (int j = 0; j < 6; j++) {
            // Offset j takes the 7-bit group that starts at bit 7 * (5 - j), so offsets[0] comes
            // from bits 35 to 41 and offsets[5] from bits 0 to 6. It then subtracts the selected
            // shift. Example: a group of 10 with shift 56 gives 10 - 56 = -46, which the next step
            // turns into 82.
            int offset = (int) (mixed >>> 7 * (5 - j) & 0x7fL) - shiftBase;
            // A group is at most 127 and the shift at most 63, so the difference is never below
            // -63. One addition of 128 brings it back into 0 to 127, which makes the result the
            // difference modulo 128.
            if (offset < 0) {
                offset += 128;
            }
            offsets[j] = offset;
        }
        // toCharArray gives a fresh array, so the String in encodedStrings stays as it was. The
        // instanceof String checks in the resolve methods therefore still see the slot as
        // unresolved after this decoding.
        char[] chars = ((String) entry).toCharArray();
        for (int k = 0; k < chars.length; k++) {
            // The six offsets repeat in a cycle: char 6 uses offsets[0] again, char 7 uses
            // offsets[1], and so on.
            int offset = offsets[k % offsets.length];
            // A zero offset ends decoding early and leaves this char and all later ones exactly as
            // stored. This happens whenever a group equals the shift, for example group 0 with
            // shift 0. A zero in offsets[0] therefore leaves the whole text unchanged.
            if (offset == 0) {
                break;
            }
            // Offsets are below 128, so the XOR changes only the low 7 bits of each char.
            chars[k] = (char) (chars[k] ^ offset);
        }
        // Storing the result in names makes the check at the top of this method return early on
        // every later call for this slot. loadClass, resolveField and resolveMethod read their
        // descriptor text from here.
        names[index] = new String(chars);
        return index;
    }

    // Fills the lookup tables with decrypted names; primitive types also get their name in the names table.
    private static void populate(long seed) {
        // The key combines the seed with a value from SortedKeyNode. Only its low 32 bits reach
        // decryptString through the (int) casts below, and decryptString uses only the low 16 bits
        // of those. So, for a given SortedKeyNode value, seeds that differ only above bit 15 give
        // the same strings.
        long key = seed ^ SortedKeyNode.bind(7843753889063618676L, -6426550124402806480L, null).nextKey(17407674230198L);
        // A local alias for the shared table; every write through it lands in encodedStrings
        // itself.
        Object[] strings = encodedStrings;

        // Each regular slot gets the string that decryptString rebuilds from the two constants and
        // the key, and the constants fold at compile time into plain ints. The first picks which
        // encoded string is read; only its low 16 bits matter after the XOR with the key. The
        // second seeds the two starting XOR keys.
        strings[0] =  decryptString( 957466350 + 31659,  957466350 + 16158,  (int)key);
        // A (char) cast turns a negative literal into its unsigned 16-bit value before the
        // negation. (char) -32495 is 65536 - 32495 = 33041, so the second argument here is
        // -957466350 - 33041.
        strings[1] =  decryptString( 957466350 + 31658,  -957466350 + -(char) -32495,  (int)key);
        strings[2] =  decryptString( 957466350 + 31661,  -957466350 + -28963,  (int)key);
        // Slots 3, 7, 8, 12 and 154 hold primitive Class objects rather than text. Class.forName
        // cannot load primitive types by name, so storing them directly lets loadClass return them
        // from the slot by a plain cast.
        strings[3] = long.class;
        // Filling the matching names entry means resolveString returns at its first check for this
        // slot.
        names[3] =  decryptString( 957466350 + 31660,  -957466350 + -23992,  (int)key);
        strings[4] =  decryptString( 957466350 + 31663,  -957466350 + -(char) -19621,  (int)key);
        strings[5] =  decryptString( 957466350 + 31662,  -957466350 + -(char) -28574,  (int)key);
        strings[6] =  decryptString( 957466350 + 31665,  957466350 + 31895,  (int)key);
        strings[7] = boolean.class;
        names[7] =  decryptString( 957466350 + 31664,  957466350 + (char) -21604,  (int)key);
        strings[8] = int.class;
        names[8] =  decryptString( 957466350 + 31651,  -957466350 + -(char) -25950,  (int)key);
        strings[9] =  decryptString( 957466350 + 31650,  -957466350 + -16417,  (int)key);
        strings[10] =  decryptString( 957466350 + 31653,  -957466350 + -31892,  (int)key);
        strings[11] =  decryptString( 957466350 + 31652,  957466350 + (char) -24549,  (int)key);
        strings[12] = void.class;
        names[12] =  decryptString( 957466350 + 31655,  -957466350 + -14719,  (int)key);
        strings[13] =  decryptString( 957466350 + 31654,  957466350 + (char) -25941,  (int)key);
        strings[14] =  decryptString( 957466350 + 31657,  -957466350 + -(char) -24912,  (int)key);
        strings[15] =  decryptString( 957466350 + 31656,  957466350 + 30396,  (int)key);
        strings[16] =  decryptString( 957466350 + 31643,  957466350 + 16578,  (int)key);
        strings[17] =  decryptString( 957466350 + 31642,  -957466350 + -17093,  (int)key);
        strings[18] =  decryptString( 957466350 + 31645,  957466350 + 17387,  (int)key);
        strings[19] =  decryptString( 957466350 + 31644,  957466350 + (char) -26394,  (int)key);
        strings[20] =  decryptString( 957466350 + 31647,  957466350 + 18994,  (int)key);
        strings[21] =  decryptString( 957466350 + 31646,  -957466350 + -(char) -32064,  (int)key);
        strings[22] =  decryptString( 957466350 + 31649,  957466350 + (char) -24418,  (int)key);
        strings[23] =  decryptString( 957466350 + 31648,  957466350 + 17293,  (int)key);
        strings[24] =  decryptString( 957466350 + 31635,  957466350 + (char) -29617,  (int)key);
        strings[25] =  decryptString( 957466350 + 31634,  957466350 + 31735,  (int)key);
        strings[26] =  decryptString( 957466350 + 31637,  957466350 + (char) -24345,  (int)key);
        strings[27] =  decryptString( 957466350 + 31636,  957466350 + (char) -26041,  (int)key);
        strings[28] =  decryptString( 957466350 + 31639,  957466350 + (char) -18566,  (int)key);
        strings[29] =  decryptString( 957466350 + 31638,  957466350 + 22868,  (int)key);
        strings[30] =  decryptString( 957466350 + 31641,  957466350 + (char) -19310,  (int)key);
        strings[31] =  decryptString( 957466350 + 31640,  957466350 + (char) -29685,  (int)key);
        strings[32] =  decryptString( 957466350 + 31691,  -957466350 + -18109,  (int)key);
        strings[33] =  decryptString( 957466350 + 31690,  957466350 + 24188,  (int)key);
        strings[34] =  decryptString( 957466350 + 31693,  957466350 + 30005,  (int)key);
        strings[35] =  decryptString( 957466350 + 31692,  -957466350 + -(char) -20718,  (int)key);
        strings[36] =  decryptString( 957466350 + 31695,  -957466350 + -22808,  (int)key);
        strings[37] =  decryptString( 957466350 + 31694,  957466350 + 19470,  (int)key);
        strings[38] =  decryptString( 957466350 + 31697,  -957466350 + -19800,  (int)key);
        strings[39] =  decryptString( 957466350 + 31696,  957466350 + (char) -29034,  (int)key);
        strings[40] =  decryptString( 957466350 + 31683,  -957466350 + -27986,  (int)key);
        strings[41] =  decryptString( 957466350 + 31682,  -957466350 + -(char) -32676,  (int)key);
        strings[42] =  decryptString( 957466350 + 31685,  -957466350 + -(char) -21633,  (int)key);
        strings[43] =  decryptString( 957466350 + 31684,  -957466350 + -(char) -20175,  (int)key);
        strings[44] =  decryptString( 957466350 + 31687,  -957466350 + -(char) -31968,  (int)key);
        strings[45] =  decryptString( 957466350 + 31686,  -957466350 + -(char) -22305,  (int)key);
        strings[46] =  decryptString( 957466350 + 31689,  957466350 + (char) -26405,  (int)key);
        strings[47] =  decryptString( 957466350 + 31688,  957466350 + 22076,  (int)key);
        strings[48] =  decryptString( 957466350 + 31675,  -957466350 + -17425,  (int)key);
        strings[49] =  decryptString( 957466350 + 31674,  957466350 + (char) -18558,  (int)key);
        strings[50] =  decryptString( 957466350 + 31677,  -957466350 + -(char) -30445,  (int)key);
        strings[51] =  decryptString( 957466350 + 31676,  -957466350 + -28992,  (int)key);
        strings[52] =  decryptString( 957466350 + 31679,  -957466350 + -19006,  (int)key);
        strings[53] =  decryptString( 957466350 + 31678,  -957466350 + -20828,  (int)key);
        strings[54] =  decryptString( 957466350 + 31681,  -957466350 + -(char) -30933,  (int)key);
        strings[55] =  decryptString( 957466350 + 31680,  -957466350 + -29479,  (int)key);
        strings[56] =  decryptString( 957466350 + 31667,  957466350 + 18889,  (int)key);
        strings[57] =  decryptString( 957466350 + 31666,  -957466350 + -(char) -31014,  (int)key);
        strings[58] =  decryptString( 957466350 + 31669,  -957466350 + -(char) -20531,  (int)key);
        strings[59] =  decryptString( 957466350 + 31668,  957466350 + (char) -26576,  (int)key);
        strings[60] =  decryptString( 957466350 + 31671,  957466350 + (char) -27421,  (int)key);
        strings[61] =  decryptString( 957466350 + 31670,  957466350 + (char) -25522,  (int)key);
        strings[62] =  decryptString( 957466350 + 31673,  -957466350 + -(char) -29032,  (int)key);
        strings[63] =  decryptString( 957466350 + 31672,  957466350 + (char) -24697,  (int)key);
        strings[64] =  decryptString( 957466350 + 31723,  957466350 + (char) -26607,  (int)key);
        strings[65] =  decryptString( 957466350 + 31722,  -957466350 + -23188,  (int)key);
        strings[66] =  decryptString( 957466350 + 31725,  957466350 + (char) -23379,  (int)key);
        strings[67] =  decryptString( 957466350 + 31724,  -957466350 + -(char) -19803,  (int)key);
        strings[68] =  decryptString( 957466350 + 31727,  957466350 + (char) -28729,  (int)key);
        strings[69] =  decryptString( 957466350 + 31726,  -957466350 + -19675,  (int)key);
        strings[70] =  decryptString( 957466350 + 31729,  957466350 + 20336,  (int)key);
        strings[71] =  decryptString( 957466350 + 31728,  -957466350 + -23169,  (int)key);
        strings[72] =  decryptString( 957466350 + 31715,  957466350 + (char) -26444,  (int)key);
        strings[73] =  decryptString( 957466350 + 31714,  957466350 + 31561,  (int)key);
        strings[74] =  decryptString( 957466350 + 31717,  -957466350 + -18567,  (int)key);
        strings[75] =  decryptString( 957466350 + 31716,  957466350 + (char) -30369,  (int)key);
        strings[76] =  decryptString( 957466350 + 31719,  957466350 + 16914,  (int)key);
        strings[77] =  decryptString( 957466350 + 31718,  957466350 + 32669,  (int)key);
        strings[78] =  decryptString( 957466350 + 31721,  957466350 + (char) -31559,  (int)key);
        strings[79] =  decryptString( 957466350 + 31720,  957466350 + 20210,  (int)key);
        strings[80] =  decryptString( 957466350 + 31707,  -957466350 + -29107,  (int)key);
        strings[81] =  decryptString( 957466350 + 31706,  957466350 + 16220,  (int)key);
        strings[82] =  decryptString( 957466350 + 31709,  -957466350 + -(char) -20212,  (int)key);
        strings[83] =  decryptString( 957466350 + 31708,  957466350 + (char) -18219,  (int)key);
        strings[84] =  decryptString( 957466350 + 31711,  957466350 + 20322,  (int)key);
        strings[85] =  decryptString( 957466350 + 31710,  957466350 + (char) -19229,  (int)key);
        strings[86] =  decryptString( 957466350 + 31713,  957466350 + 30538,  (int)key);
        strings[87] =  decryptString( 957466350 + 31712,  957466350 + 17851,  (int)key);
        strings[88] =  decryptString( 957466350 + 31699,  -957466350 + -17654,  (int)key);
        strings[89] =  decryptString( 957466350 + 31698,  957466350 + (char) -29918,  (int)key);
        strings[90] =  decryptString( 957466350 + 31701,  -957466350 + -22344,  (int)key);
        strings[91] =  decryptString( 957466350 + 31700,  -957466350 + -28944,  (int)key);
        strings[92] =  decryptString( 957466350 + 31703,  957466350 + (char) -28012,  (int)key);
        strings[93] =  decryptString( 957466350 + 31702,  -957466350 + -17762,  (int)key);
        strings[94] =  decryptString( 957466350 + 31705,  -957466350 + -(char) -18892,  (int)key);
        strings[95] =  decryptString( 957466350 + 31704,  957466350 + (char) -29000,  (int)key);
        strings[96] =  decryptString( 957466350 + 31755,  -957466350 + -18845,  (int)key);
        strings[97] =  decryptString( 957466350 + 31754,  957466350 + 23432,  (int)key);
        strings[98] =  decryptString( 957466350 + 31757,  -957466350 + -(char) -27952,  (int)key);
        strings[99] =  decryptString( 957466350 + 31756,  957466350 + 22680,  (int)key);
        strings[100] =  decryptString( 957466350 + 31759,  -957466350 + -(char) -32674,  (int)key);
        strings[101] =  decryptString( 957466350 + 31758,  -957466350 + -(char) -21121,  (int)key);
        strings[102] =  decryptString( 957466350 + 31761,  -957466350 + -(char) -19766,  (int)key);
        strings[103] =  decryptString( 957466350 + 31760,  957466350 + (char) -28486,  (int)key);
        strings[104] =  decryptString( 957466350 + 31747,  -957466350 + -(char) -29193,  (int)key);
        strings[105] =  decryptString( 957466350 + 31746,  -957466350 + -(char) -30538,  (int)key);
        strings[106] =  decryptString( 957466350 + 31749,  957466350 + (char) -19362,  (int)key);
        strings[107] =  decryptString( 957466350 + 31748,  -957466350 + -(char) -27455,  (int)key);
        strings[108] =  decryptString( 957466350 + 31751,  -957466350 + -(char) -23837,  (int)key);
        strings[109] =  decryptString( 957466350 + 31750,  -957466350 + -(char) -30237,  (int)key);
        strings[110] =  decryptString( 957466350 + 31753,  -957466350 + -(char) -32390,  (int)key);
        strings[111] =  decryptString( 957466350 + 31752,  957466350 + 24490,  (int)key);
        strings[112] =  decryptString( 957466350 + 31739,  957466350 + 25085,  (int)key);
        strings[113] =  decryptString( 957466350 + 31738,  957466350 + 15570,  (int)key);
        strings[114] =  decryptString( 957466350 + 31741,  -957466350 + -26278,  (int)key);
        strings[115] =  decryptString( 957466350 + 31740,  -957466350 + -15617,  (int)key);
        strings[116] =  decryptString( 957466350 + 31743,  957466350 + (char) -31460,  (int)key);
        strings[117] =  decryptString( 957466350 + 31742,  957466350 + 23045,  (int)key);
        strings[118] =  decryptString( 957466350 + 31745,  -957466350 + -(char) -20450,  (int)key);
        strings[119] =  decryptString( 957466350 + 31744,  -957466350 + -20950,  (int)key);
        strings[120] =  decryptString( 957466350 + 31731,  -957466350 + -(char) -27793,  (int)key);
        strings[121] =  decryptString( 957466350 + 31730,  957466350 + (char) -29742,  (int)key);
        strings[122] =  decryptString( 957466350 + 31733,  -957466350 + -19438,  (int)key);
        strings[123] =  decryptString( 957466350 + 31732,  -957466350 + -25116,  (int)key);
        strings[124] =  decryptString( 957466350 + 31735,  -957466350 + -(char) -26477,  (int)key);
        strings[125] =  decryptString( 957466350 + 31734,  -957466350 + -26812,  (int)key);
        strings[126] =  decryptString( 957466350 + 31737,  -957466350 + -19357,  (int)key);
        strings[127] =  decryptString( 957466350 + 31736,  957466350 + 24376,  (int)key);
        strings[128] =  decryptString( 957466350 + 31531,  957466350 + 26336,  (int)key);
        strings[129] =  decryptString( 957466350 + 31530,  -957466350 + -(char) -22212,  (int)key);
        strings[130] =  decryptString( 957466350 + 31533,  -957466350 + -(char) -31745,  (int)key);
        strings[131] =  decryptString( 957466350 + 31532,  957466350 + 16683,  (int)key);
        strings[132] =  decryptString( 957466350 + 31535,  957466350 + 31999,  (int)key);
        strings[133] =  decryptString( 957466350 + 31534,  957466350 + 21005,  (int)key);
        strings[134] =  decryptString( 957466350 + 31537,  -957466350 + -(char) -26056,  (int)key);
        strings[135] =  decryptString( 957466350 + 31536,  -957466350 + -23162,  (int)key);
        strings[136] =  decryptString( 957466350 + 31523,  -957466350 + -31532,  (int)key);
        strings[137] =  decryptString( 957466350 + 31522,  957466350 + 15629,  (int)key);
        strings[138] =  decryptString( 957466350 + 31525,  -957466350 + -22844,  (int)key);
        strings[139] =  decryptString( 957466350 + 31524,  -957466350 + -(char) -19121,  (int)key);
        strings[140] =  decryptString( 957466350 + 31527,  957466350 + 23787,  (int)key);
        strings[141] =  decryptString( 957466350 + 31526,  957466350 + (char) -20972,  (int)key);
        strings[142] =  decryptString( 957466350 + 31529,  -957466350 + -(char) -32500,  (int)key);
        strings[143] =  decryptString( 957466350 + 31528,  -957466350 + -30792,  (int)key);
        strings[144] =  decryptString( 957466350 + 31515,  957466350 + (char) -28209,  (int)key);
        strings[145] =  decryptString( 957466350 + 31514,  957466350 + 30142,  (int)key);
        strings[146] =  decryptString( 957466350 + 31517,  957466350 + (char) -20178,  (int)key);
        strings[147] =  decryptString( 957466350 + 31516,  -957466350 + -31772,  (int)key);
        strings[148] =  decryptString( 957466350 + 31519,  -957466350 + -(char) -27443,  (int)key);
        strings[149] =  decryptString( 957466350 + 31518,  -957466350 + -22804,  (int)key);
        strings[150] =  decryptString( 957466350 + 31521,  957466350 + 27353,  (int)key);
        strings[151] =  decryptString( 957466350 + 31520,  -957466350 + -(char) -26292,  (int)key);
        strings[152] =  decryptString( 957466350 + 31507,  957466350 + (char) -23548,  (int)key);
        strings[153] =  decryptString( 957466350 + 31506,  -957466350 + -25797,  (int)key);
        // Same pattern as slot 3, with a primitive Class in the table and its decoded name beside
        // it. 154 is the only such slot above 12.
        strings[154] = short.class;
        names[154] =  decryptString( 957466350 + 31509,  957466350 + 30153,  (int)key);
        strings[155] =  decryptString( 957466350 + 31508,  957466350 + 24610,  (int)key);
        strings[156] =  decryptString( 957466350 + 31511,  -957466350 + -(char) -25435,  (int)key);
        strings[157] =  decryptString( 957466350 + 31510,  957466350 + (char) -21026,  (int)key);
        strings[158] =  decryptString( 957466350 + 31513,  -957466350 + -(char) -31526,  (int)key);
        strings[159] =  decryptString( 957466350 + 31512,  957466350 + 17600,  (int)key);
        strings[160] =  decryptString( 957466350 + 31563,  -957466350 + -22163,  (int)key);
        strings[161] =  decryptString( 957466350 + 31562,  -957466350 + -(char) -31622,  (int)key);
        strings[162] =  decryptString( 957466350 + 31565,  -957466350 + -(char) -28311,  (int)key);
        strings[163] =  decryptString( 957466350 + 31564,  -957466350 + -20992,  (int)key);
        strings[164] =  decryptString( 957466350 + 31567,  -957466350 + -18130,  (int)key);
        strings[165] =  decryptString( 957466350 + 31566,  957466350 + (char) -30692,  (int)key);
        strings[166] =  decryptString( 957466350 + 31569,  -957466350 + -(char) -21259,  (int)key);
        strings[167] =  decryptString( 957466350 + 31568,  -957466350 + -(char) -26113,  (int)key);
        strings[168] =  decryptString( 957466350 + 31555,  -957466350 + -16885,  (int)key);
        strings[169] =  decryptString( 957466350 + 31554,  957466350 + 29398,  (int)key);
        strings[170] =  decryptString( 957466350 + 31557,  -957466350 + -(char) -23384,  (int)key);
        strings[171] =  decryptString( 957466350 + 31556,  -957466350 + -32353,  (int)key);
        strings[172] =  decryptString( 957466350 + 31559,  -957466350 + -(char) -18218,  (int)key);
        strings[173] =  decryptString( 957466350 + 31558,  -957466350 + -(char) -25201,  (int)key);
        strings[174] =  decryptString( 957466350 + 31561,  957466350 + (char) -25086,  (int)key);
        strings[175] =  decryptString( 957466350 + 31560,  957466350 + 21323,  (int)key);
        strings[176] =  decryptString( 957466350 + 31547,  -957466350 + -22562,  (int)key);
        strings[177] =  decryptString( 957466350 + 31546,  957466350 + 17191,  (int)key);
        strings[178] =  decryptString( 957466350 + 31549,  957466350 + (char) -19254,  (int)key);
        strings[179] =  decryptString( 957466350 + 31548,  957466350 + (char) -21366,  (int)key);
        strings[180] =  decryptString( 957466350 + 31551,  -957466350 + -19937,  (int)key);
        strings[181] =  decryptString( 957466350 + 31550,  957466350 + 29845,  (int)key);
        strings[182] =  decryptString( 957466350 + 31553,  957466350 + 15204,  (int)key);
        strings[183] =  decryptString( 957466350 + 31552,  -957466350 + -16355,  (int)key);
        strings[184] =  decryptString( 957466350 + 31539,  957466350 + 16423,  (int)key);
        strings[185] =  decryptString( 957466350 + 31538,  957466350 + (char) -27599,  (int)key);
        strings[186] =  decryptString( 957466350 + 31541,  957466350 + 22294,  (int)key);
        strings[187] =  decryptString( 957466350 + 31540,  -957466350 + -(char) -20250,  (int)key);
        strings[188] =  decryptString( 957466350 + 31543,  957466350 + (char) -18617,  (int)key);
        strings[189] =  decryptString( 957466350 + 31542,  957466350 + (char) -18789,  (int)key);
        strings[190] =  decryptString( 957466350 + 31545,  957466350 + 27855,  (int)key);
        strings[191] =  decryptString( 957466350 + 31544,  957466350 + 29425,  (int)key);
        strings[192] =  decryptString( 957466350 + 31595,  957466350 + 28080,  (int)key);
        strings[193] =  decryptString( 957466350 + 31594,  957466350 + (char) -26508,  (int)key);
        strings[194] =  decryptString( 957466350 + 31597,  957466350 + 29967,  (int)key);
        strings[195] =  decryptString( 957466350 + 31596,  -957466350 + -18185,  (int)key);
        strings[196] =  decryptString( 957466350 + 31599,  957466350 + (char) -32419,  (int)key);
        strings[197] =  decryptString( 957466350 + 31598,  -957466350 + -(char) -25205,  (int)key);
        strings[198] =  decryptString( 957466350 + 31601,  957466350 + 14883,  (int)key);
        strings[199] =  decryptString( 957466350 + 31600,  -957466350 + -17331,  (int)key);
        strings[200] =  decryptString( 957466350 + 31587,  -957466350 + -29713,  (int)key);
        strings[201] =  decryptString( 957466350 + 31586,  957466350 + 19117,  (int)key);
        strings[202] =  decryptString( 957466350 + 31589,  957466350 + 16724,  (int)key);
        strings[203] =  decryptString( 957466350 + 31588,  -957466350 + -21002,  (int)key);
        strings[204] =  decryptString( 957466350 + 31591,  -957466350 + -24743,  (int)key);
        strings[205] =  decryptString( 957466350 + 31590,  957466350 + 17610,  (int)key);
        strings[206] =  decryptString( 957466350 + 31593,  -957466350 + -15654,  (int)key);
        strings[207] =  decryptString( 957466350 + 31592,  957466350 + 28733,  (int)key);
        strings[208] =  decryptString( 957466350 + 31579,  957466350 + 23619,  (int)key);
        strings[209] =  decryptString( 957466350 + 31578,  957466350 + 25479,  (int)key);
        strings[210] =  decryptString( 957466350 + 31581,  -957466350 + -25429,  (int)key);
        strings[211] =  decryptString( 957466350 + 31580,  957466350 + (char) -25086,  (int)key);
        strings[212] =  decryptString( 957466350 + 31583,  957466350 + (char) -23693,  (int)key);
        strings[213] =  decryptString( 957466350 + 31582,  957466350 + 27904,  (int)key);
        strings[214] =  decryptString( 957466350 + 31585,  957466350 + 26048,  (int)key);
        strings[215] =  decryptString( 957466350 + 31584,  -957466350 + -16667,  (int)key);
        strings[216] =  decryptString( 957466350 + 31571,  957466350 + 26650,  (int)key);
        strings[217] =  decryptString( 957466350 + 31570,  957466350 + (char) -28352,  (int)key);
        strings[218] =  decryptString( 957466350 + 31573,  -957466350 + -20915,  (int)key);
        strings[219] =  decryptString( 957466350 + 31572,  957466350 + (char) -29710,  (int)key);
        strings[220] =  decryptString( 957466350 + 31575,  957466350 + 15869,  (int)key);
        strings[221] =  decryptString( 957466350 + 31574,  957466350 + 23331,  (int)key);
        strings[222] =  decryptString( 957466350 + 31577,  -957466350 + -(char) -30218,  (int)key);
        strings[223] =  decryptString( 957466350 + 31576,  957466350 + (char) -22804,  (int)key);
        strings[224] =  decryptString( 957466350 + 31627,  -957466350 + -(char) -23333,  (int)key);
        strings[225] =  decryptString( 957466350 + 31626,  -957466350 + -28470,  (int)key);
        strings[226] =  decryptString( 957466350 + 31629,  957466350 + (char) -23469,  (int)key);
        strings[227] =  decryptString( 957466350 + 31628,  957466350 + 16697,  (int)key);
        strings[228] =  decryptString( 957466350 + 31631,  -957466350 + -30688,  (int)key);
        strings[229] =  decryptString( 957466350 + 31630,  -957466350 + -15317,  (int)key);
        strings[230] =  decryptString( 957466350 + 31633,  -957466350 + -19267,  (int)key);
        strings[231] =  decryptString( 957466350 + 31632,  -957466350 + -(char) -31252,  (int)key);
        strings[232] =  decryptString( 957466350 + 31619,  -957466350 + -21798,  (int)key);
        strings[233] =  decryptString( 957466350 + 31618,  -957466350 + -23906,  (int)key);
        strings[234] =  decryptString( 957466350 + 31621,  -957466350 + -19485,  (int)key);
        strings[235] =  decryptString( 957466350 + 31620,  -957466350 + -22744,  (int)key);
        strings[236] =  decryptString( 957466350 + 31623,  -957466350 + -(char) -26609,  (int)key);
        strings[237] =  decryptString( 957466350 + 31622,  -957466350 + -30526,  (int)key);
        strings[238] =  decryptString( 957466350 + 31625,  957466350 + 30723,  (int)key);
        strings[239] =  decryptString( 957466350 + 31624,  -957466350 + -20369,  (int)key);
        strings[240] =  decryptString( 957466350 + 31611,  -957466350 + -18335,  (int)key);
        strings[241] =  decryptString( 957466350 + 31610,  -957466350 + -26225,  (int)key);
        strings[242] =  decryptString( 957466350 + 31613,  -957466350 + -(char) -18992,  (int)key);
        strings[243] =  decryptString( 957466350 + 31612,  -957466350 + -32622,  (int)key);
        strings[244] =  decryptString( 957466350 + 31615,  957466350 + 17493,  (int)key);
        strings[245] =  decryptString( 957466350 + 31614,  957466350 + 15287,  (int)key);
        strings[246] =  decryptString( 957466350 + 31617,  -957466350 + -(char) -30351,  (int)key);
        strings[247] =  decryptString( 957466350 + 31616,  957466350 + 28592,  (int)key);
        strings[248] =  decryptString( 957466350 + 31603,  957466350 + 27041,  (int)key);
        strings[249] =  decryptString( 957466350 + 31602,  957466350 + 26774,  (int)key);
        strings[250] =  decryptString( 957466350 + 31605,  957466350 + 25499,  (int)key);
        strings[251] =  decryptString( 957466350 + 31604,  957466350 + 28785,  (int)key);
        strings[252] =  decryptString( 957466350 + 31607,  -957466350 + -(char) -25289,  (int)key);
        strings[253] =  decryptString( 957466350 + 31606,  -957466350 + -(char) -24107,  (int)key);
        strings[254] =  decryptString( 957466350 + 31609,  -957466350 + -19041,  (int)key);
        strings[255] =  decryptString( 957466350 + 31608,  957466350 + (char) -18399,  (int)key);
        strings[256] =  decryptString( 957466350 + 31915,  -957466350 + -30602,  (int)key);
        strings[257] =  decryptString( 957466350 + 31914,  -957466350 + -(char) -27631,  (int)key);
        strings[258] =  decryptString( 957466350 + 31917,  -957466350 + -16064,  (int)key);
        strings[259] =  decryptString( 957466350 + 31916,  957466350 + 32333,  (int)key);
        strings[260] =  decryptString( 957466350 + 31919,  -957466350 + -29454,  (int)key);
        strings[261] =  decryptString( 957466350 + 31918,  -957466350 + -30449,  (int)key);
        strings[262] =  decryptString( 957466350 + 31921,  957466350 + 26716,  (int)key);
        strings[263] =  decryptString( 957466350 + 31920,  957466350 + (char) -20379,  (int)key);
        strings[264] =  decryptString( 957466350 + 31907,  -957466350 + -18917,  (int)key);
        strings[265] =  decryptString( 957466350 + 31906,  -957466350 + -24997,  (int)key);
        strings[266] =  decryptString( 957466350 + 31909,  -957466350 + -16506,  (int)key);
        strings[267] =  decryptString( 957466350 + 31908,  -957466350 + -(char) -18392,  (int)key);
        strings[268] =  decryptString( 957466350 + 31911,  -957466350 + -15118,  (int)key);
        strings[269] =  decryptString( 957466350 + 31910,  -957466350 + -(char) -19228,  (int)key);
        strings[270] =  decryptString( 957466350 + 31913,  -957466350 + -(char) -29632,  (int)key);
        strings[271] =  decryptString( 957466350 + 31912,  957466350 + (char) -32070,  (int)key);
        strings[272] =  decryptString( 957466350 + 31899,  957466350 + (char) -27769,  (int)key);
        strings[273] =  decryptString( 957466350 + 31898,  -957466350 + -18754,  (int)key);
        strings[274] =  decryptString( 957466350 + 31901,  957466350 + 26343,  (int)key);
        strings[275] =  decryptString( 957466350 + 31900,  957466350 + 28104,  (int)key);
        strings[276] =  decryptString( 957466350 + 31903,  957466350 + 18216,  (int)key);
        strings[277] =  decryptString( 957466350 + 31902,  957466350 + 19277,  (int)key);
        strings[278] =  decryptString( 957466350 + 31905,  -957466350 + -(char) -25754,  (int)key);
        strings[279] =  decryptString( 957466350 + 31904,  -957466350 + -15217,  (int)key);
        strings[280] =  decryptString( 957466350 + 31891,  -957466350 + -(char) -25753,  (int)key);
        strings[281] =  decryptString( 957466350 + 31890,  -957466350 + -(char) -24831,  (int)key);
        strings[282] =  decryptString( 957466350 + 31893,  -957466350 + -(char) -24872,  (int)key);
        strings[283] =  decryptString( 957466350 + 31892,  -957466350 + -(char) -29287,  (int)key);
        strings[284] =  decryptString( 957466350 + 31895,  -957466350 + -(char) -21884,  (int)key);
        strings[285] =  decryptString( 957466350 + 31894,  -957466350 + -(char) -26380,  (int)key);
        strings[286] =  decryptString( 957466350 + 31897,  -957466350 + -(char) -19089,  (int)key);
        strings[287] =  decryptString( 957466350 + 31896,  -957466350 + -30782,  (int)key);
        strings[288] =  decryptString( 957466350 + 31947,  -957466350 + -(char) -18714,  (int)key);
        strings[289] =  decryptString( 957466350 + 31946,  957466350 + (char) -21161,  (int)key);
        strings[290] =  decryptString( 957466350 + 31949,  -957466350 + -20071,  (int)key);
        strings[291] =  decryptString( 957466350 + 31948,  -957466350 + -22387,  (int)key);
        strings[292] =  decryptString( 957466350 + 31951,  957466350 + 23122,  (int)key);
        strings[293] =  decryptString( 957466350 + 31950,  -957466350 + -25546,  (int)key);
        strings[294] =  decryptString( 957466350 + 31953,  -957466350 + -18259,  (int)key);
        strings[295] =  decryptString( 957466350 + 31952,  957466350 + (char) -19734,  (int)key);
        strings[296] =  decryptString( 957466350 + 31939,  -957466350 + -17642,  (int)key);
        strings[297] =  decryptString( 957466350 + 31938,  -957466350 + -(char) -26091,  (int)key);
        strings[298] =  decryptString( 957466350 + 31941,  -957466350 + -(char) -27530,  (int)key);
        strings[299] =  decryptString( 957466350 + 31940,  957466350 + (char) -32527,  (int)key);
        strings[300] =  decryptString( 957466350 + 31943,  -957466350 + -15454,  (int)key);
        strings[301] =  decryptString( 957466350 + 31942,  -957466350 + -16494,  (int)key);
        strings[302] =  decryptString( 957466350 + 31945,  957466350 + 15430,  (int)key);
        strings[303] =  decryptString( 957466350 + 31944,  957466350 + 18007,  (int)key);
        strings[304] =  decryptString( 957466350 + 31931,  -957466350 + -15817,  (int)key);
        strings[305] =  decryptString( 957466350 + 31930,  957466350 + 26469,  (int)key);
        strings[306] =  decryptString( 957466350 + 31933,  957466350 + 28857,  (int)key);
        strings[307] =  decryptString( 957466350 + 31932,  -957466350 + -16835,  (int)key);
        strings[308] =  decryptString( 957466350 + 31935,  -957466350 + -(char) -19714,  (int)key);
        strings[309] =  decryptString( 957466350 + 31934,  957466350 + (char) -25577,  (int)key);
        strings[310] =  decryptString( 957466350 + 31937,  -957466350 + -(char) -25705,  (int)key);
        strings[311] =  decryptString( 957466350 + 31936,  957466350 + (char) -21437,  (int)key);
        strings[312] =  decryptString( 957466350 + 31923,  -957466350 + -(char) -21228,  (int)key);
        strings[313] =  decryptString( 957466350 + 31922,  957466350 + (char) -27048,  (int)key);
        strings[314] =  decryptString( 957466350 + 31925,  957466350 + (char) -24570,  (int)key);
        strings[315] =  decryptString( 957466350 + 31924,  -957466350 + -(char) -28858,  (int)key);
        strings[316] =  decryptString( 957466350 + 31927,  -957466350 + -21154,  (int)key);
        strings[317] =  decryptString( 957466350 + 31926,  -957466350 + -25910,  (int)key);
        strings[318] =  decryptString( 957466350 + 31929,  -957466350 + -28098,  (int)key);
        strings[319] =  decryptString( 957466350 + 31928,  957466350 + (char) -25692,  (int)key);
        strings[320] =  decryptString( 957466350 + 31979,  957466350 + 27420,  (int)key);
        strings[321] =  decryptString( 957466350 + 31978,  957466350 + 29107,  (int)key);
        strings[322] =  decryptString( 957466350 + 31981,  -957466350 + -26891,  (int)key);
        strings[323] =  decryptString( 957466350 + 31980,  957466350 + 27496,  (int)key);
        strings[324] =  decryptString( 957466350 + 31983,  957466350 + (char) -32358,  (int)key);
        strings[325] =  decryptString( 957466350 + 31982,  957466350 + (char) -18616,  (int)key);
        strings[326] =  decryptString( 957466350 + 31985,  -957466350 + -31083,  (int)key);
        strings[327] =  decryptString( 957466350 + 31984,  957466350 + (char) -23610,  (int)key);
        strings[328] =  decryptString( 957466350 + 31971,  957466350 + 24176,  (int)key);
        strings[329] =  decryptString( 957466350 + 31970,  957466350 + (char) -27377,  (int)key);
        strings[330] =  decryptString( 957466350 + 31973,  957466350 + (char) -24189,  (int)key);
        strings[331] =  decryptString( 957466350 + 31972,  -957466350 + -16674,  (int)key);
        strings[332] =  decryptString( 957466350 + 31975,  957466350 + 24122,  (int)key);
        strings[333] =  decryptString( 957466350 + 31974,  957466350 + (char) -30977,  (int)key);
        strings[334] =  decryptString( 957466350 + 31977,  -957466350 + -(char) -32554,  (int)key);
        strings[335] =  decryptString( 957466350 + 31976,  957466350 + 14719,  (int)key);
        strings[336] =  decryptString( 957466350 + 31963,  957466350 + 21733,  (int)key);
        strings[337] =  decryptString( 957466350 + 31962,  -957466350 + -(char) -32037,  (int)key);
        strings[338] =  decryptString( 957466350 + 31965,  957466350 + (char) -27275,  (int)key);
        strings[339] =  decryptString( 957466350 + 31964,  957466350 + (char) -29524,  (int)key);
        strings[340] =  decryptString( 957466350 + 31967,  957466350 + 19392,  (int)key);
        strings[341] =  decryptString( 957466350 + 31966,  -957466350 + -26089,  (int)key);
        strings[342] =  decryptString( 957466350 + 31969,  957466350 + 22792,  (int)key);
        strings[343] =  decryptString( 957466350 + 31968,  957466350 + 24270,  (int)key);
        strings[344] =  decryptString( 957466350 + 31955,  -957466350 + -(char) -19938,  (int)key);
        strings[345] =  decryptString( 957466350 + 31954,  957466350 + 18408,  (int)key);
        strings[346] =  decryptString( 957466350 + 31957,  -957466350 + -14700,  (int)key);
        strings[347] =  decryptString( 957466350 + 31956,  -957466350 + -(char) -21202,  (int)key);
        strings[348] =  decryptString( 957466350 + 31959,  957466350 + (char) -19768,  (int)key);
        strings[349] =  decryptString( 957466350 + 31958,  -957466350 + -(char) -21759,  (int)key);
        strings[350] =  decryptString( 957466350 + 31961,  -957466350 + -(char) -19639,  (int)key);
        strings[351] =  decryptString( 957466350 + 31960,  -957466350 + -(char) -25814,  (int)key);
        strings[352] =  decryptString( 957466350 + 32011,  -957466350 + -25337,  (int)key);
        strings[353] =  decryptString( 957466350 + 32010,  -957466350 + -26095,  (int)key);
        strings[354] =  decryptString( 957466350 + 32013,  957466350 + 17520,  (int)key);
        strings[355] =  decryptString( 957466350 + 32012,  -957466350 + -27456,  (int)key);
        strings[356] =  decryptString( 957466350 + 32015,  -957466350 + -25893,  (int)key);
        strings[357] =  decryptString( 957466350 + 32014,  -957466350 + -16715,  (int)key);
        strings[358] =  decryptString( 957466350 + 32017,  -957466350 + -17289,  (int)key);
        strings[359] =  decryptString( 957466350 + 32016,  -957466350 + -20936,  (int)key);
        strings[360] =  decryptString( 957466350 + 32003,  -957466350 + -(char) -23760,  (int)key);
        strings[361] =  decryptString( 957466350 + 32002,  957466350 + (char) -30360,  (int)key);
        strings[362] =  decryptString( 957466350 + 32005,  -957466350 + -19108,  (int)key);
        strings[363] =  decryptString( 957466350 + 32004,  957466350 + 14900,  (int)key);
        strings[364] =  decryptString( 957466350 + 32007,  -957466350 + -30654,  (int)key);
        strings[365] =  decryptString( 957466350 + 32006,  957466350 + (char) -27345,  (int)key);
        strings[366] =  decryptString( 957466350 + 32009,  957466350 + 16899,  (int)key);
        strings[367] =  decryptString( 957466350 + 32008,  957466350 + 15617,  (int)key);
        strings[368] =  decryptString( 957466350 + 31995,  957466350 + (char) -20265,  (int)key);
        strings[369] =  decryptString( 957466350 + 31994,  -957466350 + -16617,  (int)key);
        strings[370] =  decryptString( 957466350 + 31997,  -957466350 + -(char) -24765,  (int)key);
        strings[371] =  decryptString( 957466350 + 31996,  -957466350 + -18833,  (int)key);
        strings[372] =  decryptString( 957466350 + 31999,  -957466350 + -(char) -26528,  (int)key);
        strings[373] =  decryptString( 957466350 + 31998,  -957466350 + -(char) -23187,  (int)key);
        strings[374] =  decryptString( 957466350 + 32001,  957466350 + (char) -25783,  (int)key);
        strings[375] =  decryptString( 957466350 + 32000,  957466350 + 17450,  (int)key);
        strings[376] =  decryptString( 957466350 + 31987,  -957466350 + -14613,  (int)key);
        strings[377] =  decryptString( 957466350 + 31986,  957466350 + (char) -20715,  (int)key);
        strings[378] =  decryptString( 957466350 + 31989,  957466350 + 24947,  (int)key);
        strings[379] =  decryptString( 957466350 + 31988,  957466350 + 19266,  (int)key);
        strings[380] =  decryptString( 957466350 + 31991,  957466350 + 14647,  (int)key);
        strings[381] =  decryptString( 957466350 + 31990,  -957466350 + -18431,  (int)key);
        strings[382] =  decryptString( 957466350 + 31993,  -957466350 + -17632,  (int)key);
        strings[383] =  decryptString( 957466350 + 31992,  957466350 + 24442,  (int)key);
        strings[384] =  decryptString( 957466350 + 31787,  -957466350 + -(char) -28654,  (int)key);
        strings[385] =  decryptString( 957466350 + 31786,  -957466350 + -31743,  (int)key);
        strings[386] =  decryptString( 957466350 + 31789,  -957466350 + -(char) -28502,  (int)key);
        strings[387] =  decryptString( 957466350 + 31788,  957466350 + 18363,  (int)key);
        strings[388] =  decryptString( 957466350 + 31791,  957466350 + (char) -32132,  (int)key);
        strings[389] =  decryptString( 957466350 + 31790,  -957466350 + -27214,  (int)key);
        strings[390] =  decryptString( 957466350 + 31793,  957466350 + 19266,  (int)key);
        strings[391] =  decryptString( 957466350 + 31792,  -957466350 + -15470,  (int)key);
        strings[392] =  decryptString( 957466350 + 31779,  -957466350 + -(char) -28619,  (int)key);
        strings[393] =  decryptString( 957466350 + 31778,  -957466350 + -30385,  (int)key);
        strings[394] =  decryptString( 957466350 + 31781,  957466350 + (char) -28018,  (int)key);
        strings[395] =  decryptString( 957466350 + 31780,  957466350 + 18520,  (int)key);
        strings[396] =  decryptString( 957466350 + 31783,  -957466350 + -28656,  (int)key);
        strings[397] =  decryptString( 957466350 + 31782,  957466350 + (char) -29296,  (int)key);
        strings[398] =  decryptString( 957466350 + 31785,  957466350 + 17398,  (int)key);
        strings[399] =  decryptString( 957466350 + 31784,  -957466350 + -(char) -19105,  (int)key);
        strings[400] =  decryptString( 957466350 + 31771,  -957466350 + -(char) -27474,  (int)key);
        strings[401] =  decryptString( 957466350 + 31770,  957466350 + (char) -18919,  (int)key);
        strings[402] =  decryptString( 957466350 + 31773,  957466350 + 16618,  (int)key);
        strings[403] =  decryptString( 957466350 + 31772,  -957466350 + -30019,  (int)key);
        strings[404] =  decryptString( 957466350 + 31775,  957466350 + (char) -31631,  (int)key);
        strings[405] =  decryptString( 957466350 + 31774,  -957466350 + -(char) -29290,  (int)key);
        strings[406] =  decryptString( 957466350 + 31777,  -957466350 + -21731,  (int)key);
        strings[407] =  decryptString( 957466350 + 31776,  -957466350 + -(char) -21110,  (int)key);
        strings[408] =  decryptString( 957466350 + 31763,  957466350 + (char) -19348,  (int)key);
        strings[409] =  decryptString( 957466350 + 31762,  957466350 + 27818,  (int)key);
        strings[410] =  decryptString( 957466350 + 31765,  957466350 + (char) -30991,  (int)key);
        strings[411] =  decryptString( 957466350 + 31764,  -957466350 + -27842,  (int)key);
        strings[412] =  decryptString( 957466350 + 31767,  -957466350 + -(char) -20035,  (int)key);
        strings[413] =  decryptString( 957466350 + 31766,  957466350 + 18729,  (int)key);
        strings[414] =  decryptString( 957466350 + 31769,  957466350 + 30000,  (int)key);
        strings[415] =  decryptString( 957466350 + 31768,  -957466350 + -(char) -21808,  (int)key);
        strings[416] =  decryptString( 957466350 + 31819,  957466350 + 32159,  (int)key);
        strings[417] =  decryptString( 957466350 + 31818,  957466350 + 24824,  (int)key);
        strings[418] =  decryptString( 957466350 + 31821,  957466350 + 29468,  (int)key);
        strings[419] =  decryptString( 957466350 + 31820,  957466350 + (char) -18286,  (int)key);
        strings[420] =  decryptString( 957466350 + 31823,  -957466350 + -19150,  (int)key);
        strings[421] =  decryptString( 957466350 + 31822,  957466350 + (char) -30758,  (int)key);
        strings[422] =  decryptString( 957466350 + 31825,  -957466350 + -31752,  (int)key);
        strings[423] =  decryptString( 957466350 + 31824,  957466350 + 18396,  (int)key);
        strings[424] =  decryptString( 957466350 + 31811,  957466350 + 24596,  (int)key);
        strings[425] =  decryptString( 957466350 + 31810,  -957466350 + -(char) -20908,  (int)key);
        strings[426] =  decryptString( 957466350 + 31813,  -957466350 + -(char) -30198,  (int)key);
        strings[427] =  decryptString( 957466350 + 31812,  957466350 + 20856,  (int)key);
        strings[428] =  decryptString( 957466350 + 31815,  957466350 + 16971,  (int)key);
        strings[429] =  decryptString( 957466350 + 31814,  957466350 + (char) -24835,  (int)key);
        strings[430] =  decryptString( 957466350 + 31817,  957466350 + 16085,  (int)key);
        strings[431] =  decryptString( 957466350 + 31816,  -957466350 + -30817,  (int)key);
        strings[432] =  decryptString( 957466350 + 31803,  957466350 + (char) -20703,  (int)key);
        strings[433] =  decryptString( 957466350 + 31802,  -957466350 + -(char) -23897,  (int)key);
        strings[434] =  decryptString( 957466350 + 31805,  957466350 + 19664,  (int)key);
        strings[435] =  decryptString( 957466350 + 31804,  -957466350 + -(char) -30055,  (int)key);
        strings[436] =  decryptString( 957466350 + 31807,  -957466350 + -22766,  (int)key);
        strings[437] =  decryptString( 957466350 + 31806,  957466350 + 20065,  (int)key);
        strings[438] =  decryptString( 957466350 + 31809,  957466350 + 24075,  (int)key);
        strings[439] =  decryptString( 957466350 + 31808,  957466350 + (char) -27278,  (int)key);
        strings[440] =  decryptString( 957466350 + 31795,  957466350 + 25992,  (int)key);
        strings[441] =  decryptString( 957466350 + 31794,  957466350 + (char) -30625,  (int)key);
        strings[442] =  decryptString( 957466350 + 31797,  -957466350 + -32046,  (int)key);
        strings[443] =  decryptString( 957466350 + 31796,  957466350 + (char) -29545,  (int)key);
        strings[444] =  decryptString( 957466350 + 31799,  -957466350 + -(char) -28836,  (int)key);
        strings[445] =  decryptString( 957466350 + 31798,  -957466350 + -31425,  (int)key);
        strings[446] =  decryptString( 957466350 + 31801,  -957466350 + -31810,  (int)key);
        strings[447] =  decryptString( 957466350 + 31800,  -957466350 + -(char) -31390,  (int)key);
        strings[448] =  decryptString( 957466350 + 31851,  -957466350 + -(char) -21281,  (int)key);
        strings[449] =  decryptString( 957466350 + 31850,  -957466350 + -(char) -32450,  (int)key);
        strings[450] =  decryptString( 957466350 + 31853,  -957466350 + -(char) -19781,  (int)key);
        strings[451] =  decryptString( 957466350 + 31852,  957466350 + 20288,  (int)key);
        strings[452] =  decryptString( 957466350 + 31855,  -957466350 + -(char) -19677,  (int)key);
        strings[453] =  decryptString( 957466350 + 31854,  -957466350 + -(char) -27622,  (int)key);
        strings[454] =  decryptString( 957466350 + 31857,  -957466350 + -(char) -18646,  (int)key);
        strings[455] =  decryptString( 957466350 + 31856,  -957466350 + -(char) -32616,  (int)key);
        strings[456] =  decryptString( 957466350 + 31843,  957466350 + (char) -21462,  (int)key);
        strings[457] =  decryptString( 957466350 + 31842,  957466350 + (char) -30136,  (int)key);
        strings[458] =  decryptString( 957466350 + 31845,  957466350 + (char) -21497,  (int)key);
        strings[459] =  decryptString( 957466350 + 31844,  -957466350 + -16926,  (int)key);
        strings[460] =  decryptString( 957466350 + 31847,  -957466350 + -(char) -22355,  (int)key);
        strings[461] =  decryptString( 957466350 + 31846,  -957466350 + -32293,  (int)key);
        strings[462] =  decryptString( 957466350 + 31849,  957466350 + 14829,  (int)key);
        strings[463] =  decryptString( 957466350 + 31848,  -957466350 + -31095,  (int)key);
        strings[464] =  decryptString( 957466350 + 31835,  -957466350 + -23538,  (int)key);
        strings[465] =  decryptString( 957466350 + 31834,  957466350 + 15122,  (int)key);
        strings[466] =  decryptString( 957466350 + 31837,  957466350 + 26420,  (int)key);
        strings[467] =  decryptString( 957466350 + 31836,  -957466350 + -25577,  (int)key);
        strings[468] =  decryptString( 957466350 + 31839,  -957466350 + -21426,  (int)key);
        strings[469] =  decryptString( 957466350 + 31838,  -957466350 + -(char) -20108,  (int)key);
        strings[470] =  decryptString( 957466350 + 31841,  957466350 + (char) -25781,  (int)key);
        strings[471] =  decryptString( 957466350 + 31840,  957466350 + 20111,  (int)key);
        strings[472] =  decryptString( 957466350 + 31827,  957466350 + 27191,  (int)key);
        strings[473] =  decryptString( 957466350 + 31826,  957466350 + (char) -22259,  (int)key);
        strings[474] =  decryptString( 957466350 + 31829,  -957466350 + -16325,  (int)key);
        strings[475] =  decryptString( 957466350 + 31828,  957466350 + (char) -30580,  (int)key);
        strings[476] =  decryptString( 957466350 + 31831,  -957466350 + -(char) -30903,  (int)key);
        strings[477] =  decryptString( 957466350 + 31830,  -957466350 + -21849,  (int)key);
        strings[478] =  decryptString( 957466350 + 31833,  957466350 + (char) -23008,  (int)key);
        strings[479] =  decryptString( 957466350 + 31832,  957466350 + (char) -20030,  (int)key);
        strings[480] =  decryptString( 957466350 + 31883,  -957466350 + -(char) -25995,  (int)key);
        strings[481] =  decryptString( 957466350 + 31882,  -957466350 + -(char) -31591,  (int)key);
        strings[482] =  decryptString( 957466350 + 31885,  957466350 + 31599,  (int)key);
        strings[483] =  decryptString( 957466350 + 31884,  957466350 + 19246,  (int)key);
        strings[484] =  decryptString( 957466350 + 31887,  -957466350 + -28897,  (int)key);
        strings[485] =  decryptString( 957466350 + 31886,  -957466350 + -17476,  (int)key);
        strings[486] =  decryptString( 957466350 + 31889,  -957466350 + -22482,  (int)key);
        strings[487] =  decryptString( 957466350 + 31888,  -957466350 + -(char) -19686,  (int)key);
        strings[488] =  decryptString( 957466350 + 31875,  957466350 + 29828,  (int)key);
        strings[489] =  decryptString( 957466350 + 31874,  -957466350 + -(char) -18623,  (int)key);
        strings[490] =  decryptString( 957466350 + 31877,  -957466350 + -(char) -20434,  (int)key);
        strings[491] =  decryptString( 957466350 + 31876,  957466350 + (char) -25746,  (int)key);
        strings[492] =  decryptString( 957466350 + 31879,  957466350 + (char) -22156,  (int)key);
        strings[493] =  decryptString( 957466350 + 31878,  -957466350 + -20059,  (int)key);
        strings[494] =  decryptString( 957466350 + 31881,  -957466350 + -(char) -27835,  (int)key);
        strings[495] =  decryptString( 957466350 + 31880,  957466350 + 32710,  (int)key);
        strings[496] =  decryptString( 957466350 + 31867,  957466350 + 22979,  (int)key);
        strings[497] =  decryptString( 957466350 + 31866,  -957466350 + -(char) -21820,  (int)key);
        strings[498] =  decryptString( 957466350 + 31869,  -957466350 + -22732,  (int)key);
        strings[499] =  decryptString( 957466350 + 31868,  957466350 + 23024,  (int)key);
        strings[500] =  decryptString( 957466350 + 31871,  -957466350 + -21573,  (int)key);
        strings[501] =  decryptString( 957466350 + 31870,  -957466350 + -30783,  (int)key);
        strings[502] =  decryptString( 957466350 + 31873,  957466350 + (char) -24410,  (int)key);
        strings[503] =  decryptString( 957466350 + 31872,  -957466350 + -24444,  (int)key);
        strings[504] =  decryptString( 957466350 + 31859,  -957466350 + -22820,  (int)key);
        strings[505] =  decryptString( 957466350 + 31858,  957466350 + (char) -24757,  (int)key);
        strings[506] =  decryptString( 957466350 + 31861,  -957466350 + -(char) -19361,  (int)key);
        strings[507] =  decryptString( 957466350 + 31860,  -957466350 + -(char) -20900,  (int)key);
        strings[508] =  decryptString( 957466350 + 31863,  957466350 + (char) -30166,  (int)key);
        strings[509] =  decryptString( 957466350 + 31862,  957466350 + 19563,  (int)key);
        strings[510] =  decryptString( 957466350 + 31865,  957466350 + (char) -22667,  (int)key);
        strings[511] =  decryptString( 957466350 + 31864,  -957466350 + -(char) -31593,  (int)key);
        strings[512] =  decryptString( 957466350 + 31147,  -957466350 + -(char) -23512,  (int)key);
        strings[513] =  decryptString( 957466350 + 31146,  -957466350 + -22756,  (int)key);
        strings[514] =  decryptString( 957466350 + 31149,  -957466350 + -(char) -22954,  (int)key);
        strings[515] =  decryptString( 957466350 + 31148,  957466350 + (char) -27207,  (int)key);
        strings[516] =  decryptString( 957466350 + 31151,  -957466350 + -28099,  (int)key);
        strings[517] =  decryptString( 957466350 + 31150,  -957466350 + -17573,  (int)key);
        strings[518] =  decryptString( 957466350 + 31153,  -957466350 + -(char) -29762,  (int)key);
        strings[519] =  decryptString( 957466350 + 31152,  957466350 + 20303,  (int)key);
        strings[520] =  decryptString( 957466350 + 31139,  957466350 + 21994,  (int)key);
        strings[521] =  decryptString( 957466350 + 31138,  957466350 + 23414,  (int)key);
        strings[522] =  decryptString( 957466350 + 31141,  -957466350 + -31809,  (int)key);
        strings[523] =  decryptString( 957466350 + 31140,  957466350 + 23450,  (int)key);
        strings[524] =  decryptString( 957466350 + 31143,  -957466350 + -(char) -30880,  (int)key);
        strings[525] =  decryptString( 957466350 + 31142,  -957466350 + -(char) -20928,  (int)key);
        strings[526] =  decryptString( 957466350 + 31145,  -957466350 + -30432,  (int)key);
        strings[527] =  decryptString( 957466350 + 31144,  -957466350 + -(char) -28938,  (int)key);
        strings[528] =  decryptString( 957466350 + 31131,  957466350 + 23320,  (int)key);
        strings[529] =  decryptString( 957466350 + 31130,  957466350 + 18796,  (int)key);
        strings[530] =  decryptString( 957466350 + 31133,  -957466350 + -21137,  (int)key);
        strings[531] =  decryptString( 957466350 + 31132,  957466350 + (char) -22707,  (int)key);
        strings[532] =  decryptString( 957466350 + 31135,  -957466350 + -21416,  (int)key);
        strings[533] =  decryptString( 957466350 + 31134,  -957466350 + -(char) -24914,  (int)key);
        strings[534] =  decryptString( 957466350 + 31137,  957466350 + (char) -22105,  (int)key);
        strings[535] =  decryptString( 957466350 + 31136,  -957466350 + -16043,  (int)key);
        strings[536] =  decryptString( 957466350 + 31123,  -957466350 + -(char) -29513,  (int)key);
        strings[537] =  decryptString( 957466350 + 31122,  957466350 + (char) -19426,  (int)key);
        strings[538] =  decryptString( 957466350 + 31125,  957466350 + 29232,  (int)key);
        strings[539] =  decryptString( 957466350 + 31124,  957466350 + (char) -19632,  (int)key);
        strings[540] =  decryptString( 957466350 + 31127,  -957466350 + -32589,  (int)key);
        strings[541] =  decryptString( 957466350 + 31126,  -957466350 + -21822,  (int)key);
        strings[542] =  decryptString( 957466350 + 31129,  -957466350 + -21137,  (int)key);
        strings[543] =  decryptString( 957466350 + 31128,  -957466350 + -(char) -23318,  (int)key);
        strings[544] =  decryptString( 957466350 + 31179,  -957466350 + -(char) -24864,  (int)key);
        strings[545] =  decryptString( 957466350 + 31178,  -957466350 + -20359,  (int)key);
        strings[546] =  decryptString( 957466350 + 31181,  -957466350 + -16549,  (int)key);
        strings[547] =  decryptString( 957466350 + 31180,  957466350 + 18709,  (int)key);
        strings[548] =  decryptString( 957466350 + 31183,  -957466350 + -19146,  (int)key);
        strings[549] =  decryptString( 957466350 + 31182,  957466350 + 17796,  (int)key);
        strings[550] =  decryptString( 957466350 + 31185,  -957466350 + -32277,  (int)key);
        strings[551] =  decryptString( 957466350 + 31184,  957466350 + (char) -21616,  (int)key);
        strings[552] =  decryptString( 957466350 + 31171,  -957466350 + -(char) -20491,  (int)key);
        strings[553] =  decryptString( 957466350 + 31170,  -957466350 + -24920,  (int)key);
        strings[554] =  decryptString( 957466350 + 31173,  957466350 + (char) -24950,  (int)key);
        strings[555] =  decryptString( 957466350 + 31172,  -957466350 + -(char) -20609,  (int)key);
        strings[556] =  decryptString( 957466350 + 31175,  -957466350 + -(char) -31091,  (int)key);
        strings[557] =  decryptString( 957466350 + 31174,  957466350 + (char) -31618,  (int)key);
        strings[558] =  decryptString( 957466350 + 31177,  -957466350 + -31629,  (int)key);
        strings[559] =  decryptString( 957466350 + 31176,  -957466350 + -19976,  (int)key);
        strings[560] =  decryptString( 957466350 + 31163,  -957466350 + -28449,  (int)key);
        strings[561] =  decryptString( 957466350 + 31162,  -957466350 + -(char) -30683,  (int)key);
        strings[562] =  decryptString( 957466350 + 31165,  957466350 + (char) -18239,  (int)key);
        strings[563] =  decryptString( 957466350 + 31164,  957466350 + 26644,  (int)key);
        strings[564] =  decryptString( 957466350 + 31167,  957466350 + (char) -23787,  (int)key);
        strings[565] =  decryptString( 957466350 + 31166,  -957466350 + -26500,  (int)key);
        strings[566] =  decryptString( 957466350 + 31169,  -957466350 + -(char) -27453,  (int)key);
        strings[567] =  decryptString( 957466350 + 31168,  -957466350 + -32739,  (int)key);
        strings[568] =  decryptString( 957466350 + 31155,  957466350 + 26419,  (int)key);
        strings[569] =  decryptString( 957466350 + 31154,  -957466350 + -(char) -23118,  (int)key);
        strings[570] =  decryptString( 957466350 + 31157,  957466350 + 30507,  (int)key);
        strings[571] =  decryptString( 957466350 + 31156,  -957466350 + -(char) -26589,  (int)key);
        strings[572] =  decryptString( 957466350 + 31159,  957466350 + 21515,  (int)key);
        strings[573] =  decryptString( 957466350 + 31158,  -957466350 + -(char) -29544,  (int)key);
        strings[574] =  decryptString( 957466350 + 31161,  -957466350 + -(char) -23030,  (int)key);
        strings[575] =  decryptString( 957466350 + 31160,  957466350 + (char) -28537,  (int)key);
        strings[576] =  decryptString( 957466350 + 31211,  957466350 + (char) -18292,  (int)key);
        strings[577] =  decryptString( 957466350 + 31210,  -957466350 + -28615,  (int)key);
        strings[578] =  decryptString( 957466350 + 31213,  -957466350 + -25003,  (int)key);
        strings[579] =  decryptString( 957466350 + 31212,  -957466350 + -(char) -22292,  (int)key);
        strings[580] =  decryptString( 957466350 + 31215,  -957466350 + -(char) -25618,  (int)key);
        strings[581] =  decryptString( 957466350 + 31214,  -957466350 + -29638,  (int)key);
        strings[582] =  decryptString( 957466350 + 31217,  -957466350 + -24001,  (int)key);
        strings[583] =  decryptString( 957466350 + 31216,  -957466350 + -29710,  (int)key);
        strings[584] =  decryptString( 957466350 + 31203,  -957466350 + -20896,  (int)key);
        strings[585] =  decryptString( 957466350 + 31202,  957466350 + 28290,  (int)key);
        strings[586] =  decryptString( 957466350 + 31205,  -957466350 + -20660,  (int)key);
        strings[587] =  decryptString( 957466350 + 31204,  957466350 + (char) -32295,  (int)key);
        strings[588] =  decryptString( 957466350 + 31207,  957466350 + (char) -23825,  (int)key);
        strings[589] =  decryptString( 957466350 + 31206,  -957466350 + -(char) -18791,  (int)key);
        strings[590] =  decryptString( 957466350 + 31209,  -957466350 + -(char) -18323,  (int)key);
        strings[591] =  decryptString( 957466350 + 31208,  -957466350 + -(char) -19377,  (int)key);
        strings[592] =  decryptString( 957466350 + 31195,  -957466350 + -(char) -26693,  (int)key);
        strings[593] =  decryptString( 957466350 + 31194,  957466350 + 21389,  (int)key);
        strings[594] =  decryptString( 957466350 + 31197,  957466350 + 16296,  (int)key);
        strings[595] =  decryptString( 957466350 + 31196,  957466350 + (char) -21422,  (int)key);
        strings[596] =  decryptString( 957466350 + 31199,  -957466350 + -(char) -24595,  (int)key);
        strings[597] =  decryptString( 957466350 + 31198,  957466350 + (char) -18928,  (int)key);
        // Slot 598 is the last write, so both tables need at least 599 elements.
        strings[598] =  decryptString( 957466350 + 31201,  -957466350 + -(char) -32641,  (int)key);
    }

  private static final long key =
      SortedKeyNode.bind(1616966949994229575L, -1379618147656939402L, null).nextKey(225389201890120L);

  /**
   * Source text for decryptString, indexed by the 16-bit slot it derives from its first and third
   * arguments.
   */
  private static final String[] encoded = new String[0];

  /**
   * One cache cell per source string, null until decryptString decodes that string. It is sized
   * from encoded, so every index that is valid for one array is valid for the other.
   */
  private static final String[] decoded = new String[encoded.length];

  /**
   * Returns the Class for a handle and loads it by name only the first time. resolveString turns
   * the handle into a slot and makes sure the decoded name is in names. A slot still holding text
   * is resolved with Class.forName and then overwritten with the Class. A slot already holding a
   * Class, such as the primitive slots, is returned by cast. A slot holding a Field or Method
   * makes the cast throw ClassCastException, and a slot populate never filled returns null.
   */
  private static Class loadClass(long id, long salt) {
    Object placeholder = null;
    // The salt goes straight to resolveString. The descriptor parsers pass 0, so there the id
    // alone picks the slot.
    int slot = resolveString(id, salt);
    Object cached = ReflectionTable.encodedStrings[slot];
    Class resolved;
    try {
      // Text in the slot means no Class has been cached yet. By now names[slot] holds the decoded
      // class name, because resolveString decoded it or it was already there.
      if (cached instanceof String) {
        // Class.forName with one argument uses the class loader that defined ReflectionTable, and
        // it initializes the class it loads.
        resolved = Class.forName(ReflectionTable.names[slot]);
        // Replacing the text with the Class sends every later call down the cast path below, so
        // forName runs once per slot.
        ReflectionTable.encodedStrings[slot] = resolved;
        return resolved;
      }
    }
    catch (Exception e) {
      // Any checked or runtime failure, such as ClassNotFoundException, is rethrown unchecked with
      // only the original's toString text, so the original stack trace and cause are not carried
      // along.
      throw new RuntimeException(e.toString());
    }
    // Reached when the slot did not hold text: a Class stored by populate or by an earlier call is
    // returned as it is.
    resolved = (Class) cached;
    return resolved;
  }

  /**
   * Scans only the fields declared directly on classObj, not inherited ones. It returns the first
   * field whose name is equal and whose type is the very same Class object, so same-named types
   * from different class loaders do not match. Returns null when nothing matches.
   */
  private static Field findDeclaredField(Class classObj, String name, Class type) {
    for (Field field : classObj.getDeclaredFields()) {
      // Both conditions must hold: a field of the right name but another type is skipped.
      if (field.getName().equals(name) && field.getType() == type) {
        return field;
      }
    }
    return null;
  }

  /**
   * Looks for the field on classObj first. It then searches, depth first, each interface that
   * classObj directly extends or implements, in the order getInterfaces returns them, recursing
   * into their superinterfaces. Superclasses are not visited here; resolveField walks them itself.
   */
  private static Field findField(Class classObj, String name, Class type) {
    Field field = ReflectionTable.findDeclaredField(classObj, name, type);
    if (field != null) {
      return field;
    }

    Class[] interfaces = classObj.getInterfaces();
    if (interfaces != null) {
      for (int index = 0; index < interfaces.length; index++) {
        // The first hit wins, so an interface listed earlier shadows a field with the same name
        // and type in a later one.
        Field inherited = ReflectionTable.findField(interfaces[index], name, type);
        if (inherited != null) {
          return inherited;
        }
      }
    }
    return null;
  }

  /**
   * Returns the Field for a handle; it searches once and then caches. The slot's text names the
   * owner class, the field name and the field type. The search climbs the superclass chain from
   * the owner, checking at each class its declared fields and then its interfaces. It throws
   * RuntimeException once java.lang.Object has been checked with no match. The found Field
   * replaces the text in the slot.
   */
  public static Field resolveField(long id, long salt) {
    // Decodes the descriptor into names if this is the first visit to the slot.
    int slot = resolveString(id, salt);
    Object cached = ReflectionTable.encodedStrings[slot];
    // Text means the slot is not resolved yet; a cached Field skips all parsing and class loading.
    if (cached instanceof String) {
      // descriptor: owner id '\b' field name '\b' field type id
      String entry = ReflectionTable.names[slot];
      // indexOf(8) finds the first '\b', which ends the owner id. If there is none it returns -1,
      // and substring(0, -1) throws StringIndexOutOfBoundsException.
      int ownerEnd = entry.indexOf(8);
      // The owner id is base 36 and goes to loadClass with salt 0, so the parsed number itself is
      // the mixed value in resolveString. Example: a descriptor starting with a\b gives
      // Long.parseLong("a", 36) = 10.
      Class owner = ReflectionTable.loadClass(Long.parseLong(entry.substring(0, ownerEnd), 36), 0L);
      int nameStart = ownerEnd + 1;
      // The name ends at the second '\b', searched from just after the first one.
      int nameEnd = entry.indexOf(8, nameStart);
      String fieldName = entry.substring(nameStart, nameEnd);
      int typeStart = nameEnd + 1;
      // The type id runs from after the second '\b' to the end of the text, so no trailing
      // separator is expected here. Example: for a\bcount\b1b the owner id is 10, the name is
      // count and the type id is parseLong("1b", 36) = 36 + 11 = 47.
      Class fieldType = ReflectionTable.loadClass(Long.parseLong(entry.substring(typeStart), 36), 0L);
      Class current = owner;
      while (true) {
        // Each level checks its own declared fields before its interfaces. So a field on the owner
        // wins over one with the same name and type on an interface or a superclass.
        Field field = ReflectionTable.findDeclaredField(current, fieldName, fieldType);
        if (field != null) {
          // Caching the Field in the slot makes later calls skip the parse and the class loading.
          ReflectionTable.encodedStrings[slot] = field;
          return field;
        }

        Class[] interfaces = current.getInterfaces();
        if (interfaces != null) {
          for (int index = 0; index < interfaces.length; index++) {
            // findField also follows superinterfaces, so a field inherited through a chain of
            // interfaces is found.
            Field inherited = ReflectionTable.findField(interfaces[index], fieldName, fieldType);
            if (inherited != null) {
              ReflectionTable.encodedStrings[slot] = inherited;
              return inherited;
            }
          }
        }

        // A name comparison ends the search once java.lang.Object has been checked. The message
        // lists the owner name, the field type name and the field name, separated by spaces.
        if (current.getName().equals("java.lang.Object")) {
          StringBuffer message = new StringBuffer();
          message.append("NoSuchFieldException in ").append(owner.getName()).append(' ')
              .append(fieldType.getName()).append(' ').append(fieldName);
          throw new RuntimeException(message.toString());
        }

        // Moves one level up. getSuperclass returns null for interfaces and primitive types, and
        // for those the walk continues in the class loaded from the fixed handle below.
        current = current.getSuperclass();
        if (current == null) {
          current = ReflectionTable.loadClass(1226915535138848L, 0L);
        }
      }
    }

    // A non-text slot is returned as a Field; the result is null if populate never filled the
    // slot.
    return (Field) cached;
  }

  /**
   * Scans only the methods declared on classObj. It returns the first one whose name, return type
   * and parameter types all match by Class identity, with no widening, boxing or subtype matching.
   * paramTypes must hold at least paramCount entries.
   */
  private static Method findDeclaredMethod(Class classObj, String name, Class returnType, int paramCount, Class[] paramTypes) {
    for (Method method : classObj.getDeclaredMethods()) {
      // The name and the exact return type are checked before the parameters.
      if (method.getName().equals(name) && method.getReturnType() == returnType) {
        Class[] declaredTypes = method.getParameterTypes();
        // The count check comes first, so the index loop below never reads past either array.
        if (declaredTypes.length == paramCount) {
          int index = 0;
          while (true) {
            // All paramCount positions matched. With zero parameters this returns on the first
            // pass.
            if (index >= paramCount) {
              return method;
            }
            // A mismatch leaves the while loop and moves on to the next declared method.
            if (declaredTypes[index] != paramTypes[index]) {
              break;
            }
            index++;
          }
        }
      }
    }
    // No declared method of classObj matched; the callers then move on to interfaces or
    // superclasses.
    return null;
  }

  /**
   * Same order as findField: methods declared on classObj first, then each direct interface and,
   * recursively, its superinterfaces, in getInterfaces order. The first match wins.
   */
  private static Method findMethod(Class classObj, String name, Class returnType, int paramCount, Class[] paramTypes) {
    Method method = ReflectionTable.findDeclaredMethod(classObj, name, returnType, paramCount, paramTypes);
    if (method != null) {
      return method;
    }

    Class[] interfaces = classObj.getInterfaces();
    if (interfaces != null) {
      for (int index = 0; index < interfaces.length; index++) {
        Method inherited = ReflectionTable.findMethod(interfaces[index], name, returnType, paramCount, paramTypes);
        if (inherited != null) {
          return inherited;
        }
      }
    }
    return null;
  }

  /**
   * Returns the Method for a handle and caches it in the slot. The descriptor gives the owner, the
   * method name and a run of type ids, each followed by '\b', with the return type last. The first
   * pass checks declared methods up the superclass chain. The second walks that chain again
   * through each class's interfaces. If neither finds a match, a RuntimeException lists the full
   * signature.
   */
  public static Method resolveMethod(long id, long salt) {
    int slot = resolveString(id, salt);
    Object cached = ReflectionTable.encodedStrings[slot];
    // Text means the slot is unresolved; a cached Method skips everything below.
    if (cached instanceof String) {
      // descriptor: owner id '\b' method name '\b' parameter type ids... '\b' return type id '\b'
      String entry = ReflectionTable.names[slot];
      // The first '\b' ends the owner id, parsed in base 36 and loaded with salt 0 just as in
      // resolveField.
      int ownerEnd = entry.indexOf(8);
      Class owner = ReflectionTable.loadClass(Long.parseLong(entry.substring(0, ownerEnd), 36), 0L);
      int nameStart = ownerEnd + 1;
      int nameEnd = entry.indexOf(8, nameStart);
      String methodName = entry.substring(nameStart, nameEnd);
      // Counts the '\b' separators after the name, since each one ends a type id. Trace with
      // a\bm\b5\bz\b: the name ends at index 3 and separators follow at 5 and 7, so typeCount ends
      // at 2, giving one parameter id 5 and the return id z. Without the trailing '\b' the last id
      // is not counted.
      int typeCount = -1;
      int position = nameEnd;
      do {
        typeCount++;
        position++;
      }
      while ((position = entry.indexOf(8, position)) > -1);

      // The last id is the return type, so there is one fewer parameter. A descriptor with no id
      // after the name gives paramCount -1, and the array allocation throws
      // NegativeArraySizeException.
      int paramCount = typeCount - 1;
      Class[] paramTypes = new Class[paramCount];
      Class returnType = null;
      // Parsing restarts just after the name's separator, and each pass ends at the next '\b'.
      int start = nameEnd + 1;
      for (int index = 0; index < typeCount; index++) {
        int end = entry.indexOf(8, start);
        // Every id is loaded in order, and returnType keeps whichever was loaded last, which after
        // the loop is the return type. In the trace above, id 5 becomes paramTypes[0] and
        // parseLong("z", 36) = 35 is the return type's id.
        returnType = ReflectionTable.loadClass(Long.parseLong(entry.substring(start, end), 36), 0L);
        // Only the first paramCount classes are parameter types.
        if (index < paramCount) {
          paramTypes[index] = returnType;
        }
        start = end + 1;
      }

      // First pass: declared methods only, from the owner up through its superclasses. A class
      // method anywhere in the chain is therefore preferred over any interface method.
      Class current = owner;
      while (true) {
        Method method = ReflectionTable.findDeclaredMethod(current, methodName, returnType, paramCount, paramTypes);
        if (method != null) {
          // Caches the Method so that later calls return it by cast.
          ReflectionTable.encodedStrings[slot] = method;
          return method;
        }

        // Stops after java.lang.Object has been checked.
        if (current.getName().equals("java.lang.Object")) {
          break;
        }

        current = current.getSuperclass();
        if (current == null) {
          // When the chain ends at null, as for an interface owner, this pass only loads and
          // caches the class for the fixed handle and then stops. Interfaces are searched next.
          ReflectionTable.loadClass(1226915535138848L, 0L);
          break;
        }
      }

      // Second pass: starting again from the owner and climbing the same chain, it checks each
      // class's interfaces and their superinterfaces. The first match wins.
      Class searched = owner;
      while (true) {
        Class[] interfaces = searched.getInterfaces();
        if (interfaces != null) {
          for (int index = 0; index < interfaces.length; index++) {
            Method method = ReflectionTable.findMethod(interfaces[index], methodName, returnType, paramCount, paramTypes);
            if (method != null) {
              ReflectionTable.encodedStrings[slot] = method;
              return method;
            }
          }
        }

        if (searched.getName().equals("java.lang.Object")) {
          break;
        }

        searched = searched.getSuperclass();
        if (searched == null) {
          // Unlike the first pass, a null superclass is replaced by the class from the fixed
          // handle, and the walk continues there.
          searched = ReflectionTable.loadClass(1226915535138848L, 0L);
        }
      }

      // Neither pass found a match. The message gives the owner, the return type, the method name
      // and the parameter type names in order.
      StringBuffer message = new StringBuffer();
      message.append("NoSuchMethodException in ").append(owner.getName()).append(' ')
          .append(returnType.getName()).append(' ').append(methodName).append('(');
      int index = 0;
      // Separators go only between names. With two parameters the list reads p0, p1, with no comma
      // after the last name.
      while (index < paramCount) {
        message.append(paramTypes[index].getName());
        if (++index < paramCount) {
          message.append(", ");
        }
      }
      message.append(')');
      throw new RuntimeException(message.toString());
    }

    // A cached Method, or null if populate never filled the slot.
    return (Method) cached;
  }

  /**
   * The packArgs overloads box each primitive into its wrapper type and return a new Object[] in
   * argument order. This one returns a new empty array on every call.
   */
  public static Object[] packArgs() {
    return new Object[0];
  }

  public static Object[] packArgs(long arg1) {
    // new Long always creates a new wrapper object instead of reusing cached ones, so two arrays
    // built from the same value never hold identical Long objects.
    return new Object[]{new Long(arg1)};
  }

  /**
   * Object arguments go into the array unchanged, null included.
   */
  public static Object[] packArgs(Object arg1, long arg2) {
    return new Object[]{arg1, new Long(arg2)};
  }

  public static Object[] packArgs(Object arg1, Object arg2) {
    return new Object[]{arg1, arg2};
  }

  public static Object[] packArgs(Object arg1) {
    return new Object[]{arg1};
  }

  public static Object[] packArgs(boolean arg1) {
    // Each call allocates a new Boolean rather than reusing Boolean.TRUE or Boolean.FALSE.
    return new Object[]{new Boolean(arg1)};
  }

  public static Object[] packArgs(Object arg1, long arg2, Object arg3) {
    return new Object[]{arg1, new Long(arg2), arg3};
  }

  public static Object[] packArgs(int arg1) {
    // Overload choice follows the static argument type. An int argument picks this one over
    // packArgs(long), so the array holds an Integer, not a Long.
    return new Object[]{new Integer(arg1)};
  }

  public static Object[] packArgs(boolean arg1, boolean arg2, boolean arg3, int arg4) {
    // The four values keep their positions: three Booleans followed by one Integer.
    return new Object[]{new Boolean(arg1), new Boolean(arg2), new Boolean(arg3), new Integer(arg4)};
  }

  public static Object[] packArgs(Object arg1, int arg2) {
    return new Object[]{arg1, new Integer(arg2)};
  }

  public static Object[] packArgs(Object arg1, long arg2, long arg3, Object arg4) {
    // Both long values are boxed separately and keep their order between the two Object arguments.
    return new Object[]{arg1, new Long(arg2), new Long(arg3), arg4};
  }

  public static Object[] packArgs(int arg1, Object arg2) {
    return new Object[]{new Integer(arg1), arg2};
  }

  public static Object[] packArgs(boolean arg1, boolean arg2) {
    return new Object[]{new Boolean(arg1), new Boolean(arg2)};
  }

  public static Object[] packArgs(long arg1, Object arg2) {
    return new Object[]{new Long(arg1), arg2};
  }

  public static Object[] packArgs(Object arg1, Object arg2, Object arg3) {
    return new Object[]{arg1, arg2, arg3};
  }

  public static Object[] packArgs(Object arg1, Object arg2, Object arg3, Object arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
  }

  public static Object[] packArgs(int arg1, int arg2) {
    return new Object[]{new Integer(arg1), new Integer(arg2)};
  }

  public static Object[] packArgs(Object arg1, int arg2, Object arg3) {
    return new Object[]{arg1, new Integer(arg2), arg3};
  }

  public static Object[] packArgs(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
    // The widest overload: six Object arguments, stored in order.
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
  }

  public static Object[] packArgs(Object arg1, boolean arg2) {
    return new Object[]{arg1, new Boolean(arg2)};
  }

  public static Object[] packArgs(Object arg1, int arg2, short arg3, int arg4) {
    // The short is boxed as Short, not widened to Integer, so the third element has type Short.
    return new Object[]{arg1, new Integer(arg2), new Short(arg3), new Integer(arg4)};
  }

  // Decodes and caches the string in the selected slot; the first char picks the key offset.
  private static String decryptString(int slotKey, int charKey, int mixKey) {
    // Only the low 16 bits survive the mask, so the slot is 0 to 65535 and depends only on the low
    // 16 bits of slotKey and mixKey. Each input enters by XOR, so flipping one of those bits of
    // slotKey flips exactly that bit of the slot.
    int slot = (slotKey ^ mixKey ^ 0xffffc535) & 0xffff;
    // A decoded string is kept, so each slot is decoded at most once and later calls return the
    // same instance.
    if (ReflectionTable.decoded[slot] == null) {
      // chars[0] is read before any decoding to pick the offset, so an empty source string throws
      // ArrayIndexOutOfBoundsException here.
      char[] chars = ReflectionTable.encoded[slot].toCharArray();
      int offset;
      // The low byte of the still-encoded first char indexes a fixed 256-entry table of offsets in
      // 0 to 255. The first char is itself decoded afterwards.
      switch (chars[0] & 0xff) {
        case 0: {
          offset = 151;
          break;
        }
        case 1: {
          offset = 246;
          break;
        }
        case 2: {
          offset = 217;
          break;
        }
        case 3: {
          offset = 37;
          break;
        }
        case 4: {
          offset = 253;
          break;
        }
        case 5: {
          offset = 226;
          break;
        }
        case 6: {
          offset = 24;
          break;
        }
        case 7: {
          offset = 173;
          break;
        }
        case 8: {
          offset = 83;
          break;
        }
        case 9: {
          offset = 195;
          break;
        }
        case 10: {
          offset = 200;
          break;
        }
        case 11: {
          offset = 163;
          break;
        }
        case 12: {
          offset = 155;
          break;
        }
        case 13: {
          offset = 119;
          break;
        }
        case 14: {
          offset = 180;
          break;
        }
        case 15: {
          offset = 1;
          break;
        }
        case 16: {
          offset = 192;
          break;
        }
        case 17: {
          offset = 115;
          break;
        }
        case 18: {
          offset = 14;
          break;
        }
        case 19: {
          offset = 224;
          break;
        }
        case 20: {
          offset = 90;
          break;
        }
        case 21: {
          offset = 248;
          break;
        }
        case 22: {
          offset = 161;
          break;
        }
        case 23: {
          offset = 46;
          break;
        }
        case 24: {
          offset = 98;
          break;
        }
        case 25: {
          offset = 149;
          break;
        }
        case 26: {
          offset = 89;
          break;
        }
        case 27: {
          offset = 75;
          break;
        }
        case 28: {
          offset = 126;
          break;
        }
        case 29: {
          offset = 85;
          break;
        }
        case 30: {
          offset = 135;
          break;
        }
        case 31: {
          offset = 44;
          break;
        }
        case 32: {
          offset = 154;
          break;
        }
        case 33: {
          offset = 61;
          break;
        }
        case 34: {
          offset = 127;
          break;
        }
        case 35: {
          offset = 170;
          break;
        }
        case 36: {
          offset = 239;
          break;
        }
        case 37: {
          offset = 197;
          break;
        }
        case 38: {
          offset = 68;
          break;
        }
        case 39: {
          offset = 120;
          break;
        }
        case 40: {
          offset = 55;
          break;
        }
        case 41: {
          offset = 156;
          break;
        }
        case 42: {
          offset = 210;
          break;
        }
        case 43: {
          offset = 193;
          break;
        }
        case 44: {
          offset = 150;
          break;
        }
        case 45: {
          offset = 164;
          break;
        }
        case 46: {
          offset = 251;
          break;
        }
        case 47: {
          offset = 57;
          break;
        }
        case 48: {
          offset = 69;
          break;
        }
        case 49: {
          offset = 237;
          break;
        }
        case 50: {
          offset = 221;
          break;
        }
        case 51: {
          offset = 190;
          break;
        }
        case 52: {
          offset = 25;
          break;
        }
        case 53: {
          offset = 94;
          break;
        }
        case 54: {
          offset = 142;
          break;
        }
        case 55: {
          offset = 137;
          break;
        }
        case 56: {
          offset = 233;
          break;
        }
        case 57: {
          offset = 13;
          break;
        }
        case 58: {
          offset = 136;
          break;
        }
        case 59: {
          offset = 74;
          break;
        }
        case 60: {
          offset = 227;
          break;
        }
        case 61: {
          offset = 78;
          break;
        }
        case 62: {
          offset = 165;
          break;
        }
        case 63: {
          offset = 108;
          break;
        }
        case 64: {
          offset = 15;
          break;
        }
        case 65: {
          offset = 21;
          break;
        }
        case 66: {
          offset = 20;
          break;
        }
        case 67: {
          offset = 88;
          break;
        }
        case 68: {
          offset = 242;
          break;
        }
        case 69: {
          offset = 70;
          break;
        }
        case 70: {
          offset = 179;
          break;
        }
        case 71: {
          offset = 82;
          break;
        }
        case 72: {
          offset = 114;
          break;
        }
        case 73: {
          offset = 249;
          break;
        }
        case 74: {
          offset = 48;
          break;
        }
        case 75: {
          offset = 33;
          break;
        }
        case 76: {
          offset = 121;
          break;
        }
        case 77: {
          offset = 152;
          break;
        }
        case 78: {
          offset = 23;
          break;
        }
        case 79: {
          offset = 86;
          break;
        }
        case 80: {
          offset = 28;
          break;
        }
        case 81: {
          offset = 140;
          break;
        }
        case 82: {
          offset = 196;
          break;
        }
        case 83: {
          offset = 54;
          break;
        }
        case 84: {
          offset = 244;
          break;
        }
        case 85: {
          offset = 240;
          break;
        }
        case 86: {
          offset = 17;
          break;
        }
        case 87: {
          offset = 52;
          break;
        }
        case 88: {
          offset = 131;
          break;
        }
        case 89: {
          offset = 169;
          break;
        }
        case 90: {
          offset = 49;
          break;
        }
        case 91: {
          offset = 100;
          break;
        }
        case 92: {
          offset = 204;
          break;
        }
        case 93: {
          offset = 111;
          break;
        }
        case 94: {
          offset = 84;
          break;
        }
        case 95: {
          offset = 159;
          break;
        }
        case 96: {
          offset = 178;
          break;
        }
        case 97: {
          offset = 133;
          break;
        }
        case 98: {
          offset = 243;
          break;
        }
        case 99: {
          offset = 95;
          break;
        }
        case 100: {
          offset = 34;
          break;
        }
        case 101: {
          offset = 162;
          break;
        }
        case 102: {
          offset = 206;
          break;
        }
        case 103: {
          offset = 122;
          break;
        }
        case 104: {
          offset = 101;
          break;
        }
        case 105: {
          offset = 255;
          break;
        }
        case 106: {
          offset = 209;
          break;
        }
        case 107: {
          offset = 201;
          break;
        }
        case 108: {
          offset = 97;
          break;
        }
        case 109: {
          offset = 87;
          break;
        }
        case 110: {
          offset = 153;
          break;
        }
        case 111: {
          offset = 117;
          break;
        }
        case 112: {
          offset = 148;
          break;
        }
        case 113: {
          offset = 188;
          break;
        }
        case 114: {
          offset = 19;
          break;
        }
        case 115: {
          offset = 230;
          break;
        }
        case 116: {
          offset = 181;
          break;
        }
        case 117: {
          offset = 73;
          break;
        }
        case 118: {
          offset = 123;
          break;
        }
        case 119: {
          offset = 172;
          break;
        }
        case 120: {
          offset = 212;
          break;
        }
        case 121: {
          offset = 220;
          break;
        }
        case 122: {
          offset = 184;
          break;
        }
        case 123: {
          offset = 247;
          break;
        }
        case 124: {
          offset = 64;
          break;
        }
        case 125: {
          offset = 105;
          break;
        }
        case 126: {
          offset = 218;
          break;
        }
        case 127: {
          offset = 80;
          break;
        }
        case 128: {
          offset = 129;
          break;
        }
        case 129: {
          offset = 7;
          break;
        }
        case 130: {
          offset = 252;
          break;
        }
        case 131: {
          offset = 18;
          break;
        }
        case 132: {
          offset = 132;
          break;
        }
        case 133: {
          offset = 43;
          break;
        }
        case 134: {
          offset = 32;
          break;
        }
        case 135: {
          offset = 38;
          break;
        }
        case 136: {
          offset = 29;
          break;
        }
        case 137: {
          offset = 22;
          break;
        }
        case 138: {
          offset = 166;
          break;
        }
        case 139: {
          offset = 2;
          break;
        }
        case 140: {
          offset = 63;
          break;
        }
        case 141: {
          offset = 186;
          break;
        }
        case 142: {
          offset = 4;
          break;
        }
        case 143: {
          offset = 223;
          break;
        }
        case 144: {
          offset = 250;
          break;
        }
        case 145: {
          offset = 160;
          break;
        }
        case 146: {
          offset = 56;
          break;
        }
        case 147: {
          offset = 5;
          break;
        }
        case 148: {
          offset = 65;
          break;
        }
        case 149: {
          offset = 130;
          break;
        }
        case 150: {
          offset = 40;
          break;
        }
        case 151: {
          offset = 199;
          break;
        }
        case 152: {
          offset = 203;
          break;
        }
        case 153: {
          offset = 16;
          break;
        }
        case 154: {
          offset = 198;
          break;
        }
        case 155: {
          offset = 185;
          break;
        }
        case 156: {
          offset = 53;
          break;
        }
        case 157: {
          offset = 124;
          break;
        }
        case 158: {
          offset = 107;
          break;
        }
        case 159: {
          offset = 167;
          break;
        }
        case 160: {
          offset = 232;
          break;
        }
        case 161: {
          offset = 238;
          break;
        }
        case 162: {
          offset = 128;
          break;
        }
        case 163: {
          offset = 141;
          break;
        }
        case 164: {
          offset = 77;
          break;
        }
        case 165: {
          offset = 11;
          break;
        }
        case 166: {
          offset = 213;
          break;
        }
        case 167: {
          offset = 234;
          break;
        }
        case 168: {
          offset = 205;
          break;
        }
        case 169: {
          offset = 112;
          break;
        }
        case 170: {
          offset = 50;
          break;
        }
        case 171: {
          offset = 79;
          break;
        }
        case 172: {
          offset = 157;
          break;
        }
        case 173: {
          offset = 76;
          break;
        }
        case 174: {
          offset = 118;
          break;
        }
        case 175: {
          offset = 81;
          break;
        }
        case 176: {
          offset = 189;
          break;
        }
        case 177: {
          offset = 176;
          break;
        }
        case 178: {
          offset = 42;
          break;
        }
        case 179: {
          offset = 125;
          break;
        }
        case 180: {
          offset = 72;
          break;
        }
        case 181: {
          offset = 0;
          break;
        }
        case 182: {
          offset = 134;
          break;
        }
        case 183: {
          offset = 51;
          break;
        }
        case 184: {
          offset = 241;
          break;
        }
        case 185: {
          offset = 183;
          break;
        }
        case 186: {
          offset = 102;
          break;
        }
        case 187: {
          offset = 35;
          break;
        }
        case 188: {
          offset = 27;
          break;
        }
        case 189: {
          offset = 12;
          break;
        }
        case 190: {
          offset = 66;
          break;
        }
        case 191: {
          offset = 254;
          break;
        }
        case 192: {
          offset = 236;
          break;
        }
        case 193: {
          offset = 9;
          break;
        }
        case 194: {
          offset = 67;
          break;
        }
        case 195: {
          offset = 228;
          break;
        }
        case 196: {
          offset = 194;
          break;
        }
        case 197: {
          offset = 235;
          break;
        }
        case 198: {
          offset = 245;
          break;
        }
        case 199: {
          offset = 171;
          break;
        }
        case 200: {
          offset = 143;
          break;
        }
        case 201: {
          offset = 91;
          break;
        }
        case 202: {
          offset = 147;
          break;
        }
        case 203: {
          offset = 26;
          break;
        }
        case 204: {
          offset = 177;
          break;
        }
        case 205: {
          offset = 36;
          break;
        }
        case 206: {
          offset = 31;
          break;
        }
        case 207: {
          offset = 58;
          break;
        }
        case 208: {
          offset = 139;
          break;
        }
        case 209: {
          offset = 6;
          break;
        }
        case 210: {
          offset = 103;
          break;
        }
        case 211: {
          offset = 62;
          break;
        }
        case 212: {
          offset = 144;
          break;
        }
        case 213: {
          offset = 214;
          break;
        }
        case 214: {
          offset = 96;
          break;
        }
        case 215: {
          offset = 202;
          break;
        }
        case 216: {
          offset = 208;
          break;
        }
        case 217: {
          offset = 138;
          break;
        }
        case 218: {
          offset = 191;
          break;
        }
        case 219: {
          offset = 187;
          break;
        }
        case 220: {
          offset = 207;
          break;
        }
        case 221: {
          offset = 168;
          break;
        }
        case 222: {
          offset = 174;
          break;
        }
        case 223: {
          offset = 47;
          break;
        }
        case 224: {
          offset = 145;
          break;
        }
        case 225: {
          offset = 106;
          break;
        }
        case 226: {
          offset = 8;
          break;
        }
        case 227: {
          offset = 222;
          break;
        }
        case 228: {
          offset = 158;
          break;
        }
        case 229: {
          offset = 92;
          break;
        }
        case 230: {
          offset = 109;
          break;
        }
        case 231: {
          offset = 211;
          break;
        }
        case 232: {
          offset = 113;
          break;
        }
        case 233: {
          offset = 45;
          break;
        }
        case 234: {
          offset = 10;
          break;
        }
        case 235: {
          offset = 182;
          break;
        }
        case 236: {
          offset = 175;
          break;
        }
        case 237: {
          offset = 41;
          break;
        }
        case 238: {
          offset = 60;
          break;
        }
        case 239: {
          offset = 231;
          break;
        }
        case 240: {
          offset = 216;
          break;
        }
        case 241: {
          offset = 219;
          break;
        }
        case 242: {
          offset = 93;
          break;
        }
        case 243: {
          offset = 215;
          break;
        }
        case 244: {
          offset = 146;
          break;
        }
        case 245: {
          offset = 59;
          break;
        }
        case 246: {
          offset = 116;
          break;
        }
        case 247: {
          offset = 39;
          break;
        }
        case 248: {
          offset = 30;
          break;
        }
        case 249: {
          offset = 99;
          break;
        }
        case 250: {
          offset = 3;
          break;
        }
        case 251: {
          offset = 71;
          break;
        }
        case 252: {
          offset = 104;
          break;
        }
        case 253: {
          offset = 225;
          break;
        }
        case 254: {
          offset = 110;
          break;
        }
        // Only low byte 255 reaches the default, because 0 to 254 each have their own case.
        default: {
          offset = 229;
          break;
        }
      }

      // Only the low 16 bits of mixed are used. The low byte seeds the key for even positions and
      // the next byte the key for odd positions.
      int mixed = charKey ^ mixKey;
      // Subtracting the offset and adding 256 when the result is negative gives the difference
      // modulo 256. Example: low byte 20 with offset 151 gives 20 - 151 = -131, then 125.
      int evenKey = (mixed & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }

      // The same wrap applies to bits 8 to 15, so both keys start in 0 to 255.
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }

      // Chars at even and odd positions are decoded with two independent keys, and each key
      // changes after every char it decodes.
      for (int index = 0; index < chars.length; index++) {
        if (index % 2 == 0) {
          // The key is 8 bits, so only the low byte of a char changes.
          chars[index] = (char) (chars[index] ^ evenKey);
          // After decoding, the key is rotated right by 3 within 8 bits, XORed with the decoded
          // char and cut back to 8 bits. Example: key 129 (10000001) rotates to 48 (00110000);
          // with decoded char 'A' (65) the next even key is 48 ^ 65 = 113. Since the next key
          // depends on the decoded char, one wrong char disturbs every later char of the same
          // parity.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
        }
        else {
          // Odd positions follow the same rule with their own key.
          chars[index] = (char) (chars[index] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
        }
      }

      // intern makes equal decoded texts share one String instance, so identical strings from
      // different slots compare equal with ==.
      ReflectionTable.decoded[slot] = new String(chars).intern();
    }

    // Returns the cached string, decoded on this call or an earlier one.
    return ReflectionTable.decoded[slot];
  }
}
