/*
 * Builds a ProductDetailMapper.WarehouseMapper on each get() call from a HiddenReasonsFormatter
 * and a MoneyFactory, asking both providers again every time.
 */
package product.detail.mapping;

import app.money2.MoneyFactory;

import dagger.internal.Factory;

import di.component2.ProductsComponent;

public final class HolderFactory implements Factory<ProductDetailMapper.WarehouseMapper> {
  public final dagger.internal.Provider<ProductDetailMapper.WarehouseMapper.HiddenReasonsFormatter> holderProvider;
  public final dagger.internal.Provider<MoneyFactory> stateProvider;

  public HolderFactory(ProductsComponent.MoneyFactoryProvider stateProvider) {
    // The formatter source is always the shared HolderProvider instance rather than a constructor
    // argument, so only the MoneyFactory source can vary between HolderFactory objects.
    HolderProvider holderProvider = HolderProvider.InstanceHolder.INSTANCE;
    this.holderProvider = holderProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public ProductDetailMapper.WarehouseMapper get() {
    return new ProductDetailMapper.WarehouseMapper(holderProvider.get(), stateProvider.get());
  }
}
