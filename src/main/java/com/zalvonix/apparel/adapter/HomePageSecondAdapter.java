/*
 * Shows goods in a grid, one cell per Goods in the list given at construction, and opens a detail
 * screen when a cell is tapped. makeItemView inflates a cell, binds a Holder with ButterKnife and
 * stores it in the view's tag. bandData fills the cell and records the position in that holder.
 * The shared click listener reads the position back to find the goods uuid, puts it in a Bundle
 * under GOODSID and starts GoodsInformationFragment through ActivitySwitcher.
 */
package com.zalvonix.apparel.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalvonix.apparel.R;
import com.zalvonix.apparel.bean.Goods;
import com.zalvonix.apparel.biz.ActivitySwitcher;
import com.zalvonix.apparel.frg.GoodsInformationFragment;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class HomePageSecondAdapter extends PagableAdapter {

    /**
     * Bundle key under which goDetail passes the goods uuid to the detail fragment.
     */
    public static final String GOODSID = "GoodsUuid";

    private LayoutInflater inflater;
    private ArrayList<Goods> data;

    public HomePageSecondAdapter(Activity act, ArrayList<Goods> objData) {
        super(act);
        inflater = LayoutInflater.from(act);
        this.data = objData;
    }

    @Override
    protected int getRealCount() {
        return data.size();
    }

    @Override
    protected View makeItemView(int position, ViewGroup parent) {
        View view = inflater.inflate(R.layout.homepager_second_grid_item, null);
        Holder holder = new Holder();
        ButterKnife.bind(holder, view);
        view.setTag(holder);
        view.setOnClickListener(wholeLisetener);
        return view;
    }

    @Override
    protected void bandData(int position, View convertView) {
        Holder holder = (Holder) convertView.getTag();
        holder.pos = position;
        Goods goods = data.get(position);
        // Uses the ImageLoader singleton that HcbApp initialises in onCreate.
        ImageLoader.getInstance().displayImage(goods.getCover(), holder.gridImageview);
        holder.jifen.setText("售出返" + goods.getSellBackScore() + "积分");
        holder.surplusNum.setText("剩余" + goods.getNumber() + "件");
        holder.pinpaijieshao.setText(goods.getGoodsTitle() + " " + goods.getDesp());
        holder.discount.setText(goods.getDiscount() + "折");
        // The int casts drop any fraction, so a price of 199.9 is shown as ¥199.
        holder.currentPrice.setText("¥" + (int) goods.getTheBuyoutPrice());
        holder.originalPrice.setText("¥" + (int) goods.getOriginalPrice());
    }

    private View.OnClickListener wholeLisetener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tapped cell's tag is its Holder, so pos is the position last bound to that cell.
            goDetail(data.get(((Holder) v.getTag()).pos).getGoodsUuid());
        }
    };

    private void goDetail(String goodsUuid) {
        Bundle bundle = new Bundle();
        bundle.putString(GOODSID, goodsUuid);
        ActivitySwitcher.startFragment(act, GoodsInformationFragment.class, bundle);
    }

    public class Holder {
        @Bind(R.id.grid_imageview)
        ImageView gridImageview;
        @Bind(R.id.pinpaijieshao)
        TextView pinpaijieshao;
        @Bind(R.id.current_price)
        TextView currentPrice;
        @Bind(R.id.original_price)
        TextView originalPrice;
        @Bind(R.id.text1)
        TextView jifen;
        @Bind(R.id.text2)
        TextView surplusNum;
        @Bind(R.id.discount)
        TextView discount;
        int pos;
    }
}
