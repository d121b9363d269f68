package ru.renlero.android.messenger.framework.presentation.chatlist;

import ru.renlero.android.messenger.framework.data.DataHolder;
import ru.renlero.android.messenger.framework.presentation.common.view.recycler.DecoratorHelper;

/**
 * Holds the two suppliers that ChatListScreenFactory reads on each create call.
 */
public final class ChatListDependencies {
    public final rc.a_2<DataHolder> dataProvider;
    public final rc.a_2<DecoratorHelper> decoratorHelper;

    public ChatListDependencies(rc.a_2<DataHolder> provider, rc.a_2<DecoratorHelper> provider2) {
        this.dataProvider = provider;
        this.decoratorHelper = provider2;
    }
}
