package ru.renlero.uikit.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

/**
 * Компонент чипа.
 *
 * @param style стиль размера чипа (MediumStyle или SmallStyle)
 * @param modifier модификатор
 * @param textColor цвет текста, [OzonTheme.colors.ozTextSecondary] по умолчанию
 * @param text текст чипа
 * @param leadingIcon иконка чипа в начале элемента
 * @param leadingIconColor цвет иконки в начале элемента, [OzonTheme.colors.ozTextSecondary] по умолчанию
 * @param trailingIcon иконка чипа в конце элемента
 * @param trailingIconColor цвет иконки в конце элемента, [OzonTheme.colors.ozTextSecondary] по умолчанию
 * @param showDisclosure отображение индикатора стрелки
 * @param disclosureColor цвет индикатора стрелки, [OzonTheme.colors.ozTextSecondary] по умолчанию
 * @param contentDescription текстовое описание элемента, используется для сервисов доступности
 * @param backgroundColor цвет фона, [OzonTheme.colors.ozBgPrimary] по умолчанию
 * @param testTag тег тестирования
 */
@Composable
fun Chip(
    modifier: Modifier = Modifier,
    style: ButtonSizeStyle = ButtonSizeStyle.MediumStyle,
    text: String,
    textColor: Color = OzonTheme.colors.ozTextSecondary,
    leadingIcon: Int? = null,
    leadingIconColor: Color = OzonTheme.colors.ozTextSecondary,
    trailingIcon: Int? = null,
    trailingIconColor: Color = OzonTheme.colors.ozTextSecondary,
    showDisclosure: Boolean = false,
    disclosureColor: Color = OzonTheme.colors.ozTextSecondary,
    contentDescription: String? = null,
    backgroundColor: Color = OzonTheme.colors.ozBgPrimary,
    testTag: String = "",
) {
    // Only SmallStyle gets the compact paddings. MediumStyle and any other ButtonSizeStyle use the
    // medium values.
    val isSmall = style is ButtonSizeStyle.SmallStyle
    // The clip and the background use the same shape, so the fill and any content drawn past the
    // edge stay inside the rounded outline.
    Box(
        modifier = modifier
            .clip(style.shape())
            .background(
                color = backgroundColor,
                shape = style.shape(),
            ),
    ) {
        Row {
            // Icon vertical padding (2dp small, 4dp medium) is larger than the text's (2dp, 3dp).
            // The text is centred vertically, so the icon sets the row height whenever it is
            // present.
            if (leadingIcon != null) {
                Icon(
                    painter = painterResource(leadingIcon),
                    contentDescription = contentDescription,
                    modifier = Modifier.padding(
                        start = if (isSmall) 6.dp else 8.dp,
                        top = if (isSmall) 2.dp else 4.dp,
                        end = 4.dp,
                        bottom = if (isSmall) 2.dp else 4.dp,
                    ),
                    tint = leadingIconColor,
                )
            }
            // Horizontal padding goes on the text only on sides without an icon. The leading
            // icon's 4dp end padding is the whole icon-to-text gap, because start drops to 0dp. A
            // small chip with a leading icon and plain end is 6dp + icon + 4dp + text + 8dp. The
            // test tag is set on the Text node only, not on the whole chip.
            Text(
                text = text,
                modifier = Modifier
                    .testTag(testTag)
                    .align(Alignment.CenterVertically)
                    .padding(
                        start = if (leadingIcon != null) 0.dp else 8.dp,
                        top = if (isSmall) 2.dp else 3.dp,
                        end = if (!showDisclosure && trailingIcon == null) 8.dp else 0.dp,
                        bottom = if (isSmall) 2.dp else 3.dp,
                    ),
                color = textColor,
                style = style.textStyle(),
            )
            // When showDisclosure is true the arrow replaces trailingIcon, so a trailing icon
            // passed along with it is never drawn. The arrow has no start padding and a fixed 2dp
            // end padding in both sizes, leaving the text's end padding at 0dp.
            if (showDisclosure) {
                Icon(
                    painter = painterResource(R.drawable.ic_s_disclosure_compact),
                    contentDescription = contentDescription,
                    modifier = Modifier.padding(
                        top = if (isSmall) 2.dp else 4.dp,
                        end = 2.dp,
                        bottom = if (isSmall) 2.dp else 4.dp,
                    ),
                    tint = disclosureColor,
                )
            } else if (trailingIcon != null) {
                // The paddings mirror the leading icon: 4dp towards the text, 6dp or 8dp at the
                // outer edge.
                Icon(
                    painter = painterResource(trailingIcon),
                    contentDescription = contentDescription,
                    modifier = Modifier.padding(
                        start = 4.dp,
                        top = if (isSmall) 2.dp else 4.dp,
                        end = if (isSmall) 6.dp else 8.dp,
                        bottom = if (isSmall) 2.dp else 4.dp,
                    ),
                    tint = trailingIconColor,
                )
            }
        }
    }
}

/**
 * Компонент чипа с иконкой перед текстом.
 *
 * @param leadingIcon id иконки чипа в начале элемента
 * @param leadingIconColor цвет иконки в начале элемента, [OzonTheme.colors.ozTextSecondary] по умолчанию
 * @param textColor цвет текста, [OzonTheme.colors.ozTextSecondary] по умолчанию
 * @param backgroundColor цвет фона, [OzonTheme.colors.ozBgPrimary] по умолчанию
 * @param modifier модификатор
 * @param text текст
 * @param style стиль чипа (S или M), [ButtonSizeStyle.MediumStyle] по умолчанию
 * @param showDisclosure иконка стрелки в конце элемента, false по умолчанию
 */
@Composable
fun ChipWithLeadingIcon(
    modifier: Modifier = Modifier,
    style: ButtonSizeStyle = ButtonSizeStyle.MediumStyle,
    leadingIcon: Int,
    leadingIconColor: Color = OzonTheme.colors.ozTextSecondary,
    text: String,
    textColor: Color = OzonTheme.colors.ozTextSecondary,
    showDisclosure: Boolean = false,
    backgroundColor: Color = OzonTheme.colors.ozBgPrimary,
) {
    // The leading icon is required here, so the icon branch of Chip always runs. No testTag or
    // contentDescription is passed, so the empty tag and null description defaults apply.
    Chip(
        modifier = modifier,
        style = style,
        text = text,
        textColor = textColor,
        leadingIcon = leadingIcon,
        leadingIconColor = leadingIconColor,
        showDisclosure = showDisclosure,
        backgroundColor = backgroundColor,
    )
}

/**
 * Компонент чипа с иконкой после текста.
 *
 * @param trailingIcon id иконки чипа в конце элемента
 * @param textColor цвет текста, [OzonTheme.colors.ozTextSecondary] по умолчанию
 * @param trailingIconColor цвет иконки в конце элемента, [OzonTheme.colors.ozTextSecondary] по умолчанию
 * @param backgroundColor цвет фона, [OzonTheme.colors.ozBgPrimary] по умолчанию
 * @param modifier модификатор
 * @param text текст
 * @param style стиль чипа (S или M), [ButtonSizeStyle.MediumStyle] по умолчанию
 */
@Composable
fun ChipWithTrailingIcon(
    modifier: Modifier = Modifier,
    style: ButtonSizeStyle = ButtonSizeStyle.MediumStyle,
    text: String,
    textColor: Color = OzonTheme.colors.ozTextSecondary,
    trailingIcon: Int,
    trailingIconColor: Color = OzonTheme.colors.ozTextSecondary,
    backgroundColor: Color = OzonTheme.colors.ozBgPrimary,
) {
    // This wrapper has no showDisclosure parameter, so the trailing icon is always shown and never
    // replaced by the arrow.
    Chip(
        modifier = modifier,
        style = style,
        text = text,
        textColor = textColor,
        trailingIcon = trailingIcon,
        trailingIconColor = trailingIconColor,
        backgroundColor = backgroundColor,
    )
}

/**
 * Компонент чипа с текстом. По умолчанию.
 *
 * @param modifier модификатор
 * @param textColor цвет текста, [OzonTheme.colors.ozTextSecondary] по умолчанию
 * @param text текст
 * @param style стиль чипа (S или M), [ButtonSizeStyle.MediumStyle] по умолчанию
 * @param showDisclosure иконка стрелки в конце элемента, false по умолчанию
 * @param backgroundColor цвет фона, [OzonTheme.colors.ozBgPrimary] по умолчанию
 * @param testTag тег тестирования
 */
@Composable
fun ChipWithText(
    testTag: String = "",
    modifier: Modifier = Modifier,
    style: ButtonSizeStyle = ButtonSizeStyle.MediumStyle,
    text: String? = null,
    textColor: Color? = null,
    showDisclosure: Boolean = false,
    backgroundColor: Color? = null,
    size: ButtonSizeStyle? = null,
    smallStyle: ButtonSizeStyle? = null,
    buttonSize: ButtonSizeStyle? = null,
    buttonSizeStyle: ButtonSizeStyle? = null,
    enabled: Boolean = true,
    sizeStyle: ButtonSizeStyle? = null,
    styleSize: ButtonSizeStyle? = null,
    label: String? = null,
    labelText: String? = null,
    color: Color? = null,
    bgColor: Color? = null,
    background: Color? = null,
) {
    // Screens of other kit versions give the size as size, smallStyle, buttonSize,
    // buttonSizeStyle, sizeStyle or styleSize, the text as label or labelText, the text colour as
    // color and the background as bgColor or background; a disabled chip shows its text in the
    // neutral ozTextQuaternary, as disabled buttons do.
    val text = text ?: label ?: labelText.orEmpty()
    val textColor = textColor ?: color ?: OzonTheme.colors.ozTextSecondary
    val backgroundColor = backgroundColor ?: bgColor ?: background ?: OzonTheme.colors.ozBgPrimary
    // Without icons the text gets 8dp at the start. It also gets 8dp at the end unless the
    // disclosure arrow is shown.
    Chip(
        modifier = modifier,
        style = size ?: smallStyle ?: buttonSize ?: buttonSizeStyle ?: sizeStyle ?: styleSize ?: style,
        text = text,
        textColor = if (enabled) textColor else OzonTheme.colors.ozTextQuaternary,
        showDisclosure = showDisclosure,
        backgroundColor = backgroundColor,
        testTag = testTag,
    )
}

/**
 * The previews cover each wrapper in both the small and medium sizes. Icon previews reuse the
 * disclosure drawable as the icon resource.
 */
@Preview
@Composable
private fun ChipSDiscountPreview() {
    OzonTheme {
        ChipWithText(text = "-10%", style = ButtonSizeStyle.SmallStyle)
    }
}

@Preview
@Composable
private fun ChipMDiscountPreview() {
    OzonTheme {
        ChipWithText(text = "-10%", style = ButtonSizeStyle.MediumStyle)
    }
}

@Preview
@Composable
private fun ChipSTextPreview() {
    OzonTheme {
        ChipWithText(text = "Text", style = ButtonSizeStyle.SmallStyle)
    }
}

@Preview
@Composable
private fun ChipMTExtPreview() {
    OzonTheme {
        ChipWithText(text = "Text", style = ButtonSizeStyle.MediumStyle)
    }
}

@Preview
@Composable
private fun ChipSIconTextPreview() {
    OzonTheme {
        ChipWithLeadingIcon(
            style = ButtonSizeStyle.SmallStyle,
            leadingIcon = R.drawable.ic_s_disclosure_compact,
            text = "Text",
        )
    }
}

@Preview
@Composable
private fun ChipMIconTextPreview() {
    OzonTheme {
        ChipWithLeadingIcon(
            style = ButtonSizeStyle.MediumStyle,
            leadingIcon = R.drawable.ic_s_disclosure_compact,
            text = "Text",
        )
    }
}

@Preview
@Composable
private fun ChipSTextIconPreview() {
    OzonTheme {
        ChipWithTrailingIcon(
            style = ButtonSizeStyle.SmallStyle,
            text = "Text",
            trailingIcon = R.drawable.ic_s_disclosure_compact,
        )
    }
}

@Preview
@Composable
private fun ChipMTextIconPreview() {
    OzonTheme {
        ChipWithTrailingIcon(
            style = ButtonSizeStyle.MediumStyle,
            text = "Text",
            trailingIcon = R.drawable.ic_s_disclosure_compact,
        )
    }
}

/**
 * This combines a leading icon with the disclosure arrow. It is the only preview where icons sit
 * on both sides of the text.
 */
@Preview
@Composable
private fun ChipSIconTextClickable() {
    OzonTheme {
        ChipWithLeadingIcon(
            style = ButtonSizeStyle.SmallStyle,
            leadingIcon = R.drawable.ic_s_disclosure_compact,
            text = "Text",
            showDisclosure = true,
        )
    }
}

@Preview
@Composable
private fun ChipMIconTextClickable() {
    OzonTheme {
        ChipWithLeadingIcon(
            style = ButtonSizeStyle.MediumStyle,
            leadingIcon = R.drawable.ic_s_disclosure_compact,
            text = "Text",
            showDisclosure = true,
        )
    }
}

@Preview
@Composable
private fun ChipSClickablePreview() {
    OzonTheme {
        ChipWithText(text = "Text", style = ButtonSizeStyle.SmallStyle, showDisclosure = true)
    }
}

@Preview
@Composable
private fun ChipMClickablePreview() {
    OzonTheme {
        ChipWithText(text = "Text", style = ButtonSizeStyle.MediumStyle, showDisclosure = true)
    }
}
