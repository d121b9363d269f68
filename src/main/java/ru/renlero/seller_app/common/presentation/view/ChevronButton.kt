/*
 * Builds a clickable row from the chevron_button_view layout, binds its chevron image and label,
 * and styles its padding and its tinted ripple background. It then applies the label text, text
 * appearance and chevron rotation from XML attributes. The init steps must run in order (inflate,
 * bind, style, read attributes), because attribute handling writes through binding.
 */
package ru.renlero.seller_app.common.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import bindingutils.ViewFinder
import databinding.ChevronButtonBinding
import io.sentry.ViewTextHelpers
import kotlinx.coroutines.sync.CommonHelpers
import ru.renlero.seller_app.R

class ChevronButton(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    val binding: ChevronButtonBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.chevron_button_view, this)

        // Both children are required. If either is absent, the constructor throws with that view's
        // resource name, and the chevron is checked first.
        val chevronImage = ViewFinder.findChildViewById(this, R.id.chevronImage) as ImageView?
        val navigateToText = ViewFinder.findChildViewById(this, R.id.navigateToText) as TextView?
        if (chevronImage == null || navigateToText == null) {
            val missingId = if (chevronImage == null) R.id.chevronImage else R.id.navigateToText
            throw NullPointerException("Missing required view with ID: ${resources.getResourceName(missingId)}")
        }

        // binding has to be assigned before setupCustomAttributes runs, because that method writes
        // to both views through it.
        binding = ChevronButtonBinding(this, chevronImage, navigateToText)

        val verticalPadding = resources.getDimension(R.dimen.chevron_button_vertical_padding).toInt()
        // Horizontal padding is forced to zero. Only the top and bottom take the dimension value.
        setPadding(0, verticalPadding, 0, verticalPadding)

        setBackgroundResource(R.drawable.ripple_rounded_rect_4dp)
        // The ripple background is tinted with the theme's colorSecondary, so its color follows
        // the active theme.
        backgroundTintList = ViewTextHelpers.themeColorStateList(this, R.attr.colorSecondary)

        setupCustomAttributes(attrs)
    }

    private fun setupCustomAttributes(attrs: AttributeSet?) {
        // Styleable indices: 0 - text appearance, 1 - text, 2 - chevron rotation.
        context.obtainStyledAttributes(attrs, CommonHelpers.v).apply {
            val text = getText(1)
            // Without XML values, the label uses AppText_Body14 and the chevron is rotated by -90
            // degrees.
            val textStyleRes = getResourceId(0, R.style.AppText_Body14)
            val chevronDegreeRotation = getFloat(2, -90f)
            // A missing text attribute leaves whatever text the inflated layout already holds.
            if (text != null) binding.navigateToText.text = text
            binding.navigateToText.setTextAppearance(textStyleRes)
            binding.chevronImage.rotation = chevronDegreeRotation
            // The TypedArray is recycled only after every read is done, because reading it after
            // recycle is not allowed.
            recycle()
        }
    }
}
