/*
 * Models barcode validation messages: three fixed error kinds map to string resources, and CUSTOM
 * carries its message text directly.
 */
package barcode.input

import androidx.annotation.StringRes
import ru.renlero.seller_app.R

sealed class BarCodeErrorMessage {

  sealed class BarCodeError : BarCodeErrorMessage() {

    /**
     * Declared nullable here, but each of the three objects below overrides it with a non-null
     * resource id.
     */
    @get:StringRes
    abstract val messageResId: Int?

    object EmptyBarCodeError : BarCodeError() {

      @StringRes
      override val messageResId: Int = R.string.product_add_barcodes_error_empty
    }

    object InvalidBarCodeError : BarCodeError() {

      @StringRes
      override val messageResId: Int = R.string.product_add_barcodes_error_invalid
    }

    object DuplicateBarCodeError : BarCodeError() {

      @StringRes
      override val messageResId: Int = R.string.edit_barcodes_duplicate_barcode_error
    }
  }

  /**
   * Has no resource id, so code that renders messages must branch on it apart from BarCodeError.
   */
  data class CUSTOM(val customMessage: String) : BarCodeErrorMessage()
}
