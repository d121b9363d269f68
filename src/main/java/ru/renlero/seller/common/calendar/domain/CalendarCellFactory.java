package ru.renlero.seller.common.calendar.domain;

import dagger.internal.d_2;

public final class CalendarCellFactory implements d_2 {
    @Override
    public final Object get() {
        // A new instance per call, so callers never share one use case.
        return new MonthSelectionAbsEndUseCase();
    }

    public static final class CalendarCellFactoryHolder {
        public static final CalendarCellFactory INSTANCE = new CalendarCellFactory();
    }
}
