/*
 * Defines two preview lambdas that stack BottomSheetHeader variants in a Column, with a 10 dp
 * spacer between each pair. The full preview covers a title only, a title with a subtitle, a long
 * title with a long subtitle, an empty title and a long title alone. The compact preview keeps
 * only the three single-title cases. Every header gets an empty trailing lambda.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.widgets.columnSpacerHeight
import app.core.time.UiText

internal object ComposableSingletonsBottomSheetHeaderKt {
  @JvmField
  public val headerVariantsPreview: @Composable () -> Unit = {
    Column {
      BottomSheetHeader(UiText.PlainText("Заголовок и название действия")) {
      }
      columnSpacerHeight(10.dp)
      // The second UiText fills the subtitle argument. The other calls pass a title only.
      BottomSheetHeader(UiText.PlainText("Заголовок"), UiText.PlainText("Подзаголовок")) {
      }
      columnSpacerHeight(10.dp)
      BottomSheetHeader(UiText.PlainText("Очень длинное название"), UiText.PlainText("Очень длинное название, Очень длинное название, Очень длинное название")) {
      }
      columnSpacerHeight(10.dp)
      // UiText.EMPTY shows the header laid out with no title text.
      BottomSheetHeader(UiText.EMPTY) {
      }
      columnSpacerHeight(10.dp)
      BottomSheetHeader(UiText.PlainText("Очень длинное название, Очень длинное название, Очень длинное название")) {
      }
    }
  }

  @JvmField
  public val compactHeaderVariantsPreview: @Composable () -> Unit = {
    Column {
      BottomSheetHeader(UiText.PlainText("Заголовок и название действия")) {
      }
      columnSpacerHeight(10.dp)
      BottomSheetHeader(UiText.EMPTY) {
      }
      columnSpacerHeight(10.dp)
      BottomSheetHeader(UiText.PlainText("Очень длинное название, Очень длинное название, Очень длинное название")) {
      }
    }
  }
}
