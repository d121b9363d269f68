/*
 * Factory returning a newly constructed SearchStorage on each get(); InstanceHolder exposes a
 * single shared factory instance with no state.
 */
package ru.renlero.seller.postings.postings.common.data;

import dagger.internal.Factory;

public final class DataProviderH implements Factory {

    @Override
    public final Object get() {
        return new SearchStorage();
    }

    public static final class InstanceHolder {

        public static final DataProviderH INSTANCE = new DataProviderH();
    }
}
