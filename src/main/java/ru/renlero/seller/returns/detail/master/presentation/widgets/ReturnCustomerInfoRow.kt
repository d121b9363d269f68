/*
 * Builds the customer section of a return detail screen as a Compose column. It has a tappable
 * header row, a row with the customer name and phone cell, and, when a phone number is known, a
 * warning line. ReturnCustomerInfoRow is the entry point and passes onAction down, so every tap
 * becomes a ReturnDetailAction: CustomerInfoClick, PhoneButtonClick or PhoneValueClick. The phone
 * cell shows one of three states chosen from CustomerPhoneVO: a progress indicator while loading,
 * a tappable reveal label, or the revealed number. All composables are stateless and take
 * everything from parameters.
 */
package ru.renlero.seller.returns.detail.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.renlero.seller.returns.detail.master.presentation.ReturnDetailAction
import ru.renlero.seller.returns.detail.master.presentation.model.CustomerPhoneVO
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.postings.ButtonProgress
import ru.renlero.uikit.common.util.withUiTestTags
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.ButtonSizeStyle
import ru.renlero.uikit.widgets.ChipWithTrailingIcon
import ru.renlero.uikit.widgets.HorizontalSpacer
import ru.renlero.uikit.widgets.VerticalSpacer

@Composable
fun ChipAndChevron(isPremium: Boolean) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The premium chip and its 8dp gap are drawn only for premium customers, so for others the
        // row holds just the chevron.
        if (isPremium) {
            ChipWithTrailingIcon(
                trailingIcon = R.drawable.ic_s_status_points,
                textColor = OzonTheme.colors.ozCtrlMarketing,
                backgroundColor = OzonTheme.colors.ozCtrlMarketingPale,
                trailingIconColor = OzonTheme.colors.ozCtrlMarketing,
                text = stringResource(R.string.returns_detail_premium_label),
                style = ButtonSizeStyle.SmallStyle
            )
            HorizontalSpacer(8.dp)
        }
        Icon(
            painter = painterResource(R.drawable.ic_m_chevron_right),
            contentDescription = null,
            tint = OzonTheme.colors.ozSeparator
        )
    }
}

/**
 * The BoxScope receiver gives access to align, so this must be called inside a Box, as
 * NameNumberRow does.
 */
@Composable
fun BoxScope.CustomerPhoneButton(
    isLoading: Boolean,
    onClick: () -> Unit,
) {

    // While loading, the clickable label is replaced by the progress indicator, so onClick cannot
    // fire again until isLoading turns false.
    when (isLoading) {
        true -> ButtonProgress(
            modifier = Modifier.align(Alignment.Center)
        )
        else -> {
            Text(
                text = stringResource(R.string.returns_detail_show_customer_number_label),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(8.dp)
                    .clickable { onClick() }
                    .semantics { testTag = "phone_button" },
                color = OzonTheme.colors.ozTextAction,
                textAlign = TextAlign.End,
                style = OzonTheme.typography.bodyL
            )
        }
    }
}

@Composable
fun CustomerUpperRow(isPremium: Boolean, onClick: () -> Unit) {
    // Because clickable comes before padding, the tap target covers the whole row, including its
    // 16dp by 12dp padding.
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .testTag("return_detail_customer_button")
            .withUiTestTags(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.returns_detail_customer_label),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyLBold
        )
        ChipAndChevron(isPremium)
    }
}

@Composable
fun IconAndCustomerName(customerName: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_m_anonymous_2022),
            contentDescription = null,
            tint = OzonTheme.colors.ozTextSecondary
        )
        HorizontalSpacer(12.dp)
        Text(
            text = customerName,
            color = OzonTheme.colors.ozTextPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = OzonTheme.typography.bodyL
        )
    }
}

@Composable
fun NameNumberRow(
    name: String?,
    phoneVO: CustomerPhoneVO,
    onAction: (ReturnDetailAction) -> Unit
) {
    // The row is emitted only when a name exists or the reveal button is visible. With no name, no
    // button and a known phoneNumber, the row is skipped, and only the warning below appears.
    if (name != null || phoneVO.isButtonVisible) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both boxes have weight 1f, so each gets half the width. The name box keeps its half
            // even when name is null, which keeps the phone cell on the right.
            Box(
                modifier = Modifier
                    .weight(weight = 1f, fill = true)
            ) {
                name?.let {
                    IconAndCustomerName(it)
                }
            }

            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp)
            ) {
                // The button takes precedence over the number. For example, isButtonVisible = true
                // with phoneNumber set still shows the button, and only isButtonVisible = false
                // with a non-null phoneNumber shows the number.
                if (phoneVO.isButtonVisible) {
                    CustomerPhoneButton(phoneVO.isButtonLoading) {
                        onAction(ReturnDetailAction.PhoneButtonClick)
                    }
                } else if (phoneVO.phoneNumber != null) {
                    Text(
                        text = phoneVO.phoneNumber,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(8.dp)
                            .clickable {
                                // Tapping the revealed number sends PhoneValueClick, which is
                                // distinct from PhoneButtonClick, so the handler can tell reveal
                                // requests from taps on an already shown number.
                                onAction(ReturnDetailAction.PhoneValueClick)
                            }
                            .semantics { testTag = "phone_value" },
                        color = OzonTheme.colors.ozTextAction,
                        style = OzonTheme.typography.bodyL
                    )
                }
            }
        }
    }
}

@Composable
fun ReturnCustomerInfoRow(
    name: String?,
    phoneVO: CustomerPhoneVO,
    isPremium: Boolean,
    onAction: (ReturnDetailAction) -> Unit
) {
        Column(
            modifier = Modifier
                .background(
                    color = OzonTheme.colors.ozBgSecondary,
                    shape = RectangleShape
                ),
            horizontalAlignment = Alignment.Start
        ) {
            CustomerUpperRow(isPremium) {
                onAction(ReturnDetailAction.CustomerInfoClick)
            }
            NameNumberRow(name, phoneVO, onAction)

            // The warning and its trailing 12dp spacer depend only on phoneNumber being non-null,
            // so they appear even while the reveal button is still visible.
            phoneVO.phoneNumber?.let {
                Text(
                    text = stringResource(R.string.returns_detail_customer_virtual_phone_warning),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = OzonTheme.colors.ozTextNegative,
                    style = OzonTheme.typography.bodyM
                )
                VerticalSpacer(12.dp)
            }
        }
}
