/*
 * Factory whose get() constructs a fresh PostingsDomainHolder each time; InstanceHolder exposes
 * one shared factory that carries no state.
 */
package ru.renlero.seller.postings.postings.common.domain;

import dagger.internal.Factory;

public final class DomainProviderJ implements Factory {

    @Override
    public final Object get() {
        return new PostingsDomainHolder();
    }

    public static final class InstanceHolder {

        public static final DomainProviderJ INSTANCE = new DomainProviderJ();
    }
}
