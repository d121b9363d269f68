/*
 * Serializable badge data: a background colour and a title.
 */
package ru.renlero.seller.promos.common.presentation.model

import androidx.compose.ui.graphics.Color
import java.io.Serializable

data class PromoBadgeVO(
    val color: Color,
    val title: String
) : Serializable
