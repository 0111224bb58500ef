package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Opens RoomDataBase through AppComponent.providesDB. The Context is taken from its provider on
 * each get().
 */
public final class AppComponent_ProvidesDBFactory implements Factory<RoomDataBase> {
  private final AppComponent module;

  private final Provider<Context> contextProvider;

  public AppComponent_ProvidesDBFactory(AppComponent module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RoomDataBase get() {
    return providesDB(module, contextProvider.get());
  }

  public static AppComponent_ProvidesDBFactory create(AppComponent module,
      Provider<Context> contextProvider) {
    return new AppComponent_ProvidesDBFactory(module, contextProvider);
  }

  /**
   * If providesDB returns null, a NullPointerException is thrown instead of injecting null.
   */
  public static RoomDataBase providesDB(AppComponent instance, Context context) {
    return Preconditions.<RoomDataBase>checkNotNullFromProvides(instance.providesDB(context));
  }
}
