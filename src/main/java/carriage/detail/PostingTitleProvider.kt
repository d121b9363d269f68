package carriage.detail

import ru.renlero.seller.postings.postings.common.domain.PostingTitleFormatter

/**
 * Holds the posting title formatter; the act's posting list builds its row titles with it.
 */
class PostingTitleProvider (
    private val makePostingTitleUseCase: PostingTitleFormatter
) {
    val titleFormatter: PostingTitleFormatter
        get() = makePostingTitleUseCase
}
