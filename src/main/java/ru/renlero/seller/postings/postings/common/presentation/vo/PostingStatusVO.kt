/*
 * Maps each posting status to a badge background color, a status label and a filter label. Label
 * lookups return string resource ids for the caller to resolve. The color lookup must run inside a
 * composition because it reads the current theme.
 */
package ru.renlero.seller.postings.postings.common.presentation.vo

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

enum class PostingStatusVO {
    ACCEPTANCE_IN_PROGRESS,
    ALL,
    ARBITRATION,
    AWAITING_DELIVER,
    AWAITING_PACKAGING,
    AWAITING_REGISTRATION,
    CANCELLED,
    CLIENT_ARBITRATION,
    DELIVERED,
    DELIVERING,
    DRIVER_PICKUP,
    NOT_ACCEPTED,
    SENT_BY_SELLER;

    /**
     * True for the three awaiting states, both arbitration states and NOT_ACCEPTED. The set is
     * rebuilt on every call.
     */
    fun isAwaitingOrArbitration(): Boolean {
        return this in setOf(
            AWAITING_DELIVER,
            AWAITING_REGISTRATION,
            AWAITING_PACKAGING,
            ARBITRATION,
            CLIENT_ARBITRATION,
            NOT_ACCEPTED,
        )
    }

    /**
     * Some statuses share a color; for example, both arbitration states and NOT_ACCEPTED use the
     * pale red. The when is exhaustive, so a new entry will not compile until it is given a color.
     */
    @Composable
    fun getBackgroundColor(): Color {
        return when (this) {
            ACCEPTANCE_IN_PROGRESS -> OzonTheme.colors.ozCatbirdEggBrandPale
            ALL -> Color.Unspecified
            ARBITRATION -> OzonTheme.colors.ozRedPale
            AWAITING_DELIVER -> OzonTheme.colors.ozCatbirdEggBrandPale
            AWAITING_PACKAGING -> OzonTheme.colors.ozYellowBrand
            AWAITING_REGISTRATION -> OzonTheme.colors.ozCatbirdEggBrandPale
            CANCELLED -> OzonTheme.colors.ozBgPrimary
            CLIENT_ARBITRATION -> OzonTheme.colors.ozRedPale
            DELIVERED -> OzonTheme.colors.ozGreenBrandPale
            DELIVERING -> OzonTheme.colors.ozBluePale
            DRIVER_PICKUP -> OzonTheme.colors.ozBluePale
            NOT_ACCEPTED -> OzonTheme.colors.ozRedPale
            SENT_BY_SELLER -> OzonTheme.colors.ozCatbirdEggBrandPale
        }
    }

    /**
     * A known subStatus takes priority over the status: DELIVERED with "3050" yields the 3050
     * delivering label, and "3070" and "3090" share one label. A null or unlisted subStatus falls
     * back to the per-status label.
     */
    @StringRes
    fun getLabelResId(
        subStatus: String?
    ): Int {
        return when (subStatus) {
            "3050" -> R.string.postings_status_label_3050_delivering
            "3070",
            "3090" -> R.string.postings_status_label_3070_3090_last_mile
            "3095" -> R.string.postings_status_label_3095_delivered
            else -> when (this) {
                ACCEPTANCE_IN_PROGRESS -> R.string.postings_status_label_acceptance_in_progress
                // ALL gets an empty label, matching its unspecified background color.
                ALL -> R.string.empty_string
                ARBITRATION -> R.string.postings_status_label_arbitration
                AWAITING_DELIVER -> R.string.postings_status_label_awaiting_deliver
                // Reuses the awaiting-packaging filter string, so the badge and the filter show
                // the same text.
                AWAITING_PACKAGING -> R.string.postings_status_filter_awaiting_packaging
                AWAITING_REGISTRATION -> R.string.postings_status_label_awaiting_registration
                CANCELLED -> R.string.postings_status_label_canceled
                CLIENT_ARBITRATION -> R.string.postings_status_label_client_arbitration
                DELIVERED -> R.string.postings_status_label_delivered
                DELIVERING -> R.string.postings_status_label_delivering
                DRIVER_PICKUP -> R.string.postings_status_label_driver_pickup
                NOT_ACCEPTED -> R.string.postings_status_label_not_accepted
                SENT_BY_SELLER -> R.string.postings_status_label_sent_by_seller
            }
        }
    }

    /**
     * Some statuses share a filter entry: AWAITING_REGISTRATION with AWAITING_DELIVER,
     * DRIVER_PICKUP with DELIVERING, and NOT_ACCEPTED with ARBITRATION. Three statuses get an
     * empty string.
     */
    @StringRes
    fun getFilterLabelResId(): Int {
        return when (this) {
            ACCEPTANCE_IN_PROGRESS -> R.string.empty_string
            ALL -> R.string.postings_status_pick_filter_all
            ARBITRATION -> R.string.postings_status_pick_filter_arbitrary
            AWAITING_DELIVER -> R.string.postings_status_pick_filter_awaiting_deliver
            AWAITING_PACKAGING -> R.string.postings_status_pick_filter_awaiting_packaging
            AWAITING_REGISTRATION -> R.string.postings_status_pick_filter_awaiting_deliver
            CANCELLED -> R.string.postings_status_pick_filter_canceled
            CLIENT_ARBITRATION -> R.string.empty_string
            DELIVERED -> R.string.postings_status_pick_filter_delivered
            DELIVERING -> R.string.postings_status_pick_filter_delivering
            DRIVER_PICKUP -> R.string.postings_status_pick_filter_delivering
            NOT_ACCEPTED -> R.string.postings_status_pick_filter_arbitrary
            SENT_BY_SELLER -> R.string.empty_string
        }
    }

    /**
     * The empty companion lets other code declare extension functions that are called on
     * PostingStatusVO itself.
     */
    companion object
}
