/*
 * Renders an advertising campaign's details as a LazyColumn of titled rows, each followed by an
 * inset divider except the last. The caller passes an AlnoNorInfoVO and two flags that decide
 * whether the budget and start-date rows take taps. Every user action reaches the caller as an
 * AlnoNorInfoEvent through onAction, and the composable keeps no state of its own. Rows that
 * accept taps draw their value in the action color, so a row's look follows its enabled state. Two
 * previews render the list with and without the activity switch row.
 */
package ru.renlero.seller.evdaLia.info.presentation.widgets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.campaigns.info.AlnoNorInfoVO
import java.math.BigDecimal
import java.time.LocalDate
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.model.PaymentMethodTypeVO
import ru.renlero.seller.evdaLia.info.presentation.model.SkuAddModeVO
import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.model.CampaignStatusVO
import ru.renlero.seller.evdaLia.info.presentation.AlnoNorInfoEvent
import ru.renlero.seller.evdaLia.presentation.screens.common.InfoRow
import ru.renlero.seller_app.R
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.theme.switchColors
import ru.renlero.uikit.widgets.ButtonSizeStyle
import ru.renlero.uikit.widgets.ChipWithText
import ru.renlero.uikit.widgets.ChipWithTrailingIcon

/**
 * Each row is a separate LazyColumn item, so the order of the item blocks is the order on screen.
 * isStartDateEnabled defaults to CanEditStartDate, so a caller that omits it gets a start-date row
 * that ignores taps and uses the primary text color.
 */
@Composable
internal fun AlnoNorInfoContent(
    info: AlnoNorInfoVO,
    isStartDateEnabled: Boolean = CanEditStartDate,
    isBudgetEnabled: Boolean,
    onAction: (AlnoNorInfoEvent) -> Unit,
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item {
            // When showIsActive is false this item is empty, divider included, so the list starts
            // at the status row with no separator above it.
            if (info.showIsActive) {
                InfoRow(
                    title = stringResource(id = R.string.adv_campaigns_company_detail_enabled),
                    enabled = true,
                    onClick = { onAction(AlnoNorInfoEvent.RetryClickedEvent) },
                ) {
                    // The switch only reflects info.isActive and never changes it. Toggling it and
                    // tapping the row both send RetryClickedEvent, and the switch shows a new
                    // position only after the caller supplies info with a different isActive.
                    Switch(
                        checked = info.isActive,
                        modifier = Modifier.padding(end = 16.dp),
                        onCheckedChange = { onAction(AlnoNorInfoEvent.RetryClickedEvent) },
                        colors = switchColors(),
                    )
                }
                Divider(color = OzonTheme.colors.ozSeparator, startIndent = 16.dp)
            }
        }

        item {
            InfoRow(
                title = stringResource(id = R.string.adv_campaigns_company_detail_status),
            ) {
                // Label, text color and background all come from resource ids on the status value,
                // so each status needs all three to render.
                ChipWithText(
                    text = stringResource(info.status.labelResId),
                    textColor = colorResource(info.status.textColorResId),
                    backgroundColor = colorResource(info.status.bgColorResId),
                    style = ButtonSizeStyle.SmallStyle,
                    modifier = Modifier.padding(end = 16.dp),
                )
            }
            Divider(color = OzonTheme.colors.ozSeparator, startIndent = 16.dp)
        }

        item {
            InfoRow(
                title = stringResource(id = R.string.adv_campaigns_company_detail_day_budget),
                enabled = isBudgetEnabled,
                onClick = { if (isBudgetEnabled) onAction(AlnoNorInfoEvent.SkuAddModeClickedEvent) },
            ) {
                // The value uses the action color when the budget is editable and the primary
                // color otherwise.
                Text(
                    text = MoneyVO.formatCurrency(info.cpmDailyBudget),
                    modifier = Modifier.padding(end = 16.dp),
                    color = if (isBudgetEnabled) OzonTheme.colors.ozTextAction else OzonTheme.colors.ozTextPrimary,
                    style = OzonTheme.typography.bodyL,
                )
            }

            Divider(color = OzonTheme.colors.ozSeparator, startIndent = 16.dp)
        }

        item {
            InfoRow(
                title = stringResource(id = R.string.adv_campaigns_company_detail_start_date),
                enabled = isStartDateEnabled,
                onClick = { if (isStartDateEnabled) onAction(AlnoNorInfoEvent.DismissSnackbarEvent) },
            ) {
                Text(
                    text = info.launchDateText,
                    modifier = Modifier.padding(end = 16.dp),
                    color = if (isStartDateEnabled) OzonTheme.colors.ozTextAction else OzonTheme.colors.ozTextPrimary,
                    style = OzonTheme.typography.bodyL,
                )
            }

            Divider(color = OzonTheme.colors.ozSeparator, startIndent = 16.dp)
        }

        item {
            InfoRow(
                title = stringResource(id = R.string.adv_campaigns_company_detail_company_id),
                enabled = true,
                onClick = { onAction(AlnoNorInfoEvent.EditClickedEvent) },
            ) {
                // The id appears in a chip with a copy icon. The chip has no click handler here,
                // so a tap anywhere on the row sends EditClickedEvent.
                ChipWithTrailingIcon(
                    text = info.id,
                    trailingIcon = R.drawable.ic_s_copy,
                    style = ButtonSizeStyle.SmallStyle,
                    modifier = Modifier.padding(end = 16.dp),
                )
            }
            Divider(color = OzonTheme.colors.ozSeparator, startIndent = 16.dp)
        }

        item {
            InfoRow(
                title = stringResource(id = R.string.adv_campaigns_company_detail_payment_type),
            ) {
                Text(
                    text = stringResource(info.type.labelResId),
                    modifier = Modifier.padding(end = 16.dp),
                    style = OzonTheme.typography.bodyL,
                )
            }
            Divider(color = OzonTheme.colors.ozSeparator, startIndent = 16.dp)
        }

        item {
            InfoRow(
                title = stringResource(id = R.string.adv_campaigns_company_detail_auto_matching),
            ) {
                // The label resource comes from getLabelResId() on skuAddMode, whereas status and
                // type expose labelResId as a property.
                Text(
                    text = stringResource(info.skuAddMode.getLabelResId()),
                    modifier = Modifier.padding(end = 16.dp),
                    style = OzonTheme.typography.bodyL,
                )
            }
            Divider(color = OzonTheme.colors.ozSeparator, startIndent = 16.dp)
        }

        item {
            InfoRow(
                title = stringResource(id = R.string.adv_campaigns_company_detail_category),
            ) {
                Text(
                    text = info.categoryName,
                    modifier = Modifier.padding(end = 16.dp),
                    style = OzonTheme.typography.bodyL,
                )
            }
            Divider(color = OzonTheme.colors.ozSeparator, startIndent = 16.dp)
        }

        // This is the last item and has no divider below it.
        item {
            InfoRow(
                title = stringResource(id = R.string.adv_campaigns_company_detail_brand),
                enabled = info.brands.isNotEmpty(),
                onClick = { onAction(AlnoNorInfoEvent.SaveClickedEvent) },
            ) {
                ChipWithText(
                    text = info.brands.size.toString(),
                    modifier = if (info.brands.isNotEmpty()) {
                        Modifier
                    } else {
                        Modifier
                            .padding(end = 16.dp)
                    },
                )
                if (info.brands.isNotEmpty()) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_s_disclosure),
                        modifier = Modifier.padding(start = 9.dp, end = 16.dp),
                        contentDescription = null,
                    )
                }
            }
        }
    }
}

/**
 * This preview shows the switch row and an editable budget. Brands are empty, so the brand row is
 * disabled and shows "0", and the start-date row uses the disabled default.
 */
@Preview(showBackground = true)
@Composable
private fun AlnoNorInfoContentPreview() {
    OzonTheme {
        AlnoNorInfoContent(
            info = AlnoNorInfoVO(
                id = "1",
                title = "Campaign 1",
                isActive = true,
                showIsActive = true,
                type = PaymentMethodTypeVO.FOR_CLICKS,
                status = CampaignStatusVO.ACTIVE,
                launchDate = LocalDate.of(2022, 3, 12),
                skuAddMode = SkuAddModeVO.AUTO,
                isSuspended = false,
                brands = emptyList(),
                categoryName = "Овощи",
                cpmDailyBudget = MoneyVO(BigDecimal("20000"), CurrencyVO("₽", "RUB", 1, 0)),
            ),
            isBudgetEnabled = true,
            onAction = {},
        )
    }
}

/**
 * Same data as the first preview, except that showIsActive is false and the campaign is suspended,
 * so the list starts at the status row.
 */
@Preview(showBackground = true)
@Composable
private fun AlnoNorInfoContentWithoutIsActivePreview() {
    OzonTheme {
        AlnoNorInfoContent(
            info = AlnoNorInfoVO(
                id = "1",
                title = "Campaign 1",
                isActive = true,
                showIsActive = false,
                type = PaymentMethodTypeVO.FOR_CLICKS,
                status = CampaignStatusVO.ACTIVE,
                isSuspended = true,
                launchDate = LocalDate.of(2022, 3, 12),
                skuAddMode = SkuAddModeVO.AUTO,
                brands = emptyList(),
                categoryName = "Овощи",
                cpmDailyBudget = MoneyVO(BigDecimal("20000"), CurrencyVO("₽", "RUB", 1, 0)),
            ),
            isBudgetEnabled = true,
            onAction = {},
        )
    }
}

/**
 * This is the default for isStartDateEnabled. Setting it to true makes the start-date row editable
 * for every caller that omits the argument, including both previews.
 */
private const val CanEditStartDate = false
