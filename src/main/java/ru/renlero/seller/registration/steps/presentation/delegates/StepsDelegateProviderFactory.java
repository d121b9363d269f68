/*
 * Dagger factory taking no providers whose get() returns a new OrganizationCategoryDelegate each
 * time, with one shared factory held in InstanceHolder.INSTANCE.
 */
package ru.renlero.seller.registration.steps.presentation.delegates;

import dagger.internal.Factory;

public final class StepsDelegateProviderFactory implements Factory {

    public static final class InstanceHolder {
        public static final StepsDelegateProviderFactory INSTANCE = new StepsDelegateProviderFactory();
    }

    @Override
    public final Object get() {
        return new OrganizationCategoryDelegate();
    }
}
