/*
 * Three kinds of binding happen here: display fields looked up and cast in one step, clickable
 * fields looked up, cast and then given a listener, and three setting rows that get only a
 * listener and no field. Each clickable view is also kept in a private field of this object, so
 * unbind can take its listener off even though the activity fields are cleared first and three
 * rows never had one. Every listener calls the same onViewClicked, so the activity tells the
 * sources apart by the clicked view.
 */
package com.velvirex.redframe.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvirex.redframe.R;
import com.velvirex.redframe.widget.SettingBar;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds UserCenterActivity's fields and routes its twelve clickable ids to onViewClicked.
 * unbind reverses all of this.
 */
public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled as unbind's first change; null marks this binding as already
   * undone.
   */
  private UserCenterActivity target;

  /**
   * The kept views exist only for unbind, which uses them after the activity's own fields are
   * already null.
   */
  private View tvExtractView;
  private View tvJoinView;
  private View tvChangeAccountView;
  private View tvCopyRelevanceView;
  private View tvCopyUrlView;
  private View settingBarUpdatePwdView;
  private View settingBarCheckUpdateView;
  private View settingBarUpdateInfoView;
  private View btnLogoutView;
  private View settingBarRechargeHistoryView;
  private View settingBarAboutRedframeView;
  private View settingBarOnlineServiceView;

  /**
   * Searches the whole window's decor view, so every bound id has to be somewhere in the
   * activity's current content.
   */
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it.
   */
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable id, so each kept field must be copied from it before
    // the next lookup replaces it.
    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    // Looked up as a plain View first so the same object can be cast into the field and also
    // stored for unbind; the text names both the field and the method for the exception thrown
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_extract, "field 'mTvExtract' and method 'onViewClicked'");
    // castView throws if the view found under tv_extract is not a TextView.
    target.mTvExtract = Utils.castView(view, R.id.tv_extract, "field 'mTvExtract'", TextView.class);
    tvExtractView = view;
    // DebouncingOnClickListener ignores a click while an earlier one is still waiting for the
    // re-enable it posts, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, the only thing that tells this call apart from those of the
        // other eleven listeners.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'mTvJoin' and method 'onViewClicked'");
    target.mTvJoin = Utils.castView(view, R.id.tv_join, "field 'mTvJoin'", TextView.class);
    tvJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only fields: no listener is set, so taps on them never reach onViewClicked.
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mTvInviteRebate = Utils.findRequiredViewAsType(source, R.id.tv_invite_rebate, "field 'mTvInviteRebate'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mTvExtractAccount = Utils.findRequiredViewAsType(source, R.id.tv_extract_account, "field 'mTvExtractAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_account, "field 'mTvChangeAccount' and method 'onViewClicked'");
    target.mTvChangeAccount = Utils.castView(view, R.id.tv_change_account, "field 'mTvChangeAccount'", TextView.class);
    tvChangeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRelevanceCode = Utils.findRequiredViewAsType(source, R.id.tv_relevance_code, "field 'mTvRelevanceCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_relevance, "field 'mTvCopyRelevance' and method 'onViewClicked'");
    target.mTvCopyRelevance = Utils.castView(view, R.id.tv_copy_relevance, "field 'mTvCopyRelevance'", TextView.class);
    tvCopyRelevanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'mTvUrl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_url, "field 'mTvCopyUrl' and method 'onViewClicked'");
    target.mTvCopyUrl = Utils.castView(view, R.id.tv_copy_url, "field 'mTvCopyUrl'", TextView.class);
    tvCopyUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // SettingBar rows go through the same find, cast, keep and listen steps as the text views
    // above.
    view = Utils.findRequiredView(source, R.id.settingBar_update_pwd, "field 'mSettingBarUpdatePwd' and method 'onViewClicked'");
    target.mSettingBarUpdatePwd = Utils.castView(view, R.id.settingBar_update_pwd, "field 'mSettingBarUpdatePwd'", SettingBar.class);
    settingBarUpdatePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingBar_check_update, "field 'mSettingBarCheckUpdate' and method 'onViewClicked'");
    target.mSettingBarCheckUpdate = Utils.castView(view, R.id.settingBar_check_update, "field 'mSettingBarCheckUpdate'", SettingBar.class);
    settingBarCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingBar_update_info, "field 'mSettingBarUpdateInfo' and method 'onViewClicked'");
    target.mSettingBarUpdateInfo = Utils.castView(view, R.id.settingBar_update_info, "field 'mSettingBarUpdateInfo'", SettingBar.class);
    settingBarUpdateInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout view is cast to Button, not TextView, so the layout must hold a Button under
    // btn_logout.
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'mBtnLogout' and method 'onViewClicked'");
    target.mBtnLogout = Utils.castView(view, R.id.btn_logout, "field 'mBtnLogout'", Button.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The head image and the scroll view are bound without any click handling.
    target.mIvHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'mIvHeadImg'", CircleImageView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    // This row and the next two are clickable without an activity field, so the kept view is the
    // only reference to them.
    view = Utils.findRequiredView(source, R.id.settingBar_recharge_history, "method 'onViewClicked'");
    settingBarRechargeHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingBar_about_redframe, "method 'onViewClicked'");
    settingBarAboutRedframeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingBar_online_service, "method 'onViewClicked'");
    settingBarOnlineServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Runs in a fixed order: guard, drop target, null the twenty activity fields, then detach the
   * twelve listeners through the kept views.
   */
  @Override
  public void unbind() {
    UserCenterActivity target = this.target;
    // A second call finds target null and throws rather than touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvBalance = null;
    target.mTvExtract = null;
    target.mTvJoin = null;
    target.mTvAccount = null;
    target.mTvInviteRebate = null;
    target.mTvLevel = null;
    target.mTvExtractAccount = null;
    target.mTvChangeAccount = null;
    target.mTvRelevanceCode = null;
    target.mTvCopyRelevance = null;
    target.mTvUrl = null;
    target.mTvCopyUrl = null;
    target.mSettingBarUpdatePwd = null;
    target.mSettingBarCheckUpdate = null;
    target.mSettingBarUpdateInfo = null;
    target.mBtnLogout = null;
    target.mIvHeadImg = null;
    target.mScrollView = null;

    // Clearing the listener also drops its hold on the captured activity.
    tvExtractView.setOnClickListener(null);
    tvExtractView = null;
    tvJoinView.setOnClickListener(null);
    tvJoinView = null;
    tvChangeAccountView.setOnClickListener(null);
    tvChangeAccountView = null;
    tvCopyRelevanceView.setOnClickListener(null);
    tvCopyRelevanceView = null;
    tvCopyUrlView.setOnClickListener(null);
    tvCopyUrlView = null;
    settingBarUpdatePwdView.setOnClickListener(null);
    settingBarUpdatePwdView = null;
    settingBarCheckUpdateView.setOnClickListener(null);
    settingBarCheckUpdateView = null;
    settingBarUpdateInfoView.setOnClickListener(null);
    settingBarUpdateInfoView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    settingBarRechargeHistoryView.setOnClickListener(null);
    settingBarRechargeHistoryView = null;
    settingBarAboutRedframeView.setOnClickListener(null);
    settingBarAboutRedframeView = null;
    // The last three kept views belong to the field-less rows, so without them their listeners
    // could not be cleared here.
    settingBarOnlineServiceView.setOnClickListener(null);
    settingBarOnlineServiceView = null;
  }
}
