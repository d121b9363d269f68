/*
 * Draws one row of a category tree as a Compose list item. A category with no children is a leaf:
 * it shows a radio button, and tapping it asks for its selection to be toggled. A category with
 * children is a branch: it shows a chevron, and tapping it asks to open the lower level. Taps
 * reach the caller only through the optional onAction. When onAction is null the row ignores taps
 * and shows no trailing control. Leaf rows are indented 32dp and branch rows 16dp.
 */
package ru.renlero.seller.evdaLia.categories.presentation.widgets

import app.campaigns.AlnoNorCategoryItem
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.renlero.seller.evdaLia.categories.presentation.AlnoNorCategoryAction
import ru.renlero.seller.evdaLia.categories.presentation.AlnoNorCategoryAction.GoToLowerLevelCategories
import ru.renlero.seller.evdaLia.categories.presentation.AlnoNorCategoryAction.ToggleCategorySelection
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.RadioButton

@Composable
fun AlnoNorCategoryListItem(
    category: AlnoNorCategoryItem,
    isSelected: Boolean,
    isLast: Boolean,
    onAction: ((AlnoNorCategoryAction) -> Unit)? = null,
) {
    // A category is final when its child list is empty. This one flag chooses the click action,
    // the start indent, the trailing control and the divider indent.
    val isFinalCategory = category.categories.isEmpty()

    Column(
        modifier = Modifier.background(OzonTheme.colors.ozBgSecondary),
    ) {
        // clickable comes before padding, so the start indent is part of the tap area. Taps are
        // disabled entirely when no onAction is given.
        val clickableModifier = Modifier
            .clickable(
                enabled = onAction != null,
                onClick = {
                    if (isFinalCategory) {
                        // The row does not flip isSelected itself. The handler must change the
                        // state and pass a new isSelected back in.
                        onAction?.invoke(ToggleCategorySelection(category))
                    } else {
                        // Branch rows never select; a tap only asks to open the child categories.
                        onAction?.invoke(GoToLowerLevelCategories(category))
                    }
                },
            )
            .padding(start = if (isFinalCategory) 32.dp else 16.dp)

        Row(
            modifier = clickableModifier,
        ) {
            // weight(1f) gives the name all the width left over, so the trailing control keeps its
            // place. A long name is cut to one line with an ellipsis.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 12.dp, end = 12.dp, bottom = 12.dp),
                text = category.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = OzonTheme.typography.bodyL,
            )

            // A read-only row with no onAction shows neither chevron nor radio button, only the
            // name.
            if (onAction != null) {
                if (!isFinalCategory) {
                    Icon(
                        painter = painterResource(R.drawable.ic_m_chevron_right),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .align(Alignment.CenterVertically),
                        tint = OzonTheme.colors.ozSeparator
                    )
                } else {
                    RadioButton(
                        modifier = Modifier
                            .padding(end = 18.dp)
                            .align(Alignment.CenterVertically),
                        selected = isSelected,
                    )
                }
            }
        }

        // The divider indent matches the row's start padding, so separators line up with the text.
        // For example, a leaf gets a 32dp indent and a branch 16dp. The last row has no divider.
        if (!isLast) Divider(
            color = OzonTheme.colors.ozSeparator,
            startIndent = if (isFinalCategory) 32.dp else 16.dp,
        )
    }
}
