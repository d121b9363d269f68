package ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.delegates;

import app.messenger.di2.MessengerComponent;

import ru.renlero.android.messenger.framework.domain.usecases.PostingCache;

/**
 * Field names do not follow their types: useCaseProvider supplies PostingCache, and
 * unreadWidgetProvider supplies a CacheClearListener.
 */
public final class UnreadMessagesDependencies {
    public final rc.a_2<PostingCache> useCaseProvider;
    public final rc.a_2<MessengerComponent.CacheClearListener> unreadWidgetProvider;

    public UnreadMessagesDependencies(rc.a_2<PostingCache> provider, rc.a_2<MessengerComponent.CacheClearListener> provider2) {
        this.useCaseProvider = provider;
        this.unreadWidgetProvider = provider2;
    }
}
