/*
 * Wraps the view-based BadgeView for Compose. AndroidView creates the view once and reapplies a
 * remembered update lambda that sets the icon, its tint, the text style, the text and the text
 * colour. Background colour and padding go through the Compose modifier instead, and because
 * background comes before padding, the colour fills the padded area. A preview renders a default
 * badge in the theme.
 */
package ru.renlero.uikit.widgets

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import ru.renlero.android.uikit.view.atoms.badge.BadgeView
import ru.renlero.uikit.theme.OzonSemanticColors
import ru.renlero.uikit.theme.OzonTheme

/**
 * Бейдж (`BadgeView`)
 */
@Composable
fun Badge(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconRes: Int? = null,
    @ColorRes iconColorRes: Int? = null,
    large: Boolean = false,
    imageOnLeft: Boolean = true,
    horizontalPadding: Float = 6f,
    verticalPadding: Float = 4f,
    backgroundColor: Color = OzonSemanticColors.current.badgeBackground,
    textColor: Color = OzonSemanticColors.current.badgeText,
    @StyleRes textStyle: Int? = null,
) {

    // The lambda is rebuilt only when one of these keys changes; backgroundColor and the paddings
    // act through the modifier, so they are not keys.
    val update: (BadgeView) -> Unit = remember(
        imageOnLeft,
        iconRes,
        large,
        iconColorRes,
        textStyle,
        text,
        textColor,
    ) {
        { view ->
            val imagePosition = when (imageOnLeft) {
                true -> BadgeView.ImagePosition.LEFT
                false -> BadgeView.ImagePosition.RIGHT
            }
            // With no iconRes, the current compound drawables and image position are left
            // untouched.
            if (iconRes != null) {
                val drawable = ContextCompat.getDrawable(view.context, iconRes)
                // A drawable that cannot be resolved clears both the position and all drawables,
                // so no stale icon remains.
                if (drawable == null) {
                    view.imagePosition = null
                    view.setCompoundDrawables(null, null, null, null)
                } else {
                    view.imagePosition = imagePosition
                    val size = if (large) BadgeView.BIG_ICON_SIZE else BadgeView.SMALL_ICON_SIZE
                    // The icon is square, BIG_ICON_SIZE when large and SMALL_ICON_SIZE otherwise;
                    // setCompoundDrawables uses these bounds as set.
                    drawable.setBounds(0, 0, size, size)
                    // the first position constant puts the drawable at the end, the second at the start
                    when (imagePosition.ordinal) {
                        0 -> view.setCompoundDrawables(null, null, drawable, null)
                        1 -> view.setCompoundDrawables(drawable, null, null, null)
                    }
                }
                // updateImage runs after every icon change, including the cleared case.
                view.updateImage()
            }
            if (iconColorRes != null) {
                // The tint is applied after the icon is placed; a null colour resource leaves any
                // earlier filter in place.
                view.setImageColorFilter(view.context.getColor(iconColorRes))
            }
            view.setTextStyle(textStyle)
            view.text = text
            view.setTextTintColor(textColor.toArgb())
        }
    }

    AndroidView(
        factory = { context -> BadgeView(context) },
        update = update,
        modifier = modifier
            .background(
                color = backgroundColor,
            )
            .padding(
                horizontal = horizontalPadding.dp,
                vertical = verticalPadding.dp,
            ),
    )
}

@Composable
fun BadgePreview() {
    OzonTheme {
        Badge(text = "Badge")
    }
}
