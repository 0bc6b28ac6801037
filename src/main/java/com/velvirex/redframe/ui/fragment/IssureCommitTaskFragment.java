/*
 * Shows a submitted task in display-only form. The map is centred on the task's coordinates, the
 * remark and task id fields are filled and locked, three fixed photos and a grid of buyer photos
 * are loaded, and tapping any photo opens it in a full-screen viewer. The data arrives through
 * updateData, which only stores the bean, so it must be called before initView runs for anything
 * to be shown. While the bean is null, initView only sets up the empty grid and its click
 * handling. Every photo tap goes through showImgPopup, which completes relative paths before
 * handing them to the nested ImageLoader.
 */
package com.velvirex.redframe.ui.fragment;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.base.common.MyLazyFragment;
import com.hjq.base.imagloader.ImageLoadStrategyManager;
import com.hjq.base.utlis.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.IssureOrderDetailBean;
import com.velvirex.redframe.bean.UploadImgBean;
import com.velvirex.redframe.constant.UrlConstant;
import com.velvirex.redframe.presenter.BusinessHistoryPresenter;
import com.velvirex.redframe.presenter.CommitTaskPresenter;
import com.velvirex.redframe.presenter.UploadImgPresenter;
import com.velvirex.redframe.ui.adapter.TaskImgAdapter;
import com.velvirex.redframe.utils.MapLocationUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IssureCommitTaskFragment extends MyLazyFragment {

    /**
     * Set only by updateData and null until then. Both initView and onViewClicked check it for
     * null before reading it.
     */
    IssureOrderDetailBean.UnionTaskRespVoBean mCommitBean;

    @BindView(R.id.edt_id)
    EditText mEdtId;
    @BindView(R.id.recyclerView_img)
    RecyclerView mRecyclerViewImg;
    @BindView(R.id.edt_remark)
    EditText mEdtRemark;
    @BindView(R.id.mapView)
    MapView mMapView;
    MapLocationUtil mMapLocationUtil;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_query_business)
    TextView mTvQueryBusiness;

    UploadImgPresenter mUploadImgPresenter;
    CommitTaskPresenter mCommitTaskPresenter;
    BusinessHistoryPresenter mBusinessHistoryPresenter;

    @BindView(R.id.iv_buy_id)
    ImageView ivBuyId;
    @BindView(R.id.iv_zhuankuan)
    ImageView ivZhuankuan;
    @BindView(R.id.iv_jiejing)
    ImageView ivJiejing;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_issure_commit;
    }

    @Override
    protected void initView() {
        mMapLocationUtil = new MapLocationUtil(getContext());

        // The adapter starts with no data; the setNewData call at the end of initView fills it,
        // and the three-column grid lays out the buyer photos.
        mImgAdapter = new TaskImgAdapter(null);
        mRecyclerViewImg.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerViewImg.setAdapter(mImgAdapter);

        // Registered before the null check below, so the grid's click listener exists even when no
        // bean is set.
        initEvent();

        if (mCommitBean == null) {
            return;
        }
        LatLng latLng = new LatLng(mCommitBean.getLat(), mCommitBean.getLng());
        mMapLocationUtil.setLocation(mMapView.getMap(), latLng, 17f);

        // The steps from here on run only with a bean. The fields become display-only, and their
        // hints are cleared so that an empty value shows as blank rather than as a prompt.
        mEdtRemark.setEnabled(false);
        mEdtId.setEnabled(false);

        mEdtRemark.setHint("");
        mEdtId.setHint("");

        mEdtRemark.setText(mCommitBean.getEmployeeRemark());
        mEdtId.setText(mCommitBean.getTaskId());
        // The business query link is hidden in this display-only state.
        mTvQueryBusiness.setVisibility(View.GONE);

        //买方身份证
        if (!StringUtils.isEmpty(mCommitBean.getCameraBuyerIdImg())) {
            // Each of the three photos is loaded only when its URL is non-empty; otherwise the
            // ImageView keeps whatever the layout gives it.
            ImageLoadStrategyManager.getInstance().showImage(ivBuyId, mCommitBean.getCameraBuyerIdImg());
        }
        //转款截屏
        if (!StringUtils.isEmpty(mCommitBean.getCameraPaymentImg())) {
            ImageLoadStrategyManager.getInstance().showImage(ivZhuankuan, mCommitBean.getCameraPaymentImg());
        }
        //收货街景图
        if (!StringUtils.isEmpty(mCommitBean.getCameraStreetImg())) {
            ImageLoadStrategyManager.getInstance().showImage(ivJiejing, mCommitBean.getCameraStreetImg());
        }

        // Turns the comma-separated buyer photo string into grid items through getImgList.
        mImgAdapter.setNewData(getImgList(mCommitBean.getBuyerImgs()));
    }

    /**
     * Only stores the task part of the detail and does not refresh any view. Data passed after
     * initView is therefore not drawn; it is only read later by onViewClicked for the photo
     * popups.
     */
    public void updateData(IssureOrderDetailBean data) {

        mCommitBean = data.getUnionTaskRespVo();
    }

    //截取图片
    private List<UploadImgBean> getImgList(String imgs) {
        // Returns an empty list for null or empty input. For example, "a.jpg,b.jpg" gives two
        // items with those URLs, each marked complete. String.split drops trailing empty parts, so
        // "a.jpg," gives one item, but "a.jpg,,b.jpg" gives three, the middle one with an empty
        // URL that the grid click handler ignores.
        List<UploadImgBean> listImg = new ArrayList<>();

        if (!StringUtils.isEmpty(imgs)) {
            String[] imgList = imgs.split(",");
            for (int i = 0; i < imgList.length; i++) {
                UploadImgBean uploadImgBean = new UploadImgBean();
                uploadImgBean.setImgUrl(imgList[i]);
                uploadImgBean.setComplete(true);
                listImg.add(uploadImgBean);
            }
        }

        return listImg;
    }


    @Override
    protected void initData() {
        mCommitTaskPresenter = new CommitTaskPresenter();
        mUploadImgPresenter = new UploadImgPresenter();
        mBusinessHistoryPresenter = new BusinessHistoryPresenter();
    }

    TaskImgAdapter mImgAdapter;

    public void initEvent() {
        mImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the iv_img child react. A missing item or an item with an empty URL
                // opens nothing.
                if (view.getId() == R.id.iv_img) {

                    if (mImgAdapter.getItem(position) == null) {
                        return;
                    }
                    if (!StringUtils.isEmpty(mImgAdapter.getItem(position).getImgUrl())) {
                        showImgPopup(mImgAdapter.getItem(position).getImgUrl());
                    }
                }
            }
        });
    }


    public void showImgPopup(String url) {

        // A URL lacking the BASE_IMG_KEYWORD marker is treated as a relative path and gets the
        // image host prefix; an empty URL passes through unchanged.
        if (!StringUtils.isEmpty(url) && !url.contains(UrlConstant.BASE_IMG_KEYWORD)) {
            url = "http://images.example/" + url;
        }

        // The freshly inflated ImageView is handed to XPopup as the source view for the viewer's
        // opening animation.
        ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.view_imageview, null);
        new XPopup.Builder(getContext())
                .asImageViewer(imageView, url, new ImageLoader())
                .show();

    }


    /**
     * Does nothing while mCommitBean is not set. isBlank also skips whitespace-only URLs, unlike the
     * isEmpty checks in initView.
     */
    @OnClick({R.id.iv_buy_id, R.id.iv_jiejing, R.id.iv_zhuankuan})
    public void onViewClicked(View view) {
        // Does nothing while mCommitBean is not set. isBlank also skips whitespace-only URLs,
        // unlike the isEmpty checks in initView.
        if (mCommitBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_buy_id:
                if (!StringUtils.isBlank(mCommitBean.getCameraBuyerIdImg())) {
                    showImgPopup(mCommitBean.getCameraBuyerIdImg());
                }
                break;
            case R.id.iv_zhuankuan:
                if (!StringUtils.isBlank(mCommitBean.getCameraPaymentImg())) {
                    showImgPopup(mCommitBean.getCameraPaymentImg());
                }
                break;
            case R.id.iv_jiejing:
                if (!StringUtils.isBlank(mCommitBean.getCameraStreetImg())) {
                    showImgPopup(mCommitBean.getCameraStreetImg());
                }
                break;
        }
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    /**
     * Bridges XPopup to Glide. loadImage casts its argument to String, so any other object type
     * throws ClassCastException.
     */
    class ImageLoader implements XPopupImageLoader {
        @Override
        public void loadImage(int position, Object url, ImageView imageView) {
            String imgUrl = (String) url;
            Log.e("tag", "====loadImage=========" + imgUrl);
            Glide.with(getActivity()).load(imgUrl)
                    .into(imageView);
        }

        @Override
        public File getImageFile(Context context, Object uri) {
            try {
                // Blocks the calling thread until Glide has the file downloaded. Any failure is
                // printed and null is returned instead.
                return Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
