package ru.renlero.seller.returns.detail.dalreMex.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.seller.returns.detail.dalreMex.presentation.DalreMexAction
import ru.renlero.seller.returns.detail.dalreMex.presentation.model.DalreMexItem
import ru.renlero.seller.returns.detail.dalreMex.presentation.model.DalreMexVO
import ru.renlero.uikit.theme.OzonTheme

/**
 * Draws a visual layout's items top to bottom, each with its widget; edits, picks and clicks go to onAction.
 */
@Composable
fun DalreMexWidget(
    modifier: Modifier = Modifier,
    dalreMexVO: DalreMexVO,
    onAction: (DalreMexAction) -> Unit,
) {
    Column(modifier = modifier) {
        dalreMexVO.contentItemList.forEach { item ->
            when (item) {
                is DalreMexItem.VLTitleVO -> Text(
                    text = item.value,
                    style = OzonTheme.typography.bodyLBold,
                    color = OzonTheme.colors.ozTextPrimary,
                )
                is DalreMexItem.VLTextVO -> InfoText(content = item)
                is DalreMexItem.VLTextAreaVO -> TextAreaWidget(content = item) { text ->
                    onAction(DalreMexAction.TextAreaInput(text, item.fieldName))
                }
                is DalreMexItem.VLHelpLinkVO -> HelpLinkWidget(content = item, onAction = onAction)
                is DalreMexItem.VLHtmlVO -> HtmlWidget(content = item, onAction = onAction)
                is DalreMexItem.VLImageVO -> ImageWidget(content = item, onAction = onAction)
                is DalreMexItem.VLMoneyInputVO -> MoneyInputWidget(content = item, onAction = onAction)
                // The spacer's factor counts 8dp steps.
                is DalreMexItem.VLSpacerVO -> Spacer(Modifier.height((8 * item.factor).dp))
                // A disabled group disables each of its buttons.
                is DalreMexItem.VLRadioGroupVO -> item.buttons.forEach { button ->
                    RadioGroupButtonWidget(radioButton = button, enabled = !item.disabled, onAction = onAction)
                }
                // A stepper marks where a stepper screen starts; a button is drawn by its group.
                is DalreMexItem.VLStepperVO, is DalreMexItem.VLRadioGroupButtonVO -> Unit
            }
        }
    }
}
