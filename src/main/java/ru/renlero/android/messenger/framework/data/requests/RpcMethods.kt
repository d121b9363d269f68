/*
 * Maps each RPC call to the name sent over the wire; for example, getMethodName on SEND_MESSAGE
 * returns sendMessage.
 */
package ru.renlero.android.messenger.framework.data.requests

enum class RpcMethods(
	private val methodName: String
) {
	GET_CHATS("getChats"),

	START_OR_GET_CHAT("startOrGetChat"),

	SEND_MESSAGE("sendMessage"),

	GET_MESSAGES("getMessages"),

	SET_READ_MESSAGES("setReadMessages"),

	CHAT_ENTER("chatEnter"),

	INITIALIZE_CHAT("initializeChat"),

	SET_STATE("setState"),
	;

	fun getMethodName(): String {
		return methodName
	}
}
