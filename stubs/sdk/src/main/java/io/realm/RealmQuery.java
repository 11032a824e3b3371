// Stand-in for Realm Java's RealmQuery, written from the app's calls: equalTo/sort over the stored objects by reflection, then findFirst/findAll/count/max.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        Field f = typedField(fieldName, String.class);
        conditions.add(o -> Objects.equals(RealmStore.read(f, o), value));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        Field f = integralField(fieldName);
        conditions.add(o -> {
            Object v = RealmStore.read(f, o);
            return value == null ? v == null : v != null && ((Number) v).longValue() == value.longValue();
        });
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field f = RealmStore.field(clazz, fieldName);
        Comparator<Object> c = Comparator.comparing(o -> (Comparable) RealmStore.read(f, o),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sortOrder == Sort.DESCENDING ? c.reversed() : c;
        return this;
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Unlike Realm's live, auto-updating results, this stub returns a snapshot taken at the call,
     * so later writes do not show in it.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(run());
    }

    public long count() {
        return run().size();
    }

    /** Long for integer fields, Double for decimal ones; null when no object matches. */
    public Number max(String fieldName) {
        Field f = RealmStore.field(clazz, fieldName);
        Class<?> t = f.getType();
        boolean integral = isIntegral(t);
        if (!integral && !(t == double.class || t == float.class || t == Double.class || t == Float.class)) {
            throw new IllegalArgumentException("max() needs a numeric field: " + fieldName);
        }
        Number max = null;
        for (E o : run()) {
            Number v = (Number) RealmStore.read(f, o);
            if (v == null) {
                continue;
            }
            Number n = integral ? (Number) v.longValue() : (Number) v.doubleValue();
            if (max == null || (integral ? n.longValue() > max.longValue() : n.doubleValue() > max.doubleValue())) {
                max = n;
            }
        }
        return max;
    }

    @SuppressWarnings("unchecked")
    private List<E> run() {
        // Each call here re-reads the store and applies the conditions in order, all of which must
        // hold. This stub has no or() and no other way to join conditions.
        realm.checkOpen();
        List<E> result = new ArrayList<>();
        outer:
        for (RealmObject o : realm.store().rows(clazz)) {
            for (Predicate<Object> p : conditions) {
                if (!p.test(o)) {
                    continue outer;
                }
            }
            result.add((E) o);
        }
        if (order != null) {
            result.sort(order);
        }
        return result;
    }

    private Field typedField(String fieldName, Class<?> type) {
        Field f = RealmStore.field(clazz, fieldName);
        if (f.getType() != type) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not of type " + type.getSimpleName());
        }
        return f;
    }

    private Field integralField(String fieldName) {
        Field f = RealmStore.field(clazz, fieldName);
        if (!isIntegral(f.getType())) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not an integer field");
        }
        return f;
    }

    private static boolean isIntegral(Class<?> t) {
        return t == int.class || t == long.class || t == short.class || t == byte.class
                || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class;
    }
}
