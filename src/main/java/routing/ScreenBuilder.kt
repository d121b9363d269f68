/*
 * Makes screen.ScreenBuilder usable from routing as the same type, passing its type parameter T
 * through unchanged.
 */
package routing

typealias ScreenBuilder<T> = screen.ScreenBuilder<T>
