/*
 * Supplies a new CarriageUseCaseUtils on each get call. It needs no inputs, so the one shared
 * instance in InstanceHolder can serve every caller.
 */
package ru.renlero.seller.postings.carriages.detail.master.domain.usecase;

import dagger.internal.Factory;

public final class DetailUseCaseFactory implements Factory {
  @Override
  public final Object get() {
    return new CarriageUseCaseUtils();
  }

  public static final class InstanceHolder {
    public static final DetailUseCaseFactory INSTANCE = new DetailUseCaseFactory();
  }
}
