/*
 * Three previews of HintEditTextWithOnTextChange, each with an empty trailing lambda and different
 * inputs. The first has filled text with info hidden. The second has empty text with a long hint
 * and info shown. The third has filled text with info shown and isError passed explicitly as
 * false.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common

import androidx.compose.runtime.Composable

internal object ComposableSingletonsHintEditTextWithInfoKt {
  @JvmField
  public val withTextPreview: @Composable () -> Unit = {
    HintEditTextWithOnTextChange(text = "Какой-то текст", hint = "Какой-то хинт ", info = "Какая-то информация",
        isInfoVisible = false) {
    }
  }

  /**
   * With empty text, only the long hint and the visible info are left to lay out.
   */
  @JvmField
  public val withLongHintPreview: @Composable () -> Unit = {
    HintEditTextWithOnTextChange(text = "", hint = "Какой-то хинт Какой-то хинтКакой-то хинтКакой-то хинтКакой-то хинтКакой-то хинтКакой-то хинт ",
        info = "Какая-то информация", isInfoVisible = true) {
    }
  }

  @JvmField
  public val withTextAndFlagsPreview: @Composable () -> Unit = {
    HintEditTextWithOnTextChange(text = "Какой-то текст", hint = "Какой-то хинт ", info = "Какая-то информация",
        isError = false, isInfoVisible = true) {
    }
  }
}
