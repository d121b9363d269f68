package ru.renlero.seller_app.common.data.repository

import company.TokenInMemoryStorage
import dashboard.settings.storage.PreferencesStore
import ru.renlero.seller_app.common.data.api.UnAuthApi

/**
 * What refreshing the access token needs: the unauthenticated API ([api], v1/token/refresh), the
 * session's tokens and passkey in memory, and the settings the encrypted refresh token is kept in.
 */
class TokensRepository(
    val api: UnAuthApi,
    val userInMemoryStorage: TokenInMemoryStorage,
    val userSettings: PreferencesStore,
)
