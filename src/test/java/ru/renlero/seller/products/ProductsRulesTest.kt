package ru.renlero.seller.products

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.core.time.UiText
import app.product.draft.ProductState
import com.squareup.moshi.Moshi
import io.sentry.ViewTextHelpers
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import app.product.draft.ProductCategoryVO
import app.serialization.CategoryPaths
import org.robolectric.annotation.Config
import faq.FaqBlock
import ru.renlero.seller.products.garmeZo.presentation.widgets.PriceRateValues
import garmezo.GarmeZoHolder
import productlist.ProductListRepository
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.renlero.seller.products.common.data.EditCreateRamCache
import ru.renlero.seller.products.common.data.ProductsApi
import ru.renlero.seller.products.common.data.ProductsRamCache
import ru.renlero.seller.products.common.data.ProductsRepositoryImpl
import ru.renlero.seller.products.common.domain.usecase.AlertMapperResult
import ru.renlero.seller.products.common.domain.usecase.DiscountSettingsAction
import ru.renlero.seller.products.common.domain.usecase.GetLimitCreateProductUseCaseImpl
import ru.renlero.seller.products.detail.common.ProductDetailApi
import ru.renlero.seller.products.detail.common.ProductDetailRepository
import ru.renlero.seller.products.detail.editLeftovers.domain.useCase.GetMultiWarehouseStockUseCase
import ru.renlero.seller.products.garmeZo.common.GarmeZoApi
import ru.renlero.seller.products.garmeZo.domain.GarmeZoMapper
import ru.renlero.seller.products.garmeZo.domain.GetGarmeZoDetailsUseCase
import ru.renlero.seller.products.list.productList.common.ProductListApi
import ru.renlero.seller.products.list.productList.domain.mapper.QuantityMapper
import ru.renlero.seller.products.list.productList.domain.usecase.GetProductQuantityStatusesUseCase
import ru.renlero.seller.products.list.productList.presentation.model.ProductsFilter
import stubs.server.BackendStandIn
import stubs.server.StandInProduct
import stubs.server.installProductsRoutes
import stubs.server.productsState
import warehouse.WarehouseStockHolder
import app.product.draft.AdditionalAttrErrors
import app.products.attrs.ProductAttrsMapper
import ru.renlero.seller.products.common.api.presentation.model.LevelType
import ru.renlero.seller.products.editCreate.attrs.domain.useCase.GetEditAttrsUseCase
import ru.renlero.seller.products.editCreate.common.ProductEditCreateApi
import ru.renlero.seller.products.editCreate.common.ProductEditCreateRepository

/**
 * The rules the products list, archive/restore, the creation limit and the attribute step rest on,
 * through the app's use cases and repository against the backend stand-in.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ProductsRulesTest {
    /**
     * Started and given the products routes in the field initialiser, so it is serving before the
     * Retrofit client below reads its base URL.
     */
    private val backend = BackendStandIn(envelope = false).start().apply { installProductsRoutes() }
    /**
     * product() makes this user the owner of every seeded product, so the seeded products belong
     * to the account the session below signs in.
     */
    private val user = backend.users.values.first()
    private val session = backend.signIn(user)

    /**
     * The interceptor copies each request and adds the session's access token as a Bearer header,
     * so every API call made through this client is authenticated as that user.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(backend.apiBaseUrl)
        .client(
            OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${session.accessToken}").build())
            }.build()
        )
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .build()
    /**
     * New RAM caches per test instance, so nothing cached by the repository in one test is seen by
     * another.
     */
    private val repository = ProductsRepositoryImpl(retrofit.create(ProductsApi::class.java), ProductsRamCache(), EditCreateRamCache())
    private val quantities = GetProductQuantityStatusesUseCase(
        ProductListRepository(retrofit.create(ProductListApi::class.java)), QuantityMapper()
    )

    private fun product(id: String, state: String = "FOR_SALE", fbo: Int = 0) = StandInProduct(
        id = id, ownerId = user.id, sku = id.hashCode().toLong(), offerId = "offer-$id", title = "Product $id",
        price = BigDecimal("100"), state = state, thumbnail = "https://img.test/$id.jpg", fboPresent = fbo,
    ).also { backend.productsState.products[id] = it }

    /**
     * Runs after each test, so every test's backend is stopped before the next one starts its own.
     */
    @After
    fun stop() = backend.shutdown()

    /**
     * Each status is keyed by its filter. A status with no quantity or no number maps to null, not
     * 0, so an assertion against 0L fails there.
     */
    private fun counts() = runBlocking { quantities.execute() }.associate { it.filter to it.quantity?.number?.toLong() }

    @Test
    fun categoryPathOfAProductWithoutCommercialCategoryFollowsItsDescriptionCategoryAndType() {
        // Kettles and Mugs share description category 100 and differ only in type (5 against 6),
        // so the lookup below must match both values to reach Mugs.
        val tree = listOf(
            ProductCategoryVO(false, "1", null, null, "Home", listOf(
                ProductCategoryVO(false, "12", "100", "5", "Kettles", emptyList()),
                ProductCategoryVO(false, "13", "100", "6", "Mugs", emptyList()),
            )),
        )
        // Commercial category "0" (none): the path leads to the node of the product's description category and type.
        assertEquals("Home / Mugs", CategoryPaths.buildCategoryPath("0", "100", "6", " / ", tree))
        // A category the tree lacks gives no path (the card hides its category row).
        assertEquals("", CategoryPaths.buildCategoryPath("99", "", "", " / ", tree))
    }

    @Test
    fun archiveAndRestoreMoveAProductBetweenTheCounters() = runBlocking {
        // Both count in ALL, but only p1 (FOR_SALE) counts as on sale; READY_FOR_SALE keeps p2 out
        // of ON_SALE.
        product("p1"); product("p2", state = "READY_FOR_SALE")
        assertEquals(2L, counts()[ProductsFilter.ALL])
        assertEquals(1L, counts()[ProductsFilter.ON_SALE])

        // After this call on p1, the counters show it only under ARCHIVED: ALL drops from 2 to 1
        // and ON_SALE from 1 to 0.
        DiscountSettingsAction(repository).execute("p1")
        assertEquals(1L, counts()[ProductsFilter.ALL])
        assertEquals(1L, counts()[ProductsFilter.ARCHIVED])
        assertEquals(0L, counts()[ProductsFilter.ON_SALE])

        // This call on the same id brings p1 back: ALL returns to 2 and ARCHIVED to 0.
        AlertMapperResult(repository).execute("p1")
        assertEquals(2L, counts()[ProductsFilter.ALL])
        assertEquals(0L, counts()[ProductsFilter.ARCHIVED])
    }

    @Test
    fun productWithMarketplaceStockIsNotArchived() {
        product("p1", fbo = 3)
        // assertThrows takes a plain lambda, so the suspending call is wrapped in its own
        // runBlocking.
        val error = assertThrows(HttpException::class.java) { runBlocking { DiscountSettingsAction(repository).execute("p1") } }
        assertEquals(400, error.code())
        // The refusal leaves the stored product unchanged; archived is still false.
        assertEquals(false, backend.productsState.products["p1"]!!.archived)
    }

    @Test
    fun creationLimitGivesTheServersMessageAndLink() = runBlocking {
        val useCase = GetLimitCreateProductUseCaseImpl(repository, ViewTextHelpers)
        product("p1")
        assertEquals(ProductState.EmptyState, useCase.execute(null))
        // One product already exists, so a limit of 1 is reached and the next check must report
        // it.
        backend.productsState.creationLimit = 1
        // The cast fails the test if any other ProductState comes back.
        val limited = useCase.execute(null) as ProductState.LinkState
        assertTrue(limited.stateMessage.contains("limit of 1"))
        assertTrue(limited.stateUrl.endsWith("help/products/limits"))
        // Copying an archived product is refused even under the limit.
        backend.productsState.creationLimit = 10
        backend.productsState.products["p1"]!!.archived = true
        assertTrue(useCase.execute("p1") is ProductState.LinkState)
    }

    @Test
    fun countsAreShortenedAndEveryStatusIsListedInOrder() {
        val mapper = QuantityMapper()
        // Below 1000 the number is shown as is.
        assertEquals("999", mapper.toQuantity(999)!!.text)
        // Larger counts are shortened with a comma decimal: 1500 gives 1,5k and 2 500 000 gives
        // 2,5M.
        assertEquals("1,5k", mapper.toQuantity(1500)!!.text)
        assertEquals("2,5M", mapper.toQuantity(2_500_000)!!.text)
        // ABSENT warehouse existence gives no quantity at all, even for a non-zero count.
        assertNull(mapper.toQuantity(5, QuantityMapper.WarehouseExistence.ABSENT))

        val statuses = runBlocking { quantities.execute() }
        // One status per ProductsFilter value, in the enum's declaration order.
        assertEquals(ProductsFilter.values().toList(), statuses.map { it.filter })
        // Index 3 is ARCHIVED only because of the order checked above; its label is the filter's
        // own string resource.
        assertEquals(UiText.ResourceText(ProductsFilter.ARCHIVED.labelRes), statuses[3].labelSeller)
    }

    @Test
    fun priceIndexSummarySharesProductsOnSaleByColour() {
        // Four products are on sale (p1 to p4); p5 is READY_FOR_SALE, so its yellow index is
        // outside the on-sale shares.
        product("p1").priceColorIndex = "RED"
        product("p2").priceColorIndex = "RED"
        product("p3").priceColorIndex = "GREEN"
        product("p4").priceColorIndex = "WITHOUT_INDEX"
        product("p5", state = "READY_FOR_SALE").priceColorIndex = "YELLOW"
        val summary = runBlocking {
            GetGarmeZoDetailsUseCase(GarmeZoHolder(retrofit.create(GarmeZoApi::class.java)), GarmeZoMapper(GarmeZoMapper.FaqItemMapper()))
                .execute()
        }
        // Red is 2 of the 4 on-sale products, giving 50; yellow is 0 because p5 is not on sale.
        assertEquals(50, summary.productsWithIndex.red!!.percentage)
        assertEquals(0, summary.productsWithIndex.yellow!!.percentage)
        assertEquals(PriceRateValues.Green, summary.productsWithIndex.green!!.priceRateValue)
        // In this data red holds the largest share (2 of 4 against 1 green), and it is the
        // selected rate.
        assertEquals(PriceRateValues.Red, summary.productsWithIndex.selectedRate)
        // The count is a string and covers all 4 on-sale products, p4 without an index included.
        assertEquals("4", summary.productsWithoutIndex.totalQuantityInSale)
        assertTrue(summary.isProductsWithIndexFirst)
        // The single FAQ item's content must end with a button block.
        assertTrue(summary.faqItems.single().content.last() is FaqBlock.Button)
    }

    @Test
    fun stockIsSetPerWarehouseAndShownNetOfReservations() = runBlocking {
        val p = product("p1")
        val detail = ProductDetailRepository(retrofit.create(ProductDetailApi::class.java))
        val stocks = GetMultiWarehouseStockUseCase(detail, WarehouseStockHolder(WarehouseStockHolder.WarehouseStockMapper()))

        // Sets stock 7 on warehouse 2 for the product's sku.
        detail.editLeftovers(p.sku, 7, 2L)
        val byWarehouse = stocks.execute(p.sku).associateBy { it.warehouseId }
        // Only warehouse 2 changes; warehouse 1 is still listed, with total 0.
        assertEquals(7, byWarehouse["2"]!!.total)
        assertEquals(0, byWarehouse["1"]!!.total)
        // More than one warehouse: each can be picked for editing.
        assertTrue(byWarehouse.values.all { it.isClickable })

        // A negative stock is refused with 400.
        val error = assertThrows(HttpException::class.java) { runBlocking { detail.editLeftovers(p.sku, -1, 2L) } }
        assertEquals(400, error.code())
        // The refused call leaves warehouse 2 at the 7 set above.
        assertEquals(7, backend.productsState.products["p1"]!!.fbsStocks[2L])
    }

    @Test
    fun editedAttributesCarryTheirValuesAndTheModerationErrorsAndWarningsApart() = runBlocking {
        product("p1").attributes["85"] = "Acme"
        val mapper = ProductAttrsMapper(
            ProductAttrsMapper.ProductComplexMapper(
                ProductAttrsMapper.ProductAttrMapper(ProductAttrsMapper.DictionaryValueMapper()), ProductAttrsMapper.ProductSequenceMapper()
            ),
            ProductAttrsMapper.ValidateStateMessageMapper(),
        )
        // Attribute 85 gets an ERROR entry and attribute 4191 a WARNING entry, so each level must
        // land in its own field.
        val attrs = GetEditAttrsUseCase(ProductEditCreateRepository(retrofit.create(ProductEditCreateApi::class.java)), mapper).execute(
            "p1",
            listOf(
                AdditionalAttrErrors("Brand is not in the dictionary", "85", null, LevelType.ERROR),
                AdditionalAttrErrors("Describe the product", "4191", null, LevelType.WARNING),
            ),
            false,
        )
        val byId = attrs.complexes.single().attrs.associateBy { it.id }
        // The ERROR text goes to moderationErrors only; moderationWarnings stays null for the same
        // attribute.
        assertEquals("Brand is not in the dictionary", byId.getValue("85").moderationErrors)
        assertNull(byId.getValue("85").moderationWarnings)
        assertEquals("Describe the product", byId.getValue("4191").moderationWarnings)
        // The stored value reaches the sequence field for attribute 85 unchanged, as a one-element
        // list.
        assertEquals(listOf("Acme"), attrs.complexes.single().sequences.single().fields.single { it.attrId == "85" }.values.map { it.value })
        // The colour is required and empty: the server says so.
        assertEquals(listOf("Colour is required"), attrs.validationMessages.map { it.message })
    }
}
