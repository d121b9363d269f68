/*
 * Shows one quality index (price, order cancellation or delivery delay) in a compound view. The
 * view inflates its layout once, checks that every child view is there, and keeps the children in
 * a binding. A caller passes an IndexState to render, which works out the title, info text, accent
 * color and checkup line, then writes today, yesterday and threshold values into the bound views.
 * The two time-left builders turn a TimeLeft into bold styled text for the view and into plain
 * text that is passed as a format argument to the info strings. title, infoText and indexType are
 * written only by render, so they stay null until it is first called.
 */
package ru.renlero.seller_app.dashboard.master.presentation.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ViewHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import databinding.QualityIndexViewBinding
import kotlin.reflect.full.BindingResources
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.setTextOrHide
import sharedbinding.NavigateToLayoutBinding
import qualityindex.IndexState
import qualityindex.IndexState.AllGoodState
import qualityindex.IndexState.BanBadState
import qualityindex.IndexState.BanGoodState
import qualityindex.IndexState.CheckupInProgressState
import qualityindex.IndexState.NeutralState
import qualityindex.IndexState.ObservationBadState
import qualityindex.IndexState.ObservationGoodState
import qualityindex.IndexState.QualityIndexDelayValue
import qualityindex.TimeLeft

/**
 * Takes the two-argument constructor that layout inflation uses for XML attributes, and passes 0
 * as the default style attribute.
 */
class QualityIndexView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * The three properties below can be read from outside but are set only inside render, once per
     * call.
     */
    var indexType: IndexType? = null
        private set
    var title: String? = null
        private set
    var infoText: String? = null
        private set

    /**
     * Each type selects its own title, info strings and navigate-to label in render. PRICE uses
     * the products label; the other two share the postings label.
     */
    enum class IndexType { PRICE, CANCELLATION, DELAY }

    /**
     * Assigned once at the end of init, after every child lookup has succeeded, so it never points
     * to a missing view.
     */
    val binding: QualityIndexViewBinding

    init {
        // Passing this as the root attaches the inflated children to this view, so the lookups
        // below must run after this call.
        LayoutInflater.from(context).inflate(R.layout.quality_index_view, this)

        // Looks up every required child view and fails on the first one that is missing
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // No cast here, so a view of any type with this id is accepted.
        val banIndicatorView = ViewHelpers.findViewById(this, R.id.banIndicatorView)
            ?: missingView(this, R.id.banIndicatorView)
        // The nullable cast lets a missing view reach missingView, but a view of the wrong type
        // throws ClassCastException instead.
        val checkupDate = ViewHelpers.findViewById(this, R.id.checkupDate) as TextView?
            ?: missingView(this, R.id.checkupDate)
        val indexName = ViewHelpers.findViewById(this, R.id.indexName) as TextView?
            ?: missingView(this, R.id.indexName)
        val infoButton = ViewHelpers.findViewById(this, R.id.infoButton) as ImageButton?
            ?: missingView(this, R.id.infoButton)
        val navigateToContainer = ViewHelpers.findViewById(this, R.id.navigateToContainer)
            ?: missingView(this, R.id.navigateToContainer)
        // Throws ClassCastException if the container is not a LinearLayout.
        val navigateToRoot = navigateToContainer as LinearLayout
        val navigateToText = ViewHelpers.findViewById(navigateToContainer, R.id.navigateToText) as TextView?
            ?: missingView(navigateToContainer, R.id.navigateToText)
        val navigateToBinding = NavigateToLayoutBinding(navigateToRoot, navigateToText, 1)
        val separatorView = ViewHelpers.findViewById(this, R.id.separatorView)
            ?: missingView(this, R.id.separatorView)
        // The result is not kept; this lookup only makes construction fail when the caption is
        // absent. The same holds for the other two captions.
        ViewHelpers.findViewById(this, R.id.thresholdCaption) as TextView?
            ?: missingView(this, R.id.thresholdCaption)
        val thresholdIndexText = ViewHelpers.findViewById(this, R.id.thresholdIndexText) as TextView?
            ?: missingView(this, R.id.thresholdIndexText)
        ViewHelpers.findViewById(this, R.id.todayCaption) as TextView?
            ?: missingView(this, R.id.todayCaption)
        val todayIndexText = ViewHelpers.findViewById(this, R.id.todayIndexText) as TextView?
            ?: missingView(this, R.id.todayIndexText)
        ViewHelpers.findViewById(this, R.id.yesterdayCaption) as TextView?
            ?: missingView(this, R.id.yesterdayCaption)
        val yesterdayIndexText = ViewHelpers.findViewById(this, R.id.yesterdayIndexText) as TextView?
            ?: missingView(this, R.id.yesterdayIndexText)

        // The first argument is this view itself, used as the binding's root.
        binding = QualityIndexViewBinding(
            this,
            banIndicatorView,
            checkupDate,
            indexName,
            infoButton,
            navigateToBinding,
            separatorView,
            thresholdIndexText,
            todayIndexText,
            yesterdayIndexText
        )
    }

    /**
     * Builds the label, a space, then the amount in bold. The start offset is taken after the
     * space so only the amount is bold. With SPAN_INCLUSIVE_EXCLUSIVE, text appended after a span
     * stays outside it, so the separating space before the hours is not bold. Observation states
     * show the result on the checkup line.
     */
    fun buildTimeLeftText(timeLeft: TimeLeft): SpannedString {
        return SpannedString(SpannableStringBuilder().apply {
            when (timeLeft) {
                is TimeLeft.Days -> {
                    append(ViewHelpers.getString(this@QualityIndexView, R.string.quality_indices_time_left_to_checkup))
                    append(" ")
                    val start = length
                    append(ViewHelpers.getString(this@QualityIndexView, R.string.days_time_left, timeLeft.days))
                    setSpan(StyleSpan(Typeface.BOLD), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    // Hours are added for zero or more. For example, days 2 and hours 5 gives two
                    // bold amounts, while hours -1 shows only the days.
                    if (timeLeft.hours >= 0) {
                        append(" ")
                        val hoursStart = length
                        append(ViewHelpers.getString(this@QualityIndexView, R.string.hours_time_left, timeLeft.hours))
                        setSpan(StyleSpan(Typeface.BOLD), hoursStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }

                is TimeLeft.Hours -> {
                    append(ViewHelpers.getString(this@QualityIndexView, R.string.quality_indices_time_left_to_checkup))
                    append(" ")
                    val start = length
                    append(ViewHelpers.getString(this@QualityIndexView, R.string.hours_time_left, timeLeft.hours))
                    setSpan(StyleSpan(Typeface.BOLD), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }

                is TimeLeft.Minutes -> {
                    append(ViewHelpers.getString(this@QualityIndexView, R.string.quality_indices_time_left_to_checkup))
                    append(" ")
                    val start = length
                    append(ViewHelpers.getString(this@QualityIndexView, R.string.minutes_time_left, timeLeft.minutes))
                    setSpan(StyleSpan(Typeface.BOLD), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }

                is TimeLeft.CheckupInProgress -> {
                    // No prefix and no bold span in this case; the result is just the in-progress
                    // label.
                    append(ViewHelpers.getString(this@QualityIndexView, R.string.quality_indices_checkup_in_progress_label))
                }
            }
        })
    }

    /**
     * Gives the same amounts as buildTimeLeftText, but without the prefix label or styling. It
     * uses the same rule of hours at zero or more, so its output can be inserted into the
     * observation info strings.
     */
    fun buildTimeLeftPlainText(timeLeft: TimeLeft): String {
        return buildString {
            when (timeLeft) {
                is TimeLeft.Days -> {
                    append(ViewHelpers.getString(this@QualityIndexView, R.string.days_time_left, timeLeft.days))
                    if (timeLeft.hours >= 0) {
                        append(" ")
                        append(ViewHelpers.getString(this@QualityIndexView, R.string.hours_time_left, timeLeft.hours))
                    }
                }
                is TimeLeft.Hours -> append(ViewHelpers.getString(this@QualityIndexView, R.string.hours_time_left, timeLeft.hours))
                is TimeLeft.Minutes -> append(ViewHelpers.getString(this@QualityIndexView, R.string.minutes_time_left, timeLeft.minutes))
                is TimeLeft.CheckupInProgress -> append(ViewHelpers.getString(this@QualityIndexView, R.string.quality_indices_checkup_in_progress_label))
            }
        }
    }

    /**
     * Works in this order: title, info text, stored type, color, then the view contents. title is
     * set before it is copied into indexName below.
     */
    fun render(state: IndexState) {
        val indexName = when (state.indexType()) {
            IndexType.PRICE -> ViewHelpers.getString(this, R.string.quality_indices_price_index_title)
            IndexType.CANCELLATION -> ViewHelpers.getString(this, R.string.quality_indices_order_cancellation_title)
            IndexType.DELAY -> ViewHelpers.getString(this, R.string.quality_indices_delivery_delay_title)
        }
        title = indexName

        // This check runs before the per-state branches, so a CheckupInProgressState whose
        // timeLeft is CheckupInProgress always gets the in-progress info text.
        infoText = if (state is CheckupInProgressState && state.timeLeft() == TimeLeft.CheckupInProgress) {
            ViewHelpers.getString(this, R.string.quality_indices_info_checkup_in_progress_label)
        } else when (state) {
            is AllGoodState -> when (state.indexType()) {
                // The all-good strings receive the threshold as their only format argument.
                IndexType.PRICE -> ViewHelpers.getString(this, R.string.quality_indices_info_price_index_all_good_placeholder, state.threshold())
                IndexType.CANCELLATION -> ViewHelpers.getString(this, R.string.quality_indices_info_order_cancellation_all_good_placeholder, state.threshold())
                IndexType.DELAY -> ViewHelpers.getString(this, R.string.quality_indices_info_delivery_delay_all_good_placeholder, state.threshold())
            }

            is QualityIndexDelayValue -> when (state.indexType()) {
                // The warning strings get no format arguments.
                IndexType.PRICE -> ViewHelpers.getString(this, R.string.quality_indices_info_price_index_warning_placeholder)
                IndexType.CANCELLATION -> ViewHelpers.getString(this, R.string.quality_indices_info_order_cancellation_warning_placeholder)
                IndexType.DELAY -> ViewHelpers.getString(this, R.string.quality_indices_info_delivery_delay_warning_placeholder)
            }

            is ObservationGoodState -> when (state.indexType()) {
                // The observation strings receive the plain time-left text, not the styled
                // version.
                IndexType.PRICE -> ViewHelpers.getString(this, R.string.quality_indices_info_price_index_observation_good_placeholder, buildTimeLeftPlainText(state.timeLeft))
                IndexType.CANCELLATION -> ViewHelpers.getString(this, R.string.quality_indices_info_order_cancellation_observation_good_placeholder, buildTimeLeftPlainText(state.timeLeft))
                IndexType.DELAY -> ViewHelpers.getString(this, R.string.quality_indices_info_delivery_delay_observation_good_placeholder, buildTimeLeftPlainText(state.timeLeft))
            }

            is ObservationBadState -> when (state.indexType()) {
                IndexType.PRICE -> ViewHelpers.getString(this, R.string.quality_indices_info_price_index_observation_bad_placeholder, buildTimeLeftPlainText(state.timeLeft))
                IndexType.CANCELLATION -> ViewHelpers.getString(this, R.string.quality_indices_info_order_cancellation_observation_bad_placeholder, buildTimeLeftPlainText(state.timeLeft))
                IndexType.DELAY -> ViewHelpers.getString(this, R.string.quality_indices_info_delivery_delay_observation_bad_placeholder, buildTimeLeftPlainText(state.timeLeft))
            }

            is BanBadState -> when (state.indexType()) {
                // Only the price variant also receives today and threshold before the ban end; the
                // other two types pass only the formatted ban end.
                IndexType.PRICE -> ViewHelpers.getString(this, R.string.quality_indices_info_price_index_ban_bad_placeholder, state.today(), state.threshold(), formatBanEndTime(state.banEndDate, state.banEndTime))
                IndexType.CANCELLATION -> ViewHelpers.getString(this, R.string.quality_indices_info_order_cancellation_ban_bad_placeholder, formatBanEndTime(state.banEndDate, state.banEndTime))
                IndexType.DELAY -> ViewHelpers.getString(this, R.string.quality_indices_info_delivery_delay_ban_bad_placeholder, formatBanEndTime(state.banEndDate, state.banEndTime))
            }

            is BanGoodState -> when (state.indexType()) {
                // All three ban-good strings take only the formatted ban end.
                IndexType.PRICE -> ViewHelpers.getString(this, R.string.quality_indices_info_price_index_ban_good_placeholder, formatBanEndTime(state.banEndDate, state.banEndTime))
                IndexType.CANCELLATION -> ViewHelpers.getString(this, R.string.quality_indices_info_order_cancellation_ban_good_placeholder, formatBanEndTime(state.banEndDate, state.banEndTime))
                IndexType.DELAY -> ViewHelpers.getString(this, R.string.quality_indices_info_delivery_delay_ban_good_placeholder, formatBanEndTime(state.banEndDate, state.banEndTime))
            }
        }

        // Stored after infoText; state.indexType() gives the same value that picked the title.
        indexType = state.indexType()

        // The color is applied only to today's value. Both good observation and ban states share
        // darkSpace, and both bad states share tomato.
        val color = when (state) {
            is AllGoodState -> ViewHelpers.getColor(this, R.color.greenDark)
            is QualityIndexDelayValue -> ViewHelpers.getColor(this, R.color.graphYellow)
            is ObservationGoodState -> ViewHelpers.getColor(this, R.color.darkSpace)
            is ObservationBadState -> ViewHelpers.getColor(this, R.color.tomato)
            is BanBadState -> ViewHelpers.getColor(this, R.color.tomato)
            is BanGoodState -> ViewHelpers.getColor(this, R.color.darkSpace)
        }
        // The ban indicator is visible only for the ban states and hidden for every other state.
        val isBanned = state is BanBadState || state is BanGoodState

        binding.indexName.text = title

        // start is 0 here, so the span covers exactly the appended value. The "%" is added after
        // the span is set, and the exclusive end keeps it uncolored. For example, a value "12"
        // with isPercent shows "12%" with only "12" colored.
        binding.todayIndexText.text = SpannedString(SpannableStringBuilder().apply {
            val start = length
            append(state.today())
            setSpan(ForegroundColorSpan(color), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            if (state.isPercent()) append("%")
        })
        // Yesterday and threshold get the same optional "%" suffix but no color span.
        binding.yesterdayIndexText.text = SpannedString(SpannableStringBuilder().apply {
            append(state.yesterday())
            if (state.isPercent()) append("%")
        })
        binding.thresholdIndexText.text = SpannedString(SpannableStringBuilder().apply {
            append(state.threshold())
            if (state.isPercent()) append("%")
        })

        binding.banIndicatorView.isVisible = isBanned

        // Null for the all-good and delay-value states. Observation states get the styled
        // time-left text, and ban states get the checkup date placeholder.
        val checkupDateText: CharSequence? = when (state) {
            is AllGoodState, is QualityIndexDelayValue -> null
            is ObservationGoodState -> buildTimeLeftText(state.timeLeft)
            is ObservationBadState -> buildTimeLeftText(state.timeLeft)
            is BanBadState -> ViewHelpers.getString(this, R.string.quality_indices_checkup_date_placeholder, state.checkupDate)
            is BanGoodState -> ViewHelpers.getString(this, R.string.quality_indices_checkup_date_placeholder, state.checkupDate)
        }
        binding.checkupDate.setTextOrHide(checkupDateText)

        // The separator is shown only when there is checkup text, so it tracks whether the checkup
        // line exists.
        binding.separatorView.isVisible = checkupDateText != null

        // This is called on every render, whatever the state.
        ViewHelpers.show(binding.navigateToContainer.root)
        binding.navigateToContainer.navigateToText.text = when (state.indexType()) {
            // Read through the binding rather than the view; CANCELLATION and DELAY resolve to the
            // same label.
            IndexType.PRICE -> BindingResources.getString(binding, R.string.quality_indices_products_label)
            IndexType.CANCELLATION -> BindingResources.getString(binding, R.string.quality_indices_postings_label)
            IndexType.DELAY -> BindingResources.getString(binding, R.string.quality_indices_postings_label)
        }
    }

    /**
     * Inserts date and time into one placeholder string. Both ban states pass the result as a
     * format argument of their info text.
     */
    fun formatBanEndTime(date: String, time: String): String {
        return context.getString(R.string.quality_indices_info_ban_end_time_placeholder, date, time)
    }
}
