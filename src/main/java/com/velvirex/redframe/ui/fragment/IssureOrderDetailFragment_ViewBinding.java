/*
 * Connects the order detail fragment to its inflated layout. The constructor looks up each view by
 * id, casts it to the field's type and assigns it to the fragment. For the eleven tappable text
 * views it also keeps the view in its own field and attaches a debouncing listener that forwards
 * to onViewClicked. unbind reverses all of this by clearing the target reference, nulling every
 * bound field and detaching the eleven listeners. unbind may succeed only once, because a second
 * call finds target null and throws.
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

public class IssureOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are active. unbind sets it to null and uses it as its already-cleared
   * flag.
   */
  private IssureOrderDetailFragment target;

  /**
   * These fields keep each click target so that unbind can detach its listener without searching
   * the layout again.
   */
  private View tvChannelView;
  private View tvStoreMethodView;
  private View tvStoreNameView;
  private View tvOrderIdView;
  private View tvAttentionRequestView;
  private View tvPayMoneyView;
  private View tvKeywordView;
  private View tvOptionsView;
  private View tvHtmlView;
  private View tvBuyMethodView;
  private View tvLinkView;

  /**
   * source is the root of the inflated layout. The description strings appear in the error Butter
   * Knife raises when a required id is missing or its view has the wrong type.
   */
  public IssureOrderDetailFragment_ViewBinding(IssureOrderDetailFragment target, View source) {
    this.target = target;

    View view;
    // Click targets follow a fixed pattern: find the view, cast it into the fragment's field, keep
    // it for unbind, then attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_channel, "field 'mTvChannel' and method 'onViewClicked'");
    target.mTvChannel = Utils.castView(view, R.id.tv_channel, "field 'mTvChannel'", TextView.class);
    tvChannelView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap copies once and shows a
    // single toast.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so that onViewClicked can choose its branch by view id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_method, "field 'mTvStoreMethod' and method 'onViewClicked'");
    target.mTvStoreMethod = Utils.castView(view, R.id.tv_store_method, "field 'mTvStoreMethod'", TextView.class);
    tvStoreMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_name, "field 'mTvStoreName' and method 'onViewClicked'");
    target.mTvStoreName = Utils.castView(view, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    tvStoreNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_id, "field 'mTvOrderId' and method 'onViewClicked'");
    target.mTvOrderId = Utils.castView(view, R.id.tv_order_id, "field 'mTvOrderId'", TextView.class);
    tvOrderIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attention_request, "field 'mTvAttentionRequest' and method 'onViewClicked'");
    target.mTvAttentionRequest = Utils.castView(view, R.id.tv_attention_request, "field 'mTvAttentionRequest'", TextView.class);
    tvAttentionRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_money, "field 'mTvPayMoney' and method 'onViewClicked'");
    target.mTvPayMoney = Utils.castView(view, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    tvPayMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_keyword, "field 'mTvKeyword' and method 'onViewClicked'");
    target.mTvKeyword = Utils.castView(view, R.id.tv_keyword, "field 'mTvKeyword'", TextView.class);
    tvKeywordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_options, "field 'mTvOptions' and method 'onViewClicked'");
    target.mTvOptions = Utils.castView(view, R.id.tv_options, "field 'mTvOptions'", TextView.class);
    tvOptionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are found and cast in one call. No separate field keeps them,
    // because unbind has no listener to remove from them.
    target.mIvProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'mIvProduct'", ImageView.class);
    target.mEdtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'mEdtMoney'", ClearEditText.class);
    target.mEdtOrderId = Utils.findRequiredViewAsType(source, R.id.edt_order_id, "field 'mEdtOrderId'", ClearEditText.class);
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
    // tv_html is a click target too and uses the same keep-and-listen pattern as the text views
    // above.
    view = Utils.findRequiredView(source, R.id.tv_html, "field 'mTvHtml' and method 'onViewClicked'");
    target.mTvHtml = Utils.castView(view, R.id.tv_html, "field 'mTvHtml'", TextView.class);
    tvHtmlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_method, "field 'mTvBuyMethod' and method 'onViewClicked'");
    target.mTvBuyMethod = Utils.castView(view, R.id.tv_buy_method, "field 'mTvBuyMethod'", TextView.class);
    tvBuyMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The buy-method container is bound here; the fragment's initView changes only the keyword,
    // attention, link and options containers.
    target.mLyBuyMethod = Utils.findRequiredViewAsType(source, R.id.ly_buy_method, "field 'mLyBuyMethod'", LinearLayout.class);
    target.mLyAnswer = Utils.findRequiredViewAsType(source, R.id.ly_answer, "field 'mLyAnswer'", LinearLayout.class);
    target.mLyKeyWord = Utils.findRequiredViewAsType(source, R.id.ly_keyword, "field 'mLyKeyWord'", LinearLayout.class);
    target.mLyAttentionRequest = Utils.findRequiredViewAsType(source, R.id.ly_attention_request, "field 'mLyAttentionRequest'", LinearLayout.class);
    // tv_link is the last of the eleven click targets and matches the eleventh id in the
    // fragment's @OnClick list.
    view = Utils.findRequiredView(source, R.id.tv_link, "field 'mTvLink' and method 'onViewClicked'");
    target.mTvLink = Utils.castView(view, R.id.tv_link, "field 'mTvLink'", TextView.class);
    tvLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLyLink = Utils.findRequiredViewAsType(source, R.id.ly_link, "field 'mLyLink'", LinearLayout.class);
  }

  /**
   * Clears target before touching any field, so a second unbind call throws instead of writing
   * into a fragment that is already unbound.
   */
  @Override
  public void unbind() {
    IssureOrderDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the fragment from holding views after its layout is gone.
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

    // Each listener captures the fragment and calls onViewClicked, which reads fields that are now
    // null. Detaching the listeners means a late click can no longer reach the fragment, and the
    // views no longer keep it reachable.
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
    tvLinkView.setOnClickListener(null);
    tvLinkView = null;
  }
}
