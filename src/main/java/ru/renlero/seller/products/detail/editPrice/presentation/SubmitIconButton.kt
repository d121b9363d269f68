/*
 * Shows a question-mark icon button that sends OnSubmitClick, but only when the screen content has
 * a price index.
 */
package ru.renlero.seller.products.detail.editPrice.presentation

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R

@Composable
private fun SubmitIconButton(
    state: ProductDetailEditPriceViewState,
    onAction: (ProductDetailEditPriceAction) -> Unit,
) {
    // A null content or a null priceIndex hides the button entirely. A value of 0 still shows it,
    // since only null is checked.
    if (state.content?.priceIndex != null) {
        val questionPainter = painterResource(R.drawable.ic_m_circle_question)
        // The callback is remembered and keyed on onAction, so a new SubmitClickCallback is built
        // only when the action sink changes, not on every recomposition.
        IconButton(
            modifier = Modifier.size(48.dp),
            onClick = remember(onAction) { SubmitClickCallback(onAction) },
            content = { Icon(painter = questionPainter, contentDescription = null) },
        )
    }
}
