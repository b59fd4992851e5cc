/*
 * Concrete ActivityPermissionBinding; binds nothing and tags the root so the binding can be found
 * from that view.
 */
package com.telsavia.mobitrixbusinesssuite.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPermissionBindingImpl extends ActivityPermissionBinding {

  public ActivityPermissionBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    setRootTag(root);
  }
}
