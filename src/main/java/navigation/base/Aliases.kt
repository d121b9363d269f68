/*
 * Re-exports the screen package's Screen and ScreenBuilder under navigation.base.
 */
package navigation.base

typealias Screen = screen.Screen
typealias ScreenBuilder<T> = screen.ScreenBuilder<T>
