/*
 * Lists Integral records as rows that show the title, the amount and the date and time.
 * makeItemView inflates jifen_detail_item, binds a new Holder, stores it as the view tag and sets
 * the shared listener on the row. bandData reads the holder back from the tag and fills it for the
 * given position.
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
import com.zalvonix.apparel.bean.Integral;

import java.util.ArrayList;

public class IntegralDetailAdapter extends PagableAdapter {

    public class Holder {
        int pos;
        @Bind(R.id.jifen_source) TextView jifenSource;
        @Bind(R.id.jifen_num) TextView jifenNum;
        @Bind(R.id.time_text) TextView time;
    }
    private LayoutInflater inflater;
    private ArrayList<Integral> data;
    private View.OnClickListener wholeLisetener = new View.OnClickListener() {
        public void onClick(final View v) {
        }
    };
    //构造方法
    public IntegralDetailAdapter(Activity act, ArrayList<Integral> data) {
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
        Holder h = new Holder();
        ButterKnife.bind(h, view);
        view.setTag(h);
        view.setOnClickListener(wholeLisetener);
        return view;
    }

    @Override
    protected void bandData(int position, View convertView) {
        final Holder h = (Holder) convertView.getTag();
        h.pos = position;
        Integral integral = data.get(h.pos);
        String num;
        // An amount containing a minus sign, such as "-50", is shown in black, and any other, such
        // as "20", in global_bg. The text itself is the same in both branches. The colour is set
        // on every bind, so a reused view never keeps its previous row's colour.
        if (integral.getAmount().contains("-")) {
            num = integral.getAmount();
            h.jifenNum.setTextColor(act.getResources().getColor(R.color.black));
        } else {
            num = integral.getAmount();
            h.jifenNum.setTextColor(act.getResources().getColor(R.color.global_bg));
        }
        h.jifenNum.setText(num);
        h.jifenSource.setText(integral.getTitle());
        h.time.setText(integral.getDatetime());
    }
}
