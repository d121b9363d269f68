/*
 * Builds the scrollable body of the product info form as a ColumnScope extension, so it must be
 * called inside a Column. It stacks the field composables in a fixed order, each getting the same
 * viewState and onAction. Only the name field also receives isEditable. A disclaimer appears only
 * in copy mode. Category and barcode appear only when the form is editable or in copy mode. VAT
 * appears only when attribute content lists VAT rates. The remaining fields always show.
 */
package ru.renlero.seller.products.editCreate.info.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.renlero.seller.products.editCreate.info.presentation.InfoAction
import ru.renlero.seller.products.editCreate.info.presentation.InfoViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
internal fun ColumnScope.InfoScrollableContent(
    viewState: InfoViewState,
    isEditable: Boolean,
    isCopyMode: Boolean,
    onAction: (InfoAction) -> Unit
) {
    // False when attributeContent is null or its vatRates is null or empty, which hides the VAT
    // field.
    val hasVatRates = viewState.attributeContent?.vatRates.isNullOrEmpty().not()

    // weight takes the parent column's leftover height, so the scroll works within a bounded area
    // instead of pushing the parent's other children off screen.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .background(OzonTheme.colors.ozBgSecondary)
            .weight(1f, fill = true)
    ) {

        columnSpacerHeight(16.dp)
        // In copy mode the disclaimer precedes every field, followed by a wider 20dp gap.
        if(isCopyMode) {
            Disclaimer(
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp
                    ),
                text = stringResource(R.string.copy_product_info_disclaimer)
            )
            columnSpacerHeight(20.dp)
        }

        Name(
            viewState = viewState,
            isEditable = isEditable,
            onAction = onAction
        )

        // Example: isEditable false with isCopyMode true still shows Category and Barcode; only
        // both false hides them.
        if (isEditable || isCopyMode)
        {
            // Enabled is fixed to true, because this branch already limits Category to editable or
            // copy mode.
            Category(
                viewState = viewState,
                enabled = true,
                onAction = onAction
            )

            Barcode(
                viewState = viewState,
                onAction = onAction,
            )
        }

        // Article, Price and OldPrice render whatever the mode flags are.
        Article(
            viewState = viewState,
            onAction = onAction,
        )

        Price(
            viewState = viewState,
            onAction = onAction
        )

        OldPrice(
            viewState = viewState,
            onAction = onAction
        )

        if (hasVatRates) {
            Vat(
                viewState = viewState,
                onAction = onAction
            )
        }

        // The dimension fields follow in order: weight, length, width, height.
        Weight(
            viewState = viewState,
            onAction = onAction
        )

        LengthField(
            viewState = viewState,
            onAction = onAction
        )

        Width(
            viewState = viewState,
            onAction = onAction
        )

        HeightField(
            viewState = viewState,
            onAction = onAction
        )

        columnSpacerHeight(16.dp)
    }
}
