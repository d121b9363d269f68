package ru.renlero.seller.localization.data

import localized.text.TextProvider

/** Provides the language code the network layer sends with each request. */
class LocalizationRepositoryFactory : dagger.internal.Provider<TextProvider> {

    override fun get(): TextProvider = HeaderLocaleCodeRepositoryImpl()

    object SingletonHolder {
        @JvmField
        val INSTANCE = LocalizationRepositoryFactory()
    }
}
