/*
 * Renders the daily budget input block. DailyBudgetWidget draws a full-width column on the
 * secondary background with a fixed title and a subtitle taken from the state, then hands the
 * input row to DailyBudgetEditText. All displayed text comes from DailyBudgetState. Edits and info
 * taps go straight up through onAmountEntered and onInfoClicked, so the caller owns the state and
 * must pass the new text back before it appears.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dalreDex.DailyBudgetState

import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.common.HintEditTextWithInfo
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.VerticalSpacer

import app.core.time.UiText

@Composable
internal fun DailyBudgetEditText(
    modifier: Modifier = Modifier,
    dailyBudget: DailyBudgetState,
    onAmountEntered: (TextFieldValue) -> Unit,
    onInfoClicked: () -> Unit,
    enabled: Boolean = true
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the field all the width left over by the 24dp icon button. The hint
        // shows errorText when it is present and minBudgetText otherwise. isWarning uses the same
        // null check, so the hint text and the warning styling switch together. With errorText =
        // null, the minimum budget text appears in normal style.
        HintEditTextWithInfo(
            modifier = Modifier.weight(1f),
            value = dailyBudget.amountText,
            label = dailyBudget.changeHint.resolveCompose(),
            hint = (dailyBudget.errorText ?: dailyBudget.minBudgetText).resolveCompose(),
            isWarning = dailyBudget.errorText != null,
            isEnabled = enabled,
            onValueChange = onAmountEntered
        )

        // The 12dp top padding moves the 24dp tap target down from the row's top edge, next to the
        // field. A tap only calls onInfoClicked.
        IconButton(
            onClick = onInfoClicked,
            modifier = Modifier.align(Alignment.Top)
                .padding(start = 16.dp, top = 12.dp)
                .size(24.dp, 24.dp)
        ) {}
    }
}

@Composable
fun DailyBudgetWidget(
    dailyBudget: DailyBudgetState,
    onAmountEntered: (TextFieldValue) -> Unit,
    onInfoClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.background(OzonTheme.colors.ozBgSecondary)
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        VerticalSpacer(8.dp)
        Text(
            text = stringResource(R.string.adv_campaigns_company_budget_change_title),
            style = OzonTheme.typography.headM
        )
        Text(
            text = dailyBudget.clickSubtitle.resolveCompose(),
            color = OzonTheme.colors.ozTextSecondary,
            style = OzonTheme.typography.bodyM
        )

        VerticalSpacer(16.dp)

        // The enabled flag is not passed here, so the field keeps its default of true.
        DailyBudgetEditText(
            dailyBudget = dailyBudget,
            onAmountEntered = onAmountEntered,
            onInfoClicked = onInfoClicked
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun DailyBudgetWidgetPreview() {
    OzonTheme {
        // errorText is set, so the preview shows the warning state instead of the minimum.
        DailyBudgetWidget(
            dailyBudget = DailyBudgetState(
                amountText = TextFieldValue("1000 ₽"),
                errorText = UiText.ResourceText(R.string.adv_campaigns_company_budget_change_min_budget_error),
            ),
            modifier = Modifier.fillMaxWidth(),
            onAmountEntered = {},
            onInfoClicked = { }
        )
    }
}
