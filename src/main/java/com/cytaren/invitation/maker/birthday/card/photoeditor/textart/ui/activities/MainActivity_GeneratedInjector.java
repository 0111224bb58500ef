package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities;

public interface MainActivity_GeneratedInjector {
  /**
   * Fills the injected fields of the given MainActivity instance in place.
   */
  void injectMainActivity(MainActivity mainActivity);
}
