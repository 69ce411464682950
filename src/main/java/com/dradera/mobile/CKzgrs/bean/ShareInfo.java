/*
 * A mutable holder for four share strings: title, summary, image address and click link. Each
 * field is filled separately through its setter, and nothing is validated or defaulted, so any
 * getter may return null.
 */
package com.dradera.mobile.CKzgrs.bean;

/**
 * 分享内容：标题、摘要、图片地址和点击链接。
 * The values come straight from the H5 page and may be null; ShareDialog handles that.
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
