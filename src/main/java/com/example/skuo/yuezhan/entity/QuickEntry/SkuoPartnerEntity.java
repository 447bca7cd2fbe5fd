/*
 * Mutable bean holding a Url, a request type, a request data type and an untyped Data payload; it
 * only stores them and sends nothing.
 */
package com.example.skuo.yuezhan.Entity.QuickEntry;

public class SkuoPartnerEntity {

    /**
     * Data is Object, so any value fits; readers must check its runtime type before casting, or a
     * wrong cast throws ClassCastException.
     */
    private Object Data;
    private String Url;
    private String RequestType;
    private String RequestDataType;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public Object getData() {
        return Data;
    }

    public void setData(Object Data) {
        this.Data = Data;
    }

    public String getRequestType() {
        return RequestType;
    }

    public void setRequestType(String RequestType) {
        this.RequestType = RequestType;
    }

    public String getRequestDataType() {
        return RequestDataType;
    }

    public void setRequestDataType(String RequestDataType) {
        this.RequestDataType = RequestDataType;
    }

    public static class DataBean {
    }
}
