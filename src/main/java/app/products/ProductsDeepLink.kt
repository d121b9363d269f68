package app.products

import deeplink.Screen
import kotlinx.coroutines.sync.b_2

/**
 * The init block runs once, on first access to this object, so the patterns are registered once.
 */
object ProductsDeepLink : Screen("products") {
    init {
        // Product list URLs, with and without a trailing slash
        b_2.g(this, ".*/products/")
        b_2.g(this, ".*/products")
    }
}
