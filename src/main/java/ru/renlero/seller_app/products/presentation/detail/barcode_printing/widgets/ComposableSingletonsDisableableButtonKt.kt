/*
 * Holds two cached composable lambdas that draw disableableButton with the same sample label and
 * empty click handler, differing only in the second argument, which is true in the first lambda
 * and false in the second.
 */
package ru.renlero.seller_app.products.presentation.detail.barcode_printing.widgets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$DisableableButtonKt` {
  @JvmField
  var `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -985532889,
      false,
  ) { it: Composer, key1: Int ->
    // Skips when the group is unchanged and the composer allows skipping
    if ((key1 and 0xb) != 2 || !it.skipping) {
      disableableButton(
          null,
          true,
          "Кнопка",
          { },
          it,
          3504,
          1,
      )
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Same as lambda-1 except that the second argument is false; the same skip rule decides whether
   * the button is redrawn.
   */
  @JvmField
  var `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -985532035,
      false,
  ) { it: Composer, key1: Int ->
    if ((key1 and 0xb) != 2 || !it.skipping) {
      disableableButton(
          null,
          false,
          "Кнопка",
          { },
          it,
          3504,
          1,
      )
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>
}
