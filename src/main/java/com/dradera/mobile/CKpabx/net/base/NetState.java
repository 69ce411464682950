/*
 * Plain int state codes that pair with ResponseBean's Integer State.
 */
package com.dradera.mobile.CKpabx.net.base;

/**
 * 服务调用接口返回对象状态码
 *
 */
public class NetState {

    public static final int SUCCESS = 0; // 请求成功状态
    public static final int OFFLINE = 2005; // 未登陆状态（session不存在或过期）
}
