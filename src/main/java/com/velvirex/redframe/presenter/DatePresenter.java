/*
 * A plain class outside the MVP base, whose one method takes no action.
 */
package com.velvirex.redframe.presenter;

public class DatePresenter {


    public void showDatePickerView(){
    }
}
