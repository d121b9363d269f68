/*
 * A full-area error panel shown over the auth WebView. It inflates its own layout into itself,
 * binds four required children and paints a white background. setError switches the title,
 * description and icon between the connection and generic variants. The refresh button forwards
 * clicks to a listener that the owner must supply.
 */
package ru.renlero.id.auth

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import jj.WebViewErrorStateBinding
import ru.renlero.seller_app.R

/**
 * The constructor requires a non-null AttributeSet, as layout inflation supplies, and passes zero
 * as the default style attribute.
 */
internal class WebViewErrorStateView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs, 0) {

    private val binding: WebViewErrorStateBinding

    /**
     * This must be assigned before the button can be clicked. An unassigned listener throws
     * UninitializedPropertyAccessException on click.
     */
    lateinit var refreshButtonClickListener: () -> Unit

    init {
        // Passing this as the root attaches the inflated views directly to the panel, which is why
        // the lookups below search this.
        LayoutInflater.from(context).inflate(R.layout.view_web_view_error_state, this)

        // Looks up a required child view, failing with its resource name when it is absent
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val descriptionTextView = requireChild<TextView>(R.id.errorDescriptionTextView)
        val titleTextView = requireChild<TextView>(R.id.errorTitleTextView)
        val iconImageView = requireChild<ImageView>(R.id.iconImageView)
        val refreshButton = requireChild<Button>(R.id.refreshButton)
        binding = WebViewErrorStateBinding(this, descriptionTextView, titleTextView, iconImageView, refreshButton)
        refreshButton.setOnClickListener { refreshButtonClickListener() }
        setBackgroundColor(ContextCompat.getColor(context, R.color.oz_white_1))
    }

    /**
     * Each when covers every enum value, so a new error type needs a branch in all three, or this
     * stops compiling.
     */
    fun setError(errorType: WebViewErrorType) {
        with(binding) {
            errorTitleTextView.setText(
                when(errorType) {
                    WebViewErrorType.CONNECTION -> R.string.error_no_connection_title
                    WebViewErrorType.OTHER -> R.string.error_technical_error_title
                }
            )
            errorDescriptionTextView.setText(
                when(errorType) {
                    WebViewErrorType.CONNECTION -> R.string.error_no_connection_description
                    WebViewErrorType.OTHER -> R.string.error_technical_error_description
                }
            )
            // Drawable resource ids
            iconImageView.setImageResource(
                when(errorType) {
                    WebViewErrorType.CONNECTION -> 2131232145
                    WebViewErrorType.OTHER -> 2131231208
                }
            )
        }
    }
}
