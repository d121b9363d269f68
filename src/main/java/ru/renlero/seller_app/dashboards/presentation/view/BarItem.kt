/*
 * Draws one day of a bar chart as a list item, binding the day's values to an inflated bar layout.
 * The render method sets the item's width and splits vertical space between a spacer and the
 * progress bar by barFraction. It then marks today, styles the weekday label and the bar according
 * to mode, and turns touch handling on or off. withMode makes a copy that differs only in mode.
 * Because equals and hashCode ignore mode, that copy still compares equal to the original.
 */
package ru.renlero.seller_app.dashboards.presentation.view

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import databinding.BarItemBinding

import java.time.DayOfWeek
import java.time.LocalDate

import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.TouchConsumer
import ru.renlero.seller_app.common.util.attrColor
import ru.renlero.seller_app.common.util.color
import ru.renlero.seller_app.common.util.ctx
import ru.renlero.seller_app.common.util.dim
import ru.renlero.seller_app.common.util.formatDate
import ru.renlero.seller_app.common.util.show
import ru.renlero.seller_app.core.feature_toggles.FeatureFlag
import ru.renlero.seller_app.core.feature_toggles.FeatureManager

internal data class BarItem(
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
    val barFraction: Float,
    val barProgress: Int,
    val width: Int
) : md.a_2<BarItemBinding>() {

    /**
     * Runs each time an instance is built, including copies from withMode, so a flag change
     * affects only items created afterwards.
     */
    private val redesignEnabled = FeatureManager.isEnabled(FeatureFlag.DASHBOARD_CHART_REDESIGN_TOGGLE)

    @IdRes
    override val type: Int = R.id.fast_adapter_chart_bar

    /**
     * Chooses how render styles the bar: NORMAL and SELECTED show barProgress, while DIMMED
     * empties the bar and tints its track light blue.
     */
    enum class Mode {
        NORMAL,
        SELECTED,
        DIMMED
    }

    /**
     * The data-class copy keeps every other field, and mode plays no part in equals, so old and
     * new items compare equal.
     */
    fun withMode(mode: Mode) = copy(mode = mode)

    // Only the day, the today marker and the bar fraction decide equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BarItem

        if (monthDay != other.monthDay) return false
        if (isToday != other.isToday) return false
        if (date != other.date) return false
        return barFraction == other.barFraction
    }

    // barProgress and width are left out of the hash
    override fun hashCode(): Int {
        var result = monthDay.hashCode()
        result = 31 * result + isToday.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + barFraction.hashCode()
        return result
    }

    override fun s(inflater: LayoutInflater, parent: ViewGroup?) =
        BarItemBinding.inflate(inflater, parent, false)

    override fun r(binding: BarItemBinding, payloads: List<Any>) {
        with(binding) {
            // Changing layoutParams alone does not re-measure a view that is already laid out, so
            // requestLayout follows.
            root.layoutParams.width = width
            root.requestLayout()
            // The spacer and the bar share the vertical space by weight: with barFraction 0.25 the
            // spacer gets 0.75 and the bar 0.25, so the bar fills a quarter of the height.
            ConstraintSet().also {
                it.clone(root)
                it.getConstraint(R.id.weightHelperView).layout.verticalWeight = 1F - barFraction
                it.getConstraint(R.id.progress).layout.verticalWeight = barFraction
                it.applyTo(root)
            }

            monthDayText.text = monthDay
            // Only one of these two values is used, depending on the redesign flag; on non-today
            // days they clear the marker with either no drawable or a transparent tint.
            val dateBackgroundDrawable = when {
                isToday -> ContextCompat.getDrawable(ctx, R.drawable.shape_rectangle)
                else -> null
            }

            val dateBackgroundTint = when {
                isToday -> attrColor(R.attr.colorAccent)
                else -> ColorStateList.valueOf(Color.TRANSPARENT)
            }

            if (redesignEnabled) {
                monthDayText.background = dateBackgroundDrawable
            } else {
                monthDayText.backgroundTintList = dateBackgroundTint
            }

            // Formats the weekday abbreviation with pattern "EE" and keeps at most its first two
            // characters.
            weekdayText.text = date.formatDate("EE").take(2)

            // NORMAL and DIMMED show Saturday and Sunday labels and dim the other days; SELECTED
            // always shows the label and adds the selection background.
            when (mode) {
                Mode.NORMAL -> {
                    when (date.dayOfWeek) {
                        DayOfWeek.SATURDAY, DayOfWeek.SUNDAY -> weekdayText.show()
                        else -> weekdayText.dim()
                    }
                    progress.progress = barProgress
                    progress.progressBackgroundTintList =
                        attrColor(R.attr.colorOnPrimarySurface)
                    root.background = null
                }
                Mode.SELECTED -> {
                    weekdayText.show()
                    progress.progress = barProgress
                    progress.progressBackgroundTintList =
                        attrColor(R.attr.colorOnPrimarySurface)
                    root.background = ContextCompat.getDrawable(ctx, R.drawable.shape_chart_bar_select_background)
                }
                Mode.DIMMED -> {
                    when (date.dayOfWeek) {
                        DayOfWeek.SATURDAY, DayOfWeek.SUNDAY -> weekdayText.show()
                        else -> weekdayText.dim()
                    }
                    // Clears any progress left on a reused view, so only the light blue track is
                    // visible.
                    progress.progress = 0
                    progress.progressBackgroundTintList = color(R.color.blueLight)
                    root.background = null
                }
            }

            // Non-clickable items clear the listener explicitly, so a view reused from a clickable
            // item does not keep the old one.
            if (clickable) {
                root.setOnTouchListener(TouchConsumer(root, 6))
            } else {
                root.setOnTouchListener(null)
            }
        }
    }
}
