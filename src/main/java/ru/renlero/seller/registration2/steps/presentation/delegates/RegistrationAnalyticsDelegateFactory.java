/*
 * Stateless Dagger factory shared through its holder's INSTANCE; every get() call returns a new
 * RegistrationAnalyticsDelegateImpl, so no two callers share one delegate.
 */
package ru.renlero.seller.registration2.steps.presentation.delegates;

import dagger.internal.Factory;

public final class RegistrationAnalyticsDelegateFactory implements Factory {
    public static final class RegistrationAnalyticsDelegateFactoryHolder {
        public static final RegistrationAnalyticsDelegateFactory INSTANCE = new RegistrationAnalyticsDelegateFactory();
    }

    @Override
    public final Object get() {
        return new RegistrationAnalyticsDelegateImpl();
    }
}
