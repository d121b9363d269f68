/*
 * Gives screen and navigation types names in this package; the three dialog aliases all name
 * navigation.SupportFragmentScreen.
 */
package destinations

typealias Screen = screen.Screen
typealias ScreenBuilder<T> = screen.ScreenBuilder<T>
internal typealias FragmentDestination = navigation.FragmentScreen
internal typealias DialogDestination = navigation.SupportFragmentScreen
internal typealias DialogFragmentDestination = navigation.SupportFragmentScreen
internal typealias DialogFragmentScreen = navigation.SupportFragmentScreen
