/*
 * Dagger factory with no dependencies whose get() builds a new RegistrationAnalyticsDelegateImpl
 * on every call, reached through the shared InstanceHolder.INSTANCE.
 */
package ru.renlero.seller.registration.steps.presentation.delegates;

import dagger.internal.Factory;

public final class RegistrationAnalyticsDelegateFactory implements Factory {

    public static final class InstanceHolder {
        public static final RegistrationAnalyticsDelegateFactory INSTANCE = new RegistrationAnalyticsDelegateFactory();
    }

    @Override
    public final Object get() {
        return new RegistrationAnalyticsDelegateImpl();
    }
}
