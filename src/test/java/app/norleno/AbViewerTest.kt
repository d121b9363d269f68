package app.norleno

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.util.ViewUtils
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import renmevan.ui.BaseToggleHolder
import ru.renlero.app.android.norleno.data.local.LocalDatabase
import ru.renlero.app.android.norleno.presentation.RenmeVanActivity
import ru.renlero.seller.operationsStream.api.core.OperationsFeatureFlags
import ru.renlero.seller.reviewsAndQuestions.RunningApp
import ru.renlero.seller_app.R
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * The A/B viewer the manifest declares lists the toggles and experiments the app fetched at sign-in; a toggle
 * switched there is kept on the device as its local value.
 */
@RunWith(AndroidJUnit4::class)
class AbViewerTest {
    @Test
    fun theViewerListsTheFetchedTogglesAndExperimentsAndKeepsASwitchedToggle() {
        val flag = OperationsFeatureFlags.SUPPLIES_LT_TOGGLE
        // The viewer's row id and the stored feature id are the title followed by the stream key
        // name, while the backend's toggle key is the pair in the other order, stream key then
        // title.
        val id = flag.getTitle() + flag.getStreamName().keyName
        backend.toggles[flag.getStreamName().keyName to flag.getTitle()] = true
        backend.experiments["checkout"] = 2
        val app = RunningApp(backend)
        // Opening the viewer only after the flag reads enabled means the fetched toggles are
        // already stored, so the list is not empty for lack of data.
        app.await({ "the configs were not fetched" }) { ViewUtils.isFeatureEnabled(flag) }

        val features = Robolectric.buildActivity(RenmeVanActivity::class.java, Intent().putExtra("EXTRA_SCREEN_TYPE", "FEATURES"))
            .setup().get()
        // The filter narrows the list to the flag's title, so the single() below finds exactly one
        // row.
        features.findViewById<EditText>(R.id.filterEt).setText(flag.getTitle())
        val toggles = features.findViewById<RecyclerView>(R.id.abRv)
        // Each poll lays the window out again, because the RecyclerView attaches its rows only
        // during layout, and rows reads attached children only.
        app.await({ "the toggles listed: ${rows(toggles).map { it.item?.id }}" }) {
            layOut(features.window.decorView)
            rows(toggles).map { it.item?.id } == listOf(id)
        }
        // The toggle was fetched as on, so one click switches it off.
        rows(toggles).single().itemView.findViewById<SwitchCompat>(R.id.toggleSw).performClick()
        val dao = LocalDatabase.get(ApplicationProvider.getApplicationContext()).featureDao()
        // Each poll reads all stored features and picks the one with this id; first throws if none
        // has it yet.
        app.await({ "the stored toggle is ${runBlocking { dao.getFeatures() }.first { it.id == id }}" }) {
            runBlocking { dao.getFeatures() }.first { it.id == id }.localValue == "false"
        }

        val experiments = Robolectric.buildActivity(RenmeVanActivity::class.java, Intent().putExtra("EXTRA_SCREEN_TYPE", "EXPERIMENTS"))
            .setup().get()
        val list = experiments.findViewById<RecyclerView>(R.id.abExperimentsRv)
        app.await({ "the experiments listed: ${texts(list)}" }) {
            layOut(experiments.window.decorView)
            // The row must show both the variant 2 and the alias "checkout" that were given to the
            // backend before the app started.
            texts(list).any { "variantId: 2" in it && "alias: checkout" in it }
        }
    }

    /**
     * Every attached child is cast to BaseToggleHolder; a row of another holder type would throw.
     */
    private fun rows(list: RecyclerView): List<BaseToggleHolder> =
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as BaseToggleHolder }

    /**
     * Collects the text of every TextView under v, depth first.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Measures and places the window's views, as a frame does. */
    private fun layOut(decor: View) {
        // An exact 1080 by 1920 frame gives the lists a fixed size, so rows can be measured and
        // placed.
        decor.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
        )
        decor.layout(0, 0, 1080, 1920)
    }

    companion object {
        /**
         * Set in startBackend before any test runs and shared by all tests, which add toggles and
         * experiments before starting the app.
         */
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn().start().installAsBackend()
        }

        /**
         * Runs once, after the last test of the class.
         */
        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.shutdown()
    }
}
