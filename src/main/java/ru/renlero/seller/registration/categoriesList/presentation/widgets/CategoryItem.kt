/*
 * Draws one category row: the name with the search text highlighted, and a checkmark when the row
 * is selected. The text is dimmed when the row is neither selected nor active. Taps send
 * CategoryClicked only for selected or active rows, so an inactive, unselected row ignores clicks
 * while it stays on screen.
 */
package ru.renlero.seller.registration.categoriesList.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.model2.CategoryVO

import ru.renlero.seller.registration.categoriesList.presentation.CategoryListAction
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.products.HighlightedText
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun CategoryItem(
    category: CategoryVO,
    isSelected: Boolean,
    isActive: Boolean,
    search: String,
    onAction: (CategoryListAction) -> Unit,
) {
    Row(
        modifier = Modifier.clickable(
            onClick = remember(isSelected, isActive, onAction, category) {
                {
                    if (isSelected || isActive) {
                        onAction(CategoryListAction.CategoryClicked(category = category))
                    }
                }
            },
        ),
    ) {
        val textColor = if (isSelected || isActive) {
            OzonTheme.colors.ozTextPrimary
        } else {
            OzonTheme.colors.ozTextQuaternary
        }

        HighlightedText(
            text = category.name,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            textStyle = OzonTheme.typography.bodyL,
            searchStyle = OzonTheme.typography.bodyLBold,
            color = textColor,
            textToMark = search,
            minLines = 1,
            maxLines = 2,
        )

        if (isSelected) {
            // The icon has no content description, so accessibility services skip it.
            Icon(
                modifier = Modifier
                    .padding(end = 21.dp)
                    .align(Alignment.CenterVertically),
                painter = painterResource(id = R.drawable.ic_m_check),
                contentDescription = null,
                tint = OzonTheme.colors.ozCtrlPrimary,
            )
        }
    }
}
