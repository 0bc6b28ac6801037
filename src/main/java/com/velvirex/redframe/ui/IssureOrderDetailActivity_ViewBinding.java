/*
 * Looks up IssureOrderDetailActivity's title bar, content layout, tab indicator and pager in a
 * view tree, and nulls those references on unbind. No click listeners are attached here, so unbind
 * has nothing else to detach.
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

public class IssureOrderDetailActivity_ViewBinding implements Unbinder {
  private IssureOrderDetailActivity target;

  public IssureOrderDetailActivity_ViewBinding(IssureOrderDetailActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public IssureOrderDetailActivity_ViewBinding(IssureOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is of another type.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mLyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'mLyContent'", LinearLayout.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IssureOrderDetailActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mLyContent = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
  }
}
