/*
 * One Dagger factory class serving two bindings, chosen by the kind fixed at construction: kind 0
 * yields a new ExternalRouterImpl, and any other kind yields the static MoshiProvider.moshi after
 * a non-null check.
 */
package app.di.factories;

import dagger.internal.Preconditions;

import app.util.ViewUtils;

import network.json.MoshiProvider;

import ru.renlero.seller_app.core.navigation.routers.ExternalRouterImpl;

public final class SwitchFactory implements dagger.internal.Factory {
    public final int kind;

    public final Object source;

    public SwitchFactory(final int kind, final Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                ViewUtils sellerView = (ViewUtils) this.source;
                // getClass() is called only so that a null source throws NullPointerException; the
                // router is built without using source.
                sellerView.getClass();

                return new ExternalRouterImpl();
            }
            default: {
                okhttp3.m_2 dependency = (okhttp3.m_2) this.source;
                dependency.getClass();
                com.squareup.moshi.c0 moshi = MoshiProvider.moshi;
                Preconditions.checkNotNullFromProvides(moshi);

                return moshi;
            }
        }
    }
}
