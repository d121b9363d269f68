/*
 * Draws a pill-shaped chip that holds an optional icon, text, formatted count and close icon in
 * one row, 32dp tall with 16dp rounded corners. Before layout, the selected, enabled and accent
 * flags are turned into three colours: one for text and icon, one for the count and close icon,
 * and one for the background unless the caller passes its own. A tap on the chip reaches onClick
 * only when onClick is given and the tag is enabled. The close icon has its own click handler,
 * which calls onCloseClick.
 */
package ru.renlero.uikit.widgets

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import java.text.NumberFormat
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

/**
 * @param text заголовок
 * @param count количество
 * @param icon иконка
 * @param backgroundColor цвет бэкграунда
 * @param isSelected активен ли таг
 * @param isEnabled доступен ли таг
 * @param hasCloseButton есть ли у тага кнопка закрытия
 */
@Composable
fun Tag(
    modifier: Modifier = Modifier,
    text: String? = null,
    count: Int? = null,
    @DrawableRes icon: Int? = null,
    backgroundColor: Color? = null,
    isSelected: Boolean = false,
    isEnabled: Boolean = true,
    hasCloseButton: Boolean = false,
    isAccent: Boolean = false,
    onCloseClick: (() -> Unit)? = null,
    // isActive: the name other callers give isSelected
    isActive: Boolean? = null,
    onClick: (() -> Unit)? = null,
) {
    // A non-null isActive overrides isSelected, and shadowing the name keeps the rest of the body
    // reading a single flag; for example, isSelected = true with isActive = false draws an
    // unselected tag.
    val isSelected = isActive ?: isSelected
    // remember keeps one formatter across recompositions, and getInstance follows the default
    // locale, so 12345 may appear with a grouping separator such as "12,345".
    val formatter = remember { NumberFormat.getInstance() }
    // Without onClick the caller's modifier is used unchanged, so the row gets no click handling
    // at all.
    val clickModifier = onClick?.let {
        val interactionSource = remember { MutableInteractionSource() }
        // indication = null drops the press ripple, and enabled = isEnabled ignores taps on a
        // disabled tag.
        modifier.clickable(interactionSource = interactionSource, indication = null, enabled = isEnabled) {
            it.invoke()
        }
    } ?: modifier

    // Branch order matters: isAccent wins over every selected and enabled combination, so an
    // accent tag always gets the accent text colour.
    val textAndIconColor = when {
        isAccent -> OzonTheme.colors.ozAccentPrimary
        isSelected && isEnabled -> OzonTheme.colors.ozTextPrimaryNegative
        isSelected && !isEnabled -> OzonTheme.colors.ozWhiteOverlay2
        !isSelected && isEnabled -> OzonTheme.colors.ozTextPrimary
        else -> OzonTheme.colors.ozTextQuaternary
    }

    // Selected is checked before enabled, so a selected tag uses the overlay colour in both
    // states; this colour also tints the close icon.
    val countColor = when {
        isSelected -> OzonTheme.colors.ozWhiteOverlay2
        isEnabled -> OzonTheme.colors.ozTextSecondary
        else -> OzonTheme.colors.ozTextQuaternary
    }

    // A non-null backgroundColor replaces every state colour, and unselected tags share the
    // primary background whether they are enabled or not.
    val backColor = backgroundColor ?: when {
        isSelected && isEnabled -> OzonTheme.colors.ozAccentPrimary
        isSelected && !isEnabled -> OzonTheme.colors.ozAccentPrimaryLight
        else -> OzonTheme.colors.ozBgPrimary
    }

    // The click modifier comes first so the whole chip is the touch target, clip comes before
    // background so the fill is rounded, and padding comes last so the fill also covers the
    // padding.
    Row(
        modifier = clickModifier
            .height(32.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(color = backColor)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .animateContentSize(),
                tint = textAndIconColor,
            )
            // The 4dp gap is added only after an icon, so text without an icon starts right at the
            // 12dp padding.
            Spacer(modifier = Modifier.size(4.dp))
        }
        if (text != null) {
            Text(
                text = text,
                modifier = Modifier.animateContentSize(),
                color = textAndIconColor,
                style = OzonTheme.typography.bodyM,
            )
        }
        if (count != null) {
            // The 12dp gap is added even when text is null, so a count-only tag starts with a
            // blank space.
            Spacer(modifier = Modifier.size(12.dp))
            Text(
                text = formatter.format(count),
                modifier = Modifier.animateContentSize(),
                color = countColor,
                style = OzonTheme.typography.bodyM,
            )
        }
        if (hasCloseButton) {
            Spacer(modifier = Modifier.size(12.dp))
            Icon(
                modifier = Modifier
                    .size(16.dp)
                    .animateContentSize()
                    .clickable {
                        // With a null onCloseClick the icon still takes the tap but does nothing.
                        onCloseClick?.invoke()
                    }
                    .testTag("tag_close_button"),
                painter = painterResource(id = R.drawable.ic_s_cross_circle),
                contentDescription = null,
                tint = countColor,
            )
        }
    }
}
