/*
 * Dagger factory that builds a BarcodeMapper around an item mapper from the given ListenerFactory,
 * so each get creates a fresh chain of mappers.
 */
package app.di.factory;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class PresenterFactory implements Factory<BarcodeMapper> {

    public final Provider<BarcodeMapper.BarcodeItemMapper> listenerProvider;

    public PresenterFactory(ListenerFactory provider) {
        this.listenerProvider = provider;
    }

    @Override
    public final BarcodeMapper get() {
        BarcodeMapper.BarcodeItemMapper listener = this.listenerProvider.get();
        return new BarcodeMapper(listener);
    }
}
