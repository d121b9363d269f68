/*
 * Shared stateless factory reached through the holder's INSTANCE; each get() creates a new
 * ReturnCache, so callers never share one.
 */
package ru.renlero.seller.returns.common.data;

import dagger.internal.Factory;

public final class ReturnDataFactory implements Factory {
    public static final class ReturnDataFactoryHolder {
        public static final ReturnDataFactory INSTANCE = new ReturnDataFactory();
    }

    @Override
    public final Object get() {
        return new ReturnCache();
    }
}
