/*
 * Draws small rounded action buttons: AppButtonS renders every variant, and the other functions
 * only choose its defaults, merge alternative parameter names and pass everything on. The given
 * colours are animated toward their targets, and a disabled button fades to the theme's neutral
 * pale fill and quaternary text colour. The ripple style depends on whether the current fill is
 * ozAccentPrimary. The content is text alone, an icon alone, or an icon followed by text, and
 * composition fails when neither is given.
 */
package ru.renlero.uikit.widgets

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.common.util.clickableRippleOnBlue
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun AppButtonS(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    text: String? = null,
    textColor: Color,
    backgroundColor: Color,
    @DrawableRes icon: Int? = null,
    onClick: () -> Unit
) {
    // The animated value moves toward its target over several frames, so toggling enabled fades
    // the colours instead of switching them at once.
    val background by animateColorAsState(
        if (enabled) backgroundColor else OzonTheme.colors.ozCtrlNeutralPale
    )
    val foreground by animateColorAsState(
        if (enabled) textColor else OzonTheme.colors.ozTextQuaternary
    )

    // The caller's modifier comes first, so its own size and padding act outside the 32dp-high,
    // 8dp-rounded surface. The clip keeps the ripple inside the rounded corners.
    val defaultModifier = modifier
        .clip(RoundedCornerShape(8.dp))
        .background(background, shape = RoundedCornerShape(8.dp))
        .height(32.dp)

    // This compares the animated fill, not backgroundColor, so the blue ripple is chosen only
    // while the current frame's colour equals ozAccentPrimary exactly.
    val backgroundModifier = if(background == OzonTheme.colors.ozAccentPrimary){
        defaultModifier.clickableRippleOnBlue(onClick, enabled)
    }
    else{
        // With enabled false the modifier ignores taps, so onClick is not called.
        defaultModifier.clickable (
            enabled = enabled,
            onClick = onClick
        )
    }

    Box(
        modifier = backgroundModifier
            ) {
            when {
                // This throws IllegalStateException during composition, for example from
                // AppButtonSecondary when text, label, icon, iconRes and resIcon are all null.
                icon == null && text == null -> error("Должен быть передан хотя бы один параметр")
                icon == null && text != null -> {
                    Text(
                        text = text,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(
                                horizontal = 12.dp
                            ),
                        color = foreground,
                        maxLines = 1,
                        style = OzonTheme.typography.bodyMBold,
                    )
                }
                // The icon is not aligned, so it sits at the Box's top-start position with 8dp of
                // padding on every side.
                icon != null && text == null -> {
                    Icon(
                        painter = painterResource(id = icon),
                        contentDescription = null,
                        modifier = Modifier.padding(8.dp),
                        tint = foreground
                    )
                }
                // The icon's 6dp end padding is the gap before the text, and both are centred
                // vertically in the row.
                icon != null && text != null -> {
                    Row (
                        modifier =Modifier
                            .padding(
                                horizontal = 12.dp
                            )
                            .align(Alignment.Center)
                    ){
                       Icon(
                            painter = painterResource(id = icon),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 6.dp)
                                .align(Alignment.CenterVertically),
                            tint = foreground
                        )
                        Text(
                            text = text,
                            modifier = Modifier.align(Alignment.CenterVertically),
                            color = foreground,
                            maxLines = 1,
                            style = OzonTheme.typography.bodyMBold,
                        )
                    }
                }
            }

        }
}

@Composable
fun AppButtonPrimary(
    modifier: Modifier = Modifier,
    text: String?,
    textColor: Color = OzonTheme.colors.ozTextPrimaryNegative,
    backgroundColor: Color = OzonTheme.colors.ozAccentPrimary,
    @DrawableRes icon: Int,
    onClick: () -> Unit
) {
    // This variant is always enabled and needs a non-null icon, so its only shapes are icon-only
    // (text null) and icon plus text.
    AppButtonS(
        modifier = modifier,
        enabled = true,
        text = text,
        textColor = textColor,
        backgroundColor = backgroundColor,
        icon = icon,
        onClick = onClick
    )
}

/**
 * Each value is chosen with the first non-null winning. text beats label, icon beats iconRes,
 * which beats resIcon, and color replaces backgroundColor. For example, label "Ok" with color red
 * gives a red button reading "Ok".
 */
@Composable
fun AppButtonSecondary(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String? = null,
    textColor: Color = OzonTheme.colors.ozTextAction,
    backgroundColor: Color = OzonTheme.colors.ozCtrlPrimaryPale,
    @DrawableRes  icon: Int? = null,
    @DrawableRes iconRes: Int? = null,
    color: Color? = null,
    label: String? = null,
    @DrawableRes resIcon: Int? = null,
    onClick: () -> Unit
) {
    // Screens of other kit versions give the icon as iconRes or resIcon, the text as label and
    // the fill as color.
    AppButtonS(
        modifier = modifier,
        enabled = enabled,
        text = text ?: label,
        textColor = textColor,
        backgroundColor = color ?: backgroundColor,
        icon = icon ?: iconRes ?: resIcon,
        onClick = onClick
    )
}

/**
 * text is always null here, so icon or drawableResId must be non-null or AppButtonS throws. A
 * non-null color replaces textColor as the icon tint.
 */
@Composable
fun AppButtonIcon(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    backgroundColor: Color = OzonTheme.colors.ozAccentPrimary,
    textColor: Color = OzonTheme.colors.ozTextPrimaryNegative,
    @DrawableRes  icon: Int? = null,
    color: Color? = null,
    @DrawableRes drawableResId: Int? = null,
    onClick: () -> Unit
) {
    // Screens of other kit versions give the icon colour as color and the icon as drawableResId.
    AppButtonS(
        modifier = modifier,
        enabled = enabled,
        text = null,
        textColor = color ?: textColor,
        backgroundColor = backgroundColor,
        icon = icon ?: drawableResId,
        onClick = onClick
    )
}

@Composable
fun AppButtonNegative(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    textColor: Color = OzonTheme.colors.ozTextPrimaryNegative,
    backgroundColor: Color = OzonTheme.colors.ozAccentPrimary,
    onClick: () -> Unit
) {
    // This button is text-only. Its default fill equals ozAccentPrimary, so it uses the blue
    // ripple unless backgroundColor is overridden.
    AppButtonS(
        modifier = modifier,
        enabled = enabled,
        text = text,
        textColor = textColor,
        backgroundColor = backgroundColor,
        icon = null,
        onClick = onClick
    )
}

@Composable
fun AppButtonPale(
 modifier: Modifier = Modifier,
 enabled: Boolean = true,
 text: String,
 onClick: () -> Unit
) {
  // The colours are fixed, and the pale fill never equals ozAccentPrimary, so this button always
  // takes the plain clickable branch.
  AppButtonS(
      modifier = modifier,
      enabled = enabled,
      textColor = OzonTheme.colors.ozAccentPrimary,
      backgroundColor = OzonTheme.colors.ozCtrlPrimaryPale,
      text = text,
      icon = null,
      onClick = onClick
  )
}
