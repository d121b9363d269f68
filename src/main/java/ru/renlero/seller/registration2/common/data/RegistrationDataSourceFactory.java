/*
 * Dagger factory with no inputs; each get() constructs a new RegistrationDataSource, and
 * InstanceHolder.INSTANCE supplies the single shared factory.
 */
package ru.renlero.seller.registration2.common.data;

import dagger.internal.Factory;

public final class RegistrationDataSourceFactory implements Factory {

    public static final class InstanceHolder {
        public static final RegistrationDataSourceFactory INSTANCE = new RegistrationDataSourceFactory();
    }

    @Override
    public final Object get() {
        return new RegistrationDataSource();
    }
}
