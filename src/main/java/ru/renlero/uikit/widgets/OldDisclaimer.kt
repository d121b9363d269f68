/*
 * Draws a notification strip made of an icon, a text block and optional text buttons, coloured by
 * DisclaimerType unless the caller passes explicit colours. OldDisclaimerContent does all the
 * drawing. OldDisclaimer, Disclaimer and OldDisclaimerByResId turn their own parameters into its
 * arguments: one horizontal button, a string read from a resource, or no buttons. Background and
 * text colour fall back to per-type theme colours. The icon tint falls back to type.getTextColor()
 * instead. The preview at the end shows each type with one button and with two buttons in either
 * orientation.
 */
package ru.renlero.uikit.widgets

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.R
import ru.renlero.uikit.theme.OzonTheme

/**
 * Always wraps buttonText and buttonAction in a one-element horizontal list, even when buttonText
 * is null or empty. So the strip always gets a button slot and the 8 dp bottom inset. The color
 * parameter only tints the icon; the text keeps its per-type default.
 */
@Composable
public fun OldDisclaimer(
    modifier: Modifier = Modifier,
    type: DisclaimerType,
    @DrawableRes iconRes: Int = type.getIconRes(),
    color: Color = type.getTextColor(),
    text: String,
    buttonText: String?,
    buttonAction: () -> Unit,
    withPadding: Boolean = true
) {
    OldDisclaimerContent(
        modifier = modifier,
        type = type,
        iconRes = iconRes,
        iconColor = color,
        text = text,
        buttons = Pair(
            first = listOf(
                TextAction(
                    text = buttonText,
                    action = buttonAction
                )
            ),
            second = Orientation.Horizontal
        ),
        withPadding = withPadding
    )
}

/**
 * buttons pairs the actions with an Orientation that picks a row or a column. A null
 * backgroundColor or textColor means the per-type theme default. withPadding only decides whether
 * the strip is clipped to rounded corners; the inner padding is applied either way.
 */
@Composable
public fun OldDisclaimerContent(
    modifier: Modifier = Modifier,
    type: DisclaimerType,
    @DrawableRes iconRes: Int = type.getIconRes(),
    iconColor: Color = type.getTextColor(),
    text: String,
    backgroundColor: Color? = null,
    textColor: Color? = null,
    buttons: Pair<List<TextAction>, Orientation>? = null,
    withPadding: Boolean = true
) {
    // Both this when and the one for textCol have no else branch, so a new DisclaimerType value
    // needs a branch in each before this compiles.
    val backColor = when (type) {
        // For example, NORMAL with no backgroundColor resolves to ozBgPrimary, while NEGATIVE
        // resolves to ozBgNotification.
        DisclaimerType.NORMAL, DisclaimerType.LOAD_NEGATIVE -> backgroundColor
            ?: OzonTheme.colors.ozBgPrimary

        DisclaimerType.POSITIVE, DisclaimerType.NEGATIVE, DisclaimerType.EDIT_PRODUCT_ERROR -> backgroundColor
            ?: OzonTheme.colors.ozBgNotification
    }

    // This only colours the text. The icon tint comes from iconColor, which defaults to
    // type.getTextColor(), so passing textColor alone can leave the icon a different colour.
    val textCol = when (type) {
        // NORMAL and LOAD_NEGATIVE default to tertiary text. The three notification-backed types
        // default to ozTextPrimaryNegative.
        DisclaimerType.NORMAL, DisclaimerType.LOAD_NEGATIVE -> textColor
            ?: OzonTheme.colors.ozTextTertiary

        DisclaimerType.POSITIVE, DisclaimerType.NEGATIVE, DisclaimerType.EDIT_PRODUCT_ERROR -> textColor
            ?: OzonTheme.colors.ozTextPrimaryNegative
    }
    // The clip goes onto the caller's modifier before background, so the fill is drawn inside the
    // rounded shape. RoundedCornerShape(12) takes a percentage, so the corner radius grows with
    // the strip's smaller side.
    val paddingModifier = if (withPadding) modifier.clip(RoundedCornerShape(12))
    else modifier
    // The bottom inset is 8 dp whenever a buttons pair is present, even one with an empty list,
    // and 12 dp when buttons is null.
    Row(
        modifier = paddingModifier
            .background(backColor)
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = if (buttons != null) 8.dp
                else 12.dp
            )
    ) {
        // A null contentDescription keeps the icon out of accessibility announcements, so only the
        // text is read.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = iconColor
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = text,
                modifier = Modifier.padding(top = 3.dp),
                color = textCol,
                style = OzonTheme.typography.bodyM
            )
            // When buttons is null, nothing is drawn under the text. An empty list draws an empty
            // row or column.
            buttons?.let {
                val buttonsList = it.first
                when (it.second) {
                    Orientation.Horizontal -> {
                        Row {
                            // Every button is followed by a 16 dp spacer, the last one included,
                            // so the row ends with trailing space.
                            buttonsList.forEach { action ->
                                TextButton(
                                    modifier = Modifier.padding(top = 9.dp),
                                    text = action.text.orEmpty(),
                                    onClick = action.action
                                )
                                Spacer(modifier = Modifier.width(16.dp))
                            }
                        }
                    }

                    Orientation.Vertical -> {
                        // There is no spacer here. Each button's own 9 dp top padding separates it
                        // from the one above.
                        Column {
                            buttonsList.forEach { action ->
                                TextButton(
                                    modifier = Modifier.padding(top = 9.dp),
                                    text = action.text.orEmpty(),
                                    onClick = action.action
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * The disclaimer as the older screens call it, by DisclaimerType: text given as a string or a
 * string resource (textRes, messageResId), the icon as prefixIcon, its tint as iconColor or
 * prefixIconTintColor; no buttons.
 */
@Composable
public fun Disclaimer(
    modifier: Modifier = Modifier,
    type: DisclaimerType,
    text: String? = null,
    @StringRes textRes: Int? = null,
    @StringRes messageResId: Int? = null,
    @DrawableRes prefixIcon: Int = type.getIconRes(),
    textColor: Color? = null,
    iconColor: Color? = null,
    prefixIconTintColor: Color? = null,
    backgroundColor: Color? = null
) {
    // Text is taken from text first, then textRes, then messageResId. stringResource only runs
    // when text is null, and the !! throws if all three are null. The icon tint is picked in the
    // same way: iconColor, then prefixIconTintColor, then type.getTextColor().
    OldDisclaimerContent(
        modifier = modifier,
        type = type,
        iconRes = prefixIcon,
        iconColor = iconColor ?: prefixIconTintColor ?: type.getTextColor(),
        text = text ?: stringResource(id = (textRes ?: messageResId)!!),
        backgroundColor = backgroundColor,
        textColor = textColor
    )
}

/**
 * Reads the string resource each time it is composed and otherwise keeps every
 * OldDisclaimerContent default.
 */
@Composable
public fun OldDisclaimerByResId(
    modifier: Modifier = Modifier,
    type: DisclaimerType,
    @DrawableRes iconRes: Int = type.getIconRes(),
    @StringRes textRes: Int
) {
    // No buttons are passed, so this variant uses the 12 dp bottom inset. The icon tint falls back
    // to type.getTextColor().
    OldDisclaimerContent(
        modifier = modifier,
        type = type,
        iconRes = iconRes,
        text = stringResource(id = textRes),
        withPadding = true
    )
}

/**
 * Wrapped in OzonTheme so that OzonTheme.colors and OzonTheme.typography resolve inside the
 * strips.
 */
@Composable
private fun OldDisclaimerPreview() {
    OzonTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = CommonDimens.DISCLAIMER_DEFAULT_HORIZONTAL_MARGIN,
                    vertical = CommonDimens.DISCLAIMER_DEFAULT_VERTICAL_MARGIN
                ),
            verticalArrangement = Arrangement.spacedBy(CommonDimens.DISCLAIMER_DEFAULT_COMMON_PADDING)
        ) {
            OldDisclaimer(
                type = DisclaimerType.NORMAL,
                text = "Новости нет",
                buttonText = "Ну ладно",
                buttonAction = { }
            )
            // An empty buttonText still renders an empty TextButton and the 8 dp bottom inset.
            OldDisclaimer(
                type = DisclaimerType.POSITIVE,
                text = "Появилась новость о том, что интернета нет",
                buttonText = "",
                buttonAction = { }
            )
            OldDisclaimer(
                type = DisclaimerType.NEGATIVE,
                text = "Перестали приходить новости об отсутствии интернета. Начался глобальный кризис.",
                buttonText = "",
                buttonAction = { }
            )
            OldDisclaimer(
                type = DisclaimerType.LOAD_NEGATIVE,
                text = "Цены снижены навсегда",
                buttonText = "Заебись",
                buttonAction = { },
            )
            OldDisclaimer(
                type = DisclaimerType.EDIT_PRODUCT_ERROR,
                text = "Заебись",
                buttonText = "Заебись",
                buttonAction = { }
            )
            // A custom iconRes replaces the type's icon, while the tint, background and text
            // colours still follow the type.
            OldDisclaimer(
                type = DisclaimerType.LOAD_NEGATIVE,
                iconRes = R.drawable.ic_s_user_profile_line,
                text = "С вашим аккаунтом произошла какая-то ошибка, пожалуйта, проконсультируйтесь с тех поддержкой, потому что мы тоже ничего не понимаем",
                buttonText = "Заебись",
                buttonAction = { }
            )
            OldDisclaimer(
                type = DisclaimerType.POSITIVE,
                iconRes = R.drawable.ic_s_user_profile_line,
                text = "Ваш аккаунт успешно подключился, мы уже начали рас",
                buttonText = "Заебись",
                buttonAction = { }
            )
            // Two buttons in a row, each followed by 16 dp. The vertical cases below stack the
            // same pair.
            OldDisclaimerContent(
                type = DisclaimerType.NORMAL,
                text = "Какой-то текст, который надо отобразить",
                buttons = Pair(
                    listOf(
                        TextAction(text = "Да, сохранить", action = {}),
                        TextAction(text = "лучше плохой опыт...", action = {})
                    ),
                    Orientation.Horizontal
                )
            )
            OldDisclaimerContent(
                type = DisclaimerType.POSITIVE,
                text = "Какой-то текст, который надо отобразить",
                buttons = Pair(
                    listOf(
                        TextAction(text = "Да, сохранить", action = {}),
                        TextAction(text = "лучше плохой опыт...", action = {})
                    ),
                    Orientation.Vertical
                )
            )
            OldDisclaimerContent(
                type = DisclaimerType.NEGATIVE,
                text = "Какой-то текст, который надо отобразить",
                buttons = Pair(
                    listOf(
                        TextAction(text = "Да, сохранить", action = {}),
                        TextAction(text = "лучше плохой опыт...", action = {})
                    ),
                    Orientation.Vertical
                )
            )
        }
    }
}
