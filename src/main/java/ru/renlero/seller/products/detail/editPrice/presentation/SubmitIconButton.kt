package ru.renlero.seller.products.detail.editPrice.presentation

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun SubmitIconButton(
    state: ProductDetailEditPriceViewState,
    onAction: (ProductDetailEditPriceAction) -> Unit,
) {
    // Nothing is emitted unless content is present and priceIndex is non-null. Because of the safe
    // call, missing content counts as no index.
    if (state.content?.priceIndex != null) {
        IconButton(
            modifier = Modifier.size(48.dp),
            onClick = remember(onAction) { SubmitClickCallback(onAction) },
            content = { Icon(painter = questionPainter, contentDescription = null) },
        )
    }
}
