/*
 * Emits a padded disclaimer followed by 16 dp of spacing inside a lazy list item. It is declared
 * on LazyItemScope, so only item content can call it.
 */
package ru.renlero.seller.products.editCreate.media.presentation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.lazyItemSpacerHeight

@Composable
internal fun LazyItemScope.MediaScrollableContentDisclaimer() {
    Disclaimer(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        text = stringResource(R.string.copy_product_media_disclaimer)
    )
    // Called after the Disclaimer, so the 16 dp gap separates this disclaimer from whatever the
    // list shows next.
    lazyItemSpacerHeight(16.dp)
}
