/*
 * Returns a new ChatsDomainMarker on each get() call. InstanceHolder's single factory is what
 * ExistingChatStrategyFactory wires in.
 */
package ru.renlero.seller_app.chats.domain;

import dagger.internal.Factory;

public final class ChatsDomainFactory implements Factory {

    @Override
    public final Object get() {
        return new ChatsDomainMarker();
    }

    public static final class InstanceHolder {
        public static final ChatsDomainFactory INSTANCE = new ChatsDomainFactory();
    }
}
