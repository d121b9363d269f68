package ru.renlero.seller.postings.postings.common.domain.useCases;

import dagger.internal.Factory;

public final class PostingUseCaseFactory implements Factory {

    @Override
    public final Object get() {
        // Each call builds a new ShipmentEligibilityRules; no instance is cached here.
        return new ShipmentEligibilityRules();
    }

    public static final class InstanceHolder {
        public static final PostingUseCaseFactory instance = new PostingUseCaseFactory();
    }
}
