/*
 * Maps each named text appearance to two handles: a style resource id and a string token. Code can
 * pick a style either by the enum constant or by its token. Constants are grouped by family, such
 * as Body, BodyAccent, Compact, Headline and KeyPromo, each with a number and size suffix. No
 * lookup or conversion logic lives here. The enum only pairs the two values per entry.
 */
package ru.renlero.android.ozonuikitcore

import androidx.annotation.StyleRes
import ru.renlero.seller_app.R

enum class OzonTextStyles(@StyleRes val resId: Int, val token: String) {
    /**
     * Tokens follow the pattern ts + family + number + size in camel case. For example,
     * BODY_300_X_SMALL pairs with tsBody300XSmall.
     */
    BODY_300_X_SMALL(R.style.OzonTextAppearance_Body_300xsmall, "tsBody300XSmall"),
    BODY_400_SMALL(R.style.OzonTextAppearance_Body_400small, "tsBody400Small"),
    BODY_500_MEDIUM(R.style.OzonTextAppearance_Body_500medium, "tsBody500Medium"),
    BODY_ACCENT_250_CAPTION(R.style.OzonTextAppearance_BodyAccent_250caption, "tsBodyAccent250Caption"),
    BODY_ACCENT_300_X_SMALL(R.style.OzonTextAppearance_BodyAccent_300xsmall, "tsBodyAccent300XSmall"),
    BODY_ACCENT_400_SMALL(R.style.OzonTextAppearance_BodyAccent_400small, "tsBodyAccent400Small"),
    BODY_ACCENT_500_MEDIUM(R.style.OzonTextAppearance_BodyAccent_500medium, "tsBodyAccent500Medium"),
    BODY_CONTROL_300_X_SMALL(R.style.OzonTextAppearance_BodyControl_300xsmall, "tsBodyControl300XSmall"),
    BODY_CONTROL_400_SMALL(R.style.OzonTextAppearance_BodyControl_400small, "tsBodyControl400Small"),
    BODY_CONTROL_500_MEDIUM(R.style.OzonTextAppearance_BodyControl_500medium, "tsBodyControl500Medium"),
    BODY_CONTROL_600_LARGE(R.style.OzonTextAppearance_BodyControl_600large, "tsBodyControl600Large"),
    BODY_CONTROL_700_X_LARGE(R.style.OzonTextAppearance_BodyControl_700xlarge, "tsBodyControl700XLarge"),
    BODY_NUMERIC_300_X_SMALL(R.style.OzonTextAppearance_BodyNumeric_300xsmall, "tsBodyNumeric300XSmall"),
    BODY_NUMERIC_400_SMALL(R.style.OzonTextAppearance_BodyNumeric_400small, "tsBodyNumeric400Small"),
    BODY_NUMERIC_500_MEDIUM(R.style.OzonTextAppearance_BodyNumeric_500medium, "tsBodyNumeric500Medium"),
    BODY_PROMO_300_X_SMALL(R.style.OzonTextAppearance_BodyPromo_300xsmall, "tsBodyPromo300XSmall"),
    COMPACT_300_X_SMALL(R.style.OzonTextAppearance_Compact_300xsmall, "tsCompact300XSmall"),
    COMPACT_400_SMALL(R.style.OzonTextAppearance_Compact_400small, "tsCompact400Small"),
    COMPACT_500_MEDIUM(R.style.OzonTextAppearance_Compact_500medium, "tsCompact500Medium"),
    COMPACT_CONTROL_300_X_SMALL(R.style.OzonTextAppearance_CompactControl_300xsmall, "tsCompactControl300XSmall"),
    COMPACT_CONTROL_400_SMALL(R.style.OzonTextAppearance_CompactControl_400small, "tsCompactControl400Small"),
    COMPACT_CONTROL_500_MEDIUM(R.style.OzonTextAppearance_CompactControl_500medium, "tsCompactControl500Medium"),
    HEADLINE_300_X_SMALL(R.style.OzonTextAppearance_Headline_300xsmall, "tsHeadline300XSmall"),
    HEADLINE_400_SMALL(R.style.OzonTextAppearance_Headline_400small, "tsHeadline400Small"),
    HEADLINE_500_MEDIUM(R.style.OzonTextAppearance_Headline_500medium, "tsHeadline500Medium"),
    HEADLINE_600_LARGE(R.style.OzonTextAppearance_Headline_600large, "tsHeadline600Large"),
    HEADLINE_700_X_LARGE(R.style.OzonTextAppearance_Headline_700xlarge, "tsHeadline700XLarge"),
    /**
     * The token spells this size XxLarge while the constant name uses X_X_LARGE. A token built
     * mechanically from the constant name would not match here or in
     * HEADLINE_NUMERIC_800_X_X_LARGE.
     */
    HEADLINE_800_X_X_LARGE(R.style.OzonTextAppearance_Headline_800xxlarge, "tsHeadline800XxLarge"),
    HEADLINE_NUMERIC_700_X_LARGE(R.style.OzonTextAppearance_HeadlineNumeric_700xlarge, "tsHeadlineNumeric700XLarge"),
    HEADLINE_NUMERIC_800_X_X_LARGE(R.style.OzonTextAppearance_HeadlineNumeric_800xxlarge, "tsHeadlineNumeric800XxLarge"),
    HEADLINE_PROMO_400_SMALL(R.style.OzonTextAppearance_HeadlinePromo_400small, "tsHeadlinePromo400Small"),
    HEADLINE_PROMO_500_MEDIUM(R.style.OzonTextAppearance_HeadlinePromo_500medium, "tsHeadlinePromo500Medium"),
    KEY_PROMO_500_MEDIUM(R.style.OzonTextAppearance_KeyPromo_500medium, "tsKeyPromo500Medium"),
    KEY_PROMO_600_LARGE(R.style.OzonTextAppearance_KeyPromo_600large, "tsKeyPromo600Large"),
    KEY_PROMO_700_X_LARGE(R.style.OzonTextAppearance_KeyPromo_700xlarge, "tsKeyPromo700XLarge"),
}
