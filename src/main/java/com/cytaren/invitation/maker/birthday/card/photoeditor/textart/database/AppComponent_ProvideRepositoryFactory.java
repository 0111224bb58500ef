package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database;

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds Repository from the remote database, a coroutine scope and the Room database. All three
 * are fetched from their providers on every get().
 */
public final class AppComponent_ProvideRepositoryFactory implements Factory<Repository> {
  private final AppComponent module;

  private final Provider<RemoteDB> remoteDBProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<RoomDataBase> localDataProvider;

  public AppComponent_ProvideRepositoryFactory(AppComponent module,
      Provider<RemoteDB> remoteDBProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<RoomDataBase> localDataProvider) {
    this.module = module;
    this.remoteDBProvider = remoteDBProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.localDataProvider = localDataProvider;
  }

  @Override
  public Repository get() {
    // The arguments are resolved left to right: RemoteDB first, then the scope, then RoomDataBase.
    // A failure while building RemoteDB therefore stops before the Room provider is asked.
    return provideRepository(module, remoteDBProvider.get(), coroutineScopeProvider.get(), localDataProvider.get());
  }

  public static AppComponent_ProvideRepositoryFactory create(AppComponent module,
      Provider<RemoteDB> remoteDBProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<RoomDataBase> localDataProvider) {
    return new AppComponent_ProvideRepositoryFactory(module, remoteDBProvider, coroutineScopeProvider, localDataProvider);
  }

  /**
   * The static form lets the component pass already-resolved instances, and a null result throws
   * NullPointerException.
   */
  public static Repository provideRepository(AppComponent instance, RemoteDB remoteDB,
      CoroutineScope coroutineScope, RoomDataBase localData) {
    return Preconditions.<Repository>checkNotNullFromProvides(instance.provideRepository(remoteDB, coroutineScope, localData));
  }
}
