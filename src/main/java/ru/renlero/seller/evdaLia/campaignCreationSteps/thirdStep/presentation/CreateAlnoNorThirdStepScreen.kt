/*
 * Renders the read-only summary for the third campaign-creation step from a view state, and sends
 * each user action out through the single onAction callback as a ThirdStepAction. The value rows
 * read nullable fields of state.thirdStepDataVO, and each one goes through TextInfoRow, which
 * shows a blank value when the field is missing. After the column come a click-blocking loading
 * overlay and a snackbar. No state is held here, so every visible change needs a new state from
 * the caller.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.presentation.widgets.BrandRow
import ru.renlero.seller.evdaLia.common.presentation.widgets.SwipeableSnackbar
import ru.renlero.seller.evdaLia.presentation.screens.common.InfoRow
import ru.renlero.seller.evdaLia.presentation.screens.createCampaign.common.CreateAlnoNorNavBar
import ru.renlero.seller_app.R
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.SpacerH

@Composable
internal fun CreateAlnoNorThirdStepScreen(
    state: CreateAlnoNorThirdStepViewState,
    onAction: (ThirdStepAction) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The 3 is the step index passed to the shared nav bar; back and hint taps become
        // BackAction and PromotionHintAction.
        CreateAlnoNorNavBar(
            3,
            { onAction(ThirdStepAction.BackAction) },
            { onAction(ThirdStepAction.PromotionHintAction) },
        )

        SpacerH(24.dp)

        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = stringResource(R.string.adv_campaigns_company_creation_3_total_title),
            style = OzonTheme.typography.headM,
        )

        // The budget is formatted by MoneyVO only when both the data and the budget are present;
        // otherwise the row stays blank.
        TextInfoRow(
            stringResource(R.string.adv_campaigns_company_creation_3_total_day_budget),
            state.thirdStepDataVO?.cpmDailyBudget?.let { MoneyVO.formatCurrency(it) }
        )

        Divider(color = OzonTheme.colors.ozSeparator, startIndent = 16.dp)

        // The label resource id is resolved during composition, so a null data object, type or id
        // leaves the value empty.
        TextInfoRow(
            stringResource(R.string.adv_campaigns_company_creation_3_total_payment_type),
            state.thirdStepDataVO?.type?.labelResId?.let { stringResource(it) }
        )

        Divider(color = OzonTheme.colors.ozSeparator, startIndent = 16.dp)

        TextInfoRow(
            stringResource(R.string.adv_campaigns_company_creation_3_auto_matching),
            state.thirdStepDataVO?.skuAddMode?.getLabelResId()?.let { stringResource(it) },
        )

        Divider(color = OzonTheme.colors.ozSeparator, startIndent = 16.dp)

        TextInfoRow(
            stringResource(R.string.adv_campaigns_company_creation_3_category),
            state.thirdStepDataVO?.categoryName
        )

        Divider(color = OzonTheme.colors.ozSeparator, startIndent = 16.dp)

        // BrandRow gets the whole data object, which may be null, plus the callback, so it can
        // send its own actions.
        BrandRow(state.thirdStepDataVO, onAction)

        Divider(color = OzonTheme.colors.ozSeparator, startIndent = 16.dp)

        TextInfoRow(
            stringResource(R.string.adv_campaigns_company_creation_3_product_quantity),
            state.thirdStepDataVO?.productsCount?.toString()
        )

        Divider(color = OzonTheme.colors.ozSeparator, startIndent = 16.dp)

        TextInfoRow(
            stringResource(R.string.adv_campaigns_company_creation_3_start_date),
            state.thirdStepDataVO?.fromDate
        )

        Divider(color = OzonTheme.colors.ozSeparator, startIndent = 16.dp)

        // The weighted spacer takes the leftover height and pushes the button to the bottom; the
        // column does not scroll.
        Spacer(Modifier.weight(1f))

        // The button has no enabled flag, so while loading only the overlay below stops repeated
        // create taps.
        AppButtonLWithSubtitle(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 32.dp)
                .height(48.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.adv_campaigns_company_creation_3_start_company_button),
            onClick = { onAction(ThirdStepAction.CreateCampaignAction) },
        )
    }
    // It is emitted after the Column, so it covers the Column when the caller's container stacks
    // its children; the empty clickable consumes taps meant for the rows and button.
    if (state.isLoading) {
        // Overlay that swallows clicks while the campaign is being created
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(OzonTheme.colors.ozWhiteOverlay2)
                .clickable(
                    enabled = true,
                    onClick = {})
        ) {
            Progress()
        }
    }

    // It is emitted last so it draws above the overlay, and dismissal is only reported as
    // DismissSnackbarAction, so hiding it depends on a new state.
    SwipeableSnackbar(
        snackbar = state.snackbar,
        onDismiss = { onAction(ThirdStepAction.DismissSnackbarAction) },
    )
}

/**
 * A title row with a right-padded value in body style; a null value becomes an empty string, so
 * the title still shows.
 */
@Composable
fun TextInfoRow(title: String, value: String?) {
    InfoRow(title) {
        Text(
            text = value ?: "",
            modifier = Modifier.padding(end = 16.dp),
            style = OzonTheme.typography.bodyL,
        )
    }
}

@Preview
@Composable
private fun CreateAlnoNorThirdStepPreview() {
    OzonTheme {
        // The preview uses a default view state and a no-op action handler.
        CreateAlnoNorThirdStepScreen(state = CreateAlnoNorThirdStepViewState(), onAction = {})
    }
}
