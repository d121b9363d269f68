/*
 * Builds the discount requests' objects by hand from the app's shared services. One repository,
 * made from two Retrofit API interfaces, and one detail mapper are created per component and
 * shared by every view model it makes. That shared repository is how the reply dialog finds the
 * request the detail has open. View models are created on demand through providers keyed by class,
 * and fragmentCreators wraps those same providers in a view model factory for each fragment.
 */
package ru.renlero.seller_app.discount_requests.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.auth.AuthSession
import app.auth.ListenerRegistry
import app.money2.MoneyFactory
import auth.state.AuthStateHolder
import discountrequest.mapping.DiscountRequestDetailMapper
import discountrequest.mapping.DiscountRequestStatusMapper
import discountrequest.mapping.DiscountRequestTypeMapper
import javax.inject.Provider
import retrofit2.Retrofit
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.discount_requests.data.DiscountRequestRepository
import ru.renlero.seller_app.discount_requests.data.api.DiscountRequestsApi
import ru.renlero.seller_app.discount_requests.presentation.detail.DiscountRequestDetailFragment
import ru.renlero.seller_app.discount_requests.presentation.detail.DiscountRequestDetailViewModel
import ru.renlero.seller_app.discount_requests.presentation.reply.DiscountRequestReplyDialogFragment
import ru.renlero.seller_app.discount_requests.presentation.reply.DiscountRequestReplyViewModel
import ru.renlero.seller_app.golden_feature.implementation.data.GoldenApi

/**
 * The discount requests' screens over the app's seller API: one repository for the detail and
 * the reply dialog, and the two fragments (made with their view models' factory) for the app's
 * fragment factory.
 */
class DiscountRequestsComponent(
    retrofit: Retrofit,
    moneyFactory: MoneyFactory,
    private val screenRouter: ScreenRouter,
    private val session: AuthSession,
    private val authState: AuthStateHolder,
    private val listeners: ListenerRegistry,
) {
    private val repository = DiscountRequestRepository(
        retrofit.create(DiscountRequestsApi::class.java),
        retrofit.create(GoldenApi::class.java),
    )

    private val mapper = DiscountRequestDetailMapper(DiscountRequestStatusMapper(), DiscountRequestTypeMapper(), moneyFactory)

    /**
     * Each provider builds a fresh view model on every call; only the repository, mapper, router
     * and auth objects are shared between instances.
     */
    private val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        DiscountRequestDetailViewModel::class.java to Provider {
            DiscountRequestDetailViewModel(repository, mapper).apply {
                // The detail view model takes its auth and routing collaborators as properties, so
                // they are assigned here inside apply, before the provider returns the instance.
                _screenAuthenticator = session
                _authStateRepository = authState
                authObservable = listeners
                _screenRouter = screenRouter
            }
        },
        DiscountRequestReplyViewModel::class.java to Provider { DiscountRequestReplyViewModel(repository, screenRouter) },
    )

    /**
     * Returns a new map on each call, and each fragment provider makes its own AppViewModelFactory
     * over the same viewModels map.
     */
    fun fragmentCreators(): Map<Class<out Fragment>, Provider<Fragment>> = mapOf(
        DiscountRequestDetailFragment::class.java to Provider { DiscountRequestDetailFragment(AppViewModelFactory(viewModels)) },
        DiscountRequestReplyDialogFragment::class.java to Provider { DiscountRequestReplyDialogFragment(AppViewModelFactory(viewModels)) },
    )
}
