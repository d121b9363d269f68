/*
 * Supplies a new CampaignValidator on each get() call. InstanceHolder holds one shared factory,
 * created when that nested class is first initialized.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.validation;

import dagger.internal.Factory;

public final class CampaignValidatorFactory implements Factory {
  @Override
  public final Object get() {
    return new CampaignValidator();
  }

  public static final class InstanceHolder {
    public static final CampaignValidatorFactory INSTANCE = new CampaignValidatorFactory();
  }
}
