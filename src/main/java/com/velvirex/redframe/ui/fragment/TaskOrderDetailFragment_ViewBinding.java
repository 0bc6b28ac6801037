/*
 * Connects a TaskOrderDetailFragment to the views inside an inflated layout, then releases them
 * again. The constructor looks up each required view by id in the given source view, casts it, and
 * stores it in a field of the fragment. For eleven text views it also installs a debounced click
 * listener that forwards to the fragment's onViewClicked. It keeps its own reference to each of
 * those eleven views so that unbind can detach the listeners. unbind is meant to run once, after
 * the constructor, and clears both the fragment's fields and the binding's own references.
 */
package com.velvirex.redframe.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.widget.ClearEditText;
import com.velvirex.redframe.R;

/**
 * Implements ButterKnife's Unbinder, so the fragment can hold this object and call unbind when its
 * view goes away.
 */
public class TaskOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null value is how unbind tells that
   * bindings were already cleared.
   */
  private TaskOrderDetailFragment target;

  /**
   * This and the other ten View fields below keep only the views that received a click listener,
   * so unbind can remove each listener without another lookup.
   */
  private View tvChannelView;

  private View tvStoreMethodView;

  private View tvStoreNameView;

  private View tvOrderIdView;

  private View tvAttentionRequestView;

  private View tvPayMoneyView;

  private View tvKeywordView;

  private View tvOptionsView;

  private View tvBuyMethodView;

  private View tvHtmlView;

  private View tvLinkView;

  /**
   * The source view must contain every id used here. Utils.findRequiredView throws when an id is
   * missing, and castView throws when a view is not of the expected class. If one lookup fails,
   * the constructor stops there, and fields and listeners assigned before that point stay set.
   */
  public TaskOrderDetailFragment_ViewBinding(final TaskOrderDetailFragment target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, so an error raised for a
    // missing tv_channel reports both uses of that id.
    view = Utils.findRequiredView(source, R.id.tv_channel, "field 'mTvChannel' and method 'onViewClicked'");
    target.mTvChannel = Utils.castView(view, R.id.tv_channel, "field 'mTvChannel'", TextView.class);
    tvChannelView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its debounce resets, so a
    // fast double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The anonymous listener captures the final target parameter, not the field, so it still
        // calls the fragment after unbind nulls this.target. That is why unbind removes the
        // listeners explicitly.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_method, "field 'mTvStoreMethod' and method 'onViewClicked'");
    target.mTvStoreMethod = Utils.castView(view, R.id.tv_store_method, "field 'mTvStoreMethod'", TextView.class);
    tvStoreMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_name, "field 'mTvStoreName' and method 'onViewClicked'");
    target.mTvStoreName = Utils.castView(view, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    tvStoreNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_id, "field 'mTvOrderId' and method 'onViewClicked'");
    target.mTvOrderId = Utils.castView(view, R.id.tv_order_id, "field 'mTvOrderId'", TextView.class);
    tvOrderIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attention_request, "field 'mTvAttentionRequest' and method 'onViewClicked'");
    target.mTvAttentionRequest = Utils.castView(view, R.id.tv_attention_request, "field 'mTvAttentionRequest'", TextView.class);
    tvAttentionRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_money, "field 'mTvPayMoney' and method 'onViewClicked'");
    target.mTvPayMoney = Utils.castView(view, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    tvPayMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_keyword, "field 'mTvKeyword' and method 'onViewClicked'");
    target.mTvKeyword = Utils.castView(view, R.id.tv_keyword, "field 'mTvKeyword'", TextView.class);
    tvKeywordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_options, "field 'mTvOptions' and method 'onViewClicked'");
    target.mTvOptions = Utils.castView(view, R.id.tv_options, "field 'mTvOptions'", TextView.class);
    tvOptionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views that have no click handler are found and cast in one call, and the binding keeps no
    // reference to them because there is nothing to detach later.
    target.mIvProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'mIvProduct'", ImageView.class);
    // The layout element for edt_money must be a ClearEditText or a subclass of it. A plain
    // EditText there would make the cast throw.
    target.mEdtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'mEdtMoney'", ClearEditText.class);
    target.mEdtOrderId = Utils.findRequiredViewAsType(source, R.id.edt_order_id, "field 'mEdtOrderId'", ClearEditText.class);
    // Only the RecyclerView itself is bound here, and no adapter or layout manager is set, so the
    // fragment must configure it.
    target.mRecyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recyclerView_img, "field 'mRecyclerViewImg'", RecyclerView.class);
    target.mEdtVedio = Utils.findRequiredViewAsType(source, R.id.edt_vedio, "field 'mEdtVedio'", EditText.class);
    target.mEdtImgBrowse = Utils.findRequiredViewAsType(source, R.id.edt_img_browse, "field 'mEdtImgBrowse'", EditText.class);
    target.mEdtDetailVedio = Utils.findRequiredViewAsType(source, R.id.edt_detail_vedio, "field 'mEdtDetailVedio'", EditText.class);
    target.mEdtDetailBrowse = Utils.findRequiredViewAsType(source, R.id.edt_detail_browse, "field 'mEdtDetailBrowse'", EditText.class);
    target.mEdtCommentBrowse = Utils.findRequiredViewAsType(source, R.id.edt_comment_browse, "field 'mEdtCommentBrowse'", EditText.class);
    target.mEdtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'mEdtRemark'", EditText.class);
    target.mTvVedio = Utils.findRequiredViewAsType(source, R.id.tv_vedio, "field 'mTvVedio'", TextView.class);
    target.mTvImgBrowse = Utils.findRequiredViewAsType(source, R.id.tv_img_browse, "field 'mTvImgBrowse'", TextView.class);
    target.mTvDetailVedio = Utils.findRequiredViewAsType(source, R.id.tv_detail_vedio, "field 'mTvDetailVedio'", TextView.class);
    target.mTvDetailBrowse = Utils.findRequiredViewAsType(source, R.id.tv_detail_browse, "field 'mTvDetailBrowse'", TextView.class);
    target.mTvCommentBrowse = Utils.findRequiredViewAsType(source, R.id.tv_comment_browse, "field 'mTvCommentBrowse'", TextView.class);
    target.mLyRequestion = Utils.findRequiredViewAsType(source, R.id.ly_requestion, "field 'mLyRequestion'", LinearLayout.class);
    target.mLyOptions = Utils.findRequiredViewAsType(source, R.id.ly_options, "field 'mLyOptions'", LinearLayout.class);
    // Clickable and plain bindings are mixed in this order, but each lookup is independent.
    // Reordering them changes only which fields are already set when a lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_html, "field 'mTvHtml' and method 'onViewClicked'");
    target.mTvHtml = Utils.castView(view, R.id.tv_html, "field 'mTvHtml'", TextView.class);
    tvHtmlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The click goes to the same onViewClicked as the other clickable views. The fragment receives
    // the clicked view itself, so one handler serves all eleven.
    view = Utils.findRequiredView(source, R.id.tv_buy_method, "field 'mTvBuyMethod' and method 'onViewClicked'");
    target.mTvBuyMethod = Utils.castView(view, R.id.tv_buy_method, "field 'mTvBuyMethod'", TextView.class);
    tvBuyMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLyBuyMethod = Utils.findRequiredViewAsType(source, R.id.ly_buy_method, "field 'mLyBuyMethod'", LinearLayout.class);
    target.mLyAnswer = Utils.findRequiredViewAsType(source, R.id.ly_answer, "field 'mLyAnswer'", LinearLayout.class);
    target.mLyKeyWord = Utils.findRequiredViewAsType(source, R.id.ly_keyword, "field 'mLyKeyWord'", LinearLayout.class);
    target.mLyAttentionRequest = Utils.findRequiredViewAsType(source, R.id.ly_attention_request, "field 'mLyAttentionRequest'", LinearLayout.class);
    // tv_link is the last view given a listener. Its reference, tvLinkView, is the last one
    // cleared in unbind.
    view = Utils.findRequiredView(source, R.id.tv_link, "field 'mTvLink' and method 'onViewClicked'");
    target.mTvLink = Utils.castView(view, R.id.tv_link, "field 'mTvLink'", TextView.class);
    tvLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLyLink = Utils.findRequiredViewAsType(source, R.id.ly_link, "field 'mLyLink'", LinearLayout.class);
    // If this final lookup succeeds, every fragment field that unbind later nulls has been
    // assigned.
    target.mIvScanCode = Utils.findRequiredViewAsType(source, R.id.iv_scan_code, "field 'mIvScanCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local first lets the method clear this.target at once and still
    // reset the fragment's fields through the local.
    TaskOrderDetailFragment target = this.target;
    // A second call to unbind finds target already null and throws, so callers must unbind exactly
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops the fragment from holding views of a layout that is
    // no longer shown. After this, code in the fragment that touches these fields sees null.
    target.mTvChannel = null;
    target.mTvStoreMethod = null;
    target.mTvStoreName = null;
    target.mTvOrderId = null;
    target.mTvAttentionRequest = null;
    target.mTvPayMoney = null;
    target.mTvKeyword = null;
    target.mTvOptions = null;
    target.mIvProduct = null;
    target.mEdtMoney = null;
    target.mEdtOrderId = null;
    target.mRecyclerViewImg = null;
    target.mEdtVedio = null;
    target.mEdtImgBrowse = null;
    target.mEdtDetailVedio = null;
    target.mEdtDetailBrowse = null;
    target.mEdtCommentBrowse = null;
    target.mEdtRemark = null;
    target.mTvVedio = null;
    target.mTvImgBrowse = null;
    target.mTvDetailVedio = null;
    target.mTvDetailBrowse = null;
    target.mTvCommentBrowse = null;
    target.mLyRequestion = null;
    target.mLyOptions = null;
    target.mTvHtml = null;
    target.mTvBuyMethod = null;
    target.mLyBuyMethod = null;
    target.mLyAnswer = null;
    target.mLyKeyWord = null;
    target.mLyAttentionRequest = null;
    target.mTvLink = null;
    target.mLyLink = null;
    target.mIvScanCode = null;

    // Passing null removes the debounced listener, so the view no longer references a listener
    // that captures the fragment. The binding's own reference is then dropped.
    tvChannelView.setOnClickListener(null);
    tvChannelView = null;
    tvStoreMethodView.setOnClickListener(null);
    tvStoreMethodView = null;
    tvStoreNameView.setOnClickListener(null);
    tvStoreNameView = null;
    tvOrderIdView.setOnClickListener(null);
    tvOrderIdView = null;
    tvAttentionRequestView.setOnClickListener(null);
    tvAttentionRequestView = null;
    tvPayMoneyView.setOnClickListener(null);
    tvPayMoneyView = null;
    tvKeywordView.setOnClickListener(null);
    tvKeywordView = null;
    tvOptionsView.setOnClickListener(null);
    tvOptionsView = null;
    tvHtmlView.setOnClickListener(null);
    tvHtmlView = null;
    tvBuyMethodView.setOnClickListener(null);
    tvBuyMethodView = null;
    // The last listener is removed here. After this point the binding holds no views and no
    // fragment.
    tvLinkView.setOnClickListener(null);
    tvLinkView = null;
  }
}
