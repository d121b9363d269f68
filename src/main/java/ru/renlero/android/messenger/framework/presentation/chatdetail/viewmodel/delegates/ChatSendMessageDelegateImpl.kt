/*
 * Turns a pending text, image or file message from the chat screen into a local chat item, shows
 * it at once and sends it through the send use case. sendMessage validates and builds the item and
 * send model, puts the item in the failed list before the request, then hands off to
 * sendMessageInternal. sendMessageInternal either swaps the local item for the server's widget and
 * drops it from the failed list, or marks it as errored and adds an alert. Items are found again
 * through the message block's localId, which updateSendMessage matches against the send model's
 * messageId. retryErrorMessages later resends entries left in the failed list, using any retry
 * token stored on them.
 */
package ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.delegates

import android.provider.OpenableColumns
import android.text.SpannableString

import blockconfig.getBlockVO

import app.chat2.Block
import chatitem.BlockItem
import chatitem.ChatItem
import chatitem.LocalPathBlock
import chatitem.LocalStateBlock
import chatitem.MessageAuthor
import app.chat2.MessageBlock
import chatitem.UiUpdate
import chatitem.block
import chatitem.blockItem
import chatitem.messageBlock

import com.google.android.gms.internal.mlkit_common.AppHelpers

import imaging.ImageResizer

import io.sentry.ViewTextHelpers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import org.joda.time.DateTime

import sendmessage.SendMessageModel

import messenger.data.api.MessengerRepository

import chat.responses.SendMessageResponse

import result.Outcome

import ru.renlero.android.messenger.blocks.alert.AlertBlockFactory
import ru.renlero.android.messenger.blocks.alert.AlertVO
import ru.renlero.android.messenger.blocks.emptystate.EmptyStateVO
import ru.renlero.android.messenger.blocks.messagefile.FileDTO
import ru.renlero.android.messenger.blocks.messagefile.FileMapper
import ru.renlero.android.messenger.blocks.messagefile.MessageFileVO
import ru.renlero.android.messenger.blocks.messageimage.ImageMapper
import ru.renlero.android.messenger.blocks.messageimage.ImageVO
import ru.renlero.android.messenger.blocks.messagetext.MessageTextVO
import ru.renlero.android.messenger.framework.data.ActivityContextProvider
import ru.renlero.android.messenger.framework.data.DataHolder
import ru.renlero.android.messenger.framework.data.remote.RemoteFailure
import ru.renlero.android.messenger.framework.data.remote.websocket.RemoteState
import ru.renlero.android.messenger.framework.domain.BlockType
import ru.renlero.android.messenger.framework.domain.usecases.SendMessageUseCase
import ru.renlero.android.messenger.framework.presentation.chatdetail.ChatUiEvent
import ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.ChatEvent
import ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.FailedMessage
import ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.FailedMessagesHandler
import ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.PendingMessage
import ru.renlero.android.messenger.framework.presentation.models.responses.ResponseStatus
import ru.renlero.android.messenger.utils.file.FileNameResolver

import ru.renlero.seller_app.R

import status.MessageStatus

import timber.log.Timber

/**
 * Implements the chat send delegate. The storage, startup and loading collaborators are taken as
 * concrete implementations but kept below only through their delegate interfaces.
 */
internal class ChatSendMessageDelegateImpl(
    val repository: MessengerRepository,
    val alertBlockFactory: AlertBlockFactory,
    val imageResizer: ImageResizer,
    val imageMapper: ImageMapper,
    val fileMapper: FileMapper,
    val fileHelper: FileNameResolver,
    val failedMessagesHandler: FailedMessagesHandler,
    val sendMessageUseCase: SendMessageUseCase,
    val ioDispatcher: CoroutineDispatcher,
    chatItemsStorage: ChatItemsStorageDelegateImpl,
    val dataHolder: DataHolder,
    chatStartupDelegate: ChatStartupDelegateImpl,
    chatLoadingDelegate: ChatLoadingDelegateImpl,
) : ChatSendMessageDelegate() {

    /**
     * Typed as the interface, so this class relies only on the delegate contract, not on anything
     * specific to the implementation.
     */
    val chatItemsStorage: ChatItemsStorageDelegate = chatItemsStorage
    val chatStartupDelegate: ChatStartupDelegate = chatStartupDelegate
    val chatLoadingDelegate: ChatLoadingDelegate = chatLoadingDelegate

    /**
     * Builds an instance from the per-chat storage, startup and loading delegates and the data
     * holder. The other constructor arguments are not among its parameters.
     */
    interface Factory {
        fun create2(
            chatItemsStorage: ChatItemsStorageDelegateImpl,
            dataHolder: DataHolder,
            chatStartupDelegate: ChatStartupDelegateImpl,
            chatLoadingDelegate: ChatLoadingDelegateImpl,
        ): ChatSendMessageDelegateImpl
    }

    /**
     * If the repository reports ready (a Success holding true), the send waits for the first
     * EmptyEvent and then clears the loading state. If readiness fails or is false, the message is
     * sent at once.
     */
    override fun onSendAttachmentSelected(message: PendingMessage) {
        scope.launch {
            val readyResult = repository.isReady()
            if (readyResult is Outcome.Success && readyResult.value) {
                // Suspends until an EmptyEvent is emitted, so the send is deferred until then.
                viewModelDataEvents.first { it is ChatEvent.EmptyEvent }
                chatLoadingDelegate.loadingState.value = null
            }
            sendMessage(message)
        }
    }

    /**
     * Each call handles at most one entry, the oldest in the failed list, and runs on
     * ioDispatcher. When connected it resends that entry. Otherwise it asks the UI to reconnect,
     * sets the retrying flag and starts a readiness check whose result is discarded.
     */
    override fun retryErrorMessages() {
        scope.launch(ioDispatcher) {
            if (repository.connectionState.value is RemoteState.Connected) {
                // An empty failed list ends the call even while connected, so nothing is sent or
                // changed.
                val failedMessage = failedMessagesHandler.failedMessages.firstOrNull() ?: return@launch
                val sendMessageModel = failedMessage.sendMessageModel
                // The item is switched to the retrying state and cleared of its error before the
                // request goes out.
                updateSendMessage(
                    messageId = sendMessageModel.messageId,
                    isError = false,
                    isRetrying = true
                )
                // Removes every alert block in the chat, not only the one tied to this message.
                chatItemsStorage.removeBlocks { it.block is AlertVO }
                // Reuses the stored retry token, which stays null unless an earlier send got a
                // token back with an Error status.
                sendMessageInternal(sendMessageModel, failedMessage.retryToken)
                return@launch
            }
            eventChannel().send(ChatUiEvent.Reconnect)
            failedMessagesHandler.isRetrying = true
            repository.isReady()
        }
    }

    /**
     * Builds the item and send model inside an async block on the shared scope and awaits it. Any
     * validation or build failure returns from that block before an item is added or a request is
     * made. sendResult is then either that failure or the outcome of sendMessageInternal.
     */
    suspend fun sendMessage(message: PendingMessage) {
        val sendResult = scope.async {
            val chatId = chatStartupDelegate.chatId.value
            // Without a chat id nothing is shown or sent, and the failure is the whole result.
            val result = if (chatId == null) {
                Outcome.Failure.Error("Chat id is null")
            } else {
                // createMessage sets this value as the item's localId, and updateSendMessage later
                // looks items up by that field.
                val localId = "LOCAL_" + ViewTextHelpers.d0()
                val blockId = ViewTextHelpers.t(0, localId)
                when (message) {
                    is PendingMessage.PendingTextMessage -> {
                        val blockItem = createBlockItem(
                            MessageTextVO(blockId, SpannableString(message.messageText), null, null),
                            BlockType.Messenger.TEXT
                        )
                        val messageBlock = createMessage(localId)
                        val item = ChatItem(listOf(blockItem), messageBlock)
                        val sendMessageModel = AppHelpers.R(message, localId, chatId)
                        Outcome.Success(Pair(item, sendMessageModel))
                    }

                    is PendingMessage.PendingImageMessage -> {
                        // A resize failure is passed through unchanged, so no item is shown for
                        // the image.
                        when (val resized = imageResizer.resize(message.image.uri, 1200f)) {
                            is Outcome.Success -> {
                                val imageDto = resized.value
                                val blockItem = createBlockItem(
                                    imageMapper.map(imageDto, blockId),
                                    BlockType.Messenger.IMAGE
                                )
                                val messageBlock = createMessage(localId)
                                val item = ChatItem(listOf(blockItem), messageBlock)
                                val sendMessageModel = AppHelpers.R(imageDto, localId, chatId)
                                Outcome.Success(Pair(item, sendMessageModel))
                            }

                            is Outcome.Failure -> resized
                        }
                    }

                    is PendingMessage.PendingFileMessage -> {
                        val uri = message.uri
                        val displayName = fileHelper.getDisplayName(uri)
                        // Takes the text after the last dot, or the whole name when there is no
                        // dot. For example, "report.pdf" gives "pdf" and "README" gives "README".
                        // A null display name is checked as "".
                        val isExtensionAllowed = FileNameResolver.allowedExtensions
                            .contains((displayName ?: "").substringAfterLast('.'))
                        val context = fileHelper.context
                        // The checks run in order: extension, then size, then name. The first one
                        // that fails adds a danger alert to the chat and becomes the result, so
                        // the later checks are skipped.
                        val validation = if (!isExtensionAllowed) {
                            chatItemsStorage.addBlocks(
                                alertBlockFactory.createAlertBlock(
                                    icon = R.drawable.ic_m_danger,
                                    messageRes = R.string.messenger_error_file_extension
                                )
                            )
                            Outcome.Failure.Error("File extension is not supported")
                        } else {
                            // The size comes from the SIZE column of the first row. A null cursor
                            // or null column value leaves fileSize null, and a null size is
                            // rejected just like an oversized file.
                            val fileSize = context.contentResolver.query(uri, null, null, null, null)
                                ?.use { cursor ->
                                    cursor.moveToFirst()
                                    cursor.getString(cursor.getColumnIndex(OpenableColumns.SIZE))
                                }
                                ?.toLong()
                            // The limit is 20 * 1024 * 1024 = 20,971,520 bytes, and a file of
                            // exactly that size is rejected.
                            if (fileSize == null || fileSize >= 20 * 1024 * 1024L) {
                                chatItemsStorage.addBlocks(
                                    alertBlockFactory.createAlertBlock(
                                        icon = R.drawable.ic_m_danger,
                                        messageRes = R.string.messenger_error_file_size
                                    )
                                )
                                Outcome.Failure.Error("File size is too big")
                            } else {
                                // Strips only the last extension. For example, "a.b.pdf" gives
                                // "a.b" and ".pdf" gives "", which the isEmpty check rejects.
                                val nameWithoutExtension = fileHelper.getDisplayName(uri)?.substringBeforeLast('.')
                                if (nameWithoutExtension == null ||
                                    FileNameResolver.illegalCharPattern.matcher(nameWithoutExtension).find() ||
                                    nameWithoutExtension.isEmpty()
                                ) {
                                    chatItemsStorage.addBlocks(
                                        alertBlockFactory.createAlertBlock(
                                            icon = R.drawable.ic_m_danger,
                                            messageRes = R.string.messenger_error_unable_to_send_file
                                        )
                                    )
                                    Outcome.Failure.Error("File name contains invalid characters")
                                } else {
                                    Outcome.Success(Unit)
                                }
                            }
                        }
                        // A failed validation becomes the result, so no cache copy is made.
                        if (validation is Outcome.Failure) {
                            validation
                        } else {
                            // The selected file is copied into the cache directory
                            val cachedFile = fileHelper.getDisplayName(uri)?.let { name ->
                                val file = File(context.cacheDir, name)
                                // A cache file with the same display name is overwritten with the
                                // selected file's content. If the input stream cannot be opened or
                                // the copy fails, the cache file is deleted, the result is null and
                                // the send fails with "File read error".
                                val copied = try {
                                    file.createNewFile()
                                    context.contentResolver.openInputStream(uri)?.use { inputStream ->
                                        FileOutputStream(file).use { outputStream ->
                                            inputStream.copyTo(outputStream, 8192)
                                        }
                                        file
                                    }
                                } catch (e: IOException) {
                                    null
                                }
                                if (copied == null) {
                                    file.delete()
                                }
                                copied
                            }
                            // Building the file data needs the cached copy, the display name and a
                            // MIME type from the content resolver. If any of them is null, the
                            // result is "File read error".
                            val fileDto = cachedFile?.let { file ->
                                fileHelper.getDisplayName(uri)?.let { fileName ->
                                    context.contentResolver.getType(uri)?.let { mimeType ->
                                        val path = file.path
                                        val units = ActivityContextProvider.getContext(context)
                                            .resources
                                            .getStringArray(R.array.messenger_file_extensions)
                                        val length = file.length()
                                        // digitGroups is the whole number of powers of 1024 in the
                                        // length. For 1536 bytes, log10(1536)/log10(1024) ≈ 1.06
                                        // becomes 1, so the text is "1.5 " followed by units[1].
                                        // For 500 bytes it is 0, giving "500 " followed by
                                        // units[0]. The resource array needs an entry for each
                                        // group index reached. DecimalFormat uses the default
                                        // locale's separators.
                                        val formattedSize = if (length <= 0L) {
                                            "0 " + units[1]
                                        } else {
                                            val size = length.toDouble()
                                            val digitGroups = (Math.log10(size) / Math.log10(1024.0)).toInt()
                                            DecimalFormat("#,##0.#")
                                                .format(size / Math.pow(1024.0, digitGroups.toDouble())) + " " +
                                                units[digitGroups]
                                        }
                                        FileDTO(path, fileName, mimeType, formattedSize)
                                    }
                                }
                            }
                            if (fileDto == null) {
                                Outcome.Failure.Error("File read error")
                            } else {
                                // The shown name has every fileNameRegex match replaced with a
                                // space, while fileDto keeps the original name for the send model.
                                val blockItem = createBlockItem(
                                    MessageFileVO(
                                        blockId,
                                        fileDto.path,
                                        FileMapper.fileNameRegex.replace(fileDto.fileName, " "),
                                        fileDto.mimeType,
                                        fileDto.fileSize
                                    ),
                                    BlockType.Messenger.FILE
                                )
                                val messageBlock = createMessage(localId)
                                val item = ChatItem(listOf(blockItem), messageBlock)
                                val sendMessageModel = AppHelpers.R(fileDto, localId, chatId)
                                Outcome.Success(Pair(item, sendMessageModel))
                            }
                        }
                    }
                }
            }

            // A failure leaves the async block here as its result, before the chat is touched.
            val pair = when (result) {
                is Outcome.Success -> result.value
                is Outcome.Failure -> return@async result
            }
            val item = pair.first
            val sendMessageModel = pair.second
            // The empty-state placeholder is removed before the first real item appears.
            chatItemsStorage.removeBlocks { it.block is EmptyStateVO }
            // While the chat is still loading, the UI is shown and the new item is added hidden.
            // Otherwise the new item is added as is.
            if (chatLoadingDelegate.isLoading()) {
                eventChannel().send(ChatUiEvent.Show)
                chatItemsStorage.updateBlocks(UiUpdate.Visibility(false), listOf(item))
            } else {
                chatItemsStorage.addBlocks(item)
            }
            // Every message goes into the failed list before the request, with no retry token.
            // sendMessageInternal removes it only on an OK response, so on any other outcome it
            // stays available to retryErrorMessages.
            failedMessagesHandler.addFailedMessage(FailedMessage(item, sendMessageModel, null))
            // The async block's value is the network outcome, which is what sendResult holds.
            sendMessageInternal(sendMessageModel, null)
        }.await()

        // A network Failure leaves the failed entry without a token. Only a Success with Error
        // status stores the server's retry token.
        if (sendResult is Outcome.Success) {
            val response = sendResult.value
            if (response.status == ResponseStatus.Error) {
                val failedMessages = failedMessagesHandler.failedMessages
                // Patches the last entry in the failed list by copying it with the new token.
                failedMessages[failedMessages.lastIndex] =
                    failedMessages.last().copy(retryToken = response.retryToken)
            }
            // Waits for the loading indicator to hide only when loading has finished without an
            // error.
            if (!chatLoadingDelegate.isLoading() && !chatLoadingDelegate.hasError()) {
                chatLoadingDelegate.awaitLoadingHidden()
            }
        }
    }

    /**
     * Sends the model and applies one of three outcomes. OK replaces the local item with the
     * server's widget and drops the failed entry. Any other status marks the item as errored and
     * shows the response widget as an alert. A Failure marks the item as errored and shows an
     * alert built from the failure. The result is returned unchanged so sendMessage can read the
     * retry token.
     */
    suspend fun sendMessageInternal(
        sendMessageModel: SendMessageModel,
        retryToken: String?
    ): Outcome<SendMessageResponse> {
        val result = sendMessageUseCase(sendMessageModel, retryToken)

        if (result is Outcome.Success) {
            val response = result.value
            if (response.status == ResponseStatus.OK) {
                updateSendMessage(
                    messageId = sendMessageModel.messageId,
                    newItem = response.widget
                )
                val handler = failedMessagesHandler
                // On success, the sent message leaves the failed list. Once no failed message
                // remains, every failed item still displayed is removed from the UI, and the
                // failed list and last alert are reset.
                handler.failedMessages.removeAll { it.sendMessageModel.messageId == sendMessageModel.messageId }
                // Cleanup happens only when this success empties the list. While other failures
                // remain, their items and the last alert stay.
                if (handler.failedMessages.isEmpty()) {
                    chatItemsStorage.updateUiBlocks {
                        removeAll(failedMessagesHandler.displayedFailedMessages.map { it.item })
                    }
                    handler.failedMessages.clear()
                    handler.lastMessage = null
                }
            } else {
                updateSendMessage(
                    messageId = sendMessageModel.messageId,
                    isError = true
                )
                // With a non-OK status the same widget field carries the alert block to show, not
                // a message item.
                val alertBlock = response.widget
                chatItemsStorage.addBlocks(alertBlock)
                failedMessagesHandler.lastMessage = alertBlock
            }
        }

        if (result is Outcome.Failure) {
            Timber.d("Failed to send message of type $sendMessageModel\n $result")

            // An Unknown failure maps to RemoteFailure.Unknown. Any other failure uses the
            // repository's current remote failure value.
            val alertBlock = alertBlockFactory.toBlock(
                failure = if (result is Outcome.Failure.Unknown) {
                    RemoteFailure.Unknown
                } else {
                    repository.remoteFailure.value
                }
            )

            // Marking the item as an error also clears its sending state in updateSendMessage.
            updateSendMessage(
                messageId = sendMessageModel.messageId,
                isError = true
            )
            chatItemsStorage.addBlocks(alertBlock)
            failedMessagesHandler.lastMessage = alertBlock
        }
        return result
    }

    /**
     * Builds the placeholder message block, using localId as both of its first two values, the
     * current user as author and the current time for both timestamps.
     */
    private fun createMessage(localId: String): MessageBlock =
        MessageBlock(
            localId,
            localId,
            MessageAuthor.Me,
            null,
            DateTime(),
            DateTime(),
            0.0,
            true,
            true,
            true,
            1,
            null
        )

    /**
     * Wraps a block with the view object that getBlockVO picks for the data holder and block type,
     * starting every new item with Sent status.
     */
    private fun createBlockItem(
        block: Block,
        blockType: BlockType.Messenger,
    ): BlockItem = BlockItem(
        block,
        getBlockVO(dataHolder, blockType),
        MessageStatus.Sent
    )

    /**
     * Does nothing for a null id, or when no item matches, or when the match's info is not a
     * MessageBlock. Callers pass newItem on success, isError on failure, and isRetrying with
     * isError false on retry.
     */
    private fun updateSendMessage(
        messageId: String?,
        newItem: ChatItem? = null,
        isError: Boolean = false,
        isRetrying: Boolean = false
    ) {
        if (messageId != null) {
            chatItemsStorage.updateUiBlocks {
                // findLast picks the newest item with this localId.
                val item = findLast { it.messageBlock?.localId == messageId }
                if (item != null) {
                    val info = item.info
                    if (info is MessageBlock) {
                        // When the server item's block class differs from the local one, the
                        // server item replaces it outright, without the local timestamp or flags.
                        if (newItem != null && newItem.block::class != item.block::class) {
                            set(indexOf(item), newItem)
                        } else {
                            // Starts from the server's message block when there is one, otherwise
                            // the local one. It keeps the local id, creation time and time-plate
                            // visibility, and clears the sending flag. The non-null assertion
                            // requires the chosen item to have a message block.
                            val messageBlock = (newItem ?: item).messageBlock?.copy(
                                localId = messageId,
                                createdAt = info.createdAt,
                                isSending = false,
                                isError = isError,
                                isTimePlateVisible = info.isTimePlateVisible,
                                isRetrying = isRetrying
                            )!!
                            val blockItem = item.blockItem
                            // When there is no server item, mergeBlock returns the current block,
                            // so only the message block changes.
                            val block = mergeBlock(newItem?.blockItem, item.blockItem)
                            set(indexOf(item), ChatItem(listOf(blockItem.copy(block = block)), messageBlock))
                        }
                    }
                }
            }
        }
    }

    // Takes the block received from the server and carries over the local state of the block being sent
    private fun mergeBlock(newBlockItem: BlockItem?, currentBlockItem: BlockItem): Block {
        // For an image from the server, the copy keeps the local url. The cast requires the
        // current block to be an ImageVO whenever the new one is.
        val newImage = newBlockItem?.block as? ImageVO
        val image = newImage?.copy(url = (currentBlockItem.block as ImageVO).url)
        if (image != null) {
            return image
        }
        // For other blocks the server's block object itself is mutated, not copied. Its local
        // state and path are taken from the current block, or set to null when the current block
        // lacks them.
        val newBlock = newBlockItem?.block?.also { block ->
            (block as? LocalStateBlock)?.let {
                it.localState = (currentBlockItem.block as? LocalStateBlock)?.localState
            }
            (block as? LocalPathBlock)?.let {
                it.localPath = (currentBlockItem.block as? LocalPathBlock)?.localPath
            }
        }
        // Without a server block item the current block is kept as it is.
        return newBlock ?: currentBlockItem.block
    }
}
