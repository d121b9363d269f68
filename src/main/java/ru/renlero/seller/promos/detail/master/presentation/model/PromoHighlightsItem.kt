/*
 * Pairs a titled list of category names with label–value parameters. PromoDetailInfoVO keeps a
 * list of these as highlights.
 */
package ru.renlero.seller.promos.detail.master.presentation.model

import java.io.Serializable

data class PromoHighlightsItem(
    val categories: List<String>,
    val parameters: List<PromoParameterVO>,
    val categoriesTitle: String,
) : Serializable
