/*
 * Groups posting storage, carriage filter state, a status filter, a posting selector and a date
 * range formatter into one object that can be handed over as a unit; it only holds these
 * references and adds no logic of its own.
 */
package ru.renlero.seller.postings.carriages.list.master.domain

import postings.PostingStatusFilter
import ru.renlero.seller.common.calendar.domain.DateRangeFormatter
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage
import ru.renlero.seller.postings.postings.common.domain.PostingSelector
import search2.SearchFilterState

class CarriageListDependencies(
    val postingCache: PostingInMemoryStorage,
    val carriageCache: SearchFilterState,
    val setStatusUseCase: PostingStatusFilter,
    val setWarehouseAndMethodPostingFilterUseCase: PostingSelector,
    val getDateIntervalLabelUseCase: DateRangeFormatter,
)
