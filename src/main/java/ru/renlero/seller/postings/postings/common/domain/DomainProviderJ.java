package ru.renlero.seller.postings.postings.common.domain;

import dagger.internal.d_2;

public final class DomainProviderJ implements d_2 {

    @Override
    public final Object get() {
        // Every call returns a new PostingsDomainHolder, so no state is shared between calls.
        return new PostingsDomainHolder();
    }

    public static final class InstanceHolder {

        public static final DomainProviderJ INSTANCE = new DomainProviderJ();
    }
}
