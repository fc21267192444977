/*
 * Help centre screen. It inflates a header holding partner name, phone and service phone text
 * views, adds that header above a ListView, and attaches a QuestionAnswerAdapter over an empty
 * list. Nothing in this class fills the list or sets the header texts.
 */
package com.zalvonix.apparel.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalvonix.apparel.R;
import com.zalvonix.apparel.adapter.QuestionAnswerAdapter;

import java.util.ArrayList;

public class HelpCentreFragment extends TitleFragment {
    private ArrayList<String> list;
    private QuestionAnswerAdapter answerAdapter;
    @Bind(R.id.listView)
    ListView listView;
    private TextView servicePhone;
    private TextView cityPartnerPhone;
    private TextView cityPartnerName;

    @Override
    public String getTitleName() {
        return "帮助中心";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_help_centre, container, false);
        ButterKnife.bind(this, rootView);
        // The header is inflated with no parent and added with addHeaderView before init sets the
        // adapter, an order that older Android versions require.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.help_centre_header, null);
        cityPartnerName = (TextView) view.findViewById(R.id.partner_name);
        cityPartnerPhone = (TextView) view.findViewById(R.id.phone);
        servicePhone = (TextView) view.findViewById(R.id.telephone);
        listView.addHeaderView(view);
        init();
        return rootView;
    }

    public void init() {

        listView.setItemsCanFocus(false);
        list = new ArrayList<>();
        answerAdapter = new QuestionAnswerAdapter(getActivity(), list);
        answerAdapter.setNoMore();
        listView.setAdapter(answerAdapter);

    }


}
