package ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.validation;

import dagger.internal.d_2;

/**
 * Has no dependencies. Every get() returns a new CampaignValidator.
 */
public final class CampaignValidatorFactory implements d_2 {
  @Override
  public final Object get() {
    return new CampaignValidator();
  }

  /**
   * Holds one shared factory instance.
   */
  public static final class InstanceHolder {
    public static final CampaignValidatorFactory INSTANCE = new CampaignValidatorFactory();
  }
}
