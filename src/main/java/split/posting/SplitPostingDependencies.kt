/*
 * Bundles the split posting state, use case and posting mapper for injection.
 */
package split.posting

import app.posting.SplitPostingState
import ru.renlero.seller.postings.postings.common.domain.mappers.PostingMapper

internal class SplitPostingDependencies(
    val cache: SplitPostingState,
    val addEmptyPostingToSplitUseCase: AddEmptyPostingToSplitUseCase,
    val postingMapper: PostingMapper
)
