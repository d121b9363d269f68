package ru.renlero.seller.postings.postings.common.data;

import dagger.internal.d_2;

public final class DataProviderB implements d_2 {

    @Override
    public final Object get() {
        // Every call returns a new PostingsCache, so no state is shared between calls.
        return new PostingsCache();
    }

    public static final class InstanceHolder {

        public static final DataProviderB INSTANCE = new DataProviderB();
    }
}
