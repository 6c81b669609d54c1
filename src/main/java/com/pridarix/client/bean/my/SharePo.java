package com.pridarix.client.bean.my;

/**
 * What the share dialog posts: title, text, link and picture.
 */
public class SharePo {
    private String title;
    private String description;
    private String jumpUrl;
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
