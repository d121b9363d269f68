/*
 * Collects success and error predicate pairs into the caller's mutable list as StateCondition
 * entries, always with a null label. The instance method and the static helper both append, so
 * conditions accumulate in call order.
 */
package ru.renlero.seller_app.core.android.api.totalTime

public data class FinalStateBuilder<TState>(
    val listBuilder: MutableList<StateCondition<TState>>,
) {
    /** Adds an unlabeled condition: the screen is final once [isSuccessState] holds, failed once [isErrorState] does. */
    public fun finalState(
        isSuccessState: TState.() -> Boolean,
        isErrorState: TState.() -> Boolean,
    ) {
        // Receiver lambdas of type TState.() -> Boolean are accepted where (TState) -> Boolean is
        // expected, so no wrapping is needed.
        addCondition(listBuilder, isSuccessState, isErrorState)
    }

    public companion object {
        @JvmStatic
        public fun <TState> addCondition(
            conditions: MutableList<StateCondition<TState>>,
            isSuccessState: (TState) -> Boolean,
            isErrorState: (TState) -> Boolean,
        ) {
            conditions.add(
                StateCondition(
                    label = null,
                    isSuccessState = isSuccessState,
                    isErrorState = isErrorState,
                ),
            )
        }
    }
}
