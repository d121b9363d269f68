/*
 * Side effect that describes a disclaimer to show. It carries a DisclaimerType and drawable and
 * string resources, which default to a danger icon and an error label.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.utils.SideEffect
import ru.renlero.uikit.widgets.DisclaimerType

data class GoldenFeatureSideEffect(
    val type: DisclaimerType,
    @DrawableRes
    val iconId: Int = R.drawable.ic_danger_24,
    @StringRes
    val textId: Int = R.string.golden_feature_p2r_error_label,
) : SideEffect()
