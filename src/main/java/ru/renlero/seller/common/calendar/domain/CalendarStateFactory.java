/*
 * Dagger factory that creates a new DefaultDateRangeFormatter on every get call; the nested holder
 * keeps one shared factory instance.
 */
package ru.renlero.seller.common.calendar.domain;

import dagger.internal.Factory;

public final class CalendarStateFactory implements Factory {
    @Override
    public final Object get() {
        return new DefaultDateRangeFormatter();
    }

    public static final class CalendarStateFactoryHolder {
        public static final CalendarStateFactory INSTANCE = new CalendarStateFactory();
    }
}
