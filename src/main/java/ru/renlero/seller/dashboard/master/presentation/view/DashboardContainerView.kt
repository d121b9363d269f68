/*
 * A vertical LinearLayout that inflates the dashboard container layout into itself, builds its
 * binding by hand and can switch into an error state. The binding requires the error caption,
 * error title and progress views. showError fills in and shows the two texts, hides the progress
 * view and the later children, and swaps the background.
 */
package ru.renlero.seller.dashboard.master.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.children
import androidx.viewbinding.ViewBindings
import databinding.DashboardContainerBinding
import io.sentry.ViewTextHelpers
import ru.renlero.seller_app.R

class DashboardContainerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
	val binding: DashboardContainerBinding

	init {
		// Using this view as the root attaches the layout's views as children, so the lookups
		// below can find them.
		LayoutInflater.from(context).inflate(R.layout.dashboard_container_view, this)
		binding = run {
			// missingId is updated before each lookup, so the exception names the first absent
			// view.
			var missingId = R.id.errorCaption
			val errorCaption = ViewBindings.findChildViewById<TextView>(this, R.id.errorCaption)
			if (errorCaption != null) {
				missingId = R.id.errorTitle
				val errorTitle = ViewBindings.findChildViewById<TextView>(this, R.id.errorTitle)
				if (errorTitle != null) {
					missingId = R.id.progress
					val progress = ViewBindings.findChildViewById<ProgressBar>(this, R.id.progress)
					if (progress != null) {
						return@run DashboardContainerBinding(this, errorCaption, errorTitle, progress)
					}
				}
			}
			val resourceName = resources.getResourceName(missingId)
			throw NullPointerException("Missing required view with ID: " + resourceName)
		}

		orientation = VERTICAL
		backgroundTintList = ViewTextHelpers.themeColorStateList(this, R.attr.colorSecondary)
	}
	
	fun showError(title: String?, caption: String?) {
		binding.errorCaption.apply {
			text = caption
			ViewTextHelpers.show(this)
		}
		binding.errorTitle.apply {
			text = title
			ViewTextHelpers.show(this)
		}
		
		binding.progress.apply {
			ViewTextHelpers.hide(this)
		}
		
		// Hide every child after the first three.
		children.forEachIndexed { i, view ->  
			if (i > 2) {
				ViewTextHelpers.hide(view)
			}
		} 
		
		// The tint set in init stays on the view, so the new shape is tinted with colorSecondary
		// as well.
		background = ViewTextHelpers.drawable(this, R.drawable.shape_round_rect_8dp) 
		
	}


	companion object {
		const val DEFAULT_COUNT = 0
	}

}
