/*
 * Draws a bottom-sheet style dialog that lists brand names from the view state. It stacks a drag
 * indicator, a title bar whose close icon emits OnBackClick, and a scrolling list with one text
 * row and a divider per brand. The screen keeps no state of its own: it renders
 * BrandsDialogViewState and passes user events upward through onAction. A preview with three
 * sample brands shows the layout in the theme.
 */
package ru.renlero.seller.evdaLia.brands.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.brand.BrandVO
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.SlideIndicator
import ru.renlero.uikit.widgets.SlideIndicatorColumnSpacer
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithCloseIcon

@Composable
internal fun BrandsDialogScreen(
    state: BrandsDialogViewState,
    modifier: Modifier = Modifier,
    onAction: (BrandsDialogAction) -> Unit,
) {
    // Only the top two corners are rounded, at 20 dp, so the sheet reads as rising from the bottom
    // edge. The caller's modifier goes on the inner Column, not on this clipped Surface.
    Surface(
        modifier = Modifier.clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
    ) {
        Column(
            modifier = modifier
                .background(color = OzonTheme.colors.ozBgSecondary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SlideIndicatorColumnSpacer()
            SlideIndicator()

            NavigationBarWithCloseIcon(
                title = stringResource(id = R.string.adv_campaigns_company_detail_brand),
                onClick = {
                    onAction.invoke(BrandsDialogAction.OnBackClick)
                },
            )

            HitchLazyColumn {
                // Rows are keyed by each item's listKey, so they keep their identity when the list
                // changes. Compose requires these keys to be unique, and two brands with equal
                // listKey would fail at runtime.
                itemsIndexed(items = state.brands,
                    key = { _, item -> item.listKey }) { _, it ->
                    val horizontalPadding = 16
                    Text(
                        text = it.name,
                        modifier = Modifier
                            .padding(horizontal = horizontalPadding.dp, vertical = 12.dp)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Start,
                        style = OzonTheme.typography.bodyL
                    )
                    Divider(
                        color = OzonTheme.colors.ozSeparator,
                        startIndent = horizontalPadding.dp,
                    )
                }
            }
        }
    }
}

@Composable
@Preview
fun BrandsDialogScreenPreview() {
    OzonTheme {
        // The preview passes no modifier and a no-op onAction, so tapping close does nothing here.
        BrandsDialogScreen(
            state = BrandsDialogViewState(
                brands = listOf(
                    BrandVO("Brand 1"),
                    BrandVO("Brand 2"),
                    BrandVO("Brand 3")
                )
            ),
            onAction = {}
        )
    }
}
