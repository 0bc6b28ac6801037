/*
 * Attaches LMCommitTaskFragment to its layout. Five fields are plain view lookups. Eleven
 * clickable views are each assigned to their field and wired to the single onViewClicked(View)
 * method, which receives the clicked view so the views can be told apart. Each clickable view is
 * also kept in a private field so that unbind can remove its listener and then drop the reference.
 * The constructor needs an inflated layout that contains every id used here, and unbind may be
 * called only once.
 */
package com.velvirex.redframe.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.velvirex.redframe.R;

public class LMCommitTaskFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null so that a second call can be detected.
   */
  private LMCommitTaskFragment target;

  /**
   * Each of the eleven fields like this one mirrors one clickable view and exists only so that
   * unbind can clear its listener.
   */
  private View btnCommitView;

  private View tvQueryBusinessView;

  private View ivRefreshLocationView;

  private View ivBuyIdView;

  private View ivZhuankuanView;

  private View ivJiejingView;

  private View ivBuyIdDeleteView;

  private View ivZhuankuanDeleteView;

  private View ivJiejingDeleteView;

  private View mIvZfbView;

  private View mIvZfbDeleteView;

  /**
   * Binds in the order written. A missing id or a view of the wrong type stops binding with an
   * exception at that point, leaving the later fields unset.
   */
  public LMCommitTaskFragment_ViewBinding(final LMCommitTaskFragment target, View source) {
    this.target = target;

    // A temporary holder, reused for each clickable view before it is cast and stored.
    View view;
    // The input fields and the image list need no click handling, so each is looked up and cast in
    // one step.
    target.mEdtId = Utils.findRequiredViewAsType(source, R.id.edt_id, "field 'mEdtId'", EditText.class);
    target.mRecyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recyclerView_img, "field 'mRecyclerViewImg'", RecyclerView.class);
    target.mEdtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'mEdtRemark'", EditText.class);
    // The message names both the field and the method, so a missing view points at everything that
    // depends on it.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    btnCommitView = view;
    // Every listener forwards to the same method with the clicked view. The debouncing base drops
    // rapid repeat taps, so a double tap on commit does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // MapView comes from the Baidu map SDK. It is only assigned here, and nothing in this class
    // touches its lifecycle.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    // Routes to the same onViewClicked as the commit button, so the fragment can tell them apart
    // only by the view it is passed.
    view = Utils.findRequiredView(source, R.id.tv_query_business, "field 'mTvQueryBusiness' and method 'onViewClicked'");
    target.mTvQueryBusiness = Utils.castView(view, R.id.tv_query_business, "field 'mTvQueryBusiness'", TextView.class);
    tvQueryBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh_location, "field 'mIvRefreshLocation' and method 'onViewClicked'");
    target.mIvRefreshLocation = Utils.castView(view, R.id.iv_refresh_location, "field 'mIvRefreshLocation'", ImageView.class);
    ivRefreshLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivBuyId, ivZhuankuan and ivJiejing each pair with a matching _delete view bound below. Both
    // views of a pair report to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_buy_id, "field 'ivBuyId' and method 'onViewClicked'");
    target.ivBuyId = Utils.castView(view, R.id.iv_buy_id, "field 'ivBuyId'", ImageView.class);
    ivBuyIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhuankuan, "field 'ivZhuankuan' and method 'onViewClicked'");
    target.ivZhuankuan = Utils.castView(view, R.id.iv_zhuankuan, "field 'ivZhuankuan'", ImageView.class);
    ivZhuankuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jiejing, "field 'ivJiejing' and method 'onViewClicked'");
    target.ivJiejing = Utils.castView(view, R.id.iv_jiejing, "field 'ivJiejing'", ImageView.class);
    ivJiejingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_buy_id_delete, "field 'ivBuyIdDelete' and method 'onViewClicked'");
    target.ivBuyIdDelete = Utils.castView(view, R.id.iv_buy_id_delete, "field 'ivBuyIdDelete'", ImageView.class);
    ivBuyIdDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhuankuan_delete, "field 'ivZhuankuanDelete' and method 'onViewClicked'");
    target.ivZhuankuanDelete = Utils.castView(view, R.id.iv_zhuankuan_delete, "field 'ivZhuankuanDelete'", ImageView.class);
    ivZhuankuanDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jiejing_delete, "field 'ivJiejingDelete' and method 'onViewClicked'");
    target.ivJiejingDelete = Utils.castView(view, R.id.iv_jiejing_delete, "field 'ivJiejingDelete'", ImageView.class);
    ivJiejingDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mIvZfb and mIvZfbDelete form the same kind of pair as the image views above.
    view = Utils.findRequiredView(source, R.id.iv_zfb, "field 'mIvZfb' and method 'onViewClicked'");
    target.mIvZfb = Utils.castView(view, R.id.iv_zfb, "field 'mIvZfb'", ImageView.class);
    mIvZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zfb_delete, "field 'mIvZfbDelete' and method 'onViewClicked'");
    target.mIvZfbDelete = Utils.castView(view, R.id.iv_zfb_delete, "field 'mIvZfbDelete'", ImageView.class);
    mIvZfbDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Once this returns, none of the bound views is reachable from the fragment or able to call into
   * it.
   */
  @Override
  public void unbind() {
    LMCommitTaskFragment target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the fragment instance lives on.
    target.mEdtId = null;
    target.mRecyclerViewImg = null;
    target.mEdtRemark = null;
    target.mBtnCommit = null;
    target.mMapView = null;
    target.mTvAddress = null;
    target.mTvQueryBusiness = null;
    target.mIvRefreshLocation = null;
    target.ivBuyId = null;
    target.ivZhuankuan = null;
    target.ivJiejing = null;
    target.ivBuyIdDelete = null;
    target.ivZhuankuanDelete = null;
    target.ivJiejingDelete = null;
    target.mIvZfb = null;
    target.mIvZfbDelete = null;

    // Removing each listener drops the reference that the listener holds to the fragment through
    // target; the held view is then released.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    tvQueryBusinessView.setOnClickListener(null);
    tvQueryBusinessView = null;
    ivRefreshLocationView.setOnClickListener(null);
    ivRefreshLocationView = null;
    ivBuyIdView.setOnClickListener(null);
    ivBuyIdView = null;
    ivZhuankuanView.setOnClickListener(null);
    ivZhuankuanView = null;
    ivJiejingView.setOnClickListener(null);
    ivJiejingView = null;
    ivBuyIdDeleteView.setOnClickListener(null);
    ivBuyIdDeleteView = null;
    ivZhuankuanDeleteView.setOnClickListener(null);
    ivZhuankuanDeleteView = null;
    ivJiejingDeleteView.setOnClickListener(null);
    ivJiejingDeleteView = null;
    mIvZfbView.setOnClickListener(null);
    mIvZfbView = null;
    mIvZfbDeleteView.setOnClickListener(null);
    mIvZfbDeleteView = null;
  }
}
