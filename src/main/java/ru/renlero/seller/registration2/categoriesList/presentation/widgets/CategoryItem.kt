/*
 * Draws one category row whose name is rendered with the current search text and a bold style,
 * with a check icon when the row is selected. Clicks send a toggle action only for selected or
 * active rows. Other rows are drawn in a fainter text color.
 */
package ru.renlero.seller.registration2.categoriesList.presentation.widgets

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
import registration3.CategoryVO
import ru.renlero.seller.registration2.categoriesList.presentation.CategoryListAction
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
    // The click lambda is remembered with every value it captures as a key, so it is rebuilt
    // whenever selection, activity, callback or category changes and never acts on stale values.
    Row(
        modifier = Modifier.clickable(
            onClick = remember(isSelected, isActive, onAction, category) {
                {
                    // Only selected or active categories can be toggled
                    if (isSelected || isActive) {
                        onAction(CategoryListAction.OnCategoryClicked(category))
                    }
                }
            }
        )
    ) {
        // The text takes the remaining width through weight, leaving room for the check icon, and
        // names wrap to at most two lines.
        HighlightedText(
            category.name,
            OzonTheme.typography.bodyL,
            search,
            OzonTheme.typography.bodyLBold,
            if (isSelected || isActive) OzonTheme.colors.ozTextPrimary else OzonTheme.colors.ozTextQuaternary,
            minLines = 1,
            maxLines = 2,
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 12.dp, horizontal = 16.dp)
        )
        // The check icon appears only for selected rows, not for rows that are merely active.
        if (isSelected) {
            Icon(
                painter = painterResource(R.drawable.ic_m_check),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        end = 21.dp,
                    )
                    .align(Alignment.CenterVertically),
                tint = OzonTheme.colors.ozCtrlPrimary,
            )
        }
    }
}

@Composable
fun CategoryItemNotSelectedPreview() {
    OzonTheme {
    }
}
