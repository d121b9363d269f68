package carriage.detail

import ru.renlero.seller.postings.postings.common.domain.PostingTitleFormatter

/**
 * Holds the posting title formatter and exposes no members of its own.
 */
class PostingTitleProvider (
    private val makePostingTitleUseCase: PostingTitleFormatter
)
