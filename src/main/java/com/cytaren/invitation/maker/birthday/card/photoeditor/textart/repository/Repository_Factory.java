package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository;

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database.RemoteDB;
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database.RoomDataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class Repository_Factory implements Factory<Repository> {
  private final Provider<RemoteDB> remoteDBProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<RoomDataBase> localDataProvider;

  public Repository_Factory(Provider<RemoteDB> remoteDBProvider,
      Provider<CoroutineScope> externalScopeProvider, Provider<RoomDataBase> localDataProvider) {
    this.remoteDBProvider = remoteDBProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.localDataProvider = localDataProvider;
  }

  @Override
  public Repository get() {
    // Every call pulls fresh values from all three providers and builds a new Repository; any
    // single-instance behaviour must come from whoever holds this factory.
    return newInstance(remoteDBProvider.get(), externalScopeProvider.get(), localDataProvider.get());
  }

  public static Repository_Factory create(Provider<RemoteDB> remoteDBProvider,
      Provider<CoroutineScope> externalScopeProvider, Provider<RoomDataBase> localDataProvider) {
    return new Repository_Factory(remoteDBProvider, externalScopeProvider, localDataProvider);
  }

  /**
   * Argument order must match the Repository constructor; callers with ready instances can use
   * this without providers.
   */
  public static Repository newInstance(RemoteDB remoteDB, CoroutineScope externalScope,
      RoomDataBase localData) {
    return new Repository(remoteDB, externalScope, localData);
  }
}
