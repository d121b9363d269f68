package ru.renlero.seller.returns.detail.common.domain;

import dagger.internal.Factory;

/**
 * Shared stateless factory; each get() returns the HelpLinkResolver object (its INSTANCE).
 */
public final class ReturnDetailUseCaseFactory implements Factory {
    public static final class ReturnDetailUseCaseFactoryHolder {
        public static final ReturnDetailUseCaseFactory INSTANCE = new ReturnDetailUseCaseFactory();
    }

    @Override
    public final Object get() {
        return HelpLinkResolver.INSTANCE;
    }
}
