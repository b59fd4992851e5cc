/*
 * Abstract binding type adding nothing to PlainViewDataBinding; ActivityPermissionBindingImpl is
 * its concrete form.
 */
package com.telsavia.mobitrixbusinesssuite.databinding;

import android.view.View;

public abstract class ActivityPermissionBinding extends PlainViewDataBinding {

  protected ActivityPermissionBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
