/*
 * Gives url.CustomizableUrl a second name in the app.urls package.
 */
package app.urls

typealias CustomizableUrl = url.CustomizableUrl
