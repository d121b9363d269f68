/*
 * Lists, for the screen key "postings", the two endpoint paths that screen calls: the FBS posting
 * list and the FBO posting list.
 */
package ru.renlero.seller.postings.core

import endpoints.ScreenEndpointsProvider

class PostingListEndpoints : ScreenEndpointsProvider() {

    override val endpoints: Map<String, List<String>> = mapOf(
        "postings" to listOf(
            "v1/posting/fbs/list",
            "v1/posting/fbo/list",
        )
    )
}
