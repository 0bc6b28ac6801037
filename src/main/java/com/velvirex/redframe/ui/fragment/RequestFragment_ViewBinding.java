/*
 * Binds RequestFragment's single TextView field to the view with id tv_content and clears that
 * field again on unbind.
 */
package com.velvirex.redframe.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvirex.redframe.R;

public class RequestFragment_ViewBinding implements Unbinder {
  private RequestFragment target;

  public RequestFragment_ViewBinding(RequestFragment target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    RequestFragment target = this.target;
    // A second unbind finds target null and throws, so unbinding happens only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
  }
}
