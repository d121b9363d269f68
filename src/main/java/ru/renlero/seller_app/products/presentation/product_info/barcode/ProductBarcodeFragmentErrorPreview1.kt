/*
 * Wraps the composable stored in ComposableSingletonsProductBarcodeFragment.thirdContentLambda in
 * the uikit theme composable, so it is composed inside that theme. The class holds no state.
 */
package ru.renlero.seller_app.products.presentation.product_info.barcode

import androidx.compose.runtime.Composer
import ru.renlero.uikit.theme.OzonTheme

private class ProductBarcodeFragmentErrorPreview1 : Function2<Composer, Int, Unit> {
    override fun invoke(
        p0: Composer,
        p1: Int,
    ) {
        OzonTheme(content = ComposableSingletonsProductBarcodeFragment.thirdContentLambda)
    }
}
