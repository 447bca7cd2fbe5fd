// Stand-in for the app's HTTP backend, which can't be had: the older generation's (API/*) paths of
// the housekeeping booking (HouseKeepingAPI) and of the partner pages behind the quick entries
// (SkuoPartnerAPI). Answers use that generation's envelope {"Code","Msg","Data"}, Code 0 for
// success. The state is seeded from the "oldMisc" key of the seed file and kept in memory until
// BackendServer.reset().
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OldMiscEndpoints {

    /** The older API's code for a refusal the screen shows with the server's message. */
    private static final int REFUSED = 97;

    /** The "oldMisc" part of the seed file, plus what the app adds. */
    static final class State {
        List<Service> housekeepingServices = new ArrayList<>();
        List<Appointment> appointments = new ArrayList<>();
        List<Partner> partners = new ArrayList<>();
    }

    /** A housekeeping service an estate's property offers, priced per hour. */
    static final class Service {
        int ID;
        @Model.Internal
        int estateId;
        String Name;
        float Price;
        String Remark;
    }

    /** A booked housekeeping service. */
    public static final class Appointment {
        public int ID;
        public int UserID;
        public int ServiceID;
        public int EstateID;
        public String AppointmentTime;
        public String Contractor;
        public String Phone;
        public String Address;
        public float Price;
        public int Duration;
        public String Remark;
    }

    /** A partner whose page a quick entry opens; Data holds the parameters its page wants. */
    static final class Partner {
        @Model.Internal
        int id;
        String Url;
        String RequestType;
        String RequestDataType;
        JsonObject Data;
    }

    private static Store owner;
    private static State state;

    private OldMiscEndpoints() {
    }

    static void register(Routes routes) {
        routes.secured("GET", "Housekeeping/GetHousekeepingInfo_Json", OldMiscEndpoints::housekeepingServices);
        routes.secured("POST", "Housekeeping/SubmitAppointment", OldMiscEndpoints::submitAppointment);
        routes.secured("GET", "SkuoPartner/GetPartnerInfo/{id}", OldMiscEndpoints::partner);
    }

    /** The housekeeping appointments booked so far, for a run or a test to see. */
    public static synchronized List<Appointment> appointments() {
        return state == null ? List.of() : new ArrayList<>(state.appointments);
    }

    /** The state belonging to the store; a new store (a reset) seeds it afresh. */
    private static synchronized State state(Store store) {
        if (owner != store) {
            state = store.part("oldMisc", State.class);
            owner = store;
        }
        return state;
    }

    /** Query EstateID: the services offered in that estate (the property is not modelled). */
    private static Object housekeepingServices(Store store, Request request) {
        Integer estateId = request.queryInt("EstateID");
        if (estateId == null) {
            return answer(REFUSED, "缺少参数 EstateID", null);
        }
        List<Service> offered = state(store).housekeepingServices.stream().filter(s -> s.estateId == estateId).toList();
        JsonObject data = new JsonObject();
        data.addProperty("TotalCount", offered.size());
        data.add("HousekeepingInfoExs", BackendServer.GSON.toJsonTree(offered));
        return answer(0, "success", data);
    }

    /**
     * Form fields of HouseKeepingAPI.httpsSubmitAppointmnetRx. Refused: a service the estate
     * doesn't offer, a time not given as "yyyy-MM-dd HH:mm", a slot of that service already taken.
     * The answer's Data carries the new appointment's ID.
     */
    private static Object submitAppointment(Store store, Request request) {
        Map<String, String> form = form(request);
        State current = state(store);
        int estateId = toInt(form.get("EstateID"));
        int serviceId = toInt(form.get("ServiceID"));
        Service service = current.housekeepingServices.stream()
                .filter(s -> s.ID == serviceId && s.estateId == estateId).findFirst().orElse(null);
        if (service == null) {
            return answer(REFUSED, "该服务暂未开通，请联系物业人员！", null);
        }
        String time = form.get("AppointmentTime");
        if (time == null || !time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")) {
            return answer(REFUSED, "请选择服务时间", null);
        }
        boolean taken = current.appointments.stream().anyMatch(a -> a.ServiceID == serviceId && a.AppointmentTime.equals(time));
        if (taken) {
            return answer(REFUSED, "该时段已被预约，请选择其他时间", null);
        }
        Appointment appointment = new Appointment();
        appointment.ID = current.appointments.stream().mapToInt(a -> a.ID).max().orElse(0) + 1;
        appointment.UserID = request.user.id;
        appointment.ServiceID = serviceId;
        appointment.EstateID = estateId;
        appointment.AppointmentTime = time;
        appointment.Contractor = form.get("Contractor");
        appointment.Phone = form.get("Phone");
        appointment.Address = form.get("Address");
        appointment.Price = service.Price;
        appointment.Duration = toInt(form.get("Duration"));
        appointment.Remark = form.get("Remark");
        current.appointments.add(appointment);
        JsonObject data = new JsonObject();
        data.addProperty("ID", appointment.ID);
        data.addProperty("Name", service.Name);
        data.addProperty("Price", service.Price);
        return answer(0, "预约成功", data);
    }

    /** A partner's page address and its parameters, the header UserId among them. */
    private static Object partner(Store store, Request request) {
        int id = request.paramInt("id");
        Partner partner = state(store).partners.stream().filter(p -> p.id == id).findFirst().orElse(null);
        if (partner == null) {
            return answer(REFUSED, "合作方不存在", null);
        }
        JsonObject data = BackendServer.GSON.toJsonTree(partner).getAsJsonObject();
        JsonObject params = partner.Data == null ? new JsonObject() : partner.Data.deepCopy();
        params.addProperty("userId", String.valueOf(request.user.id));
        data.add("Data", params);
        return answer(0, "success", data);
    }

    private static Routes.Bare answer(int code, String msg, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("Code", code);
        body.addProperty("Msg", msg);
        body.add("Data", data);
        return new Routes.Bare(body);
    }

    /** The fields of an application/x-www-form-urlencoded body. */
    private static Map<String, String> form(Request request) {
        Map<String, String> fields = new HashMap<>();
        String text = new String(request.body, StandardCharsets.UTF_8);
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static int toInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
