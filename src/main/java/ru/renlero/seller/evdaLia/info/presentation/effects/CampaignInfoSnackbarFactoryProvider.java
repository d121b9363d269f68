package ru.renlero.seller.evdaLia.info.presentation.effects;

import dagger.internal.Factory;

/**
 * Provider that hands out the CampaignInfoSnackbarFactory object (its INSTANCE) on every get() call.
 */
public final class CampaignInfoSnackbarFactoryProvider implements Factory {
    @Override
    public final Object get() {
        return CampaignInfoSnackbarFactory.INSTANCE;
    }

    /**
     * The shared provider instance is created once, on first access to this holder class.
     */
    public static final class InstanceHolder {
        public static final CampaignInfoSnackbarFactoryProvider INSTANCE = new CampaignInfoSnackbarFactoryProvider();
    }
}
