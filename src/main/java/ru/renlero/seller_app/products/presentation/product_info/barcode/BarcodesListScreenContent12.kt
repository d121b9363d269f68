/*
 * Renders an icon button whose icon comes from a shared lambda field and whose click reports a
 * scan request.
 */
package ru.renlero.seller_app.products.presentation.product_info.barcode

import android.content.Context
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composer

private class BarcodesListScreenContent12(
    private val onAction: (BarcodeAction) -> Unit,
    private val context: Context,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p0: Composer,
        p1: Int,
    ) {
        // The Context is captured when this object is built, so every click sends a Scan action
        // carrying that same Context.
        IconButton(
            onClick = { onAction(BarcodeAction.Scan(context)) },
            content = ComposableSingletonsProductBarcodeFragment.iconContentLambda,
        )
    }
}
