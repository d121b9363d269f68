/*
 * Holds the two providers that UnreadMessagesControllerDelegateFactory reads on every create call,
 * stored exactly as passed.
 */
package ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.delegates;

import app.messenger.di2.MessengerComponent;

import ru.renlero.android.messenger.framework.domain.usecases.PostingCache;

public final class UnreadMessagesDependencies {
    public final dagger.internal.Provider<PostingCache> useCaseProvider;
    public final dagger.internal.Provider<MessengerComponent.CacheClearListener> unreadWidgetProvider;

    public UnreadMessagesDependencies(dagger.internal.Provider<PostingCache> provider, dagger.internal.Provider<MessengerComponent.CacheClearListener> provider2) {
        this.useCaseProvider = provider;
        this.unreadWidgetProvider = provider2;
    }
}
