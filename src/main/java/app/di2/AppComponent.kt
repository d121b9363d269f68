/*
 * Declares, as an interface on top of BaseDependencies, the dependencies an app-level component
 * exposes: each one is an abstract read-only property, so every implementation has to supply all
 * of them. Some property names do not match the types they return, so callers should rely on the
 * declared type. Consumers read these values rather than build them.
 */
package app.di2

import android.content.Context
import app.barcode.BarcodeFormState
import app.barcode.BarcodeItemsState
import app.component.BaseDependencies
import app.dialogs.data.CommonDialogsDataStore
import app.money.MoneyFactory
import app.product.view.AttrErrorsAware
import app.product.view.BarcodeAware
import app.product.view.CategoryAware
import app.product.view.VatRatesAware
import app.products.barcodes.BarcodeResponseMapperImpl
import attributes.AttrErrorsView
import cache.AttrsDialogArgsCache
import carousel.MediaCarouselStore
import di.services.ErrorsListRouter
import flag.FlagPair
import permissions.PermissionRequester
import products.view.CommercialCategoriesView
import products.view.ProductAttributesView
import retrofit2.Retrofit
import ru.renlero.seller.localization.domain.usecase.ResolveLocalizedUrlUseCase
import ru.renlero.seller.products.common.data.ProductsRepositoryImpl
import ru.renlero.seller.products.common.domain.usecase.CategoryRepository
import ru.renlero.seller.products.common.domain.usecase.GetProductCategoryUseCaseImpl
import ru.renlero.seller_app.common.data.repository.CommonRepository
import ru.renlero.seller_app.common.data.repository.MediaResourceResolver
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.network.NetworkComponent
import ru.renlero.seller_app.core.scanner.domain.ScannerPlaceholder
import seller.pdf.export.PdfDownloadSaver
import text.parsing.PriceFormatter
import text.parsing.YoutubeUrlParser
import slots.WarehouseSlot
import slots.WarehouseStockSlot

interface AppComponent : BaseDependencies {

    val appUpdateRepository: CommonDialogsDataStore

    val barcodeResponseMapper: BarcodeResponseMapperImpl

    val cacheStore: FlagPair

    val cameraFactory: ErrorsListRouter

    val commonRepository: CommonRepository

    val coreComponent: ViewEventBus

    val deepLinkRouter: CategoryAware

    val imageLoader: WarehouseSlot

    val localizationUseCase: ResolveLocalizedUrlUseCase

    /**
     * Holds trackOkHttp, the OkHttp client that the registration API factory sets on a Retrofit
     * builder before calling build().
     */
    val networkComponent: NetworkComponent

    val notifier: MediaCarouselStore

    val orderCache: AttrErrorsAware

    val orderRepository: BarcodeAware

    val permissionsChecker: WarehouseStockSlot

    val barcodeScanner: ScannerPlaceholder

    val orderUpdater: VatRatesAware

    val productCategoryUseCase: GetProductCategoryUseCaseImpl

    val productsRepository: ProductsRepositoryImpl

    val pushRegistry: AttrsDialogArgsCache

    val returnsCache: CommercialCategoriesView

    val returnsRepository: ProductAttributesView

    val searchHistory: BarcodeFormState

    val sessionStorage: PdfDownloadSaver

    val settingsStore: BarcodeItemsState

    val categoryRepository: CategoryRepository

    val stockCache: PriceFormatter

    val stockRepository: YoutubeUrlParser

    val theme: AttrErrorsView

    /**
     * The only platform Android type in this interface.
     */
    val context: Context

    val logger: MoneyFactory

    val navigationRouter: ExternalRouter

    val remoteConfig: MediaResourceResolver

    /**
     * This is a builder, not a built Retrofit: a consumer still has to set a client and call
     * build(), as the registration API factory does with networkComponent's trackOkHttp.
     */
    val retrofitBuilder: Retrofit.Builder

    val urlConfig: PermissionRequester
}
