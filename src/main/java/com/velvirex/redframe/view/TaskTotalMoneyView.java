package com.velvirex.redframe.view;

import com.velvirex.redframe.bean.CalculateTaskMoneyBean;

/**
 * 计算预估总收益Interface
 */
public interface TaskTotalMoneyView {
        /**
         * Receives the estimated total income together with a targetPrice string.
         */
        void getTaskTotalMoneySuccess(CalculateTaskMoneyBean taskTotalMoney,String targetPrice);
}
