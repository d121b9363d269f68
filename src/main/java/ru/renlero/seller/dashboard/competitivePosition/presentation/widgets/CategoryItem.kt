/*
 * Draws one row of a category tree. When that category's id is in openCategoriesIds, it calls
 * itself for each child node with the same arguments, so one call renders the whole expanded
 * subtree. The composable keeps no state: which rows are open and which one is selected come from
 * the caller, and only change when the caller passes new lists or ids after handling the action. A
 * tap on any row reports CategorySelected with that row's category through onAction, and the query
 * is passed down so matches are highlighted at every depth.
 */
package ru.renlero.seller.dashboard.competitivePosition.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import competitive.position.CompetitivePositionCategoryItem

import ru.renlero.seller.dashboard.competitivePosition.presentation.CompetitiveCategoriesAction
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.products.HighlightedText
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.RadioButton

@Composable
internal fun CategoryItem(
    category: CompetitivePositionCategoryItem,
    selectedCategoryId: String?,
    openCategoriesIds: List<String>,
    query: String,
    onAction: (CompetitiveCategoriesAction) -> Unit,
) {
    val hasChildren = category.nodes.isNotEmpty()
    // A category counts as expanded only by its own id being in the list.
    val isOpenerCategory = category.id in openCategoriesIds
    // Only level 1 counts as a root; root rows get no radio button.
    val isRootCategory = category.level == 1
    val isCategorySelected = category.id == selectedCategoryId

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onAction(CompetitiveCategoriesAction.CategorySelected(category)) }
            .padding(start = 16.dp + (18.dp * (category.level - 1)), top = 16.dp, bottom = 16.dp, end = 18.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (hasChildren) {
            Icon(
                painter = painterResource(id = R.drawable.ic_m_chevron_right),
                contentDescription = null,
                modifier = Modifier.rotate(if (isOpenerCategory) 90f else 0f),
                tint = OzonTheme.colors.ozTextPrimary
            )
        } else {
            // A 24 dp gap, the default Material icon size, stands in for the chevron so leaf names
            // line up with sibling names that have one.
            Spacer(modifier = Modifier.size(24.dp))
        }
        Spacer(modifier = Modifier.size(12.dp))
        // Weight 1 gives the name all leftover width, keeping the radio button or its spacer
        // pinned to the row's end.
        Box(modifier = Modifier.weight(1f)) {
            // Parts of the name matching the query use the bold style, and long names are cut to
            // two lines with an ellipsis.
            HighlightedText(
                text = category.name,
                style = OzonTheme.typography.bodyL,
                query = query,
                highlightStyle = OzonTheme.typography.bodyLBold,
                color = OzonTheme.colors.ozTextPrimary,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
        Spacer(modifier = Modifier.size(12.dp))
        // root categories show no radio button
        if (!isRootCategory) {
            RadioButton(
                modifier = Modifier.size(20.dp),
                selected = isCategorySelected,
            )
        } else {
            // Keeps root names the same width as other rows by reserving the radio button's 20 dp.
            Spacer(modifier = Modifier.size(20.dp))
        }
    }
    // Every row, nested or not, gets its own divider, drawn before any children.
    Divider(
        modifier = Modifier.padding(horizontal = 16.dp),
        color = OzonTheme.colors.ozSeparator
    )
    // Children render only when their parent is open, so a closed ancestor hides all descendants
    // even if their ids are in the list.
    if (isOpenerCategory) {
        category.nodes.forEach { node ->
            CategoryItem(
                category = node,
                selectedCategoryId = selectedCategoryId,
                openCategoriesIds = openCategoriesIds,
                query = query,
                onAction = onAction,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun CategoryItemPreview() {
    OzonTheme {
        // Opening "0" and "3" renders all five descendants; the selected id matches none of them,
        // so no radio button is selected.
        CategoryItem(
            category = CompetitivePositionCategoryItem(
                false,
                "0",
                "Все категории",
                level = 1,
                nodes = listOf(
                    CompetitivePositionCategoryItem(
                        false,
                        "1",
                        "Бытовая ",
                        level = 2,
                        nodes = emptyList()
                    ),
                    CompetitivePositionCategoryItem(
                        false,
                        "2",
                        "Женщинам",
                        level = 2,
                        nodes = emptyList()
                    ),
                    CompetitivePositionCategoryItem(
                        false,
                        "3",
                        "Что-то",
                        level = 2,
                        nodes = listOf(
                            CompetitivePositionCategoryItem(
                                false,
                                "4",
                                "Вложенная категория 1",
                                level = 3,
                                nodes = emptyList()
                            ),
                            CompetitivePositionCategoryItem(
                                false,
                                "5",
                                "Вложенная категория 2",
                                level = 3,
                                nodes = emptyList()
                            )
                        )
                    )
                )
            ),
            selectedCategoryId = "",
            openCategoriesIds = listOf("0", "3"),
            query = "",
            onAction = {}
        )
    }
}
