/*
 * Builds a new ProductDetailMapper.PriceMapper on every get() call. It fetches a MoneyFactory and
 * a PriceIndexMapper from the two providers given at construction, so each call gets fresh values.
 */
package product.detail.mapping;

import app.money2.MoneyFactory;

import dagger.internal.Factory;

import di.component2.ProductsComponent;

import pricing.PriceIndexMapper;

import ru.renlero.android.messenger.blocks.alert.AlertRenderProvider;

public final class AlertFactory implements Factory<ProductDetailMapper.PriceMapper> {
  public final dagger.internal.Provider<MoneyFactory> stateProvider;
  public final dagger.internal.Provider<PriceIndexMapper> renderProvider;

  public AlertFactory(ProductsComponent.MoneyFactoryProvider stateProvider, AlertRenderProvider renderProvider) {
    this.stateProvider = stateProvider;
    this.renderProvider = renderProvider;
  }

  @Override
  public ProductDetailMapper.PriceMapper get() {
    // The MoneyFactory goes in first and the PriceIndexMapper second, matching the PriceMapper
    // constructor's order.
    return new ProductDetailMapper.PriceMapper(stateProvider.get(), renderProvider.get());
  }
}
