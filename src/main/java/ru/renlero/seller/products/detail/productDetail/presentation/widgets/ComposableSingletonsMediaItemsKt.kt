/*
 * Defines two shared composable lambda instances with a BoxScope receiver, so they fit slots that
 * expect Box content. One draws the color-sample Badge and the other draws nothing at all.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Suppress("ObjectPropertyNaming")
val `mediaItemBadgeLambda` = composableLambdaInstance(
    key = -620345780,
    tracked = false,
    block = @Composable fun BoxScope.() {
        // The receiver is unused here, and the badge matches the one in the standalone badge
        // lambda.
        Badge(
            color = OzonTheme.colors.ozTextMarketing,
            painter = painterResource(id = R.drawable.ic_l_color_sample)
        )
    }
)
/**
 * An empty block lets a caller fill a BoxScope slot while emitting no layout nodes.
 */
@Suppress("ObjectPropertyNaming")
val `mediaItemEmptyLambda` = composableLambdaInstance(
    key = 1437723405,
    tracked = false,
    block = @Composable fun BoxScope.() {
    }
)
