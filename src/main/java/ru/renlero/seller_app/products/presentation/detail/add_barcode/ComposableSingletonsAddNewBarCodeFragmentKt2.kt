/*
 * Stores the manual-add header once as a lazy list item lambda that draws ManualAddHeader with its
 * default arguments.
 */
package ru.renlero.seller_app.products.presentation.detail.add_barcode

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.renlero.seller_app.products.presentation.widgets.ManualAddHeader

internal val manualAddHeaderContent: @Composable LazyItemScope.() -> Unit = {
    ManualAddHeader()
}
