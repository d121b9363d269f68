/*
 * Holds top-level composable lambdas, each rendering one ready-made chip with fixed text, icon
 * resource, size style and selection state. Each value is created once when the file is
 * initialized and can be passed anywhere a @Composable () -> Unit is accepted. Arguments left out
 * fall back to the defaults declared by the chip functions.
 */
package ru.renlero.uikit.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

/**
 * Leaves out buttonSize and isSelected, so both take ChipWithLeadingIcon's defaults.
 */
internal val inStockChipLambda: @Composable () -> Unit = {
    ChipWithLeadingIcon(
        iconRes = R.drawable.ic_s_done,
        text = "В наличии",
    )
}

/**
 * The colors are read from the theme inside the lambda body, so they resolve against the theme in
 * effect when the chip is composed, not when this value is created.
 */
internal val discountChipLambda: @Composable () -> Unit = {
    ChipWithText(
        backgroundColor = OzonTheme.colors.ozAccentSecondary,
        text = "-20%",
        textColor = OzonTheme.colors.ozTextPrimaryNegative,
        buttonSize = MediumStyle,
    )
}

/**
 * Same text as promoChipAltLambda; the two differ only in SmallStyle versus MediumStyle.
 */
internal val promoChipLambda: @Composable () -> Unit = {
    ChipWithText(
        text = "Акцио!",
        buttonSize = SmallStyle,
    )
}

internal val promoChipAltLambda: @Composable () -> Unit = {
    ChipWithText(
        text = "Акцио!",
        buttonSize = MediumStyle,
    )
}

internal val cartChipLambda: @Composable () -> Unit = {
    ChipWithLeadingIcon(
        iconRes = R.drawable.ic_s_info_small,
        text = "В корзине",
        buttonSize = SmallStyle,
    )
}
internal val cartChipAltLambda: @Composable () -> Unit = {
    ChipWithLeadingIcon(
        iconRes = R.drawable.ic_s_info_small,
        text = "В корзине",
        buttonSize = MediumStyle,
    )
}

/**
 * Same icon and defaults as inStockChipLambda, but with much longer text.
 */
internal val inStockChipWideLambda: @Composable () -> Unit = {
    ChipWithLeadingIcon(
        iconRes = R.drawable.ic_s_done,
        text = "🚚 В наличии в 12 магазинах Актобе",
    )
}

/**
 * The only lambda here that calls ChipWithTrailingIcon.
 */
internal val inStockChipIconLambda: @Composable () -> Unit = {
    ChipWithTrailingIcon(
        iconRes = R.drawable.ic_s_info_small,
        text = "В наличии",
        buttonSize = MediumStyle,
    )
}

/**
 * Matches inStockChipAltLambda in icon, text and selection, differing only in size.
 */
internal val inStockChipIconAltLambda: @Composable () -> Unit = {
    ChipWithLeadingIcon(
        iconRes = R.drawable.ic_s_info_small,
        text = "В наличии",
        buttonSize = SmallStyle,
        isSelected = true,
    )
}

internal val inStockChipAltLambda: @Composable () -> Unit = {
    ChipWithLeadingIcon(
        iconRes = R.drawable.ic_s_info_small,
        text = "В наличии",
        buttonSize = MediumStyle,
        isSelected = true,
    )
}

internal val inStockChipSelectedLambda: @Composable () -> Unit = {
    ChipWithText(
        text = "В наличии",
        buttonSize = SmallStyle,
        isSelected = true,
    )
}

/**
 * Passes MediumStyle, so it pairs with inStockChipSelectedLambda, which passes SmallStyle: both
 * are selected text-only chips.
 */
internal val inStockChipSmallLambda: @Composable () -> Unit = {
    ChipWithText(
        text = "В наличии",
        buttonSize = MediumStyle,
        isSelected = true,
    )
}
