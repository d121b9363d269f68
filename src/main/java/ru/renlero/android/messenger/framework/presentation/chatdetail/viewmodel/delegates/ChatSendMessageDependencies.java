/*
 * Holds the nine providers that ChatSendMessageDelegateFactory reads when it builds a send-message
 * delegate. Five come from the caller and four are filled from static InstanceHolder singletons.
 * Callers therefore see a five-argument constructor while the factory sees nine ready fields. All
 * fields are public and final, so they are set once here and never reassigned.
 */
package ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.delegates;

import attachments.AttachmentRepository;

import ui.image.CheckedValueFactory;

import kotlinx.coroutines.CoroutineDispatcher;

import messenger.data.api.MessengerRepository;
import ru.renlero.android.messenger.blocks.alert.AlertBlock;
import ru.renlero.android.messenger.blocks.messagefile.MessageFileBlock;
import ru.renlero.android.messenger.blocks.messagefile.MessageFileBlockFactory;
import ru.renlero.android.messenger.blocks.messageimage.MessageImageBlock;
import ru.renlero.android.messenger.blocks.messageimage.MessageImageBlockFactory;
import ru.renlero.android.messenger.framework.domain.usecases.SendMessageUseCase;
import ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.FailedMessagesHandler;
import ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.FailedMessagesHandlerFactory;
import ru.renlero.android.messenger.utils.file.FileNameResolver;

public final class ChatSendMessageDependencies {
    public final dagger.internal.Provider<MessengerRepository> chatStorage;
    public final dagger.internal.Provider<AlertBlock> alertProvider;
    public final dagger.internal.Provider<AttachmentRepository> attachmentProvider;
    public final dagger.internal.Provider<MessageImageBlock> messageImageProvider;
    public final dagger.internal.Provider<MessageFileBlock> messageFileProvider;
    public final dagger.internal.Provider<FileNameResolver> fileProvider;
    public final dagger.internal.Provider<FailedMessagesHandler> failedMessagesHandler;
    public final dagger.internal.Provider<SendMessageUseCase> sendMessageUseCase;
    public final dagger.internal.Provider<CoroutineDispatcher> dispatcher;

    /**
     * Parameter order differs from field order: provider4 (the FileNameResolver) lands in
     * fileProvider and provider5 (the SendMessageUseCase) lands in sendMessageUseCase. Callers
     * must pass providers by this signature, not by the field list.
     */
    public ChatSendMessageDependencies(dagger.internal.Provider<MessengerRepository> provider, dagger.internal.Provider<AlertBlock> provider2, dagger.internal.Provider<AttachmentRepository> provider3, dagger.internal.Provider<FileNameResolver> provider4, dagger.internal.Provider<SendMessageUseCase> provider5) {
        // Each InstanceHolder exposes one shared factory object that serves as the provider
        // itself, so nothing from outside reaches these four fields.
        MessageImageBlockFactory messageImageBlockFactory = MessageImageBlockFactory.InstanceHolder.instance;
        MessageFileBlockFactory messageFileBlockFactory = MessageFileBlockFactory.InstanceHolder.instance;
        FailedMessagesHandlerFactory failedMessagesHandlerFactory = FailedMessagesHandlerFactory.InstanceHolder.INSTANCE;
        CheckedValueFactory checkedValueFactory = CheckedValueFactory.InstanceHolder.instance;
        this.chatStorage = provider;
        this.alertProvider = provider2;
        this.attachmentProvider = provider3;
        // messageImageProvider, messageFileProvider and failedMessagesHandler take factory
        // singletons rather than caller providers. Every holder instance therefore shares the same
        // three objects here.
        this.messageImageProvider = messageImageBlockFactory;
        this.messageFileProvider = messageFileBlockFactory;
        this.fileProvider = provider4;
        this.failedMessagesHandler = failedMessagesHandlerFactory;
        this.sendMessageUseCase = provider5;
        this.dispatcher = checkedValueFactory;
    }
}
