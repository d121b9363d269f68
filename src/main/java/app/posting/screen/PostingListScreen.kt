package app.posting.screen

import kotlinx.coroutines.sync.b_2
import navigation.screen.Screen

object PostingListScreen : Screen("postingList") {

    init {
        // The two patterns differ only in the trailing slash after posting.
        b_2.g(this, ".*/posting/")
        b_2.g(this, ".*/posting")
    }
}
