package ru.renlero.seller_app.core.ui.utils

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Слушатель загрузки изображений с помощью Glide.
 *
 * @param onFailure Действие при неудачной загрузке изображения. Вызывается ДО действия по
 * умолчанию, если такое указано.
 * @param onSuccess Действие при удачной загрузке изображения. Вызывается ДО действия по
 * умолчанию, если такое указано.
 */
internal class DrawableLoadListener(
    private val onFailure: (() -> Unit)?,
    private val onSuccess: (() -> Unit)?,
) : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        onSuccess?.invoke()
        // Returning false lets Glide go on with its default handling and put the drawable into the
        // target.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        // Returning false lets Glide still call the target's own failure handling, such as showing
        // the error placeholder.
        onFailure?.invoke()
        return false
    }
}
