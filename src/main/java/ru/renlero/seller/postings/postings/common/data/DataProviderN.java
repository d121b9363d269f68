/*
 * Factory that returns a new RequestStateStorage per get() call; InstanceHolder provides one
 * shared factory instance that holds no state of its own.
 */
package ru.renlero.seller.postings.postings.common.data;

import dagger.internal.Factory;

public final class DataProviderN implements Factory {

    @Override
    public final Object get() {
        return new RequestStateStorage();
    }

    public static final class InstanceHolder {

        public static final DataProviderN INSTANCE = new DataProviderN();
    }
}
