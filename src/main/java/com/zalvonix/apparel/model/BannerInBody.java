/*
 * Answer body for the home banners: banners is filled from the body's banners key and stays null
 * if that key is absent.
 */
package com.zalvonix.apparel.model;

import com.zalvonix.apparel.bean.Banner;
import com.zalvonix.apparel.model.base.InBody;

import java.util.ArrayList;

/**
 * 首页广告条 接口的 应答数据
 */
public class BannerInBody extends InBody {

    private ArrayList<Banner> banners;

    public ArrayList<Banner> getBanners() {
        return banners;
    }

    public void setBanners(ArrayList<Banner> banners) {
        this.banners = banners;
    }
}
