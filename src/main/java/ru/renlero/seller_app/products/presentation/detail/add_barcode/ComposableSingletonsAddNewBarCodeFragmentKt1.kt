/*
 * Stores the help icon content once: the question drawable, drawn with a null content description,
 * so accessibility services get no label for it.
 */
package ru.renlero.seller_app.products.presentation.detail.add_barcode

import androidx.compose.ui.res.painterResource
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import ru.renlero.seller_app.R

internal val helpIconContent: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_m_circle_question), null)
}
