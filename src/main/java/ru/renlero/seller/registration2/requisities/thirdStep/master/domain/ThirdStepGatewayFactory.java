/*
 * Shared, stateless Dagger factory reached through its holder's INSTANCE, which is created the
 * first time the holder is touched; each get() returns a new ZipValidatorKt.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.master.domain;

import dagger.internal.Factory;

public final class ThirdStepGatewayFactory implements Factory {
    public static final class ThirdStepGatewayFactoryHolder {
        public static final ThirdStepGatewayFactory INSTANCE = new ThirdStepGatewayFactory();
    }

    @Override
    public final Object get() {
        return new ZipValidatorKt();
    }
}
