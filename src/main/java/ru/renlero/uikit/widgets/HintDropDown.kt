package ru.renlero.uikit.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

/**
 * Read-only drop-down field with a [String] hint.
 *
 * The hint is turned into an [AnnotatedString] and the call is forwarded to the
 * [AnnotatedString] hint overload.
 *
 * @param modifier layout modifier applied to the outer column.
 * @param text value shown under the hint; when null or empty only the hint is shown.
 * @param hint hint text.
 * @param tag message shown below the field together with an underline when not blank.
 * @param isError when true the underline and message use the warning color, otherwise the alert color.
 * @param isActive when false the hint and value are drawn in the quaternary color.
 * @param isEnabled when true the hint is built with [buildHintText], otherwise it is used as plain text.
 * @param icon trailing icon.
 * @param iconTint icon tint; defaults to `ozTextQuaternary`.
 * @param onClick called on a tap on the field.
 */
@Composable
fun HintDropDown(
    modifier: Modifier = Modifier,
    text: String? = null,
    hint: String,
    tag: String? = null,
    isError: Boolean = false,
    isActive: Boolean = true,
    isEnabled: Boolean = false,
    icon: DrawableIcon = DrawableIcon.ChevronDown,
    iconTint: Color = OzonTheme.colors.ozTextQuaternary,
    onClick: () -> Unit,
) {
    // isEnabled is used only here. The AnnotatedString overload takes no such flag, so the choice
    // between buildHintText and plain text is made before forwarding.
    val resolvedText = if (isEnabled) {
        buildHintText(hint, isActive)
    } else {
        AnnotatedString(hint)
    }

    // text stays a String, so this resolves to the String-value overload. tag and isError are
    // passed on unchanged.
    HintDropDown(
        modifier = modifier,
        text = text,
        hint = resolvedText,
        tag = tag,
        isError = isError,
        isActive = isActive,
        icon = icon,
        iconTint = iconTint,
        onClick = onClick,
    )
}

/**
 * Read-only drop-down field whose [hint] is an [AnnotatedString] and whose [text] is a plain [String].
 *
 * Without a value the hint fills the row; with a value the hint becomes a caption above it.
 *
 * @param modifier layout modifier applied to the outer column.
 * @param text value shown under the hint; when null or empty only the hint is shown.
 * @param hint hint text.
 * @param tag message shown below the field together with an underline when not blank.
 * @param isError when true the underline and message use the warning color, otherwise the alert color.
 * @param isActive when false the hint and value are drawn in the quaternary color.
 * @param icon trailing icon.
 * @param iconTint icon tint; defaults to `ozTextQuaternary`.
 * @param onClick called on a tap on the field.
 */
@Composable
fun HintDropDown(
    modifier: Modifier = Modifier,
    text: String? = null,
    hint: AnnotatedString,
    tag: String? = null,
    isError: Boolean = false,
    isActive: Boolean = true,
    icon: DrawableIcon = DrawableIcon.ChevronDown,
    iconTint: Color = OzonTheme.colors.ozTextQuaternary,
    onClick: () -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Clip comes before background and clickable, so both the fill and the press ripple follow
        // the 6dp rounded corners. The 48dp height is fixed for the field only; the message lives
        // outside this box and adds height below it.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .height(48.dp)
                .background(OzonTheme.colors.ozBgPrimary)
                .clickable { onClick() },
        ) {
            // The box has no width of its own; this full-width Row stretches it. The Icon sits
            // outside the weighted Box, so the 44dp end padding on the texts is space in addition
            // to the icon's slot.
            Row(modifier = Modifier.fillMaxWidth()) {
                Box(modifier = Modifier.weight(1f)) {
                    // isNullOrEmpty is used rather than isNullOrBlank, so a value of only spaces
                    // counts as present and switches to the caption-plus-value layout. For tag, a
                    // blank value means hidden.
                    if (text.isNullOrEmpty()) {
                        // 14dp above and below leave 20dp of the 48dp height for one bodyL line.
                        // In this state the hint is ozTextSecondary, or ozTextQuaternary when inactive.
                        Text(
                            text = hint,
                            modifier = Modifier.padding(start = 12.dp, top = 14.dp, end = 44.dp, bottom = 14.dp),
                            color = if (isActive) OzonTheme.colors.ozTextSecondary else OzonTheme.colors.ozTextQuaternary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = OzonTheme.typography.bodyL,
                        )
                    } else {
                        // Caption and value share one Box and are placed only by padding. The
                        // caption gets the band from 6dp to 22dp (48 − 26) and the value the band
                        // from 19dp to 39dp (48 − 9). Changing the 48dp height or the typography
                        // means recomputing these paddings.
                        Text(
                            text = hint,
                            modifier = Modifier.padding(start = 12.dp, top = 6.dp, end = 44.dp, bottom = 26.dp),
                            color = if (isActive) OzonTheme.colors.ozTextSecondary else OzonTheme.colors.ozTextQuaternary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = OzonTheme.typography.caption,
                        )
                        Text(
                            text = text,
                            modifier = Modifier.padding(start = 12.dp, top = 19.dp, end = 44.dp, bottom = 9.dp),
                            color = if (isActive) OzonTheme.colors.ozTextPrimary else OzonTheme.colors.ozTextQuaternary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = OzonTheme.typography.bodyL,
                        )
                    }
                }
                // contentDescription is null, so accessibility services treat the icon as
                // decorative. Taps are handled by the clickable box around it.
                Icon(
                    painter = painterResource(icon.drawableRes),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 12.dp).align(Alignment.CenterVertically),
                    tint = iconTint,
                )
            }
            // Underline shown while there is a message
            this@Column.AnimatedVisibility(
                visible = !tag.isNullOrBlank(),
                modifier = Modifier.align(Alignment.BottomCenter),
            ) {
                // Drawn inside the clipped field at its bottom edge, so the 2dp line follows the
                // rounded corners. Its color is passed to Divider directly.
                Divider(
                    color = if (isError) OzonTheme.colors.ozTextWarning else OzonTheme.colors.ozAccentAlert,
                    thickness = 2.dp,
                )
            }
        }
        // Only fades are given, so the message's height is added to and removed from the column in
        // one step, and anything laid out below moves without animation.
        AnimatedVisibility(
            visible = !tag.isNullOrBlank(),
            modifier = Modifier.padding(start = 12.dp, top = 4.dp, end = 12.dp),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // When tag turns null or blank, visible goes false but this block recomposes with the
            // cleared tag during the exit, so the last non-blank tag is kept and shown while it
            // fades out. The check also smart-casts shownTag to String for Text.
            val shownTag = rememberShownTag(tag)
            if (!shownTag.isNullOrBlank()) {
                Text(
                    text = shownTag,
                    color = if (isError) OzonTheme.colors.ozTextWarning else OzonTheme.colors.ozAccentAlert,
                    style = OzonTheme.typography.bodyM,
                )
            }
        }
    }
}

/**
 * Drop-down field with a [String] hint, without a message below the field.
 *
 * @param modifier layout modifier applied to the outer column.
 * @param text value shown under the hint; when null or empty only the hint is shown.
 * @param hint hint text.
 * @param isActive when false the hint and value are drawn in the quaternary color.
 * @param icon trailing icon.
 * @param iconTint icon tint; defaults to `ozTextQuaternary`.
 * @param onClick called on a tap on the field.
 */
@Composable
@NonRestartableComposable
fun HintDropDownSimple(
    modifier: Modifier = Modifier,
    text: String? = null,
    hint: String,
    isActive: Boolean = true,
    icon: DrawableIcon = DrawableIcon.ChevronDown,
    iconTint: Color = OzonTheme.colors.ozTextQuaternary,
    onClick: () -> Unit,
) {
    // No tag or isError is passed, so the underline and message never show. The hint is wrapped as
    // plain text, without buildHintText.
    HintDropDown(
        modifier = modifier,
        text = text,
        hint = AnnotatedString(hint),
        isActive = isActive,
        icon = icon,
        iconTint = iconTint,
        onClick = onClick,
    )
}

/**
 * Read-only drop-down field whose [hint] and [text] are both [AnnotatedString]s.
 *
 * @param modifier layout modifier applied to the outer column.
 * @param text value shown under the hint; when null or empty only the hint is shown.
 * @param hint hint text.
 * @param tag message shown below the field together with an underline when not blank.
 * @param isError when true the underline and message use the warning color, otherwise the alert color.
 * @param isActive when false the hint and value are drawn in the quaternary color.
 * @param icon trailing icon.
 * @param iconTint icon tint; defaults to `ozTextQuaternary`.
 * @param textTestTag test tag applied to the value text.
 * @param onClick called on a tap on the field.
 */
@Composable
fun HintDropDown(
    modifier: Modifier = Modifier,
    text: AnnotatedString? = null,
    hint: AnnotatedString,
    tag: String? = null,
    isError: Boolean = false,
    isActive: Boolean = true,
    icon: DrawableIcon = DrawableIcon.ChevronDown,
    iconTint: Color = OzonTheme.colors.ozTextQuaternary,
    textTestTag: String = "",
    onClick: () -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .height(48.dp)
                .background(OzonTheme.colors.ozBgPrimary)
                .clickable { onClick() },
        ) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Box(modifier = Modifier.weight(1f)) {
                    // AnnotatedString is a CharSequence, so the same null-or-empty test applies. A
                    // value with no characters counts as empty even if it carries spans.
                    if (text.isNullOrEmpty()) {
                        Text(
                            text = hint,
                            modifier = Modifier.padding(start = 12.dp, top = 14.dp, end = 44.dp, bottom = 14.dp),
                            color = if (isActive) OzonTheme.colors.ozTextSecondary else OzonTheme.colors.ozTextQuaternary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = OzonTheme.typography.bodyL,
                        )
                    } else {
                        // Same bands as in the String-value overload: caption 6dp to 22dp, value
                        // 19dp to 39dp of the 48dp height.
                        Text(
                            text = hint,
                            modifier = Modifier.padding(start = 12.dp, top = 6.dp, end = 44.dp, bottom = 26.dp),
                            color = if (isActive) OzonTheme.colors.ozTextSecondary else OzonTheme.colors.ozTextQuaternary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = OzonTheme.typography.caption,
                        )
                        // testTag comes before padding, so the tagged node's bounds include the
                        // padded area.
                        Text(
                            text = text,
                            modifier = Modifier
                                .testTag(textTestTag)
                                .padding(start = 12.dp, top = 19.dp, end = 44.dp, bottom = 9.dp),
                            color = if (isActive) OzonTheme.colors.ozTextPrimary else OzonTheme.colors.ozTextQuaternary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = OzonTheme.typography.bodyL,
                        )
                    }
                }
                Icon(
                    painter = painterResource(icon.drawableRes),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 12.dp).align(Alignment.CenterVertically),
                    tint = iconTint,
                )
            }
            // Underline shown while there is a message
            this@Column.AnimatedVisibility(
                visible = !tag.isNullOrBlank(),
                modifier = Modifier.align(Alignment.BottomCenter),
            ) {
                Divider(
                    color = if (isError) OzonTheme.colors.ozTextWarning else OzonTheme.colors.ozAccentAlert,
                    thickness = 2.dp,
                )
            }
        }
        AnimatedVisibility(
            visible = !tag.isNullOrBlank(),
            modifier = Modifier.padding(start = 12.dp, top = 4.dp, end = 12.dp),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // As in the String-value overload, the last non-blank tag is kept for the exit fade.
            val shownTag = rememberShownTag(tag)
            if (!shownTag.isNullOrBlank()) {
                Text(
                    text = shownTag,
                    color = if (isError) OzonTheme.colors.ozTextWarning else OzonTheme.colors.ozAccentAlert,
                    style = OzonTheme.typography.bodyM,
                )
            }
        }
    }
}

/**
 * Read-only drop-down field whose hint is drawn with [HintText].
 *
 * @param modifier layout modifier applied to the outer column.
 * @param text value shown under the hint; when null or empty only the hint is shown.
 * @param hint hint text.
 * @param tag message shown below the field together with an underline when not blank.
 * @param isError when true the underline and message use the warning color, otherwise the alert color.
 * @param isActive when false the value is drawn in the quaternary color; also passed to [HintText].
 * @param isEnabled passed to [HintText].
 * @param icon trailing icon.
 * @param iconTint icon tint; defaults to `ozTextQuaternary`.
 * @param onClick called on a tap on the field.
 */
@Composable
fun HintDropDownWithOverflowText(
    modifier: Modifier = Modifier,
    text: AnnotatedString? = null,
    hint: String,
    tag: String? = null,
    isError: Boolean = false,
    isActive: Boolean = true,
    isEnabled: Boolean = false,
    icon: DrawableIcon = DrawableIcon.ChevronDown,
    iconTint: Color = OzonTheme.colors.ozTextQuaternary,
    onClick: () -> Unit,
) {
    // Same layout as HintDropDown, except the texts stop 8dp instead of 44dp before the icon. The
    // hint is drawn by HintText, which receives isEnabled and isActive instead of a color chosen
    // here.
    Column(modifier = modifier.fillMaxWidth()) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .height(48.dp)
                .background(OzonTheme.colors.ozBgPrimary)
                .clickable { onClick() },
        ) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Box(modifier = Modifier.weight(1f)) {
                    if (text.isNullOrEmpty()) {
                        HintText(
                            modifier = Modifier.padding(start = 12.dp, top = 14.dp, end = 8.dp, bottom = 14.dp),
                            hint = hint,
                            isEnabled = isEnabled,
                            isActive = isActive,
                            style = OzonTheme.typography.bodyL,
                        )
                    } else {
                        HintText(
                            modifier = Modifier.padding(start = 12.dp, top = 6.dp, end = 8.dp, bottom = 26.dp),
                            hint = hint,
                            isEnabled = isEnabled,
                            isActive = isActive,
                            style = OzonTheme.typography.caption,
                        )
                        Text(
                            text = text,
                            modifier = Modifier.padding(start = 12.dp, top = 19.dp, end = 8.dp, bottom = 9.dp),
                            color = if (isActive) OzonTheme.colors.ozTextPrimary else OzonTheme.colors.ozTextQuaternary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = OzonTheme.typography.bodyL,
                        )
                    }
                }
                Icon(
                    painter = painterResource(icon.drawableRes),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 12.dp).align(Alignment.CenterVertically),
                    tint = iconTint,
                )
            }
            // Underline shown while there is a message
            this@Column.AnimatedVisibility(
                visible = !tag.isNullOrBlank(),
                modifier = Modifier.align(Alignment.BottomCenter),
            ) {
                Divider(
                    color = if (isError) OzonTheme.colors.ozTextWarning else OzonTheme.colors.ozAccentAlert,
                    thickness = 2.dp,
                )
            }
        }
        AnimatedVisibility(
            visible = !tag.isNullOrBlank(),
            modifier = Modifier.padding(start = 12.dp, top = 4.dp, end = 12.dp),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            val shownTag = rememberShownTag(tag)
            if (!shownTag.isNullOrBlank()) {
                Text(
                    text = shownTag,
                    color = if (isError) OzonTheme.colors.ozTextWarning else OzonTheme.colors.ozAccentAlert,
                    style = OzonTheme.typography.bodyM,
                )
            }
        }
    }
}

/**
 * [String] value overload of [HintDropDownWithOverflowText].
 */
@Composable
fun HintDropDownWithOverflowText(
    modifier: Modifier = Modifier,
    text: String? = null,
    hint: String,
    tag: String? = null,
    isError: Boolean = false,
    isActive: Boolean = true,
    isEnabled: Boolean = false,
    icon: DrawableIcon = DrawableIcon.ChevronDown,
    iconTint: Color = OzonTheme.colors.ozTextQuaternary,
    onClick: () -> Unit,
) {
    // A null value stays null and an empty one becomes an empty AnnotatedString; both fall into
    // the hint-only layout.
    HintDropDownWithOverflowText(
        modifier = modifier,
        text = text?.let { AnnotatedString(it) },
        hint = hint,
        tag = tag,
        isError = isError,
        isActive = isActive,
        isEnabled = isEnabled,
        icon = icon,
        iconTint = iconTint,
        onClick = onClick,
    )
}

@Preview
@Composable
private fun PreviewHintDropDown() {
    OzonTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            modifier = Modifier.padding(16.dp),
        ) {
            // Resolves to the String-hint overload with isEnabled false, so the hint is plain
            // text.
            HintDropDown(
                text = "Russia",
                hint = "Country",
                isActive = true,
                onClick = {},
            )
            HintDropDown(
                hint = "Country",
                isActive = true,
                onClick = {},
            )
            HintDropDownSimple(
                text = null,
                hint = "Select category",
                isActive = true,
                onClick = {},
            )
            // isError has no visible effect here. With no tag, neither the underline nor the
            // message is shown.
            HintDropDown(
                text = "Russia",
                hint = "Country",
                isError = true,
                isActive = true,
                onClick = {},
            )
        }
    }
}

/** The last non-blank [tag], kept so that the message still shows while it fades out once cleared. */
@Composable
private fun rememberShownTag(tag: String?): String? {
    val lastTag = remember { mutableStateOf(tag) }
    if (!tag.isNullOrBlank()) lastTag.value = tag
    return lastTag.value
}
