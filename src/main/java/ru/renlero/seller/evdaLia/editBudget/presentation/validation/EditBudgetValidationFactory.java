/*
 * Dagger factory that returns a new EditDailyBudgetValidationDelegateImpl on each get() call,
 * while InstanceHolder keeps one shared factory instance.
 */
package ru.renlero.seller.evdaLia.editBudget.presentation.validation;

import dagger.internal.Factory;

public final class EditBudgetValidationFactory implements Factory {
    @Override
    public final Object get() {
        return new EditDailyBudgetValidationDelegateImpl();
    }

    public static final class InstanceHolder {
        public static final EditBudgetValidationFactory INSTANCE = new EditBudgetValidationFactory();
    }
}
