/*
 * Declares the posting list destination and its deep links.
 */
package app.posting.screen

import kotlinx.coroutines.sync.CommonHelpers
import navigation.screen.Screen

object PostingListScreen : Screen("postingList") {

    init {
        // Registered both with and without the trailing slash.
        CommonHelpers.registerDeepLink(this, ".*/posting/")
        CommonHelpers.registerDeepLink(this, ".*/posting")
    }
}
