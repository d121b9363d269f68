package ru.renlero.seller.postings.postings.list.master.domain;

import dagger.internal.Factory;

public final class PostingDateRangeCalculatorFactory implements Factory {
    @Override
    public final Object get() {
        // Returns a new PostingDateRangeCalculator on every call; this factory keeps no state.
        return new PostingDateRangeCalculator();
    }

    public static final class SingletonHolder {
        public static final PostingDateRangeCalculatorFactory INSTANCE = new PostingDateRangeCalculatorFactory();
    }
}
