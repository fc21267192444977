/*
 * Reply of the feedback submission. Its one field is read from the key feedback_uuid and exposed
 * in Java as feedbackUuid.
 */
package com.zalvonix.apparel.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvonix.apparel.model.base.InBody;

/**
 * <P>意见反馈</P>
 */
public class FeelBackInBody extends InBody {
    @JSONField(name = "feedback_uuid")
    private String feedbackUuid;

    public String getFeedbackUuid() {
        return feedbackUuid;
    }

    public void setFeedbackUuid(String feedbackUuid) {
        this.feedbackUuid = feedbackUuid;
    }
}
