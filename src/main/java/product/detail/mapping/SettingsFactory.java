/*
 * Returns a new InfoMapper with no arguments on each get(), and InstanceHolder keeps one shared
 * factory that wiring code can reuse.
 */
package product.detail.mapping;

import dagger.internal.Factory;

public final class SettingsFactory implements Factory<ProductDetailMapper.InfoMapper> {
  @Override
  public ProductDetailMapper.InfoMapper get() {
    return new ProductDetailMapper.InfoMapper();
  }

  public static final class InstanceHolder {
    public static final SettingsFactory INSTANCE = new SettingsFactory();
  }
}
