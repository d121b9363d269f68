/*
 * Dagger factory taking no providers; every get() returns a new BikValidator, with the factory
 * itself shared through InstanceHolder.INSTANCE.
 */
package ru.renlero.seller.registration2.requisities.fourthStep.domain.usecase;

import dagger.internal.Factory;

public final class FourthStepSubmitUseCaseFactory implements Factory {

    public static final class InstanceHolder {
        public static final FourthStepSubmitUseCaseFactory INSTANCE = new FourthStepSubmitUseCaseFactory();
    }

    @Override
    public final Object get() {
        return new BikValidator();
    }
}
