/*
 * Generic response envelope that carries a numeric code, a message and a payload of type T.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

public class BaseMode<T> {
    public int code;
    public String message;
    public T data;

    /**
     * Success means the code is exactly 200, so any other code, including the default 0 when code
     * was never set, gives false.
     */
    public boolean isSuccess(){
        return code==200;
    }

}
