/*
 * Dependency-free Dagger factory; every get() returns a fresh RegistrationStepsDelegate, and
 * InstanceHolder.INSTANCE holds the single factory object.
 */
package ru.renlero.seller.registration.steps.presentation.delegates;

import dagger.internal.Factory;

public final class StepsDelegateFactory implements Factory {

    public static final class InstanceHolder {
        public static final StepsDelegateFactory INSTANCE = new StepsDelegateFactory();
    }

    @Override
    public final Object get() {
        return new RegistrationStepsDelegate();
    }
}
