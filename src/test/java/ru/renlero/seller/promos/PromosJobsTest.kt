package ru.renlero.seller.promos

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.json.SkipBadElementsAdapter
import app.promo2.PromoItem
import com.squareup.moshi.Moshi
import java.time.LocalDateTime
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import app.core.time.UiText
import app.promos.mapping.PromoBadgeMapperHolder
import ru.renlero.seller.promos.common.data.model.request.ActionType
import ru.renlero.seller.promos.detail.master.domain.usecase.LoadPromoDetailUseCase
import ru.renlero.seller_app.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import pagination.PaginationItem
import pagination.PaginationReducer
import promos.badge.PromoTimeBadgeFactory
import promos.mapper.PromoBadgeMapper
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.renlero.seller.promos.common.data.PromoProductParametersStorage
import ru.renlero.seller.promos.common.data.PromoRepository
import ru.renlero.seller.promos.core.api.PromosApi
import ru.renlero.seller.promos.list.domain.usecase.GetPromosUseCase
import ru.renlero.seller.promos.list.presentation.PromoListViewModel
import ru.renlero.seller.promos.list.presentation.PromoListViewState
import ru.renlero.seller.promos.list.presentation.model.TabTag
import ru.renlero.seller_app.core.navigation.routers.ScreenRouterImpl
import ru.renlero.seller_app.core.network.adapters.LocalDateTimeAdapter
import stubs.server.BackendStandIn
import stubs.server.PromosData
import stubs.server.installPromosRoutes
import ui.pickradiogroup.PickRadioGroupDialogData
import ui.pickradiogroup.PickRadioGroupListener
import ui.pickradiogroup.PickRadioGroupSource

/** The promotions list loads each tab (available, taken part in, ended) from the stand-in. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class PromosJobsTest {
    private val server = BackendStandIn(envelope = false).start()
    private val promos = server.installPromosRoutes()

    @After
    fun stop() = server.shutdown()

    companion object {
        init {
            // The three tabs start their loads together on Dispatchers.IO, each copying the view state it
            // reads there; in parallel one copy can overwrite another (a tab stays loading). One IO thread
            // keeps those writes one after the other, as the reviews tests do.
            System.setProperty("kotlinx.coroutines.io.parallelism", "1")
        }
    }

    @Test
    fun theListLoadsEachTabFromTheStandIn() {
        val now = LocalDateTime.now().withNano(0)
        // !! fails the test at once if no user has this login; the promos go to that user's first
        // company.
        val shop = promos.company(server.userByLogin("seller@example.test")!!.companies.first().id)
        // Promo 1 is running and not joined, promo 2 is running and joined, and promo 3 ended five
        // days ago. The asserts below expect 1 and 2 under available, 2 under participating and 3
        // under ended.
        shop.promos += PromosData.Promo(1, "Spring discount", "DISCOUNT", now.minusDays(1), now.plusDays(10))
        shop.promos += PromosData.Promo(2, "Stock sale", "STOCK_DISCOUNT", now.minusDays(2), now.plusDays(3),
            isParticipated = true, participatedProductCount = 4)
        shop.promos += PromosData.Promo(3, "Winter sale", "DISCOUNT", now.minusDays(30), now.minusDays(5),
            isParticipated = true, participatedProductCount = 2)

        val session = server.signIn(server.userByLogin("seller@example.test")!!)
        // The interceptor adds the session's bearer token to every request the client sends.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${session.accessToken}").build())
        }.build()
        val moshi = Moshi.Builder().add(LocalDateTimeAdapter()).add(SkipBadElementsAdapter.Factory).build()
        val api = Retrofit.Builder().baseUrl(server.apiBaseUrl).client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(PromosApi::class.java)
        // The listener ignores results, and the source throws if a filter is ever asked for, so
        // the test would fail if the list opened one.
        val viewModel = PromoListViewModel(
            GetPromosUseCase(PromoRepository(api, PromoProductParametersStorage()), PromoTimeBadgeFactory(PromoBadgeMapper())),
            PaginationReducer(),
            ScreenRouterImpl(),
            object : PickRadioGroupListener { override fun onResult(result: PickRadioGroupDialogData) = Unit },
            object : PickRadioGroupSource { override fun execute() = error("no filter picked") },
        )

        // Marking the screen ready starts the tabs' loads.
        viewModel.markScreenReady()
        // titles keeps only the Item entries of a tab's pagination items, so loading or error rows
        // are skipped, and maps them to their titles.
        fun titles(state: PromoListViewState, tag: TabTag) = state.findTab(tag).state.paginationState.items
            .filterIsInstance<PaginationItem.Item<PromoItem>>().map { it.value.title }
        val deadline = System.currentTimeMillis() + 30_000
        // Loops until no tab is loading or 30 s pass. idleMainLooper runs the queued main-thread
        // work, and the sleep gives the IO thread time. After the deadline, the asserts check
        // whatever state there is.
        while (viewModel.currentState.tabs.any { it.state.isLoading } && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val state = viewModel.currentState
        assertEquals(listOf("Spring discount", "Stock sale"), titles(state, TabTag.TAG_AVAILABLE))
        assertEquals(listOf("Stock sale"), titles(state, TabTag.TAG_PARTICIPATING))
        assertEquals(listOf("Winter sale"), titles(state, TabTag.TAG_ENDED))
    }

    /** The promotion detail's data: a promotion's detail from the stand-in, with the editing hint of a taken-part promo still open. */
    @Test
    fun theDetailTellsUntilWhenTheProductsCanBeEdited() {
        // A fixed start in 2030 keeps the period and the freeze time in the future whenever the
        // test runs. The end, start.plusDays(2).minusHours(1), is 3 May 09:00, and the freeze is 2
        // May 10:00.
        val start = LocalDateTime.of(2030, 5, 1, 10, 0)
        val shop = promos.company(server.userByLogin("seller@example.test")!!.companies.first().id)
        shop.promos += PromosData.Promo(5, "May sale", "DISCOUNT", start, start.plusDays(2).minusHours(1),
            isParticipated = true, freezeAt = start.plusDays(1),
            highlights = listOf(PromosData.Highlight("Toys, small parts, Books", 10, listOf("Discount" to "10%"))))

        // runBlocking runs the use case to its result on the test thread, with a repository built
        // on a freshly signed-in api().
        val detail = runBlocking { LoadPromoDetailUseCase(PromoRepository(api(), PromoProductParametersStorage()),
            PromoBadgeMapperHolder(PromoBadgeMapper())).execute(5) }

        assertEquals(ActionType.DISCOUNT, detail.actionType)
        assertTrue(detail.canEditProductRange)
        // The cast throws if editingTillText is not an ArgumentsText, which also fails the test.
        assertEquals(R.string.promos_editing_till_text_pattern, (detail.editingTillText as UiText.ArgumentsText).resId)
        // 1 May 10:00 to 3 May 09:00: three calendar days, counted with both ends.
        val days = (detail.promoPeriod as UiText.ArgumentsText).args[2] as UiText.PluralText
        assertEquals(3, days.quantity)
        // The expected split keeps "Toys, small parts" as one category, so splitting at every
        // comma would not pass.
        assertEquals(listOf("Toys, small parts", "Books"), detail.highlights.single().categories)
    }

    /**
     * Builds the same client, Moshi and Retrofit setup as the list test; each call signs in again
     * and gets a new session.
     */
    private fun api(): PromosApi {
        val session = server.signIn(server.userByLogin("seller@example.test")!!)
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${session.accessToken}").build())
        }.build()
        val moshi = Moshi.Builder().add(LocalDateTimeAdapter()).add(SkipBadElementsAdapter.Factory).build()
        return Retrofit.Builder().baseUrl(server.apiBaseUrl).client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(PromosApi::class.java)
    }
}
