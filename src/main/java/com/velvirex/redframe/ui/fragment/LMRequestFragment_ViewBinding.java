/*
 * Binds LMRequestFragment's tv_content TextView from the inflated layout and clears it again in
 * unbind, which may be called only once.
 */
package com.velvirex.redframe.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvirex.redframe.R;

public class LMRequestFragment_ViewBinding implements Unbinder {
  private LMRequestFragment target;

  public LMRequestFragment_ViewBinding(LMRequestFragment target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    LMRequestFragment target = this.target;
    // target was nulled by the first call, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
  }
}
