/*
 * Draws one category search result. It shows the category's full name with the search query
 * highlighted, then a radio button for sub-nodes or a disclosure icon otherwise. Tapping the row
 * sends OnSearchItemClicked with the category and then clears focus without forcing it. The radio
 * button is always drawn unselected, so selection state is not shown in search results.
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.renlero.seller.evdaLia.categories.presentation.AlnoNorCategoryAction
import ru.renlero.seller.evdaLia.categories.presentation.AlnoNorCategoryAction.OnSearchItemClicked
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.products.HighlightedText
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.RadioButton

@Composable
fun AlnoNorCategorySearchItemWidget(
    category: AlnoNorCategoryItem,
    searchQuery: String,
    isLast: Boolean = false,
    onAction: (AlnoNorCategoryAction) -> Unit,
) {
    // The focus manager is read during composition so the click lambda can use it later.
    val focusManager = LocalFocusManager.current

    Column(modifier = Modifier.background(OzonTheme.colors.ozBgSecondary)) {
        // Unlike AlnoNorCategoryListItem, padding is applied before clickable here, so the 16dp
        // start inset lies outside the tap area.
        Row(
            modifier = Modifier
                .padding(start = 16.dp)
                .clickable {
                    onAction(OnSearchItemClicked(category))
                    // The action is sent first and focus is cleared afterwards. The false argument
                    // asks for a non-forced clear.
                    focusManager.clearFocus(false)
                },
        ) {
            // The full name is shown rather than name, with matches of searchQuery drawn in the
            // bold body style.
            HighlightedText(
                text = category.fullName,
                style = OzonTheme.typography.bodyL,
                textToHighlight = searchQuery,
                highlightTextStyle = OzonTheme.typography.bodyLBold,
                color = OzonTheme.colors.ozTextPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 12.dp, end = 12.dp, bottom = 12.dp),
            )

            // The trailing control is chosen by isSubNode, not by an empty child list as in
            // AlnoNorCategoryListItem.
            if (category.isSubNode) {
                // selected is fixed to false, so this radio button never shows as checked.
                RadioButton(
                    modifier = Modifier
                        .padding(end = 18.dp)
                        .align(Alignment.CenterVertically),
                    selected = false,
                )
            } else {
                Icon(
                    painter = painterResource(R.drawable.ic_s_disclosure),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 20.dp)
                        .align(Alignment.CenterVertically),
                    tint = OzonTheme.colors.ozSeparator,
                )
            }
        }

        // The divider indent is fixed at 16dp whatever the category type. isLast defaults to
        // false, so a divider appears unless the caller says otherwise.
        if (!isLast) Divider(color = OzonTheme.colors.ozSeparator, startIndent = 16.dp)
    }
}
