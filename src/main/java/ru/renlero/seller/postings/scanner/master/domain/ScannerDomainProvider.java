/*
 * Creates a new MapPostingInfoToStatusUseCase per get(). Each one wraps a fresh mapper obtained
 * from the shared ScannerDomainDataSourceProvider instance held in the field.
 */
package ru.renlero.seller.postings.scanner.master.domain;

import dagger.internal.Factory;

public final class ScannerDomainProvider implements Factory {
    public final dagger.internal.Provider<MapPostingInfoToStatusUseCase.ColorAndMessageMapper> dataSourceProvider = ScannerDomainDataSourceProvider.ScannerDataSourceHolder.instance;

    @Override // dagger.internal.Provider
    public Object get() {
        return new MapPostingInfoToStatusUseCase(this.dataSourceProvider.get());
    }
}
