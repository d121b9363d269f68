/*
 * Defines the semantic colour palette, builds light and dark instances of it, and publishes it to
 * composables through a static CompositionLocal. ProvideOzonSemanticColors remembers one palette
 * instance and calls update() on it with each incoming palette, so the provided object stays the
 * same while its snapshot-backed colours change. Screens read colours either through the oz
 * entries or through the role getters, which are plain views onto those entries. debugColors
 * builds a Material Colors set with one colour in every slot, which OzonTheme gives to
 * MaterialTheme.
 */
package ru.renlero.uikit.theme

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import helpers.StringResources
import resources.ColorResources
import ru.renlero.seller_app.R

/**
 * The app's semantic palette. Every colour is held in snapshot state, so update() recolours the
 * palette that ProvideOzonSemanticColors keeps, and whatever read a colour recomposes.
 * The constructor order is the order of getLightOzonSemanticColor and getDarkOzonSemanticColor.
 */
@Stable
class OzonSemanticColors(
    ozAccentPrimary: Color,
    ozAccentAlert: Color,
    ozAccentSecondary: Color,
    ozTextPrimary: Color,
    ozTextSecondary: Color,
    ozTextTertiary: Color,
    ozTextQuaternary: Color,
    ozTextPrimaryNegative: Color,
    ozTextNegative: Color,
    ozTextPositive: Color,
    ozTextAction: Color,
    ozTextMarketing: Color,
    ozTextSale: Color,
    ozTextFresh: Color,
    ozBgPrimary: Color,
    ozBgSecondary: Color,
    ozBgTertiary: Color,
    ozBgQuaternary: Color,
    ozBgPrimaryInverse: Color,
    ozBgSecondaryInverse: Color,
    ozBgNotification: Color,
    ozAccentPrimaryLight: Color,
    ozAccentPrimaryPale: Color,
    ozAccentAlertLight: Color,
    ozAccentAlertPale: Color,
    ozAccentSecondaryLight: Color,
    ozAccentSecondaryPale: Color,
    ozRedPale: Color,
    ozCatbirdEggBrandPale: Color,
    ozYellowBrand: Color,
    ozGreenBrandPale: Color,
    ozBluePale: Color,
    ozGreyPale: Color,
    ozOrangePale: Color,
    ozAccentPrimaryHover: Color,
    ozAccentAlertHover: Color,
    ozAccentSecondaryHover: Color,
    ozCtrlNeutralPale100: Color,
    ozParandjaHover: Color,
    ozHoverSalePale: Color,
    ozHoverWarningPale: Color,
    ozHoverFresh: Color,
    ozHoverPositive: Color,
    ozHoverWarning: Color,
    ozParandja: Color,
    ozSeparator: Color,
    ozShadowSpread: Color,
    ozDimming: Color,
    ozButtonVideoControl: Color,
    ozWhiteOverlay: Color,
    ozWhiteOverlay2: Color,
    ozWhiteOverlay3: Color,
    ozPremiumBlue: Color,
    ozPremium: Color,
    ozCredit: Color,
    ozRating: Color,
    ozRipple: Color,
    ozCoPurchase: Color,
    ozTextWarning: Color,
    ozCtrlNegative: Color,
    ozCtrlNeutral: Color,
    ozCtrlNeutralPale: Color,
    ozCtrlPositive: Color,
    ozCtrlPositivePale: Color,
    ozCtrlSalePale: Color,
    ozCtrlWarning: Color,
    ozYellowDark: Color,
    ozCtrlWarningPale: Color,
    ozCtrlPrimaryPale: Color,
    ozCtrlPrimary: Color,
    ozCtrlFreshPale: Color,
    ozCtrlFresh: Color,
    ozCtrlSale: Color,
    ozCtrlMarketing: Color,
    ozCtrlMarketingPale: Color,
    ozCtrlNegativePale: Color,
    isDark: Boolean,
) {
    // Each entry is a mutableStateOf delegate seeded from the constructor argument of the same
    // name. A composable that reads an entry is invalidated when update() writes a different value
    // to it. OzonTheme reads this entry for both the text-selection handle and the selection
    // background.
    var ozAccentPrimary by mutableStateOf(ozAccentPrimary)
        // The setter is private, so code outside the class can change a palette only by passing
        // another palette to update().
        private set
    var ozAccentAlert by mutableStateOf(ozAccentAlert)
        private set
    var ozAccentSecondary by mutableStateOf(ozAccentSecondary)
        private set
    // OzonTheme provides this entry as LocalContentColor. Material text and icons without their
    // own colour under the theme therefore take it.
    var ozTextPrimary by mutableStateOf(ozTextPrimary)
        private set
    var ozTextSecondary by mutableStateOf(ozTextSecondary)
        private set
    var ozTextTertiary by mutableStateOf(ozTextTertiary)
        private set
    var ozTextQuaternary by mutableStateOf(ozTextQuaternary)
        private set
    var ozTextPrimaryNegative by mutableStateOf(ozTextPrimaryNegative)
        private set
    // Both builders give this entry the same literal as ozCtrlNegative. error, errorColor(),
    // negative, iconNegative, textNegative and ozTextRed all return it.
    var ozTextNegative by mutableStateOf(ozTextNegative)
        private set
    var ozTextPositive by mutableStateOf(ozTextPositive)
        private set
    var ozTextAction by mutableStateOf(ozTextAction)
        private set
    var ozTextMarketing by mutableStateOf(ozTextMarketing)
        private set
    var ozTextSale by mutableStateOf(ozTextSale)
        private set
    var ozTextFresh by mutableStateOf(ozTextFresh)
        private set
    // This is the most aliased entry. background, surface, cardBackground, bgPrimary, ozBg and the
    // other primary-background roles below all return it.
    var ozBgPrimary by mutableStateOf(ozBgPrimary)
        private set
    // In light palettes, OzonRippleTheme.rippleAlpha measures the luminance of this colour to
    // choose between its stronger and fainter alpha sets.
    var ozBgSecondary by mutableStateOf(ozBgSecondary)
        private set
    var ozBgTertiary by mutableStateOf(ozBgTertiary)
        private set
    var ozBgQuaternary by mutableStateOf(ozBgQuaternary)
        private set
    var ozBgPrimaryInverse by mutableStateOf(ozBgPrimaryInverse)
        private set
    var ozBgSecondaryInverse by mutableStateOf(ozBgSecondaryInverse)
        private set
    var ozBgNotification by mutableStateOf(ozBgNotification)
        private set
    var ozAccentPrimaryLight by mutableStateOf(ozAccentPrimaryLight)
        private set
    var ozAccentPrimaryPale by mutableStateOf(ozAccentPrimaryPale)
        private set
    var ozAccentAlertLight by mutableStateOf(ozAccentAlertLight)
        private set
    var ozAccentAlertPale by mutableStateOf(ozAccentAlertPale)
        private set
    var ozAccentSecondaryLight by mutableStateOf(ozAccentSecondaryLight)
        private set
    var ozAccentSecondaryPale by mutableStateOf(ozAccentSecondaryPale)
        private set
    // From here through ozOrangePale, the light and dark builders pass identical arguments, so
    // these seven entries do not differ between the two palettes.
    var ozRedPale by mutableStateOf(ozRedPale)
        private set
    var ozCatbirdEggBrandPale by mutableStateOf(ozCatbirdEggBrandPale)
        private set
    var ozYellowBrand by mutableStateOf(ozYellowBrand)
        private set
    var ozGreenBrandPale by mutableStateOf(ozGreenBrandPale)
        private set
    var ozBluePale by mutableStateOf(ozBluePale)
        private set
    var ozGreyPale by mutableStateOf(ozGreyPale)
        private set
    var ozOrangePale by mutableStateOf(ozOrangePale)
        private set
    var ozAccentPrimaryHover by mutableStateOf(ozAccentPrimaryHover)
        private set
    var ozAccentAlertHover by mutableStateOf(ozAccentAlertHover)
        private set
    var ozAccentSecondaryHover by mutableStateOf(ozAccentSecondaryHover)
        private set
    var ozCtrlNeutralPale100 by mutableStateOf(ozCtrlNeutralPale100)
        private set
    var ozParandjaHover by mutableStateOf(ozParandjaHover)
        private set
    // From here through ozHoverWarning, both builders pass the same literals, so these five hover
    // entries are also equal in light and dark.
    var ozHoverSalePale by mutableStateOf(ozHoverSalePale)
        private set
    var ozHoverWarningPale by mutableStateOf(ozHoverWarningPale)
        private set
    var ozHoverFresh by mutableStateOf(ozHoverFresh)
        private set
    var ozHoverPositive by mutableStateOf(ozHoverPositive)
        private set
    var ozHoverWarning by mutableStateOf(ozHoverWarning)
        private set
    var ozParandja by mutableStateOf(ozParandja)
        private set
    var ozSeparator by mutableStateOf(ozSeparator)
        private set
    var ozShadowSpread by mutableStateOf(ozShadowSpread)
        private set
    // The overlay property, overlay() and scrim all return this entry.
    var ozDimming by mutableStateOf(ozDimming)
        private set
    var ozButtonVideoControl by mutableStateOf(ozButtonVideoControl)
        private set
    var ozWhiteOverlay by mutableStateOf(ozWhiteOverlay)
        private set
    var ozWhiteOverlay2 by mutableStateOf(ozWhiteOverlay2)
        private set
    var ozWhiteOverlay3 by mutableStateOf(ozWhiteOverlay3)
        private set
    var ozPremiumBlue by mutableStateOf(ozPremiumBlue)
        private set
    var ozPremium by mutableStateOf(ozPremium)
        private set
    var ozCredit by mutableStateOf(ozCredit)
        private set
    var ozRating by mutableStateOf(ozRating)
        private set
    // OzonRippleTheme takes its colour from ozCtrlPrimary and does not read this entry, so
    // changing it leaves ripples unchanged.
    var ozRipple by mutableStateOf(ozRipple)
        private set
    var ozCoPurchase by mutableStateOf(ozCoPurchase)
        private set
    var ozTextWarning by mutableStateOf(ozTextWarning)
        private set
    var ozCtrlNegative by mutableStateOf(ozCtrlNegative)
        private set
    var ozCtrlNeutral by mutableStateOf(ozCtrlNeutral)
        private set
    var ozCtrlNeutralPale by mutableStateOf(ozCtrlNeutralPale)
        private set
    var ozCtrlPositive by mutableStateOf(ozCtrlPositive)
        private set
    var ozCtrlPositivePale by mutableStateOf(ozCtrlPositivePale)
        private set
    var ozCtrlSalePale by mutableStateOf(ozCtrlSalePale)
        private set
    var ozCtrlWarning by mutableStateOf(ozCtrlWarning)
        private set
    var ozYellowDark by mutableStateOf(ozYellowDark)
        private set
    var ozCtrlWarningPale by mutableStateOf(ozCtrlWarningPale)
        private set
    var ozCtrlPrimaryPale by mutableStateOf(ozCtrlPrimaryPale)
        private set
    // OzonRippleTheme.defaultColor uses this as the ripple colour. Both builders give it the same
    // literal, so the dark-theme switch to white in that class depends on this one fixed value.
    var ozCtrlPrimary by mutableStateOf(ozCtrlPrimary)
        private set
    var ozCtrlFreshPale by mutableStateOf(ozCtrlFreshPale)
        private set
    var ozCtrlFresh by mutableStateOf(ozCtrlFresh)
        private set
    var ozCtrlSale by mutableStateOf(ozCtrlSale)
        private set
    var ozCtrlMarketing by mutableStateOf(ozCtrlMarketing)
        private set
    var ozCtrlMarketingPale by mutableStateOf(ozCtrlMarketingPale)
        private set
    var ozCtrlNegativePale by mutableStateOf(ozCtrlNegativePale)
        private set
    // This is true in the palette from getDarkOzonSemanticColor and false in the light one.
    // update() copies it like the colours, so a theme switch flips it in the provided instance.
    // OzonRippleTheme branches on it for both colour and alpha.
    var isDark by mutableStateOf(isDark)
        private set

    // Writes every entry of other, isDark included, into this instance's state and reads nothing
    // else from other. Writing a value equal to the current one does not invalidate that entry's
    // readers, because mutableStateOf compares values structurally by default. An entry added to
    // the constructor and copy() but left out here would keep its first value across theme
    // switches.
    fun update(other: OzonSemanticColors) {
        // The assignments are independent of each other, so their order does not matter. Each one
        // only affects composables that read that entry.
        ozAccentPrimary = other.ozAccentPrimary
        ozAccentAlert = other.ozAccentAlert
        ozAccentSecondary = other.ozAccentSecondary
        ozTextPrimary = other.ozTextPrimary
        ozTextSecondary = other.ozTextSecondary
        ozTextTertiary = other.ozTextTertiary
        ozTextQuaternary = other.ozTextQuaternary
        ozTextPrimaryNegative = other.ozTextPrimaryNegative
        ozTextNegative = other.ozTextNegative
        ozTextPositive = other.ozTextPositive
        ozTextAction = other.ozTextAction
        ozTextMarketing = other.ozTextMarketing
        ozTextSale = other.ozTextSale
        ozTextFresh = other.ozTextFresh
        ozBgPrimary = other.ozBgPrimary
        ozBgSecondary = other.ozBgSecondary
        ozBgTertiary = other.ozBgTertiary
        ozBgQuaternary = other.ozBgQuaternary
        ozBgPrimaryInverse = other.ozBgPrimaryInverse
        ozBgSecondaryInverse = other.ozBgSecondaryInverse
        ozBgNotification = other.ozBgNotification
        ozAccentPrimaryLight = other.ozAccentPrimaryLight
        ozAccentPrimaryPale = other.ozAccentPrimaryPale
        ozAccentAlertLight = other.ozAccentAlertLight
        ozAccentAlertPale = other.ozAccentAlertPale
        ozAccentSecondaryLight = other.ozAccentSecondaryLight
        ozAccentSecondaryPale = other.ozAccentSecondaryPale
        ozRedPale = other.ozRedPale
        ozCatbirdEggBrandPale = other.ozCatbirdEggBrandPale
        ozYellowBrand = other.ozYellowBrand
        ozGreenBrandPale = other.ozGreenBrandPale
        ozBluePale = other.ozBluePale
        ozGreyPale = other.ozGreyPale
        ozOrangePale = other.ozOrangePale
        ozAccentPrimaryHover = other.ozAccentPrimaryHover
        ozAccentAlertHover = other.ozAccentAlertHover
        ozAccentSecondaryHover = other.ozAccentSecondaryHover
        ozCtrlNeutralPale100 = other.ozCtrlNeutralPale100
        ozParandjaHover = other.ozParandjaHover
        ozHoverSalePale = other.ozHoverSalePale
        ozHoverWarningPale = other.ozHoverWarningPale
        ozHoverFresh = other.ozHoverFresh
        ozHoverPositive = other.ozHoverPositive
        ozHoverWarning = other.ozHoverWarning
        ozParandja = other.ozParandja
        ozSeparator = other.ozSeparator
        ozShadowSpread = other.ozShadowSpread
        ozDimming = other.ozDimming
        ozButtonVideoControl = other.ozButtonVideoControl
        ozWhiteOverlay = other.ozWhiteOverlay
        ozWhiteOverlay2 = other.ozWhiteOverlay2
        ozWhiteOverlay3 = other.ozWhiteOverlay3
        ozPremiumBlue = other.ozPremiumBlue
        ozPremium = other.ozPremium
        ozCredit = other.ozCredit
        ozRating = other.ozRating
        ozRipple = other.ozRipple
        ozCoPurchase = other.ozCoPurchase
        ozTextWarning = other.ozTextWarning
        ozCtrlNegative = other.ozCtrlNegative
        ozCtrlNeutral = other.ozCtrlNeutral
        ozCtrlNeutralPale = other.ozCtrlNeutralPale
        ozCtrlPositive = other.ozCtrlPositive
        ozCtrlPositivePale = other.ozCtrlPositivePale
        ozCtrlSalePale = other.ozCtrlSalePale
        ozCtrlWarning = other.ozCtrlWarning
        ozYellowDark = other.ozYellowDark
        ozCtrlWarningPale = other.ozCtrlWarningPale
        ozCtrlPrimaryPale = other.ozCtrlPrimaryPale
        ozCtrlPrimary = other.ozCtrlPrimary
        ozCtrlFreshPale = other.ozCtrlFreshPale
        ozCtrlFresh = other.ozCtrlFresh
        ozCtrlSale = other.ozCtrlSale
        ozCtrlMarketing = other.ozCtrlMarketing
        ozCtrlMarketingPale = other.ozCtrlMarketingPale
        ozCtrlNegativePale = other.ozCtrlNegativePale
        // This flag must be copied along with the colours. Otherwise a dark palette pushed into an
        // instance created from a light one would keep isDark false, and OzonRippleTheme would
        // treat it as light.
        isDark = other.isDark
    }

    // Builds a separate instance holding the current values, which ProvideOzonSemanticColors uses
    // as its remembered palette. The arguments are positional and nearly all are Color, so
    // swapping two of them would still compile and would silently exchange those two colours. The
    // order must match the constructor exactly.
    fun copy(): OzonSemanticColors = OzonSemanticColors(
        ozAccentPrimary,
        ozAccentAlert,
        ozAccentSecondary,
        ozTextPrimary,
        ozTextSecondary,
        ozTextTertiary,
        ozTextQuaternary,
        ozTextPrimaryNegative,
        ozTextNegative,
        ozTextPositive,
        ozTextAction,
        ozTextMarketing,
        ozTextSale,
        ozTextFresh,
        ozBgPrimary,
        ozBgSecondary,
        ozBgTertiary,
        ozBgQuaternary,
        ozBgPrimaryInverse,
        ozBgSecondaryInverse,
        ozBgNotification,
        ozAccentPrimaryLight,
        ozAccentPrimaryPale,
        ozAccentAlertLight,
        ozAccentAlertPale,
        ozAccentSecondaryLight,
        ozAccentSecondaryPale,
        ozRedPale,
        ozCatbirdEggBrandPale,
        ozYellowBrand,
        ozGreenBrandPale,
        ozBluePale,
        ozGreyPale,
        ozOrangePale,
        ozAccentPrimaryHover,
        ozAccentAlertHover,
        ozAccentSecondaryHover,
        ozCtrlNeutralPale100,
        ozParandjaHover,
        ozHoverSalePale,
        ozHoverWarningPale,
        ozHoverFresh,
        ozHoverPositive,
        ozHoverWarning,
        ozParandja,
        ozSeparator,
        ozShadowSpread,
        ozDimming,
        ozButtonVideoControl,
        ozWhiteOverlay,
        ozWhiteOverlay2,
        ozWhiteOverlay3,
        ozPremiumBlue,
        ozPremium,
        ozCredit,
        ozRating,
        ozRipple,
        ozCoPurchase,
        ozTextWarning,
        ozCtrlNegative,
        ozCtrlNeutral,
        ozCtrlNeutralPale,
        ozCtrlPositive,
        ozCtrlPositivePale,
        ozCtrlSalePale,
        ozCtrlWarning,
        ozYellowDark,
        ozCtrlWarningPale,
        ozCtrlPrimaryPale,
        ozCtrlPrimary,
        ozCtrlFreshPale,
        ozCtrlFresh,
        ozCtrlSale,
        ozCtrlMarketing,
        ozCtrlMarketingPale,
        ozCtrlNegativePale,
        isDark,
    )

    // ---- role names ----
    // The same palette under the role names that screens read (textPrimary, surface, divider ...).
    // Each is a view of the oz colour named beside it, so it follows update(); some roles are read
    // both as a property and as a call.

    val accent: Color get() = ozAccentPrimary
    // The call form returns the same entry as the accent property. accentColor() and brandColor()
    // are further aliases for ozAccentPrimary.
    fun accent(): Color = ozAccentPrimary
    fun accentColor(): Color = ozAccentPrimary
    val action: Color get() = ozTextAction
    val actionText: Color get() = ozTextAction
    val appBarText: Color get() = ozTextPrimary
    val background: Color get() = ozBgPrimary
    fun background(): Color = ozBgPrimary
    val backgroundColor: Color get() = ozBgPrimary
    fun backgroundColor(): Color = ozBgPrimary
    val backgroundPrimary: Color get() = ozBgPrimary
    val backgroundSecondary: Color get() = ozBgSecondary
    val badgeBackground: Color get() = ozBgTertiary
    val badgeText: Color get() = ozTextPrimary
    val bgPrimary: Color get() = ozBgPrimary
    val bgSecondary: Color get() = ozBgSecondary
    fun border(): Color = ozSeparator
    val borderAccent: Color get() = ozAccentPrimary
    fun brandColor(): Color = ozAccentPrimary
    val buttonBackground: Color get() = ozAccentPrimary
    // Content on an accent-filled button uses ozTextPrimaryNegative, the same entry as onPrimary,
    // onAccent, onDark, iconOnMedia and textInverse.
    val buttonContent: Color get() = ozTextPrimaryNegative
    fun buttonPrimary(): Color = ozAccentPrimary
    val buttonPrimaryBackground: Color get() = ozAccentPrimary
    fun buttonSecondary(): Color = ozCtrlPrimaryPale
    val buttonSecondaryBackground: Color get() = ozCtrlPrimaryPale
    val buttonTertiaryBackground: Color get() = ozBgTertiary
    val cardBackground: Color get() = ozBgPrimary
    fun cardBackground(): Color = ozBgPrimary
    val couponBackground: Color get() = ozCtrlSalePale
    fun couponBadge(): Color = ozCtrlSale
    val cursor: Color get() = ozAccentPrimary
    val defaultBackground: Color get() = ozBgPrimary
    // disabled returns ozTextTertiary, whereas disabledContent() and onDisabled return
    // ozTextQuaternary. The two spellings give different colours.
    val disabled: Color get() = ozTextTertiary
    fun disabledContent(): Color = ozTextQuaternary
    // The disclaimer and disclaimerBackground roles map to a background entry, not a text entry.
    val disclaimer: Color get() = ozBgTertiary
    val disclaimerBackground: Color get() = ozBgTertiary
    val discountBackground: Color get() = ozCtrlMarketingPale
    fun discountBadge(): Color = ozCtrlMarketing
    val divider: Color get() = ozSeparator
    val dividerColor: Color get() = ozSeparator
    fun dividerColor(): Color = ozSeparator
    val dragHandle: Color get() = ozBgQuaternary
    fun dragHandle(): Color = ozBgQuaternary
    val error: Color get() = ozTextNegative
    fun errorColor(): Color = ozTextNegative
    val fieldBackground: Color get() = ozBgTertiary
    val fieldDefault: Color get() = ozBgTertiary
    val highlight: Color get() = ozAccentPrimaryPale
    // hintColor() returns ozTextSecondary, while textHint returns ozTextTertiary. The two hint
    // roles therefore differ.
    fun hintColor(): Color = ozTextSecondary
    val icon: Color get() = ozTextPrimary
    val iconAccent: Color get() = ozAccentPrimary
    val iconBackground: Color get() = ozBgTertiary
    fun iconBackground(): Color = ozBgTertiary
    // iconColor() and iconTint return ozTextSecondary, whereas icon and iconPrimary return
    // ozTextPrimary.
    fun iconColor(): Color = ozTextSecondary
    val iconNegative: Color get() = ozTextNegative
    val iconOnMedia: Color get() = ozTextPrimaryNegative
    val iconPrimary: Color get() = ozTextPrimary
    val iconTertiary: Color get() = ozTextTertiary
    val iconTint: Color get() = ozTextSecondary
    val inactiveColor: Color get() = ozTextTertiary
    val indicatorColor: Color get() = ozAccentPrimary
    val negative: Color get() = ozTextNegative
    val neutral: Color get() = ozCtrlNeutral
    val onAccent: Color get() = ozTextPrimaryNegative
    val onDark: Color get() = ozTextPrimaryNegative
    val onDisabled: Color get() = ozTextQuaternary
    val onPrimary: Color get() = ozTextPrimaryNegative
    fun onPrimary(): Color = ozTextPrimaryNegative
    val overlay: Color get() = ozDimming
    fun overlay(): Color = ozDimming
    // These oz-prefixed names are getters onto palette entries, not entries themselves. update()
    // and copy() skip them, and they change whenever their target entry changes.
    val ozAlarm: Color get() = ozAccentAlert
    val ozBackHarmonize: Color get() = ozBgSecondary
    val ozBackground: Color get() = ozBgPrimary
    val ozBackgroundPrimary: Color get() = ozBgPrimary
    val ozBackgroundSecondary: Color get() = ozBgSecondary
    val ozBcgPrimary: Color get() = ozBgPrimary
    val ozBcgSecondary: Color get() = ozBgSecondary
    val ozBg: Color get() = ozBgPrimary
    val ozBlackAndWhite: Color get() = ozTextPrimary
    val ozControlBackgroundSecondary: Color get() = ozBgTertiary
    val ozDefaultBrand: Color get() = ozAccentPrimary
    val ozIconSecondary: Color get() = ozTextSecondary
    val ozOzBlue: Color get() = ozAccentPrimary
    val ozTextRed: Color get() = ozTextNegative
    val positive: Color get() = ozTextPositive
    val positiveIconTint: Color get() = ozTextPositive
    val primary: Color get() = ozAccentPrimary
    fun primary(): Color = ozAccentPrimary
    val primaryButtonBackground: Color get() = ozAccentPrimary
    // ratingInactive, dragHandle and dragHandle() all return ozBgQuaternary.
    val ratingInactive: Color get() = ozBgQuaternary
    val scrim: Color get() = ozDimming
    val secondary: Color get() = ozAccentSecondary
    fun secondary(): Color = ozAccentSecondary
    val secondaryButtonBackground: Color get() = ozCtrlPrimaryPale
    val secondaryText: Color get() = ozTextSecondary
    val selectedBackground: Color get() = ozAccentPrimaryPale
    val selectedColor: Color get() = ozAccentPrimary
    val serviceDividers: Color get() = ozSeparator
    // Shimmer uses ozBgTertiary as its base and ozBgSecondary as its highlight.
    val shimmerBaseColor: Color get() = ozBgTertiary
    val shimmerHighlightColor: Color get() = ozBgSecondary
    val surface: Color get() = ozBgPrimary
    fun surface(): Color = ozBgPrimary
    val text: Color get() = ozTextPrimary
    fun text(): Color = ozTextPrimary
    val textAction: Color get() = ozTextAction
    val textAlias: Color get() = ozTextSecondary
    fun textColor(): Color = ozTextPrimary
    val textHint: Color get() = ozTextTertiary
    val textInverse: Color get() = ozTextPrimaryNegative
    val textNegative: Color get() = ozTextNegative
    val textPrimary: Color get() = ozTextPrimary
    fun textPrimary(): Color = ozTextPrimary
    val textSecondary: Color get() = ozTextSecondary
    fun textSecondary(): Color = ozTextSecondary
    val textTertiary: Color get() = ozTextTertiary
    val unselectedColor: Color get() = ozTextTertiary
    val warning: Color get() = ozTextWarning
    fun warningColor(): Color = ozTextWarning
    // This is the only role not backed by an entry. It is always Color.White and ignores update()
    // and isDark.
    val white: Color get() = Color.White

    // current and OzonTheme.colors read the same local, so within one provider scope they return
    // the same instance.
    companion object {
        /** The palette of the enclosing theme, as [LocalOzonSemanticColors] provides it. */
        val current: OzonSemanticColors
            @Composable
            @ReadOnlyComposable
            get() = LocalOzonSemanticColors.current
    }
}

/**
 * This is a static local, so providing a different object would recompose everything below the
 * provider, not just the readers. ProvideOzonSemanticColors avoids that by mutating one kept
 * instance. A read with no provider above calls error(), which throws IllegalStateException with
 * this message.
 */
val LocalOzonSemanticColors: ProvidableCompositionLocal<OzonSemanticColors> =
    staticCompositionLocalOf { error("No OzonSemanticColors provided".toString()) }

/**
 * Makes colors available to content through LocalOzonSemanticColors. The provided value is a
 * remembered copy, not the colors argument itself.
 */
@Composable
fun ProvideOzonSemanticColors(
    colors: OzonSemanticColors,
    content: @Composable () -> Unit
) {
    // remember runs copy() only on the first composition at this call site, while apply {
    // update(colors) } runs on every recomposition. For example, when OzonTheme's isDarkTheme goes
    // from false to true, colors becomes a new dark instance. update() then writes the ozdt_
    // colours and isDark = true into the remembered copy, the provided reference stays the same,
    // and only readers of changed entries recompose.
    val colorPalette = remember { colors.copy() }.apply { update(colors) }
    CompositionLocalProvider(
        LocalOzonSemanticColors provides colorPalette,
        content = content
    )
}

/**
 * Fills every slot of the Material Colors with debugColor, which is magenta unless a colour is
 * passed, and sets isLight to the inverse of darkTheme. With this installed in MaterialTheme, any
 * component that colours itself from MaterialTheme.colors instead of the Ozon palette shows the
 * debug colour.
 */
fun debugColors(
    darkTheme: Boolean,
    debugColor: Color = Color.Magenta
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
 * Builds the light palette positionally in constructor order, with isDark false, and creates a new
 * instance on every call. Entries come from oz_ colour resources or from numeric literals. Every
 * literal passed to StringResources.colorOf is a Long above Int.MAX_VALUE, and every one passed to
 * colorOfInt fits in an Int. Moving a value from one call to the other therefore also means
 * changing its literal type.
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
 * Follows the same layout as the light builder, with ozdt_ resources where the light one uses oz_,
 * and isDark true. Besides the pale and hover groups noted at their entries, every entry from
 * ozCtrlNegative onward receives the same argument in both builders, except ozCtrlNeutral and
 * ozCtrlNeutralPale. To keep a shared colour shared, change it in both builders.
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

val lightOzonSemanticColor: OzonSemanticColors
    @JvmName("lightOzonSemanticColorValue")
    @Composable
    get() = getLightOzonSemanticColor()

/**
 * Works like lightOzonSemanticColor but for the dark builder. OzonTheme chooses between these two
 * properties.
 */
val darkOzonSemanticColor: OzonSemanticColors
    @JvmName("darkOzonSemanticColorValue")
    @Composable
    get() = getDarkOzonSemanticColor()
