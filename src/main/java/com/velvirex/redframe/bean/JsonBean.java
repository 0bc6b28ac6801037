/*
 * One province with its city names. As IPickerViewData, it supplies name as the text the picker
 * shows for this entry.
 */
package com.velvirex.redframe.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 省份及其城市(assets/address.json)
 */
public class JsonBean implements IPickerViewData {

    private String name;
    private List<String> cityList;

    public List<String> getCityList() {
        return cityList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
