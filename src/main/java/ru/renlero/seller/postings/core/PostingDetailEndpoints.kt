/*
 * Lists, for the screen key "posting_detail", the two endpoint paths that screen calls: reading a
 * single FBS posting and a single FBO posting.
 */
package ru.renlero.seller.postings.core

import endpoints.ScreenEndpointsProvider

class PostingDetailEndpoints : ScreenEndpointsProvider() {
    override val endpoints: Map<String, List<String>> = mapOf(
        "posting_detail" to listOf(
            "v1/posting/fbs/get",
            "v1/posting/fbo/get",
        )
    )
}
