/*
 * Supplies a new PostingListPlaceholder on every get() call, while SingletonHolder keeps one
 * shared instance of this factory for injection.
 */
package ru.renlero.seller.postings.postings.list.master.domain;

import dagger.internal.Factory;

public final class PostingListPlaceholderFactory implements Factory {
    @Override
    public final Object get() {
        return new PostingListPlaceholder();
    }

    public static final class SingletonHolder {
        public static final PostingListPlaceholderFactory INSTANCE = new PostingListPlaceholderFactory();
    }
}
