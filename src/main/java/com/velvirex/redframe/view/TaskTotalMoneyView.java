package com.velvirex.redframe.view;

import com.velvirex.redframe.bean.CalculateTaskMoneyBean;

/**
 * 计算预估总收益Interface
 */
public interface TaskTotalMoneyView {
        /**
         * Receives the estimated total income together with the request's type string.
         */
        void getTaskTotalMoneySuccess(CalculateTaskMoneyBean taskTotalMoney,String type);
}
