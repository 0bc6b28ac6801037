/*
 * Binds CommitTaskFragment's two text inputs, its two image lists, the map view, the address label
 * and four clickable views from the source layout. The commit button, the business-query view, the
 * scan view and the refresh-location icon all call the same onViewClicked(View), which receives
 * the tapped view so the fragment can tell them apart by id. Each tap goes through a debouncing
 * listener, so rapid repeat taps are dropped. unbind clears every field and detaches all four
 * listeners, and it throws if it is called a second time.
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

public class CommitTaskFragment_ViewBinding implements Unbinder {
  private CommitTaskFragment target;

  /**
   * These four fields keep the clickable views apart from the target so that unbind can remove
   * their listeners after the target's fields are cleared.
   */
  private View commitButtonView;

  private View queryBusinessView;

  private View scanView;

  private View refreshLocationView;

  public CommitTaskFragment_ViewBinding(final CommitTaskFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the requested
    // class.
    target.mEdtId = Utils.findRequiredViewAsType(source, R.id.edt_id, "field 'mEdtId'", EditText.class);
    target.mRecyclerViewCamera = Utils.findRequiredViewAsType(source, R.id.recyclerView_camera, "field 'mRecyclerViewCamera'", RecyclerView.class);
    target.mRecyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recyclerView_img, "field 'mRecyclerViewImg'", RecyclerView.class);
    target.mEdtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'mEdtRemark'", EditText.class);
    View view;
    // Each clickable view is looked up once, cast for the target's field, kept here for unbind and
    // given its listener; the query, scan and refresh views below follow the same pattern.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    commitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes on the tapped view, so one handler serves all four controls.
        target.onViewClicked(p0);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_query_business, "field 'mTvQueryBusiness' and method 'onViewClicked'");
    target.mTvQueryBusiness = Utils.castView(view, R.id.tv_query_business, "field 'mTvQueryBusiness'", TextView.class);
    queryBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'mTvScan' and method 'onViewClicked'");
    target.mTvScan = Utils.castView(view, R.id.tv_scan, "field 'mTvScan'", TextView.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh_location, "field 'mIvRefreshLocation' and method 'onViewClicked'");
    target.mIvRefreshLocation = Utils.castView(view, R.id.iv_refresh_location, "field 'mIvRefreshLocation'", ImageView.class);
    refreshLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommitTaskFragment target = this.target;
    // Fails fast on a repeated unbind, because the fields and listeners are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtId = null;
    target.mRecyclerViewCamera = null;
    target.mRecyclerViewImg = null;
    target.mEdtRemark = null;
    target.mBtnCommit = null;
    target.mMapView = null;
    target.mTvAddress = null;
    target.mTvQueryBusiness = null;
    target.mTvScan = null;
    target.mIvRefreshLocation = null;

    // Removing each listener drops the click callback's reference to the fragment held by that
    // view; the stored view is then cleared as well.
    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
    queryBusinessView.setOnClickListener(null);
    queryBusinessView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    refreshLocationView.setOnClickListener(null);
    refreshLocationView = null;
  }
}
