package util

import android.view.View
import androidx.viewbinding.ViewBindings

/** View look-ups of the hand-bound views (PinPadView), as generated bindings do them. */
object ViewUtils {

    /** The descendant of [rootView] with [id], or null when the layout has none. */
    @JvmStatic
    fun findChildView(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
