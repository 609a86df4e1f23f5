/*
 * Checks that ReflectionTable.packArgs puts the owner first and boxes the other arguments in
 * order, keeping a short as a Short.
 */
package app.reflect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ReflectionTableTest {

    @Test
    public void packArgsBoxesEachArgumentInOrder() {
        final Object owner = new Object();
        final Object[] packed = ReflectionTable.packArgs(owner, 7, (short) 3, -1);
        assertArrayEquals(new Object[]{owner, 7, (short) 3, -1}, packed);
        assertEquals(Short.class, packed[2].getClass());
    }
}
