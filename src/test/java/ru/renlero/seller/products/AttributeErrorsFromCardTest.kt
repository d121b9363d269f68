package ru.renlero.seller.products

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller_app.R

/** PROD-8 in the running app: the card's attribute errors badge opens the dialog with the missing required one. */
@RunWith(AndroidJUnit4::class)
class AttributeErrorsFromCardTest : ProductsAppTest() {

    @Test
    fun theCardsAttributeErrorsOpenTheirDialog() {
        bench { attributes["85"] = "Acme" }
        val app = ProductsApp.start(backend)
        app.openCard(801, "bench-1")
        app.clickText(app.string(R.string.products_attr_errors_badge))
        app.awaitText("Colour is required")
    }
}
