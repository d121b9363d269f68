/*
 * Reads TextViewAttrs values into fields where null or -1 mean unset, clears them again in
 * onBeforeApply, and in applyToView sets only the values present on the cast TextView.
 */
package app.text.style

import android.content.res.TypedArray
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import ru.renlero.seller_app.R
import atom.style.StyleApplier

class TextViewStyleAttributes<T : TextView> : StyleApplier<View>() {
  var includeFontPadding: Boolean? = null
  var singleLine: Boolean? = null
  var gravity: Int = -1
  var maxLines: Int = -1
  var ellipsize: Int = -1

  override fun applyToView(view: View) {
    val textView = view as TextView
    includeFontPadding?.also { textView.setIncludeFontPadding(it) }
    singleLine?.also { textView.setSingleLine(it) }
    // A gravity or maxLines of 0 counts as set, since only negative values are skipped.
    if (gravity >= 0) textView.setGravity(gravity)
    if (maxLines >= 0) textView.setMaxLines(maxLines)
    // Ellipsize is always set, even when unset: codes 1 to 4 map to START, MIDDLE, END and
    // MARQUEE, so 3 gives END, while -1 or any other code passes null and clears ellipsizing.
    textView.setEllipsize(
      when (ellipsize) {
        1 -> TextUtils.TruncateAt.START
        2 -> TextUtils.TruncateAt.MIDDLE
        3 -> TextUtils.TruncateAt.END
        4 -> TextUtils.TruncateAt.MARQUEE
        else -> null
      },
    )
  }

  override val styleableIds: IntArray
    get() = R.styleable.TextViewAttrs

  override fun applyAttribute(array: TypedArray, index: Int) {
    when (index) {
      4 -> {
        includeFontPadding = array.getBoolean(index, true)
      }

      3 -> {
        singleLine = array.getBoolean(index, false)
      }

      1 -> {
        gravity = array.getInt(index, -1)
      }

      2 -> {
        maxLines = array.getInt(index, -1)
      }

      0 -> {
        ellipsize = array.getInt(index, -1)
      }
    }
  }

  override fun onBeforeApply() {
    includeFontPadding = null
    singleLine = null
    gravity = -1
    maxLines = -1
    ellipsize = -1
  }
}
