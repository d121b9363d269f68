package ru.renlero.seller.products

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.products.editCreate.media.presentation.richContent.RichContentFragment
import ru.renlero.seller_app.R
import stubs.server.StandInMedia
import stubs.server.editCreateState

/** EDIT-10 in the running app: the card's rich content row opens the rich content dialog with the product's content. */
@RunWith(AndroidJUnit4::class)
class RichContentFromCardTest : ProductsAppTest() {

    @Test
    fun theCardsRichContentOpensItsDialog() {
        bench()
        backend.editCreateState.media["b1"] = StandInMedia(emptyList(), emptyList(), """{"content":[{"text":"Oak"}]}""")
        val app = ProductsApp.start(backend)
        app.openCard(801, "bench-1")
        app.click("products_detail_show_all_media_button")
        app.clickText(app.string(R.string.product_detail_rich_content))
        app.awaitShown<RichContentFragment>()
    }
}
