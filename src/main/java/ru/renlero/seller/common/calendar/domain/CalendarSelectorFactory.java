package ru.renlero.seller.common.calendar.domain;

import dagger.internal.d_2;

public final class CalendarSelectorFactory implements d_2 {
    @Override
    public final Object get() {
        return new CalendarDomainHelper();
    }

    public static final class CalendarSelectorFactoryHolder {
        /**
         * The holder class defers creating the shared factory until INSTANCE is first read.
         */
        public static final CalendarSelectorFactory INSTANCE = new CalendarSelectorFactory();
    }
}
