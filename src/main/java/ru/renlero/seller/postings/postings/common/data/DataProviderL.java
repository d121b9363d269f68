/*
 * Factory building a fresh PostingInMemoryStorage each time get() runs, so instances are not
 * shared here; InstanceHolder holds one factory.
 */
package ru.renlero.seller.postings.postings.common.data;

import dagger.internal.Factory;

public final class DataProviderL implements Factory {

    @Override
    public final Object get() {
        return new PostingInMemoryStorage();
    }

    public static final class InstanceHolder {

        public static final DataProviderL INSTANCE = new DataProviderL();
    }
}
