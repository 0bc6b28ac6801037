/*
 * Shows the signed-in user's account page and routes to related screens from it. onCreate injects
 * BackgroundLibrary, calls super.onCreate and then starts loadUserInfoApi. That method shows the
 * loading state and asks UserInfoPresenter for the profile, and getUserInfoSuccess fills the text
 * views and switches to the success state; reload repeats the same load. A click copies text,
 * opens another activity, runs Bugly's upgrade check, or clears the EasyHttp cache and goes to
 * login.
 */
package com.velvirex.redframe.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.base.BaseActivity;
import com.hjq.base.BaseApiActivity;
import com.hjq.base.imagloader.ImageLoadStrategyManager;
import com.hjq.base.utlis.AppUtils;
import com.hjq.base.utlis.StringUtils;
import com.noober.background.BackgroundLibrary;
import com.tencent.bugly.beta.Beta;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.UserInfoBean;
import com.velvirex.redframe.presenter.UserInfoPresenter;
import com.velvirex.redframe.utils.BigDecimalUtils;
import com.velvirex.redframe.utils.CopyUtil;
import com.velvirex.redframe.view.UserInfoView;
import com.velvirex.redframe.widget.SettingBar;
import com.zhouyou.http.EasyHttp;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserCenterActivity extends BaseApiActivity implements UserInfoView {


    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_extract)
    TextView mTvExtract;
    @BindView(R.id.tv_join)
    TextView mTvJoin;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.tv_invite_rebate)
    TextView mTvInviteRebate;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.tv_extract_account)
    TextView mTvExtractAccount;
    @BindView(R.id.tv_change_account)
    TextView mTvChangeAccount;
    @BindView(R.id.tv_relevance_code)
    TextView mTvRelevanceCode;
    @BindView(R.id.tv_copy_relevance)
    TextView mTvCopyRelevance;
    @BindView(R.id.tv_url)
    TextView mTvUrl;
    @BindView(R.id.tv_copy_url)
    TextView mTvCopyUrl;
    @BindView(R.id.settingBar_update_pwd)
    SettingBar mSettingBarUpdatePwd;
    @BindView(R.id.settingBar_check_update)
    SettingBar mSettingBarCheckUpdate;
    @BindView(R.id.settingBar_update_info)
    SettingBar mSettingBarUpdateInfo;
    @BindView(R.id.btn_logout)
    Button mBtnLogout;
    @BindView(R.id.iv_headImg)
    CircleImageView mIvHeadImg;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    UserInfoPresenter mUserInfoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // inject runs before super.onCreate, ahead of anything the base class does there.
        // loadUserInfoApi comes after it and needs mUserInfoPresenter, which is only assigned in
        // initData.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        loadUserInfoApi();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_center;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected void initView() {
        super.initView();
        // The version name gets a "V" prefix, so version name 1.2.0 shows as "V1.2.0".
        mSettingBarCheckUpdate.setRightText("V"+ AppUtils.getAppVersionName(getContext()));
    }

    @Override
    protected void initData() {
        mUserInfoPresenter = new UserInfoPresenter();
    }

    /**
     * The switch below is keyed on the same ids, and a listed id without a matching case does
     * nothing when clicked.
     */
    @OnClick({R.id.tv_extract, R.id.tv_join, R.id.tv_change_account, R.id.settingBar_recharge_history, R.id.settingBar_update_pwd, R.id.settingBar_about_redframe, R.id.settingBar_check_update, R.id.settingBar_online_service, R.id.settingBar_update_info, R.id.btn_logout, R.id.tv_copy_relevance, R.id.tv_copy_url})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_relevance:
                // Copies the displayed text, so it copies whatever getUserInfoSuccess last put
                // into the view.
                CopyUtil.copyText(this,mTvRelevanceCode.getText().toString());
                toast("已复制");
                break;
            case R.id.tv_copy_url:
                CopyUtil.copyText(this,mTvUrl.getText().toString());
                toast("已复制");
                break;
            case R.id.settingBar_recharge_history:
                startActivity(RechargeHistoryActivity.class);
                break;
            case R.id.settingBar_update_pwd:
                startActivity(UpdatePwdActivity.class);
                break;
            case R.id.settingBar_check_update:
                // Calls Bugly's Beta.checkUpgrade with isManual true and isSilence false, meaning
                // a user-started, non-silent check.
                Beta.checkUpgrade(true,false);
                break;
            case R.id.settingBar_online_service:
                startActivity(OnlineServiceActivity.class);
                break;
            case R.id.settingBar_about_redframe:
                startActivity(AboutWeActivity.class);
                break;

            case R.id.settingBar_update_info:
                // The callback acts only on RESULT_OK with non-null data. The returned "headUrl"
                // is appended to the same image host prefix that getUserInfoSuccess uses for the
                // avatar.
                startActivityForResult(UserInfoActivity.class, new BaseActivity.ActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode==RESULT_OK){
                            if (data==null){
                             return;
                            }
                            String headUrl = data.getStringExtra("headUrl");
                            ImageLoadStrategyManager.getInstance().showImage(mIvHeadImg, "http://img.app.example/" + headUrl);
                        }
                    }
                });
                break;
            case R.id.btn_logout:
                // EasyHttp's cache is cleared first, so cached responses are dropped before
                // goLogin moves to the login flow.
                EasyHttp.clearCache();
                goLogin();
                break;
        }
    }

    @Override
    public View getLoadView() {
        // The scroll view is given as the view that the LoadSir loading and success states apply
        // to.
        return mScrollView;
    }

    @Override
    public void reload() {
        loadUserInfoApi();
    }

    /**
     * The result comes back through getUserInfoSuccess or getUserInfoFail, and the latter does
     * nothing here.
     */
    public void loadUserInfoApi() {
        showLoadSirLoading();
        mUserInfoPresenter.getUserInfo();
    }

    @Override
    protected void addPresenter() {
        mPresenterList.add(mUserInfoPresenter);
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean bean) {
        mTvName.setText(bean.getUserName());
        mTvPhone.setText(bean.getPhoneNumber());
        // Concatenating with "" turns the value into text whatever its type.
        mTvBalance.setText(bean.getCurrentPrice() + "");
        mTvAccount.setText(bean.getLoginName());
        // invitationRebate is divided by 100 through BigDecimalUtils before the currency suffix is
        // added, so a stored value of 1250 becomes the quotient 12.5.
        mTvInviteRebate.setText(BigDecimalUtils.divide(bean.getInvitationRebate(), 100D) + "元");
        mTvLevel.setText(bean.getMothPartnerGrade());
        mTvRelevanceCode.setText(bean.getUserNum());
        mTvUrl.setText(bean.getInvitationUrl());
        mTvExtractAccount.setText(bean.getExtractAccount());
        // The avatar is loaded only when non-empty, with icon_head_default as its placeholder. An
        // empty avatar leaves the image view as it was.
        if (!StringUtils.isEmpty(bean.getAvatar())) {
            ImageLoadStrategyManager.getInstance().showImage(mIvHeadImg, "http://img.app.example/" + bean.getAvatar(), R.mipmap.icon_head_default);
        }
        // The success state is shown only after every field has been filled.
        showLoadSirSuccess();
    }

    @Override
    public void getUserInfoFail() {

    }

    @Override
    public void upDateInfoSuccess() {

    }
}
