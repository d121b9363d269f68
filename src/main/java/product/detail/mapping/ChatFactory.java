/*
 * Returns a new AttributesMapper with no arguments on each get(), and InstanceHolder keeps one
 * shared factory that wiring code can reuse.
 */
package product.detail.mapping;

import dagger.internal.Factory;

public final class ChatFactory implements Factory<ProductDetailMapper.AttributesMapper> {
  @Override
  public ProductDetailMapper.AttributesMapper get() {
    return new ProductDetailMapper.AttributesMapper();
  }

  public static final class InstanceHolder {
    public static final ChatFactory INSTANCE = new ChatFactory();
  }
}
