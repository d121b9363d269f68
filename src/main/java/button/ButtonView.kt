package button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/** The kit's large button view: a plain button whose text, enabled state and text colour the caller sets. */
open class ButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatButton(context, attrs)
