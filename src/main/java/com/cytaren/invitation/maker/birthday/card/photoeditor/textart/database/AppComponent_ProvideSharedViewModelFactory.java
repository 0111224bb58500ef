package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database;

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.Repository;
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels.SharedViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This makes SharedViewModel injectable as a plain binding, separate from the ViewModelC path fed
 * by SharedViewModel_HiltModules.
 */
public final class AppComponent_ProvideSharedViewModelFactory implements Factory<SharedViewModel> {
  private final AppComponent module;

  private final Provider<Repository> repositoryProvider;

  public AppComponent_ProvideSharedViewModelFactory(AppComponent module,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SharedViewModel get() {
    // The repository is requested on every call, so it is rebuilt each time unless its binding is
    // scoped.
    return provideSharedViewModel(module, repositoryProvider.get());
  }

  public static AppComponent_ProvideSharedViewModelFactory create(AppComponent module,
      Provider<Repository> repositoryProvider) {
    return new AppComponent_ProvideSharedViewModelFactory(module, repositoryProvider);
  }

  /**
   * A null SharedViewModel from the module throws NullPointerException.
   */
  public static SharedViewModel provideSharedViewModel(AppComponent instance,
      Repository repository) {
    return Preconditions.<SharedViewModel>checkNotNullFromProvides(instance.provideSharedViewModel(repository));
  }
}
