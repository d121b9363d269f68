/*
 * Builds the kit's 48dp rounded buttons in Compose from one core function, AppButtonL. Every other
 * public function resolves its own parameters into AppButtonL's: it picks the first non-null of
 * several alternative names for the text, icon, colour and click, and fills in its own default
 * colours. AppButtonL then animates the fill and content colours toward either the given colours
 * or the neutral disabled ones. It picks the click indication from the resolved fill and lays out
 * the content by whether an icon, a text and a subtitle are present. The private previews at the
 * end render a few of these variants inside the theme.
 */
package ru.renlero.uikit.widgets

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

/**
 * Компонент AppButtonL
 *
 * Особенности UI:
 * - на основе функции AppButtonL реализованы остальные основные кнопки компонента
 * - если не переданы ни text, ни icon, выбрасывается IllegalStateException
 *
 * @param modifier параметры модификации
 * @param enabled доступно ли взаимодействие с кнопкой
 * @param text текст кнопки
 * @param subtitle дополнительное описание, если не указан icon
 * @param backgroundColor цвет фона для состояния кнопки
 * @param icon иконка
 * @param contentColor цвет иконки и текста для состояния кнопки
 * @param onClick событие после нажатия
 */
@Composable
fun AppButtonL(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String? = null,
    subtitle: String? = null,
    backgroundColor: Color? = null,
    @DrawableRes
    icon: Int? = null,
    contentColor: Color = OzonTheme.colors.ozTextPrimaryNegative,
    // color: the name other callers give backgroundColor; without either the button is the
    // primary one
    color: Color? = null,
    onClick: () -> Unit,
) {
    // Shadows the parameter with the resolved fill: backgroundColor first, then color, then the
    // accent primary. With neither given, the fill is the accent primary, which also selects the
    // custom-ripple branch below.
    val backgroundColor = backgroundColor ?: color ?: OzonTheme.colors.ozAccentPrimary
    // When enabled flips, animateColorAsState animates from the current colour to the new target
    // instead of jumping. A disabled button always gets the neutral pale fill, whatever colour was
    // passed.
    val backgroundColorAnimated by animateColorAsState(
        targetValue = if (enabled) backgroundColor else OzonTheme.colors.ozCtrlNeutralPale
    )

    // When disabled, the text and icon always use the quaternary text colour, so a custom
    // contentColor shows only while the button is enabled.
    val contentColorAnimated by animateColorAsState(
        targetValue = if (enabled) contentColor else OzonTheme.colors.ozTextQuaternary
    )

    // One radius serves both the clip and the background shape. Because the clip comes before
    // clickable in the chain, the press indication is also cut to the rounded corners.
    val borderRadius = 10.dp

    // The caller's modifier is applied first and the height is then fixed to 48dp. The width is
    // not set here, so the button wraps its content unless the caller's modifier sizes it.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(borderRadius))
            .background(
                color = backgroundColorAnimated,
                shape = RoundedCornerShape(borderRadius)
            ).height(48.dp)
            .run {
                // В случае primary AppButtonL specific
                if (backgroundColor == OzonTheme.colors.ozAccentPrimary) {
                    // The check compares the resolved colour, not the parameter. A caller who
                    // passes the accent primary explicitly also gets this ripple. Its colour is
                    // always the negative primary text colour, whatever contentColor is.
                    composed {
                        // While enabled is false, clickable ignores taps, so onClick cannot fire
                        // on a disabled button in either branch.
                        clickable(
                            enabled = enabled,
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(color = OzonTheme.colors.ozTextPrimaryNegative),
                            onClick = onClick
                        )
                    }
                } else {
                    // Every non-primary fill uses clickable's default indication from the theme.
                    clickable(enabled = enabled) { onClick() }
                }
            },
        contentAlignment = Alignment.TopStart
    ) {
        // The branches are checked in order and the first match wins. When an icon is present,
        // subtitle is ignored. For example, icon + text + subtitle falls through to the
        // icon-and-text row, and the subtitle is dropped.
        when {
            // The throw happens during composition, not when the wrapper is called. Wrappers whose
            // text or icon parameter is non-null can never reach it.
            icon == null && text == null -> throw kotlin.IllegalStateException(
                "Должен быть передан хотя бы один параметр"
            )
            // Text and subtitle are stacked in a centred column. Each line is limited to one line,
            // so longer strings are cut off instead of growing the 48dp box.
            icon == null && text != null && subtitle != null -> {
                Column(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The title line uses bodyLBold and the subtitle line uses bodyM, both in the
                    // animated content colour.
                    Text(
                        text = text,
                        color = contentColorAnimated,
                        maxLines = 1,
                        style = OzonTheme.typography.bodyLBold
                    )
                    Text(
                        text = subtitle,
                        color = contentColorAnimated,
                        maxLines = 1,
                        style = OzonTheme.typography.bodyM
                    )
                }
            }
            // A lone text has no maxLines limit and is centred. It can wrap, but the box height
            // stays 48dp.
            icon == null && text != null && subtitle == null -> {
                Text(
                    text = text,
                    color = contentColorAnimated,
                    style = OzonTheme.typography.bodyLBold,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = 16.dp),
                )
            }
            // The icon has no align modifier, so it sits at the Box's TopStart, offset only by
            // 13.5dp of padding on every side.
            icon != null && text == null -> {
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.padding(13.5.dp),
                    tint = contentColorAnimated
                )
            }
            // This branch is reached only with both an icon and a text; a subtitle, if given, is
            // not shown.
            icon != null && text != null -> {
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .align(Alignment.Center),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The icon is tinted with the same animated content colour as the text. The
                    // 9.5dp end padding is the only gap between icon and text.
                    Icon(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 9.5.dp)
                            .align(Alignment.CenterVertically),
                        tint = contentColorAnimated
                    )
                    // This text uses bodyMBold, while the text-only branches use bodyLBold.
                    Text(
                        text = text,
                        color = contentColorAnimated,
                        style = OzonTheme.typography.bodyMBold,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                    )
                }
            }
        }
    }
}

/**
 * The text is non-null and no icon is passed, so this always reaches the column branch when
 * subtitle is set, or the single-text branch when it is not. The default accent fill gives the
 * custom ripple.
 */
@Composable
fun AppButtonLPrimaryWithSubtitle(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    subtitle: String? = null,
    contentColor: Color = OzonTheme.colors.ozTextPrimaryNegative,
    backgroundColor: Color = OzonTheme.colors.ozAccentPrimary,
    onClick: () -> Unit,
) {
    // The backgroundColor is forwarded as given, so a non-accent colour switches AppButtonL to the
    // default indication.
    AppButtonL(
        modifier = modifier,
        enabled = enabled,
        text = text,
        subtitle = subtitle,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        onClick = onClick
    )
}

/**
 * Both text and icon are non-null, so this always lands in the icon-and-text row.
 */
@Composable
fun AppButtonLPrimaryIconText(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    contentColor: Color = OzonTheme.colors.ozTextPrimaryNegative,
    backgroundColor: Color = OzonTheme.colors.ozAccentPrimary,
    @DrawableRes
    icon: Int,
    onClick: () -> Unit,
) {
    AppButtonL(
        modifier = modifier,
        enabled = enabled,
        text = text,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        icon = icon,
        onClick = onClick
    )
}

/**
 * The default pale fill is not the accent primary, so this button uses the default indication. If
 * text, title and every icon name are all null, AppButtonL throws.
 */
@Composable
fun AppButtonLSecondary(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String? = null,
    contentColor: Color = OzonTheme.colors.ozAccentPrimary,
    backgroundColor: Color = OzonTheme.colors.ozCtrlPrimaryPale,
    @DrawableRes
    icon: Int? = null,
    title: String? = null,
    @DrawableRes iconId: Int? = null,
    @DrawableRes iconRes: Int? = null,
    @DrawableRes iconResId: Int? = null,
    @DrawableRes leftIconRes: Int? = null,
    iconTint: Color? = null,
    onClick: () -> Unit,
) {
    // Screens of other kit versions pass the text as title, the icon as iconId, iconRes,
    // iconResId or leftIconRes and the icon and text colour as iconTint.
    AppButtonL(
        modifier = modifier,
        enabled = enabled,
        text = text ?: title,
        backgroundColor = backgroundColor,
        contentColor = iconTint ?: contentColor,
        icon = icon ?: iconId ?: iconRes ?: iconResId ?: leftIconRes,
        onClick = onClick
    )
}

/**
 * Screens of several kit versions call this button: the text also comes as title or buttonText,
 * the second line as subTitle, the click as onEnabledClick or buttonClick, the fill as color;
 * disable turns the button off, whiteBackground puts it on the primary (white) background.
 */
@Composable
fun AppButtonLSecondarySubtitle(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String? = null,
    subtitle: String? = null,
    contentColor: Color = OzonTheme.colors.ozAccentPrimary,
    backgroundColor: Color = OzonTheme.colors.ozCtrlPrimaryPale,
    title: String? = null,
    buttonText: String? = null,
    subTitle: String? = null,
    disable: Boolean = false,
    whiteBackground: Boolean = false,
    color: Color? = null,
    texSubtitleColor: Color? = null,
    containerColor: Color? = null,
    onEnabledClick: (() -> Unit)? = null,
    buttonClick: (() -> Unit)? = null,
    onClick: () -> Unit = {},
) {
    // Any true disable turns the button off, even with enabled true. whiteBackground wins over
    // every colour name. Otherwise the first non-null of color, texSubtitleColor, containerColor
    // and backgroundColor is used; for example, containerColor = X with color and texSubtitleColor
    // null gives fill X. With no click given, the empty default onClick runs, and the tap does
    // nothing.
    AppButtonL(
        modifier = modifier,
        enabled = enabled && !disable,
        text = text ?: title ?: buttonText,
        subtitle = subtitle ?: subTitle,
        backgroundColor = if (whiteBackground) OzonTheme.colors.ozBgPrimary else color ?: texSubtitleColor ?: containerColor ?: backgroundColor,
        contentColor = contentColor,
        onClick = onEnabledClick ?: buttonClick ?: onClick
    )
}

/**
 * No icon is passed and text is nullable, so a null text makes AppButtonL throw. The transparent
 * default fill means only the text colour and the indication show the button.
 */
@Composable
fun AppButtonLTextAction(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String?,
    subtitle: String? = null,
    contentColor: Color = OzonTheme.colors.ozTextAction,
    backgroundColor: Color = Color.Transparent,
    onClick: () -> Unit,
) {
    // The subtitle is forwarded, so a non-null text plus subtitle gives the two-line column.
    AppButtonL(
        modifier = modifier,
        enabled = enabled,
        text = text,
        subtitle = subtitle,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        onClick = onClick
    )
}

/**
 * No text is passed, so this always renders the icon-only branch at the Box's top start.
 */
@Composable
fun AppButtonLIconOnly(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentColor: Color = OzonTheme.colors.ozTextPrimaryNegative,
    backgroundColor: Color = OzonTheme.colors.ozAccentPrimary,
    @DrawableRes
    icon: Int,
    onClick: () -> Unit,
) {
    // The default accent fill again selects the custom ripple.
    AppButtonL(
        modifier = modifier,
        enabled = enabled,
        backgroundColor = backgroundColor,
        icon = icon,
        contentColor = contentColor,
        onClick = onClick
    )
}

/**
 * The kit's main 48dp button: a primary (accent) button by default, with an optional second line
 * under the text. textColor and backgroundColor replace the primary colours; when disabled both
 * turn to the neutral ones of AppButtonL.
 */
@Composable
fun AppButtonLWithSubtitle(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String? = null,
    subtitle: String? = null,
    textColor: Color = OzonTheme.colors.ozTextPrimaryNegative,
    backgroundColor: Color = OzonTheme.colors.ozAccentPrimary,
    title: String? = null,
    label: String? = null,
    primaryTitle: String? = null,
    subTitle: String? = null,
    isEnabled: Boolean? = null,
    disable: Boolean = false,
    whiteBackground: Boolean = false,
    foregroundPale: Color? = null,
    action: (() -> Unit)? = null,
    onClickAction: (() -> Unit)? = null,
    onEnabledClick: (() -> Unit)? = null,
    onClick: () -> Unit = {},
) {
    // Callers of other kit versions name the text title, label or primaryTitle, the second line subTitle, the
    // enabled flag isEnabled (or its opposite disable), the pale fill foregroundPale and the click
    // action, onClickAction or onEnabledClick.
    AppButtonL(
        modifier = modifier,
        enabled = (isEnabled ?: enabled) && !disable,
        text = text ?: title ?: label ?: primaryTitle,
        subtitle = subtitle ?: subTitle,
        backgroundColor = if (whiteBackground) OzonTheme.colors.ozBgPrimary else foregroundPale ?: backgroundColor,
        contentColor = textColor,
        onClick = action ?: onClickAction ?: onEnabledClick ?: onClick
    )
}

/**
 * 48dp button with an icon before the text, primary colours unless textColor and backgroundColor
 * are given.
 */
@Composable
fun AppButtonLIconText(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String? = null,
    textColor: Color = OzonTheme.colors.ozTextPrimaryNegative,
    backgroundColor: Color = OzonTheme.colors.ozAccentPrimary,
    @DrawableRes
    icon: Int? = null,
    title: String? = null,
    @DrawableRes drawableRes: Int? = null,
    @DrawableRes iconId: Int? = null,
    @DrawableRes iconResId: Int? = null,
    iconTint: Color? = null,
    onClick: () -> Unit,
) {
    // Screens of other kit versions pass the text as title, the icon as drawableRes, iconId or
    // iconResId and the icon and text colour as iconTint.
    AppButtonL(
        modifier = modifier,
        enabled = enabled,
        text = text ?: title,
        backgroundColor = backgroundColor,
        contentColor = iconTint ?: textColor,
        icon = icon ?: drawableRes ?: iconId ?: iconResId,
        onClick = onClick
    )
}

/**
 * Each preview wraps its button in the theme, which supplies the colours and typography the
 * buttons read.
 */
@Preview
@Composable
private fun AppButtonLPrimaryPreview() {
    OzonTheme {
        AppButtonLPrimaryWithSubtitle(text = "Кнопка размером 48", onClick = {
        })
    }
}

@Preview
@Composable
private fun AppButtonLPrimarySubtitlePreview() {
    OzonTheme {
        // The long subtitle shows the one-line limit of the column branch.
        AppButtonLPrimaryWithSubtitle(text = "Кнопка размером 48", subtitle = "Здесь будет дополнительное описание в случае, если текст не помещается в одну строку", onClick = {
        })
    }
}

@Preview
@Composable
private fun AppButtonLSecondaryPreview() {
    OzonTheme {
        AppButtonLSecondarySubtitle(text = "Кнопка размером 48", onClick = {
        })
    }
}

@Preview
@Composable
private fun AppButtonLSecondarySubtitlePreview() {
    OzonTheme {
        AppButtonLSecondarySubtitle(text = "Кнопка размером 48", subtitle = "Здесь будет дополнительное описание в случае, если текст не помещается в одну строку", onClick = {
        })
    }
}

@Preview
@Composable
private fun AppButtonLIconPrimaryPreview() {
    OzonTheme {
        // Uses a platform drawable so the preview needs no kit resources.
        AppButtonLPrimaryIconText(text = "Кнопка размером 48", icon = android.R.drawable.ic_input_add, onClick = {
        })
    }
}

@Preview
@Composable
private fun AppButtonLIconWithoutTextPreview() {
    OzonTheme {
        AppButtonLIconOnly(icon = android.R.drawable.ic_input_add, onClick = {
        })
    }
}

@Preview
@Composable
private fun AppButtonLPrimaryMultilinePreview() {
    OzonTheme {
        // Without a subtitle this goes through the single-text branch, where a long text may wrap
        // inside the fixed 48dp height.
        AppButtonLPrimaryWithSubtitle(text = "Длинная кнопка размером 48", onClick = {
        })
    }
}

@Preview
@Composable
private fun AppButtonLIconSecondaryPreview() {
    OzonTheme {
        // The pale secondary fill with an icon and text shows the icon-and-text row with the
        // default indication.
        AppButtonLSecondary(text = "Кнопка размером 48", icon = android.R.drawable.ic_input_add, onClick = {
        })
    }
}
