/*
 * Turns an event list into a cold flow that emits its items in list order.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import ru.renlero.android.messenger.framework.data.remote.models.SocketEventDTO

fun List<SocketEventDTO>.eventsAsFlow(): Flow<SocketEventDTO> = asFlow()
