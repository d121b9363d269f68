/*
 * An AppCompatTextView that also implements AddonHost and adds no members; @JvmOverloads generates
 * the one-, two- and three-argument constructors.
 */
package ui.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.selection.AddonHost

class MarkedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr), AddonHost {

}
