// Stand-in for the app's HTTP backend, which can't be had: the "app host" endpoints of the app's
// UsersAPI (user details, house binding and switching, members, real name, deleting the account)
// and Community (estate / group / building / house pickers).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class UserEndpoints {

    /** Relation id of a house owner (the app's Constant.RELATIONS_TYPE.Owner). */
    private static final int OWNER = 1;

    private UserEndpoints() {
    }

    static void register(Routes routes) {
        routes.secured("GET", "api/users/details", UserEndpoints::details);
        routes.secured("GET", "api/users/auth", UserEndpoints::realNameState);
        routes.secured("POST", "api/users/idcard", UserEndpoints::realName);
        routes.secured("POST", "api/users/sms", UserEndpoints::sendOwnerCode);
        routes.secured("GET", "api/users/houses", UserEndpoints::ownHouses);
        routes.secured("GET", "api/users/houses/estate", UserEndpoints::ownHousesInEstate);
        routes.secured("GET", "api/users/houses/residenttypes", UserEndpoints::relations);
        routes.secured("GET", "api/users/houses/residentmobile", UserEndpoints::owners);
        routes.secured("POST", "api/users/houses/auth", UserEndpoints::bindHouse);
        routes.secured("POST", "api/users/houses/switch", UserEndpoints::switchHouse);
        routes.secured("GET", "api/users/houses/{houseId}/members", UserEndpoints::members);
        routes.secured("POST", "api/users/unregister", UserEndpoints::unregister);
        routes.secured("GET", "api/community/estates", UserEndpoints::estates);
        routes.secured("GET", "api/community/groups", UserEndpoints::groups);
        routes.secured("GET", "api/community/buildings", UserEndpoints::buildings);
        routes.secured("GET", "api/community/houses", UserEndpoints::cellHouses);
    }

    /** UserData; lastHouseStatus is the current house, absent when the user has none. */
    private static Object details(Store store, Request request) {
        Model.User user = request.user;
        JsonObject answer = new JsonObject();
        answer.addProperty("sex", user.sex);
        answer.addProperty("nickName", user.nickName);
        answer.addProperty("avatar", Store.absoluteUrl(user.avatar, request));
        answer.addProperty("authorized", !store.residentsOfUser(user.id).isEmpty());
        Model.House current = user.lastHouseId == null ? null : store.house(user.lastHouseId);
        if (current != null) {
            answer.add("lastHouseStatus", store.houseView(current));
        }
        answer.addProperty("isAuth", user.idCardNo != null);
        answer.addProperty("realName", user.realName);
        answer.addProperty("mobile", user.mobile);
        answer.addProperty("idCardNo", user.idCardNo);
        return answer;
    }

    /** Whether the user has given a real name and ID card number. */
    private static Object realNameState(Store store, Request request) {
        return request.user.idCardNo != null;
    }

    /** Body IdCardParam {realName, idCardNo, frontIDCard, contraryIDCrad}; answers true. */
    private static Object realName(Store store, Request request) {
        String name = request.requiredText("realName");
        String idCardNo = request.requiredText("idCardNo");
        if (!idCardNo.matches("\\d{17}[\\dXx]")) {
            throw ApiException.fail("身份证号码格式不正确");
        }
        if (request.text("frontIDCard") == null || request.text("contraryIDCrad") == null) {
            throw ApiException.fail("请上传身份证正反面照片");
        }
        request.user.realName = name;
        request.user.idCardNo = idCardNo.toUpperCase();
        return true;
    }

    /** Body VerifyCode {phoneNumber}: sends a code to a house owner's phone for binding. */
    private static Object sendOwnerCode(Store store, Request request) {
        store.sendSmsCode(request.text("phoneNumber"));
        return null;
    }

    /** HouseResident list: every house linked to the user. */
    private static Object ownHouses(Store store, Request request) {
        return houseResidents(store, store.residentsOfUser(request.user.id), null);
    }

    /** HouseResident list: the user's houses in the estate given by the estateId query. */
    private static Object ownHousesInEstate(Store store, Request request) {
        int estateId = request.requiredQueryInt("estateId");
        return houseResidents(store, store.residentsOfUser(request.user.id), estateId);
    }

    private static JsonArray houseResidents(Store store, List<Model.Resident> rows, Integer estateId) {
        JsonArray list = new JsonArray();
        for (Model.Resident row : rows) {
            Model.House house = store.house(row.houseId);
            if (estateId != null && store.estateIdOf(house) != estateId) {
                continue;
            }
            JsonObject view = store.houseView(house);
            JsonObject item = new JsonObject();
            item.addProperty("houseId", house.houseId);
            item.add("estateName", view.get("estateName"));
            item.add("groupName", view.get("groupName"));
            item.add("buildingName", view.get("buildingName"));
            item.addProperty("cellName", house.cellName);
            item.addProperty("houseName", house.houseName);
            item.addProperty("residentType", row.residentType);
            list.add(item);
        }
        return list;
    }

    /** Relation list (户主, 家属, 租客 ...). */
    private static Object relations(Store store, Request request) {
        return store.data.relations;
    }

    /** Resident list: the owners on record of the house in the houseId query, with their phones. */
    private static Object owners(Store store, Request request) {
        Model.House house = store.requiredHouse(request.requiredQueryInt("houseId"));
        return store.residentsOfHouse(house.houseId).stream().filter(r -> r.isHouseholder).toList();
    }

    /**
     * Body HouseAuth {houseId, mobile, code, residentType}: mobile is an owner of the house and
     * code the last SMS code sent to it. Links the house to the user and makes it current.
     */
    private static Object bindHouse(Store store, Request request) {
        Model.House house = store.requiredHouse(request.requiredInt("houseId"));
        int residentType = request.requiredInt("residentType");
        String ownerMobile = request.requiredText("mobile");
        if (store.data.relations.stream().noneMatch(r -> r.id == residentType)) {
            throw ApiException.fail("请选择与产权人的关系");
        }
        boolean isOwner = store.residentsOfHouse(house.houseId).stream()
                .anyMatch(r -> r.isHouseholder && ownerMobile.equals(r.mobile));
        if (!isOwner) {
            throw ApiException.fail("该手机号不是此房屋的产权人");
        }
        if (store.residentOf(request.user.id, house.houseId) != null) {
            throw ApiException.fail("您已认证过该房屋");
        }
        store.useSmsCode(ownerMobile, request.text("code"));

        Model.Resident row = new Model.Resident();
        row.id = store.nextResidentId();
        row.houseId = house.houseId;
        row.residentType = residentType;
        row.realName = request.user.realName;
        row.mobile = request.user.mobile;
        row.accountId = request.user.id;
        row.creationTime = Store.now();
        store.data.residents.add(row);
        request.user.lastHouseId = house.houseId;
        return true;
    }

    /** Body HouseSwitch {houseId}: makes one of the user's houses the current one. */
    private static Object switchHouse(Store store, Request request) {
        int houseId = request.requiredInt("houseId");
        if (store.residentOf(request.user.id, houseId) == null) {
            throw ApiException.fail("您未认证该房屋");
        }
        request.user.lastHouseId = houseId;
        return null;
    }

    /** Member list of a house the user belongs to. */
    private static Object members(Store store, Request request) {
        int houseId = request.paramInt("houseId");
        if (store.residentOf(request.user.id, houseId) == null) {
            throw ApiException.fail("您未认证该房屋");
        }
        JsonArray list = new JsonArray();
        for (Model.Resident row : store.residentsOfHouse(houseId)) {
            JsonObject member = new JsonObject();
            member.addProperty("Id", row.id);
            member.addProperty("creationTime", row.creationTime);
            member.addProperty("mobile", row.mobile);
            member.addProperty("realName", row.realName);
            member.addProperty("residentType", row.residentType);
            list.add(member);
        }
        return list;
    }

    /**
     * Body DeleteAccount {phoneNumber, verifyCode}. Refused for a house owner; otherwise removes
     * the user, the user's house links and messages, and the user's tokens.
     */
    private static Object unregister(Store store, Request request) {
        Model.User user = request.user;
        if (!user.mobile.equals(request.text("phoneNumber"))) {
            throw ApiException.fail("手机号与当前账号不一致");
        }
        boolean owner = store.residentsOfUser(user.id).stream()
                .anyMatch(r -> r.residentType == OWNER || r.isHouseholder);
        if (owner) {
            throw ApiException.fail("产权人注销请致电物业办公室");
        }
        store.useSmsCode(user.mobile, request.text("verifyCode"));
        store.data.residents.removeIf(r -> r.accountId != null && r.accountId == user.id);
        store.data.messages.removeIf(m -> m.accountId == user.id);
        store.data.users.remove(user);
        store.dropTokens(user.id);
        return null;
    }

    /** EstateCity list: the estates grouped by city. */
    private static Object estates(Store store, Request request) {
        Map<String, JsonObject> cities = new LinkedHashMap<>();
        for (Model.Estate estate : store.data.estates) {
            JsonObject city = cities.computeIfAbsent(estate.cityName, name -> {
                JsonObject created = new JsonObject();
                created.addProperty("cityName", name);
                created.addProperty("cityCode", estate.cityCode);
                created.add("estates", new JsonArray());
                return created;
            });
            JsonObject item = new JsonObject();
            item.addProperty("Id", estate.id);
            item.addProperty("name", estate.name);
            city.getAsJsonArray("estates").add(item);
        }
        JsonArray list = new JsonArray();
        cities.values().forEach(list::add);
        return list;
    }

    /** Group list of the estate in the estateId query. */
    private static Object groups(Store store, Request request) {
        int estateId = request.requiredQueryInt("estateId");
        if (store.estate(estateId) == null) {
            throw ApiException.fail("小区不存在");
        }
        return store.data.groups.stream().filter(g -> g.estateId == estateId).toList();
    }

    /** Building list of the group in the groupId query. */
    private static Object buildings(Store store, Request request) {
        int groupId = request.requiredQueryInt("groupId");
        if (store.group(groupId) == null) {
            throw ApiException.fail("楼栋分组不存在");
        }
        return store.data.buildings.stream().filter(b -> b.groupId == groupId).toList();
    }

    /** CellHouse list of the building in the buildingId query. */
    private static Object cellHouses(Store store, Request request) {
        int buildingId = request.requiredQueryInt("buildingId");
        if (store.building(buildingId) == null) {
            throw ApiException.fail("楼栋不存在");
        }
        JsonArray list = new JsonArray();
        for (Model.House house : store.data.houses) {
            if (house.buildingId == buildingId) {
                JsonObject item = new JsonObject();
                item.addProperty("cellId", house.cellId);
                item.addProperty("cellName", house.cellName);
                item.addProperty("houseId", house.houseId);
                item.addProperty("houseName", house.houseName);
                list.add(item);
            }
        }
        return list;
    }
}
