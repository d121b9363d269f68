/*
 * Bundles the posting repository, the status filter and the delivery-method and selection reset
 * use cases into one object, so all four pass together as a single constructor argument.
 */
package ru.renlero.seller.postings.postings.list.master.domain

import postings.PostingStatusFilter

import ru.renlero.seller.postings.postings.common.data.PostingsRepository
import ru.renlero.seller.postings.postings.common.domain.ClearSelectedDeliveryMethodUseCase
import ru.renlero.seller.postings.postings.common.domain.PostingSelectionResetUseCase

class PostingListResetDependencies(
    val postingsRepository: PostingsRepository,
    val setStatusUseCase: PostingStatusFilter,
    val clearSelectedDeliveryMethodUseCase: ClearSelectedDeliveryMethodUseCase,
    val clearSelectedWarehouseUseCase: PostingSelectionResetUseCase,
)
