/*
 * Provides one shared composable lambda instance that draws the kebab drawable as an Icon, for use
 * as ready-made button content.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Suppress("ObjectPropertyNaming")
val `kebabIconButtonLambda` = composableLambdaInstance(
    key = -305403006,
    tracked = false,
    block = @Composable {
        // A null contentDescription makes accessibility services skip the icon, and the tint uses
        // the theme's primary text color instead of the Icon default.
        Icon(
            painter = painterResource(id = R.drawable.ic_m_kebab),
            contentDescription = null,
            tint = OzonTheme.colors.ozTextPrimary
        )
    }
)
