package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities;

public interface ArtBoardActivity_GeneratedInjector {
  /**
   * Fills the injected fields of the given ArtBoardActivity instance in place.
   */
  void injectArtBoardActivity(ArtBoardActivity artBoardActivity);
}
