/*
 * Describes the send-message RPC call: it passes SEND_MESSAGE and the chat id to RpcRequest and
 * supplies the call's parameter map. The nested types model message blocks, message kinds and the
 * text payload.
 */
package ru.renlero.android.messenger.framework.data.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.android.messenger.blocks.messagetext.MessageTextDTO

class SendMessageRequest(
    val chatId: String,
    val blocks: List<Blocks>,
	val localId: String,
	val retryToken: String?
) : RpcRequest(RpcMethods.SEND_MESSAGE, chatId) {
    // The retry token is sent under the "token" key
    override val params: Map<String, Any?> = mapOf(
        "chatId" to chatId,
		"localId" to localId,
        "blocks" to blocks,
		"token" to retryToken,
    )

    /**
     * Equality checks the same four fields that hashCode uses, so equal requests always hash
     * alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendMessageRequest) return false
        if (chatId != other.chatId) return false
        if (localId != other.localId) return false
        if (blocks != other.blocks) return false
        if (retryToken != other.retryToken) return false
        return true
    }

    /**
     * Each field is folded in with a multiplier of 31, and a null token adds 0; with hashes 1, 2
     * and 3 and no token, the result is ((1*31+2)*31+3)*31 = 31806.
     */
    override fun hashCode(): Int {
        var result = chatId.hashCode()
        result = result * 31 + localId.hashCode()
        result = result * 31 + blocks.hashCode()
        result = result * 31 + (retryToken?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "SendMessageRequest(chatId=$chatId, localId=$localId, blocks=$blocks, retryToken=$retryToken)"

	/**
	 * One block of a message: a name, a position given by order, and content of any type.
	 */
	@JsonClass(generateAdapter = true)
	class Blocks(
        val name: String,
        val order: Long,
		val content: Any?
	)

	enum class SendMessageType(private val value: String) {
	    @Json(name = "text")
	    TEXT("text"),
	    @Json(name = "link")
	    LINK("link");

	    fun getValue() = value
	}

	/**
	 * Text is the only subclass; it wraps a list of MessageTextType items.
	 */
	sealed class TextState {
	    @JsonClass(generateAdapter = true)
	    data class Text(val text: List<MessageTextDTO.MessageTextType>) : TextState()
	}
}
