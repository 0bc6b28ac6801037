/*
 * Binds the four view fields of LMTaskDetailActivity by resource id through Butterknife's Utils
 * helpers, and unbind sets them back to null.
 */
package com.velvirex.redframe.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvirex.redframe.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LMTaskDetailActivity_ViewBinding implements Unbinder {
  private LMTaskDetailActivity target;

  public LMTaskDetailActivity_ViewBinding(LMTaskDetailActivity target) {
    // Given only the activity, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LMTaskDetailActivity_ViewBinding(LMTaskDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the string
    // names the field in that error.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mLyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'mLyContent'", LinearLayout.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LMTaskDetailActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mLyContent = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
  }
}
