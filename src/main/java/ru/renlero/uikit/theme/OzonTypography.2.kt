/*
 * Builds the app's typography set as a composable, read-only property whose getter creates sixteen
 * TextStyle values on every read and bundles them into an OzonTypography. Each style wraps one
 * font resource in its own FontFamily and takes its color from OzonTheme.colors.ozTextPrimary. The
 * getter therefore has to be read from inside composition, where those theme colors can be read.
 * Nothing is cached, so each access yields newly built style objects.
 */
package ru.renlero.uikit.theme

import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import androidx.compose.ui.text.font.Font
import com.google.android.gms.internal.mlkit_vision_common.CoreHelpers

import ru.renlero.seller_app.R

val defaultOzonTypography: OzonTypography
    /**
     * ReadOnlyComposable fits here because the getter only reads theme colors and builds values;
     * it emits no UI.
     */
    @Composable
    @ReadOnlyComposable
    get() {
        // The heading scale steps down by size argument 38, 30, 24, 20, 20, 16 for h1 to h6, with
        // line heights 46, 38, 30, 26, 26, 20. That leaves 8 units of extra line height for h1 to
        // h3, 6 for h4 and h5, and 4 for h6.
        val h1 = TextStyle(
            fontFamily = FontFamily(Font(R.font.eesti_pro_display_medium)),
            fontWeight = FontWeight.z,
            fontSize = CoreHelpers.sp(38),
            lineHeight = CoreHelpers.sp(46),
            letterSpacing = CoreHelpers.sp(0.4),
            color = OzonTheme.colors.ozTextPrimary,
        )

        // h2 and h4 use FontWeight.A, while h1, h3, h5 and h6 use FontWeight.z with the same font
        // resource.
        val h2 = TextStyle(
            fontFamily = FontFamily(Font(R.font.eesti_pro_display_medium)),
            fontWeight = FontWeight.A,
            fontSize = CoreHelpers.sp(30),
            lineHeight = CoreHelpers.sp(38),
            letterSpacing = CoreHelpers.sp(0.4),
            color = OzonTheme.colors.ozTextPrimary,
        )

        val h3 = TextStyle(
            fontFamily = FontFamily(Font(R.font.eesti_pro_display_medium)),
            fontWeight = FontWeight.z,
            fontSize = CoreHelpers.sp(24),
            lineHeight = CoreHelpers.sp(30),
            letterSpacing = CoreHelpers.sp(0.4),
            color = OzonTheme.colors.ozTextPrimary,
        )

        // h4 and h5 share font, size 20, line height 26 and spacing 0.4; only the weight constant
        // tells them apart.
        val h4 = TextStyle(
            fontFamily = FontFamily(Font(R.font.eesti_pro_display_medium)),
            fontWeight = FontWeight.A,
            fontSize = CoreHelpers.sp(20),
            lineHeight = CoreHelpers.sp(26),
            letterSpacing = CoreHelpers.sp(0.4),
            color = OzonTheme.colors.ozTextPrimary,
        )

        val h5 = TextStyle(
            fontFamily = FontFamily(Font(R.font.eesti_pro_display_medium)),
            fontWeight = FontWeight.z,
            fontSize = CoreHelpers.sp(20),
            lineHeight = CoreHelpers.sp(26),
            letterSpacing = CoreHelpers.sp(0.4),
            color = OzonTheme.colors.ozTextPrimary,
        )

        // condensedH5 keeps h5's 20/26/0.4 metrics but switches to the text-book font resource
        // with numeric weight 375, which falls between the library's 300 and 400 steps.
        val condensedH5 = TextStyle(
            fontFamily = FontFamily(Font(R.font.eesti_pro_text_book)),
            fontWeight = FontWeight(375),
            fontSize = CoreHelpers.sp(20),
            lineHeight = CoreHelpers.sp(26),
            letterSpacing = CoreHelpers.sp(0.4),
            color = OzonTheme.colors.ozTextPrimary,
        )

        // h6's letter spacing drops from the larger headings' 0.4 to 0.2, the value most body
        // styles below also use.
        val h6 = TextStyle(
            fontFamily = FontFamily(Font(R.font.eesti_pro_display_medium)),
            fontWeight = FontWeight.z,
            fontSize = CoreHelpers.sp(16),
            lineHeight = CoreHelpers.sp(20),
            letterSpacing = CoreHelpers.sp(0.2),
            color = OzonTheme.colors.ozTextPrimary,
        )

        // paragraph01 is the only style that uses FontWeight.y, paired with the regular display
        // font at 16/20.
        val paragraph01 = TextStyle(
            fontFamily = FontFamily(Font(R.font.eesti_pro_display_regular)),
            fontWeight = FontWeight.y,
            fontSize = CoreHelpers.sp(16),
            lineHeight = CoreHelpers.sp(20),
            letterSpacing = CoreHelpers.sp(0.2),
            color = OzonTheme.colors.ozTextPrimary,
        )

        val paragraph02 = TextStyle(
            fontFamily = FontFamily(Font(R.font.eesti_pro_display_medium)),
            fontWeight = FontWeight.z,
            fontSize = CoreHelpers.sp(14),
            lineHeight = CoreHelpers.sp(18),
            letterSpacing = CoreHelpers.sp(0.2),
            color = OzonTheme.colors.ozTextPrimary,
        )

        val paragraph03 = TextStyle(
            fontFamily = FontFamily(Font(R.font.eesti_pro_display_medium)),
            fontWeight = FontWeight.z,
            fontSize = CoreHelpers.sp(14),
            lineHeight = CoreHelpers.sp(18),
            letterSpacing = CoreHelpers.sp(0.2),
            color = OzonTheme.colors.ozTextPrimary,
        )

        // paragraph04 matches paragraph02 and paragraph03 except that it sets no letterSpacing, so
        // TextStyle's unspecified default applies instead of 0.2.
        val paragraph04 = TextStyle(
            fontFamily = FontFamily(Font(R.font.eesti_pro_display_medium)),
            fontWeight = FontWeight.z,
            fontSize = CoreHelpers.sp(14),
            lineHeight = CoreHelpers.sp(18),
            color = OzonTheme.colors.ozTextPrimary,
        )

        // condensedParagraph01 uses the regular display font at weight 375 instead of the medium
        // font that the other 14-size styles use.
        val condensedParagraph01 = TextStyle(
            fontFamily = FontFamily(Font(R.font.eesti_pro_display_regular)),
            fontWeight = FontWeight(375),
            fontSize = CoreHelpers.sp(14),
            lineHeight = CoreHelpers.sp(18),
            letterSpacing = CoreHelpers.sp(0.2),
            color = OzonTheme.colors.ozTextPrimary,
        )

        // caption has the widest letter spacing in the set, 0.6, at size 12 with line height 16.
        val caption = TextStyle(
            fontFamily = FontFamily(Font(R.font.eesti_pro_display_medium)),
            fontWeight = FontWeight.z,
            fontSize = CoreHelpers.sp(12),
            lineHeight = CoreHelpers.sp(16),
            letterSpacing = CoreHelpers.sp(0.6),
            color = OzonTheme.colors.ozTextPrimary,
        )

        val xsCaption = TextStyle(
            fontFamily = FontFamily(Font(R.font.eesti_pro_display_medium)),
            fontWeight = FontWeight.z,
            fontSize = CoreHelpers.sp(12),
            lineHeight = CoreHelpers.sp(16),
            letterSpacing = CoreHelpers.sp(0.2),
            color = OzonTheme.colors.ozTextPrimary,
        )

        // condensedXsCaption is xsCaption without a letterSpacing value, so spacing falls back to
        // TextStyle's unspecified default.
        val condensedXsCaption = TextStyle(
            fontFamily = FontFamily(Font(R.font.eesti_pro_display_medium)),
            fontWeight = FontWeight.z,
            fontSize = CoreHelpers.sp(12),
            lineHeight = CoreHelpers.sp(16),
            color = OzonTheme.colors.ozTextPrimary,
        )

        // condensedXsParagraph carries the regular-font, weight-375 pattern of
        // condensedParagraph01 down to size 12 with line height 16.
        val condensedXsParagraph = TextStyle(
            fontFamily = FontFamily(Font(R.font.eesti_pro_display_regular)),
            fontWeight = FontWeight(375),
            fontSize = CoreHelpers.sp(12),
            lineHeight = CoreHelpers.sp(16),
            letterSpacing = CoreHelpers.sp(0.2),
            color = OzonTheme.colors.ozTextPrimary,
        )

        // Named arguments tie each local to the parameter of the same name, so the declaration
        // order above does not matter; adding a style needs both a local and a matching argument
        // here.
        return OzonTypography(
            h1 = h1,
            h2 = h2,
            h3 = h3,
            h4 = h4,
            h5 = h5,
            condensedH5 = condensedH5,
            h6 = h6,
            paragraph01 = paragraph01,
            paragraph02 = paragraph02,
            paragraph03 = paragraph03,
            paragraph04 = paragraph04,
            condensedParagraph01 = condensedParagraph01,
            caption = caption,
            xsCaption = xsCaption,
            condensedXsCaption = condensedXsCaption,
            condensedXsParagraph = condensedXsParagraph,
        )
    }
