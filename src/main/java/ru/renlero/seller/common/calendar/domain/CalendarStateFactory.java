package ru.renlero.seller.common.calendar.domain;

import dagger.internal.d_2;

public final class CalendarStateFactory implements d_2 {
    @Override
    public final Object get() {
        // Returns a fresh formatter on every call; nothing is cached here.
        return new DefaultDateRangeFormatter();
    }

    public static final class CalendarStateFactoryHolder {
        public static final CalendarStateFactory INSTANCE = new CalendarStateFactory();
    }
}
