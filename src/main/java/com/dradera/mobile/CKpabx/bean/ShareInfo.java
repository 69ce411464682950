/*
 * Holds the title, summary text, image address and click-through link for one share. Setters store
 * each value as given and getters return it unchanged, with no checks or defaults, so callers must
 * handle null themselves.
 */
package com.dradera.mobile.CKpabx.bean;

/**
 * 分享信息实体
 * Filled from the H5 share call; any value may be null, and the getters return it unchanged.
 */
public class ShareInfo {

    private String title;
    private String content;
    private String imageUrl;
    private String clickLink;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getClickLink() {
        return clickLink;
    }

    public void setClickLink(String clickLink) {
        this.clickLink = clickLink;
    }
}
