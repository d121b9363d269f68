/*
 * Glide target of fixed size that accepts a loaded resource and a clear without acting on either,
 * so the results are dropped.
 */
package imageload

import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget

import com.bumptech.glide.request.transition.Transition

public class EmptyTarget(width: Int, height: Int) : CustomTarget<Any>(width, height) {

    override fun onLoadCleared(drawable: Drawable?) {
    }

    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
    }
}
