/*
 * The urls package's name for url.CustomizableUrl, the very same interface.
 */
package urls

typealias CustomizableUrl = url.CustomizableUrl
