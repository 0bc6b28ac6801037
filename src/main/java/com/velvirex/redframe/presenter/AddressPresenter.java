/*
 * Loads province and city names from the bundled address.json on a background thread and shows
 * them in a two-level picker, then passes the chosen names to the attached view. parseAddressData
 * must run first, because showPickerView does nothing until the parse thread sets isParseSuccess.
 * The two option lists are shared between the parse thread and the UI thread. Index i of
 * options2Items holds the city names of province i in options1Items.
 */
package com.velvirex.redframe.presenter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.hjq.base.common.MvpPresenter;
import com.velvirex.redframe.bean.JsonBean;
import com.velvirex.redframe.utils.GetJsonDataUtil;
import com.velvirex.redframe.view.AddressParseView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AddressPresenter extends MvpPresenter<AddressParseView> {

    /**
     * Volatile, so once the UI thread reads true it also sees the list writes the parse thread
     * made before setting the flag.
     */
    volatile boolean isParseSuccess;
    private List<JsonBean> options1Items = new ArrayList();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    public void showPickerView(Context context){

        if(!isParseSuccess){
            return;
        }

        //选项选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String province ="";
                String city = "";

                // These guards turn an empty parse result, or a province with no cities, into
                // empty strings instead of an index error. For example, options1=2 and options2=0
                // yields province 2 and the first city in options2Items.get(2).
                if(options1Items.size()>0){
                    province = options1Items.get(options1).getPickerViewText();
                }

                if(options2Items.size()>0&&options2Items.get(options1).size()>0){
                    city = options2Items.get(options1).get(options2);
                }
                // The view may have detached while the picker was open, in which case the
                // selection is dropped.
                if(getView()!=null){
                    getView().selectAddressCallBack(province,city);
                }


            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    public void parseAddressData(Context context){

        // Parsing runs off the calling thread. Nothing is returned here, and readiness is
        // signalled only through isParseSuccess.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData(context);
            }
        }).start();

    }

    private void initJsonData(Context context) {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(context,"address.json");//获取json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // Builds options2Items in the same order as options1Items, so picker positions line up
        // between the two levels.
        for (int i=0;i<jsonBean.size();i++){//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c=0; c<jsonBean.get(i).getCityList().size(); c++){//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c);
                CityList.add(CityName);//添加城市
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
        }

        // Set even when parseData caught an error and returned an empty list, so the picker can
        // still open with no rows.
        isParseSuccess = true;
    }

    /**
     * Converts each array element to a JsonBean one at a time. Any exception ends the loop and
     * returns the beans parsed so far, and input that is not a JSON array yields an empty list.
     */
    private ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }

}
