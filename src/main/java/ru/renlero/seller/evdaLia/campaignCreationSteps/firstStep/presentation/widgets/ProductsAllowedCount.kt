/*
 * Draws a full-width row with a label on the left and the allowed-products counter on the right,
 * whose look is chosen from ProductsCountAllowedViewState. A when picks one branch in order: a
 * loading spinner, an error icon plus a reload icon, or the count text. RowCountBg wraps each of
 * these in the same rounded background. The reload icon in the error branch is the only element
 * here that sends an action, OnOpenPriceClick, to onAction.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.CreateAlnoNorFirstStepAction
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.ProductsCountAllowedViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun ProductsAllowedCount(
    modifier: Modifier = Modifier,
    productsCountAllowed: ProductsCountAllowedViewState,
    onAction: (CreateAlnoNorFirstStepAction) -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
    ) {
        // weight(1f) gives the label all the width the counter does not use, which keeps the
        // counter against the right edge; a long label wraps instead of pushing the counter out.
        Text(
            text = stringResource(R.string.adv_campaigns_company_creation_1_products_match_label),
            style = OzonTheme.typography.bodyL,
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
        )
        // Order matters here: isLoading wins over isError, and both win over countValue, so an old
        // count is hidden while loading or after an error. For example, isLoading=true with
        // isError=true shows only the spinner. With no flag set and countValue null, nothing is
        // drawn to the right of the label.
        when {
            productsCountAllowed.isLoading -> {
                RowCountBg {
                    CircularProgressIndicator(modifier = Modifier.size(16.dp))
                }
            }
            productsCountAllowed.isError -> {
                RowCountBg {
                    Icon(
                        painter = painterResource(id = 2131232242),
                        contentDescription = null,
                        tint = OzonTheme.colors.ozTextSecondary,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(vertical = 2.dp),
                    )
                }
                // The reload icon sits outside RowCountBg, 5dp after the background box, and it is
                // the only tap target in this widget.
                Icon(
                    painter = painterResource(id = R.drawable.ic_s_reload),
                    contentDescription = null,
                    tint = OzonTheme.colors.ozTextAction,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 5.dp)
                        .clickable { onAction(CreateAlnoNorFirstStepAction.OnOpenPriceClick) }
                )
            }
            productsCountAllowed.countValue != null -> {
                RowCountBg {
                    // countValue is passed as the format argument of the counter string, and this
                    // branch is taken only when it is non-null.
                    Text(
                        text = stringResource(
                            R.string.adv_campaigns_company_creation_1_products_match_counter,
                            productsCountAllowed.countValue
                        ),
                        style = OzonTheme.typography.bodyMBold,
                        color = OzonTheme.colors.ozTextSecondary,
                        modifier = Modifier.align(Alignment.CenterVertically),
                    )
                }
            }
            else -> Unit
        }
    }
}

/**
 * Shared 8dp rounded box for every counter state. clip runs before background so the fill and the
 * child content stay inside the rounded corners. The inner padding is 8dp horizontally and 4dp
 * vertically.
 */
@Composable
fun RowCountBg(
    content: @Composable () -> Unit,
) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(OzonTheme.colors.ozBgPrimary, shape = RoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
    ) {
        content()
    }
}

@Preview
@Composable
private fun ProductsAllowedPreview() {
    OzonTheme {}
}
