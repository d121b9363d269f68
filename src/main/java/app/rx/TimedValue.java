/*
 * Immutable pairing of a value with a time and its TimeUnit, compared on all three.
 */
package app.rx;

import java.util.concurrent.TimeUnit;

public final class TimedValue<T> {
    public final T value;
    public final long time;
    public final TimeUnit unit;

    public TimedValue(T value, long time, TimeUnit unit) {
        this.value = value;
        this.time = time;
        // unit is required but value may be null; hashCode calls unit.hashCode(), so it relies on
        // this check.
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        this.unit = unit;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TimedValue)) {
            return false;
        }
        TimedValue<?> tv = (TimedValue<?>)o;
        return java.util.Objects.equals(value, tv.value)
                && time == tv.time
                && java.util.Objects.equals(unit, tv.unit);
    }

    @Override
    public int hashCode() {
        int h = value != null ? value.hashCode() : 0;
        long u = time;
        // Folds the long into an int. For example, time 5 gives 5 ^ 0 = 5, so h becomes valueHash
        // * 31 + 5.
        h = h * 31 + (int)(u ^ (u >>> 31));
        h = h * 31 + unit.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Timed[time=" + time + ", unit=" + unit + ", value=" + value + "]";
    }
}
