/*
 * Opens the failed-barcodes editor for the failed code, types a replacement, then deletes that row
 * and applies; afterwards the backend must list only the accepted code 4601234567890 for product
 * b1.
 */
package ru.renlero.seller.products

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.renlero.seller.common.KitScreens.await
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.failed.EditFailedBarcodesFragment
import ru.renlero.seller_app.R
import stubs.server.StandInBarcode
import stubs.server.editCreateState

/** In the running app: a failed barcode edited and then deleted leaves the product under its own code. */
@RunWith(AndroidJUnit4::class)
class EditedBarcodeDeleteTest : ProductsAppTest() {

    @Test
    fun anEditedThenDeletedBarcodeLeavesTheProduct() {
        val app = openBarcodeList(
            StandInBarcode("4601234567890"),
            StandInBarcode("4601234567891", status = "Failed", errorMessage = "Taken by another product", editable = true),
        )
        val apply = app.string(R.string.edit_barcodes_apply)
        app.clickText(app.string(R.string.product_barcode_edit_label))
        app.awaitShown<EditFailedBarcodesFragment>("4601234567891")
        app.typeInField(0, "4601234567899")
        // Advancing the main looper by a second and laying out again lets the typed value settle
        // and the row's delete button be composed before the semantics tree is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        app.layOut()
        // The row's trash button: the last tappable node drawn before the apply button.
        val nodes = app.nodes()
        // Index of the node whose text list contains the apply label; indexOfFirst returns -1 if
        // there is none, and nodes[label] would then throw.
        val label = nodes.indexOfFirst { apply in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        // Ids of the apply label's ancestors, left out of the search so that a clickable container
        // around the button is not taken for the trash button.
        val above = generateSequence(nodes[label].parent) { it.parent }.map { it.id }.toSet()
        nodes.take(label).last { it.id !in above && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        app.clickText(apply)

        await({ "barcodes ${backend.editCreateState.barcodes["b1"]}: ${app.texts()}" }) {
            backend.editCreateState.barcodes["b1"]!!.map { it.barcode } == listOf("4601234567890")
        }
    }
}
