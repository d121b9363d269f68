/*
 * Creates a ChatListScreenController by combining the DataHolder and DecoratorHelper from
 * ChatListDependencies with the screen model, pagination listener, block references and binding
 * given to create. Both injected values are fetched from their providers on each call.
 */
package ru.renlero.android.messenger.framework.presentation.chatlist;

import android.os.Bundle;

import binding.ChatListBinding;

import blocks.binding.BlockReferences;

import ru.renlero.android.messenger.framework.presentation.chatlist.viewmodel.ChatListScreenModel;
import ru.renlero.android.messenger.framework.presentation.common.view.recycler.MessengerPaginationListener;

public final class ChatListScreenFactory implements ChatListScreenController.Factory {
    public final ChatListDependencies dependencies;

    public ChatListScreenFactory(ChatListDependencies chatListDependencies) {
        this.dependencies = chatListDependencies;
    }

    @Override // ru.renlero.android.messenger.framework.presentation.chatlist.ChatListScreenController.Factory
    public final ChatListScreenController create(Bundle bundle, BlockReferences blockReferences, ChatListScreenModel chatListScreenModel, MessengerPaginationListener messengerPaginationListener, ChatListBinding chatListBinding) {
        ChatListDependencies chatListDependencies = this.dependencies;
        // Argument order differs from create's: block references come after the pagination
        // listener here, although create receives them second.
        return new ChatListScreenController(chatListDependencies.dataProvider.get(), chatListDependencies.decoratorHelper.get(), chatListScreenModel, messengerPaginationListener, blockReferences, chatListBinding);
    }
}
