/*
 * Exposes the headers of a wrapped GlideUrl as Glide Headers, read from the model on every call.
 */
package app.valvarel.thumbnail

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers

internal class ModelHeaders(private val model: GlideUrl) : Headers {
    override fun getHeaders(): Map<String, String> = model.headers
}
