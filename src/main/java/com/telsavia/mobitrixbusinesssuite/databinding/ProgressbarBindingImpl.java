/*
 * Takes several root views: the first serves as the binding's root, and setRootTag tags all of
 * them.
 */
package com.telsavia.mobitrixbusinesssuite.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ProgressbarBindingImpl extends PlainViewDataBinding {

  public ProgressbarBindingImpl(DataBindingComponent bindingComponent, View[] root) {
    super(bindingComponent, root[0]);
    setRootTag(root);
  }
}
