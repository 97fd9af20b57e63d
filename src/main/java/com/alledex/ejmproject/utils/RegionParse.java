/*
 * Loads the region.json asset in the constructor and splits it into three parallel lists of
 * province, city and area names. getJson reads the asset synchronously, and getRegionBean parses
 * it into ProvinceInfo objects and fills the lists so that provinceList.get(i),
 * cityList.get(i).get(c) and countryList.get(i).get(c).get(d) follow the same province and city.
 * The lists are never cleared, so calling getRegionBean again appends a second copy.
 */
package com.alledex.ejmproject.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class RegionParse {
    public List<String> provinceList = new ArrayList<String>();

    public List<List<String>> cityList = new ArrayList<List<String>>();
    public ArrayList<ArrayList<ArrayList<String>>> countryList = new ArrayList<ArrayList<ArrayList<String>>>();
    public List<RegionBean.ProvinceInfo> provinceInfos;
    private Context mContext;

    public RegionParse(Context mContext) {
        this.mContext = mContext;
        getRegionBean();

    }

    public String getJson() {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = mContext.getAssets();
            // Lines are joined without separators, which leaves JSON content intact. On an
            // IOException, whatever was read so far is returned, possibly an empty string.
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("region.json")));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    public void getRegionBean() {
        provinceInfos = GsonUtils.parseJsonArrayWithGson(getJson(), RegionBean.ProvinceInfo[].class);
        // 拆分为省、市、区三级列表
        for (int i = 0; i < provinceInfos.size(); i++) {
            provinceList.add(provinceInfos.get(i).getRegion());
            // cList collects this province's city names and cArr their area lists, in the same
            // order.
            ArrayList<String> cList = new ArrayList<String>();
            ArrayList<ArrayList<String>> cArr = new ArrayList<ArrayList<String>>();

            for (int c = 0; c < provinceInfos.get(i).getRegionEntitys().size(); c++) {
                String CityName = provinceInfos.get(i).getRegionEntitys().get(c).getRegion();
                cList.add(CityName);
                ArrayList<String> aArr = new ArrayList<String>();

                if (provinceInfos.get(i).getRegionEntitys().get(c).getRegionEntitys() != null&&provinceInfos.get(i).getRegionEntitys().get(c).getRegionEntitys().size() != 0) {
                    for (int d = 0; d < provinceInfos.get(i).getRegionEntitys().get(c).getRegionEntitys().size(); d++) {
                        String AreaName = provinceInfos.get(i).getRegionEntitys()
                                .get(c).getRegionEntitys().get(d).getRegion();
                        aArr.add(AreaName);
                    }

                } else {

                    // A city with a null or empty area list still gets one empty-string entry, so
                    // every city's area list has an index 0.
                    aArr.add("");
                }
                cArr.add(aArr);
            }
            cityList.add(cList);
            countryList.add(cArr);
        }
    }
}
