/*
 * Lists notifications through PagableAdapter's hooks. getRealCount gives the list size,
 * makeItemView inflates a row, binds a Holder to it and keeps that Holder in the view tag, and
 * bandData reads the holder back from the tag to fill in the title and a shortened time. bandData
 * depends on that tag, so it needs a view made by makeItemView.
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
import com.zalvonix.apparel.bean.Notification;

import java.util.ArrayList;

public class NotificationAdapter extends PagableAdapter {
    private LayoutInflater inflater;
    private ArrayList<Notification> list;

    public NotificationAdapter(Activity act, ArrayList<Notification> list) {
        super(act);
        inflater = LayoutInflater.from(act);
        this.list = list;
    }

    @Override
    protected int getRealCount() {
        return list.size();
    }

    @Override
    protected View makeItemView(int position, ViewGroup parent) {
        View view = inflater.inflate(R.layout.notification_item, null);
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
        holder.notificationTitle.setText(list.get(position).getTitle());
        holder.notificationTime.setText(changeTimeStr(list.get(position).getDatetime()));
    }

    /**
     * Keeps the text before the first space, so "day time" becomes "day". A string with no space
     * comes back whole.
     */
    public String changeTimeStr(String timeStr) {
        String[] str = timeStr.split(" ");
        return str[0];
    }

    public class Holder {
        @Bind(R.id.text1)
        TextView notificationTitle;
        @Bind(R.id.text2)
        TextView notificationTime;
        int pos;
    }

    private View.OnClickListener wholeLisetener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };
}
