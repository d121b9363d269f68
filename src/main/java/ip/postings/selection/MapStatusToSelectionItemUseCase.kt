/*
 * Holds the posting storage; StatusSelectionItemsBuilder reads status counts through it.
 */
package ip.postings.selection

import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage

class MapStatusToSelectionItemUseCase(
    val postingInMemoryStorage: PostingInMemoryStorage
)
