/*
 * Shared stateless factory reached through the holder's INSTANCE; get() returns a new
 * EmptyRegistrationDelegate on each call, which RegistrationViewModelFactory uses as its step
 * delegate.
 */
package ru.renlero.seller.registration2.steps.presentation.delegates;

import dagger.internal.Factory;

public final class RegistrationDelegateFactory implements Factory {
    public static final class RegistrationDelegateFactoryHolder {
        public static final RegistrationDelegateFactory INSTANCE = new RegistrationDelegateFactory();
    }

    @Override
    public final Object get() {
        return new EmptyRegistrationDelegate();
    }
}
