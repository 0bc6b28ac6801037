/*
 * Wires MainActivity to its layout in the constructor. Twelve views are only stored as fields.
 * Three clickable views are stored and also given listeners. Eleven more only get listeners and
 * are never stored on the activity. Every listener passes the clicked view to the single
 * onViewClicked(View), so that method must tell the fourteen sources apart by id. The binder keeps
 * its own reference to each clickable view, which unbind uses to detach listeners after nulling
 * the activity's fields.
 */
package com.velvirex.redframe.ui;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.sunfusheng.marqueeview.MarqueeView;
import com.velvirex.redframe.R;

/**
 * Binds MainActivity's fields and routes its fourteen clickable ids to onViewClicked. unbind
 * reverses all of this.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View lyOrderLmView;
  private View lyOrderIssureView;
  private View flReciveOrderView;
  private View lyNoticeView;
  private View lyTalkView;
  private View tvOnlineServiceView;
  private View lyOrderCenterView;
  private View lyRelevanceCenterView;
  private View lyRechargeCenterView;
  private View tvApplyCenterView;
  private View tvPopularizeView;
  private View tvUsercenterView;
  private View lyPartnerCenterView;
  private View marqueeViewView;

  /**
   * Convenience form that searches the activity's whole decor view, so setContentView must already
   * have run.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so each anonymous listener below can capture it.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // marqueeView is looked up twice: here as a typed field, and again at the end for its click
    // listener. Both lookups return the same view.
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'mMarqueeView'", MarqueeView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvRedBalance = Utils.findRequiredViewAsType(source, R.id.tv_red_balance, "field 'mTvRedBalance'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The field and the id differ: mTvAwardMoney is bound to tv_back_balance. A rename must keep
    // both the layout id and this lookup in step.
    target.mTvAwardMoney = Utils.findRequiredViewAsType(source, R.id.tv_back_balance, "field 'mTvAwardMoney'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Bound as a plain View with no cast, so any view type in the layout is accepted here.
    target.mViewRedHint = Utils.findRequiredView(source, R.id.view_red_hint, "field 'mViewRedHint'");
    // The id view_red_hint_revice and the field mViewRedHintRecieve are spelled differently. The
    // id string must match the layout exactly.
    target.mViewRedHintRecieve = Utils.findRequiredView(source, R.id.view_red_hint_revice, "field 'mViewRedHintRecieve'");
    // One lookup serves both the field and the listener: findRequiredView fetches the view, then
    // castView checks its type.
    view = Utils.findRequiredView(source, R.id.ly_order_lm, "field 'mLyOrderLm' and method 'onViewClicked'");
    target.mLyOrderLm = Utils.castView(view, R.id.ly_order_lm, "field 'mLyOrderLm'", LinearLayout.class);
    // Kept separately from the activity's field, because unbind nulls that field before it removes
    // listeners.
    lyOrderLmView = view;
    // Debounced: taps are ignored until the main thread re-enables clicks, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view. onViewClicked relies on its id to choose what to do.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_order_issure, "field 'mLyOrderIssure' and method 'onViewClicked'");
    target.mLyOrderIssure = Utils.castView(view, R.id.ly_order_issure, "field 'mLyOrderIssure'", LinearLayout.class);
    lyOrderIssureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_recive_order, "field 'mFlReciveOrder' and method 'onViewClicked'");
    target.mFlReciveOrder = Utils.castView(view, R.id.fl_recive_order, "field 'mFlReciveOrder'", FrameLayout.class);
    flReciveOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are click-only. The activity has no field for them, so the binder's
    // reference is the only handle unbind can use.
    view = Utils.findRequiredView(source, R.id.ly_notice, "method 'onViewClicked'");
    lyNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_talk, "method 'onViewClicked'");
    lyTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online_service, "method 'onViewClicked'");
    tvOnlineServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_order_center, "method 'onViewClicked'");
    lyOrderCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_relevance_center, "method 'onViewClicked'");
    lyRelevanceCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_recharge_center, "method 'onViewClicked'");
    lyRechargeCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_center, "method 'onViewClicked'");
    tvApplyCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_popularize, "method 'onViewClicked'");
    tvPopularizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_usercenter, "method 'onViewClicked'");
    tvUsercenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_partner_center, "method 'onViewClicked'");
    lyPartnerCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Second lookup of marqueeView, this time for its click. Tapping the scrolling notices goes to
    // the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.marqueeView, "method 'onViewClicked'");
    marqueeViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the null check above catches any later call.
    this.target = null;

    // Nulls every field the constructor set, so the activity holds no view references after
    // unbind.
    target.mMarqueeView = null;
    target.mScrollView = null;
    target.mRlTitle = null;
    target.mTvTitle = null;
    target.mConvenientBanner = null;
    target.mIvHead = null;
    target.mTvRedBalance = null;
    target.mSwipeRefreshLayout = null;
    target.mTvAwardMoney = null;
    target.mRecyclerView = null;
    target.mViewRedHint = null;
    target.mViewRedHintRecieve = null;
    target.mLyOrderLm = null;
    target.mLyOrderIssure = null;
    target.mFlReciveOrder = null;

    // Each listener is removed before its reference is dropped, which releases the listener's
    // captured activity.
    lyOrderLmView.setOnClickListener(null);
    lyOrderLmView = null;
    lyOrderIssureView.setOnClickListener(null);
    lyOrderIssureView = null;
    flReciveOrderView.setOnClickListener(null);
    flReciveOrderView = null;
    lyNoticeView.setOnClickListener(null);
    lyNoticeView = null;
    lyTalkView.setOnClickListener(null);
    lyTalkView = null;
    tvOnlineServiceView.setOnClickListener(null);
    tvOnlineServiceView = null;
    lyOrderCenterView.setOnClickListener(null);
    lyOrderCenterView = null;
    lyRelevanceCenterView.setOnClickListener(null);
    lyRelevanceCenterView = null;
    lyRechargeCenterView.setOnClickListener(null);
    lyRechargeCenterView = null;
    tvApplyCenterView.setOnClickListener(null);
    tvApplyCenterView = null;
    tvPopularizeView.setOnClickListener(null);
    tvPopularizeView = null;
    tvUsercenterView.setOnClickListener(null);
    tvUsercenterView = null;
    lyPartnerCenterView.setOnClickListener(null);
    lyPartnerCenterView = null;
    // marqueeView's listener is removed through the binder's own reference, because the activity's
    // mMarqueeView was already nulled above.
    marqueeViewView.setOnClickListener(null);
    marqueeViewView = null;
  }
}
