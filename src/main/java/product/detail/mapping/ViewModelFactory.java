/*
 * Assembles a ProductDetailMapper from eight sub-mapper providers and calls each provider once per
 * get(). Four of them, for info, moderation, attributes and attribute errors, are the shared
 * singletons held by their InstanceHolder classes. The other four, for warehouse, price, the
 * app-level mapper and media block, come in through the constructor because they need further
 * dependencies.
 */
package product.detail.mapping;

import dagger.internal.Factory;

import di.component2.ProductsComponent;

public final class ViewModelFactory implements Factory<ProductDetailMapper> {
  public final dagger.internal.Provider<ProductDetailMapper.InfoMapper> firstProvider;
  public final dagger.internal.Provider<ProductDetailMapper.ModerationMapper> secondProvider;
  public final dagger.internal.Provider<ProductDetailMapper.WarehouseMapper> thirdProvider;
  public final dagger.internal.Provider<ProductDetailMapper.PriceMapper> fourthProvider;
  public final dagger.internal.Provider<app.productdetail.mapper.ProductDetailMapper> fifthProvider;
  public final dagger.internal.Provider<ProductDetailMapper.MediaBlockMapper> sixthProvider;
  public final dagger.internal.Provider<ProductDetailMapper.AttributesMapper> seventhProvider;
  public final dagger.internal.Provider<ProductDetailMapper.AttrErrorsMapper> eighthProvider;

  public ViewModelFactory(HolderFactory thirdProvider, AlertFactory fourthProvider, ProductsComponent.DetailMapperProvider fifthProvider, ItemFactory sixthProvider) {
    this.firstProvider = SettingsFactory.InstanceHolder.INSTANCE;
    this.secondProvider = CacheFactory.InstanceHolder.INSTANCE;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = ChatFactory.InstanceHolder.INSTANCE;
    this.eighthProvider = ConfigFactory.InstanceHolder.INSTANCE;
  }

  @Override
  public ProductDetailMapper get() {
    // The order is positional and must match the ProductDetailMapper constructor; the fifth
    // argument is the separate app.productdetail.mapper.ProductDetailMapper type.
    return new ProductDetailMapper(
        firstProvider.get(),
        secondProvider.get(),
        thirdProvider.get(),
        fourthProvider.get(),
        fifthProvider.get(),
        sixthProvider.get(),
        seventhProvider.get(),
        eighthProvider.get());
  }
}
