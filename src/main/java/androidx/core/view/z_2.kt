package androidx.core.view

import android.view.View
import android.view.ViewGroup

/** The app's merged view-group helper: `z_2.b(group)` is the group's children, in order (core-ktx's `children`). */
object z_2 {
    @JvmStatic
    fun b(group: ViewGroup): Sequence<View> = group.children
}
