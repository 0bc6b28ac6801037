/*
 * Shows one task order's details and gathers the buyer's proof for it: order number, amount paid,
 * remark, question answers and uploaded screenshots. The host passes the server order through
 * setApiInfo before the view is built, and arguments supply an "isComplete" flag and an optional
 * "restoreData" JSON draft. Completed orders render read-only from the server record, while open
 * orders prefill from the draft and accept edits. Picked images go from onActivityResult to
 * UploadImgPresenter, and uploadImgSuccess folds the returned paths into mUploadedImgList, which
 * keeps a trailing null add tile. getCommitInfo later reads the inputs back into a request bean,
 * converting yuan to cents.
 */
package com.velvirex.redframe.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.hjq.base.utlis.RxRegTool;
import com.hjq.base.utlis.StringUtils;
import com.hjq.toast.ToastUtils;
import com.hjq.widget.ClearEditText;
import com.lxj.matisse.Matisse;
import com.lxj.matisse.MimeType;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.TaskCommitParamsBean;
import com.velvirex.redframe.bean.TaskDetailBean;
import com.velvirex.redframe.bean.UploadImgBean;
import com.velvirex.redframe.bean.UploadImgResultBean;
import com.velvirex.redframe.constant.UrlConstant;
import com.velvirex.redframe.common.CashierInputFilter;
import com.velvirex.redframe.presenter.UploadImgPresenter;
import com.velvirex.redframe.ui.adapter.TaskImgAdapter;
import com.velvirex.redframe.utils.BigDecimalUtils;
import com.velvirex.redframe.utils.CopyUtil;
import com.velvirex.redframe.view.UploadImageView;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the UploadImageView for the presenter it registers, so upload results arrive through
 * uploadImgSuccess.
 */
public class TaskOrderDetailFragment extends BaseLoadDialogFragment implements UploadImageView {


    @BindView(R.id.tv_order_id)
    TextView mTvOrderId;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.recyclerView_img)
    RecyclerView mRecyclerViewImg;
    @BindView(R.id.edt_img_browse)
    EditText mEdtImgBrowse;
    @BindView(R.id.edt_detail_vedio)
    EditText mEdtDetailVedio;
    @BindView(R.id.edt_detail_browse)
    EditText mEdtDetailBrowse;
    @BindView(R.id.edt_comment_browse)
    EditText mEdtCommentBrowse;
    @BindView(R.id.edt_vedio)
    EditText mEdtVedio;
    @BindView(R.id.ly_answer)
    LinearLayout mLyAnswer;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_channel)
    TextView mTvChannel;
    @BindView(R.id.tv_store_method)
    TextView mTvStoreMethod;
    @BindView(R.id.tv_attention_request)
    TextView mTvAttentionRequest;
    @BindView(R.id.tv_keyword)
    TextView mTvKeyword;
    @BindView(R.id.iv_scan_code)
    ImageView mIvScanCode;
    @BindView(R.id.tv_link)
    TextView mTvLink;
    @BindView(R.id.tv_buy_method)
    TextView mTvBuyMethod;
    @BindView(R.id.tv_options)
    TextView mTvOptions;
    @BindView(R.id.edt_remark)
    EditText mEdtRemark;
    @BindView(R.id.iv_product)
    ImageView mIvProduct;
    @BindView(R.id.ly_requestion)
    LinearLayout mLyRequestion;
    @BindView(R.id.tv_html)
    TextView mTvHtml;
    @BindView(R.id.ly_options)
    LinearLayout mLyOptions;
    @BindView(R.id.ly_attention_request)
    LinearLayout mLyAttentionRequest;
    @BindView(R.id.ly_keyword)
    LinearLayout mLyKeyWord;
    @BindView(R.id.ly_link)
    LinearLayout mLyLink;
    @BindView(R.id.ly_buy_method)
    LinearLayout mLyBuyMethod;
    /**
     * Amount input in yuan; initView attaches CashierInputFilter to it, and getCommitInfo sends it
     * only when RxRegTool.isMoney accepts the text.
     */
    @BindView(R.id.edt_money)
    ClearEditText mEdtMoney;
    @BindView(R.id.edt_order_id)
    ClearEditText mEdtOrderId;
     /**
      * Backed either by mUploadedImgList or, for completed orders and open orders without draft
      * images, by a separate list built in initAdapter; setNewData in uploadImgSuccess points it
      * at mUploadedImgList.
      */
     TaskImgAdapter mAdapter;
    Unbinder unbinder;
    @BindView(R.id.tv_img_browse)
    TextView mTvImgBrowse;
    @BindView(R.id.tv_vedio)
    TextView mTvVedio;
    @BindView(R.id.tv_detail_vedio)
    TextView mTvDetailVedio;
    @BindView(R.id.tv_detail_browse)
    TextView mTvDetailBrowse;
    @BindView(R.id.tv_comment_browse)
    TextView mTvCommentBrowse;

    /**
     * Paths handed to the uploader; onActivityResult clears it and fills it with the newest picker
     * result, so each upload sends only that batch.
     */
    List<String> mSelectImgList;

    /**
     * Holds uploaded images for open orders followed by one null entry, which the adapter shows as
     * the add tile; getImgUrls skips that null when building the commit string.
     */
    List<UploadImgBean> mUploadedImgList;//已选择的图片路径集合

    /**
     * Request code passed to Matisse.forResult and checked again in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 24;

    UploadImgPresenter mUploadImgPresenter;

    /**
     * Read from arguments in initView; it decides between the editable path (initEvent, draft
     * prefill) and the read-only path (initCompleteEvent, server values, disabled inputs).
     */
    boolean isComplete;//针对已完成的订单，不能编辑，只能复制对应内容

    private int selectedPosition;//当前上传对应的adapter索引位置
    /**
     * Draft parsed from the "restoreData" argument; it stays null for completed orders or an empty
     * argument, and each use is guarded by a null check.
     */
    TaskCommitParamsBean.TaskOrderReqVoListBean taskOrderReqVoListBean;// 保存的数据
    /**
     * Server record set through setApiInfo; initView and getCommitInfo dereference it without a
     * null check, so it must be set before either runs.
     */
    TaskDetailBean.TaskOrderRespVoListBean mOrderDetailBean;

    @Override
    protected void initLazyLoad() {
        super.initLazyLoad();
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_detail_order;
    }

    @Override
    protected void initView() {
        // Order matters here: the draft must be parsed before initAdapter reads its image list,
        // and the adapter must exist before initEvent or initCompleteEvent attach listeners to it.
        super.initView();
        //读取还原数据及是否已经完成
        String restoreDataJson = getArguments().getString("restoreData");
        isComplete = getArguments().getBoolean("isComplete");

        mUploadedImgList = new ArrayList<>();
        mSelectImgList = new ArrayList<>();
        Log.e("tag", "====restoreDataJson====" + restoreDataJson);
        Log.e("tag", "====isComplete====" + isComplete);
        // A draft is ignored for completed orders, whose values come only from mOrderDetailBean.
        if (!isComplete && !StringUtils.isEmpty(restoreDataJson)) {
            taskOrderReqVoListBean = new Gson().fromJson(restoreDataJson, TaskCommitParamsBean.TaskOrderReqVoListBean.class);
        }
        initAdapter();
        if (!isComplete) {
            initEvent();
        } else {
            initCompleteEvent();
        }

        mRecyclerViewImg.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerViewImg.setAdapter(mAdapter);
        InputFilter[] filters = {new CashierInputFilter()};
        mEdtMoney.setFilters(filters);
        // A question value of 1 shows the question and answer sections; any other value hides
        // both.
        if (mOrderDetailBean.getQuestion() == 1) {//有题目
            mLyRequestion.setVisibility(View.VISIBLE);
            mLyAnswer.setVisibility(View.VISIBLE);
            mTvVedio.setText(mOrderDetailBean.getMainVideo());
            mTvImgBrowse.setText(mOrderDetailBean.getMainBrowse());
            mTvDetailVedio.setText(mOrderDetailBean.getDetailVideo());
            mTvDetailBrowse.setText(mOrderDetailBean.getDetailBrowse());
            mTvCommentBrowse.setText(mOrderDetailBean.getEvaluateBrowse());
            // Completed orders show the submitted answers in disabled fields; open orders show
            // draft answers, or leave the fields empty when no draft exists.
            if (isComplete) {
                mEdtVedio.setEnabled(false);
                mEdtImgBrowse.setEnabled(false);
                mEdtDetailVedio.setEnabled(false);
                mEdtDetailBrowse.setEnabled(false);
                mEdtCommentBrowse.setEnabled(false);
                mEdtVedio.setText(mOrderDetailBean.getMainVideoAnswer());
                mEdtImgBrowse.setText(mOrderDetailBean.getMainBrowseAnswer());
                mEdtDetailVedio.setText(mOrderDetailBean.getDetailVideoAnswer());
                mEdtDetailBrowse.setText(mOrderDetailBean.getDetailBrowseAnswer());
                mEdtCommentBrowse.setText(mOrderDetailBean.getEvaluateBrowseAnswer());
            } else {
                if (taskOrderReqVoListBean != null) {
                    mEdtVedio.setText(taskOrderReqVoListBean.getMainVideoAnswer());
                    mEdtImgBrowse.setText(taskOrderReqVoListBean.getMainBrowseAnswer());
                    mEdtDetailVedio.setText(taskOrderReqVoListBean.getDetailVideoAnswer());
                    mEdtDetailBrowse.setText(taskOrderReqVoListBean.getDetailBrowseAnswer());
                    mEdtCommentBrowse.setText(taskOrderReqVoListBean.getEvaluateBrowseAnswer());

                }
            }

        } else {
            mLyRequestion.setVisibility(View.GONE);
            mLyAnswer.setVisibility(View.GONE);

        }
        // The requirement text is parsed by RichText into mTvHtml; when it is empty the view is
        // hidden rather than left blank.
        if (!StringUtils.isEmpty(mOrderDetailBean.getTeamToManagerRequire())) {
            RichText.from(mOrderDetailBean.getTeamToManagerRequire()).//设置需要解析的内容
                    autoFix(false).into(mTvHtml);
        } else {
            mTvHtml.setVisibility(View.GONE);
        }
        mTvStoreName.setText(mOrderDetailBean.getShopName());
        mTvChannel.setText(mOrderDetailBean.getPlatform());
        mTvStoreMethod.setText(mOrderDetailBean.getGoShopWay());
        // Optional rows (follow requirement, keyword, link, order requirement) are hidden when
        // empty instead of showing a blank label.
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
        // AssembleWay 1 hides the buy-method row and 2 shows a fixed label; any other value shows
        // the join text only when a commander name exists, otherwise the row keeps its layout
        // text.
        if (mOrderDetailBean.getAssembleWay() == 1) {
            mLyBuyMethod.setVisibility(View.GONE);
        } else if (mOrderDetailBean.getAssembleWay() == 2) {
            mTvBuyMethod.setText("自己开团");
        } else {
            if (!StringUtils.isEmpty(mOrderDetailBean.getRegimentalCommander())) {
                // The prefix "参与" is two characters, so the span from index 2 to the name length
                // plus 2 colors exactly the name; for a three-character name it covers indices 2
                // to 5, ending before the trailing text.
                String text = "参与" + mOrderDetailBean.getRegimentalCommander() + "开的团";
                SpannableString spannableString = new SpannableString(text);

                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorFD7F6A));

                spannableString.setSpan(foregroundColorSpan, 2, mOrderDetailBean.getRegimentalCommander().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvBuyMethod.setText(spannableString);
            }

        }
        if (StringUtils.isEmpty(mOrderDetailBean.getOrderRequire())) {
            mLyOptions.setVisibility(View.GONE);
        } else {
            mTvOptions.setText(mOrderDetailBean.getOrderRequire());
        }
        mTvOrderId.setText(mOrderDetailBean.getOrderId());
        // The unit price is stored in cents and divided by 100 for display, so 1250 cents shows as
        // twelve and a half yuan before the suffix is added.
        mTvPayMoney.setText(BigDecimalUtils.divide(mOrderDetailBean.getUnitPrice(), 100.0) + "元");

        if (isComplete) {
            mEdtRemark.setText(mOrderDetailBean.getRemark());
            mEdtOrderId.setText(mOrderDetailBean.getOrderNo());
            // A payment of zero leaves the field empty, and the hints are cleared below so a
            // disabled blank field shows nothing.
            if (mOrderDetailBean.getPayment() > 0) {
                //转成元
                mEdtMoney.setText("" + BigDecimalUtils.divide(mOrderDetailBean.getPayment(), 100.0));
            }
            mEdtMoney.setEnabled(false);
            mEdtOrderId.setEnabled(false);
            mEdtRemark.setEnabled(false);
            mEdtMoney.setHint("");
            mEdtOrderId.setHint("");
            mEdtRemark.setHint("");
        } else {
            // The draft payment is also in cents and is shown in yuan; a zero draft payment keeps
            // the field empty so its hint stays visible.
            if (taskOrderReqVoListBean != null) {
                Log.e("tag", "====92====" + taskOrderReqVoListBean.getPayment());
                if (taskOrderReqVoListBean.getPayment() > 0) {

                    String money = "" + BigDecimalUtils.divide(taskOrderReqVoListBean.getPayment(), 100.0);
                    mEdtMoney.setText(money);
                    Log.e("tag", "====93====" + money);
                }
                mEdtRemark.setText(taskOrderReqVoListBean.getRemark());
                mEdtOrderId.setText(taskOrderReqVoListBean.getOrderNo());

            }
        }

        // Image fields hold relative paths, so the fixed image host prefix is prepended; the QR
        // code view is shown only when a QR path exists.
        ImageLoadStrategyManager.getInstance().showImage(mIvProduct, "http://img.imagehost.example/" + mOrderDetailBean.getGoodsImg());
        if (!StringUtils.isEmpty(mOrderDetailBean.getKeywordQrcodeImg())) {
            ImageLoadStrategyManager.getInstance().showImage(mIvScanCode, "http://img.imagehost.example/" + mOrderDetailBean.getKeywordQrcodeImg());
            mIvScanCode.setVisibility(View.VISIBLE);

        } else {
            mIvScanCode.setVisibility(View.GONE);

        }
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {

        // Builds the image grid's data. Completed orders get one read-only entry per
        // comma-separated server path and no add tile; open orders with draft images get them in
        // mUploadedImgList plus a trailing null add tile, and mSelectImgList receives the same
        // paths.
        List<UploadImgBean> dataList = new ArrayList<>();
        Log.e("tag", "==isComplete=333==" + isComplete);
        if (isComplete) {
            Log.e("tag", "==mOrderDetailBean=44==" + (mOrderDetailBean == null));
            Log.e("tag", "==mOrderDetailBean=44==" + mOrderDetailBean.getBuyerImgs());
            if (mOrderDetailBean != null && !StringUtils.isEmpty(mOrderDetailBean.getBuyerImgs())) {//说明有还原的数据
                String imgLinks = mOrderDetailBean.getBuyerImgs();
                Log.e("tag", "==还原的图片==55=" + imgLinks);
                // A value like "a.png,b.png" splits into two entries, each marked with
                // setHasImg(true) and setComplete(true).
                String[] imgs = imgLinks.split(",");

                for (int i = 0; i < imgs.length; i++) {
                    UploadImgBean uploadImgBean = new UploadImgBean();
                    uploadImgBean.setImgUrl(imgs[i]);
                    uploadImgBean.setHasImg(true);
                    uploadImgBean.setComplete(isComplete);
                    dataList.add(uploadImgBean);
                }
                mAdapter = new TaskImgAdapter(dataList);
            } else {
                // A completed order without images gets an adapter with a null list and no add
                // tile.
                mAdapter = new TaskImgAdapter(null);
            }


        } else {
            if (taskOrderReqVoListBean != null && !StringUtils.isEmpty(taskOrderReqVoListBean.getBuyerImgs())) {//说明有还原的数据
                String imgLinks = taskOrderReqVoListBean.getBuyerImgs();
                String[] imgs = imgLinks.split(",");
                Log.e("tag", "==isComplete=6666=" + imgs[0]);

                for (int i = 0; i < imgs.length; i++) {
                    UploadImgBean upploadImgBean = new UploadImgBean();
                    upploadImgBean.setImgUrl(imgs[i]);
                    upploadImgBean.setComplete(false);
                    mUploadedImgList.add(upploadImgBean);
                    mSelectImgList.add(imgs[i]);
                }
                // The trailing null is the add tile; initEvent opens the picker when a null item
                // is tapped.
                mUploadedImgList.add(null);
                mAdapter = new TaskImgAdapter(mUploadedImgList);
            } else {
                // With no draft, the adapter starts on dataList while mUploadedImgList holds its
                // own null tile. The two lists stay separate until the first successful upload
                // swaps mUploadedImgList into the adapter.
                dataList.add(null);
                mUploadedImgList.add(null);
                mAdapter = new TaskImgAdapter(dataList);
            }


        }
    }

    /**
     * Toggles whether an EditText takes focus, long press and keyboard input; TYPE_NULL together
     * with focus turned off makes it display-only.
     */
    public void setEditEnable(EditText editText, boolean canEdit) {
        editText.setFocusable(canEdit);
        editText.setFocusableInTouchMode(canEdit);
        editText.setLongClickable(canEdit);
        editText.setInputType(canEdit ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL);

    }

    /**
     * Completed orders get only the preview action; tapping a null item does nothing here, and
     * there is no delete case.
     */
    public void initCompleteEvent() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_img:
                        if (mAdapter.getItem(position) != null) {//点击查看大图
                            showImgPopup(mAdapter.getItem(position).getImgUrl());
                        }
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Editable grid: tapping an image previews it, tapping the null add tile opens the picker, and
     * the delete control removes an entry from mUploadedImgList.
     */
    private void initEvent() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_img:
                        if (mAdapter.getItem(position) != null) {//点击查看大图
                            showImgPopup(mAdapter.getItem(position).getImgUrl());
                        } else {
                            // The count includes the null add tile, so at most six images fit:
                            // with two images plus the tile the size is 3 and four more may be
                            // picked, and with six plus the tile the limit message shows.
                            int selectableNum = 7 - mUploadedImgList.size();
                            if (selectableNum == 0) {
                                ToastUtils.show("选择图片数量达到上限");
                                return;
                            }
                            selectedPosition = position;
                            // Image-only picker with camera capture and a selection cap equal to
                            // the remaining slots; the result returns through onActivityResult
                            // with REQUEST_CODE_CHOOSE.
                            Matisse.from(TaskOrderDetailFragment.this)
                                    .choose(MimeType.ofImage(), false)
                                    .countable(true).capture(true)
                                    .maxSelectable(7 - mUploadedImgList.size())
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .thumbnailScale(0.85f)
                                    .originalEnable(true)
                                    .maxOriginalSize(10)
                                    .autoHideToolbarOnSingleTap(true)
                                    .isCrop(false)
                                    .forResult(REQUEST_CODE_CHOOSE);
                        }
                        break;
                    case R.id.iv_delete://删除
                        // Removes the entry at the tapped adapter position and notifies only that
                        // row.
                        mUploadedImgList.remove(position);
                        mAdapter.notifyItemRemoved(position);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter is created here and handed to the base class in addPresenter.
        mUploadImgPresenter = new UploadImgPresenter();
    }

    /**
     * 弹窗查看大图，相对路径补全为完整地址
     */
    public void showImgPopup(String image) {
        String imgPath = "";
        // Paths that do not contain UrlConstant.BASE_IMG_KEYWORD are treated as relative and get
        // the image host prefix; full URLs and empty values pass through unchanged.
        if (!StringUtils.isEmpty(image) && !image.contains(UrlConstant.BASE_IMG_KEYWORD)) {
            imgPath = "http://img.imagehost.example/" + image;
        } else {
            imgPath = image;
        }
        ImageView imageView = (ImageView) LayoutInflater.from(getContext())
                .inflate(R.layout.view_imageview, null);
        // XPopup opens the viewer from the inflated ImageView and loads the picture through the
        // ImageLoader class below.
        new XPopup.Builder(getContext()).asImageViewer(imageView, imgPath, new ImageLoader()).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored; otherwise the previous batch is dropped before
        // the new one is read.
        if (data != null && resultCode == Activity.RESULT_OK) {
            mSelectImgList.clear();

            // A camera capture takes priority over a gallery selection when both are present, and
            // the request code must match REQUEST_CODE_CHOOSE.
            if (requestCode == REQUEST_CODE_CHOOSE && ((Matisse.obtainSelectPathResult(data) != null && Matisse.obtainSelectPathResult(data).size() > 0) || Matisse.obtainCaptureImageResult(data) != null)) {
                if (Matisse.obtainCaptureImageResult(data) != null) {
                    String imgPath = Matisse.obtainCaptureImageResult(data);
                    mSelectImgList.add(imgPath);
                    Log.e("tag", "===obtainCaptureImageResult===");
                } else {
                    mSelectImgList.addAll(Matisse.obtainSelectPathResult(data));
                    Log.e("tag", "===Matisse.obtainSelectPathResult(data)===" + Matisse.obtainSelectPathResult(data).size());

                }
                if (mSelectImgList.size() > 0) {
                    // The loading dialog shown here is dismissed in uploadImgSuccess once the
                    // paths come back.
                    mLoadingDialog.show();
                    //上传图片
                    mUploadImgPresenter.uploadImg(mSelectImgList);
                }
            }
        }

    }

    /**
     * Must be called before the view is initialized, since initView reads this record unchecked.
     */
    public void setApiInfo(TaskDetailBean.TaskOrderRespVoListBean apiInfo) {
        mOrderDetailBean = apiInfo;
    }

    /**
     * Reads the current inputs back into a request bean, copying the order id, shop name and
     * question flag from the server record.
     */
    public TaskCommitParamsBean.TaskOrderReqVoListBean getCommitInfo() {
        lazyLoad();
        TaskCommitParamsBean.TaskOrderReqVoListBean listBean = new TaskCommitParamsBean.TaskOrderReqVoListBean();
        listBean.setRemark(mEdtRemark.getText().toString());
        listBean.setOrderId(mOrderDetailBean.getOrderId());
        String money = mEdtMoney.getText().toString();
        // Yuan text becomes integer cents, so "12.34" times 100 rounds to 1234; text rejected by
        // RxRegTool.isMoney leaves the payment unset.
        if (RxRegTool.isMoney(money)) {
            //换算成分
            listBean.setPayment((int) Math.round(Double.parseDouble(money) * 100));
        }
        listBean.setOrderNo(mEdtOrderId.getText().toString());

        // Buyer images are set only when at least one non-null entry exists, so a list holding
        // just the add tile sends none.
        if (mUploadedImgList != null && !StringUtils.isEmpty(getImgUrls(mUploadedImgList))) {
            Log.e("tag", "==mImgPathMap==大小==" + mUploadedImgList.size());

            listBean.setBuyerImgs(getImgUrls(mUploadedImgList));
        }
        listBean.setDetailBrowseAnswer(mEdtDetailBrowse.getText().toString());
        listBean.setDetailVideoAnswer(mEdtDetailVedio.getText().toString());
        listBean.setMainVideoAnswer(mEdtVedio.getText().toString());
        listBean.setEvaluateBrowseAnswer(mEdtCommentBrowse.getText().toString());
        listBean.setMainBrowseAnswer(mEdtImgBrowse.getText().toString());
        listBean.setRemark(mEdtRemark.getText().toString());
        listBean.setShopName(mOrderDetailBean.getShopName());
        listBean.setQuestion(mOrderDetailBean.getQuestion());


        return listBean;
    }

    /**
     * Joins image URLs with commas and skips null entries: [a, b, null] gives "a,b", while an
     * empty list or one of only nulls gives an empty string.
     */
    public String getImgUrls(List<UploadImgBean> list) {
        String imgs = "";

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null) {
                if (!imgs.isEmpty()) {
                    imgs += ",";
                }
                imgs += list.get(i).getImgUrl();
            }
        }


        return imgs;
    }

    @Override
    protected void addPresenter() {
        // Registers the presenter created in initData with the base class's presenter list.
        mPresenters.add(mUploadImgPresenter);
    }

    @Override
    public void uploadImgSuccess(List<UploadImgResultBean> list) {
        // List.remove(Object) drops the first null, which is the add tile; the new server paths
        // are appended and a fresh null is re-added so the tile stays last. For example, [a, null]
        // plus result b gives [a, b, null], and setNewData then points the adapter at this list.
        toast("上传成功");
        mUploadedImgList.remove(null);
        for (int i = 0; i < list.size(); i++) {
            UploadImgBean imgBean = new UploadImgBean();
            imgBean.setImgUrl(list.get(i).getPath());
            mUploadedImgList.add(imgBean);
        }
        mUploadedImgList.add(null);
        mAdapter.setNewData(mUploadedImgList);
        mLoadingDialog.dismiss();
    }

    @OnClick({R.id.tv_keyword, R.id.tv_buy_method, R.id.tv_options, R.id.tv_attention_request, R.id.tv_store_method, R.id.tv_pay_money, R.id.tv_html, R.id.tv_channel, R.id.tv_link, R.id.tv_order_id, R.id.tv_store_name})
    public void onViewClicked(View view) {
        // Tapping a detail label copies its shown text to the clipboard; the pay label copy keeps
        // the yuan suffix and the rich text copy has its line breaks removed. Each id bound in the
        // annotation has a case, so the toast always follows a copy.
        switch (view.getId()) {
            case R.id.tv_order_id:
                CopyUtil.copyText(getContext(), mTvOrderId.getText().toString());
                break;
            case R.id.tv_pay_money:
                CopyUtil.copyText(getContext(), mTvPayMoney.getText().toString());
                break;
            case R.id.tv_store_name:
                CopyUtil.copyText(getContext(), mTvStoreName.getText().toString());
                break;
            case R.id.tv_channel:
                CopyUtil.copyText(getContext(), mTvChannel.getText().toString());
                break;
            case R.id.tv_store_method:
                CopyUtil.copyText(getContext(), mTvStoreMethod.getText().toString());
                break;
            case R.id.tv_attention_request:
                CopyUtil.copyText(getContext(), mTvAttentionRequest.getText().toString());
                break;
            case R.id.tv_keyword:
                CopyUtil.copyText(getContext(), mTvKeyword.getText().toString());
                break;
            case R.id.tv_link:
                CopyUtil.copyText(getContext(), mTvLink.getText().toString());
                break;
            case R.id.tv_buy_method:
                CopyUtil.copyText(getContext(), mTvBuyMethod.getText().toString());
                break;
            case R.id.tv_options:
                CopyUtil.copyText(getContext(), mTvOptions.getText().toString());
                break;
            case R.id.tv_html:
                CopyUtil.copyText(getContext(), mTvHtml.getText().toString().replaceAll("\n", ""));
                break;
        }
        toast("已复制");
    }

    //加载图片
    class ImageLoader implements XPopupImageLoader {
        @Override
        public void loadImage(int position, Object uri, ImageView imageView) {
            // Viewer URLs are the Strings built in showImgPopup, so the cast holds for calls made
            // from it.
            String url = (String) uri;
            Log.e("tag", "====loadImage=========" + url);

            // Loads the viewer image with Glide bound to the hosting activity.
            Glide.with(getActivity()).load(url).into(imageView);

        }

        @Override
        public File getImageFile(Context context, Object uri) {
            try {
                // Blocks until Glide has downloaded the file and returns null on any failure.
                return Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
