package com.pridarix.client.bean.home;

/**
 * A cooperating brand of a city (base/cooperation/list/{city}); its id goes with the order as
 * coopid.
 */
public class CooperationItem {
    private int id;
    private String title;
    private String imageUrl;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
