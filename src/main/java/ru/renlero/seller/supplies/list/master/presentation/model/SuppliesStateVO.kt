/*
 * Maps each supply state shown in the supplies list to the badge drawn for it, pairing a
 * background color, a text color and a title. getBadge builds the badge on every call from a
 * single exhaustive when over the enum's own constants, so no badge is cached or shared between
 * calls. Colors are passed as property references on OzonSemanticColors wrapped in
 * ColorSpec.ThemedColor, and titles as string resource ids wrapped in UiText.ResourceText. Turning
 * these into actual colors and text is left to whatever consumes the badge.
 */
package ru.renlero.seller.supplies.list.master.presentation.model

import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonSemanticColors
import app.core.time.ColorSpec
import app.core.time.UiText

/**
 * Declaration order plays no part in getBadge, because each constant is matched by name in its own
 * branch.
 */
enum class SuppliesStateVO {
    DRAFT,
    SUPPLY_VARIANTS_ARRANGING,
    SUPPLY_VARIANT_CONFIRMATION,
    TIMESLOT_BOOKING,
    DATA_FILLING,
    READY_TO_SUPPLY,
    ACCEPTED_AT_SUPPLY_WAREHOUSE,
    IN_TRANSIT,
    ACCEPTANCE_AT_STORAGE_WAREHOUSE,
    REPORTS_CONFIRMATION_AWAITING,
    REPORT_REJECTED,
    COMPLETED,
    REJECTED_AT_SUPPLY_WAREHOUSE,
    CANCELLED,
    OVERDUE,
    HAS_NO_SUPPLY_VARIANTS_NEW,
    HAS_NO_SUPPLY_VARIANTS_ARCHIVE;

    /**
     * The when has no else branch, so adding a constant to this enum stops compilation until a
     * branch for it is written here. Each branch pairs a pale background with the strong text
     * color of the same semantic family, for example ozCtrlWarningPale with ozCtrlWarning. The
     * exception is the neutral pairing of ozBgPrimary with ozTextSecondary.
     */
    fun getBadge(): SuppliesBadgeVO {
        return when (this) {
            // DRAFT is the only state that gives no color or title here. Its badge comes entirely
            // from SuppliesBadgeVO's default constructor arguments.
            DRAFT -> {
                SuppliesBadgeVO()
            }

            // The neutral pairing of ozBgPrimary and ozTextSecondary is used by three states:
            // SUPPLY_VARIANTS_ARRANGING, TIMESLOT_BOOKING and CANCELLED.
            SUPPLY_VARIANTS_ARRANGING -> {
                SuppliesBadgeVO(
                    badgeColor = ColorSpec.ThemedColor(OzonSemanticColors::ozBgPrimary),
                    textColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextSecondary),
                    title = UiText.ResourceText(R.string.supplies_item_supply_variants_arranging_badge_label)
                )
            }

            // The warning palette, ozCtrlWarningPale with ozCtrlWarning, is used by three states:
            // SUPPLY_VARIANT_CONFIRMATION, DATA_FILLING and REPORTS_CONFIRMATION_AWAITING.
            SUPPLY_VARIANT_CONFIRMATION -> {
                SuppliesBadgeVO(
                    badgeColor = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlWarningPale),
                    textColor = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlWarning),
                    title = UiText.ResourceText(R.string.supplies_item_suppl_variant_confirmation_badge_label)
                )
            }

            TIMESLOT_BOOKING -> {
                SuppliesBadgeVO(
                    badgeColor = ColorSpec.ThemedColor(OzonSemanticColors::ozBgPrimary),
                    textColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextSecondary),
                    title = UiText.ResourceText(R.string.supplies_item_supply_timeslot_booking_badge_label)
                )
            }

            DATA_FILLING -> {
                SuppliesBadgeVO(
                    badgeColor = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlWarningPale),
                    textColor = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlWarning),
                    title = UiText.ResourceText(R.string.supplies_item_data_filling_badge_label)
                )
            }

            // This branch sits out of enum order, after DATA_FILLING. Its position has no effect,
            // since when matches by value.
            REPORTS_CONFIRMATION_AWAITING -> {
                SuppliesBadgeVO(
                    badgeColor = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlWarningPale),
                    textColor = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlWarning),
                    title = UiText.ResourceText(R.string.supplies_item_reports_confirmation_awaiting_badge_label)
                )
            }

            // The fresh palette, ozCtrlFreshPale with ozCtrlFresh, covers four states that run in
            // sequence: READY_TO_SUPPLY, ACCEPTED_AT_SUPPLY_WAREHOUSE, IN_TRANSIT and
            // ACCEPTANCE_AT_STORAGE_WAREHOUSE.
            READY_TO_SUPPLY -> {
                SuppliesBadgeVO(
                    badgeColor = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlFreshPale),
                    textColor = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlFresh),
                    title = UiText.ResourceText(R.string.supplies_item_ready_to_supply_badge_label)
                )
            }

            ACCEPTED_AT_SUPPLY_WAREHOUSE -> {
                SuppliesBadgeVO(
                    badgeColor = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlFreshPale),
                    textColor = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlFresh),
                    title = UiText.ResourceText(R.string.supplies_item_accepted_at_supply_warehouse_badge_label)
                )
            }

            IN_TRANSIT -> {
                SuppliesBadgeVO(
                    badgeColor = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlFreshPale),
                    textColor = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlFresh),
                    title = UiText.ResourceText(R.string.supplies_item_in_transit_badge_label)
                )
            }

            ACCEPTANCE_AT_STORAGE_WAREHOUSE -> {
                SuppliesBadgeVO(
                    badgeColor = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlFreshPale),
                    textColor = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlFresh),
                    title = UiText.ResourceText(R.string.supplies_item_acceptance_at_storage_warehouse_badge_label)
                )
            }

            // COMPLETED is the only state drawn with the positive palette, ozCtrlPositivePale with
            // ozCtrlPositive.
            COMPLETED -> {
                SuppliesBadgeVO(
                    badgeColor = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlPositivePale),
                    textColor = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlPositive),
                    title = UiText.ResourceText(R.string.supplies_item_completed_badge_label)
                )
            }

            // The negative palette, ozCtrlNegativePale with ozCtrlNegative, is shared by five
            // states. They are REPORT_REJECTED, REJECTED_AT_SUPPLY_WAREHOUSE, OVERDUE,
            // HAS_NO_SUPPLY_VARIANTS_NEW and HAS_NO_SUPPLY_VARIANTS_ARCHIVE.
            REPORT_REJECTED -> {
                SuppliesBadgeVO(
                    badgeColor = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlNegativePale),
                    textColor = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlNegative),
                    title = UiText.ResourceText(R.string.supplies_item_report_reject_badge_label)
                )
            }

            REJECTED_AT_SUPPLY_WAREHOUSE -> {
                SuppliesBadgeVO(
                    badgeColor = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlNegativePale),
                    textColor = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlNegative),
                    title = UiText.ResourceText(R.string.supplies_item_rejected_at_supply_warehouse_badge_label)
                )
            }

            // CANCELLED shares its colors with the in-progress neutral states rather than with the
            // negative ones. On color alone it looks the same as SUPPLY_VARIANTS_ARRANGING and
            // TIMESLOT_BOOKING, and only its title sets it apart.
            CANCELLED -> {
                SuppliesBadgeVO(
                    badgeColor = ColorSpec.ThemedColor(OzonSemanticColors::ozBgPrimary),
                    textColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextSecondary),
                    title = UiText.ResourceText(R.string.supplies_item_supply_cancelled_badge_label)
                )
            }

            OVERDUE -> {
                SuppliesBadgeVO(
                    badgeColor = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlNegativePale),
                    textColor = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlNegative),
                    title = UiText.ResourceText(R.string.supplies_item_overdue_badge_label)
                )
            }

            // The two HAS_NO_SUPPLY_VARIANTS states use the same negative palette as the other
            // failure states.
            HAS_NO_SUPPLY_VARIANTS_NEW -> {
                SuppliesBadgeVO(
                    badgeColor = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlNegativePale),
                    textColor = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlNegative),
                    title = UiText.ResourceText(R.string.supplies_item_has_no_supply_variants_archive_badge_label)
                )
            }

            // As in every branch, the title is kept as a resource id inside UiText.ResourceText.
            // The string itself is looked up only when the badge is rendered.
            HAS_NO_SUPPLY_VARIANTS_ARCHIVE -> {
                SuppliesBadgeVO(
                    badgeColor = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlNegativePale),
                    textColor = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlNegative),
                    title = UiText.ResourceText(R.string.supplies_item_has_no_supply_variants_archive_badge_label)
                )
            }
        }
    }
}
