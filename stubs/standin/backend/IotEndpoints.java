// Stand-in for the app's HTTP backend, which can't be had: the older generation's smart-lock
// open records (API/CloudLockerAPI) and the camera-cloud account relay (API/EzTokenAPI). Answers
// use the older envelope {"Code":0,"Msg":"...","Data":...}. Data: the seed's "iot" key, kept per
// backend state (reset with it). The camera cloud itself is the com.videogo stand-in.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class IotEndpoints {

    private IotEndpoints() {
    }

    static void register(Routes routes) {
        routes.secured("GET", "SmartLocker/GetSmartLockerOpenRecordList", IotEndpoints::lockerRecords);
        routes.secured("POST", "SmartLocker/AddUserName", IotEndpoints::addUserName);
        routes.secured("GET", "EZSDK/GetEZTokenSMS_Json", IotEndpoints::cameraSms);
        routes.secured("GET", "EZSDK/OpenYSService_Json", IotEndpoints::cameraOpen);
        routes.secured("GET", "EZSDK/GetUserEZToken_Json", IotEndpoints::cameraToken);
    }

    /** One open of a smart lock: who (the note set on that key), how (OpenType 0 password, 1 fingerprint, 2 card, 3 phone) and which stored key (Index). */
    static final class LockerRecord {
        int ID;
        int Index;
        String CreateTime;
        String SerialNumber;
        String UserName;
        int ObjectState;
        int OpenType;
    }

    static final class State {
        List<LockerRecord> lockerRecords = new ArrayList<>();
        /** Phones that opened the camera-cloud service. */
        List<String> cameraAccounts = new ArrayList<>();
        transient Map<String, String> cameraTokens = new HashMap<>();
    }

    private static State state;
    private static Object owner;

    private static State state(Store store) {
        if (state == null || owner != store) {
            state = load(store);
            owner = store;
        }
        return state;
    }

    private static State load(Store store) {
        State loaded = store.part("iot", State.class);
        loaded.cameraTokens = new HashMap<>();
        return loaded;
    }

    private static Routes.Bare answer(int code, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("Code", code);
        body.put("Msg", msg);
        body.put("Data", data);
        return new Routes.Bare(body);
    }

    // ---- smart lock ----

    /** Query page (from 1), pageSize, SerialNumber: that lock's records, newest first. */
    private static Object lockerRecords(Store store, Request request) {
        String serial = request.query.get("SerialNumber");
        Integer page = request.queryInt("page");
        Integer size = request.queryInt("pageSize");
        if (serial == null || page == null || size == null || page < 1 || size < 1) {
            return answer(1, "参数错误", null);
        }
        List<LockerRecord> mine = new ArrayList<>();
        for (LockerRecord record : state(store).lockerRecords) {
            if (serial.equals(record.SerialNumber)) {
                mine.add(record);
            }
        }
        mine.sort(Comparator.comparing((LockerRecord r) -> r.CreateTime).reversed());
        int from = Math.min((page - 1) * size, mine.size());
        int to = Math.min(from + size, mine.size());
        JsonObject data = new JsonObject();
        data.addProperty("TotalCount", mine.size());
        data.add("SmartLockerOpenRecords", new Gson().toJsonTree(mine.subList(from, to)));
        return answer(0, "success", data);
    }

    /**
     * Form UserID (the record's ID), Type, Index, SerialNumber, UserName: names the key behind that
     * record; every record of the same lock, open type and key index takes the name.
     */
    private static Object addUserName(Store store, Request request) {
        Map<String, String> form = form(request);
        String name = form.get("UserName");
        String serial = form.get("SerialNumber");
        if (name == null || name.trim().isEmpty() || serial == null) {
            return answer(1, "备注不能为空", null);
        }
        int id = parseInt(form.get("UserID"));
        LockerRecord target = null;
        for (LockerRecord record : state(store).lockerRecords) {
            if (record.ID == id && serial.equals(record.SerialNumber)) {
                target = record;
            }
        }
        if (target == null || target.OpenType != parseInt(form.get("Type")) || target.Index != parseInt(form.get("Index"))) {
            return answer(2, "开锁记录不存在", null);
        }
        for (LockerRecord record : state(store).lockerRecords) {
            if (serial.equals(record.SerialNumber) && record.OpenType == target.OpenType && record.Index == target.Index) {
                record.UserName = name;
            }
        }
        return answer(0, "修改成功", null);
    }

    // ---- camera-cloud account ----

    /** Query userPhone: sends an SMS code for opening the camera-cloud service. */
    private static Object cameraSms(Store store, Request request) {
        String phone = request.query.get("userPhone");
        try {
            store.sendSmsCode(phone);
        } catch (ApiException e) {
            return answer(0, "success", cloud("10001", "手机号格式错误"));
        }
        return answer(0, "success", cloud("200", "发送成功"));
    }

    /** Query userPhone, smsCode: opens the service for the phone when the code is the one sent. */
    private static Object cameraOpen(Store store, Request request) {
        String phone = request.query.get("userPhone");
        try {
            store.useSmsCode(phone, request.query.get("smsCode"));
        } catch (ApiException e) {
            return answer(0, "success", cloud("10011", "短信验证码错误"));
        }
        State current = state(store);
        if (!current.cameraAccounts.contains(phone)) {
            current.cameraAccounts.add(phone);
        }
        return answer(0, "success", cloud("200", "开通成功"));
    }

    /** Query userPhone: the camera-cloud access token of a phone that opened the service. */
    private static Object cameraToken(Store store, Request request) {
        String phone = request.query.get("userPhone");
        State current = state(store);
        if (phone == null || !current.cameraAccounts.contains(phone)) {
            return answer(0, "success", cloud("10002", "该手机号未开通萤石服务"));
        }
        String token = current.cameraTokens.computeIfAbsent(phone, p -> "at." + UUID.randomUUID().toString().replace("-", ""));
        JsonObject data = cloud("200", "获取成功");
        data.addProperty("accessToken", token);
        data.addProperty("userId", "ys" + phone.substring(phone.length() - 4));
        return answer(0, "success", data);
    }

    private static JsonObject cloud(String code, String msg) {
        JsonObject data = new JsonObject();
        data.addProperty("code", code);
        data.addProperty("msg", msg);
        return data;
    }

    private static Map<String, String> form(Request request) {
        Map<String, String> form = new HashMap<>();
        String body = new String(request.body, StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int at = pair.indexOf('=');
            if (at > 0) {
                form.put(URLDecoder.decode(pair.substring(0, at), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
