package com.bumptech.glide.request

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target

/**
 * A Glide request listener as the app's code writes it: [b] when the load failed, [a] with the
 * loaded resource and its model. Neither consumes the event, so Glide still updates the target.
 */
interface d_2<R> : RequestListener<R> {

    fun b(e: GlideException?)

    fun a(resource: Any?, model: Any?)

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>, isFirstResource: Boolean): Boolean {
        b(e)
        return false
    }

    override fun onResourceReady(resource: R & Any, model: Any, target: Target<R>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        a(resource, model)
        return false
    }
}
