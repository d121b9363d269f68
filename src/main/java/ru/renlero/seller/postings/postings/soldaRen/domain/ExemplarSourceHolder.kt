/*
 * Bundles a PostingsRepository and an ExemplarLabelMapper into one object, each exposed as a
 * public property.
 */
package ru.renlero.seller.postings.postings.soldaRen.domain

import soldaren.ExemplarLabelMapper
import ru.renlero.seller.postings.postings.common.data.PostingsRepository

class ExemplarSourceHolder(
    val postingsRepository: PostingsRepository,
    val exemplarMapper: ExemplarLabelMapper
)
