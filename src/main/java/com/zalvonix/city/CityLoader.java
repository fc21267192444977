/*
 * Parses the citys.json asset into a Country and caches it in a static field shared by every
 * caller.
 */
package com.zalvonix.city;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.util.FileUtil;

public class CityLoader {
	/*载入资源文件的名字*/
	private static final String CITY_FILE = "citys.json";
	private static Country country;
	
	public static Country load(Context context) {
		if (country != null)
			return country;
			
		String strData = FileUtil.readAssets(context, CITY_FILE);
		if (!TextUtils.isEmpty(strData)) {
			try {
				country = JSONObject.parseObject(strData, Country.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return country;
	}
}
