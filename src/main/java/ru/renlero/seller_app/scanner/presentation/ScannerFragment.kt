/*
 * Runs the scanner screen by building a Fotoapparat camera on the layout's camera view and feeding
 * every frame from the a_2 frame processor into the view model's frameSubject. The progress bar,
 * flash button, frame image and ScannerPanelView are redrawn from the view model's state. Data
 * flows one way: the state and flashEnabled LiveData drive the views, and taps on the panel's
 * detail button and the flash button go back to the view model as DetailNavigation commands and
 * onFlashClicked calls. The camera object exists only between onViewCreated and onDestroyView, so
 * each use of it is a null-safe call, and onResume replays the latest state to the views.
 */
package ru.renlero.seller_app.scanner.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.material.appbar.MaterialToolbar
import databinding.ScannerFragmentBinding
import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.a_2
import io.fotoapparat.view.CameraView
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.hide
import ru.renlero.seller_app.common.util.show
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.BaseFragment

/**
 * Фрагмент сканера
 *
 * @param appViewModelFactory фабрика для создания реализации [ScannerViewModel]
 */
class ScannerFragment(
    appViewModelFactory: AppViewModelFactory
) : BaseFragment() {

    override val backgroundColorRes: Int = android.R.color.black

    /**
     * The view model is built by the factory passed to the constructor and is scoped to this
     * fragment.
     */
    override val viewModel: ScannerViewModel by viewModels { appViewModelFactory }

    /**
     * Null before onViewCreated and after onDestroyView; every call site uses ?. so calls made in
     * those windows are skipped.
     */
    private var fotoapparat: Fotoapparat? = null

    override fun isLightStatusBar(): Boolean = false

    override fun onResume() {
        super.onResume()
        // Replays the latest state, if there is one, on each resume, so the non-loading branches
        // of updateState call fotoapparat.b() again after onPause has called c().
        viewModel.state.value?.let(::updateState)
    }

    override fun onPause() {
        super.onPause()
        fotoapparat?.c()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupWithToolbar(views.toolbar)

        // frameSubject.value is read again for each frame, so whichever subject it holds at that
        // moment receives the frame.
        val configuration = a_2(
            frameProcessor = {
                viewModel.frameSubject.value.onNext(it)
            }
        )
        // A new instance is created each time the view is created, bound to that view's camera
        // view; onDestroyView drops it so a recreated view never reuses it.
        fotoapparat = Fotoapparat(
            context = requireContext(),
            view = views.cameraView,
            cameraConfiguration = configuration
        )

        // A detail tap becomes a DetailNavigation command that carries the PostingStatus the panel
        // was showing, passed to processCommand together with viewModel.commands.
        views.statusPanel.setOnDetailClickListener { status ->
            viewModel.processCommand(viewModel.commands, DetailNavigation(status))
        }

        // Both observers are tied to viewLifecycleOwner, so they stop with the view and never
        // touch views after onDestroyView; null values are ignored.
        viewModel.state.observe(viewLifecycleOwner) { state -> state?.let(::updateState) }
        // Each non-null flash value updates both the camera's a_2 setting and the button icon, so
        // the two change together.
        viewModel.flashEnabled.observe(viewLifecycleOwner) { isFlashOn ->
            if (isFlashOn == null) return@observe

            val flashMode =
                if (isFlashOn) b4_2.F()
                else b4_2.w()

            @DrawableRes val drawable =
                if (isFlashOn) R.drawable.ic_flash_on_24
                else R.drawable.ic_flash_off_24

            fotoapparat?.d(
                a_2(flashMode = flashMode)
            )
            // The icon is set even when fotoapparat is null and the d call above was skipped.
            views.flashButton.setImageResource(drawable)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fotoapparat = null
    }

    /**
     * LoadingState shows only the progress bar and hides the panel. ScanningState resets the panel
     * to its hint. FoundState shows the posting status, and ErrorState and NoInternetState show
     * error displays. Every non-loading state calls fotoapparat.b(). Only ScanningState and
     * FoundState attach the flash click listener.
     */
    private fun updateState(state: ScannerViewModel.ScannerState) {
        when (state) {
            is ScannerViewModel.ScannerState.LoadingState -> {
                views.progress.show()
                views.statusPanel.hide()
            }
            is ScannerViewModel.ScannerState.ScanningState -> {
                fotoapparat?.b()
                views.flashButton.setOnClickListener { viewModel.onFlashClicked() }
                // Only this branch sets rectImage alpha; the other states leave it at whatever
                // value it already has.
                views.rectImage.alpha = 1f
                views.statusPanel.show()
                views.progress.hide()
                // The reset runs after show(), so the panel returns to its hint-only content from
                // any earlier status or error display.
                views.statusPanel.resetToDefaultState()
            }
            is ScannerViewModel.ScannerState.FoundState -> {
                fotoapparat?.b()
                views.flashButton.setOnClickListener { viewModel.onFlashClicked() }
                views.progress.hide()
                views.statusPanel.show()
                views.statusPanel.show()
                views.statusPanel.showStatus(state.postingStatus)
            }
            is ScannerViewModel.ScannerState.ErrorState -> {
                fotoapparat?.b()
                views.progress.hide()
                views.statusPanel.show()
                views.statusPanel.showError(state.message)
            }
            is ScannerViewModel.ScannerState.NoInternetState -> {
                fotoapparat?.b()
                views.progress.hide()
                views.statusPanel.show()
                views.statusPanel.showNoInternet()
            }
        }
    }

    /**
     * Binds the layout by hand by looking up each required child in turn. id always holds the last
     * ID searched, so when a lookup fails, the NullPointerException names that view. For example,
     * if rect_image is missing, the camera view, flash button and progress bar were found and the
     * message names rect_image.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ScannerFragmentBinding {
        val view = inflater.inflate(R.layout.scanner_fragment, container, false)
        var id = R.id.camera_view
        val cameraView = ViewBindings.findChildViewById<CameraView>(view, id)
        if (cameraView != null) {
            id = R.id.flash_button
            val flashButton = ViewBindings.findChildViewById<ImageButton>(view, id)
            if (flashButton != null) {
                id = R.id.progress
                val progress = ViewBindings.findChildViewById<ProgressBar>(view, id)
                if (progress != null) {
                    id = R.id.rect_image
                    val rectImage = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (rectImage != null) {
                        id = R.id.status_panel
                        val statusPanel = ViewBindings.findChildViewById<ScannerPanelView>(view, id)
                        if (statusPanel != null) {
                            id = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, id)
                            if (toolbar != null) {
                                // The root is cast to ConstraintLayout, so the layout's root view
                                // must be one.
                                return ScannerFragmentBinding(
                                    view as ConstraintLayout,
                                    cameraView,
                                    flashButton,
                                    progress,
                                    rectImage,
                                    statusPanel,
                                    toolbar
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
