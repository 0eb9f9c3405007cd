/*
 * Checks Pair's equals, hashCode and toString on ordinary values and on null components.
 */
package app.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class PairTest {

    @Test
    public void equalityHashAndText() {
        Pair<String, Integer> p = new Pair<>("a", 1);
        assertEquals(p, new Pair<>("a", 1));
        assertEquals(p.hashCode(), new Pair<>("a", 1).hashCode());
        assertNotEquals(p, new Pair<>("a", 2));
        assertNotEquals(p, new Pair<>("b", 1));
        // equals returns false for null and for an object of another type, and it does not throw.
        assertNotEquals(p, null);
        assertNotEquals(p, "a");

        Pair<String, String> nulls = new Pair<>(null, null);
        assertEquals(nulls, new Pair<String, String>(null, null));
        assertNotEquals(nulls, new Pair<>(null, "x"));
        // Equality is checked in both directions, so a null on either side of the comparison is
        // covered.
        assertNotEquals(new Pair<>(null, "x"), nulls);
        // The hash of (null, "x") must equal "x".hashCode().
        assertEquals("x".hashCode(), new Pair<>(null, "x").hashCode());
        // toString writes both parts separated by a space inside "Pair{...}", and a null part
        // prints as "null".
        assertEquals("Pair{a 1}", p.toString());
        assertEquals("Pair{null null}", nulls.toString());
    }
}
