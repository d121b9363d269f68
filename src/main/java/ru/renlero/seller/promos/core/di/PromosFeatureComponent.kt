/*
 * Builds the promos screens' view models by hand. A component makes one parameter storage, one
 * detail-info storage, one repository and one product mapper. viewModelProviders maps each view
 * model class to a Provider whose get() builds a new view model from those shared objects plus new
 * use cases, reducers and dialog helpers. Every result goes through withBase before it is
 * returned. viewModels and viewModelFactories return that same mapping, built anew on each call.
 */
package ru.renlero.seller.promos.core.di

import androidx.lifecycle.ViewModel
import app.promos.ProductsActivationMapper
import app.promos.mapping.PromoBadgeMapperHolder
import app.promos.mapping.PromoProductsMapper
import app.dialogs.data.CommonDialogsDataStore
import appdeps.AppComponent
import commondialogs.CommonDialogsDataSource
import commondialogs.CommonDialogsStorageWriter
import commonlist.SetCommonListDialogDataUseCase
import dialog.SetCommonInfoDialogDataUseCase
import javax.inject.Provider
import mapping.EditPromoProductMapper
import pagination.PaginationReducer
import promos.badge.PromoTimeBadgeFactory
import promos.detail.PromoDetailHolder
import promos.mapper.PromoBadgeMapper
import promotions.PromotionDependencies
import ru.renlero.seller.promos.add.domain.usecase.ActivatePromoCandidatesUseCase
import ru.renlero.seller.promos.add.domain.usecase.GetPromoCandidatesUseCase
import ru.renlero.seller.promos.add.presentation.AddPromoListViewModel
import ru.renlero.seller.promos.common.data.PromoDetailInfoStorage
import ru.renlero.seller.promos.common.data.PromoProductParametersStorage
import ru.renlero.seller.promos.common.data.PromoRepository
import ru.renlero.seller.promos.core.api.PromosApi
import ru.renlero.seller.promos.detail.fullInfo.presentation.PromoDetailFullInfoViewModel
import ru.renlero.seller.promos.detail.master.domain.usecase.DeactivatePromoProductUseCase
import ru.renlero.seller.promos.detail.master.domain.usecase.LoadPromoDetailUseCase
import ru.renlero.seller.promos.detail.master.domain.usecase.LoadPromoProductsUseCase
import ru.renlero.seller.promos.detail.master.presentation.PromoDetailViewModel
import ru.renlero.seller.promos.editing.deleteProduct.presentation.DeleteProductViewModel
import ru.renlero.seller.promos.editing.master.domain.usecase.GetPromoProductUseCase
import ru.renlero.seller.promos.editing.master.domain.usecase.PromoRepositoryHolder
import ru.renlero.seller.promos.editing.master.domain.usecase.PromoRepositoryWrapper
import ru.renlero.seller.promos.editing.master.presentation.EditPromoProductViewModel
import ru.renlero.seller.promos.list.domain.usecase.GetPromosUseCase
import ru.renlero.seller.promos.list.presentation.PromoListViewModel
import ru.renlero.seller_app.core.base.FlowViewModel
import ui.layout.attr.Dependency
import viewmodel.ComponentBase
import viewmodel.ViewModelComponent

/**
 * The promos feature's component (the generated `promos2.PromosComponent` names factories of other
 * packages): the repository and the product parameters it keeps are made once from the app's
 * [PromotionDependencies], shared by the promos screens; [viewModelProviders] hands out a new view
 * model on every get(), its base fields filled from [base] (the root component).
 */
class PromosFeatureComponent(
    val dependencies: PromotionDependencies,
    val base: AppComponent? = null,
) : ViewModelComponent, ComponentBase, Dependency {

    /**
     * The repository and PromoDetailViewModel get this same instance, so parameters the detail
     * screen stores sit in the object the repository was built with.
     */
    val parametersStorage = PromoProductParametersStorage()

    /** The opened promotion's info, which its full-info screen shows. */
    val detailInfoStorage = PromoDetailInfoStorage()

    /**
     * Built when the component is constructed, so dependencies.retrofit() must already work at
     * that point. Every provider below reuses this one repository, so the promos screens share
     * whatever it keeps.
     */
    val promoRepository = PromoRepository(dependencies.retrofit().create(PromosApi::class.java), parametersStorage)

    /**
     * One mapper is shared by the detail screen's product loading and by the add list's candidate
     * loading and activation.
     */
    private val productsMapper = PromoProductsMapper(dependencies.moneyFactory())

    /**
     * The lambdas capture the component's fields, not copies of them. A view model made later
     * still sees the same repository and storages, even though each get() constructs a fresh view
     * model.
     */
    override fun viewModelProviders(): Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        PromoListViewModel::class.java to Provider {
            // The dialog writer and the dialog data source both wrap the same dialogStorage from
            // dependencies.
            withBase(
                PromoListViewModel(
                    GetPromosUseCase(promoRepository, PromoTimeBadgeFactory(PromoBadgeMapper())),
                    PaginationReducer(),
                    dependencies.screenRouter(),
                    CommonDialogsStorageWriter(dependencies.dialogStorage()),
                    CommonDialogsDataSource(dependencies.dialogStorage()),
                )
            )
        },
        PromoDetailFullInfoViewModel::class.java to Provider {
            // detailInfoStorage is the same instance the detail view model receives inside
            // PromoDetailHolder.
            withBase(
                PromoDetailFullInfoViewModel(
                    dependencies.screenRouter(),
                    SetCommonListDialogDataUseCase(dependencies.dialogStorage()),
                    detailInfoStorage,
                )
            )
        },
        DeleteProductViewModel::class.java to Provider { withBase(DeleteProductViewModel(dependencies.screenRouter())) },
        PromoDetailViewModel::class.java to Provider {
            // Each view model gets its own PaginationReducer. The repository, the mapper and
            // parametersStorage are the shared instances.
            withBase(
                PromoDetailViewModel(
                    LoadPromoDetailUseCase(promoRepository, PromoBadgeMapperHolder(PromoBadgeMapper())),
                    PromoDetailHolder(detailInfoStorage),
                    PaginationReducer(),
                    dependencies.screenRouter(),
                    LoadPromoProductsUseCase(promoRepository, productsMapper),
                    DeactivatePromoProductUseCase(promoRepository, ProductsActivationMapper),
                    parametersStorage,
                )
            )
        },
        EditPromoProductViewModel::class.java to Provider {
            // promoRepository reaches this view model four ways: through the wrapper, the holder
            // and two use cases. All of them are built around the one shared instance.
            withBase(
                EditPromoProductViewModel(
                    dependencies.screenRouter(),
                    PromoRepositoryWrapper(promoRepository),
                    GetPromoProductUseCase(promoRepository, EditPromoProductMapper(dependencies.moneyFactory())),
                    DeactivatePromoProductUseCase(promoRepository, ProductsActivationMapper),
                    PromoRepositoryHolder(promoRepository),
                    CommonDialogsDataStore(dependencies.dialogStorage()),
                    SetCommonInfoDialogDataUseCase(dependencies.dialogStorage()),
                )
            )
        },
        AddPromoListViewModel::class.java to Provider {
            // Only this view model receives the app's viewEventBus.
            withBase(
                AddPromoListViewModel(
                    dependencies.viewEventBus(),
                    dependencies.screenRouter(),
                    PaginationReducer(),
                    GetPromoCandidatesUseCase(promoRepository, productsMapper),
                    ActivatePromoCandidatesUseCase(promoRepository, productsMapper, ProductsActivationMapper),
                )
            )
        },
    )

    /**
     * An alias for viewModelProviders: each call builds a new map, but its providers share the
     * component's fields.
     */
    override fun viewModels(): Map<Class<out ViewModel>, Provider<ViewModel>> = viewModelProviders()

    /**
     * Returns the same mapping as viewModels.
     */
    override fun viewModelFactories(): Map<Class<out ViewModel>, Provider<ViewModel>> = viewModelProviders()

    /**
     * Injects the session, auth state holder, listener registry and router from base, but only
     * when base was given and the view model is a FlowViewModel. Otherwise the view model is
     * returned untouched. It returns the same instance, typed as T, so each provider still yields
     * the concrete class it is mapped from.
     */
    private fun <T : ViewModel> withBase(viewModel: T): T {
        if (base != null && viewModel is FlowViewModel<*, *>) {
            viewModel.injectBase(base.getAuthSession(), base.getAuthStateHolder(), base.getListenerRegistry(), base.getScreenRouter())
        }
        return viewModel
    }
}
