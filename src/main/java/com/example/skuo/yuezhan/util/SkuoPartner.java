/*
 * Turns a web-navigation request held in a SkuoPartnerEntity into a launch of WebViewActivity. The
 * constructor copies the url, request type, data type and payload. loadWeb then flattens the
 * payload into a string map and passes it, with the other fields, as intent extras.
 */
package com.example.skuo.yuezhan.Util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.example.skuo.yuezhan.Entity.QuickEntry.SkuoPartnerEntity;
import com.example.skuo.yuezhan.Entity.SerializableHashMap;
import com.example.skuo.yuezhan.module.webView.WebViewActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/*处理H5跳转*/
public class SkuoPartner {
    private Context mContext;
    private String requestType;
    private String requestDataType;
    /**
     * A payload of any shape; loadWeb turns it into JSON with Gson before reading it.
     */
    private Object object;
    String url;
    private Gson gson = new Gson();

    public SkuoPartner(SkuoPartnerEntity skuoPartnerEntity, Context context) {
        this.requestType = skuoPartnerEntity.getRequestType();
        this.requestDataType = skuoPartnerEntity.getRequestDataType();
        this.url = skuoPartnerEntity.getUrl();
        this.object = skuoPartnerEntity.getData();
        this.mContext = context;
    }

    public void loadWeb() {
        HashMap<String, String> map = new HashMap<>();
        try {
            // This works only when the payload serializes to a JSON object. An array, a primitive
            // or a null payload (which Gson writes as "null") throws JSONException. That exception
            // is caught, the map stays empty, and the activity is still started.
            JSONObject jsonObject = new JSONObject(gson.toJson(object));
            Iterator iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                // getString gives every value as text, so {"id":5} yields "5" and a nested object
                // yields its JSON text.
                String value = jsonObject.getString(key);
                Log.i("tag", "parse json: key=" + key + "  value=" + value);
                map.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("tag", "loadWeb: "+map.size());
        Intent intent = new Intent(mContext, WebViewActivity.class);
        // The map is wrapped in SerializableHashMap and stored under "map", where WebViewActivity
        // can read it back from the bundle.
        SerializableHashMap myMap = new SerializableHashMap();
        Bundle bundle = new Bundle();
        myMap.setMap(map);
        bundle.putSerializable("map", myMap);
        intent.putExtras(bundle);
        intent.putExtra("url",url);
        intent.putExtra("requestType",requestType);
        intent.putExtra("requestDataType",requestDataType);
        mContext.startActivity(intent);
    }
}
