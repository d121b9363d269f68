/*
 * Holds the state of splitting a posting: the posting, its initial items, the items split so far,
 * and the current selection with its index.
 */
package app.posting

import app.cache.base.Resettable
import ru.renlero.seller.postings.postings.common.data.model.dto.PostingDTO
import ru.renlero.seller.postings.postings.split.common.presentation.model.SplitPostingItem
import splitting.SplittingPositionInfo

class SplitPostingState : Resettable {
    var posting: PostingDTO? = null
    var initialItems: List<SplitPostingItem> = emptyList()
    var splitItems: List<SplitPostingItem> = emptyList()
    var selection: SplittingPositionInfo? = null
    var selectedIndex: Int? = null

    override fun release() {}

    /**
     * Resets only the split progress: posting and initialItems are kept, so a later split still
     * sees the same source data.
     */
    override fun clear() {
        selection = null
        selectedIndex = null
        splitItems = emptyList()
    }
}
