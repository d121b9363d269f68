package ru.renlero.seller.products.common.di

import app.auth.AuthSession
import app.auth.ListenerRegistry
import app.component.BaseDependencies
import app.money2.MoneyFactory
import auth.state.AccountRepository
import auth.state.AuthStateHolder
import flag.FlagPair
import retrofit2.Retrofit
import singletons.xx.DialogStorage
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

/**
 * What the products screens take from the app component: the routers, the event bus, the seller
 * API's Retrofit, the money factory, the account (its company's warehouses), the common dialogs'
 * storage, the auth state every screen's view model checks and the feature flags. The app hands it out in its dependency map
 * ([app.component.ComponentMap]) under this interface.
 */
interface ProductsDependencies : BaseDependencies {
    fun externalRouter(): ExternalRouter

    fun screenRouter(): ScreenRouter

    fun viewEventBus(): ViewEventBus

    fun retrofit(): Retrofit

    fun moneyFactory(): MoneyFactory

    fun authSession(): AuthSession

    fun authStateHolder(): AuthStateHolder

    fun listenerRegistry(): ListenerRegistry

    fun accountRepository(): AccountRepository

    fun dialogStorage(): DialogStorage

    /** Whether the user's registration is unfinished (secondary) and the debug build's flag (primary). */
    fun productFeatureFlags(): FlagPair

    /** Resolves the help links the screens open (the select-category help). */
    fun getUrlUseCase(): url.GetUrlUseCase

    /** The application's context (the YouTube link dialog reads the copied link from its clipboard). */
    fun getContext(): android.content.Context

    /** The app's runtime permission requests (the media step asks for the camera). */
    val permissionsRepository: permissions.PermissionRequester

    /** The media carousel's data: the card's photos open in the carousel. */
    val storage: carousel.MediaCarouselStore
}
