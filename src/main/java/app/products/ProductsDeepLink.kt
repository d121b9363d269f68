package app.products

import deeplink.Screen
import kotlinx.coroutines.sync.CommonHelpers

/**
 * The init block runs once, on first access to this object, so the patterns are registered once.
 */
object ProductsDeepLink : Screen("products") {
    init {
        // Product list URLs, with and without a trailing slash
        CommonHelpers.registerDeepLink(this, ".*/products/")
        CommonHelpers.registerDeepLink(this, ".*/products")
    }
}
