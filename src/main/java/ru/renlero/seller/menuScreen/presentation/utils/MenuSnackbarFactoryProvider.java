/*
 * Hands out the shared MenuSnackbarFactory.INSTANCE instead of creating one; the provider itself
 * is reached through InstanceHolder.INSTANCE.
 */
package ru.renlero.seller.menuScreen.presentation.utils;

import dagger.internal.Factory;

public final class MenuSnackbarFactoryProvider implements Factory {

    public static final class InstanceHolder {
        public static final MenuSnackbarFactoryProvider INSTANCE = new MenuSnackbarFactoryProvider();
    }

    @Override
    public final Object get() {
        return MenuSnackbarFactory.INSTANCE;
    }
}
