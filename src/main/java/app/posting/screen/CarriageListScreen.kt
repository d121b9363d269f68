package app.posting.screen

import kotlinx.coroutines.sync.b_2
import screen.Screen

object CarriageListScreen : Screen("carriageList") {
    init {
        // The two patterns differ only by the trailing slash.
        b_2.g(this, ".*/carriage/")
        b_2.g(this, ".*/carriage")
    }

}
