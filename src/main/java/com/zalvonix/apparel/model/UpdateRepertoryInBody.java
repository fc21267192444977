/*
 * Stock-update response body carrying a list of item strings to remove; the list is kept by
 * reference, and toString prints it for logging.
 */
package com.zalvonix.apparel.model;

import com.zalvonix.apparel.model.base.InBody;

import java.util.ArrayList;

/**
 * 更新库存
 */

public class UpdateRepertoryInBody extends InBody {

    private ArrayList<String> removeItems;

    public ArrayList<String> getRemoveItems() {
        return removeItems;
    }

    public void setRemoveItems(ArrayList<String> removeItems) {
        this.removeItems = removeItems;
    }


    @Override
    public String toString() {
        return "UpdateRepertoryInBody{" +
                "removeItems=" + removeItems +
                 '}';
    }
}
