/*
 * Draws the customer info dialog as a stateless composable. It reads only CustomerDialogState and
 * reports clicks upward as CustomerDialogAction values through onAction, so what a click does is
 * decided by the caller. The layout runs top to bottom: a header, a premium status row, a terms
 * paragraph and a full-width button. The status row appears only for premium customers. The two
 * previews render the screen with states taken from CustomerInfoPresenters.
 */
package ru.renlero.seller.returns.detail.customerInfo.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.returns.CustomerInfoPresenters
import ru.renlero.seller.returns.detail.customerInfo.presentation.CustomerDialogAction.OnHeaderClick
import ru.renlero.seller.returns.detail.customerInfo.presentation.CustomerDialogAction.OnMoreClick
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.postings.BottomSheetHeader
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonPale
import ru.renlero.uikit.widgets.ButtonSizeStyle
import ru.renlero.uikit.widgets.ChipWithTrailingIcon
import ru.renlero.uikit.widgets.VerticalSpacer

/**
 * The sections keep a fixed order. Spacers give gaps of 12, 16 and 18 dp, and the last one pads
 * below the button.
 */
@Composable
fun CustomerDialogScreen(
    state: CustomerDialogState,
    onAction: (CustomerDialogAction) -> Unit
) {
    // Only the two top corners are rounded, by 14 dp. Clipping at the Surface keeps the Column's
    // secondary background inside that shape.
    Surface(modifier = Modifier.clip(RoundedCornerShape(topStart = 14.dp, topEnd = 14.dp))) {
        Column(
            modifier = Modifier
                .background(color = OzonTheme.colors.ozBgSecondary)
                .testTag("return_customer_dialog"),
            horizontalAlignment = Alignment.Start
        ) {
            // remember keyed on onAction keeps the same click lambda across recompositions and
            // builds a new one only when the handler changes. The button below uses the same
            // pattern to send OnMoreClick.
            BottomSheetHeader(
                title = stringResource(id = R.string.returns_dialog_customer_header),
                onSecondaryClick = remember(onAction) {
                    { onAction(OnHeaderClick) }
                }
            )

            // Блок со статусом покупателя
            StatusSection(
                isPremium = state.isPremium
            )

            VerticalSpacer(12.dp)

            // The terms text that CustomerDialogState picks from isPremium is resolved and
            // inserted as the format argument of the description string.
            Text(
                text = stringResource(
                    id = R.string.returns_dialog_customer_terms_description,
                    formatArgs = arrayOf(state.terms.resolveCompose())
                ),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = OzonTheme.colors.ozTextSecondary,
                style = OzonTheme.typography.bodyM
            )

            VerticalSpacer(16.dp)

            // Кнопка
            AppButtonPale(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(48.dp),
                text = stringResource(R.string.returns_dialog_customer_button_more_label),
                onClick = remember(onAction) { { onAction(OnMoreClick) } }
            )

            VerticalSpacer(18.dp)
        }
    }
}

/**
 * Places a status label on the left and a marketing-coloured premium chip on the right, pushed
 * apart by SpaceBetween across the full width.
 */
@Composable
fun StatusSection(
    isPremium: Boolean
) {
    // For non-premium customers nothing is emitted, not even the row's 10 dp vertical padding, so
    // the 12 dp spacer follows the header directly.
    if (isPremium.not()) return

    Row(
        modifier = Modifier
            .fillMaxWidth(fraction = 1f)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = R.string.returns_dialog_customer_status_label),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyL
        )
        ChipWithTrailingIcon(
            trailingIcon = R.drawable.ic_s_status_points,
            backgroundColor = OzonTheme.colors.ozCtrlMarketingPale,
            textColor = OzonTheme.colors.ozCtrlMarketing,
            text = stringResource(id = R.string.returns_dialog_customer_premium_label),
            style = ButtonSizeStyle.SmallStyle,
            trailingIconColor = OzonTheme.colors.ozCtrlMarketing
        )
    }
}

/**
 * Renders the screen with CustomerInfoPresenters.alternatePresenter and a handler that ignores
 * every action.
 */
@Preview
@Composable
private fun CustomerDialogScreenButtonPreview() {
    OzonTheme {
        CustomerDialogScreen(
            state = CustomerInfoPresenters.alternatePresenter,
            onAction = {}
        )
    }
}

/**
 * Same as the preview above, with defaultPresenter as the state.
 */
@Preview
@Composable
private fun CustomerDialogScreenPremiumCustomerPreview() {
    OzonTheme {
        CustomerDialogScreen(
            state = CustomerInfoPresenters.defaultPresenter,
            onAction = {}
        )
    }
}
