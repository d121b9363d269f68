/*
 * Dagger factory returning a new BarcodeErrorMapper on each get; Holder keeps the single instance
 * that ListenerFactory uses.
 */
package app.di.factory;

import dagger.internal.Factory;

public final class RecorderFactory implements Factory<BarcodeMapper.BarcodeErrorMapper> {

    @Override
    public final BarcodeMapper.BarcodeErrorMapper get() {
        return new BarcodeMapper.BarcodeErrorMapper();
    }

    public static final class Holder {

        public static final RecorderFactory INSTANCE = new RecorderFactory();
    }
}
