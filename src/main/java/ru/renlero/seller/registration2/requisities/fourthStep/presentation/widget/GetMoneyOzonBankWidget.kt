/*
 * Renders a rounded banner card on the fourth requisites step. It shows a loading indicator until
 * the view state carries the banner flag, then a title, a subtitle whose first part is a link, and
 * a switch. All user input leaves through the onAction callback as RequisitesFourthStepAction
 * values, and the widget keeps no state of its own beyond remembered lambdas. The public
 * composable chooses between loading and content, and the private one lays out a text column and a
 * switch column side by side.
 */
package ru.renlero.seller.registration2.requisities.fourthStep.presentation.widget

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller.registration2.requisities.fourthStep.presentation.RequisitesFourthStepAction
import ru.renlero.seller.registration2.requisities.fourthStep.presentation.RequisitesFourthStepViewState
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.theme.switchColors
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.seller_app.R

@Composable
fun GetMoneyOzonBankWidget(
    state: RequisitesFourthStepViewState,
    onAction: (RequisitesFourthStepAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // The clip comes after fillMaxWidth and wrapContentHeight, so it rounds the card's measured
    // bounds and cuts the background colour to 6dp corners.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(6.dp)),
        color = OzonTheme.colors.ozCtrlPrimaryPale,
    ) {
        // Show a progress indicator until the banner data is loaded
        if (state.isShowGetMoneyOzonBankBanner == null) {
            Progress()
        } else {
            // Any non-null flag value, false included, shows the content, because this function
            // only checks the flag for null.
            GetMoneyOzonBankWidgetContent(state, onAction)
        }
    }
}

@Composable
private fun GetMoneyOzonBankWidgetContent(
    state: RequisitesFourthStepViewState,
    onAction: (RequisitesFourthStepAction) -> Unit,
) {
    Row {
        // weight(1f) gives this column all the width left after the switch column measures its
        // wrapped size. Long text therefore wraps instead of pushing the switch out of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            columnSpacerHeight(16.dp)
            Text(
                text = stringResource(R.string.registration_requisites_4_ozon_bank_banner_title),
                style = OzonTheme.typography.bodyLBold,
            )
            columnSpacerHeight(6.dp)
            val text = buildAnnotatedString {
                // Only the first subtitle part sits between push and pop, so only that span
                // carries the URL annotation and the action colour. The space and the second part
                // stay plain text.
                pushStringAnnotation(
                    tag = "requisitesOzonFinanceRko",
                    annotation = AppUrls.REQUISITES_OZON_FINANCE_RKO.defaultUrl
                )
                withStyle(
                    style = SpanStyle(
                        color = OzonTheme.colors.ozTextAction
                    )
                ) {
                    append(stringResource(R.string.registration_requisites_4_ozon_bank_banner_subtitle_part_1))
                }
                pop()
                append(" ")
                append(stringResource(R.string.registration_requisites_4_ozon_bank_banner_subtitle_part_2))
            }
            ClickableText(
                text = text,
                style = OzonTheme.typography.bodyM,
                onClick = remember(text, onAction) {
                    { offset: Int ->
                        listOf("requisitesOzonFinanceRko").forEach { tag ->
                            text.getStringAnnotations(tag, offset, offset)
                                .firstOrNull()?.let {
                                    onAction(RequisitesFourthStepAction.OnLinkClicked(it.item))
                                }
                        }
                    }
                }
            )
            columnSpacerHeight(16.dp)
        }
        Column(
            modifier = Modifier
                .wrapContentSize()
                .padding(start = 8.dp, end = 16.dp)
        ) {
            columnSpacerHeight(4.dp)
            // checked is read from state, so the switch moves only after the state's moneyOzonBank
            // field changes.
            Switch(
                checked = state.content.moneyOzonBank,
                onCheckedChange = remember(onAction) {
                    { _: Boolean ->
                        onAction(RequisitesFourthStepAction.OnBackClicked)
                    }
                },
                colors = switchColors()
            )
        }
    }
}

@Preview
@Composable
private fun GetMoneyOzonBankWidgetPreview() {
    OzonTheme {

    }
}
