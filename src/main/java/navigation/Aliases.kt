package navigation

// Names under which the sources import the navigation library's types.
typealias Screen = screen.Screen
typealias ScreenBuilder<T> = screen.ScreenBuilder<T>
typealias NavCommandHandler = handlers.NavCommandHandler
internal typealias DialogScreen = SupportFragmentScreen
/** The pop-up-to target of a navigation (see screen.ScreenState). */
typealias PopUpTo = screen.ScreenState
