/*
 * Lays out a single search row: a search field that takes most of the width, and a filter icon
 * that calls toFilterDialog on tap. The caller supplies the current text as searchText and
 * receives typed text through searchAction, so the caller owns the search state.
 */
package ru.renlero.seller.returns.list.master.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.NavbarSearchField

@Composable
fun ReturnSearchPanel(searchText: String, searchAction: (String) -> Unit, toFilterDialog: () -> Unit) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically) {
        // Weights 9 and 1 split the width left after the fixed 12 dp spacer, giving the field
        // about 90% and the icon about 10%. The field also keeps 8 dp of end padding inside its
        // share.
        Box(modifier = Modifier
            .weight(9f)
            .padding(end = 8.dp)) {
            // The wrapper lambda is remembered with searchAction as its key. The field therefore
            // gets the same instance across recompositions until the caller passes a new callback.
            NavbarSearchField(
                searchString = searchText,
                hint = R.string.returns_search_placeholder,
                searchAction = remember(searchAction) {
                    { text: String -> searchAction.invoke(text) }
                }
            )
        }

        Spacer(modifier = Modifier.width(12.dp))

        // The icon has no content description. Its 24 dp size combines with weight 1 for its share
        // of the row. Its click wrapper is remembered with toFilterDialog as the key.
        Icon(
            painter = painterResource(R.drawable.ic_m_filter),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .weight(1f)
                .clickable(onClick = remember(toFilterDialog) { { toFilterDialog.invoke() } }),
            tint = OzonTheme.colors.ozTextPrimary
        )
    }
}

@Composable
@Preview(showBackground = true)
fun ReturnSearchPanelPreview() {
    OzonTheme {
        // Empty text and no-op callbacks show the field in its hint state.
        ReturnSearchPanel(
            searchText = "",
            searchAction = {},
            toFilterDialog = {}
        )
    }
}
