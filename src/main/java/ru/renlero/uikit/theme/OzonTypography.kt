/*
 * Defines the kit's text styles in two forms. OzonTypography holds sixteen built TextStyles, plus
 * read-only role names that each return one of them. getDefaultOzonTypography fills that holder
 * from two font faces and the current theme's primary text color. Because the role names are
 * getters over the stored fields, changing a base style in getDefaultOzonTypography changes every
 * role name that maps to it. debugTypography is separate: it builds a Material Typography from
 * fixed numbers, recolors all thirteen of its styles with one color, and never touches
 * OzonTypography.
 */
package ru.renlero.uikit.theme

import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.google.android.gms.internal.mlkit_vision_common.CoreHelpers

import ru.renlero.seller_app.R

/**
 * The constructor stores the styles as given and neither derives nor checks them, so font, size,
 * tracking and color all come from the caller. bodyXL, bodyMBoldMono and captionBoldMono are
 * private and can't be read from outside the class.
 */
open class OzonTypography (
    val headXXL: TextStyle,
    val headXL: TextStyle,
    val headL: TextStyle,
    val headM: TextStyle,

    val bodyXLBold: TextStyle,
    private val bodyXL: TextStyle,
    val bodyLBold: TextStyle,
    val bodyL: TextStyle,
    val bodyMAC: TextStyle,
    val bodyMBold: TextStyle,
    private val bodyMBoldMono: TextStyle,
    val bodyM: TextStyle,

    val captionAC: TextStyle,
    val captionBold: TextStyle,
    private val captionBoldMono: TextStyle,
    val caption: TextStyle,
) {
    // ---- role names ----
    // The same styles under the role names that screens read; each is the style named beside it.
    val appBarTitle: TextStyle get() = bodyLBold
    val body: TextStyle get() = bodyM
    val bodyAccent: TextStyle get() = bodyMAC
    val bodyBold: TextStyle get() = bodyMBold
    /**
     * bodyMMedium resolves to the Medium-weight bodyMBold, while bodyMedium on the next line
     * resolves to the Normal-weight bodyM.
     */
    val bodyMMedium: TextStyle get() = bodyMBold
    val bodyMedium: TextStyle get() = bodyM
    val bodyText: TextStyle get() = bodyM
    /**
     * button, buttonStyle, bodyBold and bodyMMedium all return the same bodyMBold value, so
     * restyling one restyles all four unless it is pointed at another base style.
     */
    val buttonStyle: TextStyle get() = bodyMBold
    val button: TextStyle get() = bodyMBold
    val caption2: TextStyle get() = caption
    val captionMBold: TextStyle get() = captionBold
    val captionS: TextStyle get() = caption
    val footnote: TextStyle get() = caption
    val footnote12: TextStyle get() = caption
    val heading: TextStyle get() = headL
    val hint: TextStyle get() = caption
    val heading5: TextStyle get() = headM
    val headlineM: TextStyle get() = headM
    /**
     * input and textField both return bodyL, which is 16sp regular text on 20sp lines.
     */
    val input: TextStyle get() = bodyL
    val sansButtonS: TextStyle get() = captionBold
    val sansTextS: TextStyle get() = caption
    val subhead: TextStyle get() = bodyLBold
    val subheading: TextStyle get() = bodyLBold
    val subtitle: TextStyle get() = bodyM
    val textField: TextStyle get() = bodyL
    val supportingFilled: TextStyle get() = caption
    val supportingOutlined: TextStyle get() = caption
    val title: TextStyle get() = bodyLBold
    val titleStyle: TextStyle get() = bodyLBold
}

/**
 * Builds the Typography and returns it with every style recolored. debugColor defaults to Magenta
 * when the caller passes none.
 */
fun debugTypography(
    debugColor: Color = Color.Magenta,
): Typography {
    // Material's Typography constructor applies defaultFontFamily to any style that sets no
    // fontFamily. None of the styles below set one, so all thirteen render in the platform default
    // face.
    val defaultFontFamily = FontFamily.Default
    val lightWeight = FontWeight.Light
    // Go by the values, not the names: mediumWeight holds FontWeight.Normal (400), semiBoldWeight
    // holds FontWeight.Medium (500), and lightWeight holds FontWeight.Light (300).
    val mediumWeight = FontWeight.Normal
    val semiBoldWeight = FontWeight.Medium

    // Sizes and tracking pass through CoreHelpers.sp with the numbers written here. Sizes run from
    // h1 at 96 down to overline at 10.
    val h1 = TextStyle(
        fontWeight = lightWeight,
        fontSize = CoreHelpers.sp(96),
        letterSpacing = CoreHelpers.sp(-1.5),
    )

    val h2 = TextStyle(
        fontWeight = lightWeight,
        fontSize = CoreHelpers.sp(60),
        letterSpacing = CoreHelpers.sp(-0.5),
    )

    val h3 = TextStyle(
        fontWeight = mediumWeight,
        fontSize = CoreHelpers.sp(48),
        letterSpacing = CoreHelpers.sp(0),
    )

    val h4 = TextStyle(
        fontWeight = mediumWeight,
        fontSize = CoreHelpers.sp(34),
        letterSpacing = CoreHelpers.sp(0.25),
    )

    val h5 = TextStyle(
        fontWeight = mediumWeight,
        fontSize = CoreHelpers.sp(24),
        letterSpacing = CoreHelpers.sp(0),
    )

    val h6 = TextStyle(
        fontWeight = semiBoldWeight,
        fontSize = CoreHelpers.sp(20),
        letterSpacing = CoreHelpers.sp(0.15),
    )

    val subtitle1 = TextStyle(
        fontWeight = mediumWeight,
        fontSize = CoreHelpers.sp(16),
        letterSpacing = CoreHelpers.sp(0.15),
    )

    val subtitle2 = TextStyle(
        fontWeight = semiBoldWeight,
        fontSize = CoreHelpers.sp(14),
        letterSpacing = CoreHelpers.sp(0.1),
    )

    val body1 = TextStyle(
        fontWeight = mediumWeight,
        fontSize = CoreHelpers.sp(16),
        letterSpacing = CoreHelpers.sp(0.5),
    )

    val body2 = TextStyle(
        fontWeight = mediumWeight,
        fontSize = CoreHelpers.sp(14),
        letterSpacing = CoreHelpers.sp(0.25),
    )

    // button has the same weight and size as subtitle2 (Medium, 14) but much wider tracking, 1.25
    // against 0.1.
    val button = TextStyle(
        fontWeight = semiBoldWeight,
        fontSize = CoreHelpers.sp(14),
        letterSpacing = CoreHelpers.sp(1.25),
    )

    val caption = TextStyle(
        fontWeight = mediumWeight,
        fontSize = CoreHelpers.sp(12),
        letterSpacing = CoreHelpers.sp(0.4),
    )

    val overline = TextStyle(
        fontWeight = mediumWeight,
        fontSize = CoreHelpers.sp(10),
        letterSpacing = CoreHelpers.sp(1.5),
    )

    // The copy returned below replaces all thirteen slots. A style added here must also be added
    // to that copy, or it will not get debugColor.
    val typography = Typography(
        defaultFontFamily = defaultFontFamily,
        h1 = h1,
        h2 = h2,
        h3 = h3,
        h4 = h4,
        h5 = h5,
        h6 = h6,
        subtitle1 = subtitle1,
        subtitle2 = subtitle2,
        body1 = body1,
        body2 = body2,
        button = button,
        caption = caption,
        overline = overline,
    )

    // Every style of the default typography is recolored with the debug color
    return typography.copy(
        h1 = typography.h1.copy(color = debugColor),
        h2 = typography.h2.copy(color = debugColor),
        h3 = typography.h3.copy(color = debugColor),
        h4 = typography.h4.copy(color = debugColor),
        h5 = typography.h5.copy(color = debugColor),
        h6 = typography.h6.copy(color = debugColor),
        subtitle1 = typography.subtitle1.copy(color = debugColor),
        subtitle2 = typography.subtitle2.copy(color = debugColor),
        body1 = typography.body1.copy(color = debugColor),
        body2 = typography.body2.copy(color = debugColor),
        button = typography.button.copy(color = debugColor),
        caption = typography.caption.copy(color = debugColor),
        overline = typography.overline.copy(color = debugColor),
    )
}

/**
 * The kit's text styles, read through OzonTheme.typography. Headings and bold styles use the display
 * medium face, body and caption styles the display regular face; the Mono styles keep tabular
 * digits so numbers line up, and the AC (accent caption) styles are the bold ones with wider
 * tracking. Every style takes ozTextPrimary of the theme it is read in.
 */
@Composable
@ReadOnlyComposable
fun getDefaultOzonTypography(): OzonTypography {
    // Each call builds new FontFamily objects. Each face is registered for one weight only, and
    // every style call below pairs a family with the weight it was registered for.
    val medium = FontFamily(Font(R.font.eesti_pro_display_medium, FontWeight.Medium))
    val regular = FontFamily(Font(R.font.eesti_pro_display_regular, FontWeight.Normal))
    // The color is read once and baked into all sixteen styles. The result therefore matches only
    // the theme it was built under and has to be rebuilt to follow another theme's text color.
    val color = OzonTheme.colors.ozTextPrimary

    // Size and line height are whole sp numbers. Tracking defaults to 0.2sp, and a null
    // fontFeatureSettings requests no font features. For example, style(regular,
    // FontWeight.Normal, 14, 18) gives 14sp text on 18sp lines with 0.2sp tracking.
    fun style(
        family: FontFamily,
        weight: FontWeight,
        size: Int,
        lineHeight: Int,
        letterSpacing: TextUnit = 0.2.sp,
        fontFeatureSettings: String? = null,
    ) = TextStyle(
        fontFamily = family,
        fontWeight = weight,
        fontSize = size.sp,
        lineHeight = lineHeight.sp,
        letterSpacing = letterSpacing,
        fontFeatureSettings = fontFeatureSettings,
        color = color,
    )

    // Heads pass 0.4sp tracking explicitly and the AC styles pass 0.6sp; every other style keeps
    // the 0.2sp default. The Mono styles pass "tnum", the OpenType tag for tabular figures. For
    // example, headXXL comes out as 38sp Medium on 46sp lines.
    return OzonTypography(
        headXXL = style(medium, FontWeight.Medium, 38, 46, 0.4.sp),
        headXL = style(medium, FontWeight.Medium, 30, 38, 0.4.sp),
        headL = style(medium, FontWeight.Medium, 24, 30, 0.4.sp),
        headM = style(medium, FontWeight.Medium, 20, 26, 0.4.sp),
        bodyXLBold = style(medium, FontWeight.Medium, 18, 24),
        bodyXL = style(regular, FontWeight.Normal, 18, 24),
        bodyLBold = style(medium, FontWeight.Medium, 16, 20),
        bodyL = style(regular, FontWeight.Normal, 16, 20),
        bodyMAC = style(medium, FontWeight.Medium, 14, 18, 0.6.sp),
        bodyMBold = style(medium, FontWeight.Medium, 14, 18),
        bodyMBoldMono = style(medium, FontWeight.Medium, 14, 18, fontFeatureSettings = "tnum"),
        bodyM = style(regular, FontWeight.Normal, 14, 18),
        captionAC = style(medium, FontWeight.Medium, 12, 16, 0.6.sp),
        captionBold = style(medium, FontWeight.Medium, 12, 16),
        captionBoldMono = style(medium, FontWeight.Medium, 12, 16, fontFeatureSettings = "tnum"),
        caption = style(regular, FontWeight.Normal, 12, 16),
    )
}
