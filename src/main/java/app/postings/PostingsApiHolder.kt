/*
 * Wraps a PostingsApi so that it can be passed around as a single dependency.
 */
package app.postings

import ru.renlero.seller.postings.core.api.PostingsApi

class PostingsApiHolder(
    val api: PostingsApi
)
