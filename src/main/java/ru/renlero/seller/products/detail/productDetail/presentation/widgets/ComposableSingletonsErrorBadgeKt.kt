/*
 * Keeps one reusable composable lambda instance whose only content is an ErrorBadge with default
 * arguments.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ObjectPropertyNaming")
val `errorBadgeLambda` = composableLambdaInstance(
    key = -1413842367,
    tracked = false,
    block = @Composable {
        ErrorBadge()
    }
)
