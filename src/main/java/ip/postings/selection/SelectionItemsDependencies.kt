/*
 * Groups the method mapper, the shared posting storage, and a delivery method mapper so they
 * travel as one value.
 */
package ip.postings.selection

import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage
import ru.renlero.seller.postings.postings.common.domain.mappers.DeliveryMethodMapper

class SelectionItemsDependencies(
    val mapMethodToSelectionItemUseCase: MapMethodToSelectionItemUseCase,
    val postingsInMemoryStorage: PostingInMemoryStorage,
    val deliveryMethodMapper: DeliveryMethodMapper,
)
