/*
 * Base for bindings that turns every data-binding hook into a no-op: no variable is accepted,
 * nothing is ever pending and executeBindings does nothing.
 */
package com.telsavia.mobitrixbusinesssuite.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A binding of a layout that declares no variables and binds nothing.
 */
public abstract class PlainViewDataBinding extends ViewDataBinding {

  protected PlainViewDataBinding(Object bindingComponent, View root) {
    // Zero observable local fields, since no field is ever watched.
    super(bindingComponent, root, 0);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
