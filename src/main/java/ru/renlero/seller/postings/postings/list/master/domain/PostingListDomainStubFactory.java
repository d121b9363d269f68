/*
 * Supplies a new PostingListDomainStub on every get() call, while SingletonHolder keeps one shared
 * instance of this factory for injection.
 */
package ru.renlero.seller.postings.postings.list.master.domain;

import dagger.internal.Factory;

public final class PostingListDomainStubFactory implements Factory {
    @Override
    public final Object get() {
        return new PostingListDomainStub();
    }

    public static final class SingletonHolder {
        public static final PostingListDomainStubFactory INSTANCE = new PostingListDomainStubFactory();
    }
}
