/*
 * Dagger factory with no inputs whose get() builds a new AccountNumberValidator each time;
 * InstanceHolder.INSTANCE is the single shared factory.
 */
package ru.renlero.seller.registration2.requisities.fourthStep.domain.usecase;

import dagger.internal.Factory;

public final class FourthStepDataUseCaseFactory implements Factory {

    public static final class InstanceHolder {
        public static final FourthStepDataUseCaseFactory INSTANCE = new FourthStepDataUseCaseFactory();
    }

    @Override
    public final Object get() {
        return new AccountNumberValidator();
    }
}
