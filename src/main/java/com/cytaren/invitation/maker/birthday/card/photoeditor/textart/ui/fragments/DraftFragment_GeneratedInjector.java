package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.fragments;

public interface DraftFragment_GeneratedInjector {
  /**
   * Fills the injected fields of the given DraftFragment instance in place.
   */
  void injectDraftFragment(DraftFragment draftFragment);
}
