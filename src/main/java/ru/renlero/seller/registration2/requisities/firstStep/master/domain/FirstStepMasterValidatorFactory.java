/*
 * Dependency-free Dagger factory; each get() call creates a new NamePartValidator, and
 * InstanceHolder.INSTANCE holds the one factory object callers share.
 */
package ru.renlero.seller.registration2.requisities.firstStep.master.domain;

import dagger.internal.Factory;

public final class FirstStepMasterValidatorFactory implements Factory {

    public static final class InstanceHolder {
        public static final FirstStepMasterValidatorFactory INSTANCE = new FirstStepMasterValidatorFactory();
    }

    @Override
    public final Object get() {
        return new NamePartValidator();
    }
}
