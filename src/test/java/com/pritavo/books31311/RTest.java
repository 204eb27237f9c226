/*
 * Checks by reflection that the ids in R's eight nested classes all carry top byte 0x7f, share one
 * type byte per class, and never repeat.
 */
package com.pritavo.books31311;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdHasTheAppPackageItsClassTypeAndNoTwin() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        Class<?>[] classes = R.class.getDeclaredClasses();
        assertEquals(8, classes.length);
        for (Class<?> c : classes) {
            Integer type = null;
            for (Field f : c.getDeclaredFields()) {
                // Passing null reads the field as static; each field is expected to be a static
                // int.
                int id = f.getInt(null);
                String name = c.getSimpleName() + "." + f.getName();
                assertEquals(name, 0x7f, id >>> 24);
                if (type == null) {
                    // The first field fixes the class's type byte, e.g. 0x7f030001 gives 0x03.
                    type = (id >> 16) & 0xff;
                }
                assertEquals(name, (int) type, (id >> 16) & 0xff);
                assertTrue(name + " repeats an id", ids.add(id));
            }
            // A class with no fields adds null here.
            assertTrue(c.getSimpleName() + " shares its type byte", types.add(type));
        }
    }
}
