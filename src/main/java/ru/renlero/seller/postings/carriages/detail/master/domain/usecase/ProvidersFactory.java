/*
 * Builds one of three objects on demand, chosen by the id fixed at construction: a
 * GetCarriageUseCase for 0, a TopicPickViewModel for 1 and a StreamAuthRepository for anything
 * else. The four providers are read by position, so the same provider yields a different type
 * depending on id. Whoever creates the factory must pass providers whose values match the casts of
 * that branch, or get throws ClassCastException. Every get call reads all four providers and
 * returns a new object.
 */
package ru.renlero.seller.postings.carriages.detail.master.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

import appenv.AppEnvironment;
import auth.state.AuthStateHolder;
import carriagedata.CarriageRepository;
import postings.carriages.mapping.ActTypeMapper;
import postings.carriages.mapping.CarriageStatusMapper;
import carriage.detail.CarriageDetailTitleMapper;
import ru.renlero.seller_app.chats.presentation.topic_pick.TopicPickViewModel;
import ru.renlero.seller_app.core.base.BaseViewModel;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import ru.renlero.seller_app.platform_stream.auth.data.repository.StreamAuthDataSource;
import ru.renlero.seller_app.platform_stream.auth.data.repository.StreamAuthRepository;
import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import streamauth.StreamAuthSettings;
import streamauth.StreamAuthStorage;

public final class ProvidersFactory implements Factory {
  /**
   * Only 0 and 1 have their own branch; negative or larger values all build a
   * StreamAuthRepository.
   */
  public final int id;

  /**
   * Cast to CarriageRepository when id is 0, AuthSession when 1 and StreamAuthDataSource
   * otherwise; the other three providers change type in the same way.
   */
  public final Provider carriageRepositoryProvider;

  public final Provider carriageDetailTitleMapperProvider;

  public final Provider carriageStatusMapperProvider;

  public final Provider actTypeMapperProvider;

  public ProvidersFactory(Provider carriageRepositoryProvider,
      Provider carriageDetailTitleMapperProvider,
      Provider carriageStatusMapperProvider,
      Provider actTypeMapperProvider, int id) {
    this.id = id;
    this.carriageRepositoryProvider = carriageRepositoryProvider;
    this.carriageDetailTitleMapperProvider = carriageDetailTitleMapperProvider;
    this.carriageStatusMapperProvider = carriageStatusMapperProvider;
    this.actTypeMapperProvider = actTypeMapperProvider;
  }

  @Override
  public final Object get() {
    // One factory serves several bindings; the id selects which one is built.
    switch (id) {
      case 0:
        return new GetCarriageUseCase((CarriageRepository) carriageRepositoryProvider.get(), (CarriageDetailTitleMapper) carriageDetailTitleMapperProvider.get(), (CarriageStatusMapper) carriageStatusMapperProvider.get(), (ActTypeMapper) actTypeMapperProvider.get());
      case 1: {
        BaseViewModel model = new TopicPickViewModel();
        // The view model's base fields are assigned after the no-argument constructor returns, so
        // they hold these values only once these four lines have run.
        model.authSession = (AuthSession) carriageRepositoryProvider.get();
        model.authStateHolder = (AuthStateHolder) carriageDetailTitleMapperProvider.get();
        model.listenerRegistry = (ListenerRegistry) carriageStatusMapperProvider.get();
        model.router = (ScreenRouter) actTypeMapperProvider.get();
        return model;
      }
      default:
        return new StreamAuthRepository((StreamAuthDataSource) carriageRepositoryProvider.get(), (StreamAuthSettings) carriageDetailTitleMapperProvider.get(), (StreamAuthStorage) carriageStatusMapperProvider.get(), (AppEnvironment) actTypeMapperProvider.get());
    }
  }
}
