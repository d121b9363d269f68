/*
 * Dagger factory that builds a BarcodeItemMapper around an error mapper from RecorderFactory's
 * shared instance, which constructs a new BarcodeErrorMapper on each get.
 */
package app.di.factory;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class ListenerFactory implements Factory<BarcodeMapper.BarcodeItemMapper> {

    public final Provider<BarcodeMapper.BarcodeErrorMapper> recorderProvider;

    public ListenerFactory() {
        RecorderFactory provider = RecorderFactory.Holder.INSTANCE;
        this.recorderProvider = provider;
    }

    @Override
    public final BarcodeMapper.BarcodeItemMapper get() {
        BarcodeMapper.BarcodeErrorMapper recorder = this.recorderProvider.get();
        return new BarcodeMapper.BarcodeItemMapper(recorder);
    }
}
