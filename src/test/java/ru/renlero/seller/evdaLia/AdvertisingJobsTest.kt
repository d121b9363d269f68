package ru.renlero.seller.evdaLia

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.json.SkipBadElementsAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.renlero.seller.evdaLia.campaignsList.master.data.response.AlnoNorStatusDTO
import ru.renlero.seller.evdaLia.campaignsList.master.data.response.PaymentMethodTypeDTO
import ru.renlero.seller.evdaLia.core.api.EvdaLiaApi
import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository
import stubs.server.BackendStandIn
import stubs.server.DashboardData.Campaign
import stubs.server.installDashboardRoutes

/** ADV-1 and ADV-2 at the repository: the campaign list pages, searches and filters by status and payment type. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class AdvertisingJobsTest {
    private val server = BackendStandIn(envelope = false).start()
    private val data = server.installDashboardRoutes()

    private val repository = run {
        val session = server.signIn(server.userByLogin("seller@example.test")!!)
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${session.accessToken}").build())
        }.build()
        val moshi = Moshi.Builder().add(SkipBadElementsAdapter.Factory).build()
        EvdaLiaRepository(
            Retrofit.Builder().baseUrl(server.apiBaseUrl).client(client)
                .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(EvdaLiaApi::class.java)
        )
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun campaignListPagesSearchesAndFilters() = runBlocking {
        val shop = data.company("501")
        repeat(25) { shop.campaigns += Campaign("c$it", "Summer $it", "CPC", "SERVING_STATE_RUNNING", clicks = it) }
        shop.campaigns += Campaign("w1", "Winter", "CPM", "SERVING_STATE_STOPPED")
        shop.advertisingSuspended = true

        val first = repository.getEvdaLiaList(1, null)
        assertEquals(EvdaLiaRepository.PAGE_SIZE, first.campaigns.size)
        assertTrue(first.hasNext)
        assertEquals(3, first.campaigns[3].metrics.clicks)
        assertEquals(6, repository.getEvdaLiaList(2, null).campaigns.size)
        assertEquals(listOf("w1"), repository.getEvdaLiaList(1, "wint").campaigns.map { it.id })
        // The list answer tells whether the seller's advertising is suspended; the repository keeps it.
        assertTrue(repository.alnoNorInMemoryStorage.isSuspended)

        val filters = repository.evdaLiaFiltersInMemoryStorage
        filters.statuses = listOf(AlnoNorStatusDTO.SERVING_STATE_STOPPED)
        assertEquals(listOf("w1"), repository.getEvdaLiaList(1, null).campaigns.map { it.id })
        filters.statuses = emptyList()
        filters.paymentMethodTypes = listOf(PaymentMethodTypeDTO.CPC)
        val clicks = repository.getEvdaLiaList(2, "summer")
        assertEquals(5, clicks.campaigns.size)
        assertFalse(clicks.hasNext)
    }
}
