// Stand-in for the app's HTTP backend, which can't be had: the "app host" endpoints of the app's
// YellowPageAPI, AccessControlAPI and VisitorAPI (estate phone book, door list, opening a door,
// door-access face, visitor registrations).
package standin.backend;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.security.SecureRandom;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RouterEndpoints {

    private static final SecureRandom RANDOM = new SecureRandom();

    private RouterEndpoints() {
    }

    /** One estate phone book entry (entity/yellowpage/YellowItem). */
    static final class YellowPage {
        @SerializedName("Id")
        int id;
        @Model.Internal
        int estateId;
        String name;
        String phone;
        String typeName;
        String remark;
    }

    /** One door controller (entity/accesscontrol/AcDevData); estateId/groupId/buildingId say where it serves. */
    static final class Door {
        @SerializedName("Id")
        int id;
        int type;
        String name;
        String bluetooth;
        @Model.Internal
        int estateId;
        /** 0: every group of the estate. */
        @Model.Internal
        int groupId;
        /** 0: every building of the group. */
        @Model.Internal
        int buildingId;
        /** Times the door was opened through the server. */
        @Model.Internal
        int opened;
    }

    /** A registered face for door access. */
    static final class Face {
        int accountId;
        int estateId;
        int houseId;
        String faceImage;
    }

    /** A visitor registration (entity/visitor/VisitorItem). */
    static final class Visitor {
        @SerializedName("Id")
        int id;
        int houseId;
        int estateId;
        int accountId;
        String userName;
        String code;
        int sexType;
        String carNum;
        int auditType;
        int reasonType;
        long startTime;
        long outTime;
        /** The visited house's address, as the other endpoints write a house's address. */
        String address;
        /** The pass's mini-program page, which the app shares. */
        String sharePath;
    }

    static void register(Routes routes) {
        routes.secured("GET", "api/notifyinfo/yellowpages", RouterEndpoints::yellowPages);
        routes.secured("GET", "api/accesscontrol/devices", RouterEndpoints::doors);
        routes.secured("POST", "api/accesscontrol/devices/open", RouterEndpoints::open);
        routes.secured("POST", "api/accesscontrol/devices/face", RouterEndpoints::face);
        routes.secured("POST", "api/visitorappointments/add", RouterEndpoints::addVisitor);
        routes.secured("GET", "api/visitorappointments/list", RouterEndpoints::visitors);
        routes.secured("GET", "api/visitorappointments/{id}", RouterEndpoints::visitor);
    }

    /** Phone book of the estate in the estateid header. */
    private static Object yellowPages(Store store, Request request) {
        int estateId = requiredEstate(store, request);
        return store.data.yellowPages.stream().filter(y -> y.estateId == estateId).toList();
    }

    /** Doors of the estate that serve the GroupId and BuildingId of the query. */
    private static Object doors(Store store, Request request) {
        int estateId = requiredEstate(store, request);
        int groupId = request.requiredQueryInt("GroupId");
        int buildingId = request.requiredQueryInt("BuildingId");
        return store.data.doors.stream().filter(d -> d.estateId == estateId
                && (d.groupId == 0 || d.groupId == groupId)
                && (d.buildingId == 0 || d.buildingId == buildingId)).toList();
    }

    /** Body DeviceIdData {deviceId}: opens a door of the user's current house; the message names the door. */
    private static Object open(Store store, Request request) {
        int deviceId = request.requiredInt("deviceId");
        Door door = store.data.doors.stream().filter(d -> d.id == deviceId).findFirst()
                .orElseThrow(() -> ApiException.fail("门禁设备不存在"));
        Model.House house = currentHouse(store, request);
        Model.Building building = store.building(house.buildingId);
        if (door.estateId != store.estateIdOf(house) || (door.groupId != 0 && door.groupId != building.groupId)
                || (door.buildingId != 0 && door.buildingId != house.buildingId)) {
            throw ApiException.fail("无权开启该门禁");
        }
        door.opened++;
        // the door system's answer names the door it opened
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", "0");
        answer.put("message", door.name + "已开门");
        answer.put("data", true);
        return new Routes.Bare(answer);
    }

    /** Body DoorFaceParam {estateId, houseId, isAuth, faceImage}: registers the user's face. */
    private static Object face(Store store, Request request) {
        if (request.user.idCardNo == null) {
            throw ApiException.fail("请先完成实名认证");
        }
        String image = request.requiredText("faceImage");
        int houseId = request.requiredInt("houseId");
        if (store.residentsOfUser(request.user.id).stream().noneMatch(r -> r.houseId == houseId)) {
            throw ApiException.fail("房屋不存在");
        }
        store.data.faces.removeIf(f -> f.accountId == request.user.id && f.houseId == houseId);
        Face face = new Face();
        face.accountId = request.user.id;
        face.estateId = request.requiredInt("estateId");
        face.houseId = houseId;
        face.faceImage = image;
        store.data.faces.add(face);
        return true;
    }

    /** Body VisitorAddBody: registers a visitor for today and answers the new VisitorItem. */
    private static Object addVisitor(Store store, Request request) {
        String name = request.requiredText("userName");
        int reasonType = request.requiredInt("reasonType");
        int houseId = request.requiredInt("houseId");
        if (store.residentsOfUser(request.user.id).stream().noneMatch(r -> r.houseId == houseId)) {
            throw ApiException.fail("房屋不存在");
        }
        Visitor visitor = new Visitor();
        visitor.id = store.data.visitors.stream().mapToInt(v -> v.id).max().orElse(0) + 1;
        visitor.houseId = houseId;
        visitor.estateId = store.estateIdOf(store.house(houseId));
        visitor.accountId = request.user.id;
        visitor.userName = name;
        visitor.reasonType = reasonType;
        visitor.sexType = request.requiredInt("sexType");
        String carNum = request.text("carNum");
        visitor.carNum = carNum == null ? "" : carNum;
        visitor.code = String.format("%06d", RANDOM.nextInt(1_000_000));
        visitor.startTime = Store.now();
        visitor.outTime = visitor.startTime + 24 * 3600;
        JsonObject house = store.houseView(store.house(houseId));
        visitor.address = house.get("estateName").getAsString() + " " + house.get("groupName").getAsString() + " "
                + house.get("buildingName").getAsString() + house.get("cellName").getAsString() + " " + house.get("houseName").getAsString();
        visitor.sharePath = "/pages/openDoor/openDoor?id=" + visitor.id;
        store.data.visitors.add(visitor);
        return visitor;
    }

    /** The user's registrations in the estate, newest first, one page (Page from 1, PageSize). */
    private static Object visitors(Store store, Request request) {
        int estateId = request.requiredQueryInt("EstateId");
        int page = request.requiredQueryInt("Page");
        int size = request.requiredQueryInt("PageSize");
        List<Visitor> mine = store.data.visitors.stream()
                .filter(v -> v.accountId == request.user.id && v.estateId == estateId)
                .sorted(Comparator.comparingInt((Visitor v) -> v.id).reversed()).toList();
        int from = Math.min(mine.size(), Math.max(0, page - 1) * size);
        return mine.subList(from, Math.min(mine.size(), from + size));
    }

    private static Object visitor(Store store, Request request) {
        int id = request.paramInt("id");
        return store.data.visitors.stream().filter(v -> v.id == id && v.accountId == request.user.id).findFirst()
                .orElseThrow(() -> ApiException.fail("访客记录不存在"));
    }

    private static Model.House currentHouse(Store store, Request request) {
        if (request.user.lastHouseId == null) {
            throw ApiException.fail("请先绑定房屋");
        }
        return store.requiredHouse(request.user.lastHouseId);
    }

    private static int requiredEstate(Store store, Request request) {
        Integer estateId = request.headerInt("estateid");
        if (estateId == null || store.estate(estateId) == null) {
            throw ApiException.fail("请先选择小区");
        }
        return estateId;
    }
}
