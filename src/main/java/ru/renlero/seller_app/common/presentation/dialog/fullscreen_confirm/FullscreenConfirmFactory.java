/*
 * Dagger factory for FullscreenConfirmDataProvider. Each get() constructs a fresh instance with no
 * arguments, and the field-less factory itself is shared through SingletonHolder.INSTANCE.
 */
package ru.renlero.seller_app.common.presentation.dialog.fullscreen_confirm;

import dagger.internal.Factory;

public final class FullscreenConfirmFactory implements Factory<FullscreenConfirmDataProvider> {
    public static final class SingletonHolder {
        public static final FullscreenConfirmFactory INSTANCE = new FullscreenConfirmFactory();
    }

    @Override // Provider
    public final FullscreenConfirmDataProvider get() {
        return new FullscreenConfirmDataProvider();
    }
}
