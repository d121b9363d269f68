/*
 * Factory that creates a new PostingsCache on every get() call; InstanceHolder keeps one shared
 * factory with no fields.
 */
package ru.renlero.seller.postings.postings.common.data;

import dagger.internal.Factory;

public final class DataProviderB implements Factory {

    @Override
    public final Object get() {
        return new PostingsCache();
    }

    public static final class InstanceHolder {

        public static final DataProviderB INSTANCE = new DataProviderB();
    }
}
