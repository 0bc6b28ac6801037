/*
 * Shows the details of one order as a read-only form. updateData stores the order's inner bean,
 * and initView later reads it to fill the text views, hide each optional section whose source text
 * is empty, show money amounts divided by 100, and load the product image. Buyer images are split
 * from one comma-separated string into a three-column grid, and tapping one opens a full-screen
 * viewer whose pictures come through the inner ImageLoader. Tapping one of the bound text views
 * copies its text to the clipboard. updateData has to run before initView, because initView reads
 * mOrderBean only once and stops early when it is null.
 */
package com.velvirex.redframe.ui.fragment;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.base.common.MyLazyFragment;
import com.hjq.base.imagloader.ImageLoadStrategyManager;
import com.hjq.base.utlis.StringUtils;
import com.hjq.toast.ToastUtils;
import com.hjq.widget.ClearEditText;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.IssureOrderDetailBean;
import com.velvirex.redframe.bean.UploadImgBean;
import com.velvirex.redframe.constant.UrlConstant;
import com.velvirex.redframe.ui.adapter.TaskImgAdapter;
import com.velvirex.redframe.utils.BigDecimalUtils;
import com.velvirex.redframe.utils.CopyUtil;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IssureOrderDetailFragment extends MyLazyFragment {

    @BindView(R.id.tv_channel)
    TextView mTvChannel;
    @BindView(R.id.tv_store_method)
    TextView mTvStoreMethod;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_order_id)
    TextView mTvOrderId;
    @BindView(R.id.tv_attention_request)
    TextView mTvAttentionRequest;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.tv_keyword)
    TextView mTvKeyword;
    @BindView(R.id.tv_options)
    TextView mTvOptions;
    @BindView(R.id.iv_product)
    ImageView mIvProduct;
    @BindView(R.id.edt_money)
    ClearEditText mEdtMoney;
    @BindView(R.id.edt_order_id)
    ClearEditText mEdtOrderId;
    @BindView(R.id.recyclerView_img)
    RecyclerView mRecyclerViewImg;
    @BindView(R.id.edt_vedio)
    EditText mEdtVedio;
    @BindView(R.id.edt_img_browse)
    EditText mEdtImgBrowse;
    @BindView(R.id.edt_detail_vedio)
    EditText mEdtDetailVedio;
    @BindView(R.id.edt_detail_browse)
    EditText mEdtDetailBrowse;
    @BindView(R.id.edt_comment_browse)
    EditText mEdtCommentBrowse;
    @BindView(R.id.edt_remark)
    EditText mEdtRemark;
    @BindView(R.id.tv_vedio)
    TextView mTvVedio;
    @BindView(R.id.tv_img_browse)
    TextView mTvImgBrowse;
    @BindView(R.id.tv_detail_vedio)
    TextView mTvDetailVedio;
    @BindView(R.id.tv_detail_browse)
    TextView mTvDetailBrowse;
    @BindView(R.id.tv_comment_browse)
    TextView mTvCommentBrowse;
    @BindView(R.id.ly_requestion)
    LinearLayout mLyRequestion;
    @BindView(R.id.ly_options)
    LinearLayout mLyOptions;
    @BindView(R.id.tv_html)
    TextView mTvHtml;
    @BindView(R.id.tv_buy_method)
    TextView mTvBuyMethod;
    @BindView(R.id.ly_buy_method)
    LinearLayout mLyBuyMethod;
    @BindView(R.id.ly_answer)
    LinearLayout mLyAnswer;
    @BindView(R.id.ly_keyword)
    LinearLayout mLyKeyWord;
    @BindView(R.id.ly_attention_request)
    LinearLayout mLyAttentionRequest;
    @BindView(R.id.tv_link)
    TextView mTvLink;
    @BindView(R.id.ly_link)
    LinearLayout mLyLink;
    private static final int REQUEST_CODE_CHOOSE = 24;
    TaskImgAdapter mAdapter;
    /**
     * Only source of the displayed data. It stays null until updateData is called.
     */
    IssureOrderDetailBean.UnionTaskOrderRespVoBean mOrderBean;

    /**
     * Only keeps the inner order bean and touches no view, so the screen shows the new data only
     * when initView runs after this call.
     */
    public void updateData(IssureOrderDetailBean data)
    {
        mOrderBean = data.getUnionTaskOrderRespVo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_issure_detail;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initLazyLoad() {
        super.initLazyLoad();
    }

    @Override
    protected void initView() {
        // The adapter starts with a null list, so the grid is empty until updateRecyclerview
        // supplies data. initEvent must run after this line because it registers its listener on
        // mAdapter.
        mAdapter = new TaskImgAdapter(null);
        initEvent();
        mRecyclerViewImg.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerViewImg.setAdapter(mAdapter);
        // With no order bean, the grid stays attached but empty and every field keeps its inflated
        // content.
        if(mOrderBean == null)
        {
            Log.e("tag","==mOrderBean==null===");
            return;
        }
        updateRecyclerview();

        // Non-empty requirement text is rendered into mTvHtml through RichText; otherwise that
        // view is hidden.
        if(!StringUtils.isEmpty(mOrderBean.getTeamToManagerRequire())) {
            RichText.from(mOrderBean.getTeamToManagerRequire()).autoFix(false).into(mTvHtml);
        }else{
            mTvHtml.setVisibility(View.GONE);
        }
        mTvStoreName.setText(mOrderBean.getShopName());
        mTvChannel.setText(mOrderBean.getPlatform());
        mTvStoreMethod.setText("淘宝");
        // Each optional section hides its whole container when its source string is empty and
        // otherwise fills the inner text view. Nothing here makes a hidden container visible
        // again.
        if(TextUtils.isEmpty(mOrderBean.getFollowRequire())){
            mLyAttentionRequest.setVisibility(View.GONE);
        }else {
            mTvAttentionRequest.setText(mOrderBean.getFollowRequire());
        }
        if(TextUtils.isEmpty(mOrderBean.getKeyWordName())){
            mLyKeyWord.setVisibility(View.GONE);
        }else {
            mTvKeyword.setText(mOrderBean.getKeyWordName());
        }
        if(TextUtils.isEmpty(mOrderBean.getTeamToManagerGoodsLink())){
            mLyLink.setVisibility(View.GONE);
        }else {
            mTvLink.setText(mOrderBean.getTeamToManagerGoodsLink());
        }
        if(StringUtils.isEmpty(mOrderBean.getOrderRequire()))
        {
            mLyOptions.setVisibility(View.GONE);
        }else {
            mTvOptions.setText(mOrderBean.getOrderRequire());
        }

        // Concatenating with an empty string hands setText a String, so a numeric id is never
        // passed to TextView's int overload, which would treat it as a resource id.
        mTvOrderId.setText(""+mOrderBean.getOrderId());

        // The stored price is divided by 100.0 before display; for example, 2590 becomes 25.9
        // followed by the unit suffix.
        mTvPayMoney.setText(BigDecimalUtils.divide(mOrderBean.getUnitPrice(),100.0)+"元");
        mEdtRemark.setText(mOrderBean.getRemark());
        mEdtOrderId.setText(mOrderBean.getOrderNo());
        // A payment of zero or less leaves the field blank instead of showing a zero amount.
        if(mOrderBean.getPayment() > 0) {
            mEdtMoney.setText(BigDecimalUtils.divide(mOrderBean.getPayment(),100.0)+"");
        }else{
            mEdtMoney.setText("");
        }

        // Disabling the inputs and clearing their hints makes the form display-only, so empty
        // values show as blank rather than as placeholder prompts.
        mEdtMoney.setEnabled(false);
        mEdtOrderId.setEnabled(false);
        mEdtRemark.setEnabled(false);

        mEdtMoney.setHint("");
        mEdtOrderId.setHint("");
        mEdtRemark.setHint("");

        // The stored image path is relative and is appended to a fixed host prefix before loading.
        ImageLoadStrategyManager.getInstance().showImage(mIvProduct, "http://img.example/"+mOrderBean.getGoodsImg());
    }

    /**
     * Splits the comma-separated buyer image string into one item per piece, each marked as
     * holding a finished image. For "a.jpg,b.jpg" the grid gets two items. A null or empty string
     * gives an empty list, which still replaces the adapter's data.
     */
    private void updateRecyclerview()
    {
        List<UploadImgBean> imgList = new ArrayList<>();
        if(mOrderBean != null && !StringUtils.isEmpty(mOrderBean.getBuyerImgs()))
        {
            String[] imgUrls = mOrderBean.getBuyerImgs().split(",");
            for(int i=0;i< imgUrls.length;i++)
            {
                UploadImgBean bean = new UploadImgBean();
                bean.setImgUrl(imgUrls[i]);
                bean.setHasImg(true);
                bean.setComplete(true);
                imgList.add(bean);
            }
        }

        mAdapter.setNewData(imgList);
    }

    public void initEvent()
    {
        // Only taps on the iv_img child are handled. The item is checked for null before its URL
        // is used.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId())
                {
                    case R.id.iv_img:
                    {
                        UploadImgBean bean = mAdapter.getItem(position);
                        if(null != bean)
                        {
                            showImgPopup(mAdapter.getItem(position).getImgUrl());
                        }
                        break;
                    }

                }
            }
        });
    }
    /**
     * Prefixes URLs that lack BASE_IMG_KEYWORD with the image host and leaves empty or null URLs
     * unchanged. The inflated, parentless ImageView is passed to the viewer as its source view.
     */
    public void showImgPopup(String url)
    {
        // relative paths are resolved against the image host
        if(!StringUtils.isEmpty(url))
        {
            if(!url.contains(UrlConstant.BASE_IMG_KEYWORD))
            {
                url = "http://img.example/"+url;
            }
        }
        ImageView imgPopup = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.view_imageview, null);

        // 创建图片预览弹窗
        new XPopup.Builder(getContext())
                .asImageViewer(imgPopup, url, new ImageLoader())
                .show();
    }

    /**
     * Copies the text of the tapped view. The toast after the switch is shown for every branch,
     * including the default one.
     */
    @OnClick({R.id.tv_attention_request, R.id.tv_pay_money, R.id.tv_keyword, R.id.tv_options, R.id.tv_html, R.id.tv_buy_method, R.id.tv_link, R.id.tv_order_id, R.id.tv_channel, R.id.tv_store_method, R.id.tv_store_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_channel:
                CopyUtil.copyText(getContext(),mTvChannel.getText().toString());
                break;
            case R.id.tv_store_method:
                CopyUtil.copyText(getContext(),mTvStoreMethod.getText().toString());
                break;
            case R.id.tv_store_name:
                CopyUtil.copyText(getContext(),mTvStoreName.getText().toString());
                break;
            case R.id.tv_order_id:
                CopyUtil.copyText(getContext(),mTvOrderId.getText().toString());
                break;
            case R.id.tv_attention_request:
                CopyUtil.copyText(getContext(),mTvAttentionRequest.getText().toString());
                break;
            case R.id.tv_pay_money:
                CopyUtil.copyText(getContext(),mTvPayMoney.getText().toString());
                break;
            case R.id.tv_keyword:
                CopyUtil.copyText(getContext(),mTvKeyword.getText().toString());
                break;
            case R.id.tv_options:
                CopyUtil.copyText(getContext(),mTvOptions.getText().toString());
                break;
            case R.id.tv_html:
                // Newlines are removed so the rendered requirement text is copied as a single
                // line.
                CopyUtil.copyText(getContext(),mTvHtml.getText().toString().replaceAll("\n",""));
                break;
            case R.id.tv_buy_method:
                CopyUtil.copyText(getContext(),mTvBuyMethod.getText().toString());
                break;
            case R.id.tv_link:
                CopyUtil.copyText(getContext(),mTvLink.getText().toString());
                break;
            default:
                break;
        }
        ToastUtils.show("已复制");
    }
    /**
     * Supplies images to the XPopup viewer. loadImage casts uri to String because showImgPopup
     * passes only String URLs. getImageFile waits synchronously for Glide's download and returns
     * null when any exception occurs.
     */
    class ImageLoader implements XPopupImageLoader {
        @Override
        public void loadImage(int position, Object uri, ImageView imageView) {
            String url = (String)uri;
            Log.e("tag","====loadImage========="+url);
            // The request is tied to the hosting activity rather than to the viewer's context.
            Glide.with(getActivity()).load(url).into(imageView);
        }

        @Override
        public File getImageFile(Context context, Object uri) {
            File file = null;
            try {
                file = Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return file;
        }
    }
}
