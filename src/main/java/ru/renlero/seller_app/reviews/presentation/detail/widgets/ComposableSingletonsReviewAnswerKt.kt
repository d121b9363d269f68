/*
 * Holds one reusable composable that draws the cross drawable as an image; its null
 * contentDescription gives it no spoken description.
 */
package ru.renlero.seller_app.reviews.presentation.detail.widgets

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.renlero.seller_app.R

val crossIconLambda: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_s_cross),
        contentDescription = null,
    )
}
