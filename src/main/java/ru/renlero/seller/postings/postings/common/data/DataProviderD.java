/*
 * Factory whose get() builds a fresh FlagStorage each time it runs; InstanceHolder supplies one
 * reusable, fieldless factory instance.
 */
package ru.renlero.seller.postings.postings.common.data;

import dagger.internal.Factory;

public final class DataProviderD implements Factory {

    @Override
    public final Object get() {
        return new FlagStorage();
    }

    public static final class InstanceHolder {

        public static final DataProviderD INSTANCE = new DataProviderD();
    }
}
