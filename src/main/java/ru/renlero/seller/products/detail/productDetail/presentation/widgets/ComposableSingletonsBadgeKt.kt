/*
 * Holds one shared composable lambda instance that draws a Badge, colored with the theme's
 * marketing text color and the color-sample drawable, so callers reuse one object.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Suppress("ObjectPropertyNaming")
val `badgeLambda` = composableLambdaInstance(
    key = -1130286395,
    tracked = false,
    block = @Composable {
        // The tracked flag is false, so this instance is not set up to invalidate readers when its
        // block changes.
        Badge(
            color = OzonTheme.colors.ozTextMarketing,
            painter = painterResource(id = R.drawable.ic_l_color_sample)
        )
    }
)
