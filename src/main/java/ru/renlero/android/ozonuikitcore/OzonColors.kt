/*
 * Maps each named color constant to two values: an Int taken from R.color and a camelCase text
 * token. Callers can then go from one enum value to both the resource and the string name.
 * Constants are declared in three blocks: palettes, global tokens and semantic tokens. Their
 * declaration order fixes each ordinal, the order of values() and the order used by compareTo. The
 * companion's getAllColors builds a fresh array that repeats the constants by hand in that same
 * order. valueOf matches the constant name, not the token, so going from a token back to a
 * constant means scanning the entries and comparing token.
 */
package ru.renlero.android.ozonuikitcore

import ru.renlero.seller_app.R

/**
 * Every constant passes two constructor arguments, both kept as read-only properties and fixed
 * once per constant. resId is an Int read from R.color when the enum class is first initialized.
 * token is a camelCase string derived from the constant name: split on underscores, lowercase
 * every part, capitalize each part after the first, then join. So BLACK_TRANSPARENT_25 gives
 * "blackTransparent25", while the R.color field is the same name in lower case,
 * black_transparent_25. Nothing in the enum checks that these three spellings agree, so a renamed
 * constant needs its resource reference and its token changed by hand.
 */
enum class OzonColors(val resId: Int, val token: String) {
    //Palettes
    AZURE_TRANSPARENT_300(R.color.azure_transparent_300,"azureTransparent300"),
    AZURE_TRANSPARENT_400(R.color.azure_transparent_400,"azureTransparent400"),
    AZURE_TRANSPARENT_500(R.color.azure_transparent_500,"azureTransparent500"),
    AZURE_TRANSPARENT_600(R.color.azure_transparent_600,"azureTransparent600"),

    /**
     * The seven AZURE steps are 200, 300, 400, 500, 550, 600 and 700, so 550 sits between 500 and
     * 600 and the block is in rising numeric order. The token keeps the digits exactly as written:
     * AZURE_550 becomes "azure550". AZURE_200 is ordinal 4, right after the four transparent
     * entries.
     */
    AZURE_200(R.color.azure_200,"azure200"),
    AZURE_300(R.color.azure_300,"azure300"),
    AZURE_400(R.color.azure_400,"azure400"),
    AZURE_500(R.color.azure_500,"azure500"),
    AZURE_550(R.color.azure_550,"azure550"),
    AZURE_600(R.color.azure_600,"azure600"),
    AZURE_700(R.color.azure_700,"azure700"),

    /**
     * BLACK has no suffix, so its token is the single lowercase word "black" and its resource
     * field is black. It is ordinal 11, after the four AZURE_TRANSPARENT and seven AZURE entries.
     */
    BLACK(R.color.black,"black"),

    /**
     * Nine BLACK_TRANSPARENT steps follow, ordered as text rather than as numbers: 100, 120, 160,
     * 25, 320, 480, 600, 640, 800. "160" comes before "25" because the character '1' precedes '2'.
     * Any code that orders these constants by ordinal sees this text order, not a numeric one.
     */
    BLACK_TRANSPARENT_100(R.color.black_transparent_100,"blackTransparent100"),
    BLACK_TRANSPARENT_120(R.color.black_transparent_120,"blackTransparent120"),
    BLACK_TRANSPARENT_160(R.color.black_transparent_160,"blackTransparent160"),
    /**
     * Moving this constant to its numeric place, before 100, would shift the ordinal of every
     * BLACK_TRANSPARENT entry from 100 through 160 and change the order values() returns. Its own
     * resId and token would stay the same, so only ordinal-based behaviour would change.
     */
    BLACK_TRANSPARENT_25(R.color.black_transparent_25,"blackTransparent25"),
    BLACK_TRANSPARENT_320(R.color.black_transparent_320,"blackTransparent320"),
    BLACK_TRANSPARENT_480(R.color.black_transparent_480,"blackTransparent480"),
    BLACK_TRANSPARENT_600(R.color.black_transparent_600,"blackTransparent600"),
    BLACK_TRANSPARENT_640(R.color.black_transparent_640,"blackTransparent640"),
    BLACK_TRANSPARENT_800(R.color.black_transparent_800,"blackTransparent800"),

    /**
     * Six BLUE_TRANSPARENT steps, 100 to 600 in hundreds, are listed here in numeric order. The
     * two-word prefix shows the camelCase join: BLUE_TRANSPARENT_100 becomes "blueTransparent100".
     */
    BLUE_TRANSPARENT_100(R.color.blue_transparent_100,"blueTransparent100"),
    BLUE_TRANSPARENT_200(R.color.blue_transparent_200,"blueTransparent200"),
    BLUE_TRANSPARENT_300(R.color.blue_transparent_300,"blueTransparent300"),
    BLUE_TRANSPARENT_400(R.color.blue_transparent_400,"blueTransparent400"),
    BLUE_TRANSPARENT_500(R.color.blue_transparent_500,"blueTransparent500"),
    BLUE_TRANSPARENT_600(R.color.blue_transparent_600,"blueTransparent600"),

    /**
     * Seven BLUE steps run from 300 to 800, with 450 between 400 and 500. This is the same
     * in-between pattern as AZURE_550, so shade suffixes cannot be stepped through by adding 100.
     */
    BLUE_300(R.color.blue_300,"blue300"),
    BLUE_400(R.color.blue_400,"blue400"),
    BLUE_450(R.color.blue_450,"blue450"),
    BLUE_500(R.color.blue_500,"blue500"),
    BLUE_600(R.color.blue_600,"blue600"),
    BLUE_700(R.color.blue_700,"blue700"),
    BLUE_800(R.color.blue_800,"blue800"),

    /**
     * Seven CARBON_TRANSPARENT steps, again in text order: 40, 400, 50, 500, 600, 700, 800. As a
     * result CARBON_TRANSPARENT_50 lands between the 400 and 500 entries instead of next to
     * CARBON_TRANSPARENT_40, and its token is "carbonTransparent50".
     */
    CARBON_TRANSPARENT_40(R.color.carbon_transparent_40,"carbonTransparent40"),
    CARBON_TRANSPARENT_400(R.color.carbon_transparent_400,"carbonTransparent400"),
    CARBON_TRANSPARENT_50(R.color.carbon_transparent_50,"carbonTransparent50"),
    CARBON_TRANSPARENT_500(R.color.carbon_transparent_500,"carbonTransparent500"),
    CARBON_TRANSPARENT_600(R.color.carbon_transparent_600,"carbonTransparent600"),
    CARBON_TRANSPARENT_700(R.color.carbon_transparent_700,"carbonTransparent700"),
    CARBON_TRANSPARENT_800(R.color.carbon_transparent_800,"carbonTransparent800"),

    /**
     * The CARBON block has only three steps, 100, 700 and 900. Code that derives a neighbouring
     * shade by changing the suffix and calling valueOf will fail here: valueOf("CARBON_200")
     * throws IllegalArgumentException because no such constant exists.
     */
    CARBON_100(R.color.carbon_100,"carbon100"),
    CARBON_700(R.color.carbon_700,"carbon700"),
    CARBON_900(R.color.carbon_900,"carbon900"),


    /**
     * The three GRAY_TRANSPARENT steps are 100, 200 and 500, a different set of suffixes from
     * every other transparent group in the palette block.
     */
    GRAY_TRANSPARENT_100(R.color.gray_transparent_100,"grayTransparent100"),
    GRAY_TRANSPARENT_200(R.color.gray_transparent_200,"grayTransparent200"),
    GRAY_TRANSPARENT_500(R.color.gray_transparent_500,"grayTransparent500"),

    /**
     * The seven GRAY steps are 100, 200 and 300, then 750 through 900 in steps of 50. Their tokens
     * follow the usual join, for example "gray750".
     */
    GRAY_100(R.color.gray_100,"gray100"),
    GRAY_200(R.color.gray_200,"gray200"),
    GRAY_300(R.color.gray_300,"gray300"),
    GRAY_750(R.color.gray_750,"gray750"),
    GRAY_800(R.color.gray_800,"gray800"),
    GRAY_850(R.color.gray_850,"gray850"),
    GRAY_900(R.color.gray_900,"gray900"),

    /**
     * The four GREEN_TRANSPARENT steps, 300 to 600, use the same suffixes as the AZURE, RED, ROSE
     * and VIOLET transparent groups. A suffix that exists in one of these five hues therefore
     * exists in the other four.
     */
    GREEN_TRANSPARENT_300(R.color.green_transparent_300,"greenTransparent300"),
    GREEN_TRANSPARENT_400(R.color.green_transparent_400,"greenTransparent400"),
    GREEN_TRANSPARENT_500(R.color.green_transparent_500,"greenTransparent500"),
    GREEN_TRANSPARENT_600(R.color.green_transparent_600,"greenTransparent600"),

    /**
     * The four GREEN steps are 400, 450, 500 and 600. There is no 300 here, unlike the
     * GREEN_TRANSPARENT group just above.
     */
    GREEN_400(R.color.green_400,"green400"),
    GREEN_450(R.color.green_450,"green450"),
    GREEN_500(R.color.green_500,"green500"),
    GREEN_600(R.color.green_600,"green600"),

    /**
     * LIME_TRANSPARENT has only two steps, 300 and 400, the smallest transparent group in the
     * palette block.
     */
    LIME_TRANSPARENT_300(R.color.lime_transparent_300,"limeTransparent300"),
    LIME_TRANSPARENT_400(R.color.lime_transparent_400,"limeTransparent400"),

    /**
     * The three LIME steps are 400, 500 and 600. LIME_400 becomes "lime400", with the resource
     * field lime_400.
     */
    LIME_400(R.color.lime_400,"lime400"),
    LIME_500(R.color.lime_500,"lime500"),
    LIME_600(R.color.lime_600,"lime600"),

    /**
     * The four RED_TRANSPARENT steps, 300 to 600, match the GREEN_TRANSPARENT suffixes one for
     * one.
     */
    RED_TRANSPARENT_300(R.color.red_transparent_300,"redTransparent300"),
    RED_TRANSPARENT_400(R.color.red_transparent_400,"redTransparent400"),
    RED_TRANSPARENT_500(R.color.red_transparent_500,"redTransparent500"),
    RED_TRANSPARENT_600(R.color.red_transparent_600,"redTransparent600"),

    /**
     * The five RED steps run from 300 to 700 in hundreds, with no in-between shade such as 450.
     */
    RED_300(R.color.red_300,"red300"),
    RED_400(R.color.red_400,"red400"),
    RED_500(R.color.red_500,"red500"),
    RED_600(R.color.red_600,"red600"),
    RED_700(R.color.red_700,"red700"),

    /**
     * The four ROSE_TRANSPARENT steps, 300 to 600, mirror the RED_TRANSPARENT group in count and
     * suffixes.
     */
    ROSE_TRANSPARENT_300(R.color.rose_transparent_300,"roseTransparent300"),
    ROSE_TRANSPARENT_400(R.color.rose_transparent_400,"roseTransparent400"),
    ROSE_TRANSPARENT_500(R.color.rose_transparent_500,"roseTransparent500"),
    ROSE_TRANSPARENT_600(R.color.rose_transparent_600,"roseTransparent600"),

    /**
     * The five ROSE steps include a 450, so they are 300, 400, 450, 500 and 600 and stop at 600,
     * while RED goes on to 700.
     */
    ROSE_300(R.color.rose_300,"rose300"),
    ROSE_400(R.color.rose_400,"rose400"),
    ROSE_450(R.color.rose_450,"rose450"),
    ROSE_500(R.color.rose_500,"rose500"),
    ROSE_600(R.color.rose_600,"rose600"),

    /**
     * The four VIOLET_TRANSPARENT steps, 300 to 600, follow the same shape as the other hued
     * transparent groups.
     */
    VIOLET_TRANSPARENT_300(R.color.violet_transparent_300,"violetTransparent300"),
    VIOLET_TRANSPARENT_400(R.color.violet_transparent_400,"violetTransparent400"),
    VIOLET_TRANSPARENT_500(R.color.violet_transparent_500,"violetTransparent500"),
    VIOLET_TRANSPARENT_600(R.color.violet_transparent_600,"violetTransparent600"),

    /**
     * The five VIOLET steps run from 300 to 700 in hundreds, the same suffixes as RED.
     */
    VIOLET_300(R.color.violet_300,"violet300"),
    VIOLET_400(R.color.violet_400,"violet400"),
    VIOLET_500(R.color.violet_500,"violet500"),
    VIOLET_600(R.color.violet_600,"violet600"),
    VIOLET_700(R.color.violet_700,"violet700"),

    /**
     * WHITE, like BLACK, has a single-word token, "white". It is ordinal 94, placed between the
     * VIOLET and WHITE_TRANSPARENT groups.
     */
    WHITE(R.color.white,"white"),

    /**
     * WHITE_TRANSPARENT is the largest palette group at fourteen steps. It contains all nine
     * BLACK_TRANSPARENT suffixes plus 200, 300, 400, 50 and 500, so every black transparent step
     * has a white counterpart with the same suffix, but not the other way round.
     */
    WHITE_TRANSPARENT_100(R.color.white_transparent_100,"whiteTransparent100"),
    WHITE_TRANSPARENT_120(R.color.white_transparent_120,"whiteTransparent120"),
    WHITE_TRANSPARENT_160(R.color.white_transparent_160,"whiteTransparent160"),
    WHITE_TRANSPARENT_200(R.color.white_transparent_200,"whiteTransparent200"),
    /**
     * The text ordering puts 25 after 200 and 50 after 480 in this group. WHITE_TRANSPARENT_25 is
     * therefore the fifth entry of the group, not the first.
     */
    WHITE_TRANSPARENT_25(R.color.white_transparent_25,"whiteTransparent25"),
    WHITE_TRANSPARENT_300(R.color.white_transparent_300,"whiteTransparent300"),
    WHITE_TRANSPARENT_320(R.color.white_transparent_320,"whiteTransparent320"),
    WHITE_TRANSPARENT_400(R.color.white_transparent_400,"whiteTransparent400"),
    WHITE_TRANSPARENT_480(R.color.white_transparent_480,"whiteTransparent480"),
    WHITE_TRANSPARENT_50(R.color.white_transparent_50,"whiteTransparent50"),
    WHITE_TRANSPARENT_500(R.color.white_transparent_500,"whiteTransparent500"),
    WHITE_TRANSPARENT_600(R.color.white_transparent_600,"whiteTransparent600"),
    WHITE_TRANSPARENT_640(R.color.white_transparent_640,"whiteTransparent640"),
    WHITE_TRANSPARENT_800(R.color.white_transparent_800,"whiteTransparent800"),

    /**
     * YELLOW_TRANSPARENT has three steps, 300, 400 and 500. Unlike the hued groups that run to
     * 600, valueOf("YELLOW_TRANSPARENT_600") throws IllegalArgumentException.
     */
    YELLOW_TRANSPARENT_300(R.color.yellow_transparent_300,"yellowTransparent300"),
    YELLOW_TRANSPARENT_400(R.color.yellow_transparent_400,"yellowTransparent400"),
    YELLOW_TRANSPARENT_500(R.color.yellow_transparent_500,"yellowTransparent500"),

    /**
     * The seven YELLOW steps run from 300 to 800 and include 450. The last one, YELLOW_800, closes
     * the palette block at ordinal 118.
     */
    YELLOW_300(R.color.yellow_300,"yellow300"),
    YELLOW_400(R.color.yellow_400,"yellow400"),
    YELLOW_450(R.color.yellow_450,"yellow450"),
    YELLOW_500(R.color.yellow_500,"yellow500"),
    YELLOW_600(R.color.yellow_600,"yellow600"),
    YELLOW_700(R.color.yellow_700,"yellow700"),
    YELLOW_800(R.color.yellow_800,"yellow800"),

    //Global tokens
    BG_DARK_KEY(R.color.bg_dark_key,"bgDarkKey"),
    /**
     * The global-token block begins with BG_DARK_KEY at ordinal 119, right after the last palette
     * entry. The section comment lines inside the enum body are ordinary comments and have no
     * effect on ordinals or on values(). BG_LIGHT_KEY maps to "bgLightKey" and bg_light_key.
     */
    BG_LIGHT_KEY(R.color.bg_light_key,"bgLightKey"),

    /**
     * The eight CLEAR_DARK_KEY steps run from 100 to 800 in hundreds, with the number as the last
     * segment. CLEAR_DARK_KEY_100 therefore gives "clearDarkKey100" and the resource field
     * clear_dark_key_100.
     */
    CLEAR_DARK_KEY_100(R.color.clear_dark_key_100,"clearDarkKey100"),
    CLEAR_DARK_KEY_200(R.color.clear_dark_key_200,"clearDarkKey200"),
    CLEAR_DARK_KEY_300(R.color.clear_dark_key_300,"clearDarkKey300"),
    CLEAR_DARK_KEY_400(R.color.clear_dark_key_400,"clearDarkKey400"),
    CLEAR_DARK_KEY_500(R.color.clear_dark_key_500,"clearDarkKey500"),
    CLEAR_DARK_KEY_600(R.color.clear_dark_key_600,"clearDarkKey600"),
    CLEAR_DARK_KEY_700(R.color.clear_dark_key_700,"clearDarkKey700"),
    CLEAR_DARK_KEY_800(R.color.clear_dark_key_800,"clearDarkKey800"),

    /**
     * CLEAR_LIGHT_KEY repeats the same eight suffixes, so each CLEAR_DARK_KEY_n has a
     * CLEAR_LIGHT_KEY_n. No code links the two; the counterpart is found only through its name,
     * for example by replacing DARK with LIGHT in name and passing the result to valueOf.
     */
    CLEAR_LIGHT_KEY_100(R.color.clear_light_key_100,"clearLightKey100"),
    CLEAR_LIGHT_KEY_200(R.color.clear_light_key_200,"clearLightKey200"),
    CLEAR_LIGHT_KEY_300(R.color.clear_light_key_300,"clearLightKey300"),
    CLEAR_LIGHT_KEY_400(R.color.clear_light_key_400,"clearLightKey400"),
    CLEAR_LIGHT_KEY_500(R.color.clear_light_key_500,"clearLightKey500"),
    CLEAR_LIGHT_KEY_600(R.color.clear_light_key_600,"clearLightKey600"),
    CLEAR_LIGHT_KEY_700(R.color.clear_light_key_700,"clearLightKey700"),
    CLEAR_LIGHT_KEY_800(R.color.clear_light_key_800,"clearLightKey800"),

    /**
     * Global graphic and text entries come in ON_DARK and ON_LIGHT pairs, whereas the semantic
     * block pairs a base constant with an _INVERTED one. GRAPHIC_ACTION_ON_DARK becomes
     * "graphicActionOnDark", with each of the four words capitalized after the first.
     */
    GRAPHIC_ACTION_ON_DARK(R.color.graphic_action_on_dark,"graphicActionOnDark"),
    GRAPHIC_ACTION_ON_LIGHT(R.color.graphic_action_on_light,"graphicActionOnLight"),

    /**
     * GRAPHIC_DARK_KEY and GRAPHIC_LIGHT_KEY are separated by the disabled pair, while
     * TEXT_DARK_KEY and TEXT_LIGHT_KEY further down are adjacent. Adjacent ordinals are therefore
     * not a dependable way to find a dark or light partner.
     */
    GRAPHIC_DARK_KEY(R.color.graphic_dark_key,"graphicDarkKey"),

    /**
     * The disabled pair exists only among global graphic entries. The global text entries have no
     * DISABLED_ON_DARK or DISABLED_ON_LIGHT constant.
     */
    GRAPHIC_DISABLED_ON_DARK(R.color.graphic_disabled_on_dark,"graphicDisabledOnDark"),
    GRAPHIC_DISABLED_ON_LIGHT(R.color.graphic_disabled_on_light,"graphicDisabledOnLight"),

    /**
     * GRAPHIC_LIGHT_KEY is the single light-key entry for graphics, with the token
     * "graphicLightKey".
     */
    GRAPHIC_LIGHT_KEY(R.color.graphic_light_key,"graphicLightKey"),

    /**
     * The neutral pair, like the disabled pair, has no text counterpart in this block.
     */
    GRAPHIC_NEUTRAL_ON_DARK(R.color.graphic_neutral_on_dark,"graphicNeutralOnDark"),
    GRAPHIC_NEUTRAL_ON_LIGHT(R.color.graphic_neutral_on_light,"graphicNeutralOnLight"),

    /**
     * The primary, secondary and tertiary pairs that follow keep one order, ON_DARK before
     * ON_LIGHT, in both the graphic and text groups.
     */
    GRAPHIC_PRIMARY_ON_DARK(R.color.graphic_primary_on_dark,"graphicPrimaryOnDark"),
    GRAPHIC_PRIMARY_ON_LIGHT(R.color.graphic_primary_on_light,"graphicPrimaryOnLight"),

    GRAPHIC_SECONDARY_ON_DARK(R.color.graphic_secondary_on_dark,"graphicSecondaryOnDark"),
    GRAPHIC_SECONDARY_ON_LIGHT(R.color.graphic_secondary_on_light,"graphicSecondaryOnLight"),

    /**
     * GRAPHIC_TERTIARY_ON_LIGHT ends the global graphic entries. The global text entries after it
     * use action, dark key, light key, primary, secondary and tertiary.
     */
    GRAPHIC_TERTIARY_ON_DARK(R.color.graphic_tertiary_on_dark,"graphicTertiaryOnDark"),
    GRAPHIC_TERTIARY_ON_LIGHT(R.color.graphic_tertiary_on_light,"graphicTertiaryOnLight"),

    /**
     * TEXT_ACTION_ON_DARK becomes "textActionOnDark" and the resource field text_action_on_dark,
     * the same shape as the graphic action pair above.
     */
    TEXT_ACTION_ON_DARK(R.color.text_action_on_dark,"textActionOnDark"),
    TEXT_ACTION_ON_LIGHT(R.color.text_action_on_light,"textActionOnLight"),

    /**
     * Unlike the graphic keys, the two text keys sit next to each other, dark first.
     */
    TEXT_DARK_KEY(R.color.text_dark_key,"textDarkKey"),
    TEXT_LIGHT_KEY(R.color.text_light_key,"textLightKey"),

    /**
     * The text primary, secondary and tertiary pairs mirror the graphic ones word for word,
     * differing only in the first segment, TEXT instead of GRAPHIC.
     */
    TEXT_PRIMARY_ON_DARK(R.color.text_primary_on_dark,"textPrimaryOnDark"),
    TEXT_PRIMARY_ON_LIGHT(R.color.text_primary_on_light,"textPrimaryOnLight"),

    TEXT_SECONDARY_ON_DARK(R.color.text_secondary_on_dark,"textSecondaryOnDark"),
    TEXT_SECONDARY_ON_LIGHT(R.color.text_secondary_on_light,"textSecondaryOnLight"),

    /**
     * TEXT_TERTIARY_ON_LIGHT is the last global token. The semantic block starts with the next
     * constant.
     */
    TEXT_TERTIARY_ON_DARK(R.color.text_tertiary_on_dark,"textTertiaryOnDark"),
    TEXT_TERTIARY_ON_LIGHT(R.color.text_tertiary_on_light,"textTertiaryOnLight"),

    //Semantic tokens
    BG_ACTIVE_ACCENT_PRIMARY(R.color.bg_active_accent_primary,"bgActiveAccentPrimary"),
    /**
     * The semantic block opens with BG_ACTIVE_ACCENT_PRIMARY. Every BG category is a group of
     * four: PRIMARY, PRIMARY_INVERTED, SECONDARY and SECONDARY_INVERTED, in that order.
     * BG_ACTIVE_ACCENT_PRIMARY_INVERTED becomes "bgActiveAccentPrimaryInverted", so the suffix
     * INVERTED is just one more capitalized word in the token.
     */
    BG_ACTIVE_ACCENT_PRIMARY_INVERTED(R.color.bg_active_accent_primary_inverted,"bgActiveAccentPrimaryInverted"),
    BG_ACTIVE_ACCENT_SECONDARY(R.color.bg_active_accent_secondary,"bgActiveAccentSecondary"),
    BG_ACTIVE_ACCENT_SECONDARY_INVERTED(R.color.bg_active_accent_secondary_inverted,"bgActiveAccentSecondaryInverted"),

    /**
     * Each BG_ACTIVE constant has a twin without the ACTIVE word further down. For example,
     * BG_ACTIVE_ACTION_PRIMARY ("bgActiveActionPrimary") pairs with BG_ACTION_PRIMARY
     * ("bgActionPrimary"). That twin is reached only by name, since nothing in the enum stores the
     * link.
     */
    BG_ACTIVE_ACTION_PRIMARY(R.color.bg_active_action_primary,"bgActiveActionPrimary"),
    BG_ACTIVE_ACTION_PRIMARY_INVERTED(R.color.bg_active_action_primary_inverted,"bgActiveActionPrimaryInverted"),
    BG_ACTIVE_ACTION_SECONDARY(R.color.bg_active_action_secondary,"bgActiveActionSecondary"),
    BG_ACTIVE_ACTION_SECONDARY_INVERTED(R.color.bg_active_action_secondary_inverted,"bgActiveActionSecondaryInverted"),

    /**
     * BESTPRICE is a single segment, so the token capitalizes only its first letter:
     * BG_ACTIVE_BESTPRICE_PRIMARY becomes "bgActiveBestpricePrimary", with a lowercase p.
     */
    BG_ACTIVE_BESTPRICE_PRIMARY(R.color.bg_active_bestprice_primary,"bgActiveBestpricePrimary"),
    BG_ACTIVE_BESTPRICE_PRIMARY_INVERTED(R.color.bg_active_bestprice_primary_inverted,"bgActiveBestpricePrimaryInverted"),
    BG_ACTIVE_BESTPRICE_SECONDARY(R.color.bg_active_bestprice_secondary,"bgActiveBestpriceSecondary"),
    BG_ACTIVE_BESTPRICE_SECONDARY_INVERTED(R.color.bg_active_bestprice_secondary_inverted,"bgActiveBestpriceSecondaryInverted"),

    /**
     * The express group keeps the same four-member shape as every other BG category.
     */
    BG_ACTIVE_EXPRESS_PRIMARY(R.color.bg_active_express_primary,"bgActiveExpressPrimary"),
    BG_ACTIVE_EXPRESS_PRIMARY_INVERTED(R.color.bg_active_express_primary_inverted,"bgActiveExpressPrimaryInverted"),
    BG_ACTIVE_EXPRESS_SECONDARY(R.color.bg_active_express_secondary,"bgActiveExpressSecondary"),
    BG_ACTIVE_EXPRESS_SECONDARY_INVERTED(R.color.bg_active_express_secondary_inverted,"bgActiveExpressSecondaryInverted"),

    /**
     * The fresh group keeps the same four-member shape.
     */
    BG_ACTIVE_FRESH_PRIMARY(R.color.bg_active_fresh_primary,"bgActiveFreshPrimary"),
    BG_ACTIVE_FRESH_PRIMARY_INVERTED(R.color.bg_active_fresh_primary_inverted,"bgActiveFreshPrimaryInverted"),
    BG_ACTIVE_FRESH_SECONDARY(R.color.bg_active_fresh_secondary,"bgActiveFreshSecondary"),
    BG_ACTIVE_FRESH_SECONDARY_INVERTED(R.color.bg_active_fresh_secondary_inverted,"bgActiveFreshSecondaryInverted"),

    /**
     * MARKETING, like the other category words, becomes one capitalized word in the token, as in
     * "bgActiveMarketingSecondary".
     */
    BG_ACTIVE_MARKETING_PRIMARY(R.color.bg_active_marketing_primary,"bgActiveMarketingPrimary"),
    BG_ACTIVE_MARKETING_PRIMARY_INVERTED(R.color.bg_active_marketing_primary_inverted,"bgActiveMarketingPrimaryInverted"),
    BG_ACTIVE_MARKETING_SECONDARY(R.color.bg_active_marketing_secondary,"bgActiveMarketingSecondary"),
    BG_ACTIVE_MARKETING_SECONDARY_INVERTED(R.color.bg_active_marketing_secondary_inverted,"bgActiveMarketingSecondaryInverted"),

    /**
     * The negative group keeps the usual four members, with the INVERTED variant placed directly
     * after its base.
     */
    BG_ACTIVE_NEGATIVE_PRIMARY(R.color.bg_active_negative_primary,"bgActiveNegativePrimary"),
    BG_ACTIVE_NEGATIVE_PRIMARY_INVERTED(R.color.bg_active_negative_primary_inverted,"bgActiveNegativePrimaryInverted"),
    BG_ACTIVE_NEGATIVE_SECONDARY(R.color.bg_active_negative_secondary,"bgActiveNegativeSecondary"),
    BG_ACTIVE_NEGATIVE_SECONDARY_INVERTED(R.color.bg_active_negative_secondary_inverted,"bgActiveNegativeSecondaryInverted"),

    /**
     * The positive group keeps the same four-member shape.
     */
    BG_ACTIVE_POSITIVE_PRIMARY(R.color.bg_active_positive_primary,"bgActivePositivePrimary"),
    BG_ACTIVE_POSITIVE_PRIMARY_INVERTED(R.color.bg_active_positive_primary_inverted,"bgActivePositivePrimaryInverted"),
    BG_ACTIVE_POSITIVE_SECONDARY(R.color.bg_active_positive_secondary,"bgActivePositiveSecondary"),
    BG_ACTIVE_POSITIVE_SECONDARY_INVERTED(R.color.bg_active_positive_secondary_inverted,"bgActivePositiveSecondaryInverted"),

    /**
     * The premium group is the last named BG_ACTIVE category before the plain entries.
     */
    BG_ACTIVE_PREMIUM_PRIMARY(R.color.bg_active_premium_primary,"bgActivePremiumPrimary"),
    BG_ACTIVE_PREMIUM_PRIMARY_INVERTED(R.color.bg_active_premium_primary_inverted,"bgActivePremiumPrimaryInverted"),
    BG_ACTIVE_PREMIUM_SECONDARY(R.color.bg_active_premium_secondary,"bgActivePremiumSecondary"),
    BG_ACTIVE_PREMIUM_SECONDARY_INVERTED(R.color.bg_active_premium_secondary_inverted,"bgActivePremiumSecondaryInverted"),

    /**
     * BG_ACTIVE_PRIMARY and its three siblings carry no category word, so the token goes straight
     * from "bgActive" to "Primary". The warning group follows with no blank line, and blank lines
     * have no effect on ordinals.
     */
    BG_ACTIVE_PRIMARY(R.color.bg_active_primary,"bgActivePrimary"),
    BG_ACTIVE_PRIMARY_INVERTED(R.color.bg_active_primary_inverted,"bgActivePrimaryInverted"),
    BG_ACTIVE_SECONDARY(R.color.bg_active_secondary,"bgActiveSecondary"),
    BG_ACTIVE_SECONDARY_INVERTED(R.color.bg_active_secondary_inverted,"bgActiveSecondaryInverted"),
    BG_ACTIVE_WARNING_PRIMARY(R.color.bg_active_warning_primary,"bgActiveWarningPrimary"),
    BG_ACTIVE_WARNING_PRIMARY_INVERTED(R.color.bg_active_warning_primary_inverted,"bgActiveWarningPrimaryInverted"),
    BG_ACTIVE_WARNING_SECONDARY(R.color.bg_active_warning_secondary,"bgActiveWarningSecondary"),
    BG_ACTIVE_WARNING_SECONDARY_INVERTED(R.color.bg_active_warning_secondary_inverted,"bgActiveWarningSecondaryInverted"),

    /**
     * The non-active BG groups start here. They repeat the eleven BG_ACTIVE categories in the same
     * order: accent, action, bestprice, express, fresh, marketing, negative, positive, premium,
     * the plain group and warning. That gives forty-four constants on each side. BG_ACCENT follows
     * all BG_ACTIVE entries even though ACCENT sorts before ACTIVE as text, so declaration order
     * is not alphabetical order here.
     */
    BG_ACCENT_PRIMARY(R.color.bg_accent_primary,"bgAccentPrimary"),
    BG_ACCENT_PRIMARY_INVERTED(R.color.bg_accent_primary_inverted,"bgAccentPrimaryInverted"),
    BG_ACCENT_SECONDARY(R.color.bg_accent_secondary,"bgAccentSecondary"),
    BG_ACCENT_SECONDARY_INVERTED(R.color.bg_accent_secondary_inverted,"bgAccentSecondaryInverted"),

    /**
     * BG_ACTION_PRIMARY has the same category position as BG_ACTIVE_ACTION_PRIMARY, the second
     * group in each run.
     */
    BG_ACTION_PRIMARY(R.color.bg_action_primary,"bgActionPrimary"),
    BG_ACTION_PRIMARY_INVERTED(R.color.bg_action_primary_inverted,"bgActionPrimaryInverted"),
    BG_ACTION_SECONDARY(R.color.bg_action_secondary,"bgActionSecondary"),
    BG_ACTION_SECONDARY_INVERTED(R.color.bg_action_secondary_inverted,"bgActionSecondaryInverted"),

    /**
     * The token is "bgBestpricePrimary", with the same one-word BESTPRICE rule as the active
     * group.
     */
    BG_BESTPRICE_PRIMARY(R.color.bg_bestprice_primary,"bgBestpricePrimary"),
    BG_BESTPRICE_PRIMARY_INVERTED(R.color.bg_bestprice_primary_inverted,"bgBestpricePrimaryInverted"),
    BG_BESTPRICE_SECONDARY(R.color.bg_bestprice_secondary,"bgBestpriceSecondary"),
    BG_BESTPRICE_SECONDARY_INVERTED(R.color.bg_bestprice_secondary_inverted,"bgBestpriceSecondaryInverted"),

    /**
     * The express group keeps the same four-member shape as its active twin.
     */
    BG_EXPRESS_PRIMARY(R.color.bg_express_primary,"bgExpressPrimary"),
    BG_EXPRESS_PRIMARY_INVERTED(R.color.bg_express_primary_inverted,"bgExpressPrimaryInverted"),
    BG_EXPRESS_SECONDARY(R.color.bg_express_secondary,"bgExpressSecondary"),
    BG_EXPRESS_SECONDARY_INVERTED(R.color.bg_express_secondary_inverted,"bgExpressSecondaryInverted"),

    /**
     * The fresh group keeps the same four-member shape as its active twin.
     */
    BG_FRESH_PRIMARY(R.color.bg_fresh_primary,"bgFreshPrimary"),
    BG_FRESH_PRIMARY_INVERTED(R.color.bg_fresh_primary_inverted,"bgFreshPrimaryInverted"),
    BG_FRESH_SECONDARY(R.color.bg_fresh_secondary,"bgFreshSecondary"),
    BG_FRESH_SECONDARY_INVERTED(R.color.bg_fresh_secondary_inverted,"bgFreshSecondaryInverted"),

    /**
     * The marketing group keeps the same four-member shape as its active twin.
     */
    BG_MARKETING_PRIMARY(R.color.bg_marketing_primary,"bgMarketingPrimary"),
    BG_MARKETING_PRIMARY_INVERTED(R.color.bg_marketing_primary_inverted,"bgMarketingPrimaryInverted"),
    BG_MARKETING_SECONDARY(R.color.bg_marketing_secondary,"bgMarketingSecondary"),
    BG_MARKETING_SECONDARY_INVERTED(R.color.bg_marketing_secondary_inverted,"bgMarketingSecondaryInverted"),

    /**
     * The negative group keeps the same four-member shape as its active twin.
     */
    BG_NEGATIVE_PRIMARY(R.color.bg_negative_primary,"bgNegativePrimary"),
    BG_NEGATIVE_PRIMARY_INVERTED(R.color.bg_negative_primary_inverted,"bgNegativePrimaryInverted"),
    BG_NEGATIVE_SECONDARY(R.color.bg_negative_secondary,"bgNegativeSecondary"),
    BG_NEGATIVE_SECONDARY_INVERTED(R.color.bg_negative_secondary_inverted,"bgNegativeSecondaryInverted"),

    /**
     * The positive group keeps the same four-member shape as its active twin.
     */
    BG_POSITIVE_PRIMARY(R.color.bg_positive_primary,"bgPositivePrimary"),
    BG_POSITIVE_PRIMARY_INVERTED(R.color.bg_positive_primary_inverted,"bgPositivePrimaryInverted"),
    BG_POSITIVE_SECONDARY(R.color.bg_positive_secondary,"bgPositiveSecondary"),
    BG_POSITIVE_SECONDARY_INVERTED(R.color.bg_positive_secondary_inverted,"bgPositiveSecondaryInverted"),

    /**
     * The premium group keeps the same four-member shape as its active twin.
     */
    BG_PREMIUM_PRIMARY(R.color.bg_premium_primary,"bgPremiumPrimary"),
    BG_PREMIUM_PRIMARY_INVERTED(R.color.bg_premium_primary_inverted,"bgPremiumPrimaryInverted"),
    BG_PREMIUM_SECONDARY(R.color.bg_premium_secondary,"bgPremiumSecondary"),
    BG_PREMIUM_SECONDARY_INVERTED(R.color.bg_premium_secondary_inverted,"bgPremiumSecondaryInverted"),

    /**
     * BG_PRIMARY becomes "bgPrimary" and the resource field bg_primary, the shortest semantic BG
     * names.
     */
    BG_PRIMARY(R.color.bg_primary,"bgPrimary"),
    BG_PRIMARY_INVERTED(R.color.bg_primary_inverted,"bgPrimaryInverted"),
    BG_SECONDARY(R.color.bg_secondary,"bgSecondary"),
    BG_SECONDARY_INVERTED(R.color.bg_secondary_inverted,"bgSecondaryInverted"),

    /**
     * BG_WARNING_SECONDARY_INVERTED closes the BG entries. The graphic entries begin with the next
     * constant.
     */
    BG_WARNING_PRIMARY(R.color.bg_warning_primary,"bgWarningPrimary"),
    BG_WARNING_PRIMARY_INVERTED(R.color.bg_warning_primary_inverted,"bgWarningPrimaryInverted"),
    BG_WARNING_SECONDARY(R.color.bg_warning_secondary,"bgWarningSecondary"),
    BG_WARNING_SECONDARY_INVERTED(R.color.bg_warning_secondary_inverted,"bgWarningSecondaryInverted"),

    /**
     * Graphic semantic groups are pairs: a base constant and its INVERTED variant. Some categories
     * carry a PRIMARY word (accent, action, negative, positive, warning) and others do not
     * (bestprice, express, fresh, marketing, premium, rating). So "graphicActiveBestprice" has no
     * "Primary", and valueOf("GRAPHIC_ACTIVE_BESTPRICE_PRIMARY") throws IllegalArgumentException.
     */
    GRAPHIC_ACTIVE_ACCENT_PRIMARY(R.color.graphic_active_accent_primary,"graphicActiveAccentPrimary"),
    GRAPHIC_ACTIVE_ACCENT_PRIMARY_INVERTED(R.color.graphic_active_accent_primary_inverted,"graphicActiveAccentPrimaryInverted"),

    GRAPHIC_ACTIVE_ACTION_PRIMARY(R.color.graphic_active_action_primary,"graphicActiveActionPrimary"),
    GRAPHIC_ACTIVE_ACTION_PRIMARY_INVERTED(R.color.graphic_active_action_primary_inverted,"graphicActiveActionPrimaryInverted"),

    /**
     * GRAPHIC_ACTIVE_BESTPRICE has no PRIMARY word, unlike the BG bestprice entries. A name built
     * from the BG pattern does not carry over to graphics.
     */
    GRAPHIC_ACTIVE_BESTPRICE(R.color.graphic_active_bestprice,"graphicActiveBestprice"),
    GRAPHIC_ACTIVE_BESTPRICE_INVERTED(R.color.graphic_active_bestprice_inverted,"graphicActiveBestpriceInverted"),

    GRAPHIC_ACTIVE_EXPRESS(R.color.graphic_active_express,"graphicActiveExpress"),
    GRAPHIC_ACTIVE_EXPRESS_INVERTED(R.color.graphic_active_express_inverted,"graphicActiveExpressInverted"),

    GRAPHIC_ACTIVE_FRESH(R.color.graphic_active_fresh,"graphicActiveFresh"),
    GRAPHIC_ACTIVE_FRESH_INVERTED(R.color.graphic_active_fresh_inverted,"graphicActiveFreshInverted"),

    GRAPHIC_ACTIVE_MARKETING(R.color.graphic_active_marketing,"graphicActiveMarketing"),
    GRAPHIC_ACTIVE_MARKETING_INVERTED(R.color.graphic_active_marketing_inverted,"graphicActiveMarketingInverted"),

    /**
     * NEGATIVE keeps its PRIMARY word here, and there is no SECONDARY graphic variant in this
     * block.
     */
    GRAPHIC_ACTIVE_NEGATIVE_PRIMARY(R.color.graphic_active_negative_primary,"graphicActiveNegativePrimary"),
    GRAPHIC_ACTIVE_NEGATIVE_PRIMARY_INVERTED(R.color.graphic_active_negative_primary_inverted,"graphicActiveNegativePrimaryInverted"),

    GRAPHIC_ACTIVE_POSITIVE_PRIMARY(R.color.graphic_active_positive_primary,"graphicActivePositivePrimary"),
    GRAPHIC_ACTIVE_POSITIVE_PRIMARY_INVERTED(R.color.graphic_active_positive_primary_inverted,"graphicActivePositivePrimaryInverted"),

    GRAPHIC_ACTIVE_PREMIUM(R.color.graphic_active_premium,"graphicActivePremium"),
    GRAPHIC_ACTIVE_PREMIUM_INVERTED(R.color.graphic_active_premium_inverted,"graphicActivePremiumInverted"),

    /**
     * RATING appears only in graphic groups, active and non-active. No BG or TEXT constant uses
     * it.
     */
    GRAPHIC_ACTIVE_RATING(R.color.graphic_active_rating,"graphicActiveRating"),
    GRAPHIC_ACTIVE_RATING_INVERTED(R.color.graphic_active_rating_inverted,"graphicActiveRatingInverted"),

    /**
     * GRAPHIC_ACTIVE_WARNING_PRIMARY_INVERTED is the last of the eleven active graphic pairs.
     */
    GRAPHIC_ACTIVE_WARNING_PRIMARY(R.color.graphic_active_warning_primary,"graphicActiveWarningPrimary"),
    GRAPHIC_ACTIVE_WARNING_PRIMARY_INVERTED(R.color.graphic_active_warning_primary_inverted,"graphicActiveWarningPrimaryInverted"),


    /**
     * The non-active graphic pairs cover seventeen categories. These are the eleven active ones
     * plus DISABLED, KEY, NEUTRAL, PRIMARY, SECONDARY and TERTIARY, which have no GRAPHIC_ACTIVE
     * form.
     */
    GRAPHIC_ACCENT_PRIMARY(R.color.graphic_accent_primary,"graphicAccentPrimary"),
    GRAPHIC_ACCENT_PRIMARY_INVERTED(R.color.graphic_accent_primary_inverted,"graphicAccentPrimaryInverted"),

    GRAPHIC_ACTION_PRIMARY(R.color.graphic_action_primary,"graphicActionPrimary"),
    GRAPHIC_ACTION_PRIMARY_INVERTED(R.color.graphic_action_primary_inverted,"graphicActionPrimaryInverted"),

    GRAPHIC_BESTPRICE(R.color.graphic_bestprice,"graphicBestprice"),
    GRAPHIC_BESTPRICE_INVERTED(R.color.graphic_bestprice_inverted,"graphicBestpriceInverted"),

    /**
     * GRAPHIC_DISABLED is a semantic pair with an INVERTED variant, separate from the global
     * GRAPHIC_DISABLED_ON_DARK and GRAPHIC_DISABLED_ON_LIGHT. Each has its own resource field and
     * token.
     */
    GRAPHIC_DISABLED(R.color.graphic_disabled,"graphicDisabled"),
    GRAPHIC_DISABLED_INVERTED(R.color.graphic_disabled_inverted,"graphicDisabledInverted"),

    GRAPHIC_EXPRESS(R.color.graphic_express,"graphicExpress"),
    GRAPHIC_EXPRESS_INVERTED(R.color.graphic_express_inverted,"graphicExpressInverted"),

    GRAPHIC_FRESH(R.color.graphic_fresh,"graphicFresh"),
    GRAPHIC_FRESH_INVERTED(R.color.graphic_fresh_inverted,"graphicFreshInverted"),

    /**
     * GRAPHIC_KEY and GRAPHIC_KEY_INVERTED become "graphicKey" and "graphicKeyInverted", separate
     * from the global GRAPHIC_DARK_KEY and GRAPHIC_LIGHT_KEY.
     */
    GRAPHIC_KEY(R.color.graphic_key,"graphicKey"),
    GRAPHIC_KEY_INVERTED(R.color.graphic_key_inverted,"graphicKeyInverted"),

    GRAPHIC_MARKETING(R.color.graphic_marketing,"graphicMarketing"),
    GRAPHIC_MARKETING_INVERTED(R.color.graphic_marketing_inverted,"graphicMarketingInverted"),

    GRAPHIC_NEGATIVE_PRIMARY(R.color.graphic_negative_primary,"graphicNegativePrimary"),
    GRAPHIC_NEGATIVE_PRIMARY_INVERTED(R.color.graphic_negative_primary_inverted,"graphicNegativePrimaryInverted"),

    /**
     * The neutral pair has no active twin, so valueOf("GRAPHIC_ACTIVE_NEUTRAL") throws
     * IllegalArgumentException.
     */
    GRAPHIC_NEUTRAL(R.color.graphic_neutral,"graphicNeutral"),
    GRAPHIC_NEUTRAL_INVERTED(R.color.graphic_neutral_inverted,"graphicNeutralInverted"),

    GRAPHIC_POSITIVE_PRIMARY(R.color.graphic_positive_primary,"graphicPositivePrimary"),
    GRAPHIC_POSITIVE_PRIMARY_INVERTED(R.color.graphic_positive_primary_inverted,"graphicPositivePrimaryInverted"),

    GRAPHIC_PREMIUM(R.color.graphic_premium,"graphicPremium"),
    GRAPHIC_PREMIUM_INVERTED(R.color.graphic_premium_inverted,"graphicPremiumInverted"),

    /**
     * GRAPHIC_PRIMARY has no category word, the graphic counterpart of BG_PRIMARY.
     */
    GRAPHIC_PRIMARY(R.color.graphic_primary,"graphicPrimary"),
    GRAPHIC_PRIMARY_INVERTED(R.color.graphic_primary_inverted,"graphicPrimaryInverted"),

    /**
     * GRAPHIC_RATING is the non-active form of GRAPHIC_ACTIVE_RATING, again without a PRIMARY
     * word.
     */
    GRAPHIC_RATING(R.color.graphic_rating,"graphicRating"),
    GRAPHIC_RATING_INVERTED(R.color.graphic_rating_inverted,"graphicRatingInverted"),

    GRAPHIC_SECONDARY(R.color.graphic_secondary,"graphicSecondary"),
    GRAPHIC_SECONDARY_INVERTED(R.color.graphic_secondary_inverted,"graphicSecondaryInverted"),

    GRAPHIC_TERTIARY(R.color.graphic_tertiary,"graphicTertiary"),
    GRAPHIC_TERTIARY_INVERTED(R.color.graphic_tertiary_inverted,"graphicTertiaryInverted"),

    /**
     * GRAPHIC_WARNING_PRIMARY_INVERTED ends the graphic entries. The layer entries follow.
     */
    GRAPHIC_WARNING_PRIMARY(R.color.graphic_warning_primary,"graphicWarningPrimary"),
    GRAPHIC_WARNING_PRIMARY_INVERTED(R.color.graphic_warning_primary_inverted,"graphicWarningPrimaryInverted"),

    /**
     * The active floors are numbered 1 to 3, with each INVERTED variant placed right after its
     * base. The number is its own segment, so LAYER_ACTIVE_FLOOR_1 gives "layerActiveFloor1" and
     * the resource field layer_active_floor_1.
     */
    LAYER_ACTIVE_FLOOR_1(R.color.layer_active_floor_1,"layerActiveFloor1"),
    LAYER_ACTIVE_FLOOR_1_INVERTED(R.color.layer_active_floor_1_inverted,"layerActiveFloor1Inverted"),
    LAYER_ACTIVE_FLOOR_2(R.color.layer_active_floor_2,"layerActiveFloor2"),
    LAYER_ACTIVE_FLOOR_2_INVERTED(R.color.layer_active_floor_2_inverted,"layerActiveFloor2Inverted"),
    LAYER_ACTIVE_FLOOR_3(R.color.layer_active_floor_3,"layerActiveFloor3"),
    LAYER_ACTIVE_FLOOR_3_INVERTED(R.color.layer_active_floor_3_inverted,"layerActiveFloor3Inverted"),

    /**
     * LAYER_ACTIVE_SURFACE pairs with LAYER_SURFACE further down, in the same way BG_ACTIVE groups
     * pair with BG groups.
     */
    LAYER_ACTIVE_SURFACE(R.color.layer_active_surface,"layerActiveSurface"),
    LAYER_ACTIVE_SURFACE_INVERTED(R.color.layer_active_surface_inverted,"layerActiveSurfaceInverted"),

    /**
     * Floor 0 exists only in the non-active form, since the active floors start at 1.
     * valueOf("LAYER_ACTIVE_FLOOR_0") therefore throws IllegalArgumentException.
     */
    LAYER_FLOOR_0(R.color.layer_floor_0,"layerFloor0"),
    LAYER_FLOOR_0_INVERTED(R.color.layer_floor_0_inverted,"layerFloor0Inverted"),

    /**
     * Non-active floors 1 to 3 repeat the interleaved base-then-INVERTED order of the active
     * floors.
     */
    LAYER_FLOOR_1(R.color.layer_floor_1,"layerFloor1"),
    LAYER_FLOOR_1_INVERTED(R.color.layer_floor_1_inverted,"layerFloor1Inverted"),
    LAYER_FLOOR_2(R.color.layer_floor_2,"layerFloor2"),
    LAYER_FLOOR_2_INVERTED(R.color.layer_floor_2_inverted,"layerFloor2Inverted"),
    LAYER_FLOOR_3(R.color.layer_floor_3,"layerFloor3"),
    LAYER_FLOOR_3_INVERTED(R.color.layer_floor_3_inverted,"layerFloor3Inverted"),

    /**
     * The two overlay pairs, DIMMING and PARANJA, have no ACTIVE form. LAYER_OVERLAY_PARANJA
     * becomes "layerOverlayParanja".
     */
    LAYER_OVERLAY_DIMMING(R.color.layer_overlay_dimming,"layerOverlayDimming"),
    LAYER_OVERLAY_DIMMING_INVERTED(R.color.layer_overlay_dimming_inverted,"layerOverlayDimmingInverted"),
    LAYER_OVERLAY_PARANJA(R.color.layer_overlay_paranja,"layerOverlayParanja"),
    LAYER_OVERLAY_PARANJA_INVERTED(R.color.layer_overlay_paranja_inverted,"layerOverlayParanjaInverted"),

    /**
     * LAYER_SURFACE_INVERTED ends the layer entries. The text semantic entries follow.
     */
    LAYER_SURFACE(R.color.layer_surface,"layerSurface"),
    LAYER_SURFACE_INVERTED(R.color.layer_surface_inverted,"layerSurfaceInverted"),

    /**
     * The ten TEXT_ACTIVE categories carry no PRIMARY word at all. So TEXT_ACTIVE_NEGATIVE
     * ("textActiveNegative") lines up with GRAPHIC_ACTIVE_NEGATIVE_PRIMARY, and swapping GRAPHIC
     * for TEXT in a name does not always produce an existing constant.
     */
    TEXT_ACTIVE_ACCENT(R.color.text_active_accent,"textActiveAccent"),
    TEXT_ACTIVE_ACCENT_INVERTED(R.color.text_active_accent_inverted,"textActiveAccentInverted"),

    TEXT_ACTIVE_ACTION(R.color.text_active_action,"textActiveAction"),
    TEXT_ACTIVE_ACTION_INVERTED(R.color.text_active_action_inverted,"textActiveActionInverted"),

    TEXT_ACTIVE_BESTPRICE(R.color.text_active_bestprice,"textActiveBestprice"),
    TEXT_ACTIVE_BESTPRICE_INVERTED(R.color.text_active_bestprice_inverted,"textActiveBestpriceInverted"),

    TEXT_ACTIVE_EXPRESS(R.color.text_active_express,"textActiveExpress"),
    TEXT_ACTIVE_EXPRESS_INVERTED(R.color.text_active_express_inverted,"textActiveExpressInverted"),

    TEXT_ACTIVE_FRESH(R.color.text_active_fresh,"textActiveFresh"),
    TEXT_ACTIVE_FRESH_INVERTED(R.color.text_active_fresh_inverted,"textActiveFreshInverted"),

    TEXT_ACTIVE_MARKETING(R.color.text_active_marketing,"textActiveMarketing"),
    TEXT_ACTIVE_MARKETING_INVERTED(R.color.text_active_marketing_inverted,"textActiveMarketingInverted"),

    /**
     * TEXT_ACTIVE_NEGATIVE has no _PRIMARY suffix, unlike the graphic negative entries.
     */
    TEXT_ACTIVE_NEGATIVE(R.color.text_active_negative,"textActiveNegative"),
    TEXT_ACTIVE_NEGATIVE_INVERTED(R.color.text_active_negative_inverted,"textActiveNegativeInverted"),

    TEXT_ACTIVE_POSITIVE(R.color.text_active_positive,"textActivePositive"),
    TEXT_ACTIVE_POSITIVE_INVERTED(R.color.text_active_positive_inverted,"textActivePositiveInverted"),

    TEXT_ACTIVE_PREMIUM(R.color.text_active_premium,"textActivePremium"),
    TEXT_ACTIVE_PREMIUM_INVERTED(R.color.text_active_premium_inverted,"textActivePremiumInverted"),

    /**
     * The warning pair ends the ten active text categories. They run in the same category order as
     * BG_ACTIVE, minus the plain group.
     */
    TEXT_ACTIVE_WARNING(R.color.text_active_warning,"textActiveWarning"),
    TEXT_ACTIVE_WARNING_INVERTED(R.color.text_active_warning_inverted,"textActiveWarningInverted"),

    /**
     * Non-active text pairs cover thirteen categories: the ten active ones plus PRIMARY, SECONDARY
     * and TERTIARY, which have no TEXT_ACTIVE form.
     */
    TEXT_ACCENT(R.color.text_accent,"textAccent"),
    TEXT_ACCENT_INVERTED(R.color.text_accent_inverted,"textAccentInverted"),

    TEXT_ACTION(R.color.text_action,"textAction"),
    TEXT_ACTION_INVERTED(R.color.text_action_inverted,"textActionInverted"),

    TEXT_BESTPRICE(R.color.text_bestprice,"textBestprice"),
    TEXT_BESTPRICE_INVERTED(R.color.text_bestprice_inverted,"textBestpriceInverted"),

    TEXT_EXPRESS(R.color.text_express,"textExpress"),
    TEXT_EXPRESS_INVERTED(R.color.text_express_inverted,"textExpressInverted"),

    TEXT_FRESH(R.color.text_fresh,"textFresh"),
    TEXT_FRESH_INVERTED(R.color.text_fresh_inverted,"textFreshInverted"),

    TEXT_MARKETING(R.color.text_marketing,"textMarketing"),
    TEXT_MARKETING_INVERTED(R.color.text_marketing_inverted,"textMarketingInverted"),

    TEXT_NEGATIVE(R.color.text_negative,"textNegative"),
    TEXT_NEGATIVE_INVERTED(R.color.text_negative_inverted,"textNegativeInverted"),

    TEXT_POSITIVE(R.color.text_positive,"textPositive"),
    TEXT_POSITIVE_INVERTED(R.color.text_positive_inverted,"textPositiveInverted"),

    TEXT_PREMIUM(R.color.text_premium,"textPremium"),
    TEXT_PREMIUM_INVERTED(R.color.text_premium_inverted,"textPremiumInverted"),

    /**
     * TEXT_PRIMARY becomes "textPrimary". It is distinct from the global TEXT_PRIMARY_ON_DARK and
     * TEXT_PRIMARY_ON_LIGHT, each with its own resource field.
     */
    TEXT_PRIMARY(R.color.text_primary,"textPrimary"),
    TEXT_PRIMARY_INVERTED(R.color.text_primary_inverted,"textPrimaryInverted"),

    TEXT_SECONDARY(R.color.text_secondary,"textSecondary"),
    TEXT_SECONDARY_INVERTED(R.color.text_secondary_inverted,"textSecondaryInverted"),

    TEXT_TERTIARY(R.color.text_tertiary,"textTertiary"),
    TEXT_TERTIARY_INVERTED(R.color.text_tertiary_inverted,"textTertiaryInverted"),

    /**
     * TEXT_WARNING and TEXT_WARNING_INVERTED are the last two constants, so they hold the highest
     * ordinals.
     */
    TEXT_WARNING(R.color.text_warning,"textWarning"),
    /**
     * The semicolon after the last constant is required because the enum body declares a companion
     * object after its entries. Without it the companion would not compile.
     */
    TEXT_WARNING_INVERTED(R.color.text_warning_inverted,"textWarningInverted");

    /**
     * The companion object lets getAllColors be called on the enum type itself, with no instance
     * needed.
     */
    companion object {
        /**
         * Returns every constant in the same order as the declarations above, so
         * getAllColors()[i].ordinal equals i for every index. The list is written out by hand
         * rather than taken from values(). A constant added to the enum therefore appears in
         * values() right away but appears here only once it is also added to this list, at the
         * matching position.
         */
        fun getAllColors(): Array<OzonColors> {
            // arrayOf builds a new Array on each call, so a caller that writes into the result
            // changes only its own copy. The comment lines inside the list have no effect on the
            // element order, and the trailing comma after the last element adds no extra element.
            return arrayOf(
                // Palettes
                AZURE_TRANSPARENT_300,
                AZURE_TRANSPARENT_400,
                AZURE_TRANSPARENT_500,
                AZURE_TRANSPARENT_600,

                AZURE_200,
                AZURE_300,
                AZURE_400,
                AZURE_500,
                AZURE_550,
                AZURE_600,
                AZURE_700,

                BLACK,
                BLACK_TRANSPARENT_100,
                BLACK_TRANSPARENT_120,
                BLACK_TRANSPARENT_160,
                BLACK_TRANSPARENT_25,
                BLACK_TRANSPARENT_320,
                BLACK_TRANSPARENT_480,
                BLACK_TRANSPARENT_600,
                BLACK_TRANSPARENT_640,
                BLACK_TRANSPARENT_800,
                BLUE_TRANSPARENT_100,
                BLUE_TRANSPARENT_200,
                BLUE_TRANSPARENT_300,
                BLUE_TRANSPARENT_400,
                BLUE_TRANSPARENT_500,
                BLUE_TRANSPARENT_600,

                BLUE_300,
                BLUE_400,
                BLUE_450,
                BLUE_500,
                BLUE_600,
                BLUE_700,
                BLUE_800,

                CARBON_TRANSPARENT_40,
                CARBON_TRANSPARENT_400,
                CARBON_TRANSPARENT_50,
                CARBON_TRANSPARENT_500,
                CARBON_TRANSPARENT_600,
                CARBON_TRANSPARENT_700,
                CARBON_TRANSPARENT_800,
                CARBON_100,
                CARBON_700,
                CARBON_900,
                GRAY_TRANSPARENT_100,
                GRAY_TRANSPARENT_200,
                GRAY_TRANSPARENT_500,
                GRAY_100,
                GRAY_200,
                GRAY_300,
                GRAY_750,
                GRAY_800,
                GRAY_850,
                GRAY_900,
                GREEN_TRANSPARENT_300,
                GREEN_TRANSPARENT_400,
                GREEN_TRANSPARENT_500,
                GREEN_TRANSPARENT_600,
                GREEN_400,
                GREEN_450,
                GREEN_500,
                GREEN_600,
                LIME_TRANSPARENT_300,
                LIME_TRANSPARENT_400,
                LIME_400,
                LIME_500,
                LIME_600,
                RED_TRANSPARENT_300,
                RED_TRANSPARENT_400,
                RED_TRANSPARENT_500,
                RED_TRANSPARENT_600,
                RED_300,
                RED_400,
                RED_500,
                RED_600,
                RED_700,
                ROSE_TRANSPARENT_300,
                ROSE_TRANSPARENT_400,
                ROSE_TRANSPARENT_500,
                ROSE_TRANSPARENT_600,
                ROSE_300,
                ROSE_400,
                ROSE_450,
                ROSE_500,
                ROSE_600,
                VIOLET_TRANSPARENT_300,
                VIOLET_TRANSPARENT_400,
                VIOLET_TRANSPARENT_500,
                VIOLET_TRANSPARENT_600,
                VIOLET_300,
                VIOLET_400,
                VIOLET_500,
                VIOLET_600,
                VIOLET_700,
                WHITE,
                WHITE_TRANSPARENT_100,
                WHITE_TRANSPARENT_120,
                WHITE_TRANSPARENT_160,
                WHITE_TRANSPARENT_200,
                WHITE_TRANSPARENT_25,
                WHITE_TRANSPARENT_300,
                WHITE_TRANSPARENT_320,
                WHITE_TRANSPARENT_400,
                WHITE_TRANSPARENT_480,
                WHITE_TRANSPARENT_50,
                WHITE_TRANSPARENT_500,
                WHITE_TRANSPARENT_600,
                WHITE_TRANSPARENT_640,
                WHITE_TRANSPARENT_800,
                YELLOW_TRANSPARENT_300,
                YELLOW_TRANSPARENT_400,
                YELLOW_TRANSPARENT_500,
                YELLOW_300,
                YELLOW_400,
                YELLOW_450,
                YELLOW_500,
                YELLOW_600,
                YELLOW_700,
                YELLOW_800,

                //Global Tokens
                BG_DARK_KEY,
                BG_LIGHT_KEY,

                CLEAR_DARK_KEY_100,
                CLEAR_DARK_KEY_200,
                CLEAR_DARK_KEY_300,
                CLEAR_DARK_KEY_400,
                CLEAR_DARK_KEY_500,
                CLEAR_DARK_KEY_600,
                CLEAR_DARK_KEY_700,
                CLEAR_DARK_KEY_800,

                CLEAR_LIGHT_KEY_100,
                CLEAR_LIGHT_KEY_200,
                CLEAR_LIGHT_KEY_300,
                CLEAR_LIGHT_KEY_400,
                CLEAR_LIGHT_KEY_500,
                CLEAR_LIGHT_KEY_600,
                CLEAR_LIGHT_KEY_700,
                CLEAR_LIGHT_KEY_800,

                GRAPHIC_ACTION_ON_DARK,
                GRAPHIC_ACTION_ON_LIGHT,

                GRAPHIC_DARK_KEY,

                GRAPHIC_DISABLED_ON_DARK,
                GRAPHIC_DISABLED_ON_LIGHT,

                GRAPHIC_LIGHT_KEY,

                GRAPHIC_NEUTRAL_ON_DARK,
                GRAPHIC_NEUTRAL_ON_LIGHT,

                GRAPHIC_PRIMARY_ON_DARK,
                GRAPHIC_PRIMARY_ON_LIGHT,

                GRAPHIC_SECONDARY_ON_DARK,
                GRAPHIC_SECONDARY_ON_LIGHT,

                GRAPHIC_TERTIARY_ON_DARK,
                GRAPHIC_TERTIARY_ON_LIGHT,

                TEXT_ACTION_ON_DARK,
                TEXT_ACTION_ON_LIGHT,

                TEXT_DARK_KEY,
                TEXT_LIGHT_KEY,

                TEXT_PRIMARY_ON_DARK,
                TEXT_PRIMARY_ON_LIGHT,

                TEXT_SECONDARY_ON_DARK,
                TEXT_SECONDARY_ON_LIGHT,

                TEXT_TERTIARY_ON_DARK,
                TEXT_TERTIARY_ON_LIGHT,

                //Semantic Tokens
                BG_ACTIVE_ACCENT_PRIMARY,
                BG_ACTIVE_ACCENT_PRIMARY_INVERTED,
                BG_ACTIVE_ACCENT_SECONDARY,
                BG_ACTIVE_ACCENT_SECONDARY_INVERTED,

                BG_ACTIVE_ACTION_PRIMARY,
                BG_ACTIVE_ACTION_PRIMARY_INVERTED,
                BG_ACTIVE_ACTION_SECONDARY,
                BG_ACTIVE_ACTION_SECONDARY_INVERTED,

                BG_ACTIVE_BESTPRICE_PRIMARY,
                BG_ACTIVE_BESTPRICE_PRIMARY_INVERTED,
                BG_ACTIVE_BESTPRICE_SECONDARY,
                BG_ACTIVE_BESTPRICE_SECONDARY_INVERTED,

                BG_ACTIVE_EXPRESS_PRIMARY,
                BG_ACTIVE_EXPRESS_PRIMARY_INVERTED,
                BG_ACTIVE_EXPRESS_SECONDARY,
                BG_ACTIVE_EXPRESS_SECONDARY_INVERTED,

                BG_ACTIVE_FRESH_PRIMARY,
                BG_ACTIVE_FRESH_PRIMARY_INVERTED,
                BG_ACTIVE_FRESH_SECONDARY,
                BG_ACTIVE_FRESH_SECONDARY_INVERTED,

                BG_ACTIVE_MARKETING_PRIMARY,
                BG_ACTIVE_MARKETING_PRIMARY_INVERTED,
                BG_ACTIVE_MARKETING_SECONDARY,
                BG_ACTIVE_MARKETING_SECONDARY_INVERTED,

                BG_ACTIVE_NEGATIVE_PRIMARY,
                BG_ACTIVE_NEGATIVE_PRIMARY_INVERTED,
                BG_ACTIVE_NEGATIVE_SECONDARY,
                BG_ACTIVE_NEGATIVE_SECONDARY_INVERTED,

                BG_ACTIVE_POSITIVE_PRIMARY,
                BG_ACTIVE_POSITIVE_PRIMARY_INVERTED,
                BG_ACTIVE_POSITIVE_SECONDARY,
                BG_ACTIVE_POSITIVE_SECONDARY_INVERTED,

                BG_ACTIVE_PREMIUM_PRIMARY,
                BG_ACTIVE_PREMIUM_PRIMARY_INVERTED,
                BG_ACTIVE_PREMIUM_SECONDARY,
                BG_ACTIVE_PREMIUM_SECONDARY_INVERTED,

                BG_ACTIVE_PRIMARY,
                BG_ACTIVE_PRIMARY_INVERTED,
                BG_ACTIVE_SECONDARY,
                BG_ACTIVE_SECONDARY_INVERTED,
                BG_ACTIVE_WARNING_PRIMARY,
                BG_ACTIVE_WARNING_PRIMARY_INVERTED,
                BG_ACTIVE_WARNING_SECONDARY,
                BG_ACTIVE_WARNING_SECONDARY_INVERTED,

                BG_ACCENT_PRIMARY,
                BG_ACCENT_PRIMARY_INVERTED,
                BG_ACCENT_SECONDARY,
                BG_ACCENT_SECONDARY_INVERTED,

                BG_ACTION_PRIMARY,
                BG_ACTION_PRIMARY_INVERTED,
                BG_ACTION_SECONDARY,
                BG_ACTION_SECONDARY_INVERTED,

                BG_BESTPRICE_PRIMARY,
                BG_BESTPRICE_PRIMARY_INVERTED,
                BG_BESTPRICE_SECONDARY,
                BG_BESTPRICE_SECONDARY_INVERTED,

                BG_EXPRESS_PRIMARY,
                BG_EXPRESS_PRIMARY_INVERTED,
                BG_EXPRESS_SECONDARY,
                BG_EXPRESS_SECONDARY_INVERTED,

                BG_FRESH_PRIMARY,
                BG_FRESH_PRIMARY_INVERTED,
                BG_FRESH_SECONDARY,
                BG_FRESH_SECONDARY_INVERTED,

                BG_MARKETING_PRIMARY,
                BG_MARKETING_PRIMARY_INVERTED,
                BG_MARKETING_SECONDARY,
                BG_MARKETING_SECONDARY_INVERTED,

                BG_NEGATIVE_PRIMARY,
                BG_NEGATIVE_PRIMARY_INVERTED,
                BG_NEGATIVE_SECONDARY,
                BG_NEGATIVE_SECONDARY_INVERTED,

                BG_POSITIVE_PRIMARY,
                BG_POSITIVE_PRIMARY_INVERTED,
                BG_POSITIVE_SECONDARY,
                BG_POSITIVE_SECONDARY_INVERTED,

                BG_PREMIUM_PRIMARY,
                BG_PREMIUM_PRIMARY_INVERTED,
                BG_PREMIUM_SECONDARY,
                BG_PREMIUM_SECONDARY_INVERTED,

                BG_PRIMARY,
                BG_PRIMARY_INVERTED,
                BG_SECONDARY,
                BG_SECONDARY_INVERTED,

                BG_WARNING_PRIMARY,
                BG_WARNING_PRIMARY_INVERTED,
                BG_WARNING_SECONDARY,
                BG_WARNING_SECONDARY_INVERTED,

                GRAPHIC_ACTIVE_ACCENT_PRIMARY,
                GRAPHIC_ACTIVE_ACCENT_PRIMARY_INVERTED,

                GRAPHIC_ACTIVE_ACTION_PRIMARY,
                GRAPHIC_ACTIVE_ACTION_PRIMARY_INVERTED,

                GRAPHIC_ACTIVE_BESTPRICE,
                GRAPHIC_ACTIVE_BESTPRICE_INVERTED,

                GRAPHIC_ACTIVE_EXPRESS,
                GRAPHIC_ACTIVE_EXPRESS_INVERTED,

                GRAPHIC_ACTIVE_FRESH,
                GRAPHIC_ACTIVE_FRESH_INVERTED,

                GRAPHIC_ACTIVE_MARKETING,
                GRAPHIC_ACTIVE_MARKETING_INVERTED,

                GRAPHIC_ACTIVE_NEGATIVE_PRIMARY,
                GRAPHIC_ACTIVE_NEGATIVE_PRIMARY_INVERTED,

                GRAPHIC_ACTIVE_POSITIVE_PRIMARY,
                GRAPHIC_ACTIVE_POSITIVE_PRIMARY_INVERTED,

                GRAPHIC_ACTIVE_PREMIUM,
                GRAPHIC_ACTIVE_PREMIUM_INVERTED,

                GRAPHIC_ACTIVE_RATING,
                GRAPHIC_ACTIVE_RATING_INVERTED,

                GRAPHIC_ACTIVE_WARNING_PRIMARY,
                GRAPHIC_ACTIVE_WARNING_PRIMARY_INVERTED,

                GRAPHIC_ACCENT_PRIMARY,
                GRAPHIC_ACCENT_PRIMARY_INVERTED,

                GRAPHIC_ACTION_PRIMARY,
                GRAPHIC_ACTION_PRIMARY_INVERTED,

                GRAPHIC_BESTPRICE,
                GRAPHIC_BESTPRICE_INVERTED,

                GRAPHIC_DISABLED,
                GRAPHIC_DISABLED_INVERTED,

                GRAPHIC_EXPRESS,
                GRAPHIC_EXPRESS_INVERTED,

                GRAPHIC_FRESH,
                GRAPHIC_FRESH_INVERTED,

                GRAPHIC_KEY,
                GRAPHIC_KEY_INVERTED,

                GRAPHIC_MARKETING,
                GRAPHIC_MARKETING_INVERTED,

                GRAPHIC_NEGATIVE_PRIMARY,
                GRAPHIC_NEGATIVE_PRIMARY_INVERTED,

                GRAPHIC_NEUTRAL,
                GRAPHIC_NEUTRAL_INVERTED,

                GRAPHIC_POSITIVE_PRIMARY,
                GRAPHIC_POSITIVE_PRIMARY_INVERTED,

                GRAPHIC_PREMIUM,
                GRAPHIC_PREMIUM_INVERTED,

                GRAPHIC_PRIMARY,
                GRAPHIC_PRIMARY_INVERTED,

                GRAPHIC_RATING,
                GRAPHIC_RATING_INVERTED,

                GRAPHIC_SECONDARY,
                GRAPHIC_SECONDARY_INVERTED,

                GRAPHIC_TERTIARY,
                GRAPHIC_TERTIARY_INVERTED,

                GRAPHIC_WARNING_PRIMARY,
                GRAPHIC_WARNING_PRIMARY_INVERTED,

                LAYER_ACTIVE_FLOOR_1,
                LAYER_ACTIVE_FLOOR_1_INVERTED,
                LAYER_ACTIVE_FLOOR_2,
                LAYER_ACTIVE_FLOOR_2_INVERTED,
                LAYER_ACTIVE_FLOOR_3,
                LAYER_ACTIVE_FLOOR_3_INVERTED,

                LAYER_ACTIVE_SURFACE,
                LAYER_ACTIVE_SURFACE_INVERTED,

                LAYER_FLOOR_0,
                LAYER_FLOOR_0_INVERTED,

                LAYER_FLOOR_1,
                LAYER_FLOOR_1_INVERTED,
                LAYER_FLOOR_2,
                LAYER_FLOOR_2_INVERTED,
                LAYER_FLOOR_3,
                LAYER_FLOOR_3_INVERTED,
                LAYER_OVERLAY_DIMMING,
                LAYER_OVERLAY_DIMMING_INVERTED,
                LAYER_OVERLAY_PARANJA,
                LAYER_OVERLAY_PARANJA_INVERTED,

                LAYER_SURFACE,
                LAYER_SURFACE_INVERTED,

                TEXT_ACTIVE_ACCENT,
                TEXT_ACTIVE_ACCENT_INVERTED,

                TEXT_ACTIVE_ACTION,
                TEXT_ACTIVE_ACTION_INVERTED,

                TEXT_ACTIVE_BESTPRICE,
                TEXT_ACTIVE_BESTPRICE_INVERTED,

                TEXT_ACTIVE_EXPRESS,
                TEXT_ACTIVE_EXPRESS_INVERTED,

                TEXT_ACTIVE_FRESH,
                TEXT_ACTIVE_FRESH_INVERTED,

                TEXT_ACTIVE_MARKETING,
                TEXT_ACTIVE_MARKETING_INVERTED,

                TEXT_ACTIVE_NEGATIVE,
                TEXT_ACTIVE_NEGATIVE_INVERTED,

                TEXT_ACTIVE_POSITIVE,
                TEXT_ACTIVE_POSITIVE_INVERTED,

                TEXT_ACTIVE_PREMIUM,
                TEXT_ACTIVE_PREMIUM_INVERTED,

                TEXT_ACTIVE_WARNING,
                TEXT_ACTIVE_WARNING_INVERTED,

                TEXT_ACCENT,
                TEXT_ACCENT_INVERTED,

                TEXT_ACTION,
                TEXT_ACTION_INVERTED,

                TEXT_BESTPRICE,
                TEXT_BESTPRICE_INVERTED,

                TEXT_EXPRESS,
                TEXT_EXPRESS_INVERTED,

                TEXT_FRESH,
                TEXT_FRESH_INVERTED,

                TEXT_MARKETING,
                TEXT_MARKETING_INVERTED,

                TEXT_NEGATIVE,
                TEXT_NEGATIVE_INVERTED,

                TEXT_POSITIVE,
                TEXT_POSITIVE_INVERTED,

                TEXT_PREMIUM,
                TEXT_PREMIUM_INVERTED,

                TEXT_PRIMARY,
                TEXT_PRIMARY_INVERTED,

                TEXT_SECONDARY,
                TEXT_SECONDARY_INVERTED,

                TEXT_TERTIARY,
                TEXT_TERTIARY_INVERTED,

                TEXT_WARNING,
                TEXT_WARNING_INVERTED,
            )
        }
    }
}
