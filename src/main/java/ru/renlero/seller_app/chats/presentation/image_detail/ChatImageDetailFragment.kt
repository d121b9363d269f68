/*
 * Shows one chat image full screen. createBinding inflates the layout and checks that five
 * required views exist. onViewCreated then loads the image URL and fills the message, seller name
 * and date texts from the ChatImageDetailScreen navigation arguments. The view model is created
 * lazily through the AppViewModelFactory passed to the constructor. The status bar is black, and
 * light-status-bar mode is off.
 */
package ru.renlero.seller_app.chats.presentation.image_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.appbar.MaterialToolbar
import databinding.ChatImageDetailFragmentBinding
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.BaseFragment
import ru.renlero.seller_app.core.ui.utils.TextUtilKt
import app.navigation.routes.ChatImageDetailScreen
import y2.a_2

class ChatImageDetailFragment(appViewModelFactory: AppViewModelFactory) : BaseFragment() {
    override val statusBarColor: Int get() = android.R.color.black

    /**
     * The lambda captures the constructor's factory; viewModels uses it only when viewModel is
     * first accessed.
     */
    override val viewModel by viewModels<ChatImageDetailViewModel> { appViewModelFactory }

    /**
     * Arguments are read through args.value in onViewCreated, after the fragment has been attached
     * to navigation.
     */
    private val args = navArgs(ChatImageDetailScreen.instance)

    /**
     * The lookups run in order and stop at the first missing view, and id then names that view in
     * the exception.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): a_2 {
        val root = inflater.inflate(R.layout.chat_image_detail_fragment, container, false)
        // Tracks the view being looked up so a missing one can be reported by name.
        var id = R.id.image
        val image = z7.UiHelpers.findChildViewById(root, R.id.image) as PhotoView?
        if (image != null) {
            id = R.id.messageDateText
            val messageDateText = z7.UiHelpers.findChildViewById(root, R.id.messageDateText) as AppCompatTextView?
            if (messageDateText != null) {
                id = R.id.messageText
                val messageText = z7.UiHelpers.findChildViewById(root, R.id.messageText) as AppCompatTextView?
                if (messageText != null) {
                    id = R.id.sellerNameText
                    val sellerNameText = z7.UiHelpers.findChildViewById(root, R.id.sellerNameText) as AppCompatTextView?
                    if (sellerNameText != null) {
                        id = R.id.toolbar
                        val toolbar = z7.UiHelpers.findChildViewById(root, R.id.toolbar) as MaterialToolbar?
                        if (toolbar != null) {
                            // Returned only when all five views are found. The root must be a
                            // ConstraintLayout, or the cast throws.
                            return ChatImageDetailFragmentBinding(
                                root as ConstraintLayout,
                                image,
                                messageDateText,
                                messageText,
                                sellerNameText,
                                toolbar
                            )
                        }
                    }
                }
            }
        }
        // Any failed lookup ends here. For example, a missing toolbar yields the resource name of
        // R.id.toolbar in the message.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The base class returns its binding untyped, so it is cast back to the type that
        // createBinding produced.
        val binding = getBinding2() as ChatImageDetailFragmentBinding
        setUpToolbarBackNavigation(binding.toolbar)

        // The URL is a required argument cast to String; a value of another type throws
        // ClassCastException before anything is shown.
        val url = args.value.getRequiredArg(ChatImageDetailScreen.urlArg) as String

        TextUtilKt.loadImage(binding.image, url, null, null, null, true, 30)

        // Each text view takes its text from its own required argument, with the same String cast
        // as the URL.
        binding.messageText.text =
            args.value.getRequiredArg(ChatImageDetailScreen.messageTextArg) as String
        binding.sellerNameText.text =
            args.value.getRequiredArg(ChatImageDetailScreen.sellerNameArg) as String
        binding.messageDateText.text =
            args.value.getRequiredArg(ChatImageDetailScreen.dateArg) as String
    }

    override val isLightStatusBar: Boolean get() = false
}
