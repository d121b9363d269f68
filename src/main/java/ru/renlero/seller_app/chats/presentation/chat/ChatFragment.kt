/*
 * Shows one chat conversation as a paged message list, with a toolbar, an input bar and a retry
 * button, all driven by the view model's toolbarData, inputData, isChatAvailable and state
 * streams. Outgoing text, image and file messages are built here with a fresh UUID. Each is passed
 * to viewModel.sendMessage and then added to the list with addMessage. Picked attachments come
 * back through onActivityResult from the document picker opened by openFilePicker. Navigation
 * arguments are handed to the view model in onCreate, before any view observer runs. A
 * download-complete receiver is registered in setupViews and unregistered in onDestroy.
 */
package ru.renlero.seller_app.chats.presentation.chat

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import com.google.android.gms.internal.mlkit_vision_common.CoreHelpers
import com.google.android.material.snackbar.Snackbar
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.messages.MessagesListAdapter
import com.stfalcon.chatkit.messages.RecyclerScrollMoreListener
import databinding.ChatFragmentBinding
import app.chat.ChatDateFormatter
import io.sentry.ViewTextHelpers
import java.time.LocalDateTime
import java.util.UUID
import logging.Logger
import okhttp3.m_2
import ru.renlero.seller_app.R
import ru.renlero.seller_app.chats.data.model.Dialog
import ru.renlero.seller_app.chats.presentation.chat.view.ChatCloseMessageViewHolder
import ru.renlero.seller_app.chats.presentation.chat.view.ChatInfoMessageViewHolder
import ru.renlero.seller_app.chats.presentation.chat.view.ChatMessageViewHolder
import ru.renlero.seller_app.chats.presentation.model.ChatMessage
import ru.renlero.seller_app.chats.presentation.model.ChatUser
import ru.renlero.seller_app.chats.presentation.model.FileMessage
import ru.renlero.seller_app.chats.presentation.model.ImageMessage
import ru.renlero.seller_app.chats.presentation.model.InfoMessage
import ru.renlero.seller_app.chats.presentation.model.MessageSource
import ru.renlero.seller_app.chats.presentation.model.SystemMessage
import ru.renlero.seller_app.chats.presentation.model.TextMessage
import ru.renlero.seller_app.core.android.api.navigation.commands.SignalNavResult
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.BaseFragment
import ru.renlero.seller_app.core.chats.data.model.MimeType
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchScrollListener
import ru.renlero.seller_app.core.ui.utils.applyStyle
import ru.renlero.seller_app.core.ui.utils.completeScreenSetup
import ru.renlero.seller_app.core.ui.utils.observe
import ru.renlero.seller_app.core.ui.utils.prepareScreen
import ru.renlero.seller_app.core.ui.utils.setOnBackPressed
import app.navigation.routes.ChatScreen
import app.core.time.UiText

class ChatFragment(appViewModelFactory: AppViewModelFactory) :
    BaseFragment<ChatViewModel, ChatFragmentBinding>() {

    /**
     * Because the constructor takes an argument, Android can only recreate this fragment through a
     * fragment factory that supplies appViewModelFactory.
     */
    override val viewModel: ChatViewModel by viewModels { appViewModelFactory }

    private val args = navArgs(ChatScreen.Arguments)

    /**
     * Built on first use, which happens in setupViews after the fragment is attached, so
     * requireContext has a context to give.
     */
    private val chatHeaderDateFormatter: ChatDateFormatter by CoreHelpers.unsynchronizedLazy { ChatDateFormatter(requireContext()) }
    /**
     * One lazy instance, so the receiver that setupViews registers is the same object that
     * onDestroy unregisters.
     */
    private val downloadReceiver: DownloadCompleteReceiver by lazy { DownloadCompleteReceiver(this) }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ChatFragmentBinding {
        return ChatFragmentBinding.inflate(inflater, container, false)
    }

    private companion object {
        /**
         * Used as the user id of every message created locally on this screen.
         */
        private const val DEFAULT_ID = "1"
        private const val REQUEST_CODE = 111
        /**
         * Equals MAX_FILE_SIZE_MB times 1024 times 1024 (10 × 1024 × 1024 = 10485760). The check
         * is strictly greater, so a value of exactly 10485760 still passes.
         */
        private const val MAX_FILE_SIZE_BYTES = 10485760
        private const val MAX_FILE_SIZE_MB = 10
        /**
         * The two type keys differ, so each registerContentType call in setupViews keeps its own
         * holder and layout.
         */
        private const val CONTENT_TYPE_INFO: Byte = 111
        private const val CONTENT_TYPE_CLOSE: Byte = 112
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before onViewCreated starts observing, so the view model has its arguments
        // before it produces screen data.
        viewModel.args = args.value
    }

    override fun onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, for example when no view was created. The error is logged instead of
        // crashing the teardown.
        try {
            requireContext().unregisterReceiver(downloadReceiver)
        } catch (e: Exception) {
            Logger.error("ChatFragment", e)
        }
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results from the picker launched with REQUEST_CODE are handled, and only if the
        // user confirmed. Cancelled picks are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            val contentUri = data?.data
            val context = requireContext()
            if (contentUri == null) return

            val modelContext = viewModel.context
            // A null result ends handling silently, with no message shown and nothing sent.
            val fileSize = m_2.g(modelContext, contentUri) ?: return
            // Oversized picks only show a snackbar text with the MB limit as its argument. Nothing
            // is sent or added to the list.
            if (fileSize > MAX_FILE_SIZE_BYTES) {
                viewModel.showMessage(
                    UiText.ArgumentsText(R.string.chat_attachment_too_large, listOf(MAX_FILE_SIZE_MB)),
                    null,
                )
            } else {
                // Falls back to the name "file" when no name comes back.
                val fileName = m_2.f(modelContext, contentUri) ?: "file"

                // This when has no else branch, so IMAGE and FILE cover every value it can
                // receive.
                val message: ChatMessage = when (m_2.h(modelContext, contentUri)) {
                    // The image starts in the sending state with no url. It keeps the local
                    // content uri and the file name.
                    MimeType.IMAGE -> ImageMessage(
                        id = UUID.randomUUID().toString(),
                        text = "",
                        user = ChatUser(DEFAULT_ID),
                        createdAt = LocalDateTime.now(),
                        source = MessageSource.USER,
                        isSending = true,
                        url = null,
                        imageUri = contentUri,
                        fileName = fileName,
                    )
                    // The file starts in the sending state with progress 0 and no url, keeping the
                    // local uri.
                    MimeType.FILE -> FileMessage(
                        id = UUID.randomUUID().toString(),
                        text = "",
                        user = ChatUser(DEFAULT_ID),
                        createdAt = LocalDateTime.now(),
                        source = MessageSource.USER,
                        isSending = true,
                        fileName = fileName,
                        url = null,
                        fileUri = contentUri,
                        progress = 0,
                    )
                }
                // The generated id is passed to sendMessage and is also the id of the message
                // added next, so both calls refer to the same entry.
                viewModel.sendMessage("", message.id, context, contentUri)
                viewModel.addMessage(message)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareScreen()
        setOnBackPressed {
            // The dialog type is compared as a string, and only CHAT dialogs notify the view
            // model. Every type still signals the previous screen and pops back.
            if (viewModel.currentStrategy.dialogType == Dialog.Type.CHAT.toString()) {
                viewModel.onChatClickBack()
            }
            // Tell the previous screen that the chat was closed
            findNavController().previousBackStackEntry?.savedStateHandle?.set("screen_finished", SignalNavResult())
            findNavController().popBackStack()
        }
        completeScreenSetup()

        setupViews()

        observe(viewModel.toolbarData) { data ->
            with(data) {
                binding.apply {
                    setupToolbar(toolbar)

                    // titleUiText wins when it is non-null. Otherwise the title comes from
                    // dialogStyle.titleRes.
                    title.text = titleUiText?.asString(AppUtils.contextOf(this))
                        ?: AppUtils.contextOf(this).getString(dialogStyle.titleRes)
                    badge.setText(dialogStyle.badgeTextRes)
                    badge.backgroundTintList = AppUtils.colorStateList(this, dialogStyle.badgeColorRes)
                    avatar.setImageResource(dialogStyle.avatarRes)

                    refreshButton.isVisible = showRefreshButton

                    // The hint changes only when hintRes is set; a null hintRes leaves the current
                    // hint as it is.
                    dialogStyle.hintRes?.let {
                        val hintType = getString(it)
                        inputView.setHint(getString(R.string.chat_hint_text, hintType))
                    }
                }
            }
        }

        observe(viewModel.inputData) { data ->
            with(data) {
                binding.apply {
                    inputView.isVisible = isInputViewVisible

                    // The attach button follows canAdd independently of the input bar's own
                    // visibility.
                    inputView.binding.attachButton.isVisible = canAdd
                }
            }
        }

        observe(viewModel.isChatAvailable) {
            with(binding) {
                inputView.enableInput(null, it)
            }
        }

        observe(viewModel.state) { state ->
            with(binding) {
                // isLoading is checked before isError, so a state with both flags set renders as
                // loading.
                when {
                    state.isLoading -> {
                        ViewTextHelpers.hide(refreshButton)
                        ViewTextHelpers.show(progress)
                        ViewTextHelpers.hide(messagesList)
                        ViewTextHelpers.hide(errorView)

                        inputView.enableInput("", false)
                    }
                    state.isError -> {
                        ViewTextHelpers.show(refreshButton)
                        ViewTextHelpers.show(errorView)
                        ViewTextHelpers.hide(progress)
                        ViewTextHelpers.hide(messagesList)

                        inputView.enableInput(getString(R.string.chat_message_input_error_stub), false)
                    }
                    else -> {
                        ViewTextHelpers.show(refreshButton)
                        ViewTextHelpers.show(messagesList)
                        ViewTextHelpers.hide(progress)
                        ViewTextHelpers.hide(errorView)

                        // Every content state clears the adapter and re-adds the full message list
                        // from the state, rather than appending only the new page.
                        val adapter = messagesList.adapter as MessagesListAdapter<ChatMessage>
                        adapter.clear()

                        val contentData = state.contentData
                        // Later pages keep the same listener. Only page 1 replaces it.
                        if (contentData.page == 1) {
                            // Start paging from scratch with a fresh load-more listener
                            messagesList.removeOnScrollListener(messagesList.d1)
                            messagesList.d1 = RecyclerScrollMoreListener(
                                messagesList.layoutManager as LinearLayoutManager,
                                messagesList.adapter as RecyclerScrollMoreListener.OnLoadMoreListener,
                            )
                            messagesList.addOnScrollListener(messagesList.d1)
                        }

                        val messages = contentData.messages as List<ChatMessage>
                        // false is passed as addToEnd's reverse flag, so messages are added in the
                        // order the state holds them.
                        adapter.addToEnd(messages, false)
                    }
                }
            }
        }
    }

    private fun setupViews() {
        // Incoming and outgoing text share ChatMessageViewHolder and differ only by layout.
        // InfoMessage and SystemMessage get their own holders through the two content-type keys.
        val holdersConfig = MessageHolders()
            .setIncomingTextLayout(R.layout.chat_incoming_message_item)
            .setIncomingTextHolder(ChatMessageViewHolder::class.java)
            .setOutcomingTextLayout(R.layout.chat_outcoming_message_item)
            .setOutcomingTextHolder(ChatMessageViewHolder::class.java)
            .registerContentType(
                CONTENT_TYPE_INFO,
                InfoMessage::class.java,
                ChatInfoMessageViewHolder::class.java,
                R.layout.chat_info_message_item,
            )
            .registerContentType(
                CONTENT_TYPE_CLOSE,
                SystemMessage::class.java,
                ChatCloseMessageViewHolder::class.java,
                R.layout.chat_close_message_item,
            )
        val adapter = MessagesListAdapter<ChatMessage>(holdersConfig)
        binding.messagesList.setAdapter(adapter)
        adapter.setDateHeadersFormatter(chatHeaderDateFormatter)
        adapter.setOnMessageLongClickListener { message -> viewModel.onMessageLongClicked(message) }

        with(adapter) {
            // Clicks on a message's photo_image view go to MessageActionClickListener, which also
            // receives the binding. Clicks on file_indicator_view go to FileMessageClickListener.
            registerViewClickListener(R.id.photo_image, MessageActionClickListener(this@ChatFragment, binding))
            registerViewClickListener(R.id.file_indicator_view, FileMessageClickListener(this@ChatFragment))
        }

        binding.inputView.setOnSendClickListener { text ->
            val context = requireContext()
            // A text message has no sending flag or attachment, only the typed text, the local
            // user and the current time.
            val message = TextMessage(
                id = UUID.randomUUID().toString(),
                text = text,
                user = ChatUser(DEFAULT_ID),
                createdAt = LocalDateTime.now(),
                source = MessageSource.USER,
            )
            // As with attachments, the send call comes first and carries the same id as the
            // message that is added right after it.
            viewModel.sendMessage(text, message.id, context, null)
            viewModel.addMessage(message)
        }
        binding.inputView.setOnAttachClickListener(::openFilePicker)

        binding.messagesList.addOnScrollListener(HitchScrollListener())
        (binding.messagesList.adapter as MessagesListAdapter<ChatMessage>).setLoadMoreListener { _, _ ->
            if (viewModel.currentState.contentData.messages.size > 1) {
                viewModel.onLoadMore()
            }
        }

        binding.refreshButton.setOnClickListener(RetryClickListener(viewModel))

        // Paired with the unregister call in onDestroy.
        requireContext().registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    private fun openFilePicker() {
        val openDocumentIntent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "*/*"
        }

        startActivityForResult(openDocumentIntent, REQUEST_CODE)
    }

    override fun withDefaultSnackbar(message: String): Snackbar {
        // The snackbar is attached to the coordinator layout from the binding and shown for the
        // long duration.
        val snackbar = Snackbar.make(binding.coordinator, message, Snackbar.LENGTH_LONG)
        snackbar.applyStyle(message, false)
        return snackbar
    }

    override fun onRetry() {
        // Retry reloads the page number held in the current state, not always page 1.
        viewModel.loadPage(viewModel.currentState.contentData.page)
    }
}
