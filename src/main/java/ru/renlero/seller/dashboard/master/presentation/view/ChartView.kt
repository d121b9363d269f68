/*
 * Builds a chart panel from an inflated layout: a bar list whose touches are relayed to two
 * caller-set listeners, and legend rows for ordered and delivered sums with signed percentage
 * differences. The companion helpers take the binding or a TextView as a parameter, so state can
 * be drawn onto a binding without the view instance. ViewState holds either a placeholder state or
 * the full Content for one render. The hint and unit texts take plain callbacks through small
 * click-listener wrappers.
 */
package ru.renlero.seller.dashboard.master.presentation.view

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import databinding.ChartViewBinding
import io.sentry.ViewTextHelpers
import java.text.Format
import java.text.NumberFormat
import kotlin.math.abs
import app.core.time.UiText
import ru.renlero.seller.dashboard.master.presentation.model.ChartUnitType
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.setTextOrHide

/**
 * Built only in code: the attribute set is null and the default style is 0, so no XML attributes
 * apply.
 */
class ChartView(context: Context) : ConstraintLayout(context, null, 0) {
    /**
     * Read only when a bar touch arrives, through the lambdas built in init, so it may be set
     * after construction but must be set before the first touch, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onBarSelectedListener: (BarItem) -> Unit
    lateinit var onBarUnselectedListener: () -> Unit

    val binding: ChartViewBinding = ChartViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Scaled by screen density and truncated, not rounded: a density of 2.0 gives 108.8, stored as
     * 108 pixels. First computed when init sets the margin.
     */
    private val newChartMargin: Int by lazy {
        context.resources.displayMetrics.density.toDouble().times(54.4).toInt()
    }

    fun setOnHintClickListener(listener: () -> Unit) = binding.hintButton.setOnClickListener(HintClickListener(listener))

    fun setOnUnitSelectedListener(listener: () -> Unit) = binding.currentUnitTypeText.setOnClickListener(UnitClickListener(listener))

    init {
        // Typed to BarItem, the same type handed to the bar-selected listener.
        binding.barList.adapter = FastItemAdapter<BarItem>()
        // With no animator, item changes apply without change animations.
        binding.barList.itemAnimator = null
        // Touches on the bar list are forwarded to the public listeners.
        val onBarSelected = { item: BarItem -> onBarSelectedListener(item) }
        val onBarUnselected = { onBarUnselectedListener() }
        // The unselect callback comes first and the select one second; their types differ, so the
        // compiler rejects a swapped order.
        binding.barList.addOnItemTouchListener(BarTouchListener(onBarUnselected, onBarSelected))
        binding.currentUnitTypeText.isVisible = true
        binding.scaleGroup.isVisible = true
        (binding.barList.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = newChartMargin
    }
    companion object {
        /**
         * Hides every chart part at once; the date range, hint and bar list use isInvisible, which
         * keeps their layout space.
         */
        fun hideAll(binding: ChartViewBinding){
            binding.dateRangeText.isInvisible = true
            ViewTextHelpers.hide(binding.currentUnitTypeText)
            ViewTextHelpers.hide(binding.emptyStubText)
            ViewTextHelpers.hide(binding.emptyStubCaption)
            setOrderedHidden(binding, true)
            setDeliveredHidden(binding, true)
            binding.hintButton.isInvisible = true
            binding.barList.isInvisible = true
            ViewTextHelpers.hide(binding.scaleGroup)
        }

        /**
         * Negative values show "-" in tomato and positive ones "+" in light green; null and zero
         * hide the view. The magnitude comes from bindDiffText, so -12 shows "-" here and "12% …"
         * there.
         */
        fun bindDiffSign(view: TextView, value: Int?) = when {
            value == null || value == 0 -> view.run {
                ViewTextHelpers.hide(view)
                ""
            }
            value < 0 -> view.run {
                setTextColor(ViewTextHelpers.color(view, R.color.tomato))
                "-"
            }
            else -> view.run {
                setTextColor(ViewTextHelpers.color(view, R.color.greenLight))
                "+"
            }
        }.let { text -> view.setTextOrHide(text) }

        /**
         * When visible is false, the text is null and no formatting runs.
         */
        fun bindDiffText(view: TextView, value: Int?, visible: Boolean) {
            val periodText = ViewTextHelpers.string(view, R.string.dashboard_diff_period)
            val text = when {
                !visible -> null
                value == null -> buildSpannedString {
                    append("${ViewTextHelpers.string(view, R.string.dashboard_diff_no_data)} $periodText")
                }
                // Zero prints "0" with a grey percent sign and no colored number.
                value == 0 -> buildSpannedString {
                    append(abs(value).toString())
                    color(ViewTextHelpers.color(view, R.color.greyDark50)) {
                        append("% ")
                    }
                    append(periodText)
                }
                // Positive values use green and negative ones tomato, each with a lighter percent
                // sign; abs drops the minus because bindDiffSign shows it. For -12: "12" in
                // tomato, "% " in tomato50, then the period text.
                value > 0 -> buildSpannedString {
                    color(ViewTextHelpers.color(view, R.color.greenLight)) {
                        append(abs(value).toString())
                    }
                    color(ViewTextHelpers.color(view, R.color.greenLight50)) {
                        append("% ")
                    }
                    append(periodText)
                }
                else -> buildSpannedString {
                    color(ViewTextHelpers.color(view, R.color.tomato)) {
                        append(abs(value).toString())
                    }
                    color(ViewTextHelpers.color(view, R.color.tomato50)) {
                        append("% ")
                    }
                    append(periodText)
                }
            }
            view.setTextOrHide(text)
        }

        /**
         * Shows or hides the five delivered-row views together; isInvisible keeps their space so
         * the layout does not shift.
         */
        fun setDeliveredHidden(binding: ChartViewBinding, hidden: Boolean) {
            binding.deliveredLegendView.isInvisible = hidden
            binding.deliveredLegendText.isInvisible = hidden
            binding.deliveredSumText.isInvisible = hidden
            binding.deliveredDiffSignText.isInvisible = hidden
            binding.deliveredDiffText.isInvisible = hidden
        }

        fun setOrderedHidden(binding: ChartViewBinding, hidden: Boolean) {
            binding.orderedLegendView.isInvisible = hidden
            binding.orderedLegendText.isInvisible = hidden
            binding.orderedSumText.isInvisible = hidden
            binding.orderedDiffSignText.isInvisible = hidden
            binding.orderedDiffText.isInvisible = hidden
        }

        /**
         * A null value hides the view; otherwise the view is shown and its text is formatted by
         * unit type.
         */
        fun bindValue(view: TextView, value: Int?, type: ChartUnitType) {
            when {
                value != null -> view.run {
                    ViewTextHelpers.show(view)
                    text = when (type) {
                        ChartUnitType.MONEY -> {
                            val typedValue = TypedValue()
                            // Throws IllegalArgumentException if the theme lacks colorOnSurface;
                            // with resolveRefs true, data holds the resolved color.
                            require(context.theme.resolveAttribute(R.attr.colorOnSurface, typedValue, true)) {
                                "Attribute not found"
                            }
                            val currencyColor = typedValue.data
                            // Uses the default-locale format, so digit grouping of 1234567 depends
                            // on the device locale.
                            val format: Format = NumberFormat.getInstance()
                            buildSpannedString {
                                append(format.format(value))
                                // Only the trailing currency sign gets the theme color.
                                color(currencyColor) {
                                    append(" \u20bd")
                                }
                            }
                        }
                        ChartUnitType.ITEMS -> ViewTextHelpers.countText(value, context)
                    }
                }
                else -> ViewTextHelpers.hide(view)
            }
        }

    }

    /**
     * Loading, Error and Empty all report MONEY; only Content carries its own unit type.
     */
    sealed class ViewState(open val unitType: ChartUnitType) {
        object Loading : ViewState(ChartUnitType.MONEY)
        object Error : ViewState(ChartUnitType.MONEY)
        object Empty : ViewState(ChartUnitType.MONEY)
        /**
         * Everything needed for one rendered chart; as a data class, states with equal fields
         * compare equal.
         */
        data class Content(
            val datesRange: String,
            val barItems: List<BarItem>,
            val todayBar: BarItem,
            val averageBuyback: Int,
            val isEmptyData: Boolean,
            val selectedBar: BarItem?,
            override val unitType: ChartUnitType,
            val scale: List<UiText>,
            val typeSwitcherEnabled: Boolean
        ) : ViewState(unitType)
    }
}
