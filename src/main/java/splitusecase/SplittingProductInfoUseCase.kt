package splitusecase

import app.posting.SplitPostingState

/**
 * Gives the split dialog the split in progress: which product is being moved (its posting and
 * position in [SplitPostingState.selection]) out of the current split items.
 */
class SplittingProductInfoUseCase(val cache: SplitPostingState)
