/*
 * Shows one order. The order arrives as JSON under OrderAdapter.ORDERINFORMATION and is parsed,
 * and its number goes into a header above the goods list. A request by the order's uuid then fills
 * in the logistics company, the tracking number and the step list. The steps are kept in one list
 * that this fragment gave to the logistics adapter, and the adapter is refreshed after each reply.
 */
package com.zalvonix.apparel.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalvonix.apparel.R;
import com.zalvonix.apparel.adapter.LogisticsDetailsAdapter;
import com.zalvonix.apparel.adapter.OrderAdapter;
import com.zalvonix.apparel.adapter.OrderDetailsAdapter;
import com.zalvonix.apparel.bean.LogisticsStep;
import com.zalvonix.apparel.bean.Order;
import com.zalvonix.apparel.loader.OrderDetailsLoader;
import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.model.OrderDetailsInBody;
import com.zalvonix.util.ToastUtil;

import java.util.ArrayList;

/**
 * 订单详情：订单的商品（参数 OrderAdapter.ORDERINFORMATION）和物流
 */
public class OrderDetailsFragment extends TitleFragment {

    private Order order;
    private TextView wuLiu;
    private ArrayList<LogisticsStep> logisticsSteps = new ArrayList<>();
    private LogisticsDetailsAdapter logisticsAdapter;

    @Override
    public String getTitleName() {
        return "订单详情";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_order_details, container, false);
        // The argument must be present and must parse to an Order, because the rest of the method
        // uses order without checks.
        order = JSON.parseObject(getArguments().getString(OrderAdapter.ORDERINFORMATION), Order.class);
        View head = inflater.inflate(R.layout.order_details_head, null);
        ((TextView) head.findViewById(R.id.order_num)).setText(order.getOrderNumber());
        wuLiu = (TextView) head.findViewById(R.id.wuLiu);
        ListView listView = (ListView) rootView.findViewById(R.id.OrderDetailslistView);
        // The header is added before setAdapter because ListView on older Android versions rejects
        // headers added after an adapter is set.
        listView.addHeaderView(head);
        // act is set in onAttach, which runs before onCreateView, so it is not null here.
        listView.setAdapter(new OrderDetailsAdapter(act, order.getOrderList()));
        logisticsAdapter = new LogisticsDetailsAdapter(act, logisticsSteps);
        ((ListView) rootView.findViewById(R.id.wuliuListView)).setAdapter(logisticsAdapter);
        loadLogistics();
        return rootView;
    }

    private void loadLogistics() {
        new OrderDetailsLoader().loadOrderDetails(order.getOrderUuid(), new AbsLoader.RespReactor<OrderDetailsInBody>() {
            @Override
            public void succeed(OrderDetailsInBody body) {
                wuLiu.setText(body.getLogisticsCommpany() + " " + body.getLogisticsOrderId());
                // The list is refilled in place, which keeps the same instance that was handed to
                // the adapter when it was created.
                logisticsSteps.clear();
                logisticsSteps.addAll(body.getLogisticsSteps());
                logisticsAdapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String code, String reason) {
                ToastUtil.show(reason);
            }
        });
    }
}
