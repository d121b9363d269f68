/*
 * Renders an inline notice: an icon, a message and an optional wrapping row of text buttons on a
 * rounded background. Every public variant funnels into DisclaimerContent. Disclaimer and
 * DisclaimerWithButton take their icon and colour from a DisclaimerPreset, while
 * DisclaimerWithIcon takes an explicit icon. A tap hands the button's action value to onAction;
 * the single-button variants discard it and run their own callback.
 */
package ru.renlero.uikit.widgets

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.google.accompanist.flowlayout.FlowRow

import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun Disclaimer(
    modifier: Modifier = Modifier,
    preset: DisclaimerPreset = DisclaimerPreset.NORMAL,
    text: String
) {
    // With an empty action list no button row is composed, so this no-op onAction is never
    // invoked.
    DisclaimerWithActions(
        modifier = modifier,
        preset = preset,
        text = text,
        onAction = { _: DisclaimerButtonAction -> }
    )
}

@Composable
fun <T: DisclaimerButtonAction>
    /**
     * The type parameter ties each button's action to the type onAction receives, so a caller can
     * branch on which action was tapped.
     */
    DisclaimerWithActions(
    modifier: Modifier = Modifier,
    preset: DisclaimerPreset = DisclaimerPreset.NORMAL,
    text: String,
    hasPadding: Boolean = true,
    actions: List<DisclaimerButtonState<T>> = emptyList(),
    onAction: (T) -> Unit
) {
    DisclaimerContent(
        modifier = modifier,
        iconRes = preset.getIconRes(),
        text = text,
        textColor = preset.getTextColor(),
        hasPadding = hasPadding,
        actions = actions,
        onAction = onAction
    )
}

@Composable
fun <T: DisclaimerButtonAction>
    /**
     * Callers using this directly choose the icon and colours themselves; textStyle falls back to
     * the theme's body style.
     */
    DisclaimerContent(
    modifier: Modifier = Modifier,
    iconRes: Int = R.drawable.ic_m_confirmed,
    text: String,
    textColor: Color = OzonTheme.colors.ozTextSecondary,
    textStyle: TextStyle = OzonTheme.typography.bodyM,
    hasPadding: Boolean = true,
    actions: List<DisclaimerButtonState<T>> = emptyList(),
    onAction: (T) -> Unit,
) {
    // Icon tint and text share one animated colour, so changing textColor, for example by
    // switching preset, fades both together instead of jumping.
    val animatedColor by animateColorAsState(targetValue = textColor)

    // Corners are rounded only when hasPadding is set
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(if (hasPadding) 12.dp else 0.dp))
            .fillMaxWidth()
            .animateContentSize()
            .background(
                color = OzonTheme.colors.ozBgPrimary,
                shape = RoundedCornerShape(if (hasPadding) 12.dp else 0.dp)
            )
    ) {
        Icon(
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 12.dp),
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = animatedColor
        )

        // weight(1f) gives the text column the width left after the icon, so long messages wrap
        // instead of widening the row.
        Column(
            modifier = Modifier
                .padding(top = 12.dp, end = 16.dp, bottom = 12.dp)
                .weight(1f)
        ) {
            Text(
                modifier = Modifier.padding(top = 3.dp),
                text = text,
                color = animatedColor,
                style = textStyle
            )

            // The spacer and button row exist only when there are actions, so a plain notice keeps
            // just its text padding.
            if(actions.isNotEmpty()) {
                VerticalSpacer(9)

                // FlowRow moves buttons to a new line when they don't fit, with 8 dp between
                // buttons and 4 dp between lines.
                FlowRow(mainAxisSpacing = 8.dp, crossAxisSpacing = 4.dp) {
                    actions.forEach {
                        // Each button reports its own state's action, so with two buttons the
                        // callback receives whichever action belongs to the one tapped.
                        TextButton(text = it.text, onClick = {
                            onAction(it.action)
                        })
                    }
                }
            }
        }
    }
}

/**
 * Either text or message must be non-null, and likewise buttonLabel or actionBtnText and
 * buttonAction or onActionClick; otherwise the !! defaults throw NullPointerException.
 */
@Composable
fun DisclaimerWithIcon(
    modifier: Modifier = Modifier,
    iconRes: Int = R.drawable.ic_m_exclamation,
    // message, actionBtnText and onActionClick: the names other callers give text, buttonLabel
    // and buttonAction
    message: String? = null,
    actionBtnText: String? = null,
    onActionClick: (() -> Unit)? = null,
    text: String = message!!,
    buttonLabel: String = actionBtnText!!,
    buttonAction: () -> Unit = onActionClick!!
) {
    // With no preset, the colour stays at the secondary text default; the action value is ignored
    // and every tap runs buttonAction.
    DisclaimerContent(
        modifier = modifier,
        iconRes = iconRes,
        text = text,
        actions = listOf(DisclaimerButtonState(text = buttonLabel, action = DisclaimerRetryAction())),
        onAction = { buttonAction() }
    )
}

@Composable
fun DisclaimerWithButton(
    modifier: Modifier = Modifier,
    preset: DisclaimerPreset = DisclaimerPreset.NORMAL,
    text: String,
    buttonLabel: String,
    buttonAction: () -> Unit
) {
    // Same single-button shape as DisclaimerWithIcon, but coloured by the preset.
    DisclaimerContent(
        modifier = modifier,
        iconRes = preset.getIconRes(),
        text = text,
        textColor = preset.getTextColor(),
        actions = listOf(DisclaimerButtonState(text = buttonLabel, action = DisclaimerOpenAction())),
        onAction = { buttonAction() }
    )
}

@Composable
private fun DisclaimerPreview() {
    // Shows each preset with and without a button, plus the explicit-icon variant, inside the
    // theme so its colours resolve.
    OzonTheme {
        Disclaimer(text = "Чтобы оформить заказ, подтвердите свои контактные данные", preset = DisclaimerPreset.POSITIVE)
        Disclaimer(text = "Чтобы оформить заказ, подтвердите свои контактные данные")
        Disclaimer(text = "Чтобы оформить заказ, подтвердите свои контактные данные", preset = DisclaimerPreset.NEGATIVE)
        DisclaimerWithButton(text = "Чтобы оформить заказ, подтвердите свои контактные данные", preset = DisclaimerPreset.POSITIVE, buttonLabel = "Подтвердить", buttonAction = {

        })
        DisclaimerWithButton(text = "Чтобы оформить заказ, подтвердите свои контактные данные", preset = DisclaimerPreset.NORMAL, buttonLabel = "Подтвердить", buttonAction = {

        })
        DisclaimerWithButton(text = "Чтобы оформить заказ, подтвердите свои контактные данные", preset = DisclaimerPreset.NEGATIVE, buttonLabel = "Подтвердить", buttonAction = {

        })
        DisclaimerWithIcon(text = "Что-то пошло не так", buttonLabel = "Повторить", buttonAction = {

        })
    }
}
