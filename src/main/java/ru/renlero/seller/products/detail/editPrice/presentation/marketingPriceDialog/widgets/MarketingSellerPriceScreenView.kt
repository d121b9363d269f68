/*
 * Lays out the seller-price body inside the caller's column: a subtitle followed by the price's
 * actions. Each action gets one ActionView, with dividers between them. Only price.actions is read
 * from the price.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.widgets

import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_barcode.paddingSymmetric
import kotlin.reflect.jvm.internal.impl.types.ListDivider
import resources.StringResources
import ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.MarketingPriceDialogViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun ColumnScope.MarketingSellerPriceScreenView(
    viewState: MarketingPriceDialogViewState
) {
    columnSpacerHeight(19.dp)
    with(viewState) {
        Text(
            modifier = Modifier.paddingSymmetric(16f),
            text = stringResource(R.string.marketing_bottom_sheet_promos_subtitle),
            color = OzonTheme.colors.ozTextSecondary,
            style = OzonTheme.typography.bodyM
        )
        // When price or its actions list is null, the 8dp spacer is skipped too. An empty list
        // keeps the spacer but draws no rows.
        price?.actions?.let { list ->
            columnSpacerHeight(8.dp)
            list.forEachIndexed { index, action ->
                if (index >= 1) {
                    ListDivider(16.dp)
                }
                ActionView(action)
            }
        }
    }
}
