package cipher

/** The session's cipher, under the name the token refresh imports it by. */
typealias AppCipher = ru.renlero.seller_app.platform_stream.auth.domain.usecase.AppCipher
