/*
 * Makes screen.ScreenBuilder reachable from this package under the same name.
 */
package screenbuilder

typealias ScreenBuilder<T> = screen.ScreenBuilder<T>
