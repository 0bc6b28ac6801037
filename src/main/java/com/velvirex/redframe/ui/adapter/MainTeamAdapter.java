package com.velvirex.redframe.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.base.imagloader.ImageLoadStrategyManager;
import com.hjq.base.utlis.StringUtils;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.TeamListItemBean;

import java.util.List;

public class MainTeamAdapter extends BaseQuickAdapter<TeamListItemBean, BaseViewHolder> {
    public MainTeamAdapter(List<TeamListItemBean> data) {
        super(R.layout.item_main_team, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamListItemBean item) {
        helper.setText(R.id.tv_name, item.getTeamName());
        // An avatar path is appended to the fixed image host; without one the default head shows,
        // replacing whatever a reused row showed before.
        if (!StringUtils.isEmpty(item.getAvatar())) {
            ImageLoadStrategyManager.getInstance().showImage((ImageView) helper.getView(R.id.iv_head), "http://images.example/" + item.getAvatar());
        } else {
            ImageLoadStrategyManager.getInstance().showImage((ImageView) helper.getView(R.id.iv_head), R.mipmap.icon_head_default);
        }
    }
}
