package ru.renlero.seller.postings.postings.list.master.domain;

import dagger.internal.Factory;

public final class PostingDateRangeCalculatorFactory implements Factory {
    @Override
    public final Object get() {
        // Returns the PostingDateRangeCalculator object (its INSTANCE); this factory keeps no state.
        return PostingDateRangeCalculator.INSTANCE;
    }

    public static final class SingletonHolder {
        public static final PostingDateRangeCalculatorFactory INSTANCE = new PostingDateRangeCalculatorFactory();
    }
}
