/*
 * Draws one row of a collapsible category tree and, when that category is open, recursively draws
 * its children below it. Each row is indented by level and shows a chevron when children exist.
 * The title is highlighted against the search query, and categories below level 1 get a radio
 * button. The row keeps no state: a tap only sends CategoryClick to onAction, and the caller
 * changes openCategoriesIds or selectedName to open a branch or select an item. The same
 * selection, open ids, query and callback are passed to every descendant.
 */
package ru.renlero.seller_app.dashboard.competitivePosition.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.products.HighlightedText
import ru.renlero.seller_app.dashboard.competitivePosition.presentation.CompetitiveCategoriesAction
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.RadioGroup

import ty.CategoryItem

@Composable
internal fun CategoryItem(
    category: CategoryItem,
    selectedName: String,
    openCategoriesIds: List<String>,
    query: String,
    onAction: (CompetitiveCategoriesAction) -> Unit
) {
    val childsAvaliable = category.children.isNotEmpty()
    val open: Boolean = openCategoriesIds.contains(category.id)
    // This is derived from level alone, not from isLeaf, so every category not at level 1 gets a
    // radio button.
    val leaf: Boolean = category.level != 1
    // A row counts as selected when its id equals selectedName.
    val selected: Boolean = (category.id == selectedName)
    Row(
        modifier = Modifier
            .fillMaxSize()
            .clickable {
                onAction(CompetitiveCategoriesAction.CategoryClick(category))
            }
            .padding(
                start = ((category.level - 1) * 18 + 16).dp,
                top = 16.dp,
                end = 18.dp,
                bottom = 16.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (childsAvaliable) {
            // The chevron is drawn unrotated while the category is closed and is turned 90 degrees
            // when it is open.
            Icon(
                painter = painterResource(R.drawable.ic_m_chevron_right),
                contentDescription = null,
                modifier = Modifier.rotate(degrees = if (open) 90f else 0f),
                tint = OzonTheme.colors.ozTextPrimary,
            )
        } else {
            // This reserves 24dp in place of the chevron for rows without children.
            Spacer(modifier = Modifier.size(24.dp))
        }
        Spacer(modifier = Modifier.size(12.dp))
        // Weight 1 lets the title take the remaining width, which keeps the radio slot at the
        // row's end.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            HighlightedText(
                category.title,
                OzonTheme.typography.bodyL,
                query,
                OzonTheme.typography.bodyLBold,
                OzonTheme.colors.ozTextPrimary,
                2,
                2
            )
        }
        Spacer(modifier = Modifier.size(12.dp))
        if (leaf) {
            RadioGroup(Modifier.size(20.dp), selected)
        } else {
            // Level-1 rows keep an empty 20dp slot where other rows have the radio button.
            Spacer(modifier = Modifier.size(20.dp))
        }
    }
    // A divider follows every row, so an open category's divider sits between it and its first
    // child.
    Divider(
        modifier = Modifier.padding(horizontal = 16.dp),
        color = OzonTheme.colors.ozSeparator
    )
    // Children are emitted after the divider as siblings in the caller's layout, not inside the
    // Row. A closed category skips its whole subtree.
    if (open) {
        category.children.forEach {
            CategoryItem(
                it,
                selectedName,
                openCategoriesIds,
                query,
                onAction = onAction
            )
        }
    }
}
