/*
 * Creates a GetBarcodePdfUseCase on each get() call by resolving four providers in
 * constructor-argument order. Three of them come from the injection component, and the settings
 * validator always comes from the BarcodeSettingsValidatorFactory singleton.
 */
package ru.renlero.seller.products.editCreate.barcode.domain.useCase;

import app.uri.UriBuilder;
import dagger.internal.Factory;
import di.ProductEditCreateComponent;
import ru.renlero.android.messenger.framework.data.RepositoryProvider;
import ru.renlero.seller.products.editCreate.common.ProductEditCreateRepository;
import permissions.PermissionRequester;

public final class GetBarcodePdfUseCaseFactory implements Factory {
    public final dagger.internal.Provider<ProductEditCreateRepository> productEditCreateRepository;
    public final dagger.internal.Provider<GetBarcodePdfUseCase.BarcodeSettingsValidator> barcodeSettingsValidator;
    public final dagger.internal.Provider<PermissionRequester> permissionRequester;
    public final dagger.internal.Provider<UriBuilder> uriBuilder;

    /**
     * The validator provider is fixed, so only the repository, permission-requester and
     * URI-builder providers are passed in, in that order.
     */
    public GetBarcodePdfUseCaseFactory(RepositoryProvider provider, ProductEditCreateComponent.PermissionRequesterProvider provider2, ProductEditCreateComponent.UriBuilderProvider provider3) {
        this.barcodeSettingsValidator = BarcodeSettingsValidatorFactory.InstanceHolder.INSTANCE;
        this.productEditCreateRepository = provider;
        this.permissionRequester = provider2;
        this.uriBuilder = provider3;
    }

    @Override
    public final Object get() {
        // Provider order here must match the GetBarcodePdfUseCase constructor: repository,
        // validator, permission requester, URI builder.
        return new GetBarcodePdfUseCase(this.productEditCreateRepository.get(), this.barcodeSettingsValidator.get(), this.permissionRequester.get(), this.uriBuilder.get());
    }
}
