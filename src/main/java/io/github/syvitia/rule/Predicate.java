/*
 * Decides whether actual values match expected ones by first reducing both to lists of non-empty
 * strings, taking expected values from JSON text and actual values from an object, collection or
 * array. The public isExpected methods return false for null or empty lists, so isExpected0
 * implementations only ever see non-empty lists.
 */
package io.github.syvitia.rule;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;

import io.github.syvitia.jackson.JacksonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

public abstract class Predicate {

    public boolean isExpected(List<String> expectedList, Object actual) {
        return isExpected(expectedList, Predicate.parseActual(actual));
    }

    public boolean isExpected(List<String> expectedList, List<String> actualList) {
        // An empty list on either side always yields false, even for ALL_NOT_IN, where nothing
        // expected could be present.
        if (expectedList == null || expectedList.isEmpty() || actualList == null || actualList.isEmpty()) return false;
        return isExpected0(expectedList, actualList);
    }

    /**
     * @param expectedList 非null，不空
     * @param actualList   非null，不空
     * @return 是否预期
     */
    protected abstract boolean isExpected0(List<String> expectedList, List<String> actualList);

    public static final Predicate NONE = new Predicate() {
        @Override
        protected boolean isExpected0(List<String> expectedList, List<String> actualList) {
            return false;
        }
    };

    public static final Predicate ANY_IN = new Predicate() {
        @Override
        protected boolean isExpected0(List<String> expectedList, List<String> actualList) {
            // At least one expected string must appear among the actual strings, e.g. expected
            // [a,b] with actual [b,c] gives true.
            return expectedList.stream().anyMatch(actualList::contains);
        }
    };

    public static final Predicate ALL_NOT_IN = new Predicate() {
        @Override
        protected boolean isExpected0(List<String> expectedList, List<String> actualList) {
            // No expected string may appear, e.g. expected [a,b] with actual [c] gives true, but
            // with actual [b,c] gives false.
            return expectedList.stream().noneMatch(actualList::contains);
        }
    };

    public static List<String> parseExpectedJson(String expectedJson) {
        if (expectedJson == null) return List.of();
        JsonNode jsonNode = JacksonUtil.readTree(expectedJson);
        if (jsonNode == null) return List.of();
        List<String> expectedList;
        // Each array element becomes its text form, and any other node becomes one expected value.
        if (jsonNode instanceof ArrayNode arrayNode) {
            expectedList = new ArrayList<>(arrayNode.size());
            for (JsonNode node : arrayNode) {
                expectedList.add(node.asText());
            }
        } else {
            expectedList = List.of(jsonNode.asText());
        }
        // Empty strings are dropped, so JSON yielding only empty text gives an empty list, and
        // every check then returns false.
        return expectedList.stream()
                .filter(Objects::nonNull)
                .filter(s -> !s.isEmpty())
                .toList();
    }

    public static List<String> parseActual(Object actual) {
        if (actual == null) return List.of();
        Stream<?> stream;
        if (actual instanceof Collection<?> collection) {
            stream = collection.stream();
        } else if (actual instanceof Object[] array) {
            stream = Arrays.stream(array);
        } else {
            stream = Stream.of(actual);
        }
        // Matching uses toString, so the number 5 matches the expected string 5.
        return stream.filter(Objects::nonNull)
                .map(Object::toString)
                .filter(s -> !s.isEmpty())
                .toList();
    }

}
