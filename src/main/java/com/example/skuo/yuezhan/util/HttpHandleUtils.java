/*
 * Shared static helpers for network calls and their responses. A failure goes to handleException,
 * which asks toExceptionReason to log it and classify it by exception type, then shows the
 * matching string-resource toast. toJsonRequestBody serializes any object with Gson into a JSON
 * request body, and isSuccess compares a response's code with SUCCESS_CODE. No instance state is
 * kept.
 */
package com.example.skuo.yuezhan.util;

import android.net.ParseException;

import org.brarivio.happyvalley.R;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

import retrofit2.HttpException;

import com.hjq.toast.ToastUtils;
public final class HttpHandleUtils {

    public static String SUCCESS_CODE = "0";

    /**
     * Each reason leads to exactly one toast; UNKNOWN_ERROR and default share the generic message.
     */
    public static void handleException( Throwable e ) {

        ExceptionReason reason = toExceptionReason( e );

        switch( reason ) {
            case PARSE_ERROR:
                ToastUtils.show(R.string.exception_parsing);
                break;
            case BAD_NETWORK:
                ToastUtils.show(R.string.exception_bad_network);
                break;
            case CONNECT_ERROR:
                ToastUtils.show(R.string.exception_connect_error);
                break;
            case CONNECT_TIMEOUT:
                ToastUtils.show(R.string.exception_connect_timeout);
                break;
            case UNKNOWN_ERROR:
            default:
                ToastUtils.show(R.string.exception_unknow_error);
        }

    }

    /**
     * Builds a new Gson on every call and wraps its output with the application/json media type.
     */
    public static RequestBody toJsonRequestBody( Object obj ) {

        Gson gson = new Gson();

        String json = gson.toJson( obj );

        MediaType type = MediaType.get("application/json");
        RequestBody requestBody = RequestBody.create( json, type);

        return requestBody;

    }

    /**
     * Precondition: the response and its code must be non-null, or this throws
     * NullPointerException; success is an exact string match with "0".
     */
    public static <T extends BasicResponse> boolean isSuccess( T basicResponse ) {

        if(  basicResponse.getCode().equals( SUCCESS_CODE ) ) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Logs every throwable first, then tests types in order; a socket timeout is an
     * InterruptedIOException subclass and so maps to CONNECT_TIMEOUT. ParseException here is the
     * Android class, not java.text.ParseException.
     */
    public static ExceptionReason toExceptionReason( Throwable e ) {
        LogUtils.logError( e.toString() );
        if( e instanceof HttpException) {
            return ExceptionReason.BAD_NETWORK;
        }
        else if( e instanceof ConnectException
                || e instanceof UnknownHostException ) {
            return ExceptionReason.CONNECT_ERROR;
        }
        else if( e instanceof InterruptedIOException ) {
            return ExceptionReason.CONNECT_TIMEOUT;
        }
        else if( e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException ){
            return ExceptionReason.PARSE_ERROR;
        }
        else {
            return ExceptionReason.UNKNOWN_ERROR;
        }

    }

    public enum ExceptionReason {
        PARSE_ERROR,
        BAD_NETWORK,
        CONNECT_ERROR,
        CONNECT_TIMEOUT,
        UNKNOWN_ERROR
    }

}
