/*
 * Runs the home screen, which sends several presenter requests and fills its views from the
 * matching view callbacks. refreshApi requests notices, user info, teams and received tasks. It
 * also requests the issued-order count when the stored isLMRole flag is true. It runs on creation,
 * on restart and on pull-to-refresh, and only the user info callbacks stop the refresh spinner.
 * initView sets up the image banner, the horizontal team list, the scroll-dependent title, the
 * location permission request and the role-only entries. initData creates the presenters that
 * addPresenter registers. Lifecycle hooks start and stop the marquee and the banner, and the back
 * key uses a two-press exit.
 */
package com.velvirex.redframe.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.base.common.MvpActivity;
import com.hjq.base.helper.ActivityStackManager;
import com.hjq.base.helper.DoubleClickHelper;
import com.hjq.base.imagloader.ImageLoadStrategyManager;
import com.hjq.base.imagloader.ImageLoaderOptions;
import com.hjq.base.utlis.RxRegTool;
import com.hjq.base.utlis.RxSizeUtils;
import com.hjq.base.utlis.StringUtils;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.LMReciveTaskInfoBean;
import com.velvirex.redframe.bean.NoticeListBean;
import com.velvirex.redframe.bean.TeamListItemBean;
import com.velvirex.redframe.bean.UserInfoBean;
import com.velvirex.redframe.presenter.GetTeamListPresenter;
import com.velvirex.redframe.presenter.IssureOrderNumPresenter;
import com.velvirex.redframe.presenter.LMReciveTaskInfoPresenter;
import com.velvirex.redframe.presenter.NoticeListPresenter;
import com.velvirex.redframe.presenter.UserInfoPresenter;
import com.velvirex.redframe.ui.adapter.MainTeamAdapter;
import com.velvirex.redframe.ui.fragment.SearchResultActivity;
import com.velvirex.redframe.utils.BigDecimalUtils;
import com.velvirex.redframe.utils.CopyUtil;
import com.velvirex.redframe.view.GetTeamListView;
import com.velvirex.redframe.view.IssureOrderNumView;
import com.velvirex.redframe.view.LMReciveTaskInfoView;
import com.velvirex.redframe.view.NoticeListView;
import com.velvirex.redframe.view.UserInfoView;
import com.velvirex.redframe.widget.ShareDialog;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @des 主页面
 */
public class MainActivity extends MvpActivity implements NoticeListView, UserInfoView,
        GetTeamListView, IssureOrderNumView, LMReciveTaskInfoView {


    /**
     * Created in initData and registered in addPresenter. refreshApi calls all five, so they must
     * exist before the first refresh.
     */
    NoticeListPresenter mNoticeListPresenter;
    UserInfoPresenter mUserInfoPresenter;
    GetTeamListPresenter mGetTeamListPresenter;
    IssureOrderNumPresenter mIssureOrderNumPresenter;
    LMReciveTaskInfoPresenter mLMReciveTaskInfoPresenter;

    @BindView(R.id.marqueeView)
    MarqueeView mMarqueeView;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;

    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_red_balance)
    TextView mTvRedBalance;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.tv_back_balance)
    TextView mTvAwardMoney;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.view_red_hint)
    View mViewRedHint;
    @BindView(R.id.view_red_hint_revice)
    View mViewRedHintRecieve;


    @BindView(R.id.ly_order_lm)
    LinearLayout mLyOrderLm;
    @BindView(R.id.ly_order_issure)
    LinearLayout mLyOrderIssure;

    @BindView(R.id.fl_recive_order)
    FrameLayout mFlReciveOrder;

    /**
     * refreshApi reads this on every call to decide whether to fetch the issued-order count, and
     * initView uses it to reveal the role-only entries.
     */
    boolean isLMRole;

    int maxHeight;
    int minHeight;

    MainTeamAdapter mMainTeamAdapter;

    /**
     * 存储轮播图的数组
     */
    private int[] mBannerImgArray = {R.mipmap.banner_one, R.mipmap.banner_two, R.mipmap.banner_three};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // First data load. It depends on the presenters already existing at this point. It also
        // depends on isLMRole having been read, or the issued-order count is skipped.
        refreshApi();
    }


    @Override
    protected void initView() {
        initBanner();

        // Read from the default MMKV store. It is false when the key is absent, which keeps the
        // role entries hidden and skips the issued-order request.
        isLMRole = MMKV.defaultMMKV().decodeBool("isLMRole", false);

        // Starts empty; getTeamListSuccess fills it through setNewData.
        mMainTeamAdapter = new MainTeamAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mMainTeamAdapter);

        mMainTeamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MainActivity.this, SearchResultActivity.class);

                HttpParams httpParams = new HttpParams();
                // The clicked team's id is stored in HttpParams as a string under teamId. The
                // whole params object then travels in the json extra to SearchResultActivity.
                httpParams.put("teamId", mMainTeamAdapter.getItem(position).getTeamId() + "");
                intent.putExtra("json", httpParams);
                startActivity(intent);


            }
        });


        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {


                // scrollY is in pixels. Past 60, for example at 61, the title text appears; at 60
                // or less it is blanked, so the title shows only once the page has scrolled.
                if (scrollY > 60)
                    mTvTitle.setText("极致地推");
                else
                    mTvTitle.setText("");

            }
        });

        RxPermissions rxPermissions = new RxPermissions(MainActivity.this); // where this is an Activity instance
        // Coarse location is requested whenever initView runs. A grant only logs, while a denial
        // finishes every activity in the stack, so the app closes without this permission.
        rxPermissions
                .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // All requested permissions are granted
                            Log.e("tag", "==有权限====");
                        } else {
                            // At least one permission is denied
                            Log.e("tag", "==没有权限====");
                            ActivityStackManager.getInstance().finishAllActivities();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reruns every request. The spinner is stopped only by
                // getUserInfoSuccess or getUserInfoFail.
                refreshApi();
            }
        });


        // The two role entries are made visible only when isLMRole is true. Nothing here hides
        // them again.
        if (isLMRole) {
            mLyOrderLm.setVisibility(View.VISIBLE);
            mLyOrderIssure.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sends the requests one after another without waiting, and each result arrives through its
     * own view callback. When isLMRole is false the issued-order count is not asked for, so
     * mViewRedHint keeps whatever state it had.
     */
    private void refreshApi() {
        mNoticeListPresenter.getNoticeList(false);
        mUserInfoPresenter.getUserInfo();
        mGetTeamListPresenter.getTeamList(false);
        if (isLMRole)
            mIssureOrderNumPresenter.getIssureOrderNum();

        mLMReciveTaskInfoPresenter.getLMReciveTaskInfo();

    }


    @Override
    protected void initData() {
        mNoticeListPresenter = new NoticeListPresenter();
        mUserInfoPresenter = new UserInfoPresenter();
        mGetTeamListPresenter = new GetTeamListPresenter();
        mIssureOrderNumPresenter = new IssureOrderNumPresenter();
        mLMReciveTaskInfoPresenter = new LMReciveTaskInfoPresenter();

        // Storage read and write are requested together, and the Boolean is true only when both
        // are granted. A denial only shows a toast, unlike the location denial in initView.
        RxPermissions rx = new RxPermissions(this);
        rx.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (!aBoolean)
                            toast("拒绝了权限");
                    }
                });
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from another screen reloads all data, so changes made elsewhere, such as a new
        // balance, appear here.
        refreshApi();

    }

    /**
     * The title bar's left button opens the user center, the same screen that tv_usercenter opens.
     */
    @Override
    public void onLeftClick(View view) {
        startActivity(UserCenterActivity.class);
    }

    @Override
    public void upDateInfoSuccess() {

    }

    /**
     * 公告推送
     *
     * @param mListBeans 公告列表
     */
    private void initMarQueeView(List<NoticeListBean> mListBeans) {
        // Each result restarts the marquee with the new list. A click on any item opens the notice
        // list, whatever its position.
        mMarqueeView.startWithList(mListBeans, R.anim.anim_bottom_in, R.anim.anim_top_out);
        mMarqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                startActivity(NoticeListActivity.class);
            }
        });
    }

    private void initBanner() {
        // 本地图片例子
        List<Integer> localImages = new ArrayList<>();
        // The three images are added in array order, which sets the page order.
        // LocalImageHolderView matches clicks against these same resource ids.
        localImages.add(mBannerImgArray[0]);
        localImages.add(mBannerImgArray[1]);
        localImages.add(mBannerImgArray[2]);
        mConvenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public LocalImageHolderView createHolder(View itemView) {
                        return new LocalImageHolderView(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_banner;
                    }
                }, localImages)
                //设置指示器的图片
                .setPageIndicator(new int[]{R.drawable.bg_circle_indicator_unselected,
                        R.drawable.bg_circle_indicator_selected});
    }


    @Override
    protected void addPresenter() {
        // Registered in creation order. All five must be non-null here, so initData has to run
        // before this hook.
        mPresenterList.add(mNoticeListPresenter);
        mPresenterList.add(mUserInfoPresenter);
        mPresenterList.add(mGetTeamListPresenter);
        mPresenterList.add(mIssureOrderNumPresenter);
        mPresenterList.add(mLMReciveTaskInfoPresenter);

    }

    @Override
    public void getNoticeListSuccess(List<NoticeListBean> mListBeans) {
        // Every successful notice fetch, including each refresh, rebuilds the marquee from the
        // returned list.
        initMarQueeView(mListBeans);
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean bean) {

        // The avatar is loaded only when its path is non-empty. The path is appended to a fixed
        // image host, with the default head icon as the placeholder.
        if (!StringUtils.isEmpty(bean.getAvatar())) {
            ImageLoadStrategyManager.getInstance().showImage(mIvHead,
                    "http://img.promo-app.example/" + bean.getAvatar(),
                    R.mipmap.icon_head_default);
        }

        // The rebate is divided by 100 with BigDecimalUtils; for example 1250 becomes 12.5. The
        // result is formatted by RxRegTool.doubleTrans1 and followed by the yuan character.
        mTvAwardMoney.setText(RxRegTool.doubleTrans1(BigDecimalUtils.divide(bean.getInvitationRebate(), 100.0).doubleValue()) + "元");
        // The current balance is shown as is, without the divide by 100 applied to the rebate.
        mTvRedBalance.setText(bean.getCurrentPrice() + "");

        // Ends the pull-to-refresh spinner. This method and getUserInfoFail are the only places it
        // is stopped.
        mSwipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void getUserInfoFail() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * One handler serves all the listed ids. Two entries only show a coming-soon toast. The
     * marquee id has no case here, so its clicks are handled by the marquee's own item listener.
     */
    @OnClick({R.id.ly_notice, R.id.ly_talk, R.id.tv_online_service, R.id.ly_order_center, R.id.ly_relevance_center, R.id.ly_recharge_center,
            R.id.tv_apply_center, R.id.tv_popularize, R.id.ly_order_lm, R.id.ly_order_issure, R.id.tv_usercenter, R.id.ly_partner_center, R.id.fl_recive_order,
            R.id.marqueeView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_order_center:
                startActivity(BindTaskListActivity.class);
                break;

            case R.id.ly_order_lm:
                startActivity(BindLMTaskListActivity.class);
                break;

            case R.id.ly_notice:
                startActivity(NoticeListActivity.class);
                break;

            case R.id.ly_talk:
                toast("完善中,敬请期待");
                break;

            case R.id.tv_online_service:
                startActivity(OnlineServiceActivity.class);
                break;

            case R.id.ly_relevance_center:
                startActivity(RelevanceCenterActivity.class);
                break;

            case R.id.ly_recharge_center:
                startActivity(MoneyChargeActivity.class);
                break;
            case R.id.tv_apply_center:
                toast("完善中,敬请期待");
                break;
            case R.id.tv_popularize:
                // The share dialog reports the tapped option by view id. The two WeChat choices go
                // through showShare with their platform name. The link option copies the promotion
                // link to the clipboard and shows a toast.
                XPopup.Builder builder = new XPopup.Builder(this);

                builder.asCustom(new ShareDialog(this, new ShareDialog.ShareOnClickLisener() {
                    @Override
                    public void click(int id) {
                        switch (id) {
                            case R.id.tv_wechat:
                                showShare(Wechat.NAME);
                                break;

                            case R.id.tv_friend:
                                showShare(WechatMoments.NAME);
                                break;

                            case R.id.tv_url:
                                CopyUtil.copyText(MainActivity.this, "http://www.promo-app.example/appSpread/1ede4fe95d8b");
                                toast("已复制");

                                break;
                        }
                    }
                })).show();

                break;


            case R.id.tv_usercenter:
                startActivity(UserCenterActivity.class);
                break;

            case R.id.ly_partner_center:
                startActivity(PartnerInfoActivity.class);
                break;

            case R.id.ly_order_issure:
                startActivity(IssureOrderListActivity.class);
                break;

            case R.id.fl_recive_order:
                startActivity(ReciveTaskCenterActivity.class);
                break;
        }
    }

    /**
     * 分享到第三方平台
     *
     * @param platName 微信：Wechat.NAME,QQ:QQ.NAME,朋友圈:WechatMoments.NAME
     */
    private void showShare(String platName) {

        // Builds a share with a fixed title, link, text and the app logo. setPlatform directs it
        // to the platform name passed in.
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle("样例公司");
        oks.setUrl("http://www.promo-app.example/appSpread/1ede4fe95d8b");
        oks.setText("商品推广专用订单管理工具");
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo);
        oks.setImageData(logo);
        oks.setPlatform(platName);

        // Completion, errors and cancellation are all received but not acted on, so this screen
        // shows nothing after a share.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        oks.show(this);

    }


    @Override
    public void getTeamListSuccess(List<TeamListItemBean> mListBeans) {

        // A null or empty list hides the team list entirely. Otherwise the list is shown and its
        // data replaced.
        if (mListBeans == null || mListBeans.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mMainTeamAdapter.setNewData(mListBeans);
        }

    }

    @Override
    public void getLMReciveTaskInfoSuccess(LMReciveTaskInfoBean mLMReciveTaskInfoBean) {
        // The received-task dot shows for any order count above zero, such as 1, and hides at zero
        // or below.
        if (mLMReciveTaskInfoBean.getOrderNum() > 0)
            mViewRedHintRecieve.setVisibility(View.VISIBLE);
        else
            mViewRedHintRecieve.setVisibility(View.GONE);
    }

    @Override
    public void getIssureOrdreNum(int num) {
        // Same rule for issued orders: a count of 1 or more shows the dot, and 0 hides it.
        if (num > 0)
            mViewRedHint.setVisibility(View.VISIBLE);
        else
            mViewRedHint.setVisibility(View.GONE);
    }


    /**
     * Holds one banner page; its data is the drawable resource id supplied by initBanner.
     */
    class LocalImageHolderView extends Holder<Integer> {

        private ImageView imageView;

        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            // Requires the root of item_banner to be the ImageView itself, since it is cast
            // directly.
            imageView = (ImageView) itemView;

        }

        @Override
        public void updateUI(Integer data) {
            // Corners are rounded by 6 dp, converted to pixels for the current screen density.
            ImageLoaderOptions options = new ImageLoaderOptions.Builder()
                    .corner(RxSizeUtils.dp2px(getContext(), 6))
                    .build();
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoadStrategyManager.getInstance().showImage(imageView, data, options);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = null;
                    // The Integer data is unboxed and compared with each id. The first two pages
                    // open web rule pages and the third opens online service. Any other id leaves
                    // intent null, so nothing starts.
                    if (data == R.mipmap.banner_one) {
                        intent = new Intent(MainActivity.this, BaseWebActivity.class);
                        intent.putExtra("url", "http://www.promo-app.example/rulesrules-partner.html");
                    } else if (data == R.mipmap.banner_two) {
                        intent = new Intent(MainActivity.this, BaseWebActivity.class);
                        intent.putExtra("url", "http://www.promo-app.example/rulesrules-cloud.html");
                    } else if (data == R.mipmap.banner_three) {
                        intent = new Intent(MainActivity.this, OnlineServiceActivity.class);
                    }

                    if (intent != null)
                        startActivity(intent);


                }
            });

        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }


    @Override
    public void onStart() {
        super.onStart();
        // The marquee flips between onStart and onStop, and the banner turns between onResume and
        // onPause. Neither one animates while the screen is hidden.
        mMarqueeView.startFlipping();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Turns to the next page every 3000 ms.
        mConvenientBanner.startTurning(3000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mConvenientBanner.stopTurning();
    }

    @Override
    public void onStop() {
        super.onStop();
        mMarqueeView.stopFlipping();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first back event of a press triggers exit; a held key's repeats fall
                // through to super.onKeyDown.
                if (event.getRepeatCount() == 0) {
                    // 处理返回事件
                    exit();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // A first press shows the hint. A second press that DoubleClickHelper counts as within
        // 2000 ms finishes every activity in the stack.
        if (!DoubleClickHelper.isOnDoubleClick(2000)) {
            ToastUtils.show("再按一次退出应用程序");
        } else {
            ActivityStackManager.getInstance().finishAllActivities();
        }
    }


}
