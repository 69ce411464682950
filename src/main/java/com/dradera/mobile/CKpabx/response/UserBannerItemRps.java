package com.dradera.mobile.CKpabx.response;

/**
 * 个人中心banner
 */
public class UserBannerItemRps {

  /**
   * SpTitle : a2 Sequence : 20 Description : a2 LinkUrl : 1 AdName : root/phone/广告位/a2 ImgUrl :
   * Files/2016/10/27/125afb23-4813-41f5-8cec-77e4d9a41d76.jpg Id : 94
   */
  public int Sequence;
  public String Description;
  public String LinkUrl;
  public String AdName;
  public String SpContent;
  /**
   * The sample value is a relative path with no host, so prefix one before loading.
   */
  public String ImgUrl;
  public int Id;
  public String SpTitle;
  public int AdType;
}
