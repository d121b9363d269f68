package ru.renlero.seller.returns

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.renlero.seller.common.mediaCarousel.presentation.MediaCarouselFragment
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * From the program's start: a photo in the return's detail (the buyer's photos) opens the media
 * carousel on that photo.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2400dp")
class ReturnPhotoTest {

    @Test
    fun aPhotoOfTheReturnOpensTheCarousel() {
        val (app, r) = ReturnsScreens.detail(backend!!)
        app.await({ "the detail shows ${app.texts()}" }) { app.hasNode("listItem_1") }
        val images = app.recordImages()
        app.clickTag("listItem_1")
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is MediaCarouselFragment }
        // The carousel shows the second photo tapped: its image is the one loaded.
        app.await({ "images asked for: $images" }) { app.layOut(); r.photos[1] in images }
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
