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

/**
 * Only five suppliers are injectable. The image block, file block, failed-messages handler and
 * dispatcher are always taken from static InstanceHolder factories.
 */
public final class ChatSendMessageDependencies {
    public final rc.a_2<MessengerRepository> chatStorage;
    public final rc.a_2<AlertBlock> alertProvider;
    public final rc.a_2<AttachmentRepository> attachmentProvider;
    public final rc.a_2<MessageImageBlock> messageImageProvider;
    public final rc.a_2<MessageFileBlock> messageFileProvider;
    public final rc.a_2<FileNameResolver> fileProvider;
    public final rc.a_2<FailedMessagesHandler> failedMessagesHandler;
    public final rc.a_2<SendMessageUseCase> sendMessageUseCase;
    public final rc.a_2<CoroutineDispatcher> dispatcher;

    /**
     * Parameter order is repository, alert, attachments, file-name resolver, send use case. This
     * differs from field order, where the two block fields sit between attachments and
     * fileProvider.
     */
    public ChatSendMessageDependencies(rc.a_2<MessengerRepository> provider, rc.a_2<AlertBlock> provider2, rc.a_2<AttachmentRepository> provider3, rc.a_2<FileNameResolver> provider4, rc.a_2<SendMessageUseCase> provider5) {
        // These four singletons are fixed here, so callers cannot substitute them through the
        // constructor.
        MessageImageBlockFactory messageImageBlockFactory = MessageImageBlockFactory.InstanceHolder.instance;
        MessageFileBlockFactory messageFileBlockFactory = MessageFileBlockFactory.InstanceHolder.instance;
        FailedMessagesHandlerFactory failedMessagesHandlerFactory = FailedMessagesHandlerFactory.InstanceHolder.INSTANCE;
        CheckedValueFactory checkedValueFactory = CheckedValueFactory.InstanceHolder.instance;
        this.chatStorage = provider;
        this.alertProvider = provider2;
        this.attachmentProvider = provider3;
        this.messageImageProvider = messageImageBlockFactory;
        this.messageFileProvider = messageFileBlockFactory;
        // Despite its name, fileProvider supplies the FileNameResolver, not files.
        this.fileProvider = provider4;
        this.failedMessagesHandler = failedMessagesHandlerFactory;
        this.sendMessageUseCase = provider5;
        this.dispatcher = checkedValueFactory;
    }
}
