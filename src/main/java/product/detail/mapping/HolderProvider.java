/*
 * Creates a new WarehouseMapper.HiddenReasonsFormatter on every get(). HolderFactory reads the
 * shared InstanceHolder.INSTANCE to supply a formatter to each WarehouseMapper it builds.
 */
package product.detail.mapping;

import dagger.internal.Factory;

public final class HolderProvider implements Factory<ProductDetailMapper.WarehouseMapper.HiddenReasonsFormatter> {
  @Override
  public ProductDetailMapper.WarehouseMapper.HiddenReasonsFormatter get() {
    return new ProductDetailMapper.WarehouseMapper.HiddenReasonsFormatter();
  }

  public static final class InstanceHolder {
    public static final HolderProvider INSTANCE = new HolderProvider();
  }
}
