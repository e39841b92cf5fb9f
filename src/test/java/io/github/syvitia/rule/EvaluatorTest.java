/*
 * Checks that an Evaluator, given a predicate and expected values as JSON text, judges actual
 * lists through that predicate.
 */
package io.github.syvitia.rule;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class EvaluatorTest {

    @Test
    public void matchesActualValuesThroughItsPredicate() {
        Evaluator evaluator = new Evaluator(Predicate.ANY_IN, "[\"a\",1]");
        // Integer 1 matches the JSON number 1.
        assertTrue(evaluator.isExpected(List.of(1, "b")));
        assertFalse(evaluator.isExpected(List.of("c")));
    }

}
