/*
 * Binds a PriceWithPoints atom onto a PriceView, showing either the price or, when the price is
 * absent, the points block instead. bind casts the DTO, runs the base binding, then picks a text
 * appearance resource from the relevant theme enum. PointsThemesParameters carries the per-theme
 * points settings that the points branch reads. The two paths never both run: the price path is
 * reached only when price is non-null, and every points path returns early.
 */
package ru.renlero.app.android.atoms.v3.holders.price

import ru.renlero.android.uikit.common.StyleParser
import ru.renlero.android.uikit.view.atoms.price.PriceView
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.price.PriceWithPoints
import ru.renlero.app.android.atoms.v3.AtomV3
import ru.renlero.seller_app.R

class PriceHolder2(view: PriceView) : AtomV3<PriceWithPoints>(view) {

    override fun bind(atomDTO: AtomDTO) {
        // The cast throws ClassCastException for any other AtomDTO subtype, so this holder must
        // only be given PriceWithPoints atoms.
        val atom = atomDTO as PriceWithPoints
        // Runs the base-class binding first; everything below is applied after it.
        super.bind(atom)

        val priceView = (view as PriceView)

        val price = atom.price
        // With no price, the price text is hidden and the view gets points instead, or nothing at
        // all if points is also null.
        if (price == null) {
            priceView.setPriceVisibility(false)
            val points = atom.points
            // A missing points object or a missing theme both fall back to the small theme; for
            // example, points = null gives THEME_TYPE_SMALL.
            val themeType = points?.theme ?: PriceWithPoints.ThemeType.THEME_TYPE_SMALL
            // True only when points exists and its secondIcon is neither null nor blank; with null
            // points, isNullOrBlank() is true, so this is false.
            val spacingFix = !points?.secondIcon.isNullOrBlank()
            // The when is used as an expression over an enum, so it must cover every ThemeType;
            // adding a constant needs a new branch here.
            val parameters = when (themeType) {
                PriceWithPoints.ThemeType.THEME_TYPE_SMALL -> {
                    PointsThemesParameters(
                        0.0f,
                        R.style.TextStyle_Caption_Bold,
                        0,
                        if (spacingFix) 0 - 0 else 0
                    )
                }
                PriceWithPoints.ThemeType.THEME_TYPE_MEDIUM -> {
                    PointsThemesParameters(
                        0f,
                        R.style.TextStyle_Body_M_Bold,
                        0,
                        if (spacingFix) 0 - 0 else 0
                    )
                }
                PriceWithPoints.ThemeType.THEME_TYPE_LARGE -> {
                    PointsThemesParameters(
                        0f,
                        R.style.TextStyle_Body_L_Bold,
                        0,
                        if (spacingFix) 0 - 0 else 0
                    )
                }
                PriceWithPoints.ThemeType.THEME_TYPE_X_LARGE -> {
                    PointsThemesParameters(
                        0f,
                        R.style.TextStyle_Body_XL_Bold,
                        0,
                        if (spacingFix) 0 - 0 else 0
                    )
                }
            }

            // Every points element is hidden, and only the content description from testInfo is
            // set; a null testInfo passes null.
            if (points == null) {
                priceView.setPointsTextVisibility(false)
                priceView.setFirstIconVisibility(false)
                priceView.setSecondIconVisibility(false)
                priceView.setContentDescription(atom.testInfo?.contentDescription)
                return
            }

            StyleParser.parseColor(
                priceView.context,
                points.color,
                StyleParser.OzColor.OZ_SEMANTIC_COLOR_TEXT_PRIMARY
            )

            // Only the text appearance from parameters reaches the view; for example,
            // THEME_TYPE_LARGE points render with TextStyle_Body_L_Bold.
            priceView.setPoints(parameters.pointsTextAppearance, points.text)
            return
        }
        // Price defaults to medium, while points default to small, and each price theme maps one
        // step larger than the points style of the same name: SMALL gives Body_M_Bold for price
        // but Caption_Bold for points.
        val themeType = price.theme ?: PriceWithPoints.ThemeType.THEME_TYPE_MEDIUM
        val priceTextAppearanceResId = when (themeType) {
            PriceWithPoints.ThemeType.THEME_TYPE_SMALL -> R.style.TextStyle_Body_M_Bold
            PriceWithPoints.ThemeType.THEME_TYPE_MEDIUM -> R.style.TextStyle_Body_L_Bold
            PriceWithPoints.ThemeType.THEME_TYPE_LARGE -> R.style.TextStyle_Body_XL_Bold
            PriceWithPoints.ThemeType.THEME_TYPE_X_LARGE -> R.style.TextStyle_Head_XL
        }

        StyleParser.parseColor(
            priceView.context,
            price.color,
            StyleParser.OzColor.OZ_SEMANTIC_COLOR_TEXT_PRIMARY
        )

        // This path sets only the price style and text; points and icon visibility are left as an
        // earlier bind set them.
        priceView.setPrice(priceTextAppearanceResId, price.text)
    }


    /**
     * Value holder for per-theme points styling; equals and hashCode use all four fields, so
     * instances with equal values behave as equal keys.
     */
    class PointsThemesParameters(
        val iconCornerRadius: Float,
        val pointsTextAppearance: Int,
        val iconSize: Int,
        val iconsEndMargin: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PointsThemesParameters) return false
            if (pointsTextAppearance != other.pointsTextAppearance) return false
            if (iconSize != other.iconSize) return false
            // compareTo is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f,
            // which matches Float.hashCode.
            if (iconCornerRadius.compareTo(other.iconCornerRadius) != 0) return false
            return iconsEndMargin == other.iconsEndMargin
        }

        override fun hashCode(): Int {
            // Combines the same four fields that equals checks, using the usual 31 multiplier, so
            // equal objects always hash equally.
            var result = pointsTextAppearance.hashCode()
            result = 31 * result + iconSize.hashCode()
            result = 31 * result + iconCornerRadius.hashCode()
            return 31 * result + iconsEndMargin.hashCode()
        }

        override fun toString(): String =
            "PointsThemesParameters(pointsTextAppearance=$pointsTextAppearance, iconSize=$iconSize, " +
                "iconCornerRadius=$iconCornerRadius, iconsEndMargin=$iconsEndMargin)"
    }

}
