// Stand-in for the app's HTTP backend, which can't be had: the "app host" endpoints of the app's
// FeeAPI (property fee bills, payment history, paying), FeedbackAPI (repairs, complaints),
// ServiceOrderAPI (all of a user's service orders) and JiajiabangAPI (home services). The state is
// seeded from the "property" key of the seed file and kept in memory until BackendServer.reset().
// Paying only opens a payment order and answers the parameters for the payment app: nothing here
// ever marks a fee paid, so a payment never ends paid.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

final class PropertyEndpoints {

    /** Service order types of the app's Constant.SERVICE_ORDER_TYPES. */
    private static final int TYPE_REPAIR = 1;
    private static final int TYPE_COMPLAINT = 2;
    private static final int TYPE_JIAJIABANG = 4;
    /** Repair status: submitted (may be cancelled), handling, finished, cancelled. */
    private static final int REPAIR_SUBMITTED = 1;
    private static final int REPAIR_CANCELLED = 4;
    /** Home-service order status of Constant.JIAJIABANG_ORDER_STATUS: Pending, Cancelled. */
    private static final int ORDER_PENDING = 1;
    private static final int ORDER_CANCELLED = 99;
    /** Pay types of Constant.PAY_TYPES. */
    private static final int ALIPAY = 1;
    private static final int WECHAT_PAY = 2;
    private static final int MAX_IMAGES = 4;

    /** The "property" part of the seed file, plus what the app adds. */
    static final class State {
        List<FeeBill> fees = new ArrayList<>();
        List<Feedback> repairs = new ArrayList<>();
        List<Feedback> complaints = new ArrayList<>();
        List<ServiceClass> serviceClasses = new ArrayList<>();
        List<HomeOrder> jiajiabangOrders = new ArrayList<>();
        List<PayOrder> payOrders = new ArrayList<>();
    }

    /** One house's bill of a year; its items are paid one by one. */
    static final class FeeBill {
        int id;
        int houseId;
        int year;
        List<FeeItem> items = new ArrayList<>();
    }

    static final class FeeItem {
        int id;
        String title;
        BigDecimal payMoney;
        /** Set for items paid before (the payment history); this server never sets it. */
        String orderNumber;
        Long payTime;
    }

    /** A repair or a complaint (RepairInfo / ComplaintInfo). */
    static final class Feedback {
        @SerializedName("Id")
        int id;
        @Model.Internal
        int accountId;
        @Model.Internal
        int estateId;
        String orderId;
        String content;
        List<String> images = new ArrayList<>();
        int status;
        long creationTime;
        Long handleTime;
        Long finishTime;
        Long acceptanceTime;
        Long cancellTime;
        Reply reply;
    }

    static final class Reply {
        Integer staffId;
        String staffName;
        String content;
        Long replyTime;
    }

    /** A home-service category of an estate with its provider and description. */
    static final class ServiceClass {
        int id;
        int estateId;
        int providerId;
        String name;
        String icon;
        String image;
        String content;
        JsonObject allowLimit;
    }

    static final class HomeOrder {
        int id;
        int accountId;
        int serviceClassId;
        String orderId;
        int status;
        long serviceTime;
        long creationTime;
    }

    /** A payment opened for fee items; stays unpaid. */
    static final class PayOrder {
        String orderNumber;
        int accountId;
        int billId;
        List<Integer> itemIds;
        BigDecimal amount;
        int payType;
        long creationTime;
    }

    private static Store owner;
    private static State state;

    private PropertyEndpoints() {
    }

    static void register(Routes routes) {
        routes.secured("GET", "api/propertyfee/fee/list", PropertyEndpoints::feeList);
        routes.secured("GET", "api/propertyfee/fee/details", PropertyEndpoints::paymentRecords);
        routes.secured("POST", "api/propertyfee/fee/pay", PropertyEndpoints::pay);
        routes.secured("GET", "api/feedback/repairs", PropertyEndpoints::repairs);
        routes.secured("GET", "api/feedback/repairs/{id}", PropertyEndpoints::repair);
        routes.secured("POST", "api/feedback/repairs/submit", (store, request) -> submit(store, request, state(store).repairs, "BX"));
        routes.secured("POST", "api/feedback/repairs/cancel", PropertyEndpoints::cancelRepair);
        routes.secured("GET", "api/feedback/complaints/{id}", PropertyEndpoints::complaint);
        routes.secured("POST", "api/feedback/complaints/submit", (store, request) -> submit(store, request, state(store).complaints, "TS"));
        routes.secured("GET", "api/users/serviceorders", PropertyEndpoints::serviceOrders);
        routes.secured("GET", "api/jiajiabang/serviceclasses", PropertyEndpoints::serviceClasses);
        routes.secured("GET", "api/jiajiabang/serviceclasses/{id}", PropertyEndpoints::serviceDetail);
        routes.secured("POST", "api/jiajiabang/orders/submit", PropertyEndpoints::submitOrder);
        routes.secured("GET", "api/jiajiabang/orders", PropertyEndpoints::orders);
        routes.secured("GET", "api/jiajiabang/orders/{id}", PropertyEndpoints::order);
        routes.secured("POST", "api/jiajiabang/orders/cancel", PropertyEndpoints::cancelOrder);
    }

    /** The state belonging to the store; a new store (a reset) seeds it afresh. */
    private static State state(Store store) {
        if (owner != store) {
            state = store.part("property", State.class);
            owner = store;
        }
        return state;
    }

    // ---- property fees ----

    /** FeeList of the house's bills that still have unpaid items, with those items only. */
    private static Object feeList(Store store, Request request) {
        Model.House house = ownHouse(store, request);
        JsonArray list = new JsonArray();
        for (FeeBill bill : state(store).fees) {
            List<FeeItem> unpaid = bill.items.stream().filter(i -> i.orderNumber == null).toList();
            if (bill.houseId != house.houseId || unpaid.isEmpty()) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("Id", bill.id);
            item.addProperty("estateId", store.estateIdOf(house));
            item.addProperty("houseId", house.houseId);
            item.addProperty("address", address(store, house));
            item.addProperty("totalAmount", unpaid.stream().map(i -> i.payMoney).reduce(BigDecimal.ZERO, BigDecimal::add));
            item.addProperty("year", bill.year);
            JsonArray details = new JsonArray();
            for (FeeItem fee : unpaid) {
                JsonObject detail = new JsonObject();
                detail.addProperty("Id", fee.id);
                detail.addProperty("title", fee.title);
                detail.addProperty("payMoney", fee.payMoney);
                details.add(detail);
            }
            item.add("orderDetails", details);
            list.add(item);
        }
        return list;
    }

    /** PaymentRecord of every paid item of the house, newest first. */
    private static Object paymentRecords(Store store, Request request) {
        Model.House house = ownHouse(store, request);
        JsonArray list = new JsonArray();
        state(store).fees.stream().filter(b -> b.houseId == house.houseId)
                .flatMap(b -> b.items.stream()).filter(i -> i.orderNumber != null)
                .sorted(Comparator.comparingLong((FeeItem i) -> i.payTime).reversed())
                .forEach(fee -> {
                    JsonObject record = new JsonObject();
                    record.addProperty("orderNumber", fee.orderNumber);
                    record.addProperty("payMoney", fee.payMoney);
                    record.addProperty("address", address(store, house));
                    record.addProperty("payTime", fee.payTime);
                    record.addProperty("title", fee.title);
                    list.add(record);
                });
        return list;
    }

    /**
     * Body FeePayment {Id, totalAmount, orderDetails [{Id, payMoney}], payType}: the items must be
     * unpaid items of a bill of one of the user's houses and add up to totalAmount. Opens an unpaid
     * payment order and answers the order string for Alipay or the request for WeChat Pay.
     */
    private static Object pay(Store store, Request request) {
        JsonObject body = body(request);
        int billId = request.requiredInt("Id");
        FeeBill bill = state(store).fees.stream().filter(b -> b.id == billId).findFirst()
                .orElseThrow(() -> ApiException.fail("账单不存在"));
        if (store.residentOf(request.user.id, bill.houseId) == null) {
            throw ApiException.fail("无权缴纳该房屋的费用");
        }
        JsonArray details = body.has("orderDetails") && body.get("orderDetails").isJsonArray()
                ? body.getAsJsonArray("orderDetails") : new JsonArray();
        if (details.isEmpty()) {
            throw ApiException.fail("请选择缴费项目");
        }
        List<Integer> itemIds = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement element : details) {
            int itemId = element.getAsJsonObject().get("Id").getAsInt();
            FeeItem fee = bill.items.stream().filter(i -> i.id == itemId).findFirst()
                    .orElseThrow(() -> ApiException.fail("缴费项目不存在"));
            if (fee.orderNumber != null) {
                throw ApiException.fail("该项目已缴费");
            }
            if (itemIds.contains(itemId)) {
                throw ApiException.fail("缴费项目重复");
            }
            itemIds.add(itemId);
            sum = sum.add(fee.payMoney);
        }
        BigDecimal total;
        try {
            total = new BigDecimal(request.requiredText("totalAmount"));
        } catch (NumberFormatException e) {
            throw ApiException.fail("金额格式错误");
        }
        if (total.compareTo(sum) != 0) {
            throw ApiException.fail("缴费金额与账单不符");
        }
        int payType = request.requiredInt("payType");
        if (payType != ALIPAY && payType != WECHAT_PAY) {
            throw ApiException.fail("不支持的支付方式");
        }
        PayOrder order = new PayOrder();
        order.orderNumber = "WY" + Store.now() + (state(store).payOrders.size() + 1);
        order.accountId = request.user.id;
        order.billId = bill.id;
        order.itemIds = itemIds;
        order.amount = sum;
        order.payType = payType;
        order.creationTime = Store.now();
        state(store).payOrders.add(order);
        if (payType == ALIPAY) {
            return "app_id=standin&method=alipay.trade.app.pay&out_trade_no=" + order.orderNumber
                    + "&total_amount=" + sum.toPlainString() + "&subject=物业费";
        }
        JsonObject wechat = new JsonObject();
        wechat.addProperty("appid", "standin");
        wechat.addProperty("partnerid", "standin");
        wechat.addProperty("prepayid", "prepay_" + order.orderNumber);
        wechat.addProperty("noncestr", Long.toHexString(order.creationTime));
        wechat.addProperty("package", "Sign=WXPay");
        wechat.addProperty("timestamp", String.valueOf(order.creationTime));
        wechat.addProperty("paySign", "unsigned");
        return wechat;
    }

    // ---- repairs and complaints ----

    /** The user's repairs, newest first. */
    private static Object repairs(Store store, Request request) {
        return state(store).repairs.stream().filter(r -> r.accountId == request.user.id)
                .sorted(Comparator.comparingLong((Feedback r) -> r.creationTime).reversed())
                .map(r -> view(r, request)).toList();
    }

    private static Object repair(Store store, Request request) {
        return view(own(state(store).repairs, request, "报修不存在"), request);
    }

    private static Object complaint(Store store, Request request) {
        return view(own(state(store).complaints, request, "建议不存在"), request);
    }

    /**
     * Header estateid (an estate of one of the user's houses), body SubmitBody {content, images}
     * with up to four paths returned by the upload. Answers SubmitResult.
     */
    private static Object submit(Store store, Request request, List<Feedback> list, String prefix) {
        Integer estateId = request.headerInt("estateid");
        if (estateId == null || store.residentsOfUser(request.user.id).stream()
                .noneMatch(r -> store.estateIdOf(store.house(r.houseId)) == estateId)) {
            throw ApiException.fail("请先绑定该小区的房屋");
        }
        String content = request.requiredText("content");
        JsonObject body = body(request);
        List<String> images = new ArrayList<>();
        if (body.has("images") && body.get("images").isJsonArray()) {
            for (JsonElement element : body.getAsJsonArray("images")) {
                String path = element.isJsonNull() ? null : element.getAsString();
                if (path == null || !path.startsWith("uploads/") || !store.uploads.containsKey(path.substring("uploads/".length()))) {
                    throw ApiException.fail("图片未上传");
                }
                images.add(path);
            }
        }
        if (images.size() > MAX_IMAGES) {
            throw ApiException.fail("最多上传4张图片");
        }
        Feedback item = new Feedback();
        item.id = list.stream().mapToInt(f -> f.id).max().orElse(0) + 1;
        item.accountId = request.user.id;
        item.estateId = estateId;
        item.creationTime = Store.now();
        item.orderId = prefix + LocalDate.now().toString().replace("-", "") + String.format("%04d", item.id);
        item.content = content;
        item.images = images;
        item.status = REPAIR_SUBMITTED;
        list.add(item);
        return view(item, request);
    }

    /** Body {id}: cancels the user's repair while it is still only submitted. */
    private static Object cancelRepair(Store store, Request request) {
        int id = request.requiredInt("id");
        Feedback repair = state(store).repairs.stream().filter(r -> r.id == id && r.accountId == request.user.id)
                .findFirst().orElseThrow(() -> ApiException.fail("报修不存在"));
        if (repair.status != REPAIR_SUBMITTED) {
            throw ApiException.fail("报修已受理，无法取消");
        }
        repair.status = REPAIR_CANCELLED;
        repair.cancellTime = Store.now();
        return null;
    }

    // ---- all service orders ----

    /** ServiceOrder list of the user's repairs, complaints and home-service orders, newest first. */
    private static Object serviceOrders(Store store, Request request) {
        State current = state(store);
        List<JsonObject> list = new ArrayList<>();
        Stream.concat(current.repairs.stream().map(r -> feedbackOrder(r, TYPE_REPAIR, request)),
                        current.complaints.stream().map(c -> feedbackOrder(c, TYPE_COMPLAINT, request)))
                .filter(o -> o != null).forEach(list::add);
        current.jiajiabangOrders.stream().filter(o -> o.accountId == request.user.id)
                .map(o -> orderView(store, o)).forEach(list::add);
        list.sort(Comparator.comparingLong((JsonObject o) -> o.get("creationTime").getAsLong()).reversed());
        JsonArray answer = new JsonArray();
        list.forEach(answer::add);
        return answer;
    }

    private static JsonObject feedbackOrder(Feedback item, int type, Request request) {
        if (item.accountId != request.user.id) {
            return null;
        }
        JsonObject order = view(item, request);
        order.addProperty("orderType", type);
        return order;
    }

    // ---- home services (Jiajiabang) ----

    /** ServiceType list {Id, name, icon} of the estate in the estateid header. */
    private static Object serviceClasses(Store store, Request request) {
        int estateId = estateHeader(request);
        JsonArray list = new JsonArray();
        state(store).serviceClasses.stream().filter(c -> c.estateId == estateId).forEach(c -> {
            JsonObject item = new JsonObject();
            item.addProperty("Id", c.id);
            item.addProperty("name", c.name);
            item.addProperty("icon", c.icon);
            list.add(item);
        });
        return list;
    }

    /** ServiceDetail of a category of the estate in the estateid header. */
    private static Object serviceDetail(Store store, Request request) {
        int estateId = estateHeader(request);
        int id = request.paramInt("id");
        ServiceClass c = state(store).serviceClasses.stream().filter(s -> s.id == id && s.estateId == estateId)
                .findFirst().orElseThrow(() -> ApiException.fail("服务项目不存在"));
        JsonObject detail = new JsonObject();
        detail.addProperty("providerId", c.providerId);
        detail.addProperty("image", c.image);
        detail.addProperty("serviceClassId", c.id);
        detail.addProperty("name", c.name);
        detail.addProperty("content", c.content);
        detail.add("allowLimit", c.allowLimit);
        return detail;
    }

    /**
     * Body OrderSubmit {providerId, serviceClassId, serviceTime "yyyy-MM-dd"}: a category of an
     * estate where the user has a house, its provider, and a day after today. Answers the order.
     */
    private static Object submitOrder(Store store, Request request) {
        int classId = request.requiredInt("serviceClassId");
        ServiceClass c = state(store).serviceClasses.stream().filter(s -> s.id == classId).findFirst()
                .orElseThrow(() -> ApiException.fail("服务项目不存在"));
        if (store.residentsOfUser(request.user.id).stream()
                .noneMatch(r -> store.estateIdOf(store.house(r.houseId)) == c.estateId)) {
            throw ApiException.fail("请先绑定该小区的房屋");
        }
        if (request.requiredInt("providerId") != c.providerId) {
            throw ApiException.fail("服务商不提供该项目");
        }
        LocalDate day;
        try {
            day = LocalDate.parse(request.requiredText("serviceTime"));
        } catch (DateTimeParseException e) {
            throw ApiException.fail("预约日期格式错误");
        }
        if (!day.isAfter(LocalDate.now())) {
            throw ApiException.fail("请预约明天及以后的日期");
        }
        HomeOrder order = new HomeOrder();
        order.id = state(store).jiajiabangOrders.stream().mapToInt(o -> o.id).max().orElse(0) + 1;
        order.accountId = request.user.id;
        order.serviceClassId = c.id;
        order.orderId = "JJB" + LocalDate.now().toString().replace("-", "") + String.format("%04d", order.id);
        order.status = ORDER_PENDING;
        order.serviceTime = day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        order.creationTime = Store.now();
        state(store).jiajiabangOrders.add(order);
        return orderView(store, order);
    }

    /** The user's home-service orders, newest first. */
    private static Object orders(Store store, Request request) {
        return state(store).jiajiabangOrders.stream().filter(o -> o.accountId == request.user.id)
                .sorted(Comparator.comparingLong((HomeOrder o) -> o.creationTime).reversed())
                .map(o -> orderView(store, o)).toList();
    }

    private static Object order(Store store, Request request) {
        int id = request.paramInt("id");
        return orderView(store, ownOrder(store, request, id));
    }

    /** Body OrderCancel {Id}: cancels the user's order while it is still pending. */
    private static Object cancelOrder(Store store, Request request) {
        HomeOrder order = ownOrder(store, request, request.requiredInt("Id"));
        if (order.status != ORDER_PENDING) {
            throw ApiException.fail("订单已受理，无法取消");
        }
        order.status = ORDER_CANCELLED;
        return null;
    }

    // ---- helpers ----

    /** The house in the houseId query, which must be one of the user's houses. */
    private static Model.House ownHouse(Store store, Request request) {
        int houseId = request.requiredQueryInt("houseId");
        if (store.residentOf(request.user.id, houseId) == null) {
            throw ApiException.fail("无权查看该房屋");
        }
        return store.requiredHouse(houseId);
    }

    private static String address(Store store, Model.House house) {
        JsonObject view = store.houseView(house);
        return view.get("estateName").getAsString() + " " + view.get("groupName").getAsString() + " "
                + view.get("buildingName").getAsString() + view.get("cellName").getAsString() + " " + house.houseName;
    }

    private static int estateHeader(Request request) {
        Integer estateId = request.headerInt("estateid");
        if (estateId == null) {
            throw ApiException.fail("缺少小区");
        }
        return estateId;
    }

    private static Feedback own(List<Feedback> list, Request request, String missing) {
        int id = request.paramInt("id");
        return list.stream().filter(f -> f.id == id && f.accountId == request.user.id).findFirst()
                .orElseThrow(() -> ApiException.fail(missing));
    }

    private static HomeOrder ownOrder(Store store, Request request, int id) {
        return state(store).jiajiabangOrders.stream().filter(o -> o.id == id && o.accountId == request.user.id)
                .findFirst().orElseThrow(() -> ApiException.fail("订单不存在"));
    }

    /** A repair or complaint as the app reads it, with absolute image URLs. */
    private static JsonObject view(Feedback item, Request request) {
        JsonObject view = BackendServer.GSON.toJsonTree(item).getAsJsonObject();
        JsonArray images = new JsonArray();
        item.images.forEach(path -> images.add(Store.absoluteUrl(path, request)));
        view.add("images", images);
        return view;
    }

    /** JiajiabangOrder (also a ServiceOrder of type 4) with its category's name and icon. */
    private static JsonObject orderView(Store store, HomeOrder order) {
        ServiceClass c = state(store).serviceClasses.stream().filter(s -> s.id == order.serviceClassId)
                .findFirst().orElseThrow();
        JsonObject view = new JsonObject();
        view.addProperty("Id", order.id);
        view.addProperty("orderId", order.orderId);
        view.addProperty("orderType", TYPE_JIAJIABANG);
        view.addProperty("status", order.status);
        view.addProperty("icon", c.icon);
        view.addProperty("serviceName", c.name);
        view.addProperty("serviceTime", order.serviceTime);
        view.addProperty("creationTime", order.creationTime);
        return view;
    }

    private static JsonObject body(Request request) {
        try {
            JsonElement parsed = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8));
            return parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw ApiException.fail("请求格式错误");
        }
    }
}
