package ru.renlero.seller.products

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller_app.R

/** PROD-3 / EDIT-9 in the running app: a product's menu in the list opens the product's media editor. */
@RunWith(AndroidJUnit4::class)
class EditMediaFromMenuTest : ProductsAppTest() {

    @Test
    fun theListsProductMenuOpensTheMediaEditor() {
        val app = openMediaEditor()
        app.awaitText(app.string(R.string.edit_media_photo_title))
    }
}
