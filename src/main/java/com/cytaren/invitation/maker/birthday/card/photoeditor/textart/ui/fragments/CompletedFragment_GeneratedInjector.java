package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.fragments;

public interface CompletedFragment_GeneratedInjector {
  /**
   * Fills the injected fields of the given CompletedFragment instance in place.
   */
  void injectCompletedFragment(CompletedFragment completedFragment);
}
