/*
 * Makes url.CustomizableUrl usable from the links package under the same name.
 */
package links

typealias CustomizableUrl = url.CustomizableUrl
