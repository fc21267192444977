/*
 * Shows a shopping cart as an expandable list, with one group per goods entry from the ShopCart
 * list and one child row per buy item. Two string lists track the selection: purchase-cart uuids
 * of checked items and goods uuids of checked groups. Taps on a row's check icon go through the
 * holders to checkGroupStatu or checkChildStatu, which keep the two lists consistent, report them
 * to the PitchOnListener and redraw. Quantity taps send the new count through ChangeGoodsNumLoader
 * and report success back through the same listener. A "002" failure code opens a dialog that
 * leads to the login screen.
 */
package com.zalvonix.apparel.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonix.apparel.R;
import com.zalvonix.apparel.bean.ShopCart;
import com.zalvonix.apparel.biz.ActivitySwitcher;
import com.zalvonix.apparel.frg.user.LoginFrg;
import com.zalvonix.apparel.loader.ChangeGoodsNumLoader;
import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.model.base.InBody;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class MyExpandableListAdapter extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    private ArrayList<ShopCart> list;
    /**
     * Holds the purchase-cart uuid of each checked item, across all groups.
     */
    private ArrayList<String> checkedChildList = new ArrayList<String>();
    /**
     * Holds the goods uuid of a group once all its items are checked; it loses that uuid as soon
     * as any item is unchecked.
     */
    private ArrayList<String> checkedGroupList = new ArrayList<String>();
    private Activity activity;
    private Fragment fragment;

    /**
     * It is called without a null check after every check toggle and every successful quantity
     * change, so it must be set before those happen.
     */
    private PitchOnListener listener;

    public void setListener(PitchOnListener listener) {
        this.listener = listener;
    }

    public static interface PitchOnListener {
        public void getPitchOn(ArrayList<String> checkedChildList, ArrayList<String> checkedGroupList);

        public void changNum(ArrayList<String> checkedChildList, int childPos, int groupPos, int goodsNum);
    }

    private boolean isOpen = false;

    public MyExpandableListAdapter(Activity activity, ArrayList<ShopCart> list) {
        inflater = LayoutInflater.from(activity);
        this.list = list;
        this.activity = activity;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.get(groupPosition).getBuyItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getBuyItems().get(childPosition);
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
        groupHolder holder;
        if (convertView == null) {
            holder = new groupHolder();
            convertView = inflater.inflate(R.layout.grouping_item, null);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (groupHolder) convertView.getTag();
        }
        holder.pos = groupPosition;
        // The check icon comes only from checkedGroupList, so it stays in step with the selection
        // after each notifyDataSetChanged.
        if (checkedGroupList.contains(list.get(groupPosition).getGoodsUuid())) {
            holder.check.setImageResource(R.mipmap.shopcart_pitch);
        } else {
            holder.check.setImageResource(R.mipmap.shopcart_unpitch);
        }
        holder.goodsName.setText(list.get(groupPosition).getGoodsName());
        return convertView;
    }


    public class groupHolder {

        @Bind(R.id.check)
        ImageView check;
        @Bind(R.id.goodsName)
        TextView goodsName;
        int pos;

        @OnClick(R.id.check)
        void checkSta() {
            checkGroupStatu(this, pos);
        }
    }

    public class childHolder {

        @Bind(R.id.checkImage)
        ImageView statusImage;
        @Bind(R.id.goods_imageview)
        ImageView goodsImageview;
        @Bind(R.id.yanse_text)
        TextView yanseText;
        @Bind(R.id.chima_text)
        TextView chimaText;
        @Bind(R.id.current_price)
        TextView currentPrice;
        @Bind(R.id.original_price)
        TextView originalPrice;
        @Bind(R.id.back_jiFen)
        TextView backJiFen;
        @Bind(R.id.num)
        TextView num;
        @Bind(R.id.add_num)
        ImageView addNum;
        int groupPos;
        int childPos;
        int goodsNum;

        @OnClick(R.id.checkImage)
        void statuClicked() {
            checkChildStatu(this, groupPos, childPos);
        }

        @OnClick(R.id.add_num)
        void add_num() {
            // Requests one more than the quantity shown; goodsNum is not changed here, so a second
            // tap before the data is refreshed asks for the same number again.
            changeGoodsNums(list.get(groupPos).getBuyItems().get(childPos).getPurchaseCarUuid(), goodsNum + 1, childPos, groupPos);
        }

        @OnClick(R.id.minus_num)
        void minus_num() {
            // Keeps the quantity at least 1: at 1 no request is sent, and at 2 a request for 1 is
            // sent.
            if (goodsNum > 1) {
                changeGoodsNums(list.get(groupPos).getBuyItems().get(childPos).getPurchaseCarUuid(), goodsNum - 1, childPos, groupPos);
            }
        }

    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = inflater.inflate(R.layout.shopcart_item, null);
        childHolder holder = new childHolder();
        ButterKnife.bind(holder, convertView);
        holder.groupPos = groupPosition;
        holder.childPos = childPosition;
        // The item's number string is parsed to an int, so a value that is not a plain integer
        // throws NumberFormatException here.
        holder.goodsNum = Integer.parseInt(list.get(groupPosition).getBuyItems().get(childPosition).getNumber());

        if (checkedChildList.contains(list.get(groupPosition).getBuyItems().get(childPosition).getPurchaseCarUuid())) {
            holder.statusImage.setImageResource(R.mipmap.shopcart_pitch);
        } else {
            holder.statusImage.setImageResource(R.mipmap.shopcart_unpitch);
        }
        // Builds the reward label around the item's integral value; a value of 5 gives "返5积分".
        holder.backJiFen.setText("返" + list.get(groupPosition).getBuyItems().get(childPosition).getReturnIntegralValue() + "积分");
        holder.chimaText.setText(list.get(groupPosition).getBuyItems().get(childPosition).getSku().getGoodsSize());
        holder.yanseText.setText(list.get(groupPosition).getBuyItems().get(childPosition).getSku().getGoodsColor());
        holder.originalPrice.setText(list.get(groupPosition).getBuyItems().get(childPosition).getOriginalPrice() + "");
        holder.currentPrice.setText("¥ " + list.get(groupPosition).getBuyItems().get(childPosition).getTransactionPrice());
        holder.num.setText(list.get(groupPosition).getBuyItems().get(childPosition).getNumber());
        ImageLoader.getInstance().displayImage(list.get(groupPosition).getBuyItems().get(childPosition).getSku().getPicture(), holder.goodsImageview);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 处理分组选中状态事件
     *
     * @param holder
     */
    public void checkGroupStatu(groupHolder holder, int pos) {
        if (checkedGroupList.contains(list.get(pos).getGoodsUuid())) {
            holder.check.setImageResource(R.mipmap.shopcart_unpitch);
            removeGroupList(pos);
        } else {
            holder.check.setImageResource(R.mipmap.shopcart_pitch);
            addGroupList(pos);
        }
        listener.getPitchOn(checkedChildList, checkedGroupList);
        notifyDataSetChanged();
    }

    public void removeGroupList(int pos) {
        // ArrayList.remove(Object) drops one matching entry per call. That leaves nothing behind
        // because the add methods only add a uuid that is not already present.
        checkedGroupList.remove(list.get(pos).getGoodsUuid());
        for (int i = 0; i < list.get(pos).getBuyItems().size(); i++) {
            checkedChildList.remove(list.get(pos).getBuyItems().get(i).getPurchaseCarUuid());
        }
    }

    public void addGroupList(int pos) {
        checkedGroupList.add(list.get(pos).getGoodsUuid());
        for (int i = 0; i < list.get(pos).getBuyItems().size(); i++) {
            // skip children that are already checked so no duplicates remain
            if (!checkedChildList.contains(list.get(pos).getBuyItems().get(i).getPurchaseCarUuid())) {
                checkedChildList.add(list.get(pos).getBuyItems().get(i).getPurchaseCarUuid());
            }
        }
    }


    /**
     * 处理子选中状态事件
     *
     * @param holder
     */
    public void checkChildStatu(childHolder holder, int groupPos, int childPos) {
        if (checkedChildList.contains(list.get(groupPos).getBuyItems().get(childPos).getPurchaseCarUuid())) {
            holder.statusImage.setImageResource(R.mipmap.shopcart_unpitch);
            checkedChildList.remove(list.get(groupPos).getBuyItems().get(childPos).getPurchaseCarUuid());
            if (checkedGroupList.contains(list.get(groupPos).getGoodsUuid())) {
                checkedGroupList.remove(list.get(groupPos).getGoodsUuid());
            }

        } else {
            holder.statusImage.setImageResource(R.mipmap.shopcart_pitch);
            checkedChildList.add(list.get(groupPos).getBuyItems().get(childPos).getPurchaseCarUuid());
            int checkedCount = 0;
            for (int i = 0; i < list.get(groupPos).getBuyItems().size(); i++) {
                if (checkedChildList.contains(list.get(groupPos).getBuyItems().get(i).getPurchaseCarUuid())) {
                    checkedCount++;
                }
            }
            if (checkedCount == list.get(groupPos).getBuyItems().size()) {
                checkedGroupList.add(list.get(groupPos).getGoodsUuid());
            }
        }
        listener.getPitchOn(checkedChildList, checkedGroupList);
        notifyDataSetChanged();
    }

    /**
     * Both lists are emptied first, so false clears the selection and true rebuilds it from every
     * group without leftover entries. The listener is not called here.
     */
    public void selectAll(boolean selectAll) {
        checkedGroupList.clear();
        checkedChildList.clear();
        if (selectAll) {
            for (int i = 0; i < list.size(); i++) {
                addGroupList(i);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Sends the new quantity for one cart item. Only a result of "0" counts as success; the
     * listener then gets the new number and positions, and any other result is dropped without
     * notice. This adapter does not update its own list or goodsNum; that happens only through the
     * listener.
     */
    private void changeGoodsNums(String purchaseCarUuid, final int number, final int childPos, final int groupPos) {
        new ChangeGoodsNumLoader()
                .uplpadGoodsNum(
                        purchaseCarUuid,
                        number,
                        new AbsLoader.RespReactor<InBody>() {
                            @Override
                            public void succeed(InBody body) {
                                if ("0".equals(body.getResult())) {
                                } else {
                                    return;
                                }
                                listener.changNum(checkedChildList, childPos, groupPos, number);
                            }

                            @Override
                            public void failed(String code, String reason) {
                                // Code "002" asks the user to log in again. Any other failure just
                                // shows the reason.
                                if (StringUtil.isEqual("002", code)) {
                                    creatConfirmDlg("已在其它手机上登录，是否重新登录？");
                                } else {
                                    ToastUtil.show(reason);
                                }
                            }
                        }
                );
    }

    /**
     * The selection is replaced with the given entries, but no redraw is requested, so row icons
     * change only the next time the list is redrawn.
     */
    public void changCheckData(ArrayList<String> checkedChildren, ArrayList<String> checkedGroups) {
        checkedChildList.clear();
        checkedGroupList.clear();
        checkedChildList.addAll(checkedChildren);
        checkedGroupList.addAll(checkedGroups);
    }

    /**
     * The dialog cannot be dismissed by back or outside taps and has only a confirm button, which
     * opens LoginFrg through ActivitySwitcher and then closes the dialog.
     */
    public void creatConfirmDlg(String desc) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage(desc);
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //确定登录
                ActivitySwitcher.startFragment(activity, LoginFrg.class);
                dialog.cancel();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
