/*
 * Sets up an ExpandableListView backed by an OrderAdapter over a new, empty orderList, passing 0
 * as the adapter's third argument. onCreateView calls initView, initData and initListener in that
 * order, then returns the inflated layout.
 */
package com.zalvonix.apparel.frg.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.zalvonix.apparel.R;
import com.zalvonix.apparel.frg.BaseFragment;
import com.zalvonix.apparel.adapter.OrderAdapter;
import com.zalvonix.apparel.bean.Order;

import java.util.ArrayList;

/**
 * 全部
 */
public class OrdersFrg extends BaseFragment{
    private ExpandableListView listView;
    private OrderAdapter adapter;
    private ArrayList<Order> orderList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters from container are not applied to the
        // root view.
        rootView = inflater.inflate(R.layout.frg_order, null);
        initView();
        initData();
        initListener();
        return rootView;
    }

    @Override
    public void initView() {
        orderList = new ArrayList<>();
        listView = (ExpandableListView) rootView.findViewById(R.id.orderListView);
        adapter = new OrderAdapter(getActivity(), orderList, 0);
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
