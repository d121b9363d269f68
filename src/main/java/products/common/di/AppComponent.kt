/*
 * Dependency contract for the products feature, extending BaseDependencies with accessors for use
 * cases, the repository, mappers, formatters, drafts, dialog storage, shared state holders and
 * core services such as networking, routing and the view event bus. Consumers call these accessors
 * rather than building the objects themselves, and the implementation decides whether each call
 * returns a shared or a new instance.
 */
package products.common.di

import app.clearable.ClearableHolder
import app.component.BaseDependencies
import app.dialogs.data.CommonDialogsDataStore
import app.draft.FormDraft
import app.draft.InfoDraft
import app.money.MoneyFormatter
import app.product.view.BarcodeAware
import app.product.view.CategoryAware
import app.product.view.VatRatesAware
import app.products.barcodes.BarcodeResponseMapperImpl
import app.products.barcodes.PriceColorIndexMapperImpl
import carousel.MediaCarouselStore
import commondialogs.CommonDialogsDataSource
import commondialogs.CommonDialogsStorageWriter
import flag.FlagPair
import products.detail.state.AttributeErrorsState
import products.detail.state.StringListState
import retrofit2.Retrofit
import ru.renlero.seller.products.common.data.ProductsRepositoryImpl
import ru.renlero.seller.products.common.domain.usecase.ArchiveProductUseCase
import ru.renlero.seller.products.common.domain.usecase.GetCommonAttrInfoUseCase
import ru.renlero.seller.products.common.domain.usecase.GetLimitCreateProductUseCase
import ru.renlero.seller.products.common.domain.usecase.GetLimitCreateProductUseCaseImpl
import ru.renlero.seller.products.common.domain.usecase.GetProductCategoryUseCaseImpl
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.network.NetworkComponent
import text.parsing.PriceFormatter
import text.parsing.YoutubeUrlParser

interface AppComponent : BaseDependencies {
    fun mediaCarouselStore(): MediaCarouselStore

    fun archiveProductUseCase(): ArchiveProductUseCase

    /**
     * Common dialog data is reached through three accessors: this writer, the data source and the
     * data store.
     */
    fun commonDialogsStorageWriter(): CommonDialogsStorageWriter

    /**
     * Returns the concrete implementation type, so callers bind to GetProductCategoryUseCaseImpl
     * directly.
     */
    fun getProductCategoryUseCase(): GetProductCategoryUseCaseImpl

    fun youtubeUrlParser(): YoutubeUrlParser

    fun barcodeAware(): BarcodeAware

    fun infoDraft(): InfoDraft

    fun flagPair(): FlagPair

    fun categoryAware(): CategoryAware

    /**
     * The concrete type and its interface are exposed separately; whether both accessors return
     * the same instance depends on the implementation.
     */
    fun getLimitCreateProductUseCaseImpl(): GetLimitCreateProductUseCaseImpl

    fun getLimitCreateProductUseCase(): GetLimitCreateProductUseCase

    fun attributeErrorsState(): AttributeErrorsState

    fun commonDialogsDataSource(): CommonDialogsDataSource

    fun getCommonAttrInfoUseCase(): GetCommonAttrInfoUseCase

    fun externalRouter(): ExternalRouter

    fun retrofitBuilder(): Retrofit.Builder

    fun networkComponent(): NetworkComponent

    fun viewEventBus(): ViewEventBus

    fun moneyFormatter(): MoneyFormatter

    /**
     * Exposes the concrete repository class rather than an interface.
     */
    fun productsRepository(): ProductsRepositoryImpl

    fun commonDialogsDataStore(): CommonDialogsDataStore

    fun vatRatesAware(): VatRatesAware

    fun priceFormatter(): PriceFormatter

    /**
     * Both mapper accessors return implementation classes, so callers depend on those concrete
     * types.
     */
    fun priceColorIndexMapper(): PriceColorIndexMapperImpl

    fun clearableHolder(): ClearableHolder

    fun formDraft(): FormDraft

    fun stringListState(): StringListState

    fun barcodeResponseMapper(): BarcodeResponseMapperImpl
}
