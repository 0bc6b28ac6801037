/*
 * Shows the user's partner account screen. On creation and on each reload it switches to the
 * loading state and asks PartnerInfoPresenter for partner info. getPartnerInfoSuccess fills the
 * text views only when the reply marks the user as a partner, and it stores that answer in
 * isPartner, which gates the extract button. Clicks open the join, invite history, withdraw and
 * extract-account screens. An OK result from join fetches the info again, while an OK result from
 * the account screen writes the new account straight into its text view without a new request.
 */
package com.velvirex.redframe.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.hjq.base.BaseActivity;
import com.hjq.base.BaseApiActivity;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.PartnerInfoBean;
import com.velvirex.redframe.presenter.PartnerInfoPresenter;
import com.velvirex.redframe.utils.BigDecimalUtils;
import com.velvirex.redframe.view.PartnerInfoView;

public class PartnerInfoActivity extends BaseApiActivity implements PartnerInfoView {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_zfb)
    TextView mTvZfb;
    @BindView(R.id.tv_money_total)
    TextView mTvMoneyTotal;
    @BindView(R.id.tv_invite_count)
    TextView mTvInviteCount;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.tv_last_invite_count)
    TextView mTvLastInviteCount;
    @BindView(R.id.tv_last_level)
    TextView mTvLastLevel;
    @BindView(R.id.tv_extract_rule)
    TextView mTvExtractRule;
    @BindView(R.id.tv_join)
    TextView mTvJoin;
    @BindView(R.id.tv_invite)
    TextView mTvInvite;
    @BindView(R.id.tv_extract)
    TextView mTvExtract;
    @BindView(R.id.tv_popularize)
    TextView mTvPopularize;
    @BindView(R.id.contentLoad)
    LinearLayout mLyContentLoad;
    /**
     * Created in initData and registered with the base class in addPresenter; loadPartnerInfoApi
     * calls it, so it must exist before the first load.
     */
    PartnerInfoPresenter mPartnerInfoPresenter;
    /**
     * Set from each successful reply and false until one arrives, so the extract button refuses
     * until then.
     */
    boolean isPartner;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_redframe_center;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first request is issued once super.onCreate returns; later ones come from reload and
        // from a successful join.
        loadPartnerInfoApi();
    }

    @Override
    public View getLoadView() {
        // Handed to the base class as the content area for the load states switched by
        // showLoadSirLoading and showLoadSirSuccess.
        return mLyContentLoad;
    }

    @Override
    public void reload() {
        loadPartnerInfoApi();
    }

    @Override
    protected void addPresenter() {
        mPresenterList.add(mPartnerInfoPresenter);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        mPartnerInfoPresenter = new PartnerInfoPresenter();
    }

    public void loadPartnerInfoApi() {
        // Switches to the loading state before the request; getPartnerInfoSuccess switches back
        // with showLoadSirSuccess.
        showLoadSirLoading();
        mPartnerInfoPresenter.getPartnerInfo();
    }

    @OnClick({R.id.tv_join, R.id.tv_invite, R.id.tv_extract,R.id.tv_change_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_join:
                startActivityForResult(JoinPartnerActivity.class, new BaseActivity.ActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            // A dialog is shown over the page as well, and getPartnerInfoSuccess
                            // dismisses it.
                            mLoadingDialog.show();
                            loadPartnerInfoApi();
                        }
                    }
                });
                break;
            case R.id.tv_invite:
                startActivity(InviteHistoryActivity.class);
                break;
            case R.id.tv_extract:
                // Uses the flag from the last successful load, so before any load, or for a
                // non-partner, a toast is shown instead of opening the screen.
                if (isPartner)
                    startActivity(WitdrawActivity.class);
                else
                    toast("您还不是合伙人呢,加入我们吧");
                break;
            case R.id.tv_change_account:
                startActivityForResult(UpdateExtractAccountActivity.class, new BaseActivity.ActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK){
                            // Only a non-null result carries the new account, under the "account"
                            // extra; the text view is updated here and no new request is made.
                            if (data!=null){
                                String account = data.getStringExtra("account");
                                mTvZfb.setText(account);
                            }
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // Opens BaseWebActivity with the rules page address in the "url" extra.
        Intent intent = new Intent(this, BaseWebActivity.class);
        intent.putExtra("url", "http://www.partner-rules.example/rulesrules-partner.html");
        startActivity(intent);
    }

    @Override
    public void getPartnerInfoSuccess(PartnerInfoBean partnerInfoBean) {
        isPartner = partnerInfoBean.isOrPartner();
        // For a non-partner the fields keep their layout text and the join button stays visible.
        if (isPartner) {
            mTvAccount.setText(partnerInfoBean.getLoginName());
            // Each amount is passed with 100.0 to BigDecimalUtils.divide and the result is turned
            // into text by string concatenation; the total two lines down is handled the same way.
            mTvMoney.setText(BigDecimalUtils.divide(partnerInfoBean.getCurrentPrice(), 100.0) + "");
            mTvZfb.setText(partnerInfoBean.getExtractAccount());
            mTvMoneyTotal.setText(BigDecimalUtils.divide(partnerInfoBean.getCountPrice(), 100.0) + "");
            mTvInviteCount.setText(partnerInfoBean.getThisMonthExtract() + "");
            mTvLastInviteCount.setText(partnerInfoBean.getLastMonthExtract() + "");
            mTvLevel.setText(partnerInfoBean.getThisMonthLevel() + "");
            mTvLastLevel.setText(partnerInfoBean.getLastMonthLevel() + "");
            // Hidden because the user already is a partner; nothing in this class shows it again.
            mTvJoin.setVisibility(View.GONE);
        }
        // Dismissed on every success, which closes the dialog shown after a successful join.
        mLoadingDialog.dismiss();
        showLoadSirSuccess();
    }
}
