/*
 * An error view that inflates view_error into itself, binds its title and caption text views, then
 * fills them from the XML attributes. setTexts can later replace both texts, and it passes each
 * one to setTextOrHide.
 */
package ru.renlero.seller_app.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import ej.ErrorViewBinding
import jk.Log
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.setTextOrHide

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binging: ErrorViewBinding

    init {
        // Inflates with attachToRoot false, so the returned view is the layout root. It is then
        // added by hand and cast to ConstraintLayout for the binding.
        val view = LayoutInflater.from(context).inflate(R.layout.view_error, this, false)
        addView(view)
        // Throws NullPointerException naming the missing id if the layout lacks either text view.
        val errorCaption = ViewBindings.findChildViewById<TextView>(view, R.id.errorCaption)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.errorCaption))
            )
        val errorTitle = ViewBindings.findChildViewById<TextView>(view, R.id.errorTitle)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.errorTitle))
            )
        binging = ErrorViewBinding(view as ConstraintLayout, errorCaption, errorTitle)

        // Must run after binging is assigned, because setTexts writes through it.
        setupAttrs(attrs)
    }

    private fun setupAttrs(attrs: AttributeSet?){
        val attributesArray = context.obtainStyledAttributes(attrs, R.styleable.ErrorView, 0, 0)
        // The typed array is recycled in finally, even when reading fails. Exceptions are logged
        // and not rethrown, so construction still completes.
        try {
            // index 1 holds the title, index 0 the caption
            setTexts(
                attributesArray.getString(1),
                attributesArray.getString(0)
            )
        } catch (e: Exception) {
            Log.error(e)
        } finally {
            attributesArray.recycle()
        }
    }

    fun setTexts(title: String?, caption: String?){
        binging.errorTitle.setTextOrHide(title)
        binging.errorCaption.setTextOrHide(caption)
    }
}
