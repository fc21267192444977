/*
 * Submits user feedback text. upData places the content in a FeelBackOutBody and loads it against
 * PATH. The reactor receives the reply as FeelBackInBody.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.FeelBackInBody;
import com.zalvonix.apparel.model.FeelBackOutBody;

/**
 * 提交意见反馈的 loader
 */

public class FeelBackLoader extends BasePostLoader<FeelBackOutBody,FeelBackInBody> {

    private static final String PATH = "feedBack/commit";

    public FeelBackLoader(){
    }

    public void upData(String feedbackContent, RespReactor<FeelBackInBody> reactor) {

        super.load(genUrl(PATH),new FeelBackOutBody().setFeedbackContent(feedbackContent), reactor);
    }
}
