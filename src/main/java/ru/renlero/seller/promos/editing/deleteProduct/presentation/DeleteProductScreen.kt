/*
 * Draws the delete-product confirmation sheet and turns its two button taps into
 * DeleteProductAction values. DeleteProductScreen looks up the four string resources. It wraps
 * onAction in two no-argument callbacks, one sending ConfirmDelete and one sending Dismiss.
 * TwoButtonsBottomSheet stacks a slide indicator, the title and the description above a confirm
 * button and then a cancel button. The preview renders the screen inside OzonTheme with a callback
 * that ignores every action.
 */
package ru.renlero.seller.promos.editing.deleteProduct.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer

import resources.StringResources

import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.products.ProductBottomButton
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.SlideIndicator

@Composable
fun DeleteProductScreen(onAction: (DeleteProductAction) -> Unit) {
    // remember keyed on onAction keeps the same callback instances across recompositions. New ones
    // are built only when a different onAction is passed in.
    TwoButtonsBottomSheet(
        title = StringResources.getString(R.string.promos_product_editing_delete_title),
        description = StringResources.getString(R.string.promos_product_editing_delete_description),
        confirmText = StringResources.getString(R.string.promos_product_editing_delete_confirm),
        onConfirm = remember(onAction) {
            { onAction(DeleteProductAction.ConfirmDelete) }
        },
        cancelText = StringResources.getString(R.string.promos_product_editing_delete_cancel),
        onCancel = remember(onAction) {
            { onAction(DeleteProductAction.Dismiss) }
        }
    )
}

/**
 * A stateless two-choice sheet: callers supply all text and both handlers. Being internal, it is
 * visible anywhere in this module.
 */
@Composable
internal fun TwoButtonsBottomSheet(
    title: String,
    description: String,
    confirmText: String,
    onConfirm: () -> Unit,
    cancelText: String,
    onCancel: () -> Unit,
) {
    // Padding covers the sides and bottom but not the top. Children default to start alignment, so
    // each Text centers itself explicitly.
    Column(
        modifier = Modifier.padding(start = (16.dp), end = (16.dp), bottom = (16.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SlideIndicator()

        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = title,
            textAlign = TextAlign.Center,
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyL.copy(fontWeight = FontWeight.Medium)
        )
        // The 14dp top gap separates the description from the title. Its 4dp bottom padding plus
        // the 16dp spacer puts the confirm button 20dp below the description.
        Text(
            modifier = Modifier.padding(top = (14.dp), bottom = (4.dp)).align(Alignment.CenterHorizontally),
            text = description,
            textAlign = TextAlign.Center,
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyL
        )

        Spacer(Modifier.height(16.dp))

        ProductBottomButton(
            text = confirmText,
            onClick = onConfirm
        )

        Spacer(Modifier.height(16.dp))

        // The pale control background and action-colored text set cancel apart from confirm, which
        // keeps ProductBottomButton's default colors.
        ProductBottomButton(
            text = cancelText,
            backgroundColor = OzonTheme.colors.ozCtrlPrimaryPale,
            textColor = OzonTheme.colors.ozTextAction,
            onClick = onCancel
        )
    }
}

/**
 * Previews the sheet with a no-op handler, so tapping either button does nothing.
 */
@Preview(name = "Rootless", showBackground = true)
@Composable
private fun DeleteProductDialogScreenPreview() = OzonTheme {
    DeleteProductScreen(
        onAction = {}
    )
}
