/*
 * Dependency-free Dagger factory whose get() creates a new RegistrationValidationDelegate per
 * call; InstanceHolder.INSTANCE is the one factory object.
 */
package ru.renlero.seller.registration.steps.presentation.delegates;

import dagger.internal.Factory;

public final class StepsDelegateThirdFactory implements Factory {

    public static final class InstanceHolder {
        public static final StepsDelegateThirdFactory INSTANCE = new StepsDelegateThirdFactory();
    }

    @Override
    public final Object get() {
        return new RegistrationValidationDelegate();
    }
}
