package ru.renlero.seller.products

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.renlero.seller.common.KitScreens.await
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailFragment
import ru.renlero.seller.products.editCreate.create.presentation.EditCreateProductFragment
import ru.renlero.seller.products.editCreate.media.presentation.richContent.RichContentFragment
import ru.renlero.seller_app.R
import stubs.server.StandInMedia
import stubs.server.editCreateState

/**
 * In the running app: the card's rich content row opens the rich content dialog with the product's content;
 * the card's media editor (the media block's edit button) shows it in its rich-content block, where a new one typed is saved on the stand-in.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2400dp") // the media editor's list composes only the blocks that fit: rich content is last
class RichContentFromCardTest : ProductsAppTest() {

    @Test
    fun theCardsRichContentIsShownAndEditedInTheMediaEditor() {
        bench()
        val oak = """{"content":[{"text":"Oak"}]}"""
        backend.editCreateState.media["b1"] = StandInMedia(emptyList(), emptyList(), oak)
        val app = ProductsApp.start(backend)
        app.openCard(801, "bench-1")
        app.click("products_detail_show_all_media_button")
        app.clickText(app.string(R.string.product_detail_rich_content))
        app.awaitShown<RichContentFragment>()
        await({ "no Oak: ${app.texts()}" }) { app.texts().any { "Oak" in it } }
        app.clickText(app.string(R.string.product_detail_rich_content_close))
        app.awaitShown<ProductDetailFragment>()
        // The media block's edit button, drawn beside its title (it has no tag of its own).
        val title = app.nodes().first { app.string(R.string.product_detail_media_title) in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        val siblings = title.parent!!.children
        fun SemanticsNode.tappable(): SemanticsNode? = takeIf { SemanticsActions.OnClick in it.config } ?: children.firstNotNullOfOrNull { it.tappable() }
        siblings.drop(siblings.indexOfFirst { it.id == title.id } + 1).firstNotNullOf { it.tappable() }.config[SemanticsActions.OnClick].action!!.invoke()
        app.awaitShown<EditCreateProductFragment>(oak)
        val pine = """{"content":[{"text":"Pine"}]}"""
        app.typeInField(0, pine)
        app.awaitText(pine)
        app.click("products_edit_create_media_confirm_button")
        await({ "saved: ${backend.editCreateState.media["b1"]}" }) { backend.editCreateState.media["b1"]?.richContent == pine }
    }
}
