/*
 * Holds Content-Type header values for HTTP requests; LoginHelper sends its login posts with JSON.
 */
package com.dalneria.gyapp.common;

/**
 * 系统静态常量
 *
 */
public class SysConstant {

    //=========================请求内容类型============================
    public class  RequestContentType{
        public static final String MEDIA_TYPE_JSON = "application/x-www-form-urlencoded; charset=utf-8";
        public static final String JSON = "application/json; charset=utf-8";
    }
}
