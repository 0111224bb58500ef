package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SharedViewModel_HiltModules {
  /**
   * Holds only nested modules and is not meant to be instantiated.
   */
  private SharedViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string in KeyModule; moving or renaming SharedViewModel means
     * changing both.
     */
    @Binds
    @IntoMap
    @StringKey("com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels.SharedViewModel")
    public abstract ViewModel binds(SharedViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels.SharedViewModel";
    }
  }
}
