package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels;

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedViewModel_Factory implements Factory<SharedViewModel> {
  private final Provider<Repository> repoProvider;

  public SharedViewModel_Factory(Provider<Repository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SharedViewModel get() {
    // The Repository is fetched from the provider on each call, not at construction, and each call
    // yields a new SharedViewModel.
    return newInstance(repoProvider.get());
  }

  public static SharedViewModel_Factory create(Provider<Repository> repoProvider) {
    return new SharedViewModel_Factory(repoProvider);
  }

  public static SharedViewModel newInstance(Repository repo) {
    return new SharedViewModel(repo);
  }
}
