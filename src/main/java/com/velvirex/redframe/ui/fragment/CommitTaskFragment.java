/*
 * Lets a worker attach proof images, a buyer ID, a remark and the device location to a task and
 * submit it, or shows an already submitted task read-only. The isComplete argument picks the mode.
 * In read-only mode, initView and initData fill the two image grids and the text fields from the
 * arguments. In edit mode they fill them from an optional TaskCommitParamsBean and start a live
 * location listener. Images that are picked or captured go through onActivityResult to
 * UploadImgPresenter, and uploadImgSuccess appends the returned paths to the list named by
 * currentSelectType. The commit button checks the form and the host activity's orders, turns
 * collectCommitInfo into JSON with Gson and hands it to CommitTaskPresenter; the presenter
 * callbacks dismiss the shared loading dialog.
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
import com.hjq.base.utlis.StringUtils;
import com.hjq.toast.ToastUtils;
import com.lxj.matisse.CaptureMode;
import com.lxj.matisse.Matisse;
import com.lxj.matisse.MimeType;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.BusinessHistoryBean;
import com.velvirex.redframe.bean.TaskCommitParamsBean;
import com.velvirex.redframe.bean.TaskDetailBean;
import com.velvirex.redframe.bean.UploadImgBean;
import com.velvirex.redframe.bean.UploadImgResultBean;
import com.velvirex.redframe.constant.UrlConstant;
import com.velvirex.redframe.presenter.BusinessHistoryPresenter;
import com.velvirex.redframe.presenter.CommitTaskPresenter;
import com.velvirex.redframe.presenter.GetBuyerNickNamePresenter;
import com.velvirex.redframe.presenter.UploadImgPresenter;
import com.velvirex.redframe.ui.ScanCodeActivity;
import com.velvirex.redframe.ui.TaskDetailActivity;
import com.velvirex.redframe.ui.adapter.TaskImgAdapter;
import com.velvirex.redframe.utils.ACache;
import com.velvirex.redframe.utils.MapLocationUtil;
import com.velvirex.redframe.view.BusinessHistoryView;
import com.velvirex.redframe.view.CommitTaskView;
import com.velvirex.redframe.view.GetBuyerNickNameView;
import com.velvirex.redframe.view.UploadImageView;
import com.velvirex.redframe.widget.BusinessHistoryPopup;
import com.velvirex.redframe.widget.CharFilter;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The commit, business-query and collectCommitInfo paths cast getActivity() to TaskDetailActivity
 * to read its order lists, so those paths need that host.
 */
public class CommitTaskFragment extends BaseLoadDialogFragment implements UploadImageView, CommitTaskView, BusinessHistoryView, GetBuyerNickNameView {

    @BindView(R.id.recyclerView_img)
    RecyclerView mRecyclerViewImg;
    @BindView(R.id.recyclerView_camera)
    RecyclerView mRecyclerViewCamera;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.iv_refresh_location)
    ImageView mIvRefreshLocation;
    @BindView(R.id.edt_id)
    EditText mEdtId;
    @BindView(R.id.edt_remark)
    EditText mEdtRemark;
    @BindView(R.id.tv_query_business)
    TextView mTvQueryBusiness;
    @BindView(R.id.tv_scan)
    TextView mTvScan;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    /**
     * Request codes that route onActivityResult: album picker, camera capture and the scan screen.
     */
    private final static int REQUEST_CODE_CHOOSE_IMG = 25;
    private final static int REQUEST_CODE_CHOOSE_CAMERA = 26;
    private final static int REQUEST_CODE_SCAN_CODE = 27;

    /**
     * Each adapter drives a three-column grid. In edit mode each shows its matching upload list,
     * whose trailing null entry is the add-image slot.
     */
    TaskImgAdapter mImgAdapter;
    TaskImgAdapter mCameraAdapter;
    UploadImgPresenter mUploadImgPresenter;
    CommitTaskPresenter mCommitTaskPresenter;
    MapLocationUtil mMapLocationUtil;

    BusinessHistoryPresenter mBusinessHistoryPresenter;

    GetBuyerNickNamePresenter mGetBuyerNickNamePresenter;

    /**
     * Editable lists of uploaded images for the album grid and the camera grid. While editing,
     * each ends with a null entry that the click handlers treat as the add button;
     * uploadImgSuccess removes that null, appends new entries and re-adds it at the end.
     */
    List<UploadImgBean> mUploadedImgList;
    List<UploadImgBean> mUploadedCameraImgList;
    /**
     * Optional saved draft set through setApiInfo; it has to be set before initView and initData
     * run for its remark, buyer ID and image URLs to be shown.
     */
    TaskCommitParamsBean taskCommitParamsBean;

    /**
     * Read from the isComplete argument; true means read-only display of a submitted task with no
     * location tracking.
     */
    boolean isComplete;
    /**
     * Grid positions of the add slot last tapped; onActivityResult uploads only when the stored
     * position lies inside the adapter's current data.
     */
    int selectedImgPosition;
    int selectedCameraPosition;

    /**
     * Path of the most recent camera capture returned by Matisse.
     */
    String headUrl;

    //当前已经查定位的数据
    double lat;
    /**
     * Coordinates of the latest accepted location fix. Both stay 0 until a fix arrives, and
     * collectCommitInfo uses that to fall back to the coordinates stored in MMKV.
     */
    double lng;
    /**
     * Cleared by commitTaskSuccess after the cached draft for the task is removed, and exposed
     * through isSave().
     */
    boolean isSave = true;//是否保存

    //当前选择的类型 1 为拍照图片 2 为相册图片
    int currentSelectType = 1;

    List<Object> mImgPopupList =new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_commit;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    /**
     * Builds both grids before any data arrives; initData later fills the adapters, so it relies
     * on the lists and adapters created here. In read-only mode the map is centred on the lat/lng
     * arguments (0 when absent), the inputs are disabled and their hints blanked, and the commit,
     * refresh, query and scan controls are hidden. In edit mode the draft, if any, pre-fills the
     * text fields.
     */
    @Override
    protected void initView() {
        super.initView();
        initBundleData();
        mUploadedImgList = new ArrayList<>();
        mUploadedCameraImgList = new ArrayList<>();


        mMapLocationUtil = new MapLocationUtil(getContext());

        mImgAdapter = new TaskImgAdapter(null);
        mRecyclerViewImg.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerViewImg.setAdapter(mImgAdapter);
        mCameraAdapter = new TaskImgAdapter(null);
        mRecyclerViewCamera.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerViewCamera.setAdapter(mCameraAdapter);


        if (isComplete) {
            // Read-only mode takes its location from the arguments instead of the location
            // service.
            LatLng point = new LatLng(getArguments().getDouble("lat", 0), getArguments().getDouble("lng", 0));
            mMapLocationUtil.setLocation(mMapView.getMap(), point, 17);
            mEdtRemark.setEnabled(false);
            mEdtId.setEnabled(false);
            mEdtRemark.setHint("");
            mEdtId.setHint("");
            mEdtRemark.setText(getArguments().getString("remark"));
            mEdtId.setText(getArguments().getString("buyId"));
            mBtnCommit.setVisibility(View.GONE);
            mIvRefreshLocation.setVisibility(View.GONE);
            mTvQueryBusiness.setVisibility(View.GONE);
            mTvScan.setVisibility(View.GONE);

            initCompleteEvent();
        } else {
            if (taskCommitParamsBean != null) {
                mEdtRemark.setText(taskCommitParamsBean.getEmployeeRemark());
                mEdtId.setText(taskCommitParamsBean.getBuyerNick());
            }
            initEvent();
        }
    }

    public void setApiInfo(TaskCommitParamsBean apiInfo ) {
        this.taskCommitParamsBean = apiInfo;
    }

    /**
     * The fragment must be created with an arguments Bundle, because getArguments() is
     * dereferenced without a check here and in later methods.
     */
    private void initBundleData() {
        isComplete = getArguments().getBoolean("isComplete");
    }

    /**
     * Splits a comma-separated URL string into beans and tags each with the current isComplete
     * flag; input that StringUtils.isEmpty rejects gives an empty list. Example: "a.jpg,b.jpg"
     * yields two beans with URLs a.jpg and b.jpg.
     */
    private List<UploadImgBean> getImgList(String imgs) {
        List<UploadImgBean> imgList = new ArrayList<>();
        if (!StringUtils.isEmpty(imgs)) {
            String[] tmpImgs = imgs.split(",");
            for (int i = 0; i < tmpImgs.length; i++) {
                UploadImgBean uploadImgBean = new UploadImgBean();
                uploadImgBean.setImgUrl(tmpImgs[i]);
                uploadImgBean.setComplete(isComplete);
                imgList.add(uploadImgBean);
            }
        }
        return imgList;
    }

    /**
     * Creates the presenters, then fills the grids. Read-only mode shows the imgUrls and
     * camerImgUrls arguments with no add slot. Edit mode shows the draft's images, or none,
     * followed by the null add slot. Only edit mode registers the location listener and starts
     * location.
     */
    @Override
    protected void initData() {
        mGetBuyerNickNamePresenter =new GetBuyerNickNamePresenter();
        mCommitTaskPresenter = new CommitTaskPresenter();
        mUploadImgPresenter = new UploadImgPresenter();
        mBusinessHistoryPresenter =new BusinessHistoryPresenter();
        if (isComplete) {
            List<UploadImgBean> imgList = getImgList(getArguments().getString("imgUrls"));
            List<UploadImgBean> cameraImgList = getImgList(getArguments().getString("camerImgUrls"));
            mImgAdapter.setNewData(imgList);
            mCameraAdapter.setNewData(cameraImgList);
        } else {
            if (taskCommitParamsBean != null) {
                mUploadedImgList = getImgList(taskCommitParamsBean.getBuyerImgs());
                mUploadedCameraImgList = getImgList(taskCommitParamsBean.getCameraImgs());
                if (mUploadedImgList != null) {
                    mUploadedImgList.add(null);
                }
                if (mUploadedCameraImgList != null) {
                    mUploadedCameraImgList.add(null);
                }

                // The adapters receive these same list objects, which the delete handlers depend
                // on when they remove from the lists and notify the adapter.
                mImgAdapter.setNewData(mUploadedImgList);
                mCameraAdapter.setNewData(mUploadedCameraImgList);

            } else {
                mUploadedCameraImgList.add(null);
                mUploadedImgList.add(null);

                mImgAdapter.setNewData(mUploadedImgList);
                mCameraAdapter.setNewData(mUploadedCameraImgList);

            }
        }

        if (isComplete) return;
        mMapLocationUtil.setLocationListener(getContext(), new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // A null fix is only logged; the next check skips it.
                if (bdLocation == null) {
                    Log.i("tags", "===未获取到位置======");
                }
                //接收定位信息
                if (bdLocation != null && bdLocation.getLocType() == 161) {
                    // A fix that passes the location-type check updates lat/lng, moves the map to
                    // zoom level 17 and shows the province, city, district and street joined
                    // without separators.
                    String province = bdLocation.getProvince();
                    String city = bdLocation.getCity();
                    String district = bdLocation.getDistrict();
                    String street = bdLocation.getStreet();
                    lat = bdLocation.getLatitude();
                    lng = bdLocation.getLongitude();
                    //之前没有保存过位置时 保存本次的位置
                    if (MMKV.defaultMMKV().decodeDouble("lat", -1) == -1) {
                        // Only the first fix is persisted, because -1 is the default returned
                        // while no lat is stored. commitTaskSuccess later overwrites both keys
                        // with the coordinates used at submit time.
                        MMKV.defaultMMKV().encode("lat", lat);
                        MMKV.defaultMMKV().encode("lng", lng);
                    }

                    LatLng point = new LatLng(lat, lng);
                    mMapLocationUtil.setLocation(mMapView.getMap(), point, 17);

                    mTvAddress.setText(province + city + district + street);
                }
            }
        });
        mMapLocationUtil.startLocaiton();
    }


    /**
     * Read-only click handling: tapping an image with a non-empty URL opens the viewer, and there
     * is no add slot or delete action.
     */
    public void initCompleteEvent() {
        //查看已提交订单的凭证
        mCameraAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_img:
                        if(mCameraAdapter.getItem(position)==null)return;
                        if (!StringUtils.isEmpty(mCameraAdapter.getItem(position).getImgUrl())) {
                            showImgPopup(mCameraAdapter.getItem(position).getImgUrl());
                        }
                        break;

                }
            }
        });
        mImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_img:

                        if(mImgAdapter.getItem(position)==null)return;
                        if(!StringUtils.isEmpty(mImgAdapter.getItem(position).getImgUrl())){
                            Log.e("tag", "====position=========" + position);
                            showImgPopup(mImgAdapter.getItem(position).getImgUrl());
                        }
                        break;

                }
            }
        });

    }

    /**
     * Edit-mode click handling. The buyer ID field gets CharFilter.wnrCharFilter as its only input
     * filter, which replaces any filters set in the layout. In each grid, iv_delete removes that
     * entry, iv_img on an image opens the viewer, and iv_img on the null slot starts the picker.
     */
    private void initEvent() {
        InputFilter[] filters = {CharFilter.wnrCharFilter()};
        mEdtId.setFilters(filters);

        mCameraAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Removes the entry from the list backing the adapter and reports the
                        // single removal, so the grid updates without a full rebind.
                        mUploadedCameraImgList.remove(position);
                        mCameraAdapter.notifyItemRemoved(position);
                        break;
                    case R.id.iv_img:
                        //判断当前position 位置改上传图片/已上传图片
                        if (mCameraAdapter.getItem(position) != null) {
                            showImgPopup(mCameraAdapter.getItem(position).getImgUrl());
                        } else {
                            // The size includes the null slot, so 4 means three photos are already
                            // attached; for example, [a, b, c, null] blocks further captures.
                            if (4 - mUploadedCameraImgList.size() == 0) {
                                ToastUtils.show("选择图片数量达到上限");
                                return;
                            }
                            // Storage permission is requested before the camera opens. The tapped
                            // position is stored only once permission is granted, so a denial
                            // leaves selectedCameraPosition unchanged.
                            new RxPermissions(getActivity())
                                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean granted) throws Exception {
                                            if (granted) {
                                                selectedCameraPosition = position;
                                                Matisse
                                                        .from(CommitTaskFragment.this)
                                                        .jumpCapture(CaptureMode.Image)
                                                        .isCrop(false)
                                                        .forResult(REQUEST_CODE_CHOOSE_CAMERA);

                                            } else {
                                                toast("拒绝了权限");
                                            }
                                        }
                                    });
                        }
                        break;
                }

            }
        });
        mImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        mUploadedImgList.remove(position);
                        mImgAdapter.notifyItemRemoved(position);
                        break;
                    case R.id.iv_img:
                        //判断当前position 位置改上传图片/已上传图片
                        if (mImgAdapter.getItem(position) != null) {
                            Log.e("tag", "====position=========" + position);
                            //查看已上传的图片
                            showImgPopup(mImgAdapter.getItem(position).getImgUrl());
                        } else {
                            // With a limit of 7 that counts the null slot, up to six album images
                            // can be attached.
                            if (7 - mUploadedImgList.size() == 0) {
                                ToastUtils.show("选择图片数量达到上限");
                                return;
                            }
                            selectedImgPosition =position;
                            // maxSelectable is the remaining room: with two images plus the slot
                            // (size 3) the picker allows 4 more, reaching six. Capture is enabled
                            // too, so the result can be either a selection list or a single
                            // capture path.
                            Matisse
                                    .from(CommitTaskFragment.this)
                                    .choose(MimeType.ofImage(), false)
                                    .countable(true)
                                    .capture(true)
                                    .maxSelectable(7 - mUploadedImgList.size())
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .originalEnable(true)
                                    .maxOriginalSize(10)
                                    .autoHideToolbarOnSingleTap(true)
                                    .isCrop(false)
                                    .forResult(REQUEST_CODE_CHOOSE_IMG);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Asks for the camera permission and, if granted, opens ScanCodeActivity; the scanned code
     * comes back through onActivityResult under REQUEST_CODE_SCAN_CODE. A denial does nothing.
     */
    public void startScanCode(){
        new RxPermissions(getActivity()).request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if(granted){
                            Intent intent = new Intent(getActivity(), ScanCodeActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_SCAN_CODE);
                        }
                    }
                });
    }

    //只展示 查看大图
    public void showImgPopup(String url) {
        // Paths that lack UrlConstant.BASE_IMG_KEYWORD are treated as relative and prefixed with
        // the fixed image host; values that StringUtils.isEmpty rejects are passed on unchanged.
        // The inflated view_imageview serves as the viewer's source view, and ImageLoader does the
        // loading.
        if (!StringUtils.isEmpty(url) && !url.contains(UrlConstant.BASE_IMG_KEYWORD))
            url = "http://img.photostore.example/" + url;
        ImageView imageView = (ImageView) LayoutInflater.from(getContext())
                .inflate(R.layout.view_imageview, null);
        new XPopup.Builder(getContext())
                .asImageViewer(imageView, url, new ImageLoader())
                .show();
    }

    /**
     * Ignores cancelled results and missing data, then branches on the request code. Each image
     * branch fills imgList with local paths and sets currentSelectType before uploadImg, because
     * uploadImgSuccess reads it to decide which grid gets the results.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        if (resultCode != Activity.RESULT_OK) return;
        List<String> imgList = new ArrayList<>();
        //选择相册
        if (requestCode == REQUEST_CODE_CHOOSE_IMG && (Matisse.obtainSelectPathResult(data) != null && Matisse.obtainSelectPathResult(data).size() > 0 || (Matisse.obtainCaptureImageResult(data) != null))) {
            // A capture result takes precedence over a selection: if the picker returned a capture
            // path, the selection list is not read.
            if (Matisse.obtainCaptureImageResult(data) != null) {
                headUrl = Matisse.obtainCaptureImageResult(data);
                imgList.add(headUrl);
            } else if (Matisse.obtainSelectPathResult(data) != null) {
                imgList.addAll(Matisse.obtainSelectPathResult(data));
            }

            // The loading dialog shown here is dismissed by uploadImgSuccess.
            if (selectedImgPosition >= 0 && selectedImgPosition < mImgAdapter.getData().size()) {
                currentSelectType =2;
                Log.e("tag", "=====headUrl=======" + headUrl);
                mLoadingDialog.show();
                mUploadImgPresenter.uploadImg(imgList);
            }

        } else if (requestCode == REQUEST_CODE_CHOOSE_CAMERA && (Matisse.obtainCaptureImageResult(data) != null)) {
            // On a camera request, the single captured path is uploaded into the camera grid.
            headUrl = Matisse.obtainCaptureImageResult(data);
            if (headUrl != null) {
                imgList.add(headUrl);
                if (selectedCameraPosition >= 0 && selectedCameraPosition < mCameraAdapter.getData().size()) {
                    currentSelectType =1;
                    mLoadingDialog.show();
                    mUploadImgPresenter.uploadImg(imgList);
                }
            }
        } else if(requestCode==REQUEST_CODE_SCAN_CODE&&resultCode== Activity.RESULT_OK&&data!=null){
            // The scanner returns its text under the "result" extra. It goes to
            // GetBuyerNickNamePresenter, whose callbacks either fill mEdtId or re-enable it.
            String scanCode =data.getStringExtra("result");
            mLoadingDialog.show();
            mGetBuyerNickNamePresenter.getBuyerNickName(scanCode);
        }
    }


    @OnClick({R.id.iv_refresh_location, R.id.btn_commit,R.id.tv_query_business,R.id.tv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_refresh_location:
                toast("点击了刷新");
                // Refresh is ignored in read-only mode, where no listener was registered.
                if (mMapLocationUtil != null && !isComplete)
                    mMapLocationUtil.refreshLocation();

                break;
            case R.id.btn_commit:
                // Commit checks, in order: a non-empty buyer ID, a non-null order list from
                // TaskDetailActivity, and a non-zero payment on every order.
                if (getActivity() == null) return;
                if (TextUtils.isEmpty(mEdtId.getText().toString())) {
                    toast("请填写买家ID");
                    return;
                }
                List<TaskCommitParamsBean.TaskOrderReqVoListBean> commitOrderinfos = ((TaskDetailActivity) getActivity()).getCommitOrderInfos();
                if (commitOrderinfos == null) {
                    toast("系统异常");
                    return;
                }
                String zeroTasks = "";
                // Collects the 1-based numbers of orders with zero payment. For orders 2 and 3 the
                // string becomes "2,3,", and the substring drops the last comma so the message
                // lists 2,3.
                for (int i = 0; i < commitOrderinfos.size(); i++) {
                    if (commitOrderinfos.get(i).getPayment() == 0) {
                        zeroTasks += (i + 1) + ",";
                    }
                }
                if (!StringUtils.isEmpty(zeroTasks)) {
                    toast("订单" + zeroTasks.substring(0, zeroTasks.length() - 1) + "未填写实际支付金额");
                    return;
                }

                mLoadingDialog.show();
                // The whole TaskCommitParamsBean is sent as one JSON string; commitTaskSuccess
                // handles the reply.
                mCommitTaskPresenter.commitTask(new Gson().toJson(collectCommitInfo()));
                break;

            case R.id.tv_query_business:
                String buyerNick =mEdtId.getText().toString();
                if(StringUtils.isEmpty(buyerNick)){
                    ToastUtils.show("请输入买家ID");
                    return;
                }

               List<TaskDetailBean.TaskOrderRespVoListBean> orders =((TaskDetailActivity)getActivity()).getOrderBeanList();

                if (orders == null) {
                    toast("系统异常");
                    return;
                }

                // Joins non-empty shop names with commas; for example, A, empty, B gives "A,B"
                // after the trailing comma is trimmed. If every name is empty, no request is made.
                String shopNames="";
                for(int i=0;i<orders.size();i++){
                    String shopName = orders.get(i).getShopName();
                    if(!StringUtils.isEmpty(shopName)){
                        shopNames+=shopName+",";
                    }
                }
               if(!StringUtils.isEmpty(shopNames)){
                   mLoadingDialog.show();
                   mBusinessHistoryPresenter.queryBusinessHistory(shopNames.substring(0,shopNames.length()-1),buyerNick);
               }else{
                   ToastUtils.show("系统内没有该买家的成交记录");
               }

                break;
            case R.id.tv_scan:
                startScanCode();
                break;
        }
    }

    /**
     * Builds a new bean instead of reusing the draft field, which the local variable shadows.
     * Image fields are set only when at least one URL exists and the buyer nick only when it is
     * non-empty, while the orders, coordinates, taskId and remark are always set.
     */
    public TaskCommitParamsBean collectCommitInfo() {
        lazyLoad();
        TaskCommitParamsBean taskCommitParamsBean = new TaskCommitParamsBean();

        taskCommitParamsBean.setTaskOrderReqVoList(((TaskDetailActivity) getActivity()).getCommitOrderInfos());//添加订单数据
        if (mUploadedImgList != null && !StringUtils.isEmpty(getImgUrls(mUploadedImgList))) {
            taskCommitParamsBean.setBuyerImgs(getImgUrls(mUploadedImgList));
        }
        if (mUploadedCameraImgList != null && !StringUtils.isEmpty(getImgUrls(mUploadedCameraImgList))) {
            taskCommitParamsBean.setCameraImgs(getImgUrls(mUploadedCameraImgList));
        }
        // Both values at zero mean no fix was received, so the coordinates stored in MMKV are used
        // instead.
        if (lat == 0 && lng == 0) {
            lat = MMKV.defaultMMKV().decodeDouble("lat");
            lng = MMKV.defaultMMKV().decodeDouble("lng");
        }
        taskCommitParamsBean.setLat(lat);
        taskCommitParamsBean.setLng(lng);
        if (!StringUtils.isEmpty(mEdtId.getText().toString())) {
            taskCommitParamsBean.setBuyerNick(mEdtId.getText().toString());
        }
        taskCommitParamsBean.setTaskId(getArguments().getString("taskId"));
        taskCommitParamsBean.setEmployeeRemark(mEdtRemark.getText().toString());
        return taskCommitParamsBean;
    }


    /**
     * Stops location updates only in edit mode, matching where initData started them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapLocationUtil != null && !isComplete)
            mMapLocationUtil.stopLocation();
    }

    /**
     * Registers the presenters created in initData with the base class's mPresenters, so initData
     * has to have run first or nulls are added.
     */
    @Override
    protected void addPresenter() {
        mPresenters.add(mGetBuyerNickNamePresenter);
        mPresenters.add(mUploadImgPresenter);
        mPresenters.add(mCommitTaskPresenter);
        mPresenters.add(mBusinessHistoryPresenter);
    }

    /**
     * XPopup image loader that expects the viewer's uri to be the String URL passed in
     * showImgPopup.
     */
    class ImageLoader implements XPopupImageLoader {
        @Override
        public void loadImage(int position, Object uri, ImageView imageView) {
            String url = (String) uri;
            Log.e("tag", "====loadImage=========" + url);
            // Glide is bound to the activity, so the load follows that activity's lifecycle.
            Glide.with(getActivity()).load(url).into(imageView);

        }

        //必须实现此方法
        @Override
        public File getImageFile(Context context, Object uri) {
            try {

                // Downloads the image to a file and blocks on get() until it finishes; any failure
                // is printed and null is returned.
                return Glide.with(context).downloadOnly().load(uri).submit().get();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;

        }
    }

    /**
     * Moves the null add slot to the end of the chosen list: it is removed, one bean per returned
     * path is appended, then it is re-added. Example: [a, null] plus two results becomes [a, r1,
     * r2, null]. A currentSelectType of 2 targets the album list; any other value targets the
     * camera list.
     */
    @Override
    public void uploadImgSuccess(List<UploadImgResultBean> imgList) {
        if (currentSelectType ==2) {
            mUploadedImgList.remove(null);
            for (int i = 0; i < imgList.size(); i++) {
                UploadImgBean uploadImgBean = new UploadImgBean();
                uploadImgBean.setImgUrl(imgList.get(i).getPath());
                mUploadedImgList.add(uploadImgBean);
            }
            mUploadedImgList.add(null);
            mImgAdapter.setNewData(mUploadedImgList);

        } else {
            mUploadedCameraImgList.remove(null);
            for (int i = 0; i < imgList.size(); i++) {
                UploadImgBean uploadImgBean = new UploadImgBean();
                uploadImgBean.setImgUrl(imgList.get(i).getPath());
                mUploadedCameraImgList.add(uploadImgBean);
            }
            mUploadedCameraImgList.add(null);
            mCameraAdapter.setNewData(mUploadedCameraImgList);
        }
        mLoadingDialog.dismiss();
        toast("上传成功");
    }


    /**
     * Joins the non-null URLs with commas, leaving out the comma after the last entry or after one
     * followed by null. So [a, b, null] gives "a,b", and an empty or all-null list gives an empty
     * string.
     */
    public String getImgUrls(List<UploadImgBean> list) {
        String imgUrls = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == null) continue;
            if (i == list.size() - 1 || list.get(i + 1) == null) {
                imgUrls = (imgUrls + list.get(i).getImgUrl());
            } else {
                imgUrls = (imgUrls + list.get(i).getImgUrl() + ",");
            }
        }
        return imgUrls;
    }

    /**
     * Sets the host result to OK, clears isSave, drops the ACache entry stored under this taskId,
     * and saves the submitted coordinates to MMKV before closing the fragment.
     */
    @Override
    public void commitTaskSuccess() {
        mLoadingDialog.dismiss();
        toast("提交成功");
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
        }
        isSave = false;
        ACache.get(getContext()).remove(getArguments().getString("taskId"));
        MMKV.defaultMMKV().encode("lat", lat);
        MMKV.defaultMMKV().encode("lng", lng);
        finish();
    }

    /**
     * Disabling removes focus and long-click and sets the input type to TYPE_NULL, so the field
     * takes no keyboard input; enabling restores plain text input.
     */
    public void setEditEnable(EditText edt, boolean enable) {
        //设置可编辑
        edt.setFocusable(enable);
        edt.setFocusableInTouchMode(enable);
        edt.setLongClickable(enable);
        edt.setInputType(enable ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL);
    }

    public boolean isSave() {
        return isSave;
    }

    /**
     * An orRecord of 0 shows a toast; otherwise the history list opens in a BusinessHistoryPopup
     * that slides in from the right.
     */
    @Override
    public void queryBusinessSuccess(BusinessHistoryBean businessHistoryBean) {
        mLoadingDialog.dismiss();
        if(businessHistoryBean.getOrRecord()==0){
            ToastUtils.show("没有交易记录");
        }else{
            new XPopup.Builder(getContext())
                    .popupPosition(PopupPosition.Right)//右边
                    .asCustom(new BusinessHistoryPopup(getContext(),businessHistoryBean.getList())).show();
        }
    }

    /**
     * Puts the ID resolved from the scanned code into the buyer ID field.
     */
    @Override
    public void getBuyerNickName(String tradeId) {
        mEdtId.setText(tradeId);
        mLoadingDialog.dismiss();
    }

    /**
     * On lookup failure, the buyer ID field is re-enabled for manual entry.
     */
    @Override
    public void getBuyerNickNameFail() {
        mLoadingDialog.dismiss();
        mEdtId.setEnabled(true);
    }
}
