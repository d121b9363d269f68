/*
 * Returns a new ModerationMapper with no arguments on each get(), and InstanceHolder keeps one
 * shared factory that wiring code can reuse.
 */
package product.detail.mapping;

import dagger.internal.Factory;

public final class CacheFactory implements Factory<ProductDetailMapper.ModerationMapper> {
  @Override
  public ProductDetailMapper.ModerationMapper get() {
    return new ProductDetailMapper.ModerationMapper();
  }

  public static final class InstanceHolder {
    public static final CacheFactory INSTANCE = new CacheFactory();
  }
}
