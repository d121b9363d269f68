/*
 * Creates a new DialogMapper.ChatTypeMapper on each get(). Its InstanceHolder singleton is the
 * source ChatsServiceFactory and ExistingChatStrategyFactory use.
 */
package ru.renlero.seller_app.chats.domain;

import dagger.internal.Factory;

public final class ChatsGatewayFactory implements Factory {

    @Override
    public final Object get() {
        return new DialogMapper.ChatTypeMapper();
    }

    public static final class InstanceHolder {
        public static final ChatsGatewayFactory INSTANCE = new ChatsGatewayFactory();
    }
}
