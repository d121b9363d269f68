/*
 * Builds a DialogMapper around a ChatTypeMapper taken from the ChatsGatewayFactory singleton.
 * Because that factory creates a new mapper per call, each DialogMapper gets its own
 * ChatTypeMapper.
 */
package ru.renlero.seller_app.chats.domain;

import dagger.internal.Factory;

public final class ChatsServiceFactory implements Factory {

    public final Factory<DialogMapper.ChatTypeMapper> chatTypeMapperProvider;

    public ChatsServiceFactory() {
        this.chatTypeMapperProvider = ChatsGatewayFactory.InstanceHolder.INSTANCE;
    }

    @Override
    public final Object get() {
        return new DialogMapper(
                chatTypeMapperProvider.get()
        );
    }
}
