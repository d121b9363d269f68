package splitusecase

import app.posting.SplitPostingState

/**
 * Gives the split dialog the postings of the split in progress, the targets the product can be
 * moved to, and the chosen target ([SplitPostingState.selection]'s postingTo).
 */
class SplittingDatasourceUseCase(val cache: SplitPostingState)
