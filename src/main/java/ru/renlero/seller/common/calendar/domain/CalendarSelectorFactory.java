/*
 * Dagger factory that creates a new CalendarDomainHelper on every get call; the nested holder
 * keeps one shared factory instance.
 */
package ru.renlero.seller.common.calendar.domain;

import dagger.internal.Factory;

public final class CalendarSelectorFactory implements Factory {
    @Override
    public final Object get() {
        return new CalendarDomainHelper();
    }

    public static final class CalendarSelectorFactoryHolder {
        public static final CalendarSelectorFactory INSTANCE = new CalendarSelectorFactory();
    }
}
