/*
 * Draws a rounded notification card with a tinted icon beside a text column, optionally followed
 * by a wrapping row of buttons. Notification and NotificationWithButton only map their parameter
 * aliases onto NotificationWithActions, which does all the layout. A button click passes its typed
 * action value to onAction, so callers can tell buttons apart by that value instead of by separate
 * callbacks.
 */
package ru.renlero.uikit.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

/**
 * Aliases resolve left to right, so the first non-null one wins: with iconRes and iconId both set,
 * iconRes is used. If every text alias is null, the card shows an empty string.
 */
@Composable
fun Notification(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int = R.drawable.ic_m_exclamation,
    color: Color = OzonTheme.colors.ozTextPrimaryNegative,
    text: String? = null,
    style: TextStyle = OzonTheme.typography.bodyL,
    @DrawableRes iconRes: Int? = null,
    @DrawableRes imageRes: Int? = null,
    iconTint: Color? = null,
    colorRes: Color? = null,
    appearance: Color? = null,
    message: String? = null,
    title: String? = null,
    @DrawableRes iconId: Int? = null,
    @DrawableRes iconResId: Int? = null,
    iconColor: Color? = null,
    tintColor: Color? = null,
    contentDescription: String? = null,
) {
    // Screens of other kit versions pass the icon as iconRes, imageRes, iconId or iconResId, its
    // tint as iconTint, colorRes, appearance, iconColor or tintColor and the text as message,
    // title or contentDescription.
    // The explicit type argument is required because no actions are passed, so T cannot be
    // inferred.
    NotificationWithActions<NotificationButtonAction>(
        modifier = modifier,
        icon = iconRes ?: imageRes ?: iconId ?: iconResId ?: icon,
        color = iconTint ?: colorRes ?: appearance ?: iconColor ?: tintColor ?: color,
        text = text ?: message ?: title ?: contentDescription.orEmpty(),
        style = style,
    )
}

/**
 * The color argument tints only the icon; the text always uses the negative primary text color,
 * whatever color is passed.
 */
@Composable
fun <T: NotificationButtonAction> NotificationWithActions(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int = R.drawable.ic_m_exclamation,
    color: Color = OzonTheme.colors.ozTextPrimaryNegative,
    text: String,
    style: TextStyle = OzonTheme.typography.bodyL,
    actions: List<NotificationButtonState<T>> = emptyList(),
    onAction: (T) -> Unit = {},
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .fillMaxWidth()
            .background(
                color = OzonTheme.colors.ozBgNotification,
                shape = RoundedCornerShape(16.dp),
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.padding(start = 12.dp, top = 12.dp, end = 12.dp),
            tint = color,
        )
        // weight(1f) gives the column all the width left after the icon, so long text wraps
        // instead of pushing the card wider.
        Column(
            modifier = Modifier
                .padding(top = 12.dp, end = 16.dp, bottom = 16.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = text,
                color = OzonTheme.colors.ozTextPrimaryNegative,
                style = style,
            )

            // With no actions, the button row and its 16dp top gap are skipped, leaving a
            // text-only card.
            if (actions.isNotEmpty()) {
                FlowRow(
                    modifier = Modifier.padding(top = 16.dp),
                    mainAxisSpacing = 8.dp,
                    crossAxisSpacing = 4.dp,
                ) {
                    // Each state is destructured into its label and action value, and a click
                    // hands that value to onAction.
                    actions.forEach { (title, action) ->
                        AppButton(
                            text = title,
                            onClick = { onAction(action) },
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun NotificationWithButton(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int = R.drawable.ic_m_exclamation,
    color: Color = OzonTheme.colors.ozTextPrimaryNegative,
    text: String,
    buttonLabel: String? = null,
    buttonAction: (() -> Unit)? = null,
    // iconId, iconColor, buttonText and onClick: the names other callers give icon, color,
    // buttonLabel and buttonAction
    @DrawableRes iconId: Int? = null,
    iconColor: Color? = null,
    buttonText: String? = null,
    onClick: (() -> Unit)? = null,
) {
    // onClick takes precedence over buttonAction; if both are null, the !! throws a
    // NullPointerException during composition, so one of them is required.
    val buttonAction = (onClick ?: buttonAction)!!
    // Keyed on the action, so the wrapper lambda is rebuilt only when the action changes; it
    // ignores the NotificationRetryAction value and just calls buttonAction.
    val clickAction = remember(buttonAction) {
        { _: NotificationButtonAction ->
            buttonAction()
        }
    }
    // Exactly one button is shown, labelled buttonText or else buttonLabel; if both are null, the
    // !! throws.
    NotificationWithActions(
        modifier = modifier,
        icon = iconId ?: icon,
        color = iconColor ?: color,
        text = text,
        style = OzonTheme.typography.bodyL,
        actions = listOf(NotificationButtonState((buttonText ?: buttonLabel)!!, NotificationRetryAction())),
        onAction = clickAction,
    )
}
