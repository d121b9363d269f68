/*
 * A dagger factory whose get() constructs a fresh ChatListReducer on every call, with nothing
 * injected.
 */
package ru.renlero.android.messenger.framework.presentation.chatlist;

public final class ChatListReducerFactory implements dagger.internal.Factory<ChatListReducer> {

    /**
     * JVM class initialization creates this single shared factory on first access to the holder.
     */
    public static final class InstanceHolder {
        public static final ChatListReducerFactory instance = new ChatListReducerFactory();
    }

    @Override
    public final ChatListReducer get() {
        return new ChatListReducer();
    }
}
