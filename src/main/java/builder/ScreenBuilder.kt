/*
 * Re-exports screen.ScreenBuilder under this package; same type, no added behavior.
 */
package builder

typealias ScreenBuilder<T> = screen.ScreenBuilder<T>
