/*
 * Returns a new AttrErrorsMapper with no arguments on each get(), and InstanceHolder keeps one
 * shared factory that wiring code can reuse.
 */
package product.detail.mapping;

import dagger.internal.Factory;

public final class ConfigFactory implements Factory<ProductDetailMapper.AttrErrorsMapper> {
  @Override
  public ProductDetailMapper.AttrErrorsMapper get() {
    return new ProductDetailMapper.AttrErrorsMapper();
  }

  public static final class InstanceHolder {
    public static final ConfigFactory INSTANCE = new ConfigFactory();
  }
}
