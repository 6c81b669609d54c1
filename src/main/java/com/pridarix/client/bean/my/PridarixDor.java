/*
 * Holds one store's name, address, phone and picture; it has only getters and declares no
 * constructor, so none of its own code sets the fields.
 */
package com.pridarix.client.bean.my;

/**
 * An experience store of a city (base/offline/experience/store/{cityId}).
 */
public class PridarixDor {
    private String name;
    private String address;
    private String telephone;
    private String imageUrl;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
