/*
 * Fragment for filling in and submitting a task: a buyer ID, a remark, a grid of uploaded
 * screenshots, four single-photo slots filled from the camera, and the device location shown on a
 * map. Its arguments set the mode. With isComplete true it only displays a finished submission.
 * Otherwise it pre-fills from the arguments or from a draft bean handed over through setApiInfo,
 * and lets the user edit. Every picked or captured image is sent to mUploadImgPresenter, and the
 * shared field currentSelectType tells uploadImgSuccess whether the returned paths belong to the
 * grid or to one photo slot. On commit it checks the order list held by the hosting
 * LMTaskDetailActivity, gathers everything into an LMTaskCommitParamsBean and sends it as JSON;
 * commLMTaskSuccess then removes the task's MMKV entry and calls finish().
 */
package com.velvirex.redframe.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.base.BaseLoadDialogFragment;
import com.hjq.base.imagloader.ImageLoadStrategyManager;
import com.hjq.base.utlis.StringUtils;
import com.hjq.toast.ToastUtils;
import com.lxj.matisse.CaptureMode;
import com.lxj.matisse.Matisse;
import com.lxj.matisse.MimeType;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.LMTaskCommitParamsBean;
import com.velvirex.redframe.bean.UploadImgBean;
import com.velvirex.redframe.bean.UploadImgResultBean;
import com.velvirex.redframe.constant.UrlConstant;
import com.velvirex.redframe.presenter.CommitLMTaskPresenter;
import com.velvirex.redframe.presenter.LMBussinessQueryPresenter;
import com.velvirex.redframe.presenter.UploadImgPresenter;
import com.velvirex.redframe.ui.LMTaskDetailActivity;
import com.velvirex.redframe.ui.ScanCodeActivity;
import com.velvirex.redframe.ui.adapter.TaskImgAdapter;
import com.velvirex.redframe.utils.MapLocationUtil;
import com.velvirex.redframe.view.CommitLMTaskView;
import com.velvirex.redframe.view.LMBussniessQueryView;
import com.velvirex.redframe.view.UploadImageView;
import com.velvirex.redframe.widget.CharFilter;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LMCommitTaskFragment extends BaseLoadDialogFragment implements UploadImageView, CommitLMTaskView, LMBussniessQueryView {

    /**
     * Request code for the multi-image picker that fills the grid. The four photo slots use the
     * literal codes 1, 2, 3 and 5 instead, and onActivityResult copies each of those into
     * currentSelectType so uploadImgSuccess knows which slot to fill.
     */
    private static final int REQUEST_CODE_CHOOSE_IMG = 25;
    private static final int REQUEST_CODE_CHOOSE_CAMERA = 26;
    /**
     * Request code passed to startActivityForResult by startScanCode when it opens
     * ScanCodeActivity.
     */
    private static final int REQUEST_CODE_SCAN_CODE = 27;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lm_task_commit;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @BindView(R.id.tv_query_business)
    TextView mTvQueryBusiness;
    @BindView(R.id.iv_refresh_location)
    ImageView mIvRefreshLocation;
    @BindView(R.id.edt_id)
    EditText mEdtId;
    @BindView(R.id.iv_zhuankuan)
    ImageView ivZhuankuan;
    @BindView(R.id.iv_jiejing)
    ImageView ivJiejing;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.edt_remark)
    EditText mEdtRemark;
    @BindView(R.id.recyclerView_img)
    RecyclerView mRecyclerViewImg;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    @BindView(R.id.iv_buy_id)
    ImageView ivBuyId;
    @BindView(R.id.iv_buy_id_delete)
    ImageView ivBuyIdDelete;
    @BindView(R.id.iv_zhuankuan_delete)
    ImageView ivZhuankuanDelete;
    @BindView(R.id.iv_jiejing_delete)
    ImageView ivJiejingDelete;
    @BindView(R.id.iv_zfb)
    ImageView mIvZfb;
    @BindView(R.id.iv_zfb_delete)
    ImageView mIvZfbDelete;

    /**
     * The three presenters are created in initData and put into mPresenters by addPresenter; each
     * upload, commit and query below calls one of them.
     */
    UploadImgPresenter mUploadImgPresenter;
    CommitLMTaskPresenter mCommitTaskPresenter;
    TaskImgAdapter mImgAdapter;
    LMBussinessQueryPresenter mLMBussinessQueryPresenter;


    /**
     * Model of the screenshot grid. In edit mode it always ends with a single null entry. Clicking
     * that entry opens the picker, and uploadImgSuccess removes it and appends it again so that it
     * stays last.
     */
    List<UploadImgBean> mUploadedImgList;
    MapLocationUtil mMapLocationUtil;
    LMTaskCommitParamsBean taskCommitParamsBean;
    /**
     * Read from the arguments by initBundleData at the start of initView. When true, the screen is
     * read-only: no location updates, no capture, and only image previews on click.
     */
    boolean isComplete;

    /**
     * Stays true until a commit succeeds, when commLMTaskSuccess clears it; it is read through
     * isSave().
     */
    boolean isSave = true;

    /**
     * Builds the grid and the map helper, then sets up either the read-only or the editable state.
     * isComplete must be read first because every branch below depends on it.
     */
    @Override
    protected void initView() {
        super.initView();
        initBundleData();
        mUploadedImgList = new ArrayList<>();
        mMapLocationUtil = new MapLocationUtil(getContext());
        mImgAdapter = new TaskImgAdapter(null);
        mRecyclerViewImg.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerViewImg.setAdapter(mImgAdapter);

        if (isComplete) {
            // Complete mode centres the map on the saved coordinates passed as "lat" and "lng",
            // with no live location. A missing key gives 0, which places the map at 0,0.
            LatLng latLng = new LatLng(getArguments().getDouble("lat", 0), getArguments().getDouble("lng", 0));
            mMapLocationUtil.setLocation(mMapView.getMap(), latLng, 17.0F);
            mEdtRemark.setEnabled(false);
            mEdtRemark.setText(getArguments().getString("remark"));
            mEdtId.setText(getArguments().getString("buyId"));
            // Hiding the commit, refresh and query controls leaves image previews as the only
            // interaction; initCompleteEvent installs a grid handler that never opens the picker.
            mBtnCommit.setVisibility(View.GONE);
            mIvRefreshLocation.setVisibility(View.GONE);
            mTvQueryBusiness.setVisibility(View.GONE);
            initCompleteEvent();
        } else {
            // In edit mode the remark is restored from the draft bean only when setApiInfo
            // supplied one before initView ran.
            if (taskCommitParamsBean!=null){
                mEdtRemark.setText(taskCommitParamsBean.getEmployeeRemark());
            }
            initEvent();
        }

        // A "buyId" argument takes priority and locks the ID field so it cannot be edited. Without
        // it, the ID comes from the draft's buyer nick, if a draft exists.
        String buyId = getArguments().getString("buyId");
        Log.e("tag", "==buyId====" + buyId);
        if (StringUtils.isEmpty(buyId)) {
            if (taskCommitParamsBean!=null){
                mEdtId.setText(taskCommitParamsBean.getBuyerNick());
            }
        } else {
            mEdtId.setEnabled(false);
            mEdtId.setHint("");
            mEdtId.setText(buyId);

        }
    }

    /**
     * Stores a saved draft. It takes effect only if called before initView and initData run,
     * because those methods and showCameraImg are the only places that read it.
     */
    public void setApiInfo(LMTaskCommitParamsBean taskCommitParamsBean) {
        this.taskCommitParamsBean = taskCommitParamsBean;
    }

    /**
     * Runs before any other setup in initView so the mode flag is known when views are configured.
     */
    private void initBundleData() {
        isComplete = getArguments().getBoolean("isComplete");
    }

    /**
     * 逗号分隔的字符串转list
     *
     * @param urls 图片地址
     */
    private List<UploadImgBean> getImgList(String urls, boolean isComplete) {

        // Splits a comma-separated string into beans that all share the given complete flag. For
        // example, "a.jpg,b.jpg" gives two beans; a null or empty string gives an empty list,
        // never null.
        List<UploadImgBean> list = new ArrayList<>();
        if (!StringUtils.isEmpty(urls)) {
            String[] imgArray = urls.split(",");
            for (int i = 0; i < imgArray.length; i++) {
                UploadImgBean imgBean = new UploadImgBean();
                imgBean.setImgUrl(imgArray[i]);
                imgBean.setComplete(isComplete);
                list.add(imgBean);
            }
        }
        return list;
    }

    /**
     * Creates the presenters, fills the grid according to the mode, shows the photo slots and, in
     * edit mode only, starts location updates.
     */
    @Override
    protected void initData() {
        mCommitTaskPresenter = new CommitLMTaskPresenter();
        mUploadImgPresenter = new UploadImgPresenter();
        mLMBussinessQueryPresenter = new LMBussinessQueryPresenter();
        if (isComplete) {
            // Complete mode shows the submitted images with no trailing null, so the grid has no
            // entry that opens the picker.
            List<UploadImgBean> imgResultBeanList = getImgList(getArguments().getString("imgUrls"), true);
            mImgAdapter.setNewData(imgResultBeanList);
        } else {
            // No draft and no "imgUrls" argument means a fresh form, so the grid holds only the
            // null entry that opens the picker.
            if (taskCommitParamsBean == null && StringUtils.isEmpty(getArguments().getString("imgUrls"))) {
                mUploadedImgList.add(null);
                mImgAdapter.setNewData(mUploadedImgList);
            } else {
                // An "imgUrls" argument wins over the draft. Its images are marked complete, while
                // draft images are marked not complete. In both cases the null entry is appended
                // last.
                String imgsUrl = getArguments().getString("imgUrls");
                if (!StringUtils.isEmpty(imgsUrl)) {
                    mUploadedImgList = getImgList(imgsUrl, true);
                } else {
                    mUploadedImgList = getImgList(taskCommitParamsBean.getBuyerImgs(), false);
                }
                if (mUploadedImgList != null) {
                    mUploadedImgList.add(null);
                }
                mImgAdapter.setNewData(mUploadedImgList);
            }
        }
        // Runs after the grid is filled and reads the same arguments and draft to populate the
        // four photo slots.
        showCameraImg();
        if (!isComplete) {
            // The listener accepts a fix only when it carries a non-empty city. It then updates
            // the fields, MMKV and the map together, so the three stay in step.
            mMapLocationUtil.setLocationListener(getContext(), new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    if (bdLocation != null && !StringUtils.isEmpty(bdLocation.getCity())) {
                        String province = bdLocation.getProvince();
                        String city = bdLocation.getCity();
                        String district = bdLocation.getDistrict();
                        String street = bdLocation.getStreet();
                        lat = bdLocation.getLatitude();
                        lng = bdLocation.getLongitude();
                        // The parts are joined with no separator, for example province "A", city
                        // "B", district "C" and street "D" give "ABCD". Any null part is turned
                        // into the text "null" by string concatenation.
                        address = province + city + district + street;
                        // Persisting the last fix lets collectCommitInfo fall back to it when no
                        // fix arrived during this session.
                        MMKV.defaultMMKV().encode("lat", lat);
                        MMKV.defaultMMKV().encode("lng", lng);
                        MMKV.defaultMMKV().encode("address", address);
                        LatLng latLng = new LatLng(lat, lng);
                        mMapLocationUtil.setLocation(mMapView.getMap(), latLng, 17.0F);
                        mTvAddress.setText(address);
                    } else {
                        Log.i("tags", "===未获取到位置======");
                    }
                }
            });
            // Updates arrive through the listener above; onDestroy stops them again, in edit mode
            // only.
            mMapLocationUtil.startLocaiton();
        }

    }

    /**
     * Asks for the camera permission and opens ScanCodeActivity only when it is granted. A denial
     * does nothing and shows no message.
     */
    public void startScanCode() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            Intent intent = new Intent(getActivity(), ScanCodeActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_SCAN_CODE);
                        }
                    }
                });

    }

    /**
     * Server paths of the four photo slots. An empty string means no photo: a click then starts
     * capture, and collectCommitInfo leaves the field out of the request.
     */
    String imgUrlBuyId = "";
    String imgUrlZhuanKuan = "";
    String imgUrlJieJing = "";
    String imgUrlZfb = "";

    /**
     * Fills each photo slot from the arguments first and from the draft second, prefixing the
     * stored path with the image base address before loading it.
     */
    public void showCameraImg() {
        String draftBuyIdImg = "";
        String draftPaymentImg = "";
        String draftStreetImg = "";
        String draftZfbImg = "";
        if (taskCommitParamsBean != null) {
            draftBuyIdImg = taskCommitParamsBean.getCameraBuyerIdImg();
            draftPaymentImg = taskCommitParamsBean.getCameraPaymentImg();
            draftStreetImg = taskCommitParamsBean.getCameraStreetImg();
            draftZfbImg = taskCommitParamsBean.getAliPaymentImg();
        }
        // These locals share names with the fields; the fields are written only through this., and
        // the locals hold the raw argument values.
        String imgUrlBuyId = getArguments().getString("cameraBuyerIdImg");
        String imgUrlZhuanKuan = getArguments().getString("cameraPaymentImg");
        String imgUrlJieJing = getArguments().getString("cameraStreetImg");
        String imgUrlZFB = getArguments().getString("cameraZfbImg");

        // Argument images load without a delete button, so an already-submitted photo cannot be
        // removed here. Draft images, in the branch below, do get their delete button.
        if (!StringUtils.isEmpty(imgUrlBuyId)) {
            this.imgUrlBuyId = imgUrlBuyId;
            ImageLoadStrategyManager.getInstance().showImage(ivBuyId, "http://img.example/" + this.imgUrlBuyId);
        } else {
            if (!StringUtils.isEmpty(draftBuyIdImg)) {
                this.imgUrlBuyId = draftBuyIdImg;
                ivBuyIdDelete.setVisibility(View.VISIBLE);
                ImageLoadStrategyManager.getInstance().showImage(ivBuyId, "http://img.example/" + this.imgUrlBuyId);

            }
        }

        // Same precedence as the buyer ID slot: the argument first, then the draft, which alone
        // makes its delete button visible.
        if (!StringUtils.isEmpty(imgUrlZhuanKuan)) {
            this.imgUrlZhuanKuan = imgUrlZhuanKuan;
            ImageLoadStrategyManager.getInstance().showImage(ivZhuankuan, "http://img.example/" + this.imgUrlZhuanKuan);


        } else {
            if (!StringUtils.isEmpty(draftPaymentImg)) {
                this.imgUrlZhuanKuan = draftPaymentImg;
                ivZhuankuanDelete.setVisibility(View.VISIBLE);
                ImageLoadStrategyManager.getInstance().showImage(ivZhuankuan, "http://img.example/" + this.imgUrlZhuanKuan);


            }
        }
        // Same pattern for the jiejing slot, using the draft's street image as the fallback.
        if (!StringUtils.isEmpty(imgUrlJieJing)) {
            this.imgUrlJieJing = imgUrlJieJing;
            ImageLoadStrategyManager.getInstance().showImage(ivJiejing, "http://img.example/" + this.imgUrlJieJing);


        } else {
            if (!StringUtils.isEmpty(draftStreetImg)) {
                this.imgUrlJieJing = draftStreetImg;
                ivJiejingDelete.setVisibility(View.VISIBLE);
                ImageLoadStrategyManager.getInstance().showImage(ivJiejing, "http://img.example/" + this.imgUrlJieJing);

            }
        }


        // Same pattern for the zfb slot, using the draft's ali payment image as the fallback.
        if (!StringUtils.isEmpty(imgUrlZFB)) {
            this.imgUrlZfb = imgUrlZFB;
            ImageLoadStrategyManager.getInstance().showImage(mIvZfb, "http://img.example/" + this.imgUrlZfb);
        } else {
            if (!StringUtils.isEmpty(draftZfbImg)) {
                this.imgUrlZfb = draftZfbImg;
                mIvZfbDelete.setVisibility(View.VISIBLE);
                ImageLoadStrategyManager.getInstance().showImage(mIvZfb, "http://img.example/" + this.imgUrlZfb);

            }
        }


    }

    /**
     * Read-only grid handler: a click only previews an image and never opens the picker or
     * deletes.
     */
    public void initCompleteEvent() {
        mImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_img:
                        // Null entries and entries with an empty URL are ignored, so a stray
                        // placeholder has no effect here.
                        if (mImgAdapter.getItem(position) == null) return;
                        if (StringUtils.isEmpty(mImgAdapter.getItem(position).getImgUrl())) {
                            return;
                        } else {
                            Log.e("tag", "====position=========" + position);
                            showImgPopup(mImgAdapter.getItem(position).getImgUrl());
                        }
                        break;
                }
            }
        });

    }

    /**
     * Editable grid handler. A click on a real image previews it, a click on the null entry opens
     * the picker, and a click on a delete icon removes that entry.
     */
    private void initEvent() {
        // The ID field gets CharFilter.wnrCharFilter as its only input filter, and only in edit
        // mode.
        InputFilter[] filters = {CharFilter.wnrCharFilter()};
        mEdtId.setFilters(filters);
        mImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_img:
                        if (mImgAdapter.getItem(position) != null) {
                            Log.e("tag", "====position=========" + position);
                            showImgPopup(mImgAdapter.getItem(position).getImgUrl());

                        } else {
                            // The size includes the trailing null, so at most six real images fit.
                            // For example, one real image plus the null gives size 2 and lets 5
                            // more be chosen; six real images give size 7, so 7 - 7 = 0 and the
                            // limit toast is shown.
                            int selectableNum = 7 - mUploadedImgList.size();
                            if (selectableNum == 0) {
                                ToastUtils.show("选择图片数量达到上限");
                                return;
                            }
                            // Recorded so that onActivityResult can check it is still a valid grid
                            // index before uploading.
                            selectedImgPosition = position;
                            Matisse.from(LMCommitTaskFragment.this)
                                    .choose(MimeType.ofImage(), false)
                                    .countable(true)
                                    .capture(true)
                                    .maxSelectable(selectableNum)
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .originalEnable(true)
                                    .maxOriginalSize(10)
                                    .autoHideToolbarOnSingleTap(true)
                                    .isCrop(false)
                                    .forResult(REQUEST_CODE_CHOOSE_IMG);
                        }
                        break;
                    case R.id.iv_delete:
                        // The position comes straight from the adapter, whose data is this same
                        // list after setNewData, so removing by index keeps the model and the view
                        // aligned.
                        mUploadedImgList.remove(position);
                        mImgAdapter.notifyItemRemoved(position);
                        break;
                }
            }
        });
    }


    List<Object> mImgPopupList = new ArrayList<>();

    /**
     * Stored values can be bare server paths or full URLs. Only a non-empty string lacking
     * UrlConstant.BASE_IMG_KEYWORD gets the base address prefix; an empty or null URL is passed on
     * unchanged.
     */
    public void showImgPopup(String url) {
        if (!StringUtils.isEmpty(url) && !url.contains(UrlConstant.BASE_IMG_KEYWORD)) {
            url = "http://img.example/" + url;
        }
        // A freshly inflated, unattached ImageView serves as the viewer's source view, because the
        // preview is not opened from a specific view on screen.
        ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.view_imageview, null);
        new XPopup.Builder(getContext()).asImageViewer(imageView, url, new ImageLoader()).show();
    }

    /**
     * Bridges the XPopup image viewer to Glide. The uri object is always the String built by
     * showImgPopup.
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
            try {
                // submit().get() blocks until Glide finishes downloading. Any failure is logged
                // and returns null instead of throwing.
                return Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }


    /**
     * Adds the presenters created in initData, so they are non-null only once initData has run.
     */
    @Override
    protected void addPresenter() {
        mPresenters.add(mUploadImgPresenter);
        mPresenters.add(mCommitTaskPresenter);
        mPresenters.add(mLMBussinessQueryPresenter);
    }

    /**
     * Index of the grid entry clicked to open the picker; it is checked against the adapter size
     * before a grid upload.
     */
    int selectedImgPosition;

    /**
     * Turns picker and camera results into uploads. It always sets currentSelectType before
     * calling uploadImg, because uploadImgSuccess uses that value to route the returned paths.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with no Intent, such as most cancellations, is ignored before resultCode is
        // checked.
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            List<String> imgList = new ArrayList<>();
            if (requestCode == REQUEST_CODE_CHOOSE_IMG) {
                if ((Matisse.obtainSelectPathResult(data) != null && Matisse.obtainSelectPathResult(data).size() > 0)
                        || Matisse.obtainCaptureImageResult(data) != null) {
                    // If the picker's camera produced a photo, only that path is uploaded and the
                    // selected gallery paths are ignored. headUrl is updated only in this case.
                    if (Matisse.obtainCaptureImageResult(data) != null) {
                        headUrl = Matisse.obtainCaptureImageResult(data);
                        imgList.add(headUrl);
                    } else if (Matisse.obtainSelectPathResult(data) != null) {
                        imgList.addAll(Matisse.obtainSelectPathResult(data));
                    }
                    // Uploads only if the recorded grid position still lies inside the adapter
                    // data; otherwise the selection is dropped with no message.
                    if (selectedImgPosition >= 0 && selectedImgPosition < mImgAdapter.getData().size()) {
                        currentSelectType = 4;
                        Log.e("tag", "=====headUrl=======" + headUrl);
                        mLoadingDialog.show();
                        mUploadImgPresenter.uploadImg(imgList);
                    }
                }
            } else if (requestCode == 1 || requestCode == 2 || requestCode == 3 || requestCode == 5) {
                if (Matisse.obtainCaptureImageResult(data) != null) {
                    if (requestCode == 1) {
                        currentSelectType = 1;
                    } else if (requestCode == 2) {
                        currentSelectType = 2;
                    } else if (requestCode == 3) {
                        currentSelectType = 3;
                    } else if (requestCode == 5) {
                        currentSelectType = 5;
                    }
                    // headUrl keeps the local capture path so that uploadImgSuccess can show the
                    // photo right away, while the slot field stores the server path returned by
                    // the upload.
                    headUrl = Matisse.obtainCaptureImageResult(data);
                    if (headUrl != null) {
                        imgList.add(headUrl);
                        mLoadingDialog.show();
                        mUploadImgPresenter.uploadImg(imgList);
                    }
                }
            }
        }


    }

    /**
     * Routing key for uploadImgSuccess: 4 means the grid, and 1, 2, 3 and 5 mean the photo slots.
     * It reflects the most recent upload request only.
     */
    int currentSelectType = 1;

    /**
     * One handler for every clickable control. Each photo slot has the same pattern: when empty it
     * requests storage permissions and opens the camera, when filled it shows a preview, and its
     * delete button clears it.
     */
    @OnClick({R.id.iv_refresh_location, R.id.btn_commit, R.id.tv_query_business, R.id.iv_zfb, R.id.iv_zfb_delete, R.id.iv_zhuankuan, R.id.iv_jiejing, R.id.iv_buy_id, R.id.iv_buy_id_delete, R.id.iv_zhuankuan_delete, R.id.iv_jiejing_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                if (getActivity() != null) {
                    // The buyer ID is checked first, then isAllOrderPrepared. Both must pass
                    // before the loading dialog is shown and the commit request is sent.
                    if (TextUtils.isEmpty(mEdtId.getText().toString())) {
                        toast("请填写买家ID");
                        return;
                    }
                    if (isAllOrderPrepared()) {
                        mLoadingDialog.show();
                        // The request body is the Gson JSON of the bean built by
                        // collectCommitInfo.
                        mCommitTaskPresenter.commitLMTask(new Gson().toJson(collectCommitInfo()));
                    }
                    return;
                }
                break;
            case R.id.iv_zfb:
                // An empty path starts capture. Complete mode returns here so nothing can be
                // added; denying either storage permission shows a toast and opens no camera.
                if (StringUtils.isEmpty(imgUrlZfb)) {
                    if (isComplete) {
                        return;
                    }
                    RxPermissions rxPermissions = new RxPermissions(getActivity());
                    rxPermissions
                            .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        Matisse.from(LMCommitTaskFragment.this).jumpCapture(CaptureMode.Image)
                                                .isCrop(false)
                                                .forResult(5);
                                    } else {
                                        toast("拒绝了权限");
                                    }
                                }
                            });

                } else {
                    showImgPopup(imgUrlZfb);

                }
                break;
            case R.id.iv_zfb_delete:
                // Deleting restores the placeholder icon and empties the path, so the slot is left
                // out of the next commit and the next click starts capture again.
                mIvZfb.setImageResource(R.mipmap.icon_zfb);
                mIvZfbDelete.setVisibility(View.GONE);
                imgUrlZfb = "";
                break;
            case R.id.iv_buy_id:
                if (StringUtils.isEmpty(imgUrlBuyId)) {
                    if (isComplete) {
                        return;
                    }
                    RxPermissions rxPermissions = new RxPermissions(getActivity());
                    rxPermissions
                            .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        Matisse.from(LMCommitTaskFragment.this).jumpCapture(CaptureMode.Image)
                                                .isCrop(false)
                                                .forResult(1);
                                    } else {
                                        toast("拒绝了权限");
                                    }
                                }
                            });

                } else {
                    showImgPopup(imgUrlBuyId);
                }
                break;
            case R.id.iv_buy_id_delete:
                // Same reset for the buyer ID slot: placeholder icon, hidden delete button and an
                // empty path.
                ivBuyId.setImageResource(R.mipmap.icon_buy_id);
                ivBuyIdDelete.setVisibility(View.GONE);
                imgUrlBuyId = "";
                break;
            case R.id.iv_zhuankuan_delete:
                // Same reset for the zhuankuan slot.
                ivZhuankuan.setImageResource(R.mipmap.icon_zhuankuan);
                ivZhuankuanDelete.setVisibility(View.GONE);
                imgUrlZhuanKuan = "";
                break;
            case R.id.iv_zhuankuan:
                // Same capture-or-preview pattern as the zfb slot, using request code 2.
                if (StringUtils.isEmpty(imgUrlZhuanKuan)) {
                    if (isComplete) {
                        return;
                    }
                    RxPermissions rxPermissions = new RxPermissions(getActivity());
                    rxPermissions
                            .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        Matisse.from(LMCommitTaskFragment.this).jumpCapture(CaptureMode.Image)
                                                .isCrop(false)
                                                .forResult(2);
                                    } else {
                                        toast("拒绝了权限");
                                    }
                                }
                            });

                } else {
                    showImgPopup(imgUrlZhuanKuan);
                }
                break;
            case R.id.iv_jiejing:
                // Same capture-or-preview pattern, using request code 3.
                if (StringUtils.isEmpty(imgUrlJieJing)) {
                    if (isComplete) {
                        return;
                    }
                    RxPermissions rxPermissions = new RxPermissions(getActivity());
                    rxPermissions
                            .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        Matisse.from(LMCommitTaskFragment.this).jumpCapture(CaptureMode.Image)
                                                .isCrop(false)
                                                .forResult(3);
                                    } else {
                                        toast("拒绝了权限");
                                    }
                                }
                            });

                } else {
                    showImgPopup(imgUrlJieJing);
                }
                break;
            case R.id.iv_jiejing_delete:
                // Same reset for the jiejing slot.
                ivJiejing.setImageResource(R.mipmap.icon_jiejing);
                ivJiejingDelete.setVisibility(View.GONE);
                imgUrlJieJing = "";
                break;
            case R.id.tv_query_business:
                // The query uses the ID exactly as typed. An empty ID stops with a toast before
                // the loading dialog is shown; queryLMBussniessSuccess dismisses it.
                String id = mEdtId.getText().toString();
                if (StringUtils.isEmpty(id)) {
                    ToastUtils.show("请输入买家ID");
                    return;
                }
                mLoadingDialog.show();
                mLMBussinessQueryPresenter.queryLMBussniess(id);
                break;

            case R.id.iv_refresh_location:
                toast("点击了刷新");
                // Refresh is ignored in complete mode, where no location helper was started. The
                // toast is shown regardless.
                if (mMapLocationUtil != null && !isComplete) {
                    mMapLocationUtil.refreshLocation();
                }
                break;
        }
    }

    /**
     * Checks every order from the host activity in three passes: payment, then phone, then name.
     * It stops at the first failing pass and lists the affected orders by 1-based position.
     */
    public boolean isAllOrderPrepared() {
        // The cast means this fragment works only inside LMTaskDetailActivity; a null order list
        // blocks the commit with a generic error toast.
        List<LMTaskCommitParamsBean.TaskOrderReqVoListBean> orderList = ((LMTaskDetailActivity) getActivity()).getCommitOrderInfos();
        if (orderList == null) {
            toast("系统异常");
            return false;
        }
        String noPaymentOrders = "";
        for (int j = 0; j < orderList.size(); j++) {
            // Orders whose platform is not "拉新" must have a non-zero payment. For example, if the
            // first and third orders have payment 0, the string becomes "1,3,".
            if (!orderList.get(j).getPlatform().equals("拉新") && orderList.get(j).getPayment() == 0) {
                noPaymentOrders += j + 1 + ",";
            }
        }
        if (!StringUtils.isEmpty(noPaymentOrders)) {
            // The substring drops the trailing comma, so "1,3," is shown as "1,3".
            toast("订单" + noPaymentOrders.substring(0, noPaymentOrders.length() - 1) + "未填写实际支付金额");
            return false;
        }
        String noPhoneOrders = "";
        for (int j = 0; j < orderList.size(); j++) {
            // Only orders on the "拼多多" platform need a buyer phone.
            if (StringUtils.isEmpty(orderList.get(j).getBuyerPhone()) && orderList.get(j).getPlatform().equals("拼多多")) {
                noPhoneOrders += j + 1 + ",";
            }
        }
        if (!StringUtils.isEmpty(noPhoneOrders)) {
            toast("订单" + noPhoneOrders.substring(0, noPhoneOrders.length() - 1) + "未上传买家电话");
            return false;
        }
        String noNameOrders = "";
        for (int j = 0; j < orderList.size(); j++) {
            // The same platform also needs a buyer name, checked only after the phone pass
            // succeeds.
            if (StringUtils.isEmpty(orderList.get(j).getBuyerName()) && orderList.get(j).getPlatform().equals("拼多多")) {
                noNameOrders += j + 1 + ",";
            }
        }
        if (!StringUtils.isEmpty(noNameOrders)) {
            toast("订单" + noNameOrders.substring(0, noNameOrders.length() - 1) + "未上传买家名字");
            return false;
        }
        return true;
    }

    /**
     * Builds the commit payload from the form. The orders come from the host activity, and each
     * optional field is set only when it has a non-empty value.
     */
    public LMTaskCommitParamsBean collectCommitInfo() {
        lazyLoad();
        LMTaskCommitParamsBean taskCommitInfoBean = new LMTaskCommitParamsBean();
        List<LMTaskCommitParamsBean.TaskOrderReqVoListBean> itemList = ((LMTaskDetailActivity) getActivity()).getCommitOrderInfos();
        // The order list is placed in the bean as returned by the host activity.
        taskCommitInfoBean.setTaskOrderReqVoList(itemList);

        //设置买家截图
        if (mUploadedImgList != null && !StringUtils.isEmpty(getImgUrls(mUploadedImgList))) {
            taskCommitInfoBean.setBuyerImgs(getImgUrls(mUploadedImgList));
        }

        //设置拍照的图片
        if (!StringUtils.isEmpty(imgUrlBuyId)) {
            taskCommitInfoBean.setCameraBuyerIdImg(imgUrlBuyId);
        }
        if (!StringUtils.isEmpty(imgUrlZhuanKuan)) {
            taskCommitInfoBean.setCameraPaymentImg(imgUrlZhuanKuan);
        }
        if (!StringUtils.isEmpty(imgUrlJieJing)) {
            taskCommitInfoBean.setCameraStreetImg(imgUrlJieJing);
        }
        if (!StringUtils.isEmpty(imgUrlZfb)) {
            taskCommitInfoBean.setAliPaymentImg(imgUrlZfb);
        }

        // Coordinates of exactly 0,0 mean no fix arrived this session, so the last saved fix from
        // MMKV is used, with defaults of -1 and an empty address.
        if (lat == 0 && lng == 0) {
            lat = MMKV.defaultMMKV().decodeDouble("lat", -1);
            lng = MMKV.defaultMMKV().decodeDouble("lng", -1);
            address = MMKV.defaultMMKV().decodeString("address", "");
        }
        // Coordinates are sent only together with a non-empty address, so the -1 defaults are
        // never sent without one.
        if (!StringUtils.isEmpty(address)) {
            taskCommitInfoBean.setLat(lat);
            taskCommitInfoBean.setLng(lng);
            taskCommitInfoBean.setAddress(address);
        }


        if (!StringUtils.isEmpty(mEdtId.getText().toString())) {
            taskCommitInfoBean.setBuyerNick(mEdtId.getText().toString());
        }
        // The task ID always comes from the arguments, and the same key names the MMKV entry
        // removed after a successful commit.
        taskCommitInfoBean.setTaskId(getArguments().getString("taskId"));
        String remark = mEdtRemark.getText().toString();
        Log.e("tag", "=====remark=commit====" + remark);
        // The remark is always set, even when empty.
        taskCommitInfoBean.setEmployeeRemark(remark);
        return taskCommitInfoBean;
    }

    /**
     * Last location fix, written by the location listener and read by collectCommitInfo and
     * commLMTaskSuccess. Both coordinates staying 0 is the signal that no fix arrived.
     */
    double lat;
    double lng;
    String address;

    /**
     * Location updates were started only in edit mode, so they are stopped only in edit mode.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapLocationUtil != null && !isComplete) {
            mMapLocationUtil.stopLocation();
        }
    }


    /**
     * Local path of the last camera capture. uploadImgSuccess loads it into the slot so the user
     * sees the photo without fetching it from the server.
     */
    String headUrl;

    /**
     * Routes the upload result by currentSelectType. Grid uploads append every returned path; slot
     * uploads use only the first result.
     */
    @Override
    public void uploadImgSuccess(List<UploadImgResultBean> result) {
        if (currentSelectType == 4) {
            // remove(null) removes the first null, which is the trailing entry, so the new images
            // go before the entry that opens the picker. For example, [a, null] plus one upload b
            // becomes [a, b, null].
            mUploadedImgList.remove(null);
            for (int i = 0; i < result.size(); i++) {
                UploadImgBean imgResultBean = new UploadImgBean();
                imgResultBean.setImgUrl(result.get(i).getPath());
                mUploadedImgList.add(imgResultBean);
            }
            mUploadedImgList.add(null);
            mImgAdapter.setNewData(mUploadedImgList);

        } else if (currentSelectType == 1) {
            // The slot stores the server path for committing but shows the local headUrl image.
            imgUrlBuyId = result.get(0).getPath();
            ImageLoadStrategyManager.getInstance().showImage(ivBuyId, headUrl);
            ivBuyIdDelete.setVisibility(View.VISIBLE);
        } else if (currentSelectType == 2) {
            ivZhuankuanDelete.setVisibility(View.VISIBLE);
            imgUrlZhuanKuan = result.get(0).getPath();
            ImageLoadStrategyManager.getInstance().showImage(ivZhuankuan, headUrl);
        } else if (currentSelectType == 3) {
            ivJiejingDelete.setVisibility(View.VISIBLE);
            imgUrlJieJing = result.get(0).getPath();
            ImageLoadStrategyManager.getInstance().showImage(ivJiejing, headUrl);
        } else if (currentSelectType == 5) {
            mIvZfbDelete.setVisibility(View.VISIBLE);
            imgUrlZfb = result.get(0).getPath();
            ImageLoadStrategyManager.getInstance().showImage(mIvZfb, headUrl);
        }
        mLoadingDialog.dismiss();
        toast("上传成功");
    }

    /**
     * Joins the non-null entries with commas and leaves out the comma before a null or after the
     * last entry. For example, [a, b, null] gives "a,b", and a list holding only null gives an
     * empty string.
     */
    public String getImgUrls(List<UploadImgBean> imgUrls) {
        String urls = "";
        for (int i = 0; i < imgUrls.size(); i++) {
            if (imgUrls.get(i) != null) {
                if (i == imgUrls.size() - 1 || imgUrls.get(i + 1) == null) {
                    urls += imgUrls.get(i).getImgUrl();
                } else {
                    urls += imgUrls.get(i).getImgUrl() + ",";
                }
            }

        }
        return urls;
    }

    /**
     * Switches an EditText between editable and locked. TYPE_NULL keeps the soft keyboard from
     * opening while it is locked.
     */
    public void setEditEnable(EditText editText, boolean canEdit) {
        editText.setFocusable(canEdit);
        //设置是否可以获取焦点(如果为true,你在点这个edittext时候才可以获取到焦点)
        editText.setFocusableInTouchMode(canEdit);
        //设置是否长按
        editText.setLongClickable(canEdit);
        //设置输入类型
        editText.setInputType(canEdit ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL);
    }

    /**
     * Returns false only after commLMTaskSuccess has run.
     */
    public boolean isSave() {
        return isSave;
    }

    /**
     * Shows the response text as a toast and closes the loading dialog opened by the query click.
     */
    @Override
    public void queryLMBussniessSuccess(String responseNo) {
        mLoadingDialog.dismiss();
        ToastUtils.show(responseNo);
    }

    @Override
    public void commLMTaskSuccess() {
        mLoadingDialog.dismiss();
        toast("提交成功");
        // RESULT_OK is set on the host activity only while the fragment is still attached.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
        }
        isSave = false;
        Log.e("lmCache", "===lmCache==count==1==" + MMKV.defaultMMKV().allKeys().length);
        // Removes the MMKV entry keyed by this task's ID. The key counts logged before and after
        // show whether it existed.
        MMKV.defaultMMKV().remove(getArguments().getString("taskId"));
        Log.e("lmCache", "===lmCache==count==2==" + MMKV.defaultMMKV().allKeys().length);
        // The latest fix is written back so a later screen can use it through the MMKV fallback in
        // collectCommitInfo.
        MMKV.defaultMMKV().encode("lat",lat);
        MMKV.defaultMMKV().encode("lng",lng);
        finish();
    }
}
