package screens

import authscreens.HomeScreen
import navigation.base.NamedScreen
import screen.ScreenBuilder

/** The signed-in part of the app: the bottom-navigation tabs. */
object MainScreens : NamedScreen("mainGraph") {
    fun home(): ScreenBuilder<HomeScreen> = ScreenBuilder(HomeScreen)
}
