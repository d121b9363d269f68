/*
 * Exposes the four composable lambdas from the sibling files through one object, so each read
 * returns the same stored lambda instead of building a new one.
 */
package ru.renlero.seller_app.products.presentation.detail.add_barcode

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ComposableSingletonsAddNewBarCodeFragmentKt {
    val helpIcon: @Composable () -> Unit = helpIconContent
    val manualAddHeader: @Composable LazyItemScope.() -> Unit = manualAddHeaderContent
    val successPopup: @Composable () -> Unit = successPopupContent
    val errorPopup: @Composable () -> Unit = errorPopupContent
}
