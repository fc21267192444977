/*
 * Shows logistics steps as a vertical timeline, one row per LogisticsStep in list order. The row
 * at position 0 is highlighted, the other rows are grey, and the connecting line is hidden on the
 * last row. makeItemView inflates order_details_item and puts a bound holder in its tag. bandData
 * reads that holder back, styles the row and fills in its text.
 */
package com.zalvonix.apparel.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalvonix.apparel.R;
import com.zalvonix.apparel.bean.LogisticsStep;

import java.util.ArrayList;

public class LogisticsDetailsAdapter extends PagableAdapter {

    public class Holder {
        int pos;
        @Bind(R.id.text1) TextView text1;
        @Bind(R.id.info_text) TextView infoText;
        @Bind(R.id.time) TextView timeText;
        @Bind(R.id.line) TextView line;
        @Bind(R.id.ballImg) ImageView ballImg;
    }
    private LayoutInflater inflater;
    private ArrayList<LogisticsStep> logisticsSteps;
    //构造方法
    public LogisticsDetailsAdapter(Activity act, ArrayList<LogisticsStep> logisticsSteps) {
        super(act);
        inflater = LayoutInflater.from(act);
        this.logisticsSteps= logisticsSteps;
    }

    @Override
    protected int getRealCount() {
        return logisticsSteps.size();
    }

    @Override
    protected View makeItemView(int position, ViewGroup parent) {
        View view = inflater.inflate(R.layout.order_details_item, null);
        Holder holder = new Holder();
        ButterKnife.bind(holder, view);
        view.setTag(holder);
        return view;
    }

    @Override
    protected void bandData(int position, View convertView) {
        Holder h = (Holder) convertView.getTag();
        h.pos = position;
        // Both branches set the same five properties, so a view that moves between the first row
        // and any other carries no styling over.
        if (position == 0) {//高亮显示
            h.text1.setVisibility(View.GONE);
            h.ballImg.setBackground(act.getResources().getDrawable(R.mipmap.background_red_dot));
            h.ballImg.setImageResource(R.mipmap.red_dot);
            h.infoText.setTextColor(act.getResources().getColor(R.color.global_bg));
            h.timeText.setTextColor(act.getResources().getColor(R.color.global_bg));
        } else {//灰色显示
            h.text1.setVisibility(View.VISIBLE);
            // Clearing the background removes the red halo the view may still have from showing
            // position 0.
            h.ballImg.setBackground(null);
            h.ballImg.setImageResource(R.mipmap.gray_dot);
            h.infoText.setTextColor(act.getResources().getColor(R.color.txt_lvl_3));
            h.timeText.setTextColor(act.getResources().getColor(R.color.txt_lvl_3));
        }
        h.infoText.setText(logisticsSteps.get(position).getDetail());
        h.timeText.setText(logisticsSteps.get(position).getTime());
        //判断是否隐藏竖线
        if (position + 1 == logisticsSteps.size()) {
            h.line.setVisibility(View.GONE);
        } else {
            h.line.setVisibility(View.VISIBLE);
        }
    }
}
