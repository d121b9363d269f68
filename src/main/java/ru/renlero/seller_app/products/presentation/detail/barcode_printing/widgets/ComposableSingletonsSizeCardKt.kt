/*
 * Holds a cached composable lambda that renders a sample sizeCard whose color flips between the
 * theme's selected and unselected colors on each click, driven by saveable boolean state and a
 * remembered toggle handler.
 */
package ru.renlero.seller_app.products.presentation.detail.barcode_printing.widgets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import ru.renlero.uikit.theme.LocalSemanticColors

internal object `ComposableSingletons$SizeCardKt` {
  @JvmField
  var `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -985532796,
      false,
  ) { it: Composer, key1: Int ->
    // Skips when the group is unchanged and the composer allows skipping
    if ((key1 and 0xb) != 2 || !it.skipping) {
      // Starts false, so the first frame uses unselectedColor; the value survives recreation.
      val isSelected = rememberSaveable(
          arrayOf(),
          null,
          null,
          { mutableStateOf(false) },
          it,
          6,
      )
      // Each branch opens a replaceable group with its own key, and the single endReplaceableGroup
      // after the if closes whichever one was opened.
      val color = if (isSelected.value) {
        it.startReplaceableGroup(-1106749022)
        it.consume(LocalSemanticColors).selectedColor
      } else {
        it.startReplaceableGroup(-1106748952)
        it.consume(LocalSemanticColors).unselectedColor
      }
      it.endReplaceableGroup()
      // Click handler is remembered and rebuilt only when the state object changes
      it.startReplaceableGroup(-3686930)
      val stateChanged = it.changed(isSelected)
      var onClick = it.rememberedValue()
      // Composer.Empty means nothing is stored yet, so the first composition always creates the
      // handler.
      if (stateChanged || onClick === Composer.Empty) {
        // Flipping false to true triggers recomposition, which then reads selectedColor.
        onClick = { isSelected.value = !isSelected.value }
        it.updateRememberedValue(onClick)
      }
      it.endReplaceableGroup()
      sizeCard(
          null,
          color,
          "20x30",
          "Карточка",
          0L,
          null,
          onClick as () -> Unit,
          it,
          3456,
          49,
      )
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>
}
