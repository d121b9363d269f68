/*
 * Compound error view that inflates the error layout into itself, binds its title and caption text
 * views, and fills them from XML attributes. The init steps depend on their order: inflate and add
 * the child, look up both required views, build the binding, then read attributes, because
 * setupAttrs writes through the binding.
 */
package ru.renlero.seller_app.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import analytics.Analytics
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ErrorViewBinding
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.setTextOrHide

class ErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0) {

    val binging: ErrorViewBinding

    init {
        // Inflated with attachToRoot false so the returned view is the layout's own root; it is
        // added by hand and later cast to ConstraintLayout for the binding.
        val view = LayoutInflater.from(context).inflate(R.layout.view_error, this, false)
        addView(view)
        // Ищем обязательные дочерние view разметки, при отсутствии падаем с именем ресурса
        val errorCaption = z7.UiHelpers.findChildViewById(view, R.id.errorCaption) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.errorCaption))
            )
        val errorTitle = z7.UiHelpers.findChildViewById(view, R.id.errorTitle) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.errorTitle))
            )
        binging = ErrorViewBinding(view as ConstraintLayout, errorCaption, errorTitle)
        setupAttrs(attrs)
    }

    /**
     * Устанавливает настраиваемые значения для стандартных компонентов экрана (заголовок, подпись).
     */
    private fun setupAttrs(attrs: AttributeSet?) {
        // Default style attribute and default style resource are both 0, so values come only from
        // the AttributeSet given to the constructor.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ErrorView,
            0,
            0
        )

        try {
            // Index 1 is read as the title and index 0 as the caption; an attribute that is not
            // set yields null, which is passed to setTextOrHide as is.
            val title = typedArray.getString(1)
            val caption = typedArray.getString(0)

            // Устанавливаем текст для заголовка и подписи
            binging.errorTitle.setTextOrHide(title)
            binging.errorCaption.setTextOrHide(caption)

        } catch (e: Exception) {
            // A failure while reading or applying the attributes is logged rather than rethrown,
            // so constructing the view does not fail on it.
            Analytics.instance.logError(null, e)
        } finally {
            // Recycled in finally so the TypedArray is released on both the success and the
            // failure path.
            typedArray.recycle()
        }
    }
}
