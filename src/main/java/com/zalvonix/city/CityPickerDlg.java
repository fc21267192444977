/*
 * Dialog with a province list and a city list, both from CityLoader. Clicking a province stores it
 * and fills the city list with its cities. Clicking a city reports that province and city to the
 * listener, then closes the dialog. setDefault and setPickListener chain and are read when the
 * view is built. The default province is applied by simulating a click so both lists show it.
 */
package com.zalvonix.city;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zalvonix.apparel.R;
import com.zalvonix.apparel.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择省市：先点省，再点其下的城市；选定后交给 {@link CityPickListener} 并关闭
 */
public class CityPickerDlg extends BaseDialog {

    public interface CityPickListener {
        void onPick(String province, String city);
    }

    private String defProvince;
    private String defCity;
    private CityPickListener pickListener;
    /**
     * The last province clicked, shared by both click handlers. It is null until a province is
     * clicked.
     */
    private Country.Province province;

    public CityPickerDlg setDefault(String province, String city) {
        defProvince = province;
        defCity = city;
        return this;
    }

    public CityPickerDlg setPickListener(CityPickListener pickListener) {
        this.pickListener = pickListener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_city_picker, container, false);
        final List<Country.Province> provinces = CityLoader.load(getActivity()).getProvinces();
        final ListView provinceList = (ListView) view.findViewById(R.id.province);
        final ListView cityList = (ListView) view.findViewById(R.id.city);
        List<String> names = new ArrayList<>();
        // names keeps the order of provinces, so one list position indexes both.
        for (Country.Province p : provinces) {
            names.add(p.getName());
        }
        provinceList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        cityList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        provinceList.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_single_choice, names));
        provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                province = provinces.get(position);
                // A new adapter on each click replaces the previous province's cities.
                cityList.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_single_choice, province.getCities()));
            }
        });
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Called without a null check, so setPickListener must be called before a city is
                // picked.
                pickListener.onPick(province.getName(), province.getCities().get(position));
                dismiss();
            }
        });
        // indexOf uses equals; a null or unknown default gives -1 and nothing is preselected.
        int index = names.indexOf(defProvince);
        if (index >= 0) {
            provinceList.setItemChecked(index, true);
            // performItemClick runs the province handler at once, so province and the city adapter
            // are set before the next line reads them.
            provinceList.performItemClick(null, index, index);
            cityList.setItemChecked(province.getCities().indexOf(defCity), true);
        }
        return view;
    }
}
