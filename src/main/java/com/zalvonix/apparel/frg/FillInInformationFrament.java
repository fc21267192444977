/*
 * Lets the user pick a province and city for a store address. Tapping the address button opens
 * CityPickerDlg preset to the last pick. A pick updates the two fields, the button text and the
 * HtPrefs province and city values. The activity is cached in initView when the view is created
 * and is later used as the context for saving.
 */
package com.zalvonix.apparel.frg;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonix.apparel.R;
import com.zalvonix.apparel.biz.HtPrefs;
import com.zalvonix.city.CityPickerDlg;

public class FillInInformationFrament extends TitleFragment {
    @Bind(R.id.store_addr)
    Button address;
    /**
     * Null until the first pick, so the picker's first setDefault call receives nulls for both
     * values.
     */
    private String province;
    private String city;
    private Activity mActivity;

    @Override
    public int getTitleId() {
        return R.string.fill_in_information;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_fill_in_information, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }
    public void initView(){
        mActivity = getActivity();
    }

    @OnClick(R.id.store_addr)
    void chackAddress() {

        new CityPickerDlg().setDefault(province, city)
                .setPickListener(new CityPickerDlg.CityPickListener() {
                    @Override
                    public void onPick(String prvc, String ct) {
                        province = prvc;
                        city = ct;
                        // Shows the pick as province, a space, then city; a pick of "A" and "B"
                        // displays "A B".
                        address.setText(prvc + " " + ct);
                        saveCity(prvc, ct);
                    }
                })
                .show(getFragmentManager(), "city");
    }
    private void initCity() {


    }

    private void saveCity(String prvc, String city) {
        HtPrefs.setProvince(mActivity, prvc);
        HtPrefs.setCity(mActivity,city);
    }
}
