/*
 * Hosts a product create/edit flow as one Compose screen backed by five fragment-scoped view
 * models: one for the whole flow and one each for category, info, attributes and media. Navigation
 * arguments are sent to the flow model on every start. Results from other destinations arrive
 * through the back-stack entry's saved state and become actions on the info, category or media
 * model. Gallery and camera activity results also go to the media model. `ScreenWrapper` collects
 * all five state flows, and `EditCreateProductScreen` shows either one standalone editor or the
 * full flow, with popups in every case.
 */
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
import com.google.android.gms.internal.mlkit_common.AppHelpers
import app.screens.EditCreateProductScreen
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
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsViewState
import ru.renlero.seller.products.editCreate.attrs.presentation.widgets.EditAttrsScreen
import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsAction
import ru.renlero.seller.products.editCreate.category.presentation.CategoryAction
import ru.renlero.seller.products.editCreate.category.presentation.CategoryViewState
import ru.renlero.seller.products.editCreate.create.presentation.model.EditScreens
import ru.renlero.seller.products.editCreate.create.presentation.widgets.EditCreateProductContent
import ru.renlero.seller.products.editCreate.create.presentation.widgets.EditCreateProductPopups
import ru.renlero.seller.products.editCreate.create.presentation.widgets.EditCreateProductTitleBar
import ru.renlero.seller.products.editCreate.info.presentation.InfoViewState
import ru.renlero.seller.products.editCreate.info.presentation.widgets.EditInfoScreen
import ru.renlero.seller.products.editCreate.media.presentation.MediaViewState
import ru.renlero.seller.products.editCreate.media.presentation.widgets.EditMediaScreen
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.NotificationButtonAction
import app.productcreate.CreateScreen
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress

class EditCreateProductFragment : ComposeFragment<Any, ViewAction>() {

    /**
     * Read in onStart, so it must resolve from the fragment's arguments by then.
     */
    private val args by navArgs(EditCreateProductScreen)

    // Each view model is scoped to this fragment and created by the injected factory
    private val editCreateViewModel: EditCreateProductViewModel by run {
        // Runs only when the view model is first created. If the injected component is not a
        // `ViewModelComponent`, the cast throws at that point.
        val factoryProducer = {
            ViewModelFactory((Injector.Default.component(this, AppHelpers.productsComponentKey) as ViewModelComponent).viewModelProviders())
        }
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        // Resolves the owner once, on first use. `NONE` skips locking.
        val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        createViewModelLazy(
            EditCreateProductViewModel::class,
            { owner.viewModelStore },
            { (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
            factoryProducer
        )
    }
    /**
     * Same pattern as above. Because every model uses this fragment's store, each class gets one
     * instance per fragment, which survives configuration changes.
     */
    private val categoryViewModel: CategoryViewModel by run {
        val factoryProducer = {
            ViewModelFactory((Injector.Default.component(this, AppHelpers.productsComponentKey) as ViewModelComponent).viewModelProviders())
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
    /**
     * Same fragment-scoped pattern, for the info step.
     */
    private val infoViewModel: InfoViewModel by run {
        val factoryProducer = {
            ViewModelFactory((Injector.Default.component(this, AppHelpers.productsComponentKey) as ViewModelComponent).viewModelProviders())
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
    /**
     * Same fragment-scoped pattern, for the attributes step.
     */
    private val attrsViewModel: AttrsViewModel by run {
        val factoryProducer = {
            ViewModelFactory((Injector.Default.component(this, AppHelpers.productsComponentKey) as ViewModelComponent).viewModelProviders())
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

    /**
     * Same fragment-scoped pattern. Both activity-result callbacks below send their results to
     * this model.
     */
    private val mediaViewModel: MediaViewModel by run {
        val factoryProducer = {
            ViewModelFactory((Injector.Default.component(this, AppHelpers.productsComponentKey) as ViewModelComponent).viewModelProviders())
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
     * `ViewAction`s from this fragment and the composables go to this model. The other four models
     * are reached only through their own fields.
     */
    override val viewModel: EditCreateProductViewModel
        get() = editCreateViewModel

    /**
     * Registered as a field initializer because AndroidX requires registration before the fragment
     * reaches STARTED. It is launched only from the gallery signal observer in onViewCreated.
     */
    private val galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            StartActivityForResult(),
            ResultOkCallback { result ->
                mediaViewModel.onAction(MediaAction.OnPickFromGallery(result))
            }
        )

    private val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            StartActivityForResult(),
            ResultOkCallback {
                // The result payload is not forwarded; the media model only gets the signal.
                mediaViewModel.onAction(MediaAction.OnCameraResult)
            }
        )

    override fun onStart() {
        // Sent before `super.onStart()` on every start, so the flow model receives the same args
        // again each time the fragment restarts.
        viewModel.onAction(ViewAction.OnArgsTaken(args))
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeKeyboard()
        // Back press is routed to the view model rather than popping the screen directly.
        addBackPressedCallback {
            viewModel.onAction(ViewAction.OnBackPressed)
        }

        // Results from other destinations arrive through this entry's saved state under fixed
        // string keys; observers live as long as the fragment's view.
        findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle?.apply {
                // LiveData hands its latest value to each new observer, for example after the view
                // is recreated. The action runs only when `consume()` returns a non-null value.
                getLiveData<SignalNavResult>("pick_photo_from_camera").observe(
                    viewLifecycleOwner,
                    Observer { signal ->
                        signal.consume()?.let {
                            // Passes the fragment's context, so this throws if the fragment is not
                            // attached when the signal arrives.
                            mediaViewModel.onAction(MediaAction.OnPickFromCameraClick(requireContext()))
                        }
                    }
                )
            }
        }
        findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle?.apply {
                getLiveData<SignalNavResult>("pick_photo_from_gallery").observe(
                    viewLifecycleOwner,
                    Observer { signal ->
                        signal.consume()?.let {
                            // Builds a picker intent for the shared external images collection.
                            val requestMediaIntent =
                                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                            // The media item type comes from the flow model's view state, not from
                            // the media view model's state.
                            val types = viewModel.viewStateHolder.viewState.mediaState.currentMediaItemType
                            // With no current type, the intent goes out without the
                            // multiple-selection extra or a MIME type.
                            if (types != null) {
                                requestMediaIntent.putExtra(
                                    Intent.EXTRA_ALLOW_MULTIPLE,
                                    types.allowMultiple
                                )
                                val mimeType = types.toMimeTypeString()
                                // An empty string leaves the intent's type unset, so only the
                                // images URI limits the picker.
                                if (mimeType.isNotEmpty()) {
                                    requestMediaIntent.type = mimeType
                                }
                            }
                            // The picked result comes back through `galleryLauncher` as
                            // `OnPickFromGallery`.
                            galleryLauncher.launch(requestMediaIntent)
                        }
                    }
                )
            }
        }
        findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle?.apply {
                // Typed with a star projection. The payload's real type is checked only in
                // `handleCategoryNavigationResult`.
                getLiveData<BaseNavResult<*>>("category_selected").observe(
                    viewLifecycleOwner,
                    Observer(::handleCategoryNavigationResult)
                )
            }
        }
        // Called after the observers are registered, so they are active before the base class
        // finishes its view setup.
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Passes a picked category to the info model and then the category model. The cast and both
     * calls sit inside `runCatching`, so a payload that is not a `CommercialCategoryVO`, or an
     * exception from either model, is logged under "NavigationArgument" instead of crashing. If
     * the cast fails, neither model gets an action. If the info call throws, the category call is
     * skipped.
     */
    private fun handleCategoryNavigationResult(result: BaseNavResult<*>) {
        result.consume()?.let { value ->
            runCatching {
                infoViewModel.onAction(InfoAction.OnCategorySelected(value as CommercialCategoryVO))
                // The attributes, media hints and create request read the category step's selection: it follows.
                categoryViewModel.onAction(CategoryAction.CategoryClicked(value.copy(isSelectable = true)))
            }
                .onFailure { Logger.e("NavigationArgument", it) }
        }
    }

    @Composable
    override fun ScreenWrapper() {
        // Each `collectAsState` subscribes separately, so a change in any one of the five flows
        // recomposes this wrapper and its subtree.
        val viewState = viewModel.viewStateHolder.viewStateFlow.collectAsState().value
        val categoryState = categoryViewModel.stateFlow.collectAsState().value
        val infoState = infoViewModel.stateFlow.collectAsState().value
        val attrsState = attrsViewModel.stateFlow.collectAsState().value
        val mediaState = mediaViewModel.stateFlow.collectAsState().value

        // The camera launcher is passed as the screen's only launcher. The gallery is opened only
        // through the saved-state signal.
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

/**
 * Full flow layout: a title bar above content that fills the remaining height, then a tap-blocking
 * loading overlay and a full-screen error, each shown by its own view-state flag.
 */
@Composable
fun CreateProductScreen(
    viewState: EditCreateProductViewState,
    categoryState: CategoryViewState,
    infoState: InfoViewState,
    mediaState: MediaViewState,
    attrsState: AttrsViewState,
    launcher: ActivityResultLauncher<Intent>?,
    onCategoryAction: (CategoryAction) -> Unit,
    onInfoAction: (InfoAction) -> Unit,
    onMediaAction: (MediaAction) -> Unit,
    onAttrsAction: (AttrsAction) -> Unit,
    onViewAction: (ViewAction) -> Unit,
) {
    Column(
        modifier = Modifier.testTag("products_edit_create_common_screen")
    ) {
        // Hidden only on the media step while media is editable. For example, `MediaScreen` with
        // `canEdit` true gives false, and any other screen gives true.
        val showBackButton = viewState.currentScreen !is CreateScreen.MediaScreen || !viewState.mediaState.canEdit
        EditCreateProductTitleBar(viewState.currentScreen, viewState.isCopy, showBackButton, onViewAction)

        Box(
            modifier = Modifier.weight(1f, true)
                .background(color = OzonTheme.colors.ozBgSecondary),
            contentAlignment = Alignment.TopStart
        ) {
            EditCreateProductContent(
                viewState,
                categoryState,
                infoState,
                mediaState,
                attrsState,
                launcher,
                onCategoryAction,
                onInfoAction,
                onMediaAction,
                onAttrsAction,
                onViewAction,
            )
        }
    }
    // Emitted after the Column, as a sibling. Where it sits relative to the content depends on the
    // caller's layout.
    AnimatedVisibility(
        visible = viewState.isFullScreenLoading,
        modifier = Modifier
            .fillMaxSize()
            .background(color = OzonTheme.colors.ozWhiteOverlay2)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {}
            ),
        enter = fadeIn() + scaleIn(),
        exit = fadeOut() + scaleOut()
    ) {
        Progress()
    }
    // Shown independently of the loading flag, so both can appear at once.
    if (viewState.isFullScreenError) {
        // The refresh button sends `OnBackPressed`. Keying `remember` on `onViewAction` rebuilds
        // the lambda only when that callback changes.
        val onRefresh = remember(onViewAction) { { onViewAction(ViewAction.OnBackPressed) } }
        ErrorMessageWithAction(
            description = R.string.error_app_unknown,
            iconResId = R.drawable.errors,
            message = R.string.error_check_connection_and_refresh,
            buttonText = R.string.error_refresh_label,
            action = onRefresh
        )
    }
}

/**
 * Chooses what to compose from `editScreen`, then always adds the popups.
 */
@Composable
fun EditCreateProductScreen(
    viewState: EditCreateProductViewState,
    categoryState: CategoryViewState,
    infoState: InfoViewState,
    mediaState: MediaViewState,
    attrsState: AttrsViewState,
    launcher: ActivityResultLauncher<Intent>?,
    onCategoryAction: (CategoryAction) -> Unit,
    onInfoAction: (InfoAction) -> Unit,
    onMediaAction: (MediaAction) -> Unit,
    onAttrsAction: (AttrsAction) -> Unit,
    onViewAction: (ViewAction) -> Unit,
) {
    // `INFO`, `MEDIA` and `ATTRS` show a single editor with only its own state and callback,
    // without the title bar, overlay or error. Any other value shows the full flow.
    when (viewState.editScreen) {
        EditScreens.INFO -> EditInfoScreen(infoState, onInfoAction)
        EditScreens.MEDIA -> EditMediaScreen(mediaState, launcher, onMediaAction)
        EditScreens.ATTRS -> EditAttrsScreen(attrsState, onAttrsAction)
        else -> CreateProductScreen(
            viewState,
            categoryState,
            infoState,
            mediaState,
            attrsState,
            launcher,
            onCategoryAction,
            onInfoAction,
            onMediaAction,
            onAttrsAction,
            onViewAction
        )
    }

    // Routes a popup button's action to the callback for its runtime type. An action matching none
    // of the four types is dropped. The lambda is rebuilt only when one of the four callbacks
    // changes identity.
    val onAction: (NotificationButtonAction) -> Unit =
        remember(onInfoAction, onMediaAction, onAttrsAction, onViewAction) {
            { action: NotificationButtonAction ->
                when (action) {
                    is InfoAction -> onInfoAction(action)
                    is MediaAction -> onMediaAction(action)
                    is AttrsAction -> onAttrsAction(action)
                    is ViewAction -> onViewAction(action)
                }
            }
        }
    // Composed after whichever screen was chosen, so popups from `sideEffects` appear in both the
    // standalone and full layouts.
    EditCreateProductPopups(viewState.sideEffects, onAction)
}
