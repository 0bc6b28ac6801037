/*
 * Lets the user pick product types from a list read from the bundled "type.json" and returns the
 * choice to the caller. parseData builds typeList and pre-checks the names passed in the "type"
 * extra. The grid adapter shows typeList, while a second list shows the children text of every
 * checked type. Tapping a type toggles it and rebuilds the second list, reset unchecks everything,
 * and confirm returns the checked names and ids as comma-joined strings. typeList is shared by
 * both adapters and all helpers, so parseData must run before any of them.
 */
package com.velvirex.redframe.ui;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.hjq.base.common.MyActivity;
import com.hjq.base.utlis.StringUtils;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.TypeItemBean;
import com.velvirex.redframe.ui.adapter.ProductDescAdapter;
import com.velvirex.redframe.ui.adapter.ProductTypeListAdapter;
import com.velvirex.redframe.utils.GetJsonDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductTypeActivity extends MyActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recyclerView_type)
    RecyclerView recyclerViewType;
    @BindView(R.id.recyclerView_desc)
    RecyclerView recyclerViewDesc;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Filled by parseData and shared with the type adapter, which reads the checked flags.
     */
    List<TypeItemBean> typeList;
    ProductTypeListAdapter productTypeListAdapter;
    ProductDescAdapter productDescAdapter;
    /**
     * Set only when the "type" extra is non-empty; otherwise it is still null when the description
     * adapter is built.
     */
    List<String> descList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_type;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }


    @Override
    protected void initData() {

    }

    private void parseData() {
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String json = getJsonDataUtil.getJson(this, "type.json");
        typeList = new ArrayList<>();
        // A parse failure is only printed, and typeList keeps whatever items were added before it,
        // possibly none.
        try {
            JSONArray jsonArray = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is turned back into a string and decoded by Gson into a
                // TypeItemBean.
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                TypeItemBean typeItemBean = gson.fromJson(jsonObject.toString(), TypeItemBean.class);
                typeList.add(typeItemBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String type = getIntent().getStringExtra("type");
        // The extra is a comma-joined list of names, so "A,C" checks the items named A and C;
        // names with no match are skipped.
        if (!StringUtils.isEmpty(type)) {
            String[] split = type.split(",");
            for (int j = 0; j < split.length; j++) {
                String typeStr = split[j];
                for (int i = 0; i < typeList.size(); i++) {
                    if (typeStr.equals(typeList.get(i).getName())) {
                        typeList.get(i).setChecked(true);
                        // Stops at the first match, so if a name appears twice in typeList only
                        // the first item is checked.
                        break;
                    }
                }
            }
            descList = getDescList();
        }
    }

    @Override
    protected void initView() {
        // Must run before the adapters are created, because it sets typeList and descList.
        parseData();
        productDescAdapter = new ProductDescAdapter(descList);
        productTypeListAdapter = new ProductTypeListAdapter(typeList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerViewDesc.setLayoutManager(linearLayoutManager);
        recyclerViewType.setLayoutManager(gridLayoutManager);
        recyclerViewType.setAdapter(productTypeListAdapter);
        recyclerViewDesc.setAdapter(productDescAdapter);
        productDescAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        productTypeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped item's flag, redraws the whole grid and replaces the
                // description list with the children of all checked items.
                boolean checked = !typeList.get(position).isChecked();
                typeList.get(position).setChecked(checked);
                productTypeListAdapter.notifyDataSetChanged();
                productDescAdapter.setNewData(getDescList());
            }
        });
    }

    private void reset() {
        for (int i = 0; i < typeList.size(); i++) {
            typeList.get(i).setChecked(false);
        }
        // The same list instance is passed back, so the grid simply redraws with every flag false,
        // and the description list is emptied.
        productTypeListAdapter.setNewData(typeList);
        productDescAdapter.setNewData(null);
    }

    /**
     * Collects getChildren of each checked item in typeList order; with nothing checked it returns
     * an empty list.
     */
    public List<String> getDescList() {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i).isChecked())
                strings.add(typeList.get(i).getChildren());
        }
        return strings;
    }

    /**
     * Joins the checked names with commas and then drops the last comma: with A and C checked it
     * builds "A,C," and returns "A,C", and with nothing checked it returns an empty string.
     */
    public String getCheckedType() {
        String s = "";
        for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i).isChecked())
                s += typeList.get(i).getName() + ",";
        }
        if (s.endsWith(",")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * Works like getCheckedType but uses ids, so the two strings match up position by position.
     */
    public String getCheckedTypeID() {
        String s = "";
        for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i).isChecked())
                s += typeList.get(i).getId() + ",";
        }
        if (s.endsWith(",")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    @OnClick({R.id.tv_reset, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                reset();
                break;
            case R.id.tv_confirm:
                Intent intent = new Intent();
                intent.putExtra("type", getCheckedType());
                intent.putExtra("typeID", getCheckedTypeID());
                // Both strings go back to the caller under "type" and "typeID" before the screen
                // closes.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
