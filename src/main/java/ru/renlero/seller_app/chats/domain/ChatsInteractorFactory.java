/*
 * Produces a new LoadDialogsUseCase.DialogsFilterer on every get(). ChatsUseCaseFactory binds this
 * InstanceHolder singleton instead of receiving a filterer provider.
 */
package ru.renlero.seller_app.chats.domain;

import dagger.internal.Factory;

public final class ChatsInteractorFactory implements Factory {

    @Override
    public final Object get() {
        return new LoadDialogsUseCase.DialogsFilterer();
    }

    public static final class InstanceHolder {
        public static final ChatsInteractorFactory INSTANCE = new ChatsInteractorFactory();
    }
}
