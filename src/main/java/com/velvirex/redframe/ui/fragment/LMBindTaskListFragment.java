/*
 * Shows a paged list of bound tasks, filtered by parameters passed in the fragment arguments, and
 * on demand fetches the total and paid amounts for that same filter. initBundleData builds
 * mFilterParams once. Every list request, whether the lazy first load, a reload or a load-more,
 * reuses that object with its pageNum updated, and the list presenter reports back through
 * getLMBindTaskListSuccess. The calculate button sends a copy of the filter without the paging
 * keys to the money presenter, whose result arrives in getLMTaskTotalMoneySuccess. The presenters
 * are created in initData and registered in addPresenter, so initData must run first.
 */
package com.velvirex.redframe.ui.fragment;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.base.BaseApiFragment;
import com.noober.background.view.BLTextView;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.LMClculateTaskMoneyBean;
import com.velvirex.redframe.bean.LMTaskListBean;
import com.velvirex.redframe.presenter.GetLMTaskMoneyPresenter;
import com.velvirex.redframe.presenter.LMBindTaskListPresenter;
import com.velvirex.redframe.ui.LMTaskDetailActivity;
import com.velvirex.redframe.ui.adapter.LMBindTaskListAdapter;
import com.velvirex.redframe.utils.BigDecimalUtils;
import com.velvirex.redframe.view.LMBindTaskListView;
import com.velvirex.redframe.view.LMTaskTotalMoneyView;
import com.velvirex.redframe.widget.DividerItemDecoration;
import com.zhouyou.http.model.HttpParams;

public class LMBindTaskListFragment extends BaseApiFragment implements LMBindTaskListView, LMTaskTotalMoneyView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    LMBindTaskListAdapter mAdapter;
    LMBindTaskListPresenter mBindTaskListPresenter;
    GetLMTaskMoneyPresenter mGetTaskTotalMoneyPresenter;
    /**
     * Shared request parameters for the list. They stay null when no "json" argument was supplied,
     * and in that case the calculate button does nothing.
     */
    HttpParams mFilterParams;
    @BindView(R.id.viewLine1)
    View mViewLine1;
    @BindView(R.id.viewLine2)
    View mViewLine2;
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.tv_calculate)
    BLTextView mTvCalculate;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;


    /**
     * The page most recently requested, starting at 1. It decides whether a response replaces the
     * list or is appended to it.
     */
    int page = 1;
    int totalHistoryMoney = -1;

    @Override
    public View getLoadView() {
        return mRecyclerView;
    }

    @Override
    public void reload() {
        showLoadSirLoading();
        loadBindTaskListApi();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lm_bind_task_list;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }


    @Override
    protected void initView() {
        super.initView();
        mAdapter = new LMBindTaskListAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(getContext(), R.drawable.divider_default)));
        mRecyclerView.setAdapter(mAdapter);
        // The adapter shows this view while it holds no rows, for example when the first page
        // comes back empty.
        View view = View.inflate(getActivity(), R.layout.view_emtpty, null);
        mAdapter.setEmptyView(view);
        // This must run before any request, because loadBindTaskListApi and the load-more listener
        // both read mFilterParams.
        initBundleData();

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page and writes it into the shared params before the request. For
                // example, after page 1, the next scroll to the bottom asks for pageNum 2.
                page++;
                mFilterParams.put("pageNum", page + "");
                loadBindTaskListApi();
            }
        }, mRecyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a position beyond the loaded rows and against a detached
                // fragment, where getActivity() is null.
                if (mAdapter.getData().size() > position && getActivity() != null) {
                    Intent intent = new Intent(getActivity(), LMTaskDetailActivity.class);
                    intent.putExtra("taskId", mAdapter.getItem(position).getTaskId());
                    startActivity(intent);
                }
            }
        });


    }

    public void initBundleData() {
        // The filter arrives as a Serializable under "json". Its entries are added into a fresh
        // HttpParams, so pageNum and type are put there rather than on the argument object.
        HttpParams passedParams = (HttpParams) getArguments().getSerializable("json");

        if (passedParams == null) return;

        mFilterParams = new HttpParams();
        mFilterParams.put(passedParams);
        mFilterParams.put("pageNum", "" + page);
        // This fixed type value also travels with the totals request, because that request copies
        // these params.
        mFilterParams.put("type", "3");
    }

    @Override
    protected void initData() {
        super.initData();
        mBindTaskListPresenter = new LMBindTaskListPresenter();
        mGetTaskTotalMoneyPresenter = new GetLMTaskMoneyPresenter();

    }

    @Override
    protected void initLazyLoad() {
        super.initLazyLoad();
        showLoadSirLoading();
        loadBindTaskListApi();
    }

    public void loadBindTaskListApi() {
        mBindTaskListPresenter.getBindTaskList(mFilterParams);
    }

    @Override
    protected void addPresenter() {
        // Both presenters are assigned in initData; if this ran earlier it would register nulls.
        mPresenters.add(mBindTaskListPresenter);
        mPresenters.add(mGetTaskTotalMoneyPresenter);
    }


    @OnClick(R.id.tv_calculate)
    public void onViewClicked() {

        // Without filter arguments there is nothing to total.
        if (mFilterParams == null) return;

        HttpParams params = new HttpParams();
        params.put(mFilterParams);
        // Only the filter is sent for the totals, not the list's paging position.
        params.remove("pageNum");
        params.remove("pageSize");


        // The dialog is closed again in getLMTaskTotalMoneySuccess.
        mLoadingDialog.show();
        mGetTaskTotalMoneyPresenter.getTaskTotalMoney(params);
    }

    @Override
    public int getAdapterSize() {
        return mAdapter.getData().size();
    }

    @Override
    public void getLMBindTaskListSuccess(LMTaskListBean data) {
        // With a pageCount of 3, page 3 ends load-more and shows a toast, while pages 1 and 2
        // re-arm the load-more trigger.
        if (page >= data.getPageCount()) {
            mAdapter.loadMoreEnd(true);
            toast("没有更多数据了");
        } else {
            mAdapter.loadMoreComplete();
        }

        // Page 1 replaces any existing rows; later pages are appended.
        if (page == 1) {
            mAdapter.setNewData(data.getList());
        } else {
            mAdapter.addData(data.getList());
        }

        showLoadSirSuccess();
    }

    @Override
    public void getLMTaskTotalMoneySuccess(LMClculateTaskMoneyBean data, String type) {
        // Both amounts are divided by 100 before the 元 suffix is added, so 12345 shows as 123.45.
        mTvTotalMoney.setText(BigDecimalUtils.divide(data.getUnitPriceTotal(), 100d) + "元");
        mTvPayMoney.setText(BigDecimalUtils.divide(data.getPaymentTotal(), 100d) + "元");
        mLoadingDialog.dismiss();
    }
}
