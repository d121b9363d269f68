package ru.renlero.seller.common

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di3.AppComponent2
import holder.AppComponentHolder
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.common.KitScreens.await
import ru.renlero.seller.common.KitScreens.shownFragment
import ru.renlero.seller.common.mediaCarousel.presentation.MediaCarouselFragment
import ru.renlero.seller.products.ProductsApp
import ru.renlero.seller.products.ProductsAppTest
import ru.renlero.seller.products.bench
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailFragment
import ru.renlero.seller_app.R

/**
 * In the running app: a photo tapped on the product card opens the media carousel at it ("1 of 1" in its
 * title, the card's photos handed over in the root's `MediaCarouselStore`); back closes it and empties the storage.
 */
@RunWith(AndroidJUnit4::class)
class MediaCarouselTest : ProductsAppTest() {

    @Test
    fun aPhotoTappedOnTheCardOpensTheCarouselAtItAndBackClosesIt() {
        bench { thumbnail = "${backend.rootUrl}img/bench.jpg" }
        val app = ProductsApp.start(backend)
        app.openCard(801, "bench-1")
        app.click("products_detail_media_list")

        app.awaitShown<MediaCarouselFragment>(app.string(R.string.media_carousel_title, 1, 1))
        app.activity.onBackPressedDispatcher.onBackPressed()
        await({ "showing ${shownFragment(app.activity)}" }) { shownFragment(app.activity) is ProductDetailFragment }
        assertNull((AppComponentHolder.appComponent as AppComponent2).clearableState().items)
    }
}
