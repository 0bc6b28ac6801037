/*
 * Loads the user's profile, shows name, sex, area and avatar, and saves each change back through
 * UserInfoPresenter. Five fields hold the current profile: getUserInfoSuccess fills them, each
 * edit replaces one or two and calls updateUserInfo, which sends all five, and upDateInfoSuccess
 * redraws the rows from them. Edits come from four places: the avatar picker with its image
 * upload, a nickname screen, a sex screen and the area picker of AddressPresenter.
 */
package com.velvirex.redframe.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.hjq.base.BaseActivity;
import com.hjq.base.BaseApiActivity;
import com.hjq.base.imagloader.ImageLoadStrategyManager;
import com.hjq.base.utlis.RxRegTool;
import com.hjq.base.utlis.StringUtils;
import com.lxj.matisse.Matisse;
import com.lxj.matisse.MimeType;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.UploadImgResultBean;
import com.velvirex.redframe.bean.UserInfoBean;
import com.velvirex.redframe.presenter.AddressPresenter;
import com.velvirex.redframe.presenter.UploadImgPresenter;
import com.velvirex.redframe.presenter.UserInfoPresenter;
import com.velvirex.redframe.view.AddressParseView;
import com.velvirex.redframe.view.UploadImageView;
import com.velvirex.redframe.view.UserInfoView;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 个人资料：头像、昵称、性别、地区，每次修改都保存到服务器；返回时带回头像路径 "headUrl"
 */
public class UserInfoActivity extends BaseApiActivity implements UserInfoView, AddressParseView, UploadImageView {

    /**
     * Tags the avatar picker's result so onActivityResult can tell it apart from other results.
     */
    private static final int REQUEST_CODE_CHOOSE_HEAD = 1000;

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.ly_content)
    LinearLayout mLyContent;
    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_area)
    TextView mTvArea;

    UserInfoPresenter mUserInfoPresenter;
    AddressPresenter mAddressPresenter;
    UploadImgPresenter mUploadImgPresenter;

    /**
     * Current profile values; mSex holds the shown label, not the 0, 1 or 2 code, and that label
     * is what updateUserInfo sends.
     */
    String mUserName;
    String mSex;
    String mHeadUrl;
    String mProvince;
    String mCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading state covers mLyContent until getUserInfoSuccess calls showLoadSirSuccess.
        showLoadSirLoading();
        mUserInfoPresenter.getUserInfoNoCahe();
    }

    @Override
    public View getLoadView() {
        return mLyContent;
    }

    @Override
    public void reload() {
        showLoadSirLoading();
        mUserInfoPresenter.getUserInfoNoCahe();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected void initData() {
        mUserInfoPresenter = new UserInfoPresenter();
        mAddressPresenter = new AddressPresenter();
        mUploadImgPresenter = new UploadImgPresenter();
        // Address parsing is started here, before any tap on the area row calls showPickerView.
        mAddressPresenter.parseAddressData(this);
    }

    @Override
    protected void addPresenter() {
        mPresenterList.add(mUserInfoPresenter);
        mPresenterList.add(mAddressPresenter);
        mPresenterList.add(mUploadImgPresenter);
    }

    @OnClick({R.id.ly_head, R.id.ly_name, R.id.ly_sex, R.id.ly_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_head:
                // Images only, at most one; the pick comes back through onActivityResult under
                // REQUEST_CODE_CHOOSE_HEAD.
                Matisse.from(this)
                        .choose(MimeType.ofImage(), false)
                        .maxSelectable(1)
                        .forResult(REQUEST_CODE_CHOOSE_HEAD);
                break;
            case R.id.ly_name:
                // The nickname comes back through this callback; it is saved only if
                // RxRegTool.checkNickName accepts it, otherwise a toast shows and mUserName keeps
                // its old value.
                startActivityForResult(UpdateNickNameActivity.class, new BaseActivity.ActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode != RESULT_OK || data == null) return;
                        String nickName = data.getStringExtra("nickName");
                        if (!RxRegTool.checkNickName(nickName)) {
                            toast("昵称输入错误");
                            return;
                        }
                        mUserName = nickName;
                        updateUserInfo();
                    }
                });
                break;
            case R.id.ly_sex:
                Intent intent = new Intent(this, UpdateSexActivity.class);
                // Hands over the current label under "sex", the same key the result is read from.
                intent.putExtra("sex", mSex);
                startActivityForResult(intent, new BaseActivity.ActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode != RESULT_OK || data == null) return;
                        mSex = data.getStringExtra("sex");
                        updateUserInfo();
                    }
                });
                break;
            case R.id.ly_area:
                // The chosen province and city arrive in selectAddressCallBack.
                mAddressPresenter.showPickerView(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first for every result; this method only goes on for a successful avatar pick
        // that carries data.
        if (requestCode != REQUEST_CODE_CHOOSE_HEAD || resultCode != RESULT_OK || data == null) return;
        List<String> photos = Matisse.obtainSelectPathResult(data);
        // An empty or null selection leaves the avatar and the server untouched.
        if (photos != null && photos.size() > 0) {
            // Dismissed once user/info has saved the uploaded avatar.
            mLoadingDialog.show();
            mUploadImgPresenter.uploadImg(photos);
        }
    }

    @Override
    public void uploadImgSuccess(List<UploadImgResultBean> imgList) {
        // Only the first uploaded image is used; its path is stored bare and joined to the image
        // host only when showUserInfo loads it.
        mHeadUrl = imgList.get(0).getPath();
        updateUserInfo();
    }

    @Override
    public void selectAddressCallBack(String province, String city) {
        mProvince = province;
        mCity = city;
        updateUserInfo();
    }

    /**
     * user/info takes the whole profile, so every change sends all the current values.
     */
    private void updateUserInfo() {
        mLoadingDialog.show();
        mUserInfoPresenter.updateUserInfo(mUserName, mSex, mHeadUrl, mProvince, mCity);
    }

    @Override
    public void upDateInfoSuccess() {
        mLoadingDialog.dismiss();
        toast("修改成功");
        // Redraws from the fields, then sets the result; a later success replaces an earlier one,
        // and with an empty mHeadUrl the result is RESULT_OK with no intent.
        showUserInfo();
        // UserCenterActivity shows the head image only when "headUrl" comes back.
        setResult(RESULT_OK, StringUtils.isEmpty(mHeadUrl) ? null : new Intent().putExtra("headUrl", mHeadUrl));
    }

    /**
     * Copies the server profile into the five fields so later single edits resend the rest
     * unchanged; any sex code other than 0 or 1, for example 5, also shows 保密.
     */
    @Override
    public void getUserInfoSuccess(UserInfoBean info) {
        mUserName = info.getUserName();
        // user/info sends sex as 0 男, 1 女, 2 保密.
        mSex = info.getSex() == 0 ? "男" : info.getSex() == 1 ? "女" : "保密";
        mHeadUrl = info.getAvatar();
        mProvince = info.getProvince();
        mCity = info.getCity();
        showUserInfo();
        showLoadSirSuccess();
    }

    @Override
    public void getUserInfoFail() {

    }

    /**
     * A null province or city adds nothing, so province "A" with city null shows "A"; an empty
     * mHeadUrl sets the default icon directly instead of loading an image.
     */
    private void showUserInfo() {
        mTvName.setText(mUserName);
        mTvSex.setText(mSex);
        mTvArea.setText((mProvince == null ? "" : mProvince) + (mCity == null ? "" : mCity));
        if (!StringUtils.isEmpty(mHeadUrl)) {
            ImageLoadStrategyManager.getInstance().showImage(mIvHead, "http://img.app.example/" + mHeadUrl, R.mipmap.icon_head_default);
        } else {
            mIvHead.setImageResource(R.mipmap.icon_head_default);
        }
    }
}
