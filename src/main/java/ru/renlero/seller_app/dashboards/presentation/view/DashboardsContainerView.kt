/*
 * A vertical container that switches between three states: content, loading and error. The layout
 * is inflated into the container itself. Each state method toggles the progress indicator and the
 * error texts, and shows or hides every child after index 2. The first three children are never
 * changed by those loops. Loading and error both set a rounded rectangle background, while
 * showContent removes the background. Callers choose the state by calling one of the three
 * methods; none of them stores the current state.
 */
package ru.renlero.seller_app.dashboards.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.StringRes
import androidx.core.view.children

import databinding.DashboardsContainerBinding

import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.attrColor
import ru.renlero.seller_app.common.util.drawable
import ru.renlero.seller_app.common.util.hide
import ru.renlero.seller_app.common.util.show
import ru.renlero.seller_app.common.util.text

internal class DashboardsContainerView
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : LinearLayout(context, attrs, 0) {

        private val binding: DashboardsContainerBinding = DashboardsContainerBinding.inflate(LayoutInflater.from(context), this)

        init {
            orientation = VERTICAL
            // The tint applies to whichever background drawable the state methods set later,
            // including the rounded rectangle.
            backgroundTintList = attrColor(R.attr.colorSecondary)
        }

        fun showContent() {
            // Children at indexes 0, 1 and 2 are skipped; with five children, only indexes 3 and 4
            // are shown.
            children.forEachIndexed { index, view ->
                if (index > 2) {
                    view.show()
                }
            }
            with(binding) {
                progress.hide()
                errorTitle.hide()
                errorCaption.hide()

                background = null
            }
        }

        // Both texts default to a generic request failure title and a swipe-to-refresh hint, so
        // callers may pass neither.
        fun showError(
            @StringRes errorTitleRes: Int = R.string.error_request_failed,
            @StringRes errorCaptionRes: Int = R.string.swipe_to_refresh_hint
        ) {
            with(binding) {
                errorTitle.setText(errorTitle.text(errorTitleRes))
                errorTitle.show()
                errorCaption.setText(errorCaption.text(errorCaptionRes))
                errorCaption.show()
                progress.hide()
            }
            children.forEachIndexed { index, view ->
                if (index > 2) {
                    view.hide()
                }
            }
            background = drawable(R.drawable.shape_round_rect_8dp)
        }

        fun showLoading() {
            with(binding) {
                progress.show()
                errorTitle.hide()
                errorCaption.hide()
            }
            children.forEachIndexed { index, view ->
                if (index > 2) {
                    view.hide()
                }
            }
            background = drawable(R.drawable.shape_round_rect_8dp)
        }
    }
