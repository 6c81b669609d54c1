package com.pridarix.client.city;

import android.content.Context;

import com.pridarix.client.base.application.EsApplication;
import com.pridarix.client.bean.address.City;
import com.pridarix.client.photo.AppFiles;
import com.pridarix.client.photo.FileUtils;

/**
 * The service city the user chose. It is kept in a file, so the choice survives a restart; until
 * one is chosen it is 北京市, the city the home screen starts with.
 */
public class CurrentCity {

    private static City city;

    public static City getCurrentCity() {
        if (city == null) {
            city = FileUtils.readObjectOfType(AppFiles.getFilePath(EsApplication.getAppContext(), "pridarix.city"),
                    City.class);
            if (city == null) {
                city = new City("110100", "北京市");
            }
        }
        return city;
    }

    public static void saveCurrentCity(Context context, City chosen) {
        city = chosen;
        FileUtils.writeObject(chosen, AppFiles.getFilePath(context, "pridarix.city"));
    }
}
