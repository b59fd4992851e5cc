/*
 * Binds nothing beyond PlainViewDataBinding and tags its root view so the binding can be looked
 * up.
 */
package com.telsavia.mobitrixbusinesssuite.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentMapBindingImpl extends PlainViewDataBinding {

  public FragmentMapBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    setRootTag(root);
  }
}
