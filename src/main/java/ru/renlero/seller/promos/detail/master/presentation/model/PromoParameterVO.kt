/*
 * One label–value text pair, listed in PromoHighlightsItem.parameters; implements Serializable.
 */
package ru.renlero.seller.promos.detail.master.presentation.model

import java.io.Serializable

data class PromoParameterVO(
    val label: String,
    val value: String
) : Serializable
