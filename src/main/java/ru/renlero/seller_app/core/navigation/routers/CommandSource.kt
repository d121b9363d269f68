/*
 * Exposes a read-only shared stream of commands of type T to its collectors.
 */
package ru.renlero.seller_app.core.navigation.routers

import kotlinx.coroutines.flow.SharedFlow

interface CommandSource<T> {
    val commandFlow: SharedFlow<T>
}
