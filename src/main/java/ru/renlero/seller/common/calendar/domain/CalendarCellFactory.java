/*
 * Dagger factory that creates a new MonthSelectionAbsEndUseCase on every get call; the nested
 * holder keeps one shared factory instance.
 */
package ru.renlero.seller.common.calendar.domain;

import dagger.internal.Factory;

public final class CalendarCellFactory implements Factory {
    @Override
    public final Object get() {
        return new MonthSelectionAbsEndUseCase();
    }

    public static final class CalendarCellFactoryHolder {
        public static final CalendarCellFactory INSTANCE = new CalendarCellFactory();
    }
}
