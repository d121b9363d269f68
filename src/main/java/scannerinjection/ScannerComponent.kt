/*
 * Supplies the scanner screens' view models: each map entry is a provider that makes a fresh view
 * model from use cases over one lazily built ScannerComponents, then hands it the auth and routing
 * objects through injectBase. ScannerComponents, and with it the Retrofit ScannerApi, is created
 * on the first provider call and reused by every view model made afterwards.
 */
package scannerinjection

import ru.renlero.seller_app.core.base.FlowViewModel
import androidx.lifecycle.ViewModel
import app.scanner.ScannerDependencies
import app.scanner2.ScannerComponents
import javax.inject.Provider
import ru.renlero.seller.postings.scanner.core.api.ScannerApi
import ru.renlero.seller.postings.scanner.detail.presentation.ScannerPostingDetailViewModel
import ru.renlero.seller.postings.scanner.master.domain.DetectBarcodeOnFrameUseCase
import ru.renlero.seller.postings.scanner.master.domain.GetPostingStatusByBarcodeUseCase
import ru.renlero.seller.postings.scanner.master.domain.LoadTodayPostingsInfoUseCase
import ru.renlero.seller.postings.scanner.master.domain.MapPostingInfoToStatusUseCase
import ru.renlero.seller.postings.scanner.master.presentation.ScannerViewModel
import ru.renlero.seller_app.core.scanner.domain.MlKitBarcodeDetectorFactory
import ui.layout.attr.Dependency
import viewmodel.ViewModelDependencies
import viewmodel.ViewModelFactoryProvider

/**
 * The scanner feature component: the scanner API over the app's Retrofit builder, the scanned
 * postings kept in the app's scanner storage, and the view models of the scanner screens.
 */
class ScannerComponent(private val dependencies: ScannerDependencies) :
    Dependency, ViewModelFactoryProvider, ViewModelDependencies {

    /**
     * by lazy defers building Retrofit until a screen needs it; Kotlin's default synchronized lazy
     * gives concurrent first calls one instance.
     */
    private val scanner: ScannerComponents by lazy {
        ScannerComponents(
            dependencies.getRetrofitBuilder().build().create(ScannerApi::class.java),
            dependencies.getFeatureApi(),
        )
    }

    override fun viewModelProviders(): Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        ScannerViewModel::class.java to Provider<ViewModel> {
            // The detector and the use cases are built anew for each view model; scanner is the
            // piece they reuse.
            ScannerViewModel(
                DetectBarcodeOnFrameUseCase(MlKitBarcodeDetectorFactory()),
                GetPostingStatusByBarcodeUseCase(
                    scanner,
                    MapPostingInfoToStatusUseCase(MapPostingInfoToStatusUseCase.ColorAndMessageMapper()),
                ),
                LoadTodayPostingsInfoUseCase(scanner),
                dependencies.getScreenRouter(),
            ).also(::injectBase)
        },
        ScannerPostingDetailViewModel::class.java to Provider<ViewModel> {
            // also runs injectBase on the new instance and still returns it, so the map yields a
            // ready view model.
            ScannerPostingDetailViewModel(scanner).also(::injectBase)
        },
    )

    /** Hands a view model what its base class checks on opening the screen. */
    private fun injectBase(viewModel: FlowViewModel<*, *>) = viewModel.injectBase(
        dependencies.getAuthSession(), dependencies.getAuthStateHolder(), dependencies.getListenerRegistry(),
        dependencies.getScreenRouter(),
    )
}
