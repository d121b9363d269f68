package imageload

import android.graphics.drawable.Drawable

import n4.c_2

import o4.d_2

/**
 * Both overrides ignore their arguments and do nothing.
 */
public class EmptyTarget(width: Int, height: Int) : c_2<Any>(width, height) {

    override fun j(drawable: Drawable?) {
    }

    override fun d(resource: Any, transition: d_2<in Any>?) {
    }
}
