/*
 * Dismisses the dialog passed to a(). IconDialog hands one of these to its dialog builder, along
 * with a reference back to itself.
 */
package com.valvito.chromelinetheme.lite.dialog;

import com.a.a.h;

final class IconDismissListener extends h {
  final IconDialog iconDialog;

  IconDismissListener(IconDialog dialog) {
    this.iconDialog = dialog;
  }

  @Override
  public final void a(com.a.a.c materialDialog) {
    materialDialog.dismiss();
  }
}
