package com.valvito.chromelinetheme.lite.dialog;

import com.a.a.h;

/**
 * Close-button callback that only dismisses the dialog it is given.
 */
final class ChangelogDismissListener extends h {
  final ChangelogDialog changelogDialog;

  ChangelogDismissListener(ChangelogDialog dialog) {
    this.changelogDialog = dialog;
  }

  @Override
  public final void a(com.a.a.c materialDialog) {
    materialDialog.dismiss();
  }
}
