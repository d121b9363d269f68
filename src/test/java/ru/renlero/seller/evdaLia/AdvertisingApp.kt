package ru.renlero.seller.evdaLia

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.math.BigDecimal
import java.time.LocalDate
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.EvdaLiaListFragment
import ru.renlero.seller.evdaLia.info.presentation.AlnoNorInfoFragment
import ru.renlero.seller.evdaLia.info.presentation.AlnoNorInfoViewModel
import ru.renlero.seller.reviewsAndQuestions.RunningApp
import ru.renlero.seller_app.R
import stubs.server.AdvertisingData
import stubs.server.BackendStandIn
import stubs.server.DashboardData
import stubs.server.installAdvertisingRoutes
import stubs.server.installDashboardRoutes

/**
 * The running app at the menu's advertising section: the campaign list of the stand-in's company, and a campaign's
 * info opened from it (the list and the info are answered from the stand-in's two advertising stores).
 */
internal class AdvertisingApp(backend: BackendStandIn, seed: AdvertisingApp.() -> Unit = {}) {
    val company = backend.users.getValue("1001").companies.first().id
    val list: DashboardData.Company = backend.installDashboardRoutes().company(company)
    val adv: AdvertisingData = backend.installAdvertisingRoutes()

    /** A running campaign shown in the list and answered by its info. */
    val spring = AdvertisingData.Campaign("7", "Spring phones", "CPM", "", emptyList(), "PRODUCT_CAMPAIGN_SKU_ADD_MODE_MANUAL",
        BigDecimal("1000"), LocalDate.now().plusDays(3).toString())

    val app: RunningApp

    init {
        ShadowChoreographer.setPaused(true) // the dashboard's loading shimmers animate forever
        list.campaigns += DashboardData.Campaign("7", "Spring phones", "CPM", "SERVING_STATE_RUNNING", clicks = 5, products = 3,
            expense = 1_500_000_000)
        list.campaigns += DashboardData.Campaign("8", "Old boots", "CPC", "SERVING_STATE_STOPPED")
        adv.company(company).campaigns += spring
        seed()
        app = RunningApp(backend)
        click(app.activity.getString(R.string.adv_campaigns_title))
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is EvdaLiaListFragment }
    }

    /** Opens the running campaign's info from the list; returns its view model once the info is loaded. */
    fun openSpring(): AlnoNorInfoViewModel {
        click("Spring phones")
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is AlnoNorInfoFragment }
        val info = viewModel<AlnoNorInfoViewModel>()
        app.await({ "info: ${info.currentState}" }) { info.currentState.info != null }
        return info
    }

    inline fun <reified T : ViewModel> viewModel(): T = ViewModelProvider(app.shownFragment()!!)[T::class.java]

    fun shows(text: String) = app.await({ "${app.shownFragment()} shows ${texts()}" }) { text in texts() }

    fun click(text: String) {
        shows(text)
        app.clickText(text)
    }

    /** The texts on screen, the compose roots laid out first (Robolectric draws no frame, where they would be). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun texts(): List<String> {
        roots(app.activity.window.decorView).forEach { it.measureAndLayoutForTest() }
        return app.screenTexts()
    }

    private fun roots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }
}
