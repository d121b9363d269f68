/*
 * Open text-view button exposing the three standard view constructors through @JvmOverloads; it
 * adds nothing beyond implementing AddonHost.
 */
package ru.renlero.android.uikit.view.atoms.buttons.usual

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.selection.AddonHost

open class SmallButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), AddonHost {

}
