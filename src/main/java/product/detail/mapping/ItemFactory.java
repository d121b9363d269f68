/*
 * Builds a ProductDetailMapper.MediaBlockMapper on each get() call and hands it the TextParser
 * returned by the provider given at construction, asking that provider again on every call.
 */
package product.detail.mapping;

import app.common.TextParser;

import dagger.internal.Factory;

import di.component2.ProductsComponent;

public final class ItemFactory implements Factory<ProductDetailMapper.MediaBlockMapper> {
  public final dagger.internal.Provider<TextParser> dataProvider;

  public ItemFactory(ProductsComponent.AvStatusProvider dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public ProductDetailMapper.MediaBlockMapper get() {
    return new ProductDetailMapper.MediaBlockMapper(dataProvider.get());
  }
}
