/*
 * Builds one of six view models or a Retrofit instance on each get call, choosing by the integer
 * path fixed at construction. The first constructor takes six dependency providers, a router
 * provider and an explicit path; the second takes the m_2 module with six providers and sets the
 * path to 6, which reaches the Retrofit branch. Every view-model branch fills three constructor
 * arguments from the first three providers. It then sets the error handler, resource provider and
 * error mapper from the fourth to sixth providers, and the navigation router from the router
 * provider.
 */
package ru.renlero.seller.common.webview.presentation

import dagger.internal.Factory
import javax.inject.Provider
import dialog.FileDownloader
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.m_2
import pagination.SupplyRepository
import app.barcode.ProductEditInteractor
import products.view.BarcodeRepository
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.renlero.seller.dashboard.finaceHistory.master.domain.GetFinanceReportUseCase
import ru.renlero.seller.dashboard.finaceHistory.master.presentation.FinanceReportViewModel
import ru.renlero.seller.localization.presentation.AppLanguageViewModel
import ru.renlero.seller.products.detail.commission.domain.useCase.GetProductCommissionsUseCase
import ru.renlero.seller.products.detail.commission.presentation.CommissionViewModel
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.unsavedEmptyBarcodeDialog.UnsavedEmptyBarcodeDialogViewModel
import ru.renlero.seller.supplies.list.master.domain.useCases.GetSuppliesListUseCase
import ru.renlero.seller.supplies.list.master.presentation.SupplyListViewModel
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.tracker.attributes.TrackerSettings
import ru.renlero.tracker.user.TrackerUserManager
import app.data.net.ResponseInterceptor
import sz.AppInfoRepository
import t20.RequestInterceptor
import auth.state.ResourceProvider
import u20.CurlLogger
import app.localization.contract.CurrentLanguageProvider
import app.auth.ErrorHandler
import app.auth.ErrorMapper
import presentation.holder.OzonWebViewInteractor
import locale.LanguageRepository
import app.network.SettingsInterceptor

/**
 * Factories for several flow view models and for the Retrofit instance; [path] selects which one
 * [get] builds. For the view models the last argument is the router provider, for Retrofit it is
 * the network module.
 */
class ViewModelFactory : Factory<Any> {
    /**
     * Selects the branch in get: 0 to 5 each build one view model, and any other value, such as
     * the 6 the module constructor sets, builds Retrofit.
     */
    @JvmField
    val path: Int

    /**
     * Holds the router provider for paths 0 to 5 and the m_2 module for the Retrofit path;
     * view-model branches cast it to Provider, so it must come from the constructor that matches
     * the path.
     */
    @JvmField
    val moduleOrProvider: Any

    /**
     * What each of the six slots supplies depends on path: for view models the first three feed
     * the constructor, for Retrofit they give the Moshi converter, logging interceptor and curl
     * logger.
     */
    @JvmField
    val firstProvider: Provider<*>

    @JvmField
    val secondProvider: Provider<*>

    @JvmField
    val thirdProvider: Provider<*>

    /**
     * For every view-model path this slot must supply the ErrorHandler; for Retrofit it supplies
     * the optional CookieJar.
     */
    @JvmField
    val fourthProvider: Provider<*>

    /**
     * ResourceProvider for view models, TrackerSettings for Retrofit.
     */
    @JvmField
    val fifthProvider: Provider<*>

    /**
     * ErrorMapper for view models, TrackerUserManager for Retrofit.
     */
    @JvmField
    val sixthProvider: Provider<*>

    /**
     * Only stores its arguments; no provider is read until get runs, so construction never
     * triggers dependency creation.
     */
    constructor(
        firstProvider: Provider<*>,
        secondProvider: Provider<*>,
        thirdProvider: Provider<*>,
        fourthProvider: Provider<*>,
        fifthProvider: Provider<*>,
        sixthProvider: Provider<*>,
        routerProvider: Provider<*>,
        path: Int
    ) {
        this.path = path
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
        this.thirdProvider = thirdProvider
        this.fourthProvider = fourthProvider
        this.fifthProvider = fifthProvider
        this.sixthProvider = sixthProvider
        this.moduleOrProvider = routerProvider
    }

    /**
     * Fits the Retrofit path; the fourth dependency arrives as a Dagger Factory, which is itself a
     * Provider and so fits the shared field.
     */
    constructor(
        module: m_2,
        firstProvider: Provider<*>,
        secondProvider: Provider<*>,
        thirdProvider: Provider<*>,
        fourthProvider: dagger.internal.Factory<*>,
        fifthProvider: Provider<*>,
        sixthProvider: Provider<*>
    ) {
        // Fixed at 6 so get falls to its else branch, since 6 matches none of the view-model
        // cases.
        this.path = 6
        this.moduleOrProvider = module
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
        this.thirdProvider = thirdProvider
        this.fourthProvider = fourthProvider
        this.fifthProvider = fifthProvider
        this.sixthProvider = sixthProvider
    }

    /**
     * Every call reads the needed providers again and returns a newly constructed object; whether
     * the injected dependencies are shared depends on how each provider is scoped. A slot holding
     * the wrong type for the path ends in a ClassCastException.
     */
    override fun get(): Any {
        when (path) {
            // Path 0: web view model from the interactor, a screen router and app info; base
            // dependencies are assigned as properties after construction, so the constructor
            // cannot use them.
            0 -> {
                val interactor = firstProvider.get() as OzonWebViewInteractor
                val router = secondProvider.get() as ScreenRouter
                val appInfoRepository = thirdProvider.get() as AppInfoRepository
                val viewModel = OzonWebViewViewModel(interactor, router, appInfoRepository)
                viewModel.errorHandler = fourthProvider.get() as ErrorHandler
                viewModel.resourceProvider = fifthProvider.get() as ResourceProvider
                viewModel.errorMapper = sixthProvider.get() as ErrorMapper
                // Reads a ScreenRouter from the router provider, apart from the one passed to the
                // constructor; they are the same instance only if the provider is scoped that way.
                viewModel.navigationRouter = (moduleOrProvider as Provider<*>).get() as ScreenRouter
                return viewModel
            }

            // Path 1: finance report model, which also gets a file downloader.
            1 -> {
                val getFinanceReportUseCase = firstProvider.get() as GetFinanceReportUseCase
                val router = secondProvider.get() as ScreenRouter
                val fileDownloader = thirdProvider.get() as FileDownloader
                val viewModel = FinanceReportViewModel(getFinanceReportUseCase, router, fileDownloader)
                viewModel.errorHandler = fourthProvider.get() as ErrorHandler
                viewModel.resourceProvider = fifthProvider.get() as ResourceProvider
                viewModel.errorMapper = sixthProvider.get() as ErrorMapper
                viewModel.navigationRouter = (moduleOrProvider as Provider<*>).get() as ScreenRouter
                return viewModel
            }

            // Path 2: language model; here the router is the first constructor argument.
            2 -> {
                val router = firstProvider.get() as ScreenRouter
                val currentLanguageProvider = secondProvider.get() as CurrentLanguageProvider
                val languageRepository = thirdProvider.get() as LanguageRepository
                val viewModel = AppLanguageViewModel(router, currentLanguageProvider, languageRepository)
                viewModel.errorHandler = fourthProvider.get() as ErrorHandler
                viewModel.resourceProvider = fifthProvider.get() as ResourceProvider
                viewModel.errorMapper = sixthProvider.get() as ErrorMapper
                viewModel.navigationRouter = (moduleOrProvider as Provider<*>).get() as ScreenRouter
                return viewModel
            }

            // Path 3: commission model, which also receives the external router.
            3 -> {
                val getProductCommissionsUseCase = firstProvider.get() as GetProductCommissionsUseCase
                val router = secondProvider.get() as ScreenRouter
                val externalRouter = thirdProvider.get() as ExternalRouter
                val viewModel = CommissionViewModel(getProductCommissionsUseCase, router, externalRouter)
                viewModel.errorHandler = fourthProvider.get() as ErrorHandler
                viewModel.resourceProvider = fifthProvider.get() as ResourceProvider
                viewModel.errorMapper = sixthProvider.get() as ErrorMapper
                viewModel.navigationRouter = (moduleOrProvider as Provider<*>).get() as ScreenRouter
                return viewModel
            }

            // Path 4: the router moves to the third slot, after the barcode repository and product
            // edit interactor.
            4 -> {
                val barcodeRepository = firstProvider.get() as BarcodeRepository
                val productEditInteractor = secondProvider.get() as ProductEditInteractor
                val router = thirdProvider.get() as ScreenRouter
                val viewModel = UnsavedEmptyBarcodeDialogViewModel(barcodeRepository, productEditInteractor, router)
                viewModel.errorHandler = fourthProvider.get() as ErrorHandler
                viewModel.resourceProvider = fifthProvider.get() as ResourceProvider
                viewModel.errorMapper = sixthProvider.get() as ErrorMapper
                viewModel.navigationRouter = (moduleOrProvider as Provider<*>).get() as ScreenRouter
                return viewModel
            }

            // Path 5: supply list model, router first as in path 2.
            5 -> {
                val router = firstProvider.get() as ScreenRouter
                val supplyRepository = secondProvider.get() as SupplyRepository
                val getSuppliesListUseCase = thirdProvider.get() as GetSuppliesListUseCase
                val viewModel = SupplyListViewModel(router, supplyRepository, getSuppliesListUseCase)
                viewModel.errorHandler = fourthProvider.get() as ErrorHandler
                viewModel.resourceProvider = fifthProvider.get() as ResourceProvider
                viewModel.errorMapper = sixthProvider.get() as ErrorMapper
                viewModel.navigationRouter = (moduleOrProvider as Provider<*>).get() as ScreenRouter
                return viewModel
            }

            else -> {
                // Any path outside 0 to 5, such as 6, builds the network stack from the six
                // providers.
                val moshiConverterFactory = firstProvider.get() as MoshiConverterFactory
                val logger = secondProvider.get() as HttpLoggingInterceptor
                val curlLogger = thirdProvider.get() as CurlLogger
                // The cookie jar may be null, in which case the client keeps no cookies at all.
                val cookieJar = fourthProvider.get() as CookieJar?
                val settings = fifthProvider.get() as TrackerSettings
                val userManager = sixthProvider.get() as TrackerUserManager
                // OkHttp runs application interceptors in the order added, so the settings and
                // request interceptors change the request before both loggers record it, and on
                // the way back ResponseInterceptor sees the response first.
                val client = OkHttpClient.Builder()
                    .cookieJar(cookieJar ?: CookieJar.NO_COOKIES)
                    .addInterceptor(SettingsInterceptor(settings))
                    .addInterceptor(RequestInterceptor())
                    .addInterceptor(logger)
                    .addInterceptor(curlLogger)
                    .addInterceptor(ResponseInterceptor())
                    .build()
                // The base URL comes from the tracker environment, and Retrofit rejects a
                // malformed one; RxJava2CallAdapterFactory.create() makes calls run on the
                // subscribing thread unless the caller sets a scheduler.
                return Retrofit.Builder()
                    .baseUrl(settings.environment.baseUrl())
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(moshiConverterFactory)
                    .build()
            }
        }
    }
}
