/*
 * Declares one operation that turns a text string into a MediaUrl.
 */
package app.common

import app.product.draft.MediaUrl

interface TextParser {
    fun parse(text: String): MediaUrl
}
