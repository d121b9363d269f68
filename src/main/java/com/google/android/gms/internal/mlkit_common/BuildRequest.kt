package com.google.android.gms.internal.mlkit_common

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.Transformation
import nj.ValvarelRequest
import ru.renlero.app.android.valvarel.glide.loadPriority.LoadPriority
import ru.renlero.app.android.valvarel.image.ImageSize

/**
 * A Glide request for [url] loaded as [type]: in [size] when given, at [priority], with
 * [transformations] applied, showing [placeholder] (a drawable resource) while it loads, and
 * skipping the memory cache when [skipMemoryCache].
 */
@Suppress("UNCHECKED_CAST")
fun Context.buildRequest(
    url: String,
    type: Class<*>,
    size: ImageSize?,
    priority: LoadPriority,
    transformations: List<Transformation<Bitmap>>,
    placeholder: Int?,
    skipMemoryCache: Boolean,
): ValvarelRequest<Any> {
    var request = Glide.with(this).`as`(type as Class<Any>).load(url)
        .priority(
            when (priority) {
                LoadPriority.LOW -> Priority.LOW
                LoadPriority.NORMAL -> Priority.NORMAL
                LoadPriority.HIGH -> Priority.HIGH
            }
        )
        .skipMemoryCache(skipMemoryCache)
    if (size != null) request = request.override(size.width, size.height)
    if (transformations.isNotEmpty()) request = request.transform(*transformations.toTypedArray())
    if (placeholder != null) request = request.placeholder(placeholder)
    return request
}
