/*
 * Makes the screen package's generic ScreenBuilder reachable under the app.navigation package
 * name.
 */
package app.navigation

typealias ScreenBuilder<T> = screen.ScreenBuilder<T>
