package ru.renlero.seller.postings.postings.common.domain;

import dagger.internal.Factory;

public final class DomainProviderF implements Factory {

    @Override
    public final Object get() {
        // The formatter is a Kotlin object: every call returns its INSTANCE.
        return PostingTitleFormatter.INSTANCE;
    }

    public static final class InstanceHolder {

        public static final DomainProviderF INSTANCE = new DomainProviderF();
    }
}
