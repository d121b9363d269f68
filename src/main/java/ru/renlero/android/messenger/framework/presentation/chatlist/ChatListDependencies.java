/*
 * Holds the DataHolder and DecoratorHelper providers that ChatListScreenFactory reads each time it
 * builds a ChatListScreenController. Both are set once in the constructor and never reassigned.
 */
package ru.renlero.android.messenger.framework.presentation.chatlist;

import ru.renlero.android.messenger.framework.data.DataHolder;
import ru.renlero.android.messenger.framework.presentation.common.view.recycler.DecoratorHelper;

public final class ChatListDependencies {
    public final dagger.internal.Provider<DataHolder> dataProvider;
    public final dagger.internal.Provider<DecoratorHelper> decoratorHelper;

    public ChatListDependencies(dagger.internal.Provider<DataHolder> provider, dagger.internal.Provider<DecoratorHelper> provider2) {
        this.dataProvider = provider;
        this.decoratorHelper = provider2;
    }
}
