/*
 * Another name for screen.ScreenBuilder in this package; nothing added.
 */
package builders

typealias ScreenBuilder<T> = screen.ScreenBuilder<T>
