/*
 * Re-exports the screen package's Screen and ScreenBuilder under navigation.screen.
 */
package navigation.screen

typealias Screen = screen.Screen
typealias ScreenBuilder<T> = screen.ScreenBuilder<T>
