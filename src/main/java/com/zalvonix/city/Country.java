/*
 * Bean for the province and city data. It holds the provinces, each with a name and its city names
 * in list order. CityPickerDlg shows both lists in this order and picks by index.
 */
package com.zalvonix.city;

import java.util.List;

/**
 * citys.json：各省及其城市
 */
public class Country {
    private List<Province> provinces;

    public List<Province> getProvinces() {
        return provinces;
    }

    public void setProvinces(List<Province> provinces) {
        this.provinces = provinces;
    }

    public static class Province {
        private String name;
        /**
         * Plain names. CityPickerDlg shows them and passes the picked one on as it is.
         */
        private List<String> cities;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getCities() {
            return cities;
        }

        public void setCities(List<String> cities) {
            this.cities = cities;
        }
    }
}
