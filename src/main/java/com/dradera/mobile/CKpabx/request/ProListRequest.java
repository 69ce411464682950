package com.dradera.mobile.CKpabx.request;

import android.content.Context;

import com.dradera.mobile.CKpabx.net.base.RequestBean;

/**
 * 请求根据类型请求对应商品列表
 */
public class ProListRequest extends RequestBean {

  /**
   * 过滤器类型0-不过滤 1-传入过滤器 2-传入过滤项
   */
  public Integer listType;

  /**
   * 过滤器id
   */
  public Integer filterId = 0;

  /**
   * 过滤项，多个以英文半角逗号“,”分隔
   */
  public String filterItem;

  /**
   * 保险公司id（0-全部）
   */
  public Integer companyId = 0;
  /**
   * 分页索引
   */
  public Integer pageIndex;

  /**
   * 每页显示条数
   */
  public Integer pageSize;

  /**
   * 二级大类id 0-全部
   */
  public Integer catId = 0;

  /**
   * 排序:默认为空按照推荐排序 1-推荐排序 2-按价格由小到大 3-按价格由大到小
   */
  public String order;



  /**
   * listType stays null unless set. filterId, companyId and catId start at 0, which means no
   * filter or all.
   */
  public ProListRequest(Context context) {
    super(context);
  }
}
