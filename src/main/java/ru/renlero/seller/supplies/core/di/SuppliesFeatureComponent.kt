package ru.renlero.seller.supplies.core.di

import androidx.lifecycle.ViewModel
import app.info.ClipboardAppActionRepository
import appdeps.AppComponent
import javax.inject.Provider
import pagination.PaginationReducer
import promotions.PromotionDependencies
import ru.renlero.seller.supplies.core.api.SuppliesApi
import ru.renlero.seller.supplies.detail.domain.usecase.GetSupplyDetailsUseCase
import ru.renlero.seller.supplies.detail.presentation.SupplyDetailsViewModel
import ru.renlero.seller.supplies.list.master.domain.useCases.GetSuppliesListUseCase
import ru.renlero.seller.supplies.list.master.presentation.SupplyListViewModel
import ru.renlero.seller_app.core.base.FlowViewModel
import supplies.SuppliesDataSource
import supplies2.SupplyStateMapper
import supplies2.SupplyStateMapperHolder
import ui.layout.attr.Dependency
import viewmodel.ComponentBase
import viewmodel.ViewModelComponent
import viewmodel.ViewModelFactoryProvider

/**
 * The supplies feature's component: the supplies API (its calls name their own hosts, which the app's
 * client sends where seller.host.<host> says) over the app's seller Retrofit, and the view models of
 * the supplies screens (the list and a supply's detail); [viewModelProviders] hands out a new view model on every get(), its base
 * fields filled from [base] (the root component).
 */
class SuppliesFeatureComponent(
    val dependencies: PromotionDependencies,
    val base: AppComponent? = null,
) : ViewModelComponent, ViewModelFactoryProvider, ComponentBase, Dependency {

    val suppliesDataSource = SuppliesDataSource(dependencies.retrofit().create(SuppliesApi::class.java))

    private val supplyStateMapper = SupplyStateMapper()

    override fun viewModelProviders(): Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        SupplyListViewModel::class.java to Provider {
            withBase(
                SupplyListViewModel(
                    dependencies.screenRouter(),
                    PaginationReducer(),
                    GetSuppliesListUseCase(suppliesDataSource, supplyStateMapper, SupplyStateMapperHolder(supplyStateMapper)),
                )
            )
        },
        SupplyDetailsViewModel::class.java to Provider {
            withBase(
                SupplyDetailsViewModel(
                    GetSupplyDetailsUseCase(suppliesDataSource, SupplyStateMapperHolder(supplyStateMapper)),
                    dependencies.screenRouter(),
                    ClipboardAppActionRepository(dependencies.getContext()),
                )
            )
        },
    )

    override fun viewModels(): Map<Class<out ViewModel>, Provider<ViewModel>> = viewModelProviders()

    override fun viewModelFactories(): Map<Class<out ViewModel>, Provider<ViewModel>> = viewModelProviders()

    private fun <T : ViewModel> withBase(viewModel: T): T {
        if (base != null && viewModel is FlowViewModel<*, *>) {
            viewModel.injectBase(base.getAuthSession(), base.getAuthStateHolder(), base.getListenerRegistry(), base.getScreenRouter())
        }
        return viewModel
    }
}
