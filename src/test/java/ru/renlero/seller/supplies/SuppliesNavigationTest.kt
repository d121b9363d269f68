package ru.renlero.seller.supplies

import android.content.ClipboardManager
import java.time.format.DateTimeFormatter
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.operationsStream.api.core.OperationsFeatureFlags
import ru.renlero.seller.reviewsAndQuestions.RunningApp
import ru.renlero.seller.supplies.detail.presentation.SupplyDetailsFragment
import ru.renlero.seller.supplies.list.master.presentation.SupplyListFragment
import ru.renlero.seller_app.R
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.suppliesState

/**
 * From the program's start, with SUPPLIES_LT_TOGGLE turned on at the stand-in's A/B
 * configs (fetched at sign-in): the menu lists the supplies section, which opens suppliesNavigation's
 * list of the company's supplies, and a supply opens its detail, loaded from the stand-in, whose number a tap
 * copies; the detail's supply tab shows its warehouse and timeslot, and its products tab its items.
 */
@RunWith(AndroidJUnit4::class)
class SuppliesNavigationTest {

    @Test
    fun theMenusSuppliesSectionOpensTheListAndASupplysDetail() {
        // The list's and the detail's loading shimmers animate forever (README: reviews).
        ShadowChoreographer.setPaused(true)
        val app = RunningApp(backend)
        val section = app.activity.getString(R.string.supplies_list_title)
        app.await({ "the menu shows ${app.screenTexts()}" }) { section in app.screenTexts() }

        app.clickText(section)
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is SupplyListFragment }
        app.await({ "the list shows ${app.screenTexts()}" }) { "S-1000" in app.screenTexts() }
        // S-1000 is ready to supply: its badge says so, and no supply awaits reports confirmation.
        assertTrue(app.activity.getString(R.string.supplies_item_ready_to_supply_badge_label) in app.screenTexts())
        assertTrue(app.activity.getString(R.string.supplies_item_reports_confirmation_awaiting_badge_label) !in app.screenTexts())

        app.clickText("S-1000")
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is SupplyDetailsFragment }
        // S-1000 is ready to supply: the detail shows its number and both tabs (their titles in capitals).
        app.await({ "the detail shows ${app.screenTexts()}" }) {
            app.screenTexts().map { it.lowercase() }.containsAll(listOf(
                "s-1000",
                app.activity.getString(R.string.supplies_details_info_tab_name).lowercase(),
                app.activity.getString(R.string.supplies_details_products_tab_name).lowercase(),
            ))
        }
        // A tap on the number copies it.
        app.clickText("S-1000")
        val clipboard = app.activity.getSystemService(ClipboardManager::class.java)
        app.await({ "nothing copied" }) { clipboard.primaryClip != null }
        assertEquals("S-1000", clipboard.primaryClip!!.getItemAt(0).text.toString())
        val company = backend.users.getValue("1001").companies.first().id
        assertTrue(backend.suppliesState.supplies.any { it.companyId == company && it.number == "S-1000" && it.state == "READY_TO_SUPPLY" })

        // The supply tab lists the supply's fields, its warehouse and timeslot among them.
        val supply = backend.suppliesState.supplies.first { it.companyId == company && it.number == "S-1000" }
        val slot = supply.slotFrom!!.format(DateTimeFormatter.ofPattern("dd.MM.yyyy, HH:mm")) + " – " +
            supply.slotTo!!.format(DateTimeFormatter.ofPattern("HH:mm"))
        app.await({ "the supply tab shows ${app.texts()}" }) {
            app.texts().let { texts ->
                texts.any { supply.warehouse in it } && slot in texts &&
                    app.activity.getString(R.string.supplies_item_point_of_shipment_label) in texts
            }
        }
        // The products tab (its animated page change needs frames) lists each item of the supply.
        ShadowChoreographer.setPaused(false)
        val productsTab = app.activity.getString(R.string.supplies_details_products_tab_name)
        app.clickText(app.screenTexts().first { it.equals(productsTab, ignoreCase = true) })
        app.await({ "the products tab shows ${app.texts()}" }) {
            app.texts().containsAll(supply.products.flatMap { p ->
                listOf(
                    p.name,
                    app.activity.getString(R.string.supplies_details_product_article, p.article),
                    app.activity.getString(R.string.supplies_details_product_sku, p.sku),
                    app.activity.getString(R.string.supplies_details_product_quantity, p.quantity.toString()),
                )
            })
        }
        assertTrue(supply.products.size > 1)
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn().start().installAsBackend()
            val flag = OperationsFeatureFlags.SUPPLIES_LT_TOGGLE
            backend.toggles[flag.getStreamName().keyName to flag.getTitle()] = true
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.shutdown()
    }
}
