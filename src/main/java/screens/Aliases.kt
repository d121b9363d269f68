package screens

typealias Screen = screen.Screen
typealias ScreenBuilder<T> = screen.ScreenBuilder<T>
/** What a NavigationCommand.ToScreen carries: the screen with its argument values. */
typealias ScreenBundle<T> = screen.ScreenBuilder<T>
