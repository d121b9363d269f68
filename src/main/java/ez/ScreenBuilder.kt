/*
 * Makes screen.ScreenBuilder available under the ez package's own name.
 */
package ez

typealias ScreenBuilder<T> = screen.ScreenBuilder<T>
