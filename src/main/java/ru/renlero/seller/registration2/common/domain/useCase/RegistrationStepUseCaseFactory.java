/*
 * Dagger factory with no dependencies returning a new ValidateTaxNumberUseCase from every get()
 * call, via the shared InstanceHolder.INSTANCE.
 */
package ru.renlero.seller.registration2.common.domain.useCase;

import dagger.internal.Factory;

public final class RegistrationStepUseCaseFactory implements Factory {

    public static final class InstanceHolder {
        public static final RegistrationStepUseCaseFactory INSTANCE = new RegistrationStepUseCaseFactory();
    }

    @Override
    public final Object get() {
        return new ValidateTaxNumberUseCase();
    }
}
