package ru.renlero.seller.postings.postings.common.data;

import dagger.internal.d_2;

public final class DataProviderN implements d_2 {

    @Override
    public final Object get() {
        return new RequestStateStorage();
    }

    public static final class InstanceHolder {

        /**
         * The holder class delays creating INSTANCE until the JVM first accesses it.
         */
        public static final DataProviderN INSTANCE = new DataProviderN();
    }
}
