/*
 * Factory creating a new ReCallUseCase on every get() call; InstanceHolder keeps a single factory
 * instance, which itself has no fields.
 */
package ru.renlero.seller.postings.postings.common.domain;

import dagger.internal.Factory;

public final class DomainProviderH implements Factory {

    @Override
    public final Object get() {
        return new ReCallUseCase();
    }

    public static final class InstanceHolder {

        public static final DomainProviderH INSTANCE = new DomainProviderH();
    }
}
