/*
 * Wires the task fragment's views and click handlers in ButterKnife's binding style. The
 * constructor looks up each required view by id, stores it on the fragment, and routes taps on the
 * three photo views to onViewClicked. unbind reverses this by clearing the fragment's view fields
 * and the listeners. It may be called only once.
 */
package com.velvirex.redframe.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.velvirex.redframe.R;

public class IssureCommitTaskFragment_ViewBinding implements Unbinder {
  private IssureCommitTaskFragment target;

  /**
   * The three clickable views are kept here, apart from the fragment's fields, so that unbind can
   * still remove their listeners after those fields are nulled.
   */
  private View viewBuyId;

  private View viewZhuankuan;

  private View viewJiejing;

  public IssureCommitTaskFragment_ViewBinding(final IssureCommitTaskFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from the layout
    // or the view has another type, so the layout must contain every bound id.
    target.mEdtId = Utils.findRequiredViewAsType(source, R.id.edt_id, "field 'mEdtId'", EditText.class);
    target.mRecyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recyclerView_img, "field 'mRecyclerViewImg'", RecyclerView.class);
    target.mEdtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'mEdtRemark'", EditText.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvQueryBusiness = Utils.findRequiredViewAsType(source, R.id.tv_query_business, "field 'mTvQueryBusiness'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_buy_id, "field 'ivBuyId' and method 'onViewClicked'");
    target.ivBuyId = Utils.castView(view, R.id.iv_buy_id, "field 'ivBuyId'", ImageView.class);
    viewBuyId = view;
    // DebouncingOnClickListener drops taps that arrive before the previous tap has been handled,
    // so one quick double tap opens a single popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhuankuan, "field 'ivZhuankuan' and method 'onViewClicked'");
    target.ivZhuankuan = Utils.castView(view, R.id.iv_zhuankuan, "field 'ivZhuankuan'", ImageView.class);
    viewZhuankuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jiejing, "field 'ivJiejing' and method 'onViewClicked'");
    target.ivJiejing = Utils.castView(view, R.id.iv_jiejing, "field 'ivJiejing'", ImageView.class);
    viewJiejing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IssureCommitTaskFragment target = this.target;
    // Guards against a second unbind, after which the target and the kept views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtId = null;
    target.mRecyclerViewImg = null;
    target.mEdtRemark = null;
    target.mMapView = null;
    target.mTvAddress = null;
    target.mTvQueryBusiness = null;
    target.ivBuyId = null;
    target.ivZhuankuan = null;
    target.ivJiejing = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listener classes.
    viewBuyId.setOnClickListener(null);
    viewBuyId = null;
    viewZhuankuan.setOnClickListener(null);
    viewZhuankuan = null;
    viewJiejing.setOnClickListener(null);
    viewJiejing = null;
  }
}
