/*
 * Shows orders in an ExpandableListView. Each Order is a group row showing its order number, and
 * each entry of its getOrderList is a child row showing one purchased item's picture, color, size,
 * prices and points. Row views are inflated once, bound to a holder through ButterKnife, stored in
 * the view tag, and then refilled on each reuse. The int id given at construction picks which
 * parts of a row are shown. Holders record the positions of their current row, and their click
 * handlers read orderList at those positions to open the order details screen or a dialog hosted
 * by the fragment passed to setFragment.
 */
package com.zalvonix.apparel.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zalvonix.apparel.R;
import com.zalvonix.apparel.bean.Order;
import com.zalvonix.apparel.bean.OrderItem;
import com.zalvonix.apparel.biz.ActivitySwitcher;
import com.zalvonix.apparel.dialog.OrderFinishBuyOutDlg;
import com.zalvonix.apparel.dialog.OrderFinishProxySale;
import com.zalvonix.apparel.dialog.OrderFinishWorkOffDlg;
import com.zalvonix.apparel.frg.OrderDetailsFragment;
import com.zalvonix.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 订单列表Adapter
 */
public class OrderAdapter extends BaseExpandableListAdapter {

    /**
     * Bundle key under which toOrderDetails puts the selected order serialized to JSON.
     */
    public static final String ORDERINFORMATION = "OrderInformation";

    private LayoutInflater inflater;
    private Activity act;//用于启动订单详情页
    /**
     * Host for the dialogs shown by ChildHolder.workOff and returnGoods. It is set only through
     * setFragment, so that call has to happen before any of those buttons is clicked; otherwise
     * getChildFragmentManager is called on null.
     */
    private Fragment fragment;
    /**
     * Selects the display mode. With 1, the group's details button, the child's foot layout and
     * the goods name are shown. With 2, the goods name is set and check shows the isOver layout.
     */
    private int id;//订单列表类型

    private ArrayList<Order> orderList;

    /**
     * orderList is kept by reference, so the adapter reads whatever the caller's list holds each
     * time a row is drawn.
     */
    public OrderAdapter(Activity act, ArrayList<Order> orderList, int id) {
        this.act = act;
        inflater = LayoutInflater.from(act);
        this.id = id;
        this.orderList = orderList;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;

    }

    //动态设置visiblity，分别对几种状态进行显示或隐藏
    private void check(ChildHolder holder, int id) {
        // All three status layouts are hidden first because row views are recycled, so a row never
        // keeps the layout shown for its previous item. For id 0, 2 or 3 one layout is then shown
        // again, and any other id leaves all three hidden. getChildView calls this only when id is
        // 2, so isOver is the one shown there.
        holder.daifahuo.setVisibility(View.GONE);
        holder.isOver.setVisibility(View.GONE);
        holder.curstomerService.setVisibility(View.GONE);

        switch (id) {
            case 0:
                holder.daifahuo.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.isOver.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.curstomerService.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getGroupCount() {
        return orderList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return orderList.get(groupPosition).getOrderList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return orderList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return orderList.get(groupPosition).getOrderList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        // A null convertView means no row is available for reuse: a new one is inflated, its
        // holder is bound and stored as the tag. A reused row instead gets back the holder already
        // stored in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.order_group_item, null);
            groupHolder = new GroupHolder();
            ButterKnife.bind(groupHolder, convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }

        // Rewritten on every call so that a recycled row's details button opens the order it now
        // shows, not the one it was created for.
        groupHolder.groupPos = groupPosition;
        groupHolder.orderNum.setText(orderList.get(groupPosition).getOrderNumber());
        // Only list type 1 shows the details button; every other id hides it.
        if (1 == id) {
            groupHolder.orderDetails.setVisibility(View.VISIBLE);
        } else {
            groupHolder.orderDetails.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.order_item, null);
            childHolder = new ChildHolder();
            ButterKnife.bind(childHolder, convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }

        // Both positions are refreshed on reuse because workOff and returnGoods look up the order
        // and the item through them at click time.
        childHolder.childPos = childPosition;
        childHolder.groupPos = groupPosition;
        // For id 1 the foot layout is made visible and the goods name is set. For id 2 the name is
        // set and check picks the status layout. Other ids set neither.
        if (1 == id) {
            childHolder.footLayout.setVisibility(View.VISIBLE);
            childHolder.goodsName_text.setText(orderList.get(groupPosition).getOrderList().get(childPosition).getGoodsName());
        } else if (2 == id) {
            childHolder.goodsName_text.setText(orderList.get(groupPosition).getOrderList().get(childPosition).getGoodsName());
            check(childHolder, id);
        }
        //图片加载
        ImageLoader.getInstance().displayImage(orderList.get(groupPosition).getOrderList().get(childPosition).getBuyItems().getSku().getPicture(), childHolder.goodsImageview);
        // From here on, every list type fills these fields from the item's buy items and sku.
        childHolder.yanse_text.setText(orderList.get(groupPosition).getOrderList().get(childPosition).getBuyItems().getSku().getGoodsColor());
        childHolder.chima_text.setText(orderList.get(groupPosition).getOrderList().get(childPosition).getBuyItems().getSku().getGoodsSize());
        childHolder.original_price.setText("¥" + orderList.get(groupPosition).getOrderList().get(childPosition).getBuyItems().getOriginPrice());

        // Concatenating with "" makes the argument a String for setText, whatever numeric type the
        // getter returns. The same back score is shown again in back_jiFen, wrapped in text.
        childHolder.jiFen_text.setText("" + orderList.get(groupPosition).getOrderList().get(childPosition).getBuyItems().getBackScore());
        childHolder.back_jiFen.setText("返" + orderList.get(groupPosition).getOrderList().get(childPosition).getBuyItems().getBackScore() + "积分");
        childHolder.goodsNum_text.setText("" + orderList.get(groupPosition).getOrderList().get(childPosition).getBuyItems().getNumber());
        // Shows the points per item and the quantity side by side, with no product computed: a
        // back score of 5 and a number of 2 give "5积分X2".
        childHolder.jiFenSum_text.setText(orderList.get(groupPosition).getOrderList().get(childPosition).getBuyItems().getBackScore() + "积分X" + orderList.get(groupPosition).getOrderList().get(childPosition).getBuyItems().getNumber());
        childHolder.current_price.setText("¥" + orderList.get(groupPosition).getOrderList().get(childPosition).getBuyItems().getBuyPrice());
        // The line total is buy price times number, rounded half up to two decimals. For example,
        // 12.345 × 3 = 37.035 is shown as ¥37.04. getBuyPrice has to return a non-null BigDecimal
        // for multiply to run.
        childHolder.priceSum_text.setText("¥" + orderList.get(groupPosition).getOrderList().get(childPosition).getBuyItems().getBuyPrice().multiply(new BigDecimal(orderList.get(groupPosition).getOrderList().get(childPosition).getBuyItems().getNumber())).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 订单号的Holder
     */
    public class GroupHolder {
        int groupPos;

        @Bind(R.id.orderNumtxt)
        TextView orderNumtxt;
        @Bind(R.id.orderNum)
        TextView orderNum;
        @Bind(R.id.orderDetails)
        Button orderDetails;

        @OnClick(R.id.orderDetails)
        void toOrderDetails() {
            // The whole order at groupPos is serialized with fastjson into the bundle, so the
            // details screen, opened from act, receives a JSON copy rather than the adapter's
            // object.
            Bundle bundle = new Bundle();
            bundle.putString(ORDERINFORMATION, JSON.toJSONString(orderList.get(groupPos)));
            ActivitySwitcher.startFragment(act, OrderDetailsFragment.class, bundle);
        }

    }

    /**
     * 商品的Holder
     */
    public class ChildHolder {
        /**
         * Positions of the item this row currently shows. getChildView rewrites them and the click
         * handlers read them.
         */
        int groupPos;
        int childPos;

        @Bind(R.id.goods_imageview)
        ImageView goodsImageview;//商品图片
        @Bind(R.id.goodsName_text)
        TextView goodsName_text;//商品名
        @Bind(R.id.original_price)
        TextView original_price;
        @Bind(R.id.yanse_text)
        TextView yanse_text;//颜色
        @Bind(R.id.chima_text)
        TextView chima_text;//尺码
        @Bind(R.id.current_price)
        TextView current_price;//当前价格
        @Bind(R.id.jiFenText)
        TextView jiFen_text;//积分
        @Bind(R.id.back_jiFen)
        TextView back_jiFen;//返赠积分
        @Bind(R.id.jiFenSum_text)
        TextView jiFenSum_text;//积分合计
        @Bind(R.id.goodsNum_text)
        TextView goodsNum_text;//商品选购数量
        @Bind(R.id.priceSum_text)
        TextView priceSum_text;//商品合计价格
        @Bind(R.id.daifahuo_layout)
        LinearLayout daifahuo;
        @Bind(R.id.yiWanCheng_layout)
        LinearLayout isOver;
        @Bind(R.id.shouHou_layout)
        LinearLayout curstomerService;
        @Bind(R.id.footLayout)
        LinearLayout footLayout;

        @OnClick(R.id.deleteBtn)
        void deleteOrder() {//删除订单点击事件
            // Only shows a toast; the order list is not changed.
            ToastUtil.show("删除订单按钮点击事件");
        }

        @OnClick(R.id.buttton1)
        void workOff() {
            // Passes the order uuid, the item's buy item uuid and its number to a new
            // OrderFinishWorkOffDlg, then shows it in the fragment's child fragment manager under
            // the tag "workOff".
            new OrderFinishWorkOffDlg().setData(orderList.get(groupPos).getOrderUuid()
                    , orderList.get(groupPos).getOrderList().get(childPos).getBuyItems().getBuyItemUuid()
                    , orderList.get(groupPos).getOrderList().get(childPos).getBuyItems().getNumber()).show(fragment.getChildFragmentManager(), "workOff");
        }

        @OnClick(R.id.buttton2)
        void returnGoods() {
            // A buy type of "consignment" opens OrderFinishProxySale. Any other value, including
            // null (equals is called on the literal), opens OrderFinishBuyOutDlg. Both dialogs get
            // the same three values as workOff and differ only in dialog class and tag.
            if ("consignment".equals(orderList.get(groupPos).getOrderList().get(childPos).getBuyItems().getBuyType())) {
                //代卖退货
                new OrderFinishProxySale().setData(orderList.get(groupPos).getOrderUuid()
                        , orderList.get(groupPos).getOrderList().get(childPos).getBuyItems().getBuyItemUuid()
                        , orderList.get(groupPos).getOrderList().get(childPos).getBuyItems().getNumber()).show(fragment.getChildFragmentManager(), "consignment_returnGoods");
            } else {
                //买断退货
                new OrderFinishBuyOutDlg().setData(orderList.get(groupPos).getOrderUuid()
                        , orderList.get(groupPos).getOrderList().get(childPos).getBuyItems().getBuyItemUuid()
                        , orderList.get(groupPos).getOrderList().get(childPos).getBuyItems().getNumber()).show(fragment.getChildFragmentManager(), "buyout_returnGoods");
            }
        }
    }
}
