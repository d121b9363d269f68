package app.navigation.routes

import kotlinx.coroutines.sync.b_2
import navigation.base.Screen

object DialogsScreen : Screen("dialogsScreen") {
    init {
        // Each path is listed with and without a trailing slash; keep the pairs together.
        b_2.g(this, ".*/new-issue/")
        b_2.g(this, ".*/new-issue")
        b_2.g(this, ".*/notifications/")
        b_2.g(this, ".*/notifications")
    }
}
