/*
 * Factory producing a new ItemStorage per get() call, so callers never share storage through it;
 * InstanceHolder holds one factory.
 */
package ru.renlero.seller.postings.postings.common.data;

import dagger.internal.Factory;

public final class DataProviderF implements Factory {

    @Override
    public final Object get() {
        return new ItemStorage();
    }

    public static final class InstanceHolder {

        public static final DataProviderF INSTANCE = new DataProviderF();
    }
}
