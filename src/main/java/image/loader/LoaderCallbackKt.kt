package image.loader

import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.d_2
import image.loader.LoaderCallback
import nj.ValvarelRequest

/**
 * Forwards request results to callback; with a null callback, results are dropped.
 */
fun <Resource> ValvarelRequest<Resource>.attachCallback(
    callback: LoaderCallback<Resource>?
) = listener(object : d_2<Resource> {
    override fun b(e: GlideException?) {
        callback?.onLoadFailed(e)
    }

    override fun a(resource: Any?, model: Any?) {
        // The generic cast is erased, so a wrong type fails only where it is used.
        @Suppress("UNCHECKED_CAST")
        callback?.onResourceReady(resource as Resource)
    }
})
