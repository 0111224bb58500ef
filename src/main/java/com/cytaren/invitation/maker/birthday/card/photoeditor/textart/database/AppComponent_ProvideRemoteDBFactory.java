package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates each get() to AppComponent.provideRemoteDB, and no instance is kept between calls.
 */
public final class AppComponent_ProvideRemoteDBFactory implements Factory<RemoteDB> {
  private final AppComponent module;

  public AppComponent_ProvideRemoteDBFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public RemoteDB get() {
    return provideRemoteDB(module);
  }

  public static AppComponent_ProvideRemoteDBFactory create(AppComponent module) {
    return new AppComponent_ProvideRemoteDBFactory(module);
  }

  /**
   * A null from the module throws NullPointerException rather than reaching callers.
   */
  public static RemoteDB provideRemoteDB(AppComponent instance) {
    return Preconditions.<RemoteDB>checkNotNullFromProvides(instance.provideRemoteDB());
  }
}
