/*
 * Butter Knife binding for PartnerInfoActivity. The constructor looks up each bound view by id
 * under the source view, stores it in the activity's fields, and wires the join, invite, extract
 * and change-account views to onViewClicked through debouncing listeners. The four clickable views
 * are also kept here so that unbind can detach their listeners. unbind clears the activity's
 * fields and listeners and may run only once per binding.
 */
package com.velvirex.redframe.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvirex.redframe.R;

public class PartnerInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private PartnerInfoActivity target;

  private View joinView;
  private View inviteView;
  private View extractView;
  /**
   * Only a listener is bound for this id and the activity has no field for it, so this reference
   * is unbind's only handle to the view.
   */
  private View changeAccountView;

  public PartnerInfoActivity_ViewBinding(PartnerInfoActivity target) {
    // Uses the window's decor view as the root, so every id must be found somewhere in the
    // activity's inflated window.
    this(target, target.getWindow().getDecorView());
  }

  public PartnerInfoActivity_ViewBinding(final PartnerInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // description string names the field in that error.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvZfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'mTvZfb'", TextView.class);
    target.mTvMoneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_money_total, "field 'mTvMoneyTotal'", TextView.class);
    target.mTvInviteCount = Utils.findRequiredViewAsType(source, R.id.tv_invite_count, "field 'mTvInviteCount'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mTvLastInviteCount = Utils.findRequiredViewAsType(source, R.id.tv_last_invite_count, "field 'mTvLastInviteCount'", TextView.class);
    target.mTvLastLevel = Utils.findRequiredViewAsType(source, R.id.tv_last_level, "field 'mTvLastLevel'", TextView.class);
    target.mTvExtractRule = Utils.findRequiredViewAsType(source, R.id.tv_extract_rule, "field 'mTvExtractRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'mTvJoin' and method 'onViewClicked'");
    target.mTvJoin = Utils.castView(view, R.id.tv_join, "field 'mTvJoin'", TextView.class);
    joinView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first click's
    // handling has finished, so a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners send the click to the same method, which switches on the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'mTvInvite' and method 'onViewClicked'");
    target.mTvInvite = Utils.castView(view, R.id.tv_invite, "field 'mTvInvite'", TextView.class);
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_extract, "field 'mTvExtract' and method 'onViewClicked'");
    target.mTvExtract = Utils.castView(view, R.id.tv_extract, "field 'mTvExtract'", TextView.class);
    extractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPopularize = Utils.findRequiredViewAsType(source, R.id.tv_popularize, "field 'mTvPopularize'", TextView.class);
    target.mLyContentLoad = Utils.findRequiredViewAsType(source, R.id.contentLoad, "field 'mLyContentLoad'", LinearLayout.class);
    // Looked up with findRequiredView only, because no field is bound to this id.
    view = Utils.findRequiredView(source, R.id.tv_change_account, "method 'onViewClicked'");
    changeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PartnerInfoActivity target = this.target;
    // A second unbind fails at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the null check above catches any later call.
    this.target = null;

    target.mTitlebar = null;
    target.mScrollView = null;
    target.mTvAccount = null;
    target.mTvMoney = null;
    target.mTvZfb = null;
    target.mTvMoneyTotal = null;
    target.mTvInviteCount = null;
    target.mTvLevel = null;
    target.mTvLastInviteCount = null;
    target.mTvLastLevel = null;
    target.mTvExtractRule = null;
    target.mTvJoin = null;
    target.mTvInvite = null;
    target.mTvExtract = null;
    target.mTvPopularize = null;
    target.mLyContentLoad = null;

    // Listeners are removed so the views stop holding the activity through the anonymous listener
    // classes.
    joinView.setOnClickListener(null);
    joinView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    extractView.setOnClickListener(null);
    extractView = null;
    changeAccountView.setOnClickListener(null);
    changeAccountView = null;
  }
}
