/*
 * Remembers the id passed to apply and sets it as the TextView's text appearance in applyToView;
 * before any apply, applyToView does nothing.
 */
package app.text.style

import android.content.Context
import android.view.View
import android.widget.TextView
import atom.style.StyleApplierContract

class TextAppearanceStyleAttributes<T : TextView> : StyleApplierContract<View> {

  private var textAppearanceId: Int? = null

  override fun apply(id: Int, context: Context) {
    this.textAppearanceId = id
  }

  override fun applyToView(view: View) {
    textAppearanceId?.also { (view as TextView).setTextAppearance(it) }
  }
}
