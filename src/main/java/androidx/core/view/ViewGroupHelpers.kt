package androidx.core.view

import android.view.View
import android.view.ViewGroup

/** The app's merged view-group helper: `children(group)` is the group's children, in order (core-ktx's `children`). */
object ViewGroupHelpers {
    @JvmStatic
    fun children(group: ViewGroup): Sequence<View> = group.children
}
