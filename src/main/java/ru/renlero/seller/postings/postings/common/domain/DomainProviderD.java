package ru.renlero.seller.postings.postings.common.domain;

import dagger.internal.d_2;

public final class DomainProviderD implements d_2 {

    @Override
    public final Object get() {
        // Every call builds a new formatter; this class keeps no reference to it.
        return new PostingDeadlineFormatter();
    }

    public static final class InstanceHolder {

        public static final DomainProviderD INSTANCE = new DomainProviderD();
    }
}
