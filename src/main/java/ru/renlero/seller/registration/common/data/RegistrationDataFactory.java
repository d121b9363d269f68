/*
 * Dagger factory returning a new RegistrationMemoryStorage on every get(); it keeps no storage
 * itself and is shared through InstanceHolder.INSTANCE.
 */
package ru.renlero.seller.registration.common.data;

import dagger.internal.Factory;

public final class RegistrationDataFactory implements Factory {

    @Override
    public final Object get() {
        return new RegistrationMemoryStorage();
    }

    public static final class InstanceHolder {
        public static final RegistrationDataFactory INSTANCE = new RegistrationDataFactory();
    }
}
