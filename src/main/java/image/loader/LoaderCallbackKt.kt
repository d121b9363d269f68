/*
 * Adapts a nullable LoaderCallback onto a ValvarelRequest by registering a result listener that
 * forwards failure and success to it.
 */
package image.loader

import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestResultListener
import image.loader.LoaderCallback
import nj.ValvarelRequest

fun <Resource> ValvarelRequest<Resource>.attachCallback(
    callback: LoaderCallback<Resource>?
) = listener(object : RequestResultListener<Resource> {
    override fun onFailure(e: GlideException?) {
        callback?.onLoadFailed(e)
    }

    override fun onSuccess(resource: Any?, model: Any?) {
        // The untyped resource is cast unchecked to Resource; a null callback turns both forwards
        // into no-ops.
        @Suppress("UNCHECKED_CAST")
        callback?.onResourceReady(resource as Resource)
    }
})
