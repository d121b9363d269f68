/*
 * Factory that constructs a separate PickDialogStorage on every get() call; InstanceHolder keeps
 * one factory instance, which carries no fields.
 */
package ru.renlero.seller.postings.postings.common.data;

import dagger.internal.Factory;

public final class DataProviderJ implements Factory {

    @Override
    public final Object get() {
        return new PickDialogStorage();
    }

    public static final class InstanceHolder {

        public static final DataProviderJ INSTANCE = new DataProviderJ();
    }
}
