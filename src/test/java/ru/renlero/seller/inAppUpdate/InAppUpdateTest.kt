package ru.renlero.seller.inAppUpdate

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import ru.renlero.seller.common.KitScreens
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.DashboardData
import stubs.server.installDashboardRoutes

/**
 * In the running app: on start the activity asks the backend for the required and recommended
 * versions and starts Play's update flow by the priority they give; an update downloaded in the background is
 * offered by a snackbar whose restart installs it. Play is the app-update library's own fake.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [ShadowAppUpdateManagerFactory::class])
class InAppUpdateTest {
    private lateinit var play: FakeAppUpdateManager
    private lateinit var versions: DashboardData

    @Before
    fun fakePlay() {
        play = FakeAppUpdateManager(ApplicationProvider.getApplicationContext())
        ShadowAppUpdateManagerFactory.manager = play
        versions = backend.installDashboardRoutes()
    }

    /** The ID library is configured once per process; each test starts the App again. */
    @After
    fun forgetIdConfig() {
        ru.renlero.id.core.OzonId.config = null
    }

    /** A required version above the app's opens Play's immediate update. */
    @Test
    fun aRequiredVersionStartsTheImmediateUpdate() {
        versions.requiredVersion = "3.0.0"
        play.setUpdateAvailable(300, AppUpdateType.IMMEDIATE)

        Robolectric.buildActivity(SingleActivity::class.java).setup()

        KitScreens.await({ "immediate flow not shown" }) { play.isImmediateFlowVisible }
    }

    /** A recommended version opens the flexible update; once downloaded, the next start's snackbar restarts into it. */
    @Test
    fun aDownloadedUpdateIsInstalledFromTheSnackbar() {
        versions.warningVersion = "3.0.0"
        play.setUpdateAvailable(300, AppUpdateType.FLEXIBLE)
        val first = Robolectric.buildActivity(SingleActivity::class.java).setup()
        KitScreens.await({ "flexible flow not offered" }) { play.isConfirmationDialogVisible }
        play.userAcceptsUpdate()
        play.downloadStarts()
        play.downloadCompletes()
        first.pause().stop().destroy()

        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        val restart = activity.getString(R.string.in_app_update_restart_app_label)
        KitScreens.await({ "no restart snackbar" }) { find(activity.window.decorView, restart) != null }
        find(activity.window.decorView, restart)!!.performClick()

        KitScreens.await({ "update not installed" }) { play.isInstallSplashScreenVisible }
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn().start().installAsBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.shutdown()
    }
}
