package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

/**
 * Supplies CoroutineScope by delegating to AppComponent. Nothing is cached here, so each get()
 * calls the module again unless the component wraps this factory.
 */
public final class AppComponent_ProvideCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final AppComponent module;

  public AppComponent_ProvideCoroutineScopeFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideCoroutineScope(module);
  }

  public static AppComponent_ProvideCoroutineScopeFactory create(AppComponent module) {
    return new AppComponent_ProvideCoroutineScopeFactory(module);
  }

  /**
   * A null from provideCoroutineScope throws NullPointerException here instead of being injected.
   */
  public static CoroutineScope provideCoroutineScope(AppComponent instance) {
    return Preconditions.<CoroutineScope>checkNotNullFromProvides(instance.provideCoroutineScope());
  }
}
