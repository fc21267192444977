/*
 * Carries the order-details response: the logistics company, the logistics order id and an ordered
 * list of tracking steps. Each value has a plain get/set pair whose setter returns nothing.
 */
package com.zalvonix.apparel.model;

import com.zalvonix.apparel.bean.LogisticsStep;
import com.zalvonix.apparel.model.base.InBody;

import java.util.ArrayList;

/**
 * 订单详情
 */

public class OrderDetailsInBody extends InBody {

    private String logisticsCommpany;
    private String logisticsOrderId;
    /**
     * The step list is stored by reference, so the caller and this object share the same
     * ArrayList; it is null until set.
     */
    private ArrayList<LogisticsStep> logisticsSteps;


    public String getLogisticsCommpany() {
        return logisticsCommpany;
    }

    public void setLogisticsCommpany(String logisticsCommpany) {
        this.logisticsCommpany = logisticsCommpany;
    }

    public String getLogisticsOrderId() {
        return logisticsOrderId;
    }

    public void setLogisticsOrderId(String logisticsOrderId) {
        this.logisticsOrderId = logisticsOrderId;
    }

    public ArrayList<LogisticsStep> getLogisticsSteps() {
        return logisticsSteps;
    }

    public void setLogisticsSteps(ArrayList<LogisticsStep> logisticsSteps) {
        this.logisticsSteps = logisticsSteps;
    }



}
