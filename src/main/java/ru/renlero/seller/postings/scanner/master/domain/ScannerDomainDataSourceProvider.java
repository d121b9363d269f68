/*
 * Supplies a new ColorAndMessageMapper on every get(). The nested holder keeps one shared factory
 * instance, created when the holder class is first used.
 */
package ru.renlero.seller.postings.scanner.master.domain;

import dagger.internal.Factory;

public final class ScannerDomainDataSourceProvider implements Factory, dagger.internal.Provider {

    public static final class ScannerDataSourceHolder {
        public static final ScannerDomainDataSourceProvider instance = new ScannerDomainDataSourceProvider();
    }

    @Override
    public Object get() {
        return new MapPostingInfoToStatusUseCase.ColorAndMessageMapper();
    }
}
