package ru.renlero.seller.postings.postings.common.domain.useCases;

import dagger.internal.Factory;

public final class PostingUseCaseFactory implements Factory {

    @Override
    public final Object get() {
        // ShipmentEligibilityRules is a Kotlin object: each call hands out its INSTANCE.
        return ShipmentEligibilityRules.INSTANCE;
    }

    public static final class InstanceHolder {
        public static final PostingUseCaseFactory instance = new PostingUseCaseFactory();
    }
}
