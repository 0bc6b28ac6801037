/*
 * Binds LMTaskOrderDetailFragment's fields to the views in its layout and routes clicks on twelve
 * of them to the fragment's single onViewClicked method. The constructor does all the work: it
 * looks up every required id in the given root view, casts each view into the matching fragment
 * field and, for clickable views, keeps a private reference and attaches a debouncing listener.
 * unbind reverses this by nulling every fragment field and detaching every stored listener, and it
 * can run only once per binding.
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

public class LMTaskOrderDetailFragment_ViewBinding implements Unbinder {
  private LMTaskOrderDetailFragment target;

  /**
   * Each of these twelve fields holds a view that got a click listener in the constructor, kept
   * only so unbind can detach that listener later; a listener left in place would keep the
   * fragment reachable through the view.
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
  private View tvLinkView;
  private View tvCommitView;
  private View tvBuyMethodView;

  /**
   * Precondition: source must contain every id listed below. findRequiredView throws
   * IllegalStateException when an id is missing, and castView throws when the view is not the
   * expected class; the quoted description string goes into that message. Fields assigned before
   * such a failure stay set.
   */
  public LMTaskOrderDetailFragment_ViewBinding(LMTaskOrderDetailFragment target, View source) {
    this.target = target;

    View view;
    // The local view is reused for each clickable view in the same four steps: find it, cast it
    // into the fragment field, remember it here, and attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_channel, "field 'mTvChannel' and method 'onViewClicked'");
    target.mTvChannel = Utils.castView(view, R.id.tv_channel, "field 'mTvChannel'", TextView.class);
    tvChannelView = view;
    // The library's debouncing listener drops a second tap that arrives before the main thread
    // runs its re-enable step, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls this same method with the clicked view, so the fragment must
        // tell them apart from the view it receives. The call uses the constructor's target
        // parameter, not the field, so nulling this.target in unbind does not stop it; only
        // removing the listener does.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_method, "field 'mTvStoreMethod' and method 'onViewClicked'");
    target.mTvStoreMethod =
        Utils.castView(view, R.id.tv_store_method, "field 'mTvStoreMethod'", TextView.class);
    tvStoreMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_name, "field 'mTvStoreName' and method 'onViewClicked'");
    target.mTvStoreName =
        Utils.castView(view, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    tvStoreNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_id, "field 'mTvOrderId' and method 'onViewClicked'");
    target.mTvOrderId = Utils.castView(view, R.id.tv_order_id, "field 'mTvOrderId'", TextView.class);
    tvOrderIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attention_request, "field 'mTvAttentionRequest' and method 'onViewClicked'");
    target.mTvAttentionRequest =
        Utils.castView(view, R.id.tv_attention_request, "field 'mTvAttentionRequest'", TextView.class);
    tvAttentionRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_money, "field 'mTvPayMoney' and method 'onViewClicked'");
    target.mTvPayMoney = Utils.castView(view, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    tvPayMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_keyword, "field 'mTvKeyword' and method 'onViewClicked'");
    target.mTvKeyword = Utils.castView(view, R.id.tv_keyword, "field 'mTvKeyword'", TextView.class);
    tvKeywordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_options, "field 'mTvOptions' and method 'onViewClicked'");
    target.mTvOptions = Utils.castView(view, R.id.tv_options, "field 'mTvOptions'", TextView.class);
    tvOptionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one step and are not remembered, because
    // unbind has no listener to remove from them.
    target.mIvProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'mIvProduct'", ImageView.class);
    target.mEdtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'mEdtMoney'", ClearEditText.class);
    target.mEdtOrderId = Utils.findRequiredViewAsType(source, R.id.edt_order_id, "field 'mEdtOrderId'", ClearEditText.class);
    // Only the RecyclerViews themselves are bound here; no adapter or layout manager is set, so
    // the fragment has to supply both before they show anything.
    target.mRecyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recyclerView_img, "field 'mRecyclerViewImg'", RecyclerView.class);
    target.mRecyclerViewImgBihuo = Utils.findRequiredViewAsType(source, R.id.recyclerView_img_bihuo, "field 'mRecyclerViewImgBihuo'", RecyclerView.class);
    target.mEdtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'mEdtRemark'", EditText.class);
    target.mLyOptions = Utils.findRequiredViewAsType(source, R.id.ly_options, "field 'mLyOptions'", LinearLayout.class);
    // The html, link, commit and buy-method views follow the same clickable pattern as the ones
    // above, mixed in among plain bindings; the order of binding has no effect on the result.
    view = Utils.findRequiredView(source, R.id.tv_html, "field 'mTvHtml' and method 'onViewClicked'");
    target.mTvHtml = Utils.castView(view, R.id.tv_html, "field 'mTvHtml'", TextView.class);
    tvHtmlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLyKeyWord = Utils.findRequiredViewAsType(source, R.id.ly_keyword, "field 'mLyKeyWord'", LinearLayout.class);
    target.mLyAttentionRequest = Utils.findRequiredViewAsType(source, R.id.ly_attention_request, "field 'mLyAttentionRequest'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_link, "field 'mTvLink' and method 'onViewClicked'");
    target.mTvLink = Utils.castView(view, R.id.tv_link, "field 'mTvLink'", TextView.class);
    tvLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLyLink = Utils.findRequiredViewAsType(source, R.id.ly_link, "field 'mLyLink'", LinearLayout.class);
    target.mIvScanCode = Utils.findRequiredViewAsType(source, R.id.iv_scan_code, "field 'mIvScanCode'", ImageView.class);
    target.mTvProductXiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_product_xiaoliang, "field 'mTvProductXiaoliang'", TextView.class);
    target.mTvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'mTvProductPrice'", TextView.class);
    target.mTvProductArea = Utils.findRequiredViewAsType(source, R.id.tv_product_area, "field 'mTvProductArea'", TextView.class);
    // The commit view shares onViewClicked with the others, so whatever it triggers depends on the
    // fragment matching this view.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mLyProductPrice = Utils.findRequiredViewAsType(source, R.id.ly_product_price, "field 'mLyProductPrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_method, "field 'mTvBuyMethod' and method 'onViewClicked'");
    target.mTvBuyMethod = Utils.castView(view, R.id.tv_buy_method, "field 'mTvBuyMethod'", TextView.class);
    tvBuyMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining LinearLayout containers are bound without listeners.
    target.mLyBuyMethod = Utils.findRequiredViewAsType(source, R.id.ly_buy_method, "field 'mLyBuyMethod'", LinearLayout.class);
    target.mLyOrderNumber = Utils.findRequiredViewAsType(source, R.id.ly_order_number, "field 'mLyOrderNumber'", LinearLayout.class);
    target.mLyName = Utils.findRequiredViewAsType(source, R.id.ly_name, "field 'mLyName'", LinearLayout.class);
    target.mLyPhone = Utils.findRequiredViewAsType(source, R.id.ly_phone, "field 'mLyPhone'", LinearLayout.class);
  }

  /**
   * Releases the bindings once the fragment's views are no longer in use.
   */
  @Override
  public void unbind() {
    LMTaskOrderDetailFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so even a call that fails later cannot be
    // repeated without throwing.
    this.target = null;

    // All thirty-three fragment fields are nulled so the fragment keeps no references into the
    // released layout.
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
    target.mRecyclerViewImgBihuo = null;
    target.mEdtRemark = null;
    target.mLyOptions = null;
    target.mTvHtml = null;
    target.mLyKeyWord = null;
    target.mLyAttentionRequest = null;
    target.mTvLink = null;
    target.mLyLink = null;
    target.mIvScanCode = null;
    target.mTvProductXiaoliang = null;
    target.mTvProductPrice = null;
    target.mTvProductArea = null;
    target.mTvCommit = null;
    target.mEdtPhone = null;
    target.mEdtName = null;
    target.mLyProductPrice = null;
    target.mTvBuyMethod = null;
    target.mLyBuyMethod = null;
    target.mLyOrderNumber = null;
    target.mLyName = null;
    target.mLyPhone = null;

    // Each of the twelve stored views loses its listener, which drops the listener's reference to
    // the fragment, and then the stored reference itself is cleared.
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
    tvLinkView.setOnClickListener(null);
    tvLinkView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvBuyMethodView.setOnClickListener(null);
    tvBuyMethodView = null;
  }
}
