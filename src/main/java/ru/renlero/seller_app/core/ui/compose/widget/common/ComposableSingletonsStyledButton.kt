/*
 * Previews StyledButtonResId in NORMAL style. It uses the theme's primary accent background, the
 * bodyLBold text style, the negative primary text color, a raw integer textResId and an empty
 * trailing lambda.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.renlero.uikit.theme.OzonTheme

internal object ComposableSingletonsStyledButtonKt {
  @JvmField
  public val styledButtonPreview: @Composable () -> Unit = {
    StyledButtonResId(Modifier, StyledButtonStyle.NORMAL,
        backgroundColor = OzonTheme.colors.ozAccentPrimary, textStyle = OzonTheme.typography.bodyLBold,
        textColor = OzonTheme.colors.ozTextPrimaryNegative, textResId = 222) {
    }
  }
}
