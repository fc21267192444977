/*
 * Base class of every answer body. description and result are common to all subclasses, and a
 * subclass such as MergePaymentsInBody may add no fields at all.
 */
package com.zalvonix.apparel.model.base;

/**
 * 应答体
 */
public class InBody {

    /**
     * Free-text result message from the server; null when the body has none.
     */
    private String description;

    /**
     * 部分接口的结果码："0" 为成功
     */
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
