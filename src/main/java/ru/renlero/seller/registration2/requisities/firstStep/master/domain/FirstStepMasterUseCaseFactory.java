/*
 * Dagger factory taking no providers whose get() returns a fresh FirstStepDomainMarker on each
 * call, the factory itself shared through InstanceHolder.INSTANCE.
 */
package ru.renlero.seller.registration2.requisities.firstStep.master.domain;

import dagger.internal.Factory;

public final class FirstStepMasterUseCaseFactory implements Factory {

    public static final class InstanceHolder {
        public static final FirstStepMasterUseCaseFactory INSTANCE = new FirstStepMasterUseCaseFactory();
    }

    @Override
    public final Object get() {
        return new FirstStepDomainMarker();
    }
}
