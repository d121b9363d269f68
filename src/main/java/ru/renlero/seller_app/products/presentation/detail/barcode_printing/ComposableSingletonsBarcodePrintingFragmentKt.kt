/*
 * Holds one cached composable lambda that renders BarcodePrintingScreen with a fixed sample
 * barcode number, a default BarcodePrintingState and two empty callbacks, so the same instance is
 * reused across compositions.
 */
package ru.renlero.seller_app.products.presentation.detail.barcode_printing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$BarcodePrintingFragmentKt` {
  @JvmField
  var `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -985538758,
      false,
  ) { it: Composer, key1: Int ->
    // Skips when the group is unchanged and the composer allows skipping
    if ((key1 and 0xb) != 2 || !it.skipping) {
      // Both callbacks do nothing, so taps on this rendered screen have no effect.
      BarcodePrintingScreen(
          "1234 5678 90",
          BarcodePrintingState(),
          { },
          { },
          it,
          3462,
      )
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>
}
