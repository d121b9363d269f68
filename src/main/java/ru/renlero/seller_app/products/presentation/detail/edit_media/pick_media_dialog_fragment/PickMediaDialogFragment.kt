/*
 * Shows a Compose dialog where the user picks an image from the gallery, takes a photo, dismisses
 * or cancels. State flows from the view model's uiState into PickMediaScreen, and the screen's
 * view actions come back through onEvent. Gallery and camera choices start system activities
 * through launchers registered when the fragment is built, while Dismiss and Cancel go to the view
 * model as view-model actions. For the camera, a temporary JPEG is created in the app's external
 * pictures folder, kept in capturedPhotoFile and handed to the camera as a FileProvider URI.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media.pick_media_dialog_fragment

import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import java.io.File
import java.io.IOException
import java.util.UUID
import permission.PermissionUtils
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.ComposeDialogFragment

internal class PickMediaDialogFragment(
    appViewModelFactory: AppViewModelFactory,
) : ComposeDialogFragment<PickMediaState, PickMediaAction.ViewModelAction>() {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Created lazily by the injected factory and scoped to this fragment.
     */
    private val pickMediaViewModel: PickMediaViewModel by viewModels { appViewModelFactory }
    override fun getViewModel(): PickMediaViewModel = pickMediaViewModel

    /**
     * Replaced on each camera attempt that creates a file; stays as before if creation fails.
     */
    private var capturedPhotoFile: File? = null

    /**
     * Activity result launchers must be registered while the fragment is being initialized, so
     * they are fields rather than created inside the click handler.
     */
    private val pickMediaLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    private val captureImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    @Composable
    override fun ScreenWrapper() {
        val state by getViewModel().uiState.collectAsState()

        PickMediaScreen(
            state = state,
            onEvent = { event ->
                when (event) {
                    PickMediaAction.ViewAction.PickFromGallery -> {
                        // ACTION_PICK on the external images URI limits the picker to images in
                        // shared storage.
                        val intent = Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        )
                        pickMediaLauncher.launch(intent)
                    }
                    PickMediaAction.ViewAction.TakePhoto -> {
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        val permissions = CapturePermissions.PERMISSIONS

                        // Without every capture permission, the permissions are requested instead
                        // and this tap launches nothing.
                        if (PermissionUtils.hasPermissions(requireActivity(), *permissions)) {
                            val photoFile: File? = try {
                                // A null context or an unavailable external files folder yields
                                // null, so the camera is not started.
                                context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.let { directory ->
                                    File.createTempFile(
                                        /* prefix = */ UUID.randomUUID().toString(),
                                        /* suffix = */ ".jpg",
                                        /* directory = */ directory
                                    ).also {
                                        capturedPhotoFile = it
                                    }
                                }
                            } catch (ex: IOException) {
                                // A failed temp file creation also yields null and skips the
                                // launch.
                                null
                            }

                            photoFile?.also {
                                // The authority must match a FileProvider declared in the
                                // manifest, or this call throws.
                                val photoURI = FileProvider.getUriForFile(
                                    requireContext(),
                                    "ru.renlero.seller_app.fileprovider",
                                    it
                                )
                                // With EXTRA_OUTPUT the camera writes the full-size image into the
                                // temp file.
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                                captureImageLauncher.launch(intent)
                            }
                        } else {
                            requestPermissions(permissions, 3)
                        }
                    }
                    PickMediaAction.ViewAction.Dismiss -> {
                        getViewModel().handleAction(PickMediaAction.ViewModelAction.Dismiss)
                    }
                    // Cancel maps to the Close view-model action, unlike Dismiss.
                    PickMediaAction.ViewAction.Cancel -> {
                        getViewModel().handleAction(PickMediaAction.ViewModelAction.Close)
                    }
                }
            }
        )
    }
}
