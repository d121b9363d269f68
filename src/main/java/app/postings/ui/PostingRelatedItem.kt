package app.postings.ui

/** A posting of the same order, listed on the posting detail by its number. */
data class PostingRelatedItem(
    val postingNumber: String,
)
