/*
 * Draws one product row for splitting a posting: a separator line, then a padded row with a
 * drag-handle icon, the product title, its quantity and an icon button. A preview shows two such
 * rows inside the theme. Title and quantity share the product's content color, and the button's
 * enabled state and background follow the product's active flag.
 */
package ru.renlero.seller.postings.postings.split.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.renlero.seller.postings.postings.split.common.presentation.model.SplitPostingProductItem
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonIcon

/**
 * The caller's onClick is optional. When it is null, the button still shows and, if enabled,
 * accepts taps that do nothing. The Column puts a divider above each row, so stacked rows are
 * separated by one line each.
 */
@Composable
fun ProductItemWidget(product: SplitPostingProductItem, onClick: (() -> Unit)? = null) = Column {
    Divider(color = OzonTheme.colors.ozSeparator)
    Row(
        Modifier
            .fillMaxWidth()
            .background(OzonTheme.colors.ozBgPrimary)
            .padding(vertical = 12.dp, horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The handle icon has no content description, so accessibility services pass over it.
        Icon(
            painterResource(id = R.drawable.ic_s_d_n_d_handler),
            contentDescription = null,
            tint = OzonTheme.colors.ozTextSecondary
        )
        Spacer(Modifier.width(8.dp))
        // Weight 1 gives the title all the width left after the icon, spacers, quantity and
        // button. Long titles therefore wrap to at most three lines and end with an ellipsis
        // instead of pushing the quantity and button out of the row.
        Text(
            text = product.title,
            color = product.contentColor.resolve(),
            style = OzonTheme.typography.bodyM,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f)
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = product.quantityText.resolveCompose(),
            color = product.contentColor.resolve(),
            style = OzonTheme.typography.bodyMBold
        )
        Spacer(Modifier.width(8.dp))
        // The button is enabled only when the product is active. An active product gets the pale
        // control color and an inactive one the full primary color.
        AppButtonIcon(
            enabled = product.isActive,
            backgroundColor = if (product.isActive) OzonTheme.colors.ozCtrlPrimaryPale else OzonTheme.colors.ozCtrlPrimary,
            icon = R.drawable.ic_m_sort,
            onClick = { onClick?.invoke() }
        )
    }
}

@Preview
@Composable
private fun ProductItemComposablePreview() {
    OzonTheme {
        Column {
            Divider()
            // The two samples differ in id, title, quantity and draggable flag, so the preview
            // shows two different rows below an extra divider.
            ProductItemWidget(
                product = SplitPostingProductItem(
                    id = "152",
                    vendorCode = "12345",
                    title = "Адидасы Дэвидсы",
                    quantity = 5,
                    isProductEnabled = true,
                    isDraggable = true
                )
            )
            ProductItemWidget(
                product = SplitPostingProductItem(
                    id = "151",
                    vendorCode = "12345",
                    title = "Кошки-мышки",
                    quantity = 7,
                    isProductEnabled = true,
                    isDraggable = false
                )
            )
        }
    }
}
