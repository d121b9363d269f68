/*
 * Checks the dashboard's data rules on the plain JVM, without the app, by calling the real
 * repository and use cases through Retrofit against BackendStandIn. JUnit builds a new instance
 * for every test. Each test therefore gets its own server, route data, signed-in client and empty
 * in-memory storages, and stop() shuts that server down afterwards. The tests change the route
 * data between calls to show what is cached, what is refetched, and how the results are ranked and
 * ordered.
 */
package ru.renlero.seller.dashboard

import app.dashboard.mapping.CompetitivePositionCategoryMapper
import com.squareup.moshi.Moshi
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.renlero.seller.dashboard.common.data.repository.DashboardRepository
import ru.renlero.seller.dashboard.common.data.storage.CompetitiveMapStorage
import ru.renlero.seller.dashboard.common.data.storage.CompetitivePositionStorage
import ru.renlero.seller.dashboard.common.data.storage.GenericMapStorage
import ru.renlero.seller.dashboard.common.data.storage.RatingStorage
import ru.renlero.seller.dashboard.competitivePosition.domain.usecase.GetCategoriesUseCase
import ru.renlero.seller.dashboard.competitivePosition.presentation.model.CompetitivePositionRateStatus
import ru.renlero.seller.dashboard.core.api.DashboardApi
import ru.renlero.seller.dashboard.master.domain.usecase.GetCompetitivePositionUseCase
import ru.renlero.seller.dashboard.master.model.requests.WarehouseRequest
import ru.renlero.seller.inAppUpdate.api.domain.UpdatePriority
import ru.renlero.seller.inAppUpdate.data.InAppUpdateApi
import ru.renlero.seller.inAppUpdate.domain.GetUpdatePriorityUseCase
import ru.renlero.seller_app.core.network.adapters.LocalDateAdapter
import ru.renlero.seller_app.core.network.adapters.LocalDateTimeAdapter
import stubs.server.BackendStandIn
import stubs.server.DashboardData
import stubs.server.installDashboardRoutes

/** The dashboard's data rules, against the backend stand-in: caching, the competitive position, update priority. */
class DashboardDataTest {
    /**
     * A new server is started as each test instance is built.
     */
    private val server = BackendStandIn(envelope = false).start()
    private val data = server.installDashboardRoutes()
    private val company = "501"
    private val retrofit = run {
        // userByLogin!! fails at construction if that login is unknown. The session's token is
        // captured once for every request.
        val session = server.signIn(server.userByLogin("seller@example.test")!!)
        // Every request gets the session's bearer token as its Authorization header.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${session.accessToken}").build())
        }.build()
        // These adapters convert the LocalDate and LocalDateTime fields in the responses.
        val moshi = Moshi.Builder().add(LocalDateTimeAdapter()).add(LocalDateAdapter()).build()
        Retrofit.Builder().baseUrl(server.apiBaseUrl).client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
    }
    /**
     * The four storages are new and empty per test, so any caching a test sees starts from
     * nothing.
     */
    private val repository = DashboardRepository(
        retrofit.create(DashboardApi::class.java), GenericMapStorage(), RatingStorage(),
        CompetitivePositionStorage(), CompetitiveMapStorage(),
    )

    @After
    fun stop() = server.shutdown()

    @Test
    fun warehouseStatsAreCachedByStartDateUntilRefreshed() = runBlocking {
        val today = LocalDate.now()
        val postings = data.company(company).postings
        postings += DashboardData.Posting("fbs", "awaiting_packaging", today)
        // The request covers today and the 13 days before it, with FBS on and FBO off.
        val request = WarehouseRequest(company, today.minusDays(13), today, fboEnabled = false, fbsEnabled = true)

        assertEquals(1, repository.getWarehouseData(request, refresh = false).fbs!!.awaitingPackaging)
        postings += DashboardData.Posting("fbs", "awaiting_packaging", today)
        // Still 1 after a second posting is added: with refresh = false, the same request is
        // answered from storage.
        assertEquals(1, repository.getWarehouseData(request, refresh = false).fbs!!.awaitingPackaging)
        val fresh = repository.getWarehouseData(request, refresh = true)
        // refresh = true goes back to the server and sees both postings, which are counted both in
        // the stats and in today's summary.
        assertEquals(2, fresh.fbs!!.awaitingPackaging)
        assertEquals(2, fresh.fbsSummary!!.awaitingPackagingToday)
        // FBO is off in the request, so no FBO block is returned.
        assertNull(fresh.fbo)
    }

    @Test
    fun competitivePositionRatesAndTheNextFetchNarrowedToTheFirstCategory() = runBlocking {
        data.categories += DashboardData.Category("10", "Garden", listOf(DashboardData.Category("11", "Tools")))
        data.categories += DashboardData.Category("20", "Toys")
        // In Tools (under Garden), company 501's 50 is behind 900 and 800 and ahead of 10. In
        // Toys, 501 is the only seller, with 70.
        data.sales += listOf(
            DashboardData.Sale("11", company, 50), DashboardData.Sale("11", "x1", 900),
            DashboardData.Sale("11", "x2", 800), DashboardData.Sale("11", "x3", 10),
            DashboardData.Sale("20", company, 70),
        )
        val useCase = GetCompetitivePositionUseCase(repository, CompetitivePositionCategoryMapper)

        // Garden: third of four sellers, 75 % from the top: middle, shown one less.
        val garden = useCase.execute(forceRefresh = true)
        assertEquals("3", garden.position)
        assertEquals(74, garden.rate)
        assertEquals(CompetitivePositionRateStatus.MIDDLE, garden.rateStatus)
        assertEquals("Garden", garden.category)

        // The next fetch asks for the stored first category only, even when Toys now sells more.
        data.sales += DashboardData.Sale("20", company, 10_000)
        // Toys is moved to the front, so the server's order becomes Toys, Garden. Toys' 10,070 for
        // 501 still does not move the position fetch off Garden.
        data.categories.add(0, data.categories.removeAt(1))
        assertEquals("Garden", useCase.execute(forceRefresh = true).category)

        val tree = GetCategoriesUseCase(repository, CompetitivePositionCategoryMapper).execute()
        // The category tree follows the server's current order, not the stored category.
        assertEquals(listOf("Toys", "Garden"), tree.map { it.name })
        // Tools, the child of Garden, sits at level 2.
        assertEquals(2, tree[1].nodes.single().level)
    }

    @Test
    fun competitivePositionWithoutDataIsEmpty() = runBlocking {
        // With no categories or sales, there is no position, and the status is NO_DATA.
        val position = GetCompetitivePositionUseCase(repository, CompetitivePositionCategoryMapper).execute(true)
        assertNull(position.position)
        assertEquals(CompetitivePositionRateStatus.NO_DATA, position.rateStatus)
    }

    @Test
    fun updatePriorityFollowsTheServersVersions() = runBlocking {
        val useCase = GetUpdatePriorityUseCase(retrofit.create(InAppUpdateApi::class.java))
        data.requiredVersion = "2.4.0"
        data.warningVersion = "2.6.1"
        // 2.3.9 is below the required 2.4.0, so the priority is HIGH. 2.5.0 is at or above
        // required but below the warning 2.6.1, so it is MEDIUM.
        assertEquals(UpdatePriority.HIGH, useCase.execute("2.3.9"))
        assertEquals(UpdatePriority.MEDIUM, useCase.execute("2.5.0"))
        // 2.10.0 yields NONE, so versions are compared part by part as numbers: 10 > 6, whereas as
        // strings "2.10.0" would sort before "2.6.1".
        assertEquals(UpdatePriority.NONE, useCase.execute("2.10.0"))
    }

    @Test
    fun financePeriodsComeNewestFirst() = runBlocking {
        // Midnight on the first day of the current month.
        val start = LocalDateTime.now().withDayOfMonth(1).toLocalDate().atStartOfDay()
        data.company(company).periods += DashboardData.Period(7, start.minusMonths(1), start)
        data.company(company).periods += DashboardData.Period(8, start, start.plusMonths(1))
        // The periods are added oldest first, yet they come back newest first.
        assertEquals(listOf(8L, 7L), repository.getFinanceReportPeriods().map { it.id })
    }
}
