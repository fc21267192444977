/*
 * Request body carrying the feedback text under the key feedback_content. The setter returns this,
 * so the body can be built and passed in one expression.
 */
package com.zalvonix.apparel.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvonix.apparel.model.base.OutBody;

/**
 * 意见反馈的传出参数
 */
public class FeelBackOutBody extends OutBody {
    @JSONField(name = "feedback_content")
    private String feedbackContent;

    /**
     * 请求参数 - 意见反馈内容
     */
    public String getFeedbackContent() {
        return feedbackContent;
    }

    public FeelBackOutBody setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
        return this;
    }
}
