/*
 * Shows one task order inside a larger detail screen and collects the user's filled-in result for
 * it. The host passes the server order through setApiInfo before the view is built. initView then
 * fills the read-only fields from it, restores an unfinished draft passed as JSON under
 * "restoreData", and picks an editable or a view-only mode from the "isComplete" argument. Two
 * image grids pick pictures with Matisse, upload them through UploadImgPresenter and receive the
 * results in uploadImgSuccess, where the shared type field says which grid the upload was for. The
 * host reads the form back through getCommitInfo and isCommit.
 */
package com.velvirex.redframe.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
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
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.base.BaseLoadDialogFragment;
import com.hjq.base.imagloader.ImageLoadStrategyManager;
import com.hjq.base.utlis.StringUtils;
import com.hjq.toast.ToastUtils;
import com.hjq.widget.ClearEditText;
import com.lxj.matisse.Matisse;
import com.lxj.matisse.MimeType;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.LMTaskCommitParamsBean;
import com.velvirex.redframe.bean.LMTaskDetailBean;
import com.velvirex.redframe.bean.UploadImgBean;
import com.velvirex.redframe.bean.UploadImgResultBean;
import com.velvirex.redframe.constant.UrlConstant;
import com.velvirex.redframe.common.CashierInputFilter;
import com.velvirex.redframe.presenter.UploadImgPresenter;
import com.velvirex.redframe.ui.LMTaskDetailActivity;
import com.velvirex.redframe.ui.adapter.TaskImgAdapter;
import com.velvirex.redframe.utils.BigDecimalUtils;
import com.velvirex.redframe.utils.CopyUtil;
import com.velvirex.redframe.view.UploadImageView;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Each view field is bound by ButterKnife from the layout returned by getLayoutId. The editable
 * state of the money field doubles as the flag that locks the buyer-image grid once the commit
 * button has been pressed.
 */
public class LMTaskOrderDetailFragment extends BaseLoadDialogFragment implements UploadImageView {

    @BindView(R.id.tv_html)
    TextView mTvHtml;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_channel)
    TextView mTvChannel;
    @BindView(R.id.tv_store_method)
    TextView mTvStoreMethod;
    @BindView(R.id.tv_buy_method)
    TextView mTvBuyMethod;
    @BindView(R.id.ly_buy_method)
    LinearLayout mLyBuyMethod;
    @BindView(R.id.tv_attention_request)
    TextView mTvAttentionRequest;
    @BindView(R.id.ly_attention_request)
    LinearLayout mLyAttentionRequest;
    @BindView(R.id.tv_keyword)
    TextView mTvKeyword;
    @BindView(R.id.ly_keyword)
    LinearLayout mLyKeyWord;
    @BindView(R.id.tv_link)
    TextView mTvLink;
    @BindView(R.id.ly_link)
    LinearLayout mLyLink;
    @BindView(R.id.recyclerView_img)
    RecyclerView mRecyclerViewImg;
    @BindView(R.id.recyclerView_img_bihuo)
    RecyclerView mRecyclerViewImgBihuo;
    @BindView(R.id.ly_options)
    LinearLayout mLyOptions;
    @BindView(R.id.tv_options)
    TextView mTvOptions;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.tv_order_id)
    TextView mTvOrderId;
    @BindView(R.id.edt_order_id)
    ClearEditText mEdtOrderId;
    @BindView(R.id.edt_money)
    ClearEditText mEdtMoney;
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.tv_product_price)
    TextView mTvProductPrice;
    @BindView(R.id.ly_product_price)
    LinearLayout mLyProductPrice;
    @BindView(R.id.iv_product)
    ImageView mIvProduct;
    @BindView(R.id.iv_scan_code)
    ImageView mIvScanCode;
    @BindView(R.id.tv_product_area)
    TextView mTvProductArea;
    @BindView(R.id.tv_product_xiaoliang)
    TextView mTvProductXiaoliang;
    @BindView(R.id.edt_remark)
    EditText mEdtRemark;
    @BindView(R.id.ly_order_number)
    LinearLayout mLyOrderNumber;
    @BindView(R.id.ly_name)
    LinearLayout mLyName;
    @BindView(R.id.ly_phone)
    LinearLayout mLyPhone;
    /**
     * Target of the most recent upload: 1 means the buyer-image grid and 2 the comparison grid. It
     * is set in onActivityResult just before uploadImg and read in uploadImgSuccess, so it only
     * reflects the upload started last.
     */
    int type;


    /**
     * A non-empty path that does not contain UrlConstant.BASE_IMG_KEYWORD is treated as relative
     * and gets the image host prepended. Full URLs and empty values pass through unchanged. A
     * freshly inflated ImageView serves only as the source view for XPopup's full-screen viewer,
     * which loads the picture through ImageLoader.
     */
    public void showImgPopup(String url) {
        if (!StringUtils.isEmpty(url) && !url.contains(UrlConstant.BASE_IMG_KEYWORD)) {
            url = "http://img.host.example/" + url;
        }
        ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.view_imageview, null);
        new XPopup.Builder(getContext())
                .asImageViewer(imageView, url, new ImageLoader())
                .show();
    }

    /**
     * Bridges XPopup's image viewer to Glide. loadImage casts the uri to String, so every caller
     * must hand the viewer a String URL, as showImgPopup does. getImageFile returns null whenever
     * the download throws.
     */
    class ImageLoader implements XPopupImageLoader {
        @Override
        public void loadImage(int position, Object uri, ImageView imageView) {
            String url = (String) uri;
            Log.e("tag", "====loadImage=========" + url);
            Glide.with(getActivity()).load(url).into(imageView);
        }

        @Override
        public File getImageFile(Context context, Object uri) {
            File file = null;
            try {
                // submit().get() blocks the calling thread until Glide has the file on disk. Any
                // failure, including interruption, is caught and ends as a null result.
                file = Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return file;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lm_task_detail_order;
    }

    Unbinder unbinder;
    /**
     * Request codes that let onActivityResult tell the buyer-image picker from the
     * comparison-image picker.
     */
    private static final int REQUEST_CODE_CHOOSE = 24;
    private static final int REQUEST_CODE_CHOOSE_BIHUO = 25;

    /**
     * In editable mode each adapter's list ends with a null item that the grid shows as the
     * add-image slot. In view-only mode there is no such slot.
     */
    TaskImgAdapter mAdapter;
    TaskImgAdapter mBihuoAdapter;

    @Override
    protected void initLazyLoad() {
        super.initLazyLoad();
    }

    /**
     * Server data for this order. It must be set through setApiInfo before initView runs, because
     * initView and initAdapter dereference it directly.
     */
    LMTaskDetailBean.TaskOrderRespVoListBean mOrderDetailBean;
    /**
     * Draft restored from the "restoreData" JSON. It stays null for completed orders and when no
     * draft was passed.
     */
    LMTaskCommitParamsBean.TaskOrderReqVoListBean taskOrderReqVoListBean;

    @Override
    protected void initView() {
        // The loading popup cannot be dismissed by touch or by the back key. It is shown when an
        // upload starts and closed in uploadImgSuccess.
        mLoadingDialog = new XPopup.Builder(getContext()).dismissOnTouchOutside(false).dismissOnBackPressed(false).asLoading();

        String restoreData = getArguments().getString("restoreData");
        isComplete = getArguments().getBoolean("isComplete");
        // The four lists must exist before initAdapter and initBihuoAdapter run, since those
        // methods fill them from a draft.
        mUploadedImgList = new ArrayList<>();
        mSelectImgList = new ArrayList<>();
        mUploadedImgBihuoList = new ArrayList<>();
        mSelectImgBihuoList = new ArrayList<>();
        Log.e("tag", "====restoreDataJson====" + restoreData);
        Log.e("tag", "====isComplete====" + isComplete);
        // A completed order ignores any draft, so the values stored on the server win over local
        // edits.
        if (!isComplete && !StringUtils.isEmpty(restoreData)) {
            Gson gson = new Gson();
            taskOrderReqVoListBean = gson.fromJson(restoreData, LMTaskCommitParamsBean.TaskOrderReqVoListBean.class);
        }

        // Both adapters must be built before initEvent or initCompleteEvent attach their click
        // listeners.
        initAdapter();
        initBihuoAdapter();

        if (!isComplete) {
            initEvent();
            mTvCommit.setVisibility(View.VISIBLE);

        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout while hiding it.
            mTvCommit.setVisibility(View.INVISIBLE);
            initCompleteEvent();
        }

        mRecyclerViewImg.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerViewImg.setAdapter(mAdapter);

        //比货截图
        mRecyclerViewImgBihuo.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerViewImgBihuo.setAdapter(mBihuoAdapter);

        // setFilters replaces any filters declared in the layout, so CashierInputFilter is the
        // only filter on the money field.
        InputFilter[] filters = {new CashierInputFilter()};
        mEdtMoney.setFilters(filters);

        // The requirement text is rendered as rich text with autoFix turned off. The view is
        // hidden when there is no text.
        if (!StringUtils.isEmpty(mOrderDetailBean.getTeamToManagerRequire())) {
            RichText.from(mOrderDetailBean.getTeamToManagerRequire()).autoFix(false).into(mTvHtml);
        } else {
            mTvHtml.setVisibility(View.GONE);
        }

        //店铺名第二个字用*代替
        if (!StringUtils.isEmpty(mOrderDetailBean.getShopName()) && mOrderDetailBean.getShopName().length() > 2) {
            int len = mOrderDetailBean.getShopName().length();
            mTvStoreName.setText(mOrderDetailBean.getShopName().substring(0, 1) + "*" + mOrderDetailBean.getShopName().substring(2, len));
        } else if (!StringUtils.isEmpty(mOrderDetailBean.getShopName()) && mOrderDetailBean.getShopName().length() == 2) {
            mTvStoreName.setText(mOrderDetailBean.getShopName().substring(0, 1) + "*");
        } else {
            mTvStoreName.setText(mOrderDetailBean.getShopName());
        }

        // Both the channel and the store-method views show the same platform value.
        mTvChannel.setText(mOrderDetailBean.getPlatform());
        mTvStoreMethod.setText(mOrderDetailBean.getPlatform());

        if (TextUtils.isEmpty(mOrderDetailBean.getFollowRequire())) {
            mLyAttentionRequest.setVisibility(View.GONE);
        } else {
            mTvAttentionRequest.setText(mOrderDetailBean.getFollowRequire());
        }

        if (TextUtils.isEmpty(mOrderDetailBean.getKeyWordName())) {
            mLyKeyWord.setVisibility(View.GONE);
        } else {
            mTvKeyword.setText(mOrderDetailBean.getKeyWordName());
        }

        if (TextUtils.isEmpty(mOrderDetailBean.getTeamToManagerGoodsLink())) {
            mLyLink.setVisibility(View.GONE);
        } else {
            mTvLink.setText(mOrderDetailBean.getTeamToManagerGoodsLink());
        }

        // On this platform isCommit starts true, so the host treats the order as done without the
        // commit button being pressed. getPlatform must be non-null here, because equals is called
        // on it.
        if (mOrderDetailBean.getPlatform().equals("拉新")) {
            isCommit = true;
        } else {
            isCommit = false;
        }

        if (!TextUtils.isEmpty(mOrderDetailBean.getGoodsPriceRange())) {
            mLyProductPrice.setVisibility(View.VISIBLE);
            mTvProductPrice.setText("￥" + mOrderDetailBean.getGoodsPriceRange());
        } else {
            mLyProductPrice.setVisibility(View.GONE);
        }

        if (StringUtils.isEmpty(mOrderDetailBean.getOrderRequire())) {
            mLyOptions.setVisibility(View.GONE);
        } else {
            mTvOptions.setText(mOrderDetailBean.getOrderRequire());
        }

        mTvOrderId.setText(mOrderDetailBean.getOrderId() + "");
        // unitPrice is held in hundredths of a yuan and is divided by 100 through BigDecimalUtils
        // for display. For example, 1999 becomes 19.99 before the 元 suffix is added.
        mTvPayMoney.setText(BigDecimalUtils.divide(mOrderDetailBean.getUnitPrice(), 100.0) + "元");

        // For this platform the order-number row is replaced by buyer name and phone rows. The
        // commit check requires those two fields on the same platform.
        if (!StringUtils.isEmpty(mOrderDetailBean.getPlatform()) && mOrderDetailBean.getPlatform().equals("拼多多")) {
            mLyOrderNumber.setVisibility(View.GONE);
            mLyPhone.setVisibility(View.VISIBLE);
            mLyName.setVisibility(View.VISIBLE);
        } else {
            mLyOrderNumber.setVisibility(View.VISIBLE);
            mLyPhone.setVisibility(View.GONE);
            mLyName.setVisibility(View.GONE);
        }

        // Completed orders show the server values with every input disabled. Hints are cleared so
        // that empty fields appear blank instead of showing prompts. A payment of zero or less
        // leaves the money field empty.
        if (isComplete) {
            //备注
            mEdtRemark.setText(mOrderDetailBean.getRemark());

            if (mOrderDetailBean.getPayment() > 0) {
                mEdtMoney.setText("" + BigDecimalUtils.divide(mOrderDetailBean.getPayment(), 100.0));
            }
            mEdtMoney.setEnabled(false);
            mEdtOrderId.setEnabled(false);
            mEdtRemark.setEnabled(false);


            // Only the fields that match the platform's layout are filled: buyer name and phone
            // for the contact platform, and the order number for all others.
            if (!StringUtils.isEmpty(mOrderDetailBean.getPlatform()) && mOrderDetailBean.getPlatform().equals("拼多多")) {
                mEdtName.setText(mOrderDetailBean.getBuyerName());
                mEdtPhone.setText(mOrderDetailBean.getBuyerPhone());
            } else {
                mEdtOrderId.setText(mOrderDetailBean.getOrderNo());
            }
            mEdtPhone.setEnabled(false);
            mEdtName.setEnabled(false);


            mEdtMoney.setHint("");
            mEdtOrderId.setHint("");
            mEdtRemark.setHint("");
        } else {
            // Draft values go back into the inputs, with the payment converted from hundredths to
            // yuan only when it is positive. All four text fields are filled whatever the
            // platform, even the ones that are hidden.
            if (taskOrderReqVoListBean != null) {
                Log.e("tag", "====92====" + taskOrderReqVoListBean.getPayment());
                if (taskOrderReqVoListBean.getPayment() > 0) {
                    String money = "" + BigDecimalUtils.divide(taskOrderReqVoListBean.getPayment(), 100.0);
                    mEdtMoney.setText(money);
                    Log.e("tag", "====93====" + money);

                }

                mEdtRemark.setText(taskOrderReqVoListBean.getRemark());
                mEdtOrderId.setText(taskOrderReqVoListBean.getOrderNo());
                mEdtName.setText(taskOrderReqVoListBean.getBuyerName());
                mEdtPhone.setText(taskOrderReqVoListBean.getBuyerPhone());
            }
        }

        // The product image is always requested with the host prefix. The QR-code view is shown
        // only when the order has a QR image.
        ImageLoadStrategyManager.getInstance().showImage(mIvProduct, "http://img.host.example/" + mOrderDetailBean.getGoodsImg());
        if (!StringUtils.isEmpty(mOrderDetailBean.getKeywordQrcodeImg())) {
            ImageLoadStrategyManager.getInstance().showImage(mIvScanCode, "http://img.host.example/" + mOrderDetailBean.getKeywordQrcodeImg());
            mIvScanCode.setVisibility(View.VISIBLE);
        } else {
            mIvScanCode.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the buyer-image adapter in one of three ways. A completed order splits the server's
     * comma-separated URLs into beans marked hasImg and complete, with no add slot, and passes
     * null data when there are none. A draft turns "a.jpg,b.jpg" into [a.jpg, b.jpg, null] in
     * mUploadedImgList, and the adapter holds that same list. Otherwise the adapter gets its own
     * one-slot list, and mUploadedImgList also gets the single null slot.
     */
    private void initAdapter() {
        String buyerImgs;
        String[] images;

        Log.e("tag", "==isComplete=333==" + isComplete);
        if (isComplete) {
            List<UploadImgBean> list = new ArrayList<>();
            Log.e("tag", "==mOrderDetailBean=44==" + (mOrderDetailBean == null));
            Log.e("tag", "==mOrderDetailBean=44==" + mOrderDetailBean.getBuyerImgs());
            if (mOrderDetailBean != null && !StringUtils.isEmpty(mOrderDetailBean.getBuyerImgs())) {
                buyerImgs = mOrderDetailBean.getBuyerImgs();
                //转成list
                Log.e("tag", "==还原的图片==55=" + buyerImgs);
                // split drops trailing empty strings, so a trailing comma adds no empty image.
                images = buyerImgs.split(",");
                for (int i = 0; i < images.length; i++) {
                    UploadImgBean uploadImgBean = new UploadImgBean();
                    uploadImgBean.setImgUrl(images[i]);
                    uploadImgBean.setHasImg(true);
                    uploadImgBean.setComplete(isComplete);
                    list.add(uploadImgBean);
                }

                mAdapter = new TaskImgAdapter(list);
            } else {
                mAdapter = new TaskImgAdapter(null);
            }
        } else if (taskOrderReqVoListBean != null && !StringUtils.isEmpty(taskOrderReqVoListBean.getBuyerImgs())) {
            images = taskOrderReqVoListBean.getBuyerImgs().split(",");
            Log.e("tag", "==isComplete=6666=" + images[0]);
            for (int i = 0; i < images.length; i++) {
                UploadImgBean uploadImgBean = new UploadImgBean();
                uploadImgBean.setImgUrl(images[i]);
                uploadImgBean.setComplete(false);
                mUploadedImgList.add(uploadImgBean);
                // Restored URLs are also recorded as selections, although onActivityResult clears
                // that list before each new pick.
                mSelectImgList.add(images[i]);
            }
            // The trailing null is the add slot. uploadImgSuccess depends on it being the only
            // null and on it staying last.
            mUploadedImgList.add(null);
            mAdapter = new TaskImgAdapter(mUploadedImgList);
        } else {
            List<UploadImgBean> list = new ArrayList<>();
            list.add(null);
            mUploadedImgList.add(null);
            mAdapter = new TaskImgAdapter(list);
        }
    }

    /**
     * Mirrors initAdapter for the comparison images, using getComparisonImgs and the two Bihuo
     * lists. Draft beans here are not marked hasImg.
     */
    private void initBihuoAdapter() {
        String buyerImgs;
        String[] images;

        Log.e("tag", "==isComplete=77==" + isComplete);
        if (isComplete) {
            List<UploadImgBean> list = new ArrayList<>();
            Log.e("tag", "==mOrderDetailBean=88==" + (mOrderDetailBean == null));
            Log.e("tag", "==mOrderDetailBean=88==" + mOrderDetailBean.getComparisonImgs());
            if (mOrderDetailBean != null && !StringUtils.isEmpty(mOrderDetailBean.getComparisonImgs())) {
                buyerImgs = mOrderDetailBean.getComparisonImgs();
                //转成list
                Log.e("tag", "==还原的图片==99=" + buyerImgs);
                images = buyerImgs.split(",");
                for (int i = 0; i < images.length; i++) {
                    UploadImgBean uploadImgBean = new UploadImgBean();
                    uploadImgBean.setImgUrl(images[i]);
                    uploadImgBean.setHasImg(true);
                    uploadImgBean.setComplete(isComplete);
                    list.add(uploadImgBean);
                }

                mBihuoAdapter = new TaskImgAdapter(list);
            } else {
                mBihuoAdapter = new TaskImgAdapter(null);

            }
        } else {
            if (taskOrderReqVoListBean != null && !StringUtils.isEmpty(taskOrderReqVoListBean.getComparisonImgs())) {
                images = taskOrderReqVoListBean.getComparisonImgs().split(",");
                Log.e("tag", "==isComplete=10=10=" + images[0]);
                for (int i = 0; i < images.length; i++) {
                    UploadImgBean uploadImgBean = new UploadImgBean();
                    uploadImgBean.setImgUrl(images[i]);

                    uploadImgBean.setComplete(false);
                    mUploadedImgBihuoList.add(uploadImgBean);
                    mSelectImgBihuoList.add(images[i]);
                }
                // Keeps the add slot last, as uploadImgSuccess expects.
                mUploadedImgBihuoList.add(null);
                mBihuoAdapter = new TaskImgAdapter(mUploadedImgBihuoList);

            } else {
                List<UploadImgBean> list = new ArrayList<>();
                list.add(null);
                mUploadedImgBihuoList.add(null);
                mBihuoAdapter = new TaskImgAdapter(list);
            }
        }
    }


    /**
     * View-only listeners: tapping an image opens the viewer, and delete taps fall through the
     * switch with no effect. The null check skips any item the adapter returns as null.
     */
    public void initCompleteEvent() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_img:
                        if (mAdapter.getItem(position) != null) {
                            showImgPopup(mAdapter.getItem(position).getImgUrl());
                        }
                        break;
                }
            }
        });

        mBihuoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_img:
                        if (mBihuoAdapter.getItem(position) != null) {
                            showImgPopup(mBihuoAdapter.getItem(position).getImgUrl());
                        }
                        break;
                }
            }
        });
    }

    /**
     * Editable listeners for both grids. Tapping the null slot opens the Matisse picker, tapping a
     * real image opens the viewer, and the delete icon removes the item at the tapped position and
     * rebinds the list.
     */
    private void initEvent() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // The commit button disables mEdtMoney, so from then on the buyer-image
                        // grid ignores deletes and taps.
                        if (!mEdtMoney.isEnabled()) {
                            return;
                        }
                        // Removal by adapter position assumes the adapter is showing
                        // mUploadedImgList, which holds once a draft is restored or after the
                        // first upload rebinds it.
                        mUploadedImgList.remove(position);
                        mAdapter.setNewData(mUploadedImgList);
                        break;
                    case R.id.iv_img:
                        if (!mEdtMoney.isEnabled()) {
                            return;
                        }
                        if (mAdapter.getItem(position) != null) {
                            showImgPopup(mAdapter.getItem(position).getImgUrl());
                        } else {
                            // The list size includes the null add slot, so seven entries allow six
                            // images. With six images the size is 7, the room is 0 and the limit
                            // toast appears. With two images the size is 3 and the picker allows
                            // four more.
                            int size = 7 - mUploadedImgList.size();
                            if (size == 0) {
                                ToastUtils.show("选择图片数量达到上限");
                                return;
                            }
                            selectedPosition = position;
                            // 进入相册
                            Matisse.from(LMTaskOrderDetailFragment.this)
                                    .choose(MimeType.ofImage(), false)
                                    .countable(true)
                                    .capture(true)
                                    .maxSelectable(7 - mUploadedImgList.size())// 最大选择数量
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .thumbnailScale(0.85f) // 缩略图的比例
                                    .originalEnable(true)
                                    .maxOriginalSize(10)
                                    .autoHideToolbarOnSingleTap(true)
                                    .isCrop(false)
                                    .forResult(REQUEST_CODE_CHOOSE);
                        }
                        break;
                }

            }
        });

        mBihuoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Unlike the buyer grid, the comparison grid does not check mEdtMoney, so it
                    // stays editable after commit.
                    case R.id.iv_delete:
                        mUploadedImgBihuoList.remove(position);
                        mBihuoAdapter.setNewData(mUploadedImgBihuoList);
                        break;
                    case R.id.iv_img:
                        if (mBihuoAdapter.getItem(position) != null) {
                            showImgPopup(mBihuoAdapter.getItem(position).getImgUrl());
                        } else {
                            // Nine entries including the add slot allow eight comparison images.
                            // For example, three images give a size of 4, so the picker allows
                            // five more.
                            int size = 9 - mUploadedImgBihuoList.size();
                            if (size == 0) {
                                ToastUtils.show("选择图片数量达到上限");
                                return;
                            }
                            // 进入相册
                            Matisse.from(LMTaskOrderDetailFragment.this)
                                    .choose(MimeType.ofImage(), false)
                                    .countable(true)
                                    .capture(true)
                                    .maxSelectable(9 - mUploadedImgBihuoList.size())// 最大选择数量
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .thumbnailScale(0.85f) // 缩略图的比例
                                    .originalEnable(true)
                                    .maxOriginalSize(10)
                                    .autoHideToolbarOnSingleTap(true)
                                    .isCrop(false)
                                    .forResult(REQUEST_CODE_CHOOSE_BIHUO);
                        }
                        break;
                }

            }
        });
    }


    /**
     * addPresenter adds mUploadImgPresenter to mPresenters, so this field must already be set
     * whenever the base class calls addPresenter.
     */
    @Override
    protected void initData() {
        mUploadImgPresenter = new UploadImgPresenter();
    }


    /**
     * Handles both picker results. A cancelled pick or missing data is ignored. Each batch
     * replaces the previous selection list, so only the new pictures are uploaded. type records
     * the target grid before uploadImg starts.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE) {
                mSelectImgList.clear();
                // && binds tighter than ||, so this reads as "a non-empty path list, or a captured
                // photo".
                if (Matisse.obtainSelectPathResult(data) != null && Matisse.obtainSelectPathResult(data).size() > 0 || Matisse.obtainCaptureImageResult(data) != null) {
                    // When a captured photo exists it is uploaded alone, and any selected paths
                    // are ignored.
                    if (Matisse.obtainCaptureImageResult(data) != null) {
                        String result = Matisse.obtainCaptureImageResult(data);
                        mSelectImgList.add(result);
                        Log.e("tag", "===obtainCaptureImageResult===");
                    } else {
                        mSelectImgList.addAll(Matisse.obtainSelectPathResult(data));
                        Log.e("tag", "===Matisse.obtainSelectPathResult(data)===" + Matisse.obtainSelectPathResult(data).size());
                    }
                    if (mSelectImgList.size() > 0) {
                        mLoadingDialog.show();
                        type = 1;
                        mUploadImgPresenter.uploadImg(mSelectImgList);
                    }
                }
            } else if (requestCode == REQUEST_CODE_CHOOSE_BIHUO) {
                mSelectImgBihuoList.clear();
                if (Matisse.obtainSelectPathResult(data) != null && Matisse.obtainSelectPathResult(data).size() > 0 || Matisse.obtainCaptureImageResult(data) != null) {
                    if (Matisse.obtainCaptureImageResult(data) != null) {
                        String result = Matisse.obtainCaptureImageResult(data);
                        mSelectImgBihuoList.add(result);
                        Log.e("tag", "===obtainCaptureImageResult===");
                    } else {
                        mSelectImgBihuoList.addAll(Matisse.obtainSelectPathResult(data));
                        Log.e("tag", "===Matisse.obtainSelectPathResult(data)===" + Matisse.obtainSelectPathResult(data).size());
                    }
                    if (mSelectImgBihuoList.size() > 0) {
                        mLoadingDialog.show();
                        type = 2;

                        mUploadImgPresenter.uploadImg(mSelectImgBihuoList);
                    }
                }
            }
        }
    }

    /**
     * Must be called before the fragment's view is initialised. The bean is read directly in
     * initView and getCommitInfo.
     */
    public void setApiInfo(LMTaskDetailBean.TaskOrderRespVoListBean mOrderDetailBean) {
        this.mOrderDetailBean = mOrderDetailBean;
    }

    /**
     * Builds a new request bean from the current inputs on every call. lazyLoad from the base
     * class is invoked first. The order id, platform and shop name come from the server bean.
     * Image fields are set only when at least one image URL exists, so an empty grid leaves them
     * at the bean's default.
     */
    public LMTaskCommitParamsBean.TaskOrderReqVoListBean getCommitInfo() {
        lazyLoad();
        LMTaskCommitParamsBean.TaskOrderReqVoListBean taskOrderReqVoListBean = new LMTaskCommitParamsBean.TaskOrderReqVoListBean();
        taskOrderReqVoListBean.setRemark(mEdtRemark.getText().toString());
        taskOrderReqVoListBean.setOrderId(mOrderDetailBean.getOrderId() + "");
        taskOrderReqVoListBean.setBuyerPhone(mEdtPhone.getText().toString());
        taskOrderReqVoListBean.setBuyerName(mEdtName.getText().toString());

        taskOrderReqVoListBean.setPlatform(mOrderDetailBean.getPlatform());


        String money = mEdtMoney.getText().toString();
        Log.e("tag", "=====money=====" + money);
        if (!StringUtils.isEmpty(money)) {
            // Converts the typed yuan amount to integer fen by multiplying by 100 and rounding,
            // so "12.5" becomes 1250 and "19.99" 1999. An empty field leaves the payment unset.
            taskOrderReqVoListBean.setPayment((int) Math.round(Double.parseDouble(money) * 100));
        }
        // The order number is sent as typed, even when its row is hidden for the contact platform.
        String orderNo = mEdtOrderId.getText().toString();
        Log.e("tag", "=====orderNo=====" + orderNo);

        taskOrderReqVoListBean.setOrderNo(orderNo);

        if (mUploadedImgList != null&&!StringUtils.isEmpty(getImgUrls(mUploadedImgList))) {
            Log.e("tag", "==mImgPathMap==大小==" + mUploadedImgList.size());
            taskOrderReqVoListBean.setBuyerImgs(getImgUrls(mUploadedImgList));
        }

        if (mUploadedImgBihuoList != null&&!StringUtils.isEmpty(getImgUrls(mUploadedImgBihuoList))) {
            Log.e("tag", "==mImgPathMap==大小==" + mUploadedImgBihuoList.size());
            taskOrderReqVoListBean.setComparisonImgs(getImgUrls(mUploadedImgBihuoList));
        }

        taskOrderReqVoListBean.setShopName(mOrderDetailBean.getShopName());
        taskOrderReqVoListBean.setRemark(mEdtRemark.getText().toString());

        return taskOrderReqVoListBean;
    }

    /**
     * Joins the non-null URLs with commas and adds no comma before the end or before the null add
     * slot. For example, [a, b, null] gives "a,b" and a list holding only the slot gives "". The
     * result is an empty string, never null, which the callers test with StringUtils.isEmpty.
     */
    public String getImgUrls(List<UploadImgBean> list) {
        String urlStr = "";
        int i = 0;
        for (; i < list.size(); i++) {
            if (list.get(i) != null) {
                // The index check comes first, so get(i + 1) is never called on the last element.
                if (i == list.size() - 1 || list.get(i + 1) == null) {
                    urlStr = urlStr + list.get(i).getImgUrl();
                } else {
                    urlStr = urlStr + list.get(i).getImgUrl() + ",";
                }
            }
        }
        return urlStr;
    }

    /**
     * isComplete comes from the fragment arguments and selects view-only mode. isCommit becomes
     * true after a successful commit tap, or from the start on the exempt platform.
     */
    boolean isComplete;
    boolean isCommit;

    /**
     * Uploaded buyer images, with the null add slot kept last. mSelectImgList holds the local
     * paths of the current upload batch.
     */
    List<UploadImgBean> mUploadedImgList;
    List<String> mSelectImgList;

    /**
     * Same pair for comparison images, capped at nine entries including the add slot.
     */
    List<UploadImgBean> mUploadedImgBihuoList;
    List<String> mSelectImgBihuoList;

    private int selectedPosition;
    UploadImgPresenter mUploadImgPresenter;

    @Override
    protected void addPresenter() {
        mPresenters.add(mUploadImgPresenter);
    }


    /**
     * Adds the uploaded server paths to the grid picked by type. remove(null) takes out the first
     * null, which is the add slot. The new images are appended in result order, and a fresh null
     * is added back at the end so the slot stays last. setNewData receives the same list instance
     * the delete handler edits. For example, [a, null] plus results x and y becomes [a, x, y,
     * null].
     */
    @Override
    public void uploadImgSuccess(List<UploadImgResultBean> imgBeanList) {
        toast("上传成功");
        if (type == 1) {
            mUploadedImgList.remove(null);
            for (int i = 0; i < imgBeanList.size(); i++) {
                UploadImgBean uploadImgBean = new UploadImgBean();
                uploadImgBean.setImgUrl(imgBeanList.get(i).getPath());
                mUploadedImgList.add(uploadImgBean);
            }
            mUploadedImgList.add(null);
            mAdapter.setNewData(mUploadedImgList);
        } else {
            mUploadedImgBihuoList.remove(null);
            for (int i = 0; i < imgBeanList.size(); i++) {
                UploadImgBean uploadImgBean = new UploadImgBean();
                uploadImgBean.setImgUrl(imgBeanList.get(i).getPath());
                mUploadedImgBihuoList.add(uploadImgBean);
            }
            mUploadedImgBihuoList.add(null);
            mBihuoAdapter.setNewData(mUploadedImgBihuoList);
        }

        // The loading popup shown in onActivityResult closes only here, after a successful upload.
        mLoadingDialog.dismiss();
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    /**
     * Each bound text view copies its text to the clipboard. The rich-text view's newlines are
     * stripped first. Every id except the commit button ends with the copied toast.
     */
    @OnClick({R.id.tv_html, R.id.tv_channel, R.id.tv_store_method, R.id.tv_attention_request, R.id.tv_keyword, R.id.tv_link, R.id.tv_options, R.id.tv_order_id, R.id.tv_commit, R.id.tv_pay_money, R.id.tv_store_name, R.id.tv_buy_method})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_html:
                String text = mTvHtml.getText().toString().replaceAll("\n", "");
                CopyUtil.copyText(getContext(), text);
                break;
            case R.id.tv_store_name:
                CopyUtil.copyText(getContext(), mTvStoreName.getText().toString());
                break;
            case R.id.tv_channel:
                text = mTvChannel.getText().toString();
                CopyUtil.copyText(getContext(), text);
                break;
            case R.id.tv_store_method:
                text = mTvStoreMethod.getText().toString();
                CopyUtil.copyText(getContext(), text);
                break;
            case R.id.tv_attention_request:
                text = mTvAttentionRequest.getText().toString();
                CopyUtil.copyText(getContext(), text);
                break;
            case R.id.tv_keyword:
                text = mTvKeyword.getText().toString();
                CopyUtil.copyText(getContext(), text);
                break;
            case R.id.tv_link:
                text = mTvLink.getText().toString();
                CopyUtil.copyText(getContext(), text);
                break;
            case R.id.tv_options:
                text = mTvOptions.getText().toString();
                CopyUtil.copyText(getContext(), text);
                break;

            case R.id.tv_pay_money:
                text = mTvPayMoney.getText().toString();
                CopyUtil.copyText(getContext(), text);
                break;
            case R.id.tv_order_id:
                text = mTvOrderId.getText().toString();
                CopyUtil.copyText(getContext(), text);
                break;
            case R.id.tv_buy_method:
                text = mTvBuyMethod.getText().toString();
                CopyUtil.copyText(getContext(), text);
                break;
            // On any platform except the exempt one, commit requires a payment amount, buyer name
            // and phone on the contact platform, and at least one uploaded buyer image. Comparison
            // images are never required. After that the money field, and on the contact platform
            // the name and phone fields, are disabled. The order-number and remark fields stay
            // editable. isCommit is then set and the host is told to scroll on.
            case R.id.tv_commit:
                if (!mOrderDetailBean.getPlatform().equals("拉新")) {
                    if (StringUtils.isEmpty(mEdtMoney.getText().toString())) {
                        ToastUtils.show("未填写支付金额");
                        return;
                    }
                    if (mOrderDetailBean.getPlatform().equals("拼多多")) {
                        if (StringUtils.isEmpty(mEdtName.getText().toString())) {
                            ToastUtils.show("未填写买家姓名");
                            return;
                        }
                        if (StringUtils.isEmpty(mEdtPhone.getText().toString())) {
                            ToastUtils.show("未填写买家电话");
                            return;
                        }
                    }

                    if (mUploadedImgList == null || StringUtils.isEmpty(getImgUrls(mUploadedImgList))) {
                        ToastUtils.show("未选择详情页面图片");
                        return;
                    }
                }

                // Disabling mEdtMoney also locks the buyer-image grid through the check in
                // initEvent.
                if (mOrderDetailBean.getPlatform().equals("拼多多")) {
                    mEdtPhone.setEnabled(false);
                    mEdtName.setEnabled(false);
                }
                mEdtMoney.setEnabled(false);

                isCommit = true;
                ((LMTaskDetailActivity) getActivity()).scrollNext();
                break;
        }
        if (view.getId() != R.id.tv_commit) {
            toast("已复制");
        }

    }

    /**
     * Read by the host to learn whether this order page has passed commit.
     */
    public boolean isCommit() {
        return isCommit;
    }
}
