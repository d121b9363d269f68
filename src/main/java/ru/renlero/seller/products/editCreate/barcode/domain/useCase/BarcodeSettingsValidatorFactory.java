/*
 * Creates a new GetBarcodePdfUseCase.BarcodeSettingsValidator on each get() call.
 */
package ru.renlero.seller.products.editCreate.barcode.domain.useCase;

import dagger.internal.Factory;

public final class BarcodeSettingsValidatorFactory implements Factory {

    @Override
    public final Object get() {
        return new GetBarcodePdfUseCase.BarcodeSettingsValidator();
    }

    /**
     * Shared single instance that GetBarcodePdfUseCaseFactory uses instead of an injected
     * provider.
     */
    public static final class InstanceHolder {
        public static final BarcodeSettingsValidatorFactory INSTANCE = new BarcodeSettingsValidatorFactory();
    }
}
