/*
 * A vertical LinearLayout that switches between loading, error and content states. Construction
 * inflates dashboard_container_view into the view itself and binds the progress bar and two error
 * texts, throwing if any of them is missing. showLoading, showError and showContent each set all
 * three bound views, the visibility of the other children and the background, so the outcome never
 * depends on the previous state. showRequestFailed is a shortcut to showError with fixed strings.
 */
package ru.renlero.seller_app.dashboard.master.presentation.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.ViewHelpers
import androidx.biometric.FeatureHelpers
import bindings.DashboardContainerBinding
import ru.renlero.seller_app.R

/**
 * Vertical container with loading, error and content states. Each state acts on entries at index 3
 * and up of FeatureHelpers.children(this), leaving indices 0 to 2 alone.
 */
public class DashboardContainerView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {
    /**
     * Built during construction, before any state method can run; a missing view makes the
     * constructor throw.
     */
    private val binding: DashboardContainerBinding = inflateBinding(context)

    private fun inflateBinding(context: Context): DashboardContainerBinding {
        val inflater = LayoutInflater.from(context)
        // The two-argument inflate attaches the layout's views to this container.
        inflater.inflate(R.layout.dashboard_container_view, this)
        // i always holds the id being looked up, so the exception names the first view not found.
        var i = R.id.errorCaption
        val errorCaption = ViewHelpers.findViewById(this, R.id.errorCaption) as TextView?
        if (errorCaption != null) {
            i = R.id.errorTitle
            val errorTitle = ViewHelpers.findViewById(this, R.id.errorTitle) as TextView?
            if (errorTitle != null) {
                i = R.id.progress
                val progress = ViewHelpers.findViewById(this, R.id.progress) as ProgressBar?
                if (progress != null) {
                    val binding = DashboardContainerBinding(this, errorCaption, errorTitle, progress)
                    // The orientation and the colorSecondary background tint are applied only
                    // after all three views were found.
                    setOrientation(LinearLayout.VERTICAL)
                    setBackgroundTintList(ViewHelpers.getAttrColorStateList(this, R.attr.colorSecondary))
                    return binding
                }
            }
        }
        val missingId = resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    /**
     * Content is shown with no background; the loading and error states use the rounded 8dp shape
     * instead.
     */
    public fun showContent() {
        FeatureHelpers.children(this).forEachIndexed { index, view ->
            if (index > 2) {
                ViewHelpers.show(view)
            }
        }
        ViewHelpers.hide(binding.progress)
        ViewHelpers.hide(binding.errorTitle)
        ViewHelpers.hide(binding.errorCaption)
        setBackground(null as Drawable?)
    }

    /**
     * A null title or caption leaves that label empty, but the label is still made visible.
     */
    public fun showError(title: String?, caption: String?) {
        binding.errorTitle.text = title
        ViewHelpers.show(binding.errorTitle)
        binding.errorCaption.text = caption
        ViewHelpers.show(binding.errorCaption)
        ViewHelpers.hide(binding.progress)
        FeatureHelpers.children(this).forEachIndexed { index, view ->
            if (index > 2) {
                ViewHelpers.hide(view)
            }
        }
        setBackground(ViewHelpers.getDrawable(this, R.drawable.shape_round_rect_8dp))
    }

    /**
     * Uses the same rounded background as showError, so switching between loading and error keeps
     * the same card shape.
     */
    public fun showLoading() {
        ViewHelpers.show(binding.progress)
        ViewHelpers.hide(binding.errorTitle)
        ViewHelpers.hide(binding.errorCaption)
        FeatureHelpers.children(this).forEachIndexed { index, view ->
            if (index > 2) {
                ViewHelpers.hide(view)
            }
        }
        setBackground(ViewHelpers.getDrawable(this, R.drawable.shape_round_rect_8dp))
    }

    public companion object {
        @JvmStatic
        public fun DashboardContainerView.showRequestFailed() {
            val title = ViewHelpers.getString(this, R.string.error_request_failed)
            val caption = ViewHelpers.getString(this, R.string.swipe_to_refresh_hint)
            showError(title, caption)
        }
    }
}
