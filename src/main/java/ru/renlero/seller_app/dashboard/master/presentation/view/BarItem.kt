/*
 * One day's bar in a chart list, bound to a bar_item view. createBinding inflates the layout and
 * checks that it has its required views. bindView then sets the root width, splits space between
 * the progress bar and a helper view by barFraction, fills the date labels and applies the look
 * for the current Mode. equals and hashCode use only four of the fields, and withMode derives a
 * copy with another mode.
 */
package ru.renlero.seller_app.dashboard.master.presentation.view

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.ViewHelpers
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import bindings.BarItemBinding
import items.BindingItem
import java.time.DayOfWeek
import java.time.LocalDate
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.utils.TouchListener
import ru.renlero.seller_app.core.utils.DateFormatUtils

/**
 * buyback, ordered, orderedDiff, delivered and deliveredDiff are read neither by bindView nor by
 * equals.
 */
public data class BarItem(
    public val monthDay: String,
    public val isToday: Boolean,
    public val date: LocalDate,
    public val mode: Mode,
    public val buyback: Float?,
    public val ordered: Int,
    public val orderedDiff: Int?,
    public val delivered: Int?,
    public val deliveredDiff: Int?,
    public val clickable: Boolean,
    public val barFraction: Float,
    public val barProgress: Int,
    public val width: Int
) : BindingItem<BarItemBinding>() {
    public override val type: Int = R.id.fast_adapter_chart_bar

    public override fun createBinding(
        inflater: LayoutInflater,
        parent: RecyclerView
    ): BarItemBinding {
        val view = inflater.inflate(R.layout.bar_item, parent, false)
        // i is set before each lookup, so a failed lookup reports its own id; if progress is
        // absent, the message names R.id.progress and later ids are not checked.
        var i = R.id.monthDayText
        val monthDayText = ViewHelpers.findViewById(view, R.id.monthDayText) as TextView?
        if (monthDayText != null) {
            i = R.id.progress
            val progress = ViewHelpers.findViewById(view, R.id.progress) as ProgressBar?
            if (progress != null) {
                i = R.id.weekdayText
                val weekdayText = ViewHelpers.findViewById(view, R.id.weekdayText) as AppCompatTextView?
                if (weekdayText != null) {
                    i = R.id.weightHelperView
                    // weightHelperView must exist even though the binding does not keep it,
                    // because bindView addresses it by id through the ConstraintSet.
                    val weightHelperView = ViewHelpers.findViewById(view, R.id.weightHelperView)
                    if (weightHelperView != null) {
                        // The cast assumes the layout root is a ConstraintLayout; any other root
                        // throws ClassCastException.
                        return BarItemBinding(view as ConstraintLayout, monthDayText, progress, weekdayText)
                    }
                }
            }
        }
        val missingId = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    /**
     * Every property that varies between items is set on each call, because the binding may come
     * from a recycled bar.
     */
    public override fun bindView(binding: BarItemBinding, payloads: List<Any>) {
        // The width is written into the existing layout params, and requestLayout makes a recycled
        // view pick up the new value.
        binding.root.layoutParams.width = width
        binding.root.requestLayout()
        val constraintSet = androidx.constraintlayout.widget.ConstraintSet()
        constraintSet.c(binding.root)
        // The helper view and the progress bar get values that always add up to 1: barFraction 0.3
        // gives 0.7 for the helper and 0.3 for the progress bar.
        constraintSet.g(R.id.weightHelperView).d.S = 1.0F - barFraction
        constraintSet.g(R.id.progress).d.S = barFraction
        constraintSet.a(binding.root)
        binding.monthDayText.text = monthDay
        // Only today's bar gets the shape_rectangle background; other days get null, which also
        // clears the background left on a recycled view.
        val drawable = if (isToday) ContextCompat.getDrawable(kotlin.reflect.full.BindingResources.context(binding), R.drawable.shape_rectangle) else null
        val todayColor = if (isToday) {
            kotlin.reflect.full.BindingResources.getAttrColorStateList(binding, R.attr.colorAccent)
        } else {
            ColorStateList.valueOf(Color.TRANSPARENT)
        }
        binding.monthDayText.background = drawable
        val formattedDate = DateFormatUtils.format(date, "EE")
        val shortLabel = kotlin.text.TextHeads.U1(2, formattedDate)
        binding.weekdayText.text = shortLabel
        // Each branch sets the weekday visibility, the progress, the track tint and the root
        // background, so nothing from the previous mode survives.
        when (mode) {
            Mode.NORMAL -> {
                // Weekday labels show only for Saturday and Sunday; 4 is View.INVISIBLE, which
                // hides the label but keeps its space in the layout.
                if (date.getDayOfWeek() == DayOfWeek.SATURDAY || date.getDayOfWeek() == DayOfWeek.SUNDAY) {
                    ViewHelpers.show(binding.weekdayText)
                } else {
                    binding.weekdayText.setVisibility(4)
                }
                binding.progress.setProgress(barProgress)
                binding.progress.setProgressBackgroundTintList(kotlin.reflect.full.BindingResources.getAttrColorStateList(binding, R.attr.colorOnPrimarySurface))
                binding.root.background = null
            }

            Mode.DIMMED -> {
                if (date.getDayOfWeek() == DayOfWeek.SATURDAY || date.getDayOfWeek() == DayOfWeek.SUNDAY) {
                    ViewHelpers.show(binding.weekdayText)
                } else {
                    binding.weekdayText.setVisibility(4)
                }
                // A dimmed bar shows no fill whatever barProgress is, only a blueLight track.
                binding.progress.setProgress(0)
                binding.progress.setProgressBackgroundTintList(kotlin.reflect.full.BindingResources.getColorStateList(binding, R.color.blueLight))
                binding.root.background = null
            }

            Mode.SELECTED -> {
                // A selected bar shows its weekday on any day and gets the selection background.
                ViewHelpers.show(binding.weekdayText)
                binding.progress.setProgress(barProgress)
                binding.progress.setProgressBackgroundTintList(kotlin.reflect.full.BindingResources.getAttrColorStateList(binding, R.attr.colorOnPrimarySurface))
                binding.root.background = ContextCompat.getDrawable(kotlin.reflect.full.BindingResources.context(binding), R.drawable.shape_chart_bar_select_background)
            }
        }
        // Touch handling is attached only when the bar is clickable; otherwise a recycled view's
        // listener is cleared.
        if (clickable) binding.root.setOnTouchListener(TouchListener(binding.root, 6)) else binding.root.setOnTouchListener(null)
    }

    /**
     * Only monthDay, isToday, date and barFraction are compared. Items that differ only in mode,
     * clickable, width, barProgress or the counts are therefore equal, and withMode always returns
     * an item equal to this one.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != BarItem::class.java) return false
        val otherBarItem = other as BarItem
        return monthDay == otherBarItem.monthDay &&
                isToday == otherBarItem.isToday &&
                date == otherBarItem.date &&
                barFraction == otherBarItem.barFraction
    }

    /**
     * Combines the same four fields that equals compares, using the factor 31, so equal bars get
     * equal hashes.
     */
    public override fun hashCode(): Int {
        var result = monthDay.hashCode() * 31
        result = androidx.compose.animation.d.e(isToday, result, 31)
        result = (date.hashCode() + result) * 31
        return barFraction.hashCode() + result
    }

    public fun withMode(newMode: Mode): BarItem = copy(mode = newMode)

    /**
     * Selects the look in bindView: NORMAL shows the fill and the weekend labels, SELECTED always
     * shows the weekday and adds a background, and DIMMED shows no fill.
     */
    public enum class Mode {
        NORMAL,
        SELECTED,
        DIMMED
    }
}
