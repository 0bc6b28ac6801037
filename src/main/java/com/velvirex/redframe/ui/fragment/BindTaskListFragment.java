/*
 * Shows a paged list of bound tasks, filtered by parameters passed in the fragment arguments, and
 * computes money totals for the same filter on demand. The filter built in initBundleData is
 * shared by paging, which updates pageNum in place, and by the total calculation, which works on a
 * copy without the paging keys. BindTaskListPresenter delivers pages to getBindTaskListSuccess,
 * and GetTaskTotalMoneyPresenter delivers totals to getTaskTotalMoneySuccess; both are registered
 * in addPresenter. Tapping a row opens TaskDetailActivity with that row's taskId.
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
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.base.BaseApiFragment;
import com.noober.background.view.BLTextView;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.BindTaskListBean;
import com.velvirex.redframe.bean.CalculateTaskMoneyBean;
import com.velvirex.redframe.presenter.BindTaskListPresenter;
import com.velvirex.redframe.presenter.GetTaskTotalMoneyPresenter;
import com.velvirex.redframe.ui.TaskDetailActivity;
import com.velvirex.redframe.ui.adapter.BindTaskListAdapter;
import com.velvirex.redframe.utils.BigDecimalUtils;
import com.velvirex.redframe.view.BindTaskListView;
import com.velvirex.redframe.view.TaskTotalMoneyView;
import com.velvirex.redframe.widget.DividerItemDecoration;
import com.zhouyou.http.model.HttpParams;

public class BindTaskListFragment extends BaseApiFragment implements BindTaskListView,TaskTotalMoneyView {

    BindTaskListAdapter mAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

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
     * Current page, starting at 1; load-more increments it, and it is compared against the
     * server's page count.
     */
    int page = 1;
    int totalHistoryMoney = -1;
    Unbinder unbinder;


    @Override
    public View getLoadView() {
        return mRecyclerView;
    }

    @Override
    public void reload() {
        // Shows the loading state, then re-requests with the current filter and its current
        // pageNum.
        showLoadSirLoading();
        loadBindTaskListApi();
    }

    @Override
    protected void initView() {
        super.initView();

        mAdapter = new BindTaskListAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(getContext(), R.drawable.divider_default)));
        mRecyclerView.setAdapter(mAdapter);
        // The adapter shows this view in place of the list whenever it has no rows.
        View view = View.inflate(getActivity(), R.layout.view_emtpty, null);
        mAdapter.setEmptyView(view);
        initBundleData();

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page and writes it into the shared filter before requesting, so the
                // response is appended as the next page.
                page++;
                mFilterParams.put("pageNum", page + "");
                loadBindTaskListApi();
            }
        }, mRecyclerView);


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores positions past the data, such as the load-more footer, and does nothing
                // while the fragment has no activity.
                if (mAdapter.getData().size() > position) {
                    if(getActivity() == null) return;

                        Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
                        intent.putExtra("taskId", mAdapter.getItem(position).getTaskId());
                        startActivity(intent);
                }
            }
        });

    }


    /**
     * Filter sent with every list request; it stays null when the arguments carry no "json"
     * params, and the calculate button then does nothing.
     */
    HttpParams mFilterParams;

    public void initBundleData() {
        HttpParams passedParams = (HttpParams) getArguments().getSerializable("json");

        if (passedParams == null) return;

        mFilterParams = new HttpParams();
        // Copies all passed params, then sets pageNum to the current page and type to 3.
        mFilterParams.put(passedParams);
        mFilterParams.put("pageNum", page + "");
        mFilterParams.put("type", 3 + "");

    }




    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    BindTaskListPresenter mBindTaskListPresenter;
    GetTaskTotalMoneyPresenter mGetTaskTotalMoneyPresenter;

    @Override
    protected void initData() {
        super.initData();
        mBindTaskListPresenter = new BindTaskListPresenter();
        mGetTaskTotalMoneyPresenter = new GetTaskTotalMoneyPresenter();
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
        mPresenters.add(mBindTaskListPresenter);
        mPresenters.add(mGetTaskTotalMoneyPresenter);
    }

    @Override
    public void getBindTaskListSuccess(BindTaskListBean bindTaskListBean) {
        // With pageCount 3, pages 1 and 2 call loadMoreComplete so that scrolling can request
        // more; page 3 ends loading with the end footer hidden and shows a no-more-data toast.
        if (page >= bindTaskListBean.getPageCount()) {
            mAdapter.loadMoreEnd(true);
            toast("没有更多数据了");
        } else {
            mAdapter.loadMoreComplete();
        }

        //加载第一页重置数据
        if (page == 1) {
            // Page 1 replaces whatever is in the adapter; later pages are appended.
            mAdapter.setNewData(bindTaskListBean.getList());
        } else {
            mAdapter.addData(bindTaskListBean.getList());
        }

        showLoadSirSuccess();
    }



    @Override
    public int getAdapterSize() {
        return mAdapter.getData().size();
    }

    @Override
    public void getTaskTotalMoneySuccess(CalculateTaskMoneyBean calculateTaskMoneyBean,String type) {
        // Each total is divided by 100.0 through BigDecimalUtils before the 元 suffix is added, so
        // the raw values are shown in hundredths. This method also closes the dialog that
        // onViewClicked opened.
        mTvTotalMoney.setText(BigDecimalUtils.divide(calculateTaskMoneyBean.getUnitPriceTotal(), 100.0) + "元");
        mTvPayMoney.setText(BigDecimalUtils.divide(calculateTaskMoneyBean.getPaymentTotal(), 100.0)+"元");
        mLoadingDialog.dismiss();
    }


    @OnClick(R.id.tv_calculate)
    public void onViewClicked() {
        if(mFilterParams == null) return;


        // Works on a copy and drops pageNum and pageSize, so the total covers every matching task
        // rather than one page and the list filter is left unchanged.
        HttpParams  calculateMoneyParams = new HttpParams();
        calculateMoneyParams.put(mFilterParams);
        calculateMoneyParams.remove("pageNum");
        calculateMoneyParams.remove("pageSize");
        mLoadingDialog.show();

        mGetTaskTotalMoneyPresenter.getTaskTotalMoney(calculateMoneyParams);

    }
}
