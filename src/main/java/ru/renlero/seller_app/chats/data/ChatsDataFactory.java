/*
 * Returns a new ChatsInMemoryStorage on every get() call, while InstanceHolder keeps one shared
 * factory instance.
 */
package ru.renlero.seller_app.chats.data;

import dagger.internal.Factory;

public final class ChatsDataFactory implements Factory {

    @Override
    public final Object get() {
        return new ChatsInMemoryStorage();
    }

    public static final class InstanceHolder {
        public static final ChatsDataFactory INSTANCE = new ChatsDataFactory();
    }
}
