/*
 * Binds nothing beyond PlainViewDataBinding; tagging the root lets the binding be looked up from
 * that view.
 */
package com.telsavia.mobitrixbusinesssuite.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityAppSetUpBindingImpl extends PlainViewDataBinding {

  public ActivityAppSetUpBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    setRootTag(root);
  }
}
