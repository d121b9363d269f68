/*
 * Waits for the reply to one request and decodes it into a SendMessagesResponseDTO with the
 * source's converter.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import result.Result
import ru.renlero.android.messenger.framework.data.remote.models.WebSocketRequestDTO
import ru.renlero.android.messenger.framework.data.requests.SendMessagesResponseDTO

class SendMessageResponse(
    private val source: MessengerWebSocketDataSource,
    private val webSocketRequest: WebSocketRequestDTO,
) {
    suspend operator fun invoke(): Result<SendMessagesResponseDTO?> {
        val requestId = webSocketRequest.request.requestId
        val matcher = ResponseIdMatcher(requestId)
        val filteredResponses = FilteredResponses(source.incomingMessages)
        // Null responses are dropped. first stops collecting at the first response whose id equals
        // the request id, and throws NoSuchElementException if the stream ends with no match.
        val sendMessagesResponseDTO = filteredResponses
            .filterNotNull()
            .first { matcher(it) }
        return source.converter.decode(sendMessagesResponseDTO, SendMessagesResponseDTO::class.java)
    }
}
