package util

import android.view.View

/** The app's merged view helpers the atom holders call. */
object AppComponentHolder {

    /** Makes the view take clicks (an atom with an action). */
    fun markClickable(view: View) {
        view.isClickable = true
        view.isFocusable = true
    }

    /** Makes the view ignore clicks (an atom without an action). */
    fun markNotClickable(view: View) {
        view.isClickable = false
        view.isFocusable = false
    }
}
