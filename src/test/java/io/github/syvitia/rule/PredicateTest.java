/*
 * Exercises the predicates of Predicate and its two parsers, which turn expected JSON text and
 * actual values into lists of text. The assertions pin down the matching rules, the false result
 * for null or empty input, and which elements the parsers drop.
 */
package io.github.syvitia.rule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PredicateTest {

    private static final List<String> EXPECTED = List.of("a", "b");

    @Test
    public void predicatesCompareExpectedWithActual() {
        assertTrue(Predicate.ANY_IN.isExpected(EXPECTED, List.of("x", "b")));
        assertFalse(Predicate.ANY_IN.isExpected(EXPECTED, List.of("x")));
        // ALL_NOT_IN holds when no actual value is among the expected ones.
        assertTrue(Predicate.ALL_NOT_IN.isExpected(EXPECTED, List.of("x")));
        assertFalse(Predicate.ALL_NOT_IN.isExpected(EXPECTED, List.of("x", "a")));
        // NONE gives false here even though an actual value is expected.
        assertFalse(Predicate.NONE.isExpected(EXPECTED, List.of("a")));
    }

    @Test
    public void nullOrEmptyOnEitherSideIsFalse() {
        // An empty or null actual side makes even ALL_NOT_IN false, though no expected value
        // occurs in it.
        assertFalse(Predicate.ALL_NOT_IN.isExpected(EXPECTED, List.of()));
        assertFalse(Predicate.ALL_NOT_IN.isExpected(EXPECTED, (Object) null));
        assertFalse(Predicate.ALL_NOT_IN.isExpected(List.of(), List.of("x")));
        assertFalse(Predicate.ALL_NOT_IN.isExpected(null, List.of("x")));
    }

    @Test
    public void parseExpectedJsonGivesOneTextEntryPerElement() {
        // Numbers and booleans become their text, while the empty string is left out.
        assertEquals(List.of("a", "1", "true"), Predicate.parseExpectedJson("[\"a\",1,\"\",true]"));
        assertEquals(List.of("x"), Predicate.parseExpectedJson("\"x\""));
        assertEquals(List.of(), Predicate.parseExpectedJson("\"\""));
        assertEquals(List.of(), Predicate.parseExpectedJson(null));
        assertEquals(List.of(), Predicate.parseExpectedJson("not json"));
    }

    @Test
    public void parseActualFlattensOneLevelAsText() {
        assertEquals(List.of("1", "b"), Predicate.parseActual(Arrays.asList(1, null, "", "b")));
        // A nested list is not flattened further but kept as one text entry.
        assertEquals(List.of("1", "[b]"), Predicate.parseActual(new Object[] {1, null, "", List.of("b")}));
        assertEquals(List.of("7"), Predicate.parseActual(7));
        assertEquals(List.of(), Predicate.parseActual(null));
    }

}
