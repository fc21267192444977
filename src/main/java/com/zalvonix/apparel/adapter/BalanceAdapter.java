/*
 * Lists balance records, one row per Balance in the list given at construction, using
 * PagableAdapter's split between makeItemView and bandData. makeItemView inflates a row, binds a
 * Holder to it with ButterKnife and stores the holder in the view's tag. bandData reads that tag
 * back and fills the row for a position. The list is kept by reference, so changes to it show up
 * on the next count or bind.
 */
package com.zalvonix.apparel.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalvonix.apparel.R;
import com.zalvonix.apparel.bean.Balance;

import java.util.ArrayList;

public class BalanceAdapter extends PagableAdapter {

    private LayoutInflater inflater;
    private ArrayList<Balance> data;

    /**
     * data must not be null, because getRealCount and bandData use it without a check.
     */
    public BalanceAdapter(Activity act, ArrayList<Balance> data) {
        super(act);
        inflater = LayoutInflater.from(act);
        this.data = data;
    }

    @Override
    protected int getRealCount() {
        return data.size();
    }

    @Override
    protected View makeItemView(int position, ViewGroup parent) {
        View view = inflater.inflate(R.layout.jifen_detail_item, null);
        Holder holder = new Holder();
        ButterKnife.bind(holder, view);
        view.setTag(holder);
        view.setOnClickListener(wholeLisetener);
        return view;
    }

    @Override
    protected void bandData(int position, View convertView) {
        Holder holder = (Holder) convertView.getTag();
        // pos records which position the row, possibly recycled, now shows.
        holder.pos = position;
        Balance balance = data.get(position);
        String amount;
        // Only the colour depends on the sign, and the amount text is shown as given. Example:
        // "-20" contains "-" and is drawn black, while "20" uses global_bg.
        if (balance.getAmount().contains("-")) {
            amount = balance.getAmount();
            holder.jifenNum.setTextColor(act.getResources().getColor(R.color.black));
        } else {
            amount = balance.getAmount();
            holder.jifenNum.setTextColor(act.getResources().getColor(R.color.global_bg));
        }
        holder.jifenNum.setText(amount);
        holder.jifenSource.setText(balance.getTitle());
        holder.time.setText(balance.getDatetime());
    }


    public class Holder {

        @Bind(R.id.jifen_source)
        TextView jifenSource;

        @Bind(R.id.jifen_num)
        TextView jifenNum;

        @Bind(R.id.time_text)
        TextView time;

        int pos;

    }

    private View.OnClickListener wholeLisetener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };
}
