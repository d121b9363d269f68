/*
 * Bundles an optional log label with one state's success and error predicates.
 */
package ru.renlero.seller_app.core.android.api.totalTime

public class StateCondition<TState>(
    public val label: String? = null,
    public val isSuccessState: (TState) -> Boolean,
    public val isErrorState: (TState) -> Boolean,
)
