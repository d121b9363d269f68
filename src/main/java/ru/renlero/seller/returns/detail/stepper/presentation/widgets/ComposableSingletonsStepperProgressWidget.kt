/*
 * Holds one composable lambda that stacks five StepperProgressWidget calls in a full-width column
 * on the theme's secondary background, with 8 dp spacers between and around them.
 */
package ru.renlero.seller.returns.detail.stepper.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

internal object ComposableSingletonsStepperProgressWidgetKt {
  val `lambda-1`: @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxWidth().background(OzonTheme.colors.ozBgSecondary)) {
      columnSpacerHeight(8.dp)
      // Every call keeps the second argument between 1 and the first, covering both ends for 2 and
      // for 5, plus 3 as a middle case for 5.
      StepperProgressWidget(2, 1)
      columnSpacerHeight(8.dp)
      StepperProgressWidget(2, 2)
      columnSpacerHeight(8.dp)
      StepperProgressWidget(5, 1)
      columnSpacerHeight(8.dp)
      StepperProgressWidget(5, 3)
      columnSpacerHeight(8.dp)
      StepperProgressWidget(5, 5)
      columnSpacerHeight(8.dp)
    }
  }

}
