/*
 * Reply of the goods details call, pairing the commodity with its list of SKUs. It has plain
 * getters and void setters. toString nests the Commodity and Sku output, so its text depends on
 * how those classes print themselves.
 */
package com.zalvonix.apparel.model;

import com.zalvonix.apparel.bean.Commodity;
import com.zalvonix.apparel.bean.Sku;
import com.zalvonix.apparel.model.base.InBody;

import java.util.ArrayList;

/**
 * <p>商品详情 接口 应答数据  商品对象  和  sku数组</p>
 */
public class GoodsDetailsInBody extends InBody {

    /**
     * 商品对象
     */
    private Commodity commodity;
    /**
     * 商品 sku 数组
     */
    private ArrayList<Sku> skus;

    public Commodity getCommodity() {
        return commodity;
    }

    public void setCommodity(Commodity commodity) {
        this.commodity = commodity;
    }

    public ArrayList<Sku> getSkus() {
        return skus;
    }

    public void setSkus(ArrayList<Sku> skus) {
        this.skus = skus;
    }

    @Override
    public String toString() {
        return "GoodsDetailsInBody{" +
                "commodity=" + commodity +
                ", skus=" + skus +
                '}';
    }
}
