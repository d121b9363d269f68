/*
 * Small circular indicator for a chat file attachment, holding an image and a circular progress
 * indicator inflated from its own layout. The binding is built eagerly during construction, so a
 * layout missing either child fails right away with an exception naming the missing id.
 */
package ru.renlero.seller_app.chats.presentation.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import bindings.ChatFileIndicatorViewBinding
import com.google.android.material.progressindicator.CircularProgressIndicator
import ru.renlero.seller_app.R
import views.ViewLookup

class ChatFileIndicatorView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    private val binding: ChatFileIndicatorViewBinding = run {
        LayoutInflater.from(context).inflate(R.layout.chat_file_indicator_view, this)
        var missingId = R.id.image
        val image = ViewLookup.findChildViewById(this, R.id.image) as ImageView?
        if (image != null) {
            missingId = R.id.progress
            val progress = ViewLookup.findChildViewById(this, R.id.progress) as CircularProgressIndicator?
            if (progress != null) {
                return@run ChatFileIndicatorViewBinding(this, image, progress, 2)
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    init {
        // Runs after the binding initializer, because property initializers and init blocks
        // execute in declaration order.
        setBackgroundResource(R.drawable.shape_circle)
    }

}
