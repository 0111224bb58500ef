package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database;

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.Repository;
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels.AppViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides AppViewModel directly from AppComponent, apart from the HiltViewModelFactory route that
 * ViewModelC sets up.
 */
public final class AppComponent_ProvideViewModelFactory implements Factory<AppViewModel> {
  private final AppComponent module;

  private final Provider<Repository> repositoryProvider;

  public AppComponent_ProvideViewModelFactory(AppComponent module,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AppViewModel get() {
    // Each call fetches a Repository first, so any failure building the repository surfaces here.
    return provideViewModel(module, repositoryProvider.get());
  }

  public static AppComponent_ProvideViewModelFactory create(AppComponent module,
      Provider<Repository> repositoryProvider) {
    return new AppComponent_ProvideViewModelFactory(module, repositoryProvider);
  }

  /**
   * A null AppViewModel from the module throws NullPointerException.
   */
  public static AppViewModel provideViewModel(AppComponent instance, Repository repository) {
    return Preconditions.<AppViewModel>checkNotNullFromProvides(instance.provideViewModel(repository));
  }
}
