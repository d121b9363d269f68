package imageload

import android.graphics.drawable.Drawable

import n4.c_2

import o4.d_2

public class CallbackTarget(
    private val onLoadStarted: () -> Unit,
    private val onResourceReady: (Any) -> Unit,
    width: Int,
    height: Int,
) : c_2<Any>(width, height) {

    /**
     * Each load start calls onLoadStarted, and the drawable is ignored.
     */
    override fun h(drawable: Drawable?) {
        onLoadStarted.invoke()
    }

    /**
     * This override does nothing.
     */
    override fun j(drawable: Drawable?) {
    }

    /**
     * The transition is ignored, and the resource goes straight to onResourceReady.
     */
    override fun d(resource: Any, transition: d_2<in Any>?) {
        onResourceReady.invoke(resource)
    }
}
