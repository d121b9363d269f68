package ru.renlero.uikit.theme

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import helpers.StringResources
import resources.ColorResources
import ru.renlero.seller_app.R

/**
 * The lambda here only throws IllegalStateException with this message and never yields a palette,
 * so reading OzonTheme.colors needs a ProvideOzonSemanticColors above it in the composition.
 */
val LocalOzonSemanticColors: ProvidableCompositionLocal<OzonSemanticColors> =
    CompositionLocalKt.c { error("No OzonSemanticColors provided".toString()) }

/**
 * Supplies the palette to everything inside content; OzonTheme.colors reads it back through
 * LocalOzonSemanticColors.current.
 */
@Composable
fun ProvideOzonSemanticColors(
    colors: OzonSemanticColors,
    content: @Composable () -> Unit
) {
    // remember keeps the copy made on the first composition, so the provided object stays the same
    // instance across recompositions, while update(colors) runs on every recomposition with the
    // latest colors argument.
    val colorPalette = remember { colors.copy() }.apply { update(colors) }
    CompositionLocalProvider(
        LocalOzonSemanticColors.b(colorPalette),
        content = content
    )
}

/**
 * Every Material slot gets the same debugColor, so anything drawn from these Colors rather than
 * from OzonSemanticColors shows in that one colour. isLight is the inverse of darkTheme, so
 * passing true gives a palette marked as not light.
 */
fun debugColors(
    darkTheme: Boolean,
    debugColor: Color = Color.h
): Colors {
    return Colors(
        primary = debugColor,
        primaryVariant = debugColor,
        secondary = debugColor,
        secondaryVariant = debugColor,
        background = debugColor,
        surface = debugColor,
        error = debugColor,
        onPrimary = debugColor,
        onSecondary = debugColor,
        onBackground = debugColor,
        onSurface = debugColor,
        onError = debugColor,
        isLight = darkTheme.not()
    )
}

/**
 * Arguments are positional: their order must match the OzonSemanticColors constructor, and moving
 * or dropping one shifts every later colour into the wrong slot. Entries come either from R.color
 * resources or from literals fixed in code. colorOf is given the literals above Int.MAX_VALUE as
 * Long, and colorOfInt those that fit in Int. The trailing Boolean is false here and true in the
 * dark palette.
 */
@Composable
fun getLightOzonSemanticColor(): OzonSemanticColors = OzonSemanticColors(
    ColorResources.colorResource(R.color.oz_accent_primary),
    ColorResources.colorResource(R.color.oz_accent_alert),
    ColorResources.colorResource(R.color.oz_accent_secondary),
    ColorResources.colorResource(R.color.oz_text_primary),
    StringResources.colorOf(4285562765L),
    ColorResources.colorResource(R.color.oz_text_tetriary),
    ColorResources.colorResource(R.color.oz_text_quaternary),
    ColorResources.colorResource(R.color.oz_text_primary_negative),
    StringResources.colorOf(4294261780L),
    StringResources.colorOf(4279288908L),
    StringResources.colorOf(4278213631L),
    StringResources.colorOf(4284174814L),
    StringResources.colorOf(4294512981L),
    StringResources.colorOf(4278232742L),
    ColorResources.colorResource(R.color.oz_bg_primary),
    ColorResources.colorResource(R.color.oz_bg_secondary),
    ColorResources.colorResource(R.color.oz_bg_tetriary),
    ColorResources.colorResource(R.color.oz_bg_quaternary),
    ColorResources.colorResource(R.color.oz_bg_primary_inverse),
    ColorResources.colorResource(R.color.oz_bg_secondary_inverse),
    ColorResources.colorResource(R.color.oz_bg_notification),
    ColorResources.colorResource(R.color.oz_accent_primary_light),
    ColorResources.colorResource(R.color.oz_accent_primary_pale),
    ColorResources.colorResource(R.color.oz_accent_alert_light),
    ColorResources.colorResource(R.color.oz_accent_alert_pale),
    ColorResources.colorResource(R.color.oz_accent_secondary_light),
    ColorResources.colorResource(R.color.oz_accent_secondary_pale),
    ColorResources.colorResource(R.color.oz_red_pale),
    ColorResources.colorResource(R.color.oz_catbird_egg_brand_pale),
    StringResources.colorOf(4294956352L),
    ColorResources.colorResource(R.color.oz_green_brand_pale),
    ColorResources.colorResource(R.color.oz_blue_pale),
    StringResources.colorOf(4294309882L),
    ColorResources.colorResource(R.color.oz_orange_pale),

    ColorResources.colorResource(R.color.oz_accent_primary_hover),
    ColorResources.colorResource(R.color.oz_accent_alert_hover),
    ColorResources.colorResource(R.color.oz_accent_secondary_hover),
    StringResources.colorOf(4293060588L),
    ColorResources.colorResource(R.color.oz_parandja_hover),
    StringResources.colorOfInt(536829068),
    StringResources.colorOfInt(1040176448),
    StringResources.colorOf(4278229401L),
    StringResources.colorOf(4279151939L),
    StringResources.colorOf(4293959680L),
    ColorResources.colorResource(R.color.oz_parandja),
    StringResources.colorOf(2580335837L),
    ColorResources.colorResource(R.color.oz_shadow_spread),
    ColorResources.colorResource(R.color.oz_dimming),
    ColorResources.colorResource(R.color.oz_button_video_control),
    ColorResources.colorResource(R.color.oz_white_overlay),
    ColorResources.colorResource(R.color.oz_white_overlay_2),
    ColorResources.colorResource(R.color.oz_white_overlay_3),
    ColorResources.colorResource(R.color.oz_premium_blue),
    ColorResources.colorResource(R.color.oz_premium),
    ColorResources.colorResource(R.color.oz_credit),
    StringResources.colorOf(4294948864L),
    ColorResources.colorResource(R.color.oz_ripple),
    ColorResources.colorResource(R.color.oz_co_purchase),
    StringResources.colorOf(4293236992L),
    StringResources.colorOf(4294261780L),
    StringResources.colorOf(4278196788L),
    StringResources.colorOfInt(167784568),
    StringResources.colorOf(4279288908L),
    StringResources.colorOfInt(522055009),
    StringResources.colorOfInt(352279692),
    StringResources.colorOf(4294944768L),
    StringResources.colorOf(4294948864L),
    StringResources.colorOfInt(536859968),
    StringResources.colorOfInt(335582975),
    StringResources.colorOf(4278213631L),
    StringResources.colorOfInt(436256703),
    StringResources.colorOf(4278239167L),
    StringResources.colorOf(4294512981L),
    StringResources.colorOf(4284174814L),
    StringResources.colorOfInt(341529054),
    StringResources.colorOfInt(267729940),
    false
)

/**
 * Must keep the same argument count and order as the light palette. Most entries switch to ozdt_
 * resources, but the pale group (oz_red_pale, oz_catbird_egg_brand_pale, oz_green_brand_pale,
 * oz_blue_pale, oz_orange_pale) uses the same resource IDs as the light palette, and many literals
 * are identical too, so a change meant for both themes has to be made in both functions.
 */
@Composable
fun getDarkOzonSemanticColor(): OzonSemanticColors = OzonSemanticColors(
    ColorResources.colorResource(R.color.ozdt_accent_primary),
    ColorResources.colorResource(R.color.ozdt_accent_alert),
    ColorResources.colorResource(R.color.ozdt_accent_secondary),
    ColorResources.colorResource(R.color.ozdt_text_primary),
    StringResources.colorOf(4285890181L),
    ColorResources.colorResource(R.color.ozdt_text_tetriary),
    ColorResources.colorResource(R.color.ozdt_text_quaternary),
    ColorResources.colorResource(R.color.ozdt_text_primary_negative),
    StringResources.colorOf(4294261780L),
    StringResources.colorOf(4280151394L),
    StringResources.colorOf(4278213631L),
    StringResources.colorOf(4284174814L),
    StringResources.colorOf(4294917237L),
    StringResources.colorOf(4278232742L),
    ColorResources.colorResource(R.color.ozdt_bg_primary),
    ColorResources.colorResource(R.color.ozdt_bg_secondary),
    ColorResources.colorResource(R.color.ozdt_bg_tetriary),
    ColorResources.colorResource(R.color.ozdt_bg_quaternary),
    ColorResources.colorResource(R.color.ozdt_bg_primary_inverse),
    ColorResources.colorResource(R.color.ozdt_bg_secondary_inverse),
    ColorResources.colorResource(R.color.ozdt_bg_notification),
    ColorResources.colorResource(R.color.ozdt_accent_primary_light),
    ColorResources.colorResource(R.color.ozdt_accent_primary_pale),
    ColorResources.colorResource(R.color.ozdt_accent_alert_light),
    ColorResources.colorResource(R.color.ozdt_accent_alert_pale),
    ColorResources.colorResource(R.color.ozdt_accent_secondary_light),
    ColorResources.colorResource(R.color.ozdt_accent_secondary_pale),
    ColorResources.colorResource(R.color.oz_red_pale),
    ColorResources.colorResource(R.color.oz_catbird_egg_brand_pale),
    StringResources.colorOf(4294956352L),
    ColorResources.colorResource(R.color.oz_green_brand_pale),
    ColorResources.colorResource(R.color.oz_blue_pale),
    StringResources.colorOf(4294309882L),
    ColorResources.colorResource(R.color.oz_orange_pale),
    ColorResources.colorResource(R.color.ozdt_accent_primary_hover),
    ColorResources.colorResource(R.color.ozdt_accent_alert_hover),
    ColorResources.colorResource(R.color.ozdt_accent_secondary_hover),
    StringResources.colorOf(4278915092L),
    ColorResources.colorResource(R.color.ozdt_parandja_hover),
    StringResources.colorOfInt(536829068),
    StringResources.colorOfInt(1040176448),
    StringResources.colorOf(4278229401L),
    StringResources.colorOf(4279151939L),
    StringResources.colorOf(4293959680L),
    ColorResources.colorResource(R.color.ozdt_parandja),
    StringResources.colorOfInt(536870911),
    ColorResources.colorResource(R.color.ozdt_shadow_spread),
    ColorResources.colorResource(R.color.ozdt_dimming),
    ColorResources.colorResource(R.color.ozdt_button_video_control),
    ColorResources.colorResource(R.color.ozdt_white_overlay),
    ColorResources.colorResource(R.color.ozdt_white_overlay_2),
    StringResources.colorOf(4294967142L),
    ColorResources.colorResource(R.color.ozdt_premium_blue),
    ColorResources.colorResource(R.color.ozdt_premium),
    ColorResources.colorResource(R.color.ozdt_credit),
    StringResources.colorOf(4294948864L),
    ColorResources.colorResource(R.color.ozdt_ripple),
    ColorResources.colorResource(R.color.ozdt_co_purchase),
    StringResources.colorOf(4293236992L),
    StringResources.colorOf(4294261780L),
    StringResources.colorOf(4294112761L),
    StringResources.colorOfInt(268435455),
    StringResources.colorOf(4279288908L),
    StringResources.colorOfInt(522055009),
    StringResources.colorOfInt(352279692),
    StringResources.colorOf(4294944768L),
    StringResources.colorOf(4294948864L),
    StringResources.colorOfInt(536859968),
    StringResources.colorOfInt(335582975),
    StringResources.colorOf(4278213631L),
    StringResources.colorOfInt(436256703),
    StringResources.colorOf(4278239167L),
    StringResources.colorOf(4294512981L),
    StringResources.colorOf(4284174814L),
    StringResources.colorOfInt(341529054),
    StringResources.colorOfInt(267729940),
    true
)
