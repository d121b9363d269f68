/*
 * Defines the carriage list Screen and, when the object first initializes, registers two deep link
 * patterns for it through CommonHelpers.registerDeepLink. The patterns match paths ending in
 * carriage, one with a trailing slash and one without.
 */
package app.posting.screen

import kotlinx.coroutines.sync.CommonHelpers
import screen.Screen

object CarriageListScreen : Screen("carriageList") {
    init {
        CommonHelpers.registerDeepLink(this, ".*/carriage/")
        CommonHelpers.registerDeepLink(this, ".*/carriage")
    }

}
