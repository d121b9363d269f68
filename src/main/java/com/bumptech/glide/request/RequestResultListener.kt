package com.bumptech.glide.request

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target

/**
 * A Glide request listener as the app's code writes it: [onFailure] when the load failed, [onSuccess] with the
 * loaded resource and its model. Neither consumes the event, so Glide still updates the target.
 */
interface RequestResultListener<R> : RequestListener<R> {

    fun onFailure(e: GlideException?)

    fun onSuccess(resource: Any?, model: Any?)

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>, isFirstResource: Boolean): Boolean {
        onFailure(e)
        return false
    }

    override fun onResourceReady(resource: R & Any, model: Any, target: Target<R>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        onSuccess(resource, model)
        return false
    }
}
