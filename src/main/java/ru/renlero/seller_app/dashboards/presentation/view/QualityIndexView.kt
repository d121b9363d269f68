/*
 * Draws one seller quality index card (price, cancellation or delivery delay) from an IndexState,
 * showing today's, yesterday's and threshold values plus a status-dependent info message and
 * checkup line. The init block inflates the layout into this view and gathers its children into a
 * QualityIndexBinding, throwing as soon as any required child is absent. render then fills every
 * child from the state in one pass. It stores the resolved title, info text and type in read-only
 * properties for callers to read. formatTimeLeft, buildTimeLeftText and formatBanEnd are helpers
 * render uses to turn countdowns and ban ends into text.
 */
package ru.renlero.seller_app.dashboards.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings

import com.google.android.gms.internal.ads.BindingResources

import ej.AppbarBinding
import ej.QualityIndexBinding

import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.getColor
import ru.renlero.seller_app.common.util.getString
import ru.renlero.seller_app.common.util.setRipple
import ru.renlero.seller_app.common.util.setTextOrHide
import cj.IndexState
import cj.TimeLeft

/**
 * Passes 0 as the default style attribute, so only the XML attrs and the layout's own values style
 * the view.
 */
class QualityIndexView(context: Context, attrs: AttributeSet?) : ConstraintLayout(
    context,
    attrs,
    0
) {

    /**
     * Assigned once in init and never replaced, so every child reference it holds belongs to the
     * layout inflated there.
     */
    val binding: QualityIndexBinding

    /**
     * Null until render is first called; after that it holds the localized title matching the last
     * rendered index type.
     */
    var title: String? = null
        private set

    /**
     * Null until the first render; afterwards it holds the explanatory message built for the last
     * rendered state, which render computes but does not put into any child view itself.
     */
    var infoText: String? = null
        private set

    /**
     * IndexState carries values of this nested enum, so render's when expressions over it stay
     * exhaustive with exactly these three branches.
     */
    enum class IndexType {
        PRICE,
        CANCELLATION,
        DELAY
    }

    /**
     * Mirrors indexState.indexType from the latest render and stays null before the first one.
     */
    var indexType: IndexType? = null
        private set

    init {
        // Inflating with this as the root attaches the layout's children directly under this
        // ConstraintLayout, which is why the lookups below search this.
        LayoutInflater.from(context).inflate(R.layout.quality_index_view, this)

        // Every child of the inflated layout is required
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

        // Each lookup throws a NullPointerException naming the missing resource, so a layout
        // change that drops or renames a child fails at construction rather than at first render.
        val banIndicatorView = ViewBindings.findChildViewById<View>(this, R.id.banIndicatorView)
            ?: throw missingView(R.id.banIndicatorView)
        val checkupDate = ViewBindings.findChildViewById<TextView>(this, R.id.checkupDate)
            ?: throw missingView(R.id.checkupDate)
        val indexName = ViewBindings.findChildViewById<TextView>(this, R.id.indexName)
            ?: throw missingView(R.id.indexName)
        val infoButton = ViewBindings.findChildViewById<ImageButton>(this, R.id.infoButton)
            ?: throw missingView(R.id.infoButton)
        // The container is looked up as a plain View first and cast afterwards, so a container
        // that is not a LinearLayout fails with a ClassCastException instead of the missing-view
        // message.
        val navigateToView = ViewBindings.findChildViewById<View>(this, R.id.navigateToContainer)
            ?: throw missingView(R.id.navigateToContainer)
        val navigateToLayout = navigateToView as LinearLayout
        // Searched inside the container rather than this view, and builds its own exception
        // because missingView reads resources from this view instead of the container.
        val navigateToText = ViewBindings.findChildViewById<TextView>(navigateToView, R.id.navigateToText)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    navigateToView.resources.getResourceName(R.id.navigateToText)
                )
            )
        // Wraps the container and its label; render later reaches them through root and text.
        val navigateToContainer = AppbarBinding(navigateToLayout, navigateToLayout, navigateToText)
        val separatorView = ViewBindings.findChildViewById<View>(this, R.id.separatorView)
            ?: throw missingView(R.id.separatorView)
        val thresholdCaption = ViewBindings.findChildViewById<TextView>(this, R.id.thresholdCaption)
            ?: throw missingView(R.id.thresholdCaption)
        val thresholdIndexText = ViewBindings.findChildViewById<TextView>(this, R.id.thresholdIndexText)
            ?: throw missingView(R.id.thresholdIndexText)
        val todayCaption = ViewBindings.findChildViewById<TextView>(this, R.id.todayCaption)
            ?: throw missingView(R.id.todayCaption)
        val todayIndexText = ViewBindings.findChildViewById<TextView>(this, R.id.todayIndexText)
            ?: throw missingView(R.id.todayIndexText)
        val yesterdayCaption = ViewBindings.findChildViewById<TextView>(this, R.id.yesterdayCaption)
            ?: throw missingView(R.id.yesterdayCaption)
        val yesterdayIndexText = ViewBindings.findChildViewById<TextView>(this, R.id.yesterdayIndexText)
            ?: throw missingView(R.id.yesterdayIndexText)

        // Arguments are positional, so their order must match QualityIndexBinding's constructor;
        // swapping two same-typed TextViews would still compile but bind the wrong views.
        binding = QualityIndexBinding(
            this,
            banIndicatorView,
            checkupDate,
            indexName,
            infoButton,
            navigateToContainer,
            separatorView,
            thresholdCaption,
            thresholdIndexText,
            todayCaption,
            todayIndexText,
            yesterdayCaption,
            yesterdayIndexText
        )
    }

    /**
     * Plain-text countdown for embedding in the info messages. Example: DaysLeft with days 2 and
     * hourOfDay 5 yields the days string, a space, then the hours string; with hourOfDay -1 only
     * the days string appears.
     */
    fun formatTimeLeft(left: TimeLeft): String {
        return buildString {
            when (left) {
                is TimeLeft.DaysLeft -> {
                    append(getString(R.string.days_time_left, left.days))
                    // A negative hourOfDay means no hour part, so both the space and the hours
                    // string are skipped.
                    if (left.hourOfDay >= 0) {
                        append(" ")
                        append(getString(R.string.hours_time_left, left.hourOfDay))
                    }
                }
                is TimeLeft.HoursLeft -> {
                    append(getString(R.string.hours_time_left, left.hours))
                }
                is TimeLeft.MinutesLeft -> {
                    append(getString(R.string.minutes_time_left, left.minutes))
                }
                is TimeLeft.CheckupInProgress -> {
                    append(getString(R.string.quality_indices_checkup_in_progress_label))
                }
            }
        }
    }

    /**
     * Styled version of formatTimeLeft for the checkup line: every countdown gets the
     * time-left-to-checkup prefix and a space, and only the amounts are bold, while
     * CheckupInProgress shows its label alone with no prefix or bolding.
     */
    fun buildTimeLeftText(left: TimeLeft): CharSequence {
        return buildSpannedString {
            when (left) {
                is TimeLeft.DaysLeft -> {
                    append(getString(R.string.quality_indices_time_left_to_checkup))
                    append(" ")
                    bold {
                        append(getString(R.string.days_time_left, left.days))
                    }

                    // Same negative-hour rule as formatTimeLeft, so the two texts agree on whether
                    // hours are shown.
                    if (left.hourOfDay >= 0) {
                        append(" ")
                        bold {
                            append(getString(R.string.hours_time_left, left.hourOfDay))
                        }
                    }
                }
                is TimeLeft.HoursLeft -> {
                    append(getString(R.string.quality_indices_time_left_to_checkup))
                    append(" ")
                    bold {
                        append(getString(R.string.hours_time_left, left.hours))
                    }
                }
                is TimeLeft.MinutesLeft -> {
                    append(getString(R.string.quality_indices_time_left_to_checkup))
                    append(" ")
                    bold {
                        append(getString(R.string.minutes_time_left, left.minutes))
                    }
                }
                is TimeLeft.CheckupInProgress -> {
                    append(getString(R.string.quality_indices_checkup_in_progress_label))
                }
            }
        }
    }

    /**
     * Updates title, infoText and indexType first, then writes the views, so the properties
     * already match the new state by the time the views change.
     */
    fun render(indexState: IndexState) {
        title = when (indexState.indexType) {
            IndexType.PRICE -> getString(R.string.quality_indices_price_index_title)
            IndexType.CANCELLATION -> getString(R.string.quality_indices_order_cancellation_title)
            IndexType.DELAY -> getString(R.string.quality_indices_delivery_delay_title)
        }

        // Branches are tried top to bottom, so a CheckupInProgressState whose timeLeft is
        // CheckupInProgress gets the shared in-progress message before the per-status branches are
        // reached.
        infoText = when {
            indexState is IndexState.CheckupInProgressState && indexState.timeLeft == TimeLeft.CheckupInProgress -> {
                getString(R.string.quality_indices_info_checkup_in_progress_label)
            }
            // All-good messages take the threshold as their only format argument.
            indexState is IndexState.AllGood -> when (indexState.indexType) {
                IndexType.PRICE -> {
                    getString(
                        R.string.quality_indices_info_price_index_all_good_placeholder,
                        indexState.threshold
                    )
                }
                IndexType.CANCELLATION -> {
                    getString(
                        R.string.quality_indices_info_order_cancellation_all_good_placeholder,
                        indexState.threshold
                    )
                }
                IndexType.DELAY -> {
                    getString(
                        R.string.quality_indices_info_delivery_delay_all_good_placeholder,
                        indexState.threshold
                    )
                }
            }
            // Warning messages take no format arguments.
            indexState is IndexState.Warning -> when (indexState.indexType) {
                IndexType.PRICE -> {
                    getString(
                        R.string.quality_indices_info_price_index_warning_placeholder
                    )
                }
                IndexType.CANCELLATION -> {
                    getString(
                        R.string.quality_indices_info_order_cancellation_warning_placeholder
                    )
                }
                IndexType.DELAY -> {
                    getString(
                        R.string.quality_indices_info_delivery_delay_warning_placeholder
                    )
                }
            }
            // Observation messages receive the plain countdown from formatTimeLeft, not the bold
            // one from buildTimeLeftText.
            indexState is IndexState.ObservationGood -> when (indexState.indexType) {
                IndexType.PRICE -> {
                    getString(
                        R.string.quality_indices_info_price_index_observation_good_placeholder,
                        formatTimeLeft(indexState.timeLeft)
                    )
                }
                IndexType.CANCELLATION -> {
                    getString(
                        R.string.quality_indices_info_order_cancellation_observation_good_placeholder,
                        formatTimeLeft(indexState.timeLeft)
                    )
                }
                IndexType.DELAY -> {
                    getString(
                        R.string.quality_indices_info_delivery_delay_observation_good_placeholder,
                        formatTimeLeft(indexState.timeLeft)
                    )
                }
            }
            indexState is IndexState.ObservationBad -> when (indexState.indexType) {
                IndexType.PRICE -> {
                    getString(
                        R.string.quality_indices_info_price_index_observation_bad_placeholder,
                        formatTimeLeft(indexState.timeLeft)
                    )
                }
                IndexType.CANCELLATION -> {
                    getString(
                        R.string.quality_indices_info_order_cancellation_observation_bad_placeholder,
                        formatTimeLeft(indexState.timeLeft)
                    )
                }
                IndexType.DELAY -> {
                    getString(
                        R.string.quality_indices_info_delivery_delay_observation_bad_placeholder,
                        formatTimeLeft(indexState.timeLeft)
                    )
                }
            }
            // Ban messages receive the end from formatBanEnd; only the price variant also gets
            // today's value and the threshold, in that order before the end.
            indexState is IndexState.BanBad -> when (indexState.indexType) {
                IndexType.PRICE -> {
                    getString(
                        R.string.quality_indices_info_price_index_ban_bad_placeholder,
                        indexState.today,
                        indexState.threshold,
                        formatBanEnd(indexState.banEndDate, indexState.banEndTime)
                    )
                }
                IndexType.CANCELLATION -> {
                    getString(
                        R.string.quality_indices_info_order_cancellation_ban_bad_placeholder,
                        formatBanEnd(indexState.banEndDate, indexState.banEndTime)
                    )
                }
                IndexType.DELAY -> {
                    getString(
                        R.string.quality_indices_info_delivery_delay_ban_bad_placeholder,
                        formatBanEnd(indexState.banEndDate, indexState.banEndTime)
                    )
                }
            }
            indexState is IndexState.BanGood -> when (indexState.indexType) {
                IndexType.PRICE -> {
                    getString(
                        R.string.quality_indices_info_price_index_ban_good_placeholder,
                        formatBanEnd(indexState.banEndDate, indexState.banEndTime)
                    )
                }
                IndexType.CANCELLATION -> {
                    getString(
                        R.string.quality_indices_info_order_cancellation_ban_good_placeholder,
                        formatBanEnd(indexState.banEndDate, indexState.banEndTime)
                    )
                }
                IndexType.DELAY -> {
                    getString(
                        R.string.quality_indices_info_delivery_delay_ban_good_placeholder,
                        formatBanEnd(indexState.banEndDate, indexState.banEndTime)
                    )
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // Stored after title and infoText so all three properties describe the same state.
        indexType = indexState.indexType

        with(binding) {
            // AllGood and Warning never show a countdown or checkup date; every other status does.
            val timeLeftVisible = indexState !is IndexState.AllGood && indexState !is IndexState.Warning
            // Only today's value is tinted by status; yesterday and threshold stay in the default
            // text color.
            val textColor = when (indexState) {
                is IndexState.AllGood -> getColor(R.color.greenDark)
                is IndexState.Warning -> getColor(R.color.graphYellow)
                is IndexState.ObservationGood -> getColor(R.color.darkSpace)
                is IndexState.ObservationBad -> getColor(R.color.tomato)
                is IndexState.BanBad -> getColor(R.color.tomato)
                is IndexState.BanGood -> getColor(R.color.darkSpace)
                else -> throw NoWhenBranchMatchedException()
            }
            // The ban marker follows whether the state type implements BanIndicator, independent
            // of the color chosen above.
            val showBanIndicator = indexState is IndexState.BanIndicator

            indexName.text = title

            // The color span wraps only the number, so a trailing percent sign keeps the default
            // color. Example: today "12" with isPercent true shows a colored "12" followed by a
            // plain "%".
            todayIndexText.text = buildSpannedString {
                color(textColor) {
                    append(indexState.today)
                }
                if (indexState.isPercent) append("%")
            }
            yesterdayIndexText.text = buildSpannedString {
                append(indexState.yesterday)
                if (indexState.isPercent) append("%")
            }
            thresholdIndexText.text = buildSpannedString {
                append(indexState.threshold)
                if (indexState.isPercent) append("%")
            }

            banIndicatorView.isVisible = showBanIndicator

            // Observation states show the bold countdown, while both ban states show the checkup
            // date through one shared placeholder.
            val timeLeft = if (!timeLeftVisible) {
                null
            } else when (indexState) {
                is IndexState.ObservationGood -> buildTimeLeftText(indexState.timeLeft)
                is IndexState.ObservationBad -> buildTimeLeftText(indexState.timeLeft)
                is IndexState.BanBad -> {
                    getString(R.string.quality_indices_checkup_date_placeholder, indexState.checkupDate)
                }
                is IndexState.BanGood -> {
                    getString(R.string.quality_indices_checkup_date_placeholder, indexState.checkupDate)
                }
                else -> throw NoWhenBranchMatchedException()
            }

            checkupDate.setTextOrHide(timeLeft)
            // The separator is tied to whether a checkup line exists, so it is visible only when
            // timeLeft is non-null.
            separatorView.isVisible = timeLeft != null

            // Reapplied on every render together with the label update.
            navigateToContainer.root.setRipple()
            // Price cards label the navigation with the products string; cancellation and delay
            // cards share the postings string.
            navigateToContainer.text.text = when (indexState.indexType) {
                IndexType.PRICE -> BindingResources.getString(binding, R.string.quality_indices_products_label)
                IndexType.CANCELLATION -> BindingResources.getString(binding, R.string.quality_indices_postings_label)
                IndexType.DELAY -> BindingResources.getString(binding, R.string.quality_indices_postings_label)
            }
        }
    }

    /**
     * Fills the shared ban-end placeholder with date and then time as its two format arguments,
     * and the ban info messages nest the result into their own text.
     */
    fun formatBanEnd(date: String, time: String): String {
        return context.getString(R.string.quality_indices_info_ban_end_time_placeholder, date, time)
    }
}
