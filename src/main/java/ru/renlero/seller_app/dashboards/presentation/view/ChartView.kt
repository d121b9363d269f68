/*
 * Hosts a dashboard chart inflated from its binding, with a bar list whose touches are forwarded
 * to two public callback properties. It also provides helpers that format quantity,
 * percentage-difference and sign text into TextViews passed in by the caller. A feature flag, read
 * once at construction, decides whether the unit selector and scale are visible and which end
 * margin the bar list gets. ChartState models the loading, error, empty and content states for
 * whatever code drives this view.
 */
package ru.renlero.seller_app.dashboards.presentation.view

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import com.google.android.gms.internal.ads.vu
import com.google.android.gms.internal.firebase_ml.PriceFormatting
import com.google.common.hash.ViewUtils
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import databinding.ChartViewBinding
import java.text.NumberFormat
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.getColorCompat
import ru.renlero.seller_app.common.util.getString
import ru.renlero.seller_app.common.util.hide
import ru.renlero.seller_app.common.util.show
import ru.renlero.seller_app.common.util.updateText
import ru.renlero.seller_app.core.feature_toggles.FeatureFlag
import ru.renlero.seller_app.core.feature_toggles.FeatureManager

class ChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Inflating with this view as parent attaches the layout's children directly into this
     * ConstraintLayout.
     */
    private val binding = ChartViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Read once per instance, so changing the flag later does not alter a view that already
     * exists.
     */
    private val redesignEnabled = FeatureManager.isEnabled(FeatureFlag.DASHBOARD_CHART_REDESIGN_TOGGLE)
    /**
     * Both margins are lazy, so init resolves only the dimension for the branch the flag selects.
     */
    private val oldChartMargin by lazy { context.resources.getDimension(R.dimen.chart_horizontal_padding).toInt() }
    private val newChartMargin by lazy { context.resources.getDimension(R.dimen.chart_end_padding).toInt() }

    var onBarClickListener: ((BarItem) -> Unit)? = null
    var onEmptyScrollListener: (() -> Unit)? = null

    init {
        binding.barList.adapter = FastItemAdapter<GenericItem>()
        // With no item animator, bar updates redraw immediately without change animations.
        binding.barList.itemAnimator = null
        // The lambdas read the listener properties when an event arrives, so listeners assigned
        // after init still receive events, and a null listener simply ignores them.
        binding.barList.addOnItemTouchListener(
            FragmentItemClickListener(
                { onBarClickListener?.invoke(it) },
                { onEmptyScrollListener?.invoke() }
            )
        )

        binding.currentUnitTypeText.visibility = if (redesignEnabled) View.VISIBLE else View.GONE
        binding.scaleGroup.visibility = if (redesignEnabled) View.VISIBLE else View.GONE
        // The redesigned chart uses a different end margin for the bar list
        (binding.barList.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = if (redesignEnabled) {
            newChartMargin
        } else {
            oldChartMargin
        }
    }

    fun setOnHintClickListener(listener: () -> Unit) {
        // The caller's listener is passed through vu before being set on the hint button.
        binding.hintButton.setOnClickListener(vu(listener))
    }

    fun setOnUnitSelectedListener(listener: () -> Unit) {
        binding.currentUnitTypeText.setOnClickListener(vu(listener))
    }

    /**
     * A null number hides the view; otherwise the view is shown and the number is formatted by
     * unit type. For ITEMS, 1200 becomes the locale-formatted number (for example "1,200" in a US
     * locale), then a space and the quantity unit string tinted with the theme color.
     */
    fun setQuantityText(textView: TextView, number: Int?, unitType: UnitType) {
        number
            ?.also {
                textView.show()
                textView.text = when (unitType) {
                    // Money values are formatted by PriceFormatting.z using the TextView's context
                    // and the two fixed numeric arguments.
                    UnitType.MONEY -> PriceFormatting.z(it, textView.context, 0, 2)
                    UnitType.ITEMS -> {
                        val context = textView.context
                        // Color resolved from the theme's colorOnSurface attribute
                        val unitColor = ViewUtils.themeColor(context, R.attr.colorOnSurface, null, false, 6)
                        buildSpannedString {
                            append(NumberFormat.getInstance().format(it))
                            inSpans(ForegroundColorSpan(unitColor)) {
                                append(" " + context.getString(R.string.quantity_unit))
                            }
                        }
                    }
                }
            }
            ?: textView.hide()
    }

    /**
     * Outside compare mode the text is set to null. With compare mode on, -7 renders "7" in
     * tomato, "% " in tomato50 and then the period string; the sign itself is written separately
     * by setDiffSignText.
     */
    fun setDiffText(textView: TextView, number: Int?, isCompareMode: Boolean) {
        val unit = textView.getString(R.string.dashboards_diff_period)

        val text = when{
            !isCompareMode -> null
            number == null -> buildSpannedString {
                append("${textView.getString(R.string.dashboards_diff_no_data)} $unit")
            }

            // Zero gets no sign color, so only "% " is tinted (greyDark50), giving "0% " followed
            // by the period string.
            number == 0 -> buildSpannedString {
                append(Math.abs(number).toString())
                inSpans(ForegroundColorSpan(textView.getColorCompat(R.color.greyDark50))) {
                    append("% ")
                }
                append(unit)
            }

            number > 0 -> buildSpannedString {
                inSpans(ForegroundColorSpan(textView.getColorCompat(R.color.greenLight))) {
                    append(Math.abs(number).toString())
                }
                inSpans(ForegroundColorSpan(textView.getColorCompat(R.color.greenLight50))) {
                    append("% ")
                }
                append(unit)
            }

            else -> buildSpannedString {
                inSpans(ForegroundColorSpan(textView.getColorCompat(R.color.tomato))) {
                    append(Math.abs(number).toString())
                }
                inSpans(ForegroundColorSpan(textView.getColorCompat(R.color.tomato50))) {
                    append("% ")
                }
                append(unit)
            }
        }
        textView.updateText(text)
    }

    /**
     * Null or zero hides the view and writes an empty sign; a negative number writes "-" in tomato
     * and a positive one "+" in greenLight. The text is updated in every branch, including the
     * hidden case.
     */
    fun setDiffSignText(textView: TextView, number: Int?) {
        val sign = when {
            number == null || number == 0 -> {
                textView.hide()
                ""
            }

            number < 0 -> {
                textView.setTextColor(textView.getColorCompat(R.color.tomato))
                "-"
            }

            else -> {
                textView.setTextColor(textView.getColorCompat(R.color.greenLight))
                "+"
            }
        }

        textView.updateText(sign)
    }

    enum class UnitType {
        MONEY, ITEMS
    }

    sealed class ChartState(unitType: UnitType? = null) {
        object ChartLoadingState : ChartState()
        object ChartErrorState : ChartState()
        object ChartEmptyState : ChartState()

        /**
         * Holds everything needed to draw loaded data: the bars, today's bar, the selected bar
         * (null when none is selected), the scale labels and the unit type.
         */
        data class ChartContent(
            val datesRange: String,
            val barItems: List<BarItem>,
            val todayBar: BarItem,
            val averageBuyback: Int,
            val isEmptyData: Boolean,
            val selectedBar: BarItem?,
            val unitType: UnitType,
            val scale: List<String>
        ) : ChartState(unitType)
    }
}
