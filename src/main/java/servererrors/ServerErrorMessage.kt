package servererrors

import ru.renlero.seller_app.core.network.ServerException

/**
 * The text a snackbar shows for a server error that carries a message: the server's own message,
 * or null (the caller's generic text) when it sent none.
 */
fun mapServerErrorMessage(exception: ServerException.Message): String? =
    exception.message?.takeIf { it.isNotBlank() }

@JvmName("mapMessage")
fun ServerException.Message.mapServerErrorMessage(): String? = mapServerErrorMessage(this)
