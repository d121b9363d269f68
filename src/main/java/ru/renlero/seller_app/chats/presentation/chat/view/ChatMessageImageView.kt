/*
 * Image view that picks its scale type from the shape of each new drawable: landscape or square
 * drawables are cropped to fill the view, while portrait ones are fitted inside it.
 */
package ru.renlero.seller_app.chats.presentation.chat.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class ChatMessageImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs, 0) {

    override fun setImageDrawable(drawable: Drawable?) {
        // A null drawable leaves the previous scale type unchanged.
        if (drawable != null) {
            // For example, a 400 by 300 drawable gets CENTER_CROP and a 300 by 400 drawable gets
            // CENTER_INSIDE.
            scaleType = if (drawable.intrinsicWidth >= drawable.intrinsicHeight) {
                ImageView.ScaleType.CENTER_CROP
            } else {
                ImageView.ScaleType.CENTER_INSIDE
            }
        }
        super.setImageDrawable(drawable)
    }
}
