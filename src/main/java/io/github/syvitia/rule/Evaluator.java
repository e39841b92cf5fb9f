/*
 * Pairs a predicate with expected values parsed once from JSON at construction, so each isExpected
 * call only converts the actual value and applies the predicate.
 */
package io.github.syvitia.rule;

import java.util.List;

public class Evaluator {

    private final Predicate predicate;
    private final List<String> expectedList;

    public Evaluator(Predicate predicate, String expectedJson) {
        this.predicate = predicate;
        this.expectedList = Predicate.parseExpectedJson(expectedJson);
    }

    public boolean isExpected(Object actual) {
        return predicate.isExpected(expectedList, actual);
    }

}
