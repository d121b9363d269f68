/*
 * Shared, stateless factory reached through the holder's INSTANCE; each get() call builds and
 * returns a new ThirdStepTextValidator and caches nothing between calls.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.master.domain;

import dagger.internal.Factory;

public final class ThirdStepUseCaseFactory implements Factory {
    public static final class ThirdStepUseCaseFactoryHolder {
        public static final ThirdStepUseCaseFactory INSTANCE = new ThirdStepUseCaseFactory();
    }

    @Override
    public final Object get() {
        return new ThirdStepTextValidator();
    }
}
