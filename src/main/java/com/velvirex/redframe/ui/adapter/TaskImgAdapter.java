/*
 * Binds the image slots of a task. A null entry is the upload slot and shows the bundled upload
 * image. A non-null entry shows its picture, with a delete icon unless the upload is complete.
 * Taps on both the image and the delete icon go to the adapter's child-click listener.
 */
package com.velvirex.redframe.ui.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.base.imagloader.ImageLoadStrategyManager;
import com.hjq.base.utlis.StringUtils;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.UploadImgBean;
import com.velvirex.redframe.constant.UrlConstant;

import java.util.List;

public class TaskImgAdapter extends BaseQuickAdapter<UploadImgBean, BaseViewHolder> {

    public TaskImgAdapter(List<UploadImgBean> data) {
        super(R.layout.item_task_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadImgBean item) {

        helper.addOnClickListener(R.id.iv_delete, R.id.iv_img);

        Log.e("tag", "===convert=========" + (item == null));

        // Null item: the upload slot has nothing to delete, so only the placeholder image is
        // shown.
        if (item == null) {
            helper.getView(R.id.iv_delete).setVisibility(View.GONE);
            helper.getView(R.id.iv_img).setEnabled(true);
            ImageLoadStrategyManager.getInstance().showImage((ImageView) helper.getView(R.id.iv_img), R.mipmap.img_upload_img);
        } else {

            // Completed uploads cannot be removed here, so their delete icon is hidden.
            if (item.isComplete()) {
                helper.getView(R.id.iv_delete).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
            }

            helper.getView(R.id.iv_img).setEnabled(true);

            String imgUrl = item.getImgUrl();

            // A non-empty path that lacks BASE_IMG_KEYWORD is treated as relative and gets the
            // fixed image host prefixed, so "task/1.jpg" becomes the host followed by
            // "task/1.jpg". Empty values and values that already contain the keyword are passed
            // through unchanged.
            if (!StringUtils.isEmpty(imgUrl) && !imgUrl.contains(UrlConstant.BASE_IMG_KEYWORD)) {

                String url = "http://img.imagehost.example/" + imgUrl;
                Log.e("tag", "====url=====" + url);
                ImageLoadStrategyManager.getInstance().showImage((ImageView) helper.getView(R.id.iv_img), url);
            } else {
                ImageLoadStrategyManager.getInstance().showImage((ImageView) helper.getView(R.id.iv_img), imgUrl);
            }
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
