package app.products2

import app.component.BaseDependencies
import commondialogs.CommonDialogsStorageWriter
import retrofit2.Retrofit
import ru.renlero.seller.products.common.data.ProductsRepositoryImpl
import ru.renlero.seller.products.common.di.ProductsDependencies
import ru.renlero.seller.products.common.domain.usecase.ArchiveProductUseCase
import ru.renlero.seller.products.common.domain.usecase.GetLimitCreateProductUseCase
import ru.renlero.seller.products.common.domain.usecase.GetLimitCreateProductUseCaseImpl
import ru.renlero.seller.products.common.domain.usecase.GetProductCategoryTreeUseCaseImpl
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.network.NetworkComponent
import auth.state.AccountRepository
import app.money2.MoneyFactory
import app.product.view.VatRatesAware
import products.view.PriceColorIndexView
import products.view.ProductAttributesView
import app.products.barcodes.PriceColorIndexMapperImpl

/**
 * Dependency contract for the products screens on top of BaseDependencies. Consumers depend on
 * each getter's declared return type, and implementers must supply every one. It is the app's key
 * for the products feature, so it carries the products screens' [ProductsDependencies] too.
 */
interface ProductsComponent : BaseDependencies, ProductsDependencies {
    fun getProductsUseCase(): ArchiveProductUseCase

    fun getPromoNavigator(): CommonDialogsStorageWriter

    /**
     * This getter returns the concrete implementation class, so callers are bound to it rather
     * than to the use-case interface.
     */
    fun getCreateProductLimitUseCase(): GetLimitCreateProductUseCaseImpl

    fun getCategoryUseCase(): GetLimitCreateProductUseCase

    fun getPromoRepository(): PriceColorIndexView

    fun getRouter(): ExternalRouter

    /**
     * Hands out a Retrofit builder rather than a built instance, so callers configure and build
     * their own client.
     */
    fun getRetrofitBuilder(): Retrofit.Builder

    fun getNetworkClient(): NetworkComponent

    fun getCore(): ViewEventBus

    fun getPreferences(): AccountRepository

    fun getFeatureFlags(): MoneyFactory

    fun getProductsRepository(): ProductsRepositoryImpl

    fun getAnalytics(): VatRatesAware

    fun getPromoCache(): ProductAttributesView

    fun getPromoLinks(): PriceColorIndexMapperImpl

    fun getProductCategoryTree(): GetProductCategoryTreeUseCaseImpl
}
