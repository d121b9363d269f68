/*
 * Dagger factory that creates a new MonthSelectionAbsStartUseCase on every get call; the nested
 * holder keeps one shared factory instance.
 */
package ru.renlero.seller.common.calendar.domain;

import dagger.internal.Factory;

public final class CalendarMonthFactory implements Factory {
    @Override
    public final Object get() {
        return new MonthSelectionAbsStartUseCase();
    }

    public static final class CalendarMonthFactoryHolder {
        public static final CalendarMonthFactory INSTANCE = new CalendarMonthFactory();
    }
}
