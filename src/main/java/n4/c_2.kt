package n4

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import o4.d_2

/**
 * A Glide [CustomTarget] of the given size whose callbacks the app's targets implement under
 * their short names: [h] when the load starts, [j] when the resource is cleared, [d] when it is
 * ready (with Glide's transition, if any).
 */
abstract class c_2<T : Any>(width: Int, height: Int) : CustomTarget<T>(width, height), g_2<T> {

    open fun h(drawable: Drawable?) {}

    abstract fun j(drawable: Drawable?)

    abstract fun d(resource: T, transition: d_2<in T>?)

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        h(placeholder)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        j(placeholder)
    }

    override fun onResourceReady(resource: T, transition: Transition<in T>?) {
        d(resource, transition?.let { TransitionOf(it) })
    }

    /** Glide's transition seen as the app's [d_2]. */
    private class TransitionOf<R>(private val transition: Transition<in R>) : d_2<R> {
        override fun transition(current: R, adapter: Transition.ViewAdapter): Boolean =
            transition.transition(current, adapter)
    }
}
