/*
 * Dagger factory that creates a new IsAnyDaySelectedUseCase on every get call; the nested holder
 * keeps one shared factory instance.
 */
package ru.renlero.seller.common.calendar.domain;

import dagger.internal.Factory;

public final class CalendarRangeFactory implements Factory {
    @Override
    public final Object get() {
        return new IsAnyDaySelectedUseCase();
    }

    public static final class CalendarRangeFactoryHolder {
        public static final CalendarRangeFactory INSTANCE = new CalendarRangeFactory();
    }
}
