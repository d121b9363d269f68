/*
 * Describes one day's bar in a chart list and binds it to a bar_item view. bindView sets the width
 * of the root, splits the row between the progress bar and a helper view by barFraction, and
 * styles the day label, weekday label, bar and background according to mode. equals and hashCode
 * look only at monthDay, isToday, date and barFraction, so items that differ only in mode or
 * counts compare equal. withMode derives a restyled copy, and createViewHolder builds the binding
 * by hand, failing fast when a required child view is absent.
 */
package ru.renlero.seller.dashboard.master.presentation.view

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.FloatRange
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import databinding.BarItemBinding
import io.sentry.ViewTextHelpers
import items.BindingItem
import java.time.DayOfWeek
import java.time.LocalDate
import kotlin.text.TextHeads
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.utils.HapticFeedbackTouchListener
import ru.renlero.seller_app.core.utils.formatDate

data class BarItem(
	val monthDay: String,
	val isToday: Boolean,
	val date: LocalDate,
	val mode: Mode,
	val buyback: Float?,
	val ordered: Int,
	val orderedDiff: Int?,
	val delivered: Int?,
	val deliveredDiff: Int?,
	val clickable: Boolean,
	@FloatRange(from = .0, to = 1.0) val barFraction: Float,
	val barProgress: Int,
	val width: Int,
) : BindingItem<BarItemBinding>() {
	override val type = R.id.fast_adapter_chart_bar
	
	override fun bindView(
		binding: BarItemBinding,
		payloads: MutableList<Any?>
	) {
		binding.root.apply {
			// This assumes the root already has layout params. The width is in pixels, and
			// requestLayout makes the change take effect.
			layoutParams.width = this@BarItem.width
			requestLayout()
			// The two weights always sum to 1: a barFraction of 0.3 gives the progress view a
			// weight of 0.3 and the helper view 0.7.
			val constraintSet = ConstraintSet()
			constraintSet.clone(this)
			constraintSet.getConstraint(R.id.weightHelperView).layout.horizontalWeight = 1 - barFraction
			constraintSet.getConstraint(R.id.progress).layout.horizontalWeight = barFraction
			constraintSet.applyTo(this)
		}

		binding.monthDayText.apply {
			text = this@BarItem.monthDay
			// Rows that are not today clear the background and tint explicitly, so a view recycled
			// from today's row loses its highlight.
			background = if (isToday) ContextCompat.getDrawable(AppUtils.contextOf(binding), R.drawable.shape_rectangle) else null
			// The tint is applied to the background set above.
			backgroundTintList = if (isToday) AppUtils.themeColorStateList(binding, R.attr.colorAccent) else ColorStateList.valueOf(0)
		}

		val weekday = TextHeads.take(2, date.formatDate("EE"))
		
		binding.weekdayText.apply {
			text = weekday
		}
		
		binding.progress.apply {
			// Every branch sets the weekday visibility, the progress, the track tint and the root
			// background, so no styling carries over from an earlier bind.
			when (mode) {
				Mode.DIMMED   -> {
					// On weekdays the label is made INVISIBLE rather than gone, so it still takes
					// up its space.
					if (date.dayOfWeek == DayOfWeek.SATURDAY || date.dayOfWeek == DayOfWeek.SUNDAY) {
						ViewTextHelpers.show(binding.weekdayText)
					} else {
						binding.weekdayText.visibility = View.INVISIBLE
					}
					// A dimmed bar shows no fill, only its track in the light color.
					setProgress(0)
					progressBackgroundTintList = AppUtils.colorStateList(binding, R.color.blueLight)
					binding.root.background = null
				}

				Mode.SELECTED -> {
					ViewTextHelpers.show(binding.weekdayText)
					setProgress(barProgress)
					progressBackgroundTintList = AppUtils.themeColorStateList(binding, R.attr.colorOnPrimarySurface)
					binding.root.background = ContextCompat.getDrawable(AppUtils.contextOf(binding), R.drawable.shape_chart_bar_select_background)
				}

				Mode.NORMAL -> {
					if (date.dayOfWeek == DayOfWeek.SATURDAY || date.dayOfWeek == DayOfWeek.SUNDAY) {
						ViewTextHelpers.show(binding.weekdayText)
					} else {
						binding.weekdayText.visibility = View.INVISIBLE
					}
					setProgress(barProgress)
					progressBackgroundTintList = AppUtils.themeColorStateList(binding, R.attr.colorOnPrimarySurface)
					binding.root.background = null
				}
			}
		}
		
		// The else branch removes a listener that a recycled view may carry over from a clickable
		// item.
		if (clickable) {
			binding.root.setOnTouchListener(HapticFeedbackTouchListener(binding.root))
		} else {
			binding.root.setOnTouchListener(null)
		}
	}

	/**
	 * Mode, counts, diffs, clickable, barProgress and width are ignored, so the result of withMode
	 * equals the item it came from.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as BarItem

		if (monthDay != other.monthDay) return false
		if (isToday != other.isToday) return false
		if (date != other.date) return false
		return barFraction == other.barFraction
	}

	/**
	 * Mixes the same four fields as equals, so equal items hash alike.
	 */
	override fun hashCode(): Int {
		var result = monthDay.hashCode()
		result = 31 * result + isToday.hashCode()
		result = 31 * result + date.hashCode()
		result = 31 * result + barFraction.hashCode()
		return result
	}

	enum class Mode {
		NORMAL,SELECTED,DIMMED
	}

	/**
	 * Each lookup updates missingId first, so the exception names the first required child that is
	 * not found. weightHelperView is only checked and is not kept in the binding.
	 */
	override fun createViewHolder(inflater: LayoutInflater, view: RecyclerView): BarItemBinding {
		val root = inflater.inflate(R.layout.bar_item, view, false)
		var missingId = R.id.monthDayText
		val monthDayText = ViewBindings.findChildViewById<TextView>(root, R.id.monthDayText)
		if (monthDayText != null) {
			missingId = R.id.progress
			val progress = ViewBindings.findChildViewById<ProgressBar>(root, R.id.progress)
			if (progress != null) {
				missingId = R.id.weekdayText
				val weekdayText = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.weekdayText)
				if (weekdayText != null) {
					missingId = R.id.weightHelperView
					if (ViewBindings.findChildViewById<View>(root, R.id.weightHelperView) != null) {
						return BarItemBinding(root as ConstraintLayout, monthDayText, progress, weekdayText)
					}
				}
			}
		}
		val resourceName = root.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}
	
	fun withMode(newMode: Mode) = copy(mode = newMode)
}
