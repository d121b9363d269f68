/*
 * Has no state and places the content held in
 * ComposableSingletonsProductBarcodeFragment.firstContentLambda inside the uikit theme composable.
 */
package ru.renlero.seller_app.products.presentation.product_info.barcode

import androidx.compose.runtime.Composer
import ru.renlero.uikit.theme.OzonTheme

private class ProductBarcodeFragmentPreview1 : Function2<Composer, Int, Unit> {
    override fun invoke(
        p0: Composer,
        p1: Int,
    ) {
        OzonTheme(content = ComposableSingletonsProductBarcodeFragment.firstContentLambda)
    }
}
