package ru.renlero.seller.products.editCreate.create.presentation

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import com.google.android.gms.internal.mlkit_common.q_2
import destinations.EditCreateProductDestination
import injection.Injector
import kotlin.LazyThreadSafetyMode
import logging.Logger
import app.common.ResultOkCallback
import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsViewModel
import ru.renlero.seller.products.editCreate.category.presentation.CategoryViewModel
import ru.renlero.seller.products.editCreate.info.presentation.InfoViewModel
import ru.renlero.seller.products.editCreate.info.presentation.InfoAction
import ru.renlero.seller.products.editCreate.info.presentation.model.CommercialCategoryVO
import ru.renlero.seller.products.editCreate.media.presentation.MediaViewModel
import ru.renlero.seller.products.editCreate.media.presentation.MediaAction
import ru.renlero.seller_app.core.android.api.navigation.commands.BaseNavResult
import ru.renlero.seller_app.core.android.api.navigation.commands.SignalNavResult
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import ru.renlero.seller_app.core.ui.utils.observeKeyboard
import viewmodels.ViewModelComponent
import viewmodels.ViewModelFactory

class EditCreateProductFragment : ComposeFragment<Any, EditCreateProductAction>() {

    private val args by navArgs(EditCreateProductDestination)

    // Each view model is scoped to this fragment and created by the injected factory
    private val editCreateViewModel: EditCreateProductViewModel by run {
        // The factory is built only when the view model is first created, so the injector is
        // queried lazily.
        val factoryProducer = {
            ViewModelFactory((Injector.Default.component(this, q_2.x) as ViewModelComponent).viewModelProviders())
        }
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        // NONE skips synchronization because the owner is only resolved from the main thread when
        // the view model is first read.
        val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        createViewModelLazy(
            EditCreateProductViewModel::class,
            { owner.viewModelStore },
            { (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
            factoryProducer
        )
    }
    private val categoryViewModel: CategoryViewModel by run {
        val factoryProducer = {
            ViewModelFactory((Injector.Default.component(this, q_2.x) as ViewModelComponent).viewModelProviders())
        }
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        createViewModelLazy(
            CategoryViewModel::class,
            { owner.viewModelStore },
            { (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
            factoryProducer
        )
    }
    private val infoViewModel: InfoViewModel by run {
        val factoryProducer = {
            ViewModelFactory((Injector.Default.component(this, q_2.x) as ViewModelComponent).viewModelProviders())
        }
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        createViewModelLazy(
            InfoViewModel::class,
            { owner.viewModelStore },
            { (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
            factoryProducer
        )
    }
    private val attrsViewModel: AttrsViewModel by run {
        val factoryProducer = {
            ViewModelFactory((Injector.Default.component(this, q_2.x) as ViewModelComponent).viewModelProviders())
        }
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        createViewModelLazy(
            AttrsViewModel::class,
            { owner.viewModelStore },
            { (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
            factoryProducer
        )
    }

    private val mediaViewModel: MediaViewModel by run {
        val factoryProducer = {
            ViewModelFactory((Injector.Default.component(this, q_2.x) as ViewModelComponent).viewModelProviders())
        }
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        createViewModelLazy(
            MediaViewModel::class,
            { owner.viewModelStore },
            { (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
            factoryProducer
        )
    }

    /**
     * The base class drives its screen and actions through the edit-create view model; the other
     * four are wired in separately.
     */
    override val viewModel: EditCreateProductViewModel
        get() = editCreateViewModel

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * as the result API requires.
     */
    private val galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            StartActivityForResult(),
            ResultOkCallback { result ->
                mediaViewModel.onAction(MediaAction.OnGalleryResult(result))
            }
        )

    private val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            StartActivityForResult(),
            ResultOkCallback {
                // The camera result carries no data here; the media view model works from the
                // photo request it started.
                mediaViewModel.onAction(MediaAction.OnCameraResult)
            }
        )

    override fun onStart() {
        // Runs on every start, before the base class starts, so the view model receives the same
        // arguments again each time the screen returns to the foreground.
        viewModel.onAction(EditCreateProductAction.OnArgsTaken(args))
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeKeyboard()
        // Back press is routed to submit rather than popping the screen directly.
        addBackPressedCallback {
            viewModel.onAction(EditCreateProductAction.OnSubmit)
        }

        // Results from other destinations arrive through this entry's saved state under fixed
        // string keys; observers live as long as the back stack entry, not the view.
        findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle?.apply {
                getLiveData<SignalNavResult>("pick_photo_from_camera").observe(
                    entry,
                    Observer { signal ->
                        signal.consume()?.let {
                            // consume() yields a value only once, so a signal redelivered to a new
                            // observer does not open the camera twice.
                            mediaViewModel.onAction(MediaAction.OnPickPhotoFromCamera(requireContext()))
                        }
                    }
                )
            }
        }
        findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle?.apply {
                // Same one-shot consumption as the camera signal: the gallery opens once per
                // signal.
                getLiveData<SignalNavResult>("pick_photo_from_gallery").observe(
                    entry,
                    Observer { signal ->
                        signal.consume()?.let {
                            val requestMediaIntent =
                                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                            // The requested item type decides whether several files may be picked
                            // and which MIME filter applies; when it is null, neither extra is set
                            // and the picker shows any image.
                            val types = viewModel.viewStateHolder.currentState().itemType
                            if (types != null) {
                                requestMediaIntent.putExtra(
                                    Intent.EXTRA_ALLOW_MULTIPLE,
                                    types.allowsMultiple()
                                )
                                val mimeType = types.toMimeTypeString()
                                // An empty MIME string leaves the type unset, so the intent keeps
                                // its images content URI without a filter.
                                if (mimeType.isNotEmpty()) {
                                    requestMediaIntent.type = mimeType
                                }
                            }
                            galleryLauncher.launch(requestMediaIntent)
                        }
                    }
                )
            }
        }
        findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle?.apply {
                getLiveData<BaseNavResult>("category_selected").observe(
                    entry,
                    Observer(::handleCategoryNavigationResult)
                )
            }
        }
        // Observers are registered before the base class finishes view setup.
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * A result whose value is not a CommercialCategoryVO fails the cast; the failure is logged and
     * the selection is dropped instead of crashing.
     */
    private fun handleCategoryNavigationResult(result: BaseNavResult) {
        result.consume()?.let { value ->
            runCatching { infoViewModel.onAction(InfoAction.OnCategorySelected(value as CommercialCategoryVO)) }
                .onFailure { Logger.e("NavigationArgument", it) }
        }
    }

    @Composable
    override fun ScreenWrapper() {
        // Each state is collected separately, so a change in any one view model recomposes the
        // screen.
        val viewState = viewModel.viewStateHolder.state.collectAsState().value
        val categoryState = categoryViewModel.viewState.collectAsState().value
        val infoState = infoViewModel.viewState.collectAsState().value
        val attrsState = attrsViewModel.viewState.collectAsState().value
        val mediaState = mediaViewModel.viewState.collectAsState().value

        EditCreateProductScreen(
            viewState,
            categoryState,
            infoState,
            mediaState,
            attrsState,
            cameraLauncher,
            categoryViewModel::onAction,
            infoViewModel::onAction,
            mediaViewModel::onAction,
            attrsViewModel::onAction,
            viewModel::onAction,
        )
    }
}
