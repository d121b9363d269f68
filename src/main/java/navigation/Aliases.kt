package navigation

// Names under which the sources import the navigation library's types.
typealias Screen = screen.Screen
typealias ScreenBuilder<T> = screen.ScreenBuilder<T>
typealias NavCommandHandler = handlers.NavCommandHandler
internal typealias DialogScreen = SupportFragmentScreen
