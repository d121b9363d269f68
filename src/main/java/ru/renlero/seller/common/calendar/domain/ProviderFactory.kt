/*
 * Builds one of eleven kinds of object for a Dagger graph from three untyped providers, with the
 * constructor chosen by a fixed variant index. For indices 0 to 9, each get() pulls one value from
 * every provider, casts it to the type that constructor expects and returns a new instance. Any
 * other index picks a power manager repository based on the device manufacturer string. The
 * providers must be wired in the order each variant reads them, or the casts fail.
 */
package ru.renlero.seller.common.calendar.domain

import android.os.Build
import app.auth.mapping.AccountMapper
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import discountrequest.mapping.DiscountRequestDetailMapper
import java.util.Locale
import javax.inject.Provider
import ru.renlero.seller.dashboard.master.domain.usecase.GetBannersUseCase
import ru.renlero.seller.postings.postings.cancel.domain.GetCancelReasonsUseCase
import ru.renlero.seller.postings.postings.common.data.PostingsRepository
import ru.renlero.seller.postings.postings.common.domain.PostingShipUseCase
import ru.renlero.seller.postings.postings.common.domain.mappers.PostingMapperHolder
import ru.renlero.seller.postings.postings.common.domain.mappers.PostingUiModelMapper
import ru.renlero.seller.postings.postings.common.domain.mappers.WarehouseTypeMapper
import ru.renlero.seller.postings.postings.list.master.domain.GetPostingItemByIdUseCase
import ru.renlero.seller.registration.common.data.RegistrationMemoryStorage
import ru.renlero.seller.registration.common.data.RegistrationRepositoryImpl
import ru.renlero.seller.registration.core.api.RegistrationApi
import ru.renlero.seller.returns.common.data.ReturnCache
import ru.renlero.seller.returns.common.data.ReturnRepository
import ru.renlero.seller.returns.detail.master.domain.usecases.GetReturnDetailsUseCase
import ru.renlero.seller.returns.detail.master.mappers.ReturnDetailsMapper
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.single_activity.navigation.SingleViewModelNavigationDelegate
import ru.renlero.seller_app.platform_stream.auth.data.repository.UserSessionInitializer
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.OzonIdSignInUseCase
import ru.renlero.tracker.performance.powermanager.PowerManagerRepository
import userdata.UserTextDataStore

/**
 * variantIndex is fixed at construction and decides both which class get() builds and which types
 * the three providers must supply, in first, second, third order.
 */
class ProviderFactory(private val firstDependency: Provider<Any>, private val secondDependency: Provider<Any>, private val thirdDependency: Provider<Any>, private val variantIndex: Int) : Factory<Any> {

    /**
     * Because the providers are typed as Any, a mismatch between the index and the providers
     * surfaces only here, as a ClassCastException thrown by as.
     */
    override fun get(): Any = when (variantIndex) {
        // Variant 0 supplies the same three calendar use cases that MakeCalendarMonthListUseCase
        // keeps as public properties.
        0 -> MakeCalendarMonthListUseCase(firstDependency.get() as IsAnyDaySelectedUseCase, secondDependency.get() as MonthSelectionAbsStartUseCase, thirdDependency.get() as MonthSelectionAbsEndUseCase)
        1 -> GetBannersUseCase(firstDependency.get() as app.auth.state.UserRepository, secondDependency.get() as ru.renlero.seller.dashboard.common.data.repository.DashboardRepository, thirdDependency.get() as ru.renlero.seller.dashboard.common.data.storage.DashboardSettingsRepository)
        2 -> DiscountRequestDetailMapper(firstDependency.get() as discountrequest.mapping.DiscountRequestStatusMapper, secondDependency.get() as discountrequest.mapping.DiscountRequestTypeMapper, thirdDependency.get() as app.money2.MoneyFactory)
        3 -> GetCancelReasonsUseCase(firstDependency.get() as PostingsRepository, secondDependency.get() as ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage, thirdDependency.get() as PostingMapperHolder)
        4 -> PostingShipUseCase(firstDependency.get() as PostingsRepository, secondDependency.get() as ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage, thirdDependency.get() as app.posting.SplitPostingState)
        5 -> GetPostingItemByIdUseCase(firstDependency.get() as PostingsRepository, secondDependency.get() as WarehouseTypeMapper, thirdDependency.get() as PostingUiModelMapper)
        6 -> RegistrationRepositoryImpl(firstDependency.get() as RegistrationApi, secondDependency.get() as UserTextDataStore, thirdDependency.get() as RegistrationMemoryStorage)
        7 -> GetReturnDetailsUseCase(firstDependency.get() as ReturnRepository, secondDependency.get() as ReturnCache, thirdDependency.get() as ReturnDetailsMapper)
        8 -> SingleViewModelNavigationDelegate(firstDependency.get() as ScreenRouter, secondDependency.get() as ExternalRouter, thirdDependency.get() as url.GetUrlUseCase)
        9 -> OzonIdSignInUseCase(firstDependency.get() as ru.renlero.seller_app.platform_stream.auth.data.repository.AccountRepository, secondDependency.get() as AccountMapper, thirdDependency.get() as UserSessionInitializer)
        else -> {
            // Power manager repository is chosen by device manufacturer
            val xiaomiPowerManagerRepository = DoubleCheck.lazy(firstDependency)
            // Each provider is wrapped lazily, so only the one that matches the manufacturer is
            // ever asked for a value; the other two are never touched.
            val huaweiPowerManagerRepository = DoubleCheck.lazy(secondDependency)
            // New wrappers are created on every get(), so their caching lasts only for this one
            // call.
            val defaultPowerManagerRepository = DoubleCheck.lazy(thirdDependency)
            // Manufacturer string reported by the platform for the running device.
            val manufacturer = Build.MANUFACTURER
            // Locale.ENGLISH keeps uppercase from applying locale-specific letter rules, so the
            // match does not depend on the device language.
            when {
                // Exact, case-insensitive match only; a manufacturer string with extra words or
                // spaces falls through to the default repository.
                manufacturer.uppercase(Locale.ENGLISH) == "XIAOMI" -> xiaomiPowerManagerRepository.get() as PowerManagerRepository
                // Any other manufacturer, including an empty string, ends in the default branch
                // below.
                manufacturer.uppercase(Locale.ENGLISH) == "HUAWEI" -> huaweiPowerManagerRepository.get() as PowerManagerRepository
                else -> defaultPowerManagerRepository.get() as PowerManagerRepository
            }
        }
    }
}
