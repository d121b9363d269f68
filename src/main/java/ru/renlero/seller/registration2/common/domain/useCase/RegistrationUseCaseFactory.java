package ru.renlero.seller.registration2.common.domain.useCase;

import dagger.internal.Factory;

/**
 * Whatever the class name says, get() returns the ValidateEmailUseCase object (its INSTANCE) on each call.
 */
public final class RegistrationUseCaseFactory implements Factory {

    public static final class InstanceHolder {
        public static final RegistrationUseCaseFactory INSTANCE = new RegistrationUseCaseFactory();
    }

    @Override
    public final Object get() {
        return ValidateEmailUseCase.INSTANCE;
    }
}
