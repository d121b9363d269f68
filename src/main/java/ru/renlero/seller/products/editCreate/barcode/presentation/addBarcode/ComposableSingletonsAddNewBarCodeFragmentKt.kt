/*
 * Holds composable lambdas as single shared values: a help icon, a lazy-list header item, and
 * previews that render AddNewBarCodeScreen with fixed view states and an onEvent that ignores
 * every event. Two of the previews also draw a Notification with a cancel icon and a text resource
 * after the screen. Each lambda is created once, when the object is first used, and every caller
 * reuses that same instance.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode.widgets.ManualAddHeader
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Notification

internal object ComposableSingletonsAddNewBarCodeFragmentKt {
  /**
   * contentDescription is null, so accessibility services read no label for this icon.
   */
  public val helpIcon: @Composable() () -> Unit = @Composable {
    Icon(
      painter = painterResource(
        id = R.drawable.ic_m_circle_question
      ),
      contentDescription = null,
    )
  }

  /**
   * The LazyItemScope receiver lets this lambda be passed directly as the content of a lazy list
   * item.
   */
  public val manualAddHeaderItem: @Composable LazyItemScope.() -> Unit = @Composable {
    ManualAddHeader()
  }

  /**
   * The empty onEvent means taps and input in this preview trigger nothing.
   */
  public val singleBarcodePreview: @Composable() () -> Unit = @Composable {
    AddNewBarCodeScreen(
      viewState = withSingleBarcode,
      onEvent = {},
    )
  }

  public val emptyPreview: @Composable() () -> Unit = @Composable {
    AddNewBarCodeScreen(
      viewState = empty,
      onEvent = {},
    )
  }

  public val barcodesPreview: @Composable() () -> Unit = @Composable {
    AddNewBarCodeScreen(
      viewState = withBarcodes,
      onEvent = {},
    )
  }

  public val errorPreview: @Composable() () -> Unit = @Composable {
    AddNewBarCodeScreen(
      viewState = errorState,
      onEvent = {},
    )
  }

  public val loadingPreview: @Composable() () -> Unit = @Composable {
    AddNewBarCodeScreen(
      viewState = loadingState,
      onEvent = {},
    )
  }

  public val uniqueAddLabelPreview: @Composable() () -> Unit = @Composable {
    AddNewBarCodeScreen(
      viewState = empty,
      onEvent = {},
    )
    // The Box sits 8 dp in from each side and places its content at the top-start corner.
    Box(modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp), contentAlignment = Alignment.TopStart) {
      val barcode_add_new_barcode_unique_add_label: String = stringResource(
        id = R.string.barcode_add_new_barcode_unique_add_label
      )
      // colorRes receives a theme color value, not a resource id.
      Notification(
        imageRes = R.drawable.ic_m_cancel,
        colorRes = OzonTheme.colors.ozTextPrimaryNegative,
        text = barcode_add_new_barcode_unique_add_label,
      )
    }
  }

  /**
   * Uses the same layout as uniqueAddLabelPreview. Only the string resource shown in the
   * Notification differs.
   */
  public val uniqueAddDisclaimerPreview: @Composable() () -> Unit = @Composable {
    AddNewBarCodeScreen(
      viewState = empty,
      onEvent = {},
    )
    Box(modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp), contentAlignment = Alignment.TopStart) {
      val barcode_add_new_barcode_unique_add_disclaimer_text: String = stringResource(
        id = R.string.barcode_add_new_barcode_unique_add_disclaimer_text
      )
      Notification(
        imageRes = R.drawable.ic_m_cancel,
        colorRes = OzonTheme.colors.ozTextPrimaryNegative,
        text = barcode_add_new_barcode_unique_add_disclaimer_text,
      )
    }
  }
}
