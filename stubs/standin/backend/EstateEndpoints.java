// Stand-in for the app's HTTP backend, which can't be had: the "app host" endpoints of the app's
// EstateDealingAPI (property-trading hub, new-house projects, second-hand houses and rentals,
// parking spaces for sale, registering interest, publishing a house for rent or sale and the
// requests made so), HouseExchangeAPI (transferring a house to new owners), CarReportAPI (car
// plates) and FitmentAPI (renovation). The state is seeded from the "estateDealing" key of the
// seed file and kept in memory until BackendServer.reset().
// Prices: a project's and a second-hand house's "price" is the price per square metre, a rental's
// the rent per month; the MinPrice/MaxPrice filters compare a project's price per square metre,
// a second-hand house's total price in units of 10 000 (price * area / 10000) and a rental's rent.
// LiveRoomCount -1 means any; 6 means six rooms or more.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class EstateEndpoints {

    /** The app's Constant.WantingTypeEnum. */
    private static final int NEW_HOUSE = 1;
    private static final int SECOND_HAND = 2;
    private static final int RENTAL = 3;
    private static final int PARKING = 4;
    /** The app's Constant.HouseOrderTypeEnum (what the publish form sends) ... */
    private static final int SELL = 1;
    private static final int RENT = 2;
    /** ... and the service order types of Constant.SERVICE_ORDER_TYPES the requests answer with. */
    private static final int ORDER_SELL = 7;
    private static final int ORDER_RENT = 8;
    /** Request status of Constant.HouseOrderStatusTypeEnum: only a new one (Create) may be cancelled. */
    private static final int STATUS_CREATE = 1;
    private static final int STATUS_CANCEL = 2;
    /** The national code the app sends before a city is chosen: no city filter. */
    private static final String ANY_CITY = "100000";

    /** The "estateDealing" part of the seed file, plus what the app adds. */
    static final class State {
        List<JsonObject> projectCities = new ArrayList<>();
        List<Project> newProjects = new ArrayList<>();
        List<HouseSource> houseSources = new ArrayList<>();
        List<Carport> carports = new ArrayList<>();
        List<Model.Advertise> adverts = new ArrayList<>();
        List<ParkingSpot> parkingSpots = new ArrayList<>();
        /** Houses with a private parking spot, whether or not its code is on record. */
        List<Integer> parkingHouses = new ArrayList<>();
        List<Integer> publicParkingEstates = new ArrayList<>();
        List<Wanting> wantings = new ArrayList<>();
        List<HouseOrder> houseOrders = new ArrayList<>();
        List<Exchange> exchanges = new ArrayList<>();
        List<CarPlate> carPlates = new ArrayList<>();
        List<Fitment> fitments = new ArrayList<>();
    }

    /** NewProject / NewProjectInfo. */
    static final class Project {
        @SerializedName("Id")
        int id;
        @Model.Internal
        String cityCode;
        @Model.Internal
        int unitPrice;
        String name;
        String title;
        String thumbnailImage;
        String estateName;
        String price;
        String city;
        String finishing;
        String houseArea;
        String buildingTypeName;
        String saleTypeName;
        Double minHouseArea;
        Double maxHouseArea;
        String address;
        String description;
        String mainImage;
        String floorPlan;
        List<JsonObject> floorPlans = new ArrayList<>();
        List<JsonObject> houseImages = new ArrayList<>();
        boolean isWanting;
    }

    /** HouseSource / HouseSourceDetail; sourceType is SECOND_HAND or RENTAL. */
    static final class HouseSource {
        @SerializedName("Id")
        int id;
        @Model.Internal
        int sourceType;
        @Model.Internal
        String cityCode;
        @Model.Internal
        int roomCount;
        String title;
        String thumbnailImage;
        String estateName;
        String price;
        String city;
        String finishing;
        String houseArea;
        String roomDescription;
        List<String> mainImage = new ArrayList<>();
        String description;
        String buildYear;
        String elevatorCount;
        String floorPositionTypeName;
        String buildingTypeName;
        Integer floorTotal;
        List<JsonObject> houseImages = new ArrayList<>();
        boolean isWanting;
    }

    /** ParkingSpaceItem / ParkingSpaceDetail. */
    static final class Carport {
        int id;
        @Model.Internal
        int estateId;
        String title;
        String city;
        String parkingTypeName;
        double price;
        String position;
        String thumbnailImage;
        String sizeTypeName;
        List<String> mainImage = new ArrayList<>();
        String description;
        String estateName;
        List<JsonObject> sourceImages = new ArrayList<>();
        boolean isApply;
    }

    /** A parking spot that belongs to a house (CarReportParkInfo). */
    static final class ParkingSpot {
        @Model.Internal
        int houseId;
        int parkingId;
        String parkingCode;
    }

    static final class Wanting {
        int id;
        int accountId;
        int wantingType;
        int relatedId;
        String mobile;
        String realName;
        long creationTime;
    }

    /** HouseOrderDetail, kept with the publish form's fields. */
    static final class HouseOrder {
        int id;
        @Model.Internal
        int accountId;
        @Model.Internal
        int houseSourceType;
        @Model.Internal
        String address;
        @Model.Internal
        String contact;
        @Model.Internal
        String mobile;
        double price;
        int orderType;
        int statusType;
        long createTime;
        long handleTime;
        long finishTime;
        long closeTime;
        long cancelTime;
        long rejectTime;
        String orderId;
        String detailHouseInfo;
        String estateName;
        String orderTypeName;
        String statusTypeName;
        String icon;
    }

    /** A house transfer request: the house, the new owners and the emergency contact. */
    static final class Exchange {
        int id;
        int accountId;
        int houseId;
        int estateId;
        String contact;
        String contactPhone;
        String propertyImage;
        List<JsonObject> ownerInfos = new ArrayList<>();
        long creationTime;
    }

    static final class CarPlate {
        int id;
        int accountId;
        int estateId;
        String carNumber;
        int isPublic;
        int isNev;
        int parkingId;
        String parkingCode;
        long creationTime;
    }

    static final class Fitment {
        int id;
        int accountId;
        int houseId;
        int estateId;
        String fitmentImage;
        long creationTime;
    }

    private static Store owner;
    private static State state;

    private EstateEndpoints() {
    }

    static void register(Routes routes) {
        routes.secured("GET", "api/estatedealing/homepage/home", EstateEndpoints::home);
        routes.secured("GET", "api/estatedealing/regions/projectcity", EstateEndpoints::projectCities);
        routes.secured("GET", "api/estatedealing/newprojects", (store, request) -> projects(store, request, false));
        routes.secured("GET", "api/estatedealing/newprojects/search", (store, request) -> projects(store, request, true));
        routes.secured("GET", "api/estatedealing/newprojects/{id}", EstateEndpoints::project);
        routes.secured("GET", "api/estatedealing/housesources", (store, request) -> houseSources(store, request, false));
        routes.secured("GET", "api/estatedealing/housesources/search", (store, request) -> houseSources(store, request, true));
        routes.secured("GET", "api/estatedealing/housesources/{id}/second", (store, request) -> houseSource(store, request, SECOND_HAND));
        routes.secured("GET", "api/estatedealing/housesources/{id}/sale", (store, request) -> houseSource(store, request, RENTAL));
        routes.secured("GET", "api/estatedealing/carports/search", EstateEndpoints::carports);
        routes.secured("GET", "api/estatedealing/carports/{id}", EstateEndpoints::carport);
        routes.secured("POST", "api/estatedealing/wantings/add", EstateEndpoints::addWanting);
        routes.secured("POST", "api/estatedealing/houseorders/add", EstateEndpoints::addHouseOrder);
        routes.secured("GET", "api/estatedealing/houseorders/myapply", EstateEndpoints::myHouseOrders);
        routes.secured("GET", "api/estatedealing/houseorders/cancel", EstateEndpoints::cancelHouseOrder);
        routes.secured("GET", "api/estatedealing/houseorders/{id}", EstateEndpoints::houseOrder);
        routes.secured("GET", "api/estatedealing/houseexchage/house", EstateEndpoints::exchangeHouse);
        routes.secured("POST", "api/estatedealing/houseexchage/add", EstateEndpoints::addExchange);
        routes.secured("GET", "api/users/carreport/look", EstateEndpoints::carReportCheck);
        routes.secured("POST", "api/users/carreport", EstateEndpoints::addCarPlate);
        routes.secured("GET", "api/estatedealing/fitment/resident", EstateEndpoints::fitmentResident);
        routes.secured("POST", "api/estatedealing/fitment/add", EstateEndpoints::addFitment);
    }

    /** The state belonging to the store; a new store (a reset) seeds it afresh. */
    private static State state(Store store) {
        if (owner != store) {
            state = store.part("estateDealing", State.class);
            owner = store;
        }
        return state;
    }

    // ---- hub ----

    /** EstateDealHome: the estate's adverts (header "estateid") and a page of new projects. */
    private static Object home(Store store, Request request) {
        State s = state(store);
        Integer estateId = request.headerInt("estateid");
        if (estateId == null || store.estate(estateId) == null) {
            throw ApiException.fail("小区不存在");
        }
        JsonObject answer = new JsonObject();
        answer.add("advsResponseDtos", BackendServer.GSON.toJsonTree(
                s.adverts.stream().filter(a -> a.estateId == estateId).toList()));
        answer.add("newProjectResponses", page(request, s.newProjects.stream()
                .map(p -> withWanting(p, store, request)).toList()));
        answer.add("houseSourceResponses", new JsonArray());
        answer.add("carportForSaleResponses", new JsonArray());
        return answer;
    }

    private static Object projectCities(Store store, Request request) {
        return state(store).projectCities;
    }

    // ---- new projects ----

    private static Object projects(Store store, Request request, boolean search) {
        String city = request.query.get("CityCode");
        Predicate<Project> match = p -> inCity(city, p.cityCode);
        if (search) {
            int rooms = request.requiredQueryInt("LiveRoomCount");
            int min = request.requiredQueryInt("MinPrice");
            int max = request.requiredQueryInt("MaxPrice");
            match = match.and(p -> p.unitPrice >= min && p.unitPrice <= max
                    && p.floorPlans.stream().anyMatch(f -> rooms(rooms, f.get("livingRoomCount").getAsInt())));
        }
        return page(request, state(store).newProjects.stream().filter(match)
                .map(p -> withWanting(p, store, request)).toList());
    }

    private static Object project(Store store, Request request) {
        Project project = state(store).newProjects.stream().filter(p -> p.id == request.paramInt("id"))
                .findFirst().orElseThrow(() -> ApiException.fail("楼盘不存在"));
        return withWanting(project, store, request);
    }

    private static Project withWanting(Project project, Store store, Request request) {
        project.isWanting = wanted(store, request, NEW_HOUSE, project.id);
        return project;
    }

    // ---- second-hand houses and rentals ----

    private static Object houseSources(Store store, Request request, boolean search) {
        int type = request.requiredQueryInt("SourceType");
        String city = request.query.get("CityCode");
        Predicate<HouseSource> match = h -> h.sourceType == type && inCity(city, h.cityCode);
        if (search) {
            int rooms = request.requiredQueryInt("LiveRoomCount");
            int min = request.requiredQueryInt("MinPrice");
            int max = request.requiredQueryInt("MaxPrice");
            match = match.and(h -> rooms(rooms, h.roomCount) && compared(h) >= min && compared(h) <= max);
        }
        return page(request, state(store).houseSources.stream().filter(match).toList());
    }

    /** A rental's rent; a second-hand house's total price in units of 10 000. */
    private static double compared(HouseSource house) {
        BigDecimal price = new BigDecimal(house.price);
        if (house.sourceType == RENTAL) {
            return price.doubleValue();
        }
        return price.multiply(new BigDecimal(house.houseArea)).divide(BigDecimal.valueOf(10000)).doubleValue();
    }

    private static Object houseSource(Store store, Request request, int type) {
        HouseSource house = state(store).houseSources.stream()
                .filter(h -> h.id == request.paramInt("id") && h.sourceType == type)
                .findFirst().orElseThrow(() -> ApiException.fail("房源不存在"));
        house.isWanting = wanted(store, request, type, house.id);
        return house;
    }

    // ---- parking spaces ----

    /** The spaces for sale in the estate given by header "estateid". */
    private static Object carports(Store store, Request request) {
        Integer estateId = request.headerInt("estateid");
        if (estateId == null) {
            throw ApiException.fail("缺少小区");
        }
        JsonArray list = new JsonArray();
        for (JsonElement item : page(request, state(store).carports.stream().filter(c -> c.estateId == estateId).toList())) {
            JsonObject row = new JsonObject();
            for (String field : new String[] {"id", "price", "title", "city", "parkingTypeName", "position", "thumbnailImage"}) {
                row.add(field, item.getAsJsonObject().get(field));
            }
            list.add(row);
        }
        return list;
    }

    private static Object carport(Store store, Request request) {
        Carport carport = state(store).carports.stream().filter(c -> c.id == request.paramInt("id"))
                .findFirst().orElseThrow(() -> ApiException.fail("车位不存在"));
        carport.isApply = wanted(store, request, PARKING, carport.id);
        return carport;
    }

    // ---- registering interest ----

    /** Body Wanting {wantingType, relatedId, mobile, realName}: once per user and listing. */
    private static Object addWanting(Store store, Request request) {
        State s = state(store);
        int type = request.requiredInt("wantingType");
        int relatedId = request.requiredInt("relatedId");
        boolean exists = switch (type) {
            case NEW_HOUSE -> s.newProjects.stream().anyMatch(p -> p.id == relatedId);
            case SECOND_HAND, RENTAL -> s.houseSources.stream().anyMatch(h -> h.id == relatedId && h.sourceType == type);
            case PARKING -> s.carports.stream().anyMatch(c -> c.id == relatedId);
            default -> throw ApiException.fail("意向类型错误");
        };
        if (!exists) {
            throw ApiException.fail("房源不存在");
        }
        if (wanted(store, request, type, relatedId)) {
            throw ApiException.fail("您已登记过意向，请勿重复提交");
        }
        String mobile = request.text("mobile");
        Store.checkMobile(mobile);
        Wanting wanting = new Wanting();
        wanting.id = s.wantings.size() + 1;
        wanting.accountId = request.user.id;
        wanting.wantingType = type;
        wanting.relatedId = relatedId;
        wanting.mobile = mobile;
        wanting.realName = request.text("realName");
        wanting.creationTime = Store.now();
        s.wantings.add(wanting);
        return wanting;
    }

    private static boolean wanted(Store store, Request request, int type, int relatedId) {
        return state(store).wantings.stream().anyMatch(w -> w.accountId == request.user.id
                && w.wantingType == type && w.relatedId == relatedId);
    }

    // ---- publishing a house for rent or sale ----

    /** Body HouseOrderBody; answers the new request (HouseOrderDetail). */
    private static Object addHouseOrder(Store store, Request request) {
        State s = state(store);
        int type = request.requiredInt("orderType");
        if (type != SELL && type != RENT) {
            throw ApiException.fail("委托类型错误");
        }
        String estateName = request.requiredText("estateName");
        String detail = request.requiredText("detailHouseInfo");
        String priceText = request.text("price");
        double price;
        try {
            price = Double.parseDouble(priceText);
        } catch (NullPointerException | NumberFormatException e) {
            throw ApiException.fail("请输入期望价");
        }
        if (price <= 0) {
            throw ApiException.fail("请输入期望价");
        }
        String mobile = request.text("mobile");
        Store.checkMobile(mobile);
        HouseOrder order = new HouseOrder();
        order.id = s.houseOrders.stream().mapToInt(o -> o.id).max().orElse(0) + 1;
        order.accountId = request.user.id;
        order.houseSourceType = type;
        order.orderType = type == SELL ? ORDER_SELL : ORDER_RENT;
        order.orderTypeName = type == SELL ? "出售委托" : "出租委托";
        order.estateName = estateName;
        order.detailHouseInfo = detail;
        order.address = request.text("address");
        order.contact = request.requiredText("contact");
        order.mobile = mobile;
        order.price = price;
        order.createTime = Store.now();
        order.orderId = String.format("FW%d%05d", order.createTime, order.id);
        order.icon = type == SELL ? "https://img.example.com/estate/sell.png" : "https://img.example.com/estate/rent.png";
        setStatus(order, STATUS_CREATE, "下单");
        s.houseOrders.add(order);
        return order;
    }

    /** The user's requests of one kind (houseSourceType 1 sell, 2 rent), newest first. */
    private static Object myHouseOrders(Store store, Request request) {
        int type = request.requiredQueryInt("houseSourceType");
        return state(store).houseOrders.stream()
                .filter(o -> o.accountId == request.user.id && o.houseSourceType == type)
                .sorted(Comparator.comparingInt((HouseOrder o) -> o.id).reversed()).toList();
    }

    private static Object houseOrder(Store store, Request request) {
        return ownOrder(store, request, request.paramInt("id"));
    }

    /** Cancels a request that has not been handled yet; answers true. */
    private static Object cancelHouseOrder(Store store, Request request) {
        HouseOrder order = ownOrder(store, request, request.requiredQueryInt("id"));
        if (order.statusType != STATUS_CREATE) {
            throw ApiException.fail("委托已受理，不能取消");
        }
        order.cancelTime = Store.now();
        setStatus(order, STATUS_CANCEL, "取消");
        return true;
    }

    private static HouseOrder ownOrder(Store store, Request request, int id) {
        return state(store).houseOrders.stream().filter(o -> o.id == id && o.accountId == request.user.id)
                .findFirst().orElseThrow(() -> ApiException.fail("委托不存在"));
    }

    private static void setStatus(HouseOrder order, int status, String name) {
        order.statusType = status;
        order.statusTypeName = name;
    }

    // ---- house transfer ----

    /** ExchangeHuseInfo: the house and its owners on record (names and phones as stored). */
    private static Object exchangeHouse(Store store, Request request) {
        Model.House house = store.requiredHouse(request.requiredQueryInt("houseId"));
        JsonObject view = store.houseView(house);
        JsonObject answer = new JsonObject();
        answer.addProperty("estateId", store.estateIdOf(house));
        answer.add("estateName", view.get("estateName"));
        answer.addProperty("houseId", house.houseId);
        answer.addProperty("houseNumber", view.get("groupName").getAsString() + view.get("buildingName").getAsString()
                + house.cellName + house.houseName);
        JsonArray owners = new JsonArray();
        for (Model.Resident resident : store.residentsOfHouse(house.houseId)) {
            if (resident.isHouseholder) {
                JsonObject owner = new JsonObject();
                owner.addProperty("realName", resident.realName);
                owner.addProperty("mobile", resident.mobile);
                owners.add(owner);
            }
        }
        answer.add("owners", owners);
        return answer;
    }

    /**
     * Body HouseExchangeBody: the house, the property certificate, the new owners (name, phone, ID
     * number, both ID photos) and an emergency contact. One open request per house; answers true.
     */
    private static Object addExchange(Store store, Request request) {
        State s = state(store);
        JsonObject body = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonObject();
        Model.House house = store.requiredHouse(request.requiredInt("houseId"));
        if (s.exchanges.stream().anyMatch(e -> e.houseId == house.houseId)) {
            throw ApiException.fail("该房屋已有过户申请在审核中");
        }
        if (request.text("propertyImage") == null) {
            throw ApiException.fail("请上传房产证照片");
        }
        String contact = request.requiredText("contact");
        String phone = request.text("contactPhone");
        Store.checkMobile(phone);
        JsonArray owners = body.has("ownerInfos") ? body.getAsJsonArray("ownerInfos") : new JsonArray();
        if (owners.isEmpty()) {
            throw ApiException.fail("请填写新产权人");
        }
        Exchange exchange = new Exchange();
        for (JsonElement element : owners) {
            JsonObject owner = element.getAsJsonObject();
            Store.checkMobile(text(owner, "mobile"));
            if (text(owner, "realName") == null || !text(owner, "iDCard").matches("\\d{17}[\\dXx]")
                    || text(owner, "frontIDCard") == null || text(owner, "contraryIDCrad") == null) {
                throw ApiException.fail("新产权人信息不完整");
            }
            exchange.ownerInfos.add(owner);
        }
        exchange.id = s.exchanges.size() + 1;
        exchange.accountId = request.user.id;
        exchange.houseId = house.houseId;
        exchange.estateId = store.estateIdOf(house);
        exchange.contact = contact;
        exchange.contactPhone = phone;
        exchange.propertyImage = request.text("propertyImage");
        exchange.creationTime = Store.now();
        s.exchanges.add(exchange);
        return true;
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        String text = value == null || value.isJsonNull() ? "" : value.getAsString().trim();
        return text.isEmpty() ? null : text;
    }

    // ---- car plates ----

    /** CarReportCheck: the house's own parking spots and whether the estate has public parking. */
    private static Object carReportCheck(Store store, Request request) {
        State s = state(store);
        int estateId = request.requiredQueryInt("EstateId");
        Model.House house = ownHouse(store, request, request.requiredQueryInt("houseId"));
        if (store.estateIdOf(house) != estateId) {
            throw ApiException.fail("房屋不在该小区");
        }
        List<ParkingSpot> spots = s.parkingSpots.stream().filter(p -> p.houseId == house.houseId).toList();
        JsonObject answer = new JsonObject();
        answer.addProperty("haveCarPark", !spots.isEmpty() || s.parkingHouses.contains(house.houseId));
        answer.addProperty("isPublicPark", s.publicParkingEstates.contains(estateId));
        answer.add("parkInfo", BackendServer.GSON.toJsonTree(spots));
        return answer;
    }

    /**
     * Body CarReportParam. A private plate needs one of the user's spots (by parkingId, or a spot
     * code typed in when the house has none on record); a public one needs public parking in the
     * estate. A plate is registered once per estate. Answers true.
     */
    private static Object addCarPlate(Store store, Request request) {
        State s = state(store);
        int estateId = request.requiredInt("estateId");
        Model.User user = request.user;
        Model.House house = user.lastHouseId == null ? null : store.house(user.lastHouseId);
        if (house == null || store.residentOf(user.id, house.houseId) == null || store.estateIdOf(house) != estateId) {
            throw ApiException.fail("请先认证该小区的房屋");
        }
        String number = request.text("carNumber");
        int nev = request.requiredInt("isNev");
        // a province character, the city letter, then 5 characters (6 for a new-energy plate)
        if (number == null || !number.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{" + (nev == 1 ? 6 : 5) + "}")) {
            throw ApiException.fail("车牌号码格式不正确");
        }
        if (s.carPlates.stream().anyMatch(p -> p.estateId == estateId && p.carNumber.equals(number))) {
            throw ApiException.fail("该车牌已登记");
        }
        CarPlate plate = new CarPlate();
        plate.isPublic = request.requiredInt("isPublic");
        if (plate.isPublic == 1) {
            if (!s.publicParkingEstates.contains(estateId)) {
                throw ApiException.fail("该小区没有公共车位");
            }
        } else {
            List<ParkingSpot> spots = s.parkingSpots.stream().filter(p -> p.houseId == house.houseId).toList();
            if (spots.isEmpty() && !s.parkingHouses.contains(house.houseId)) {
                throw ApiException.fail("该房屋没有私家车位");
            }
            String code = request.text("parkingCode");
            Integer parkingId = spots.isEmpty() ? Integer.valueOf(0) : Integer.valueOf(request.requiredInt("parkingId"));
            if (spots.isEmpty() ? code == null : spots.stream().noneMatch(p -> p.parkingId == parkingId)) {
                throw ApiException.fail("请选择车位");
            }
            plate.parkingId = parkingId;
            plate.parkingCode = code;
        }
        plate.id = s.carPlates.size() + 1;
        plate.accountId = user.id;
        plate.estateId = estateId;
        plate.carNumber = number;
        plate.isNev = nev;
        plate.creationTime = Store.now();
        s.carPlates.add(plate);
        return true;
    }

    // ---- renovation ----

    /** FitPersionInfo: the user's relation to the house, avatar, phone and real-name state. */
    private static Object fitmentResident(Store store, Request request) {
        Model.User user = request.user;
        Model.House house = ownHouse(store, request, request.requiredQueryInt("houseId"));
        JsonObject answer = new JsonObject();
        answer.addProperty("residentType", store.residentOf(user.id, house.houseId).residentType);
        answer.addProperty("headerLogo", user.avatar == null ? "" : Store.absoluteUrl(user.avatar, request));
        answer.addProperty("mobile", user.mobile);
        answer.addProperty("isAuth", user.idCardNo != null);
        answer.addProperty("time", Store.now());
        return answer;
    }

    /** Body FitmentBody {houseId, estateId, fitmentImage}: needs the real name and the permit photo. */
    private static Object addFitment(Store store, Request request) {
        State s = state(store);
        Model.User user = request.user;
        if (user.idCardNo == null) {
            throw ApiException.fail("请先补全身份信息");
        }
        Model.House house = ownHouse(store, request, request.requiredInt("houseId"));
        if (request.text("fitmentImage") == null) {
            throw ApiException.fail("请上传装修许可证照片");
        }
        Fitment fitment = new Fitment();
        fitment.id = s.fitments.size() + 1;
        fitment.accountId = user.id;
        fitment.houseId = house.houseId;
        fitment.estateId = store.estateIdOf(house);
        fitment.fitmentImage = request.text("fitmentImage");
        fitment.creationTime = Store.now();
        s.fitments.add(fitment);
        return true;
    }

    // ---- helpers ----

    /** A house the signed-in user lives in. */
    private static Model.House ownHouse(Store store, Request request, int houseId) {
        Model.House house = store.requiredHouse(houseId);
        if (store.residentOf(request.user.id, houseId) == null) {
            throw ApiException.fail("您不是该房屋的住户");
        }
        return house;
    }

    private static boolean inCity(String wanted, String cityCode) {
        return wanted == null || wanted.isEmpty() || ANY_CITY.equals(wanted) || wanted.equals(cityCode);
    }

    /** -1 matches any count; 6 matches six or more. */
    private static boolean rooms(int wanted, int count) {
        return wanted == -1 || (wanted >= 6 ? count >= 6 : count == wanted);
    }

    /** The page given by Page (from 1) and PageSize. */
    private static JsonArray page(Request request, List<?> items) {
        int page = request.requiredQueryInt("Page");
        int size = request.requiredQueryInt("PageSize");
        JsonArray list = new JsonArray();
        if (page < 1 || size < 1) {
            return list;
        }
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            list.add(BackendServer.GSON.toJsonTree(items.get(i)));
        }
        return list;
    }
}
