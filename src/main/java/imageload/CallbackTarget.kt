/*
 * Glide target of fixed size that forwards the load start and the loaded resource to two lambdas;
 * the placeholder drawable and the transition are ignored, and clearing the load notifies no one.
 */
package imageload

import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget

import com.bumptech.glide.request.transition.Transition

public class CallbackTarget(
    private val onLoadStarted: () -> Unit,
    private val onResourceReady: (Any) -> Unit,
    width: Int,
    height: Int,
) : CustomTarget<Any>(width, height) {

    override fun onLoadStarted(drawable: Drawable?) {
        onLoadStarted.invoke()
    }

    override fun onLoadCleared(drawable: Drawable?) {
    }

    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
        onResourceReady.invoke(resource)
    }
}
