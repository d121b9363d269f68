/*
 * Supplies a new CarriageErrorMapper on each get call. It needs no inputs, so the one shared
 * instance in InstanceHolder can serve every caller.
 */
package ru.renlero.seller.postings.carriages.list.master.domain.mapper;

import dagger.internal.Factory;

public final class CarriageListMapperFactory implements Factory {
  @Override
  public final Object get() {
    return new CarriageErrorMapper();
  }

  public static final class InstanceHolder {
    public static final CarriageListMapperFactory INSTANCE = new CarriageListMapperFactory();
  }
}
