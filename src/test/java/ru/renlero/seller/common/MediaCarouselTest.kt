package ru.renlero.seller.common

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di3.AppComponent2
import holder.AppComponentHolder
import media.MediaAttachment
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.common.KitScreens.await
import ru.renlero.seller.common.KitScreens.screenTexts
import ru.renlero.seller.common.KitScreens.shownFragment
import ru.renlero.seller.common.mediaCarousel.presentation.MediaCarouselFragment
import ru.renlero.seller.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import screens.MediaCarouselScreen
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * PROD-9 / a return's photos: a screen stores the photos and the one tapped (`MediaCarouselStore`, as the
 * return detail does) and opens the carousel, which starts at the tapped photo ("2 of 2" in its title);
 * back closes it and empties the storage.
 */
@RunWith(AndroidJUnit4::class)
class MediaCarouselTest {

    @Test
    fun theCarouselOpensAtTheTappedPhotoAndBackClosesIt() {
        // The photo's loading spinner turns forever: frames come every frame delay (ReviewsNavigationTest).
        ShadowChoreographer.setPaused(true)
        KitScreens.signInWithPin(backend!!)
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        await { shownFragment(activity) is DashboardFragment }
        val root = AppComponentHolder.appComponent as AppComponent2
        val photos = listOf("${backend!!.rootUrl}img/1.jpg", "${backend!!.rootUrl}img/2.jpg")
        root.storage.accept(photos[1], ArrayList(photos.map { MediaAttachment.PHOTO(it) }))
        root.screenRouter().navigateTo(MediaCarouselScreen.show())

        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is MediaCarouselFragment }
        val title = activity.getString(R.string.media_carousel_title, 2, 2)
        await({ "the carousel shows ${screenTexts(activity)}" }) { title in screenTexts(activity) }

        activity.onBackPressedDispatcher.onBackPressed()
        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is DashboardFragment }
        assertNull(root.clearableState().items)
    }

    companion object {
        private var backend: BackendStandIn? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn().start().installAsBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend?.shutdown()
        }
    }
}
