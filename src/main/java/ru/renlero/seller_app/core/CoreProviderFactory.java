/*
 * Dagger factory that returns a newly constructed CoroutineLauncher from every get(). Its single
 * shared instance lives in SingletonHolder.INSTANCE.
 */
package ru.renlero.seller_app.core;

import dagger.internal.Factory;

public final class CoreProviderFactory implements Factory<CoroutineLauncher> {

    public static final class SingletonHolder {
        public static final CoreProviderFactory INSTANCE = new CoreProviderFactory();
    }

    @Override
    public final CoroutineLauncher get() {
        return new CoroutineLauncher();
    }
}
