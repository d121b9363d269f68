package ru.renlero.seller.common.calendar.domain;

import dagger.internal.d_2;

public final class CalendarMonthFactory implements d_2 {
    @Override
    public final Object get() {
        return new MonthSelectionAbsStartUseCase();
    }

    public static final class CalendarMonthFactoryHolder {
        /**
         * The nested holder keeps one factory per class loader, created lazily.
         */
        public static final CalendarMonthFactory INSTANCE = new CalendarMonthFactory();
    }
}
