// Stand-in for Realm's io.realm.internal.TableQuery: the conditions of a RealmQuery, ANDed within a
// group, ORed where or() splits it; groups nest. j adds a condition written as a predicate string.
package io.realm.internal;

import io.realm.internal.objectstore.OsKeyPathMapping;
import io.realm.o0_2;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TableQuery {
    final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();
    public final RawPredicate j = new RawPredicate();
    public boolean k = true;

    public TableQuery() {
        a();
    }

    public void add(Predicate<Object> condition) {
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(condition);
    }

    /** group */
    public TableQuery a() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        groups.push(group);
        return this;
    }

    /** or */
    public TableQuery j() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    /** endGroup */
    public TableQuery b() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("Unbalanced endGroup()");
        }
        List<List<Predicate<Object>>> group = groups.pop();
        add(o -> matches(group, o));
        return this;
    }

    static boolean matches(List<List<Predicate<Object>>> group, Object o) {
        for (List<Predicate<Object>> all : group) {
            if (all.stream().allMatch(p -> p.test(o))) {
                return true;
            }
        }
        return false;
    }

    public boolean matches(Object o) {
        return matches(groups.getLast(), o);
    }

    /** escapeFieldName */
    public static String d(String fieldName) {
        return fieldName.replace(" ", "\\ ");
    }

    /** Adds "field == $n" or "field != $n" against the n-th argument. */
    public static final class RawPredicate {
        /**
         * Only one "field == $n" or "field != $n" comparison is accepted here, and anything else
         * throws IllegalArgumentException; Realm's query language also takes other operators,
         * literals, AND and OR.
         */
        static final Pattern FORM = Pattern.compile("((?:\\\\ |\\S)+)\\s*(==|!=)\\s*\\$(\\d+)");

        public void a(TableQuery query, OsKeyPathMapping mapping, String predicate, o0_2... arguments) {
            Matcher m = FORM.matcher(predicate.trim());
            if (!m.matches()) {
                throw new IllegalArgumentException("Illegal Argument: Invalid predicate: '" + predicate + "'");
            }
            String fieldName = m.group(1).replace("\\ ", " ");
            boolean equal = m.group(2).equals("==");
            Object value = arguments[Integer.parseInt(m.group(3))].value();
            query.add(o -> Objects.equals(mapping.get(o, fieldName), value) == equal);
        }
    }
}
