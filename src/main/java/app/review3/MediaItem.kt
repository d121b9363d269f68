/*
 * Exposes a url, which ReviewDetailItem's Photo and Video both implement.
 */
package app.review3

interface MediaItem {
    val url: String
}
