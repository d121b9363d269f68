/*
 * Groups the in-memory posting storage with the shipment eligibility rules so both pass together
 * as one argument.
 */
package ru.renlero.seller.postings.postings.list.master.domain

import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage
import ru.renlero.seller.postings.postings.common.domain.useCases.ShipmentEligibilityRules

class PostingPrintLabelDependencies(
    val postingCache: PostingInMemoryStorage,
    val printLabelAvailableUseCase: ShipmentEligibilityRules,
)
