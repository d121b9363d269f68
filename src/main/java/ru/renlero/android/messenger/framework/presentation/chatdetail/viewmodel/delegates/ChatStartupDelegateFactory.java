/*
 * Builds a ChatStartupDelegateImpl from four services held by an
 * io.sentry.instrumentation.file.b_2 instance, plus the Uri, string and chat items storage passed
 * to create. The get() results of fields a to d are cast to StartOrGetChatUseCase,
 * ChatEnterUseCase, EmptyStateBlock and MessengerRepository, in that order.
 */
package ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.delegates;

import android.net.Uri;

import messenger.data.api.MessengerRepository;
import ru.renlero.android.messenger.blocks.emptystate.EmptyStateBlock;
import ru.renlero.android.messenger.framework.domain.usecases.ChatEnterUseCase;
import ru.renlero.android.messenger.framework.domain.usecases.StartOrGetChatUseCase;

public final class ChatStartupDelegateFactory implements ChatStartupDelegateImpl.Factory {
    public final io.sentry.instrumentation.file.b_2 dependencies;

    public ChatStartupDelegateFactory(io.sentry.instrumentation.file.b_2 chatStartupDependencies) {
        this.dependencies = chatStartupDependencies;
    }

    @Override // ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.delegates.ChatStartupDelegateImpl.Factory
    public final ChatStartupDelegateImpl create(Uri uri, String str, ChatItemsStorageDelegateImpl chatItemsStorage) {
        io.sentry.instrumentation.file.b_2 chatStartupDependencies = this.dependencies;
        // These casts are checked only at runtime, so a field bound to the wrong type surfaces as
        // a ClassCastException when create runs.
        return new ChatStartupDelegateImpl((StartOrGetChatUseCase) ((dagger.internal.Provider) chatStartupDependencies.a).get(), (ChatEnterUseCase) ((dagger.internal.Provider) chatStartupDependencies.b).get(), (EmptyStateBlock) ((dagger.internal.Provider) chatStartupDependencies.c).get(), (MessengerRepository) ((dagger.internal.Provider) chatStartupDependencies.d).get(), uri, str, chatItemsStorage);
    }
}
