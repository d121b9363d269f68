/*
 * Returns the content lambda for the warning strip that HintEditTextFieldContent animates in. It
 * uses ozTextWarning when warning is true and ozAccentAlert otherwise. It then passes Modifier
 * with that color as background to m0_2.a, whose other arguments are constants. Each color branch
 * reads the theme between its own composer.e key and composer.H().
 */
package ru.renlero.uikit.widgets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.m0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.h0_2
import z7.UiHelpers
import ru.renlero.uikit.theme.OzonTheme

internal fun HintEditTextWarning(warning: Boolean): (AnimatedVisibilityScope, Composer, Int) -> Unit = { animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int ->
  val modifier = Modifier
  val color = if(warning) {
    composer.e(-1758564061)
    val warningColor = OzonTheme.getColors(
        composer
        , 6
      ).ozTextWarning
    composer.H()
    warningColor
  } else {
    composer.e(-1758563961)
    val alertColor = OzonTheme.getColors(
        composer
        , 6
      ).ozAccentAlert
    composer.H()
    alertColor
  }
  // Filled with the warning or alert color
  m0_2.a(2, 0.0F, 384, 10, 0L, composer, UiHelpers.background(modifier, color, h0_2.a))
}
