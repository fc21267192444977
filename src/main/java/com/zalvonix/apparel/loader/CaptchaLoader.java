/*
 * Requests a verification code for a phone number.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.BaseGetLoader;
import com.zalvonix.apparel.model.base.InBody;

/**
 * 验证码信息的 loader
 */
public class CaptchaLoader extends BaseGetLoader<InBody> {

    private static final String PATH = "user/captcha/%s";

    /**
     * Overrides a load declared in BaseGetLoader. PATH holds a %s, and the phone is passed to
     * genUrl along with it to fill that slot.
     */
    @Override
    public void load(String phone, RespReactor reactor) {
        super.load(genUrl(PATH, phone), reactor);
    }
}
