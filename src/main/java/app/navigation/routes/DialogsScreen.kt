/*
 * Defines the dialogs route and registers deep-link patterns for new-issue and notifications
 * paths.
 */
package app.navigation.routes

import kotlinx.coroutines.sync.CommonHelpers
import navigation.base.Screen

object DialogsScreen : Screen("dialogsScreen") {
    init {
        // Each path is registered with and without a trailing slash, so either form opens this
        // screen.
        CommonHelpers.registerDeepLink(this, ".*/new-issue/")
        CommonHelpers.registerDeepLink(this, ".*/new-issue")
        CommonHelpers.registerDeepLink(this, ".*/notifications/")
        CommonHelpers.registerDeepLink(this, ".*/notifications")
    }
}
