// Stand-in for the app's HTTP backend, which can't be had: the "app host" endpoints of the app's
// HotSpringAPI (agreement, entitlement, bookings), YanglaoAPI (registered elders), QuestionnaireAPI,
// VoteAPI (lists and the user's records; answering and voting happen in H5 pages), SchoolAPI
// (courses) and VolunteeringAPI (activities, volunteers, sign-ups, points). The state is seeded
// from the "community" key of the seed file and kept in memory until BackendServer.reset().
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

final class CommunityEndpoints {

    /** Hot-spring booking status, as AppointmentDetailActivity shows it. */
    private static final int BOOKED = 0;
    private static final int CANCELLED = 1;
    private static final int EXPIRED = 2;
    private static final int USED = 3;
    private static final int ENTERED_AGAIN = 4;
    /** Hot-spring entitlement: personal (named companions, counted days) or group (head count). */
    private static final int PERSONAL = 1;
    private static final int GROUP = 2;
    /** Volunteer application status, as VolunteerDetailActivity reads it. */
    private static final int REVIEWING = 0;
    private static final int APPROVED = 1;
    private static final int REJECTED = 2;
    /** Sign-up status: signed up, checked in; 99 cancelled (VolunteerApplyItem). */
    private static final int SIGN_CANCELLED = 99;
    private static final String NO_AGREEMENT = "未设置服务协议";

    /** The "community" part of the seed file, plus what the app adds. */
    static final class State {
        String hotSpringAgreement;
        List<Deduction> deductions = new ArrayList<>();
        List<Booking> bookings = new ArrayList<>();
        List<Elder> elders = new ArrayList<>();
        List<Questionnaire> questionnaires = new ArrayList<>();
        List<QuestionnaireRecord> questionnaireRecords = new ArrayList<>();
        List<Vote> votes = new ArrayList<>();
        List<VoteRecord> voteRecords = new ArrayList<>();
        List<SchoolType> schoolTypes = new ArrayList<>();
        List<School> schools = new ArrayList<>();
        List<SchoolApply> schoolApplies = new ArrayList<>();
        List<Volunteering> volunteerings = new ArrayList<>();
        List<Volunteer> volunteers = new ArrayList<>();
        List<SignUp> signUps = new ArrayList<>();
        List<Integral> integrals = new ArrayList<>();
    }

    /** A house's hot-spring entitlement (entity Deduction). */
    static final class Deduction {
        @Model.Internal
        int houseId;
        int userType;
        int companionsNumber;
        int discountDay;
        String nomalDeduction;
        String usageNotice;
    }

    static final class Booking {
        int id;
        int accountId;
        int houseId;
        int bookType;
        long bookTime;
        long actionTime;
        int accompanyUserCounts;
        String address;
        String bookUser;
        String bookMobile;
        String bookCode;
        int status;
        List<Long> applyAgainTime = new ArrayList<>();
        List<Companion> accompanyUsers = new ArrayList<>();
    }

    static final class Companion {
        String accompanyUserName;
        String accompanyUserIdCode;
    }

    /** entity YanglaoItem, kept per house. */
    static final class Elder {
        @SerializedName("Id")
        int id;
        @Model.Internal
        int houseId;
        int linvingHomeType;
        String realName;
        String birthday;
        String relation;
        String health;
    }

    static final class Questionnaire {
        @SerializedName("Id")
        int id;
        int estateId;
        String title;
        String describe;
        String headImg;
        long releaseTime;
        long startTime;
        long endTime;
        int participants;
        int status;
    }

    /** The user's answered questionnaires (answers are given in the H5 page). */
    static final class QuestionnaireRecord {
        int recordId;
        int accountId;
        int questionnaireId;
        int number;
        long submitTime;
    }

    static final class Vote {
        @SerializedName("Id")
        int id;
        int estateId;
        String title;
        String headImg;
        long releaseTime;
        long endTime;
        boolean isAnonymous;
        int participants;
        int status;
    }

    static final class VoteRecord {
        int accountId;
        int voteId;
        String record;
        long choiceTime;
    }

    static final class SchoolType {
        @SerializedName("Id")
        int id;
        String name;
    }

    static final class School {
        @SerializedName("Id")
        int id;
        @Model.Internal
        int estateId;
        @Model.Internal
        int typeId;
        boolean isApply;
        String banner;
        String name;
        List<JsonObject> project = new ArrayList<>();
        String description;
        String descImage;
        String contact;
        String mobile;
    }

    static final class SchoolApply {
        int accountId;
        int schoolId;
    }

    /** entity VolunteerItem. */
    static final class Volunteering {
        @SerializedName("Id")
        int id;
        @Model.Internal
        int estateId;
        String title;
        String content;
        String headerImage;
        String address;
        String contacts;
        String tel;
        int integral;
        int participants;
        long releaseTime;
        long startTime;
        long endTime;
        long signUpStartTime;
        long signUpEndTime;
        boolean isSignup;
    }

    /** entity VolunteerData: a user's application to be a volunteer. */
    static final class Volunteer {
        @SerializedName("Id")
        int id;
        int userId;
        int status;
        int integral;
        String userName;
        String userPhone;
        String job;
        String describe;
        @Model.Internal
        String address;
    }

    static final class SignUp {
        int id;
        int accountId;
        int volunteeringId;
        long signUpTime;
        int status;
        String signUpCode;
    }

    /** A change of a volunteer's points (entity VolunteerScore without the running total). */
    static final class Integral {
        @SerializedName("Id")
        int id;
        int volunteerId;
        int handleIntegral;
        long handleTime;
        int handleType;
        String handleInfo;
        String remark;
    }

    private static Store owner;
    private static State state;

    private CommunityEndpoints() {
    }

    static void register(Routes routes) {
        String hot = "api/business/hotspringdeduction/";
        routes.secured("GET", hot + "gethotspringagreement", CommunityEndpoints::agreement);
        routes.secured("GET", hot + "deductioncheck", CommunityEndpoints::deductionCheck);
        routes.secured("GET", hot + "booklist", CommunityEndpoints::bookList);
        routes.secured("POST", hot + "book", CommunityEndpoints::book);
        routes.secured("GET", hot + "bookdetail", CommunityEndpoints::bookDetail);
        routes.secured("POST", hot + "removebook", CommunityEndpoints::removeBook);
        routes.secured("POST", hot + "applyagainin", CommunityEndpoints::applyAgainIn);
        routes.secured("POST", "api/users/yanglao/person", CommunityEndpoints::elders);
        routes.secured("POST", "api/users/yanglao", CommunityEndpoints::addElders);
        routes.secured("POST", "api/users/yanglao/delete", CommunityEndpoints::deleteElder);
        routes.secured("GET", "api/haiyan/questionnaire/questionnairepage", CommunityEndpoints::questionnaires);
        routes.secured("GET", "api/haiyan/questionnaire/historypage", CommunityEndpoints::questionnaireRecords);
        routes.secured("GET", "api/haiyan/vote/votes", CommunityEndpoints::votes);
        routes.secured("GET", "api/haiyan/vote/votehistory", CommunityEndpoints::voteRecords);
        routes.secured("GET", "api/estatedealing/school/schooltype", (store, request) -> state(store).schoolTypes);
        routes.secured("GET", "api/estatedealing/school/school", CommunityEndpoints::schools);
        routes.secured("GET", "api/estatedealing/school/single", CommunityEndpoints::school);
        routes.secured("POST", "api/estatedealing/school/apply", CommunityEndpoints::applySchool);
        String vol = "api/haiyan/volunteering/";
        routes.secured("GET", vol + "volunteerings", CommunityEndpoints::volunteerings);
        routes.secured("GET", vol + "volunteering/{id}", CommunityEndpoints::volunteering);
        routes.secured("GET", vol + "volunteercheckwithdetail", CommunityEndpoints::volunteerCheck);
        routes.secured("POST", vol + "addvolunteer", CommunityEndpoints::addVolunteer);
        routes.secured("GET", vol + "volunteeringsignup/{id}", CommunityEndpoints::signUp);
        routes.secured("GET", vol + "historypage", CommunityEndpoints::signUps);
        routes.secured("GET", vol + "historydetail/{id}", CommunityEndpoints::signUpDetail);
        routes.secured("GET", vol + "cancelsignup/{id}", CommunityEndpoints::cancelSignUp);
        routes.secured("GET", vol + "volunteerintegralpage", CommunityEndpoints::integrals);
    }

    /** The state belonging to the store; a new store (a reset) seeds it afresh. */
    private static State state(Store store) {
        if (owner != store) {
            state = store.part("community", State.class);
            owner = store;
        }
        return state;
    }

    private static <T> T body(Request request, Class<T> type) {
        T value = new Gson().fromJson(new String(request.body, StandardCharsets.UTF_8), type);
        if (value == null) {
            throw ApiException.badRequest("请求内容为空");
        }
        return value;
    }

    private static int nextId(Stream<Integer> ids) {
        return ids.mapToInt(Integer::intValue).max().orElse(0) + 1;
    }

    /** The user's house with that id; refuses a house the user does not live in. */
    private static Model.House ownHouse(Store store, Request request, int houseId) {
        if (store.residentOf(request.user.id, houseId) == null) {
            throw ApiException.fail("您不是该房屋的住户");
        }
        return store.requiredHouse(houseId);
    }

    /** The estate chosen by the estateid header, else the one of the user's current house. */
    private static int estateOf(Store store, Request request) {
        Integer estateId = request.headerInt("estateid");
        if (estateId == null && request.user.lastHouseId != null) {
            estateId = store.estateIdOf(store.house(request.user.lastHouseId));
        }
        if (estateId == null || store.estate(estateId) == null) {
            throw ApiException.fail("请先选择小区");
        }
        return estateId;
    }

    private static long dayStart(long seconds) {
        return LocalDate.ofInstant(java.time.Instant.ofEpochSecond(seconds), ZoneId.systemDefault())
                .atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    // ---- hot spring ----

    /** The agreement text; the app reads NO_AGREEMENT as "none to accept". */
    private static Object agreement(Store store, Request request) {
        String text = state(store).hotSpringAgreement;
        return text == null || text.isEmpty() ? NO_AGREEMENT : text;
    }

    private static Deduction deductionOf(Store store, int houseId) {
        return state(store).deductions.stream().filter(d -> d.houseId == houseId).findFirst()
                .orElseThrow(() -> ApiException.fail("该房屋暂无温泉权益"));
    }

    /** Deduction of the house in the houseId query. */
    private static Object deductionCheck(Store store, Request request) {
        int houseId = request.requiredQueryInt("houseId");
        ownHouse(store, request, houseId);
        return deductionOf(store, houseId);
    }

    /** A booked visit whose day has passed is expired. */
    private static void expire(Booking booking) {
        if (booking.status == BOOKED && dayStart(booking.bookTime) < dayStart(Store.now())) {
            booking.status = EXPIRED;
        }
    }

    private static Stream<Booking> bookingsOf(Store store, Request request) {
        return state(store).bookings.stream().filter(b -> b.accountId == request.user.id)
                .peek(CommunityEndpoints::expire);
    }

    /** BookListInfo list of the user's bookings, newest first; the status query filters. */
    private static Object bookList(Store store, Request request) {
        Integer status = request.queryInt("status");
        JsonArray list = new JsonArray();
        bookingsOf(store, request).filter(b -> status == null || b.status == status)
                .sorted(Comparator.comparingLong((Booking b) -> b.actionTime).reversed())
                .forEach(b -> {
                    JsonObject item = new JsonObject();
                    item.addProperty("Id", b.id);
                    item.addProperty("bookTime", b.bookTime);
                    item.addProperty("actionTime", b.actionTime);
                    item.addProperty("bookType", b.bookType);
                    item.addProperty("accompanyUserCount", b.accompanyUserCounts);
                    item.addProperty("bookCode", b.bookCode);
                    item.addProperty("status", b.status);
                    item.add("accompanyUsers", BackendServer.GSON.toJsonTree(b.accompanyUsers));
                    list.add(item);
                });
        return list;
    }

    static final class BookBody {
        Integer houseId;
        Integer accompanyNum;
        String address;
        String mobile;
        Integer bookType;
        String bookTime;
        List<Companion> accompanyUsers = new ArrayList<>();
    }

    /**
     * Books the day in bookTime ("yyyy-MM-dd") for the house: not a past day, not a day already
     * booked; a personal entitlement needs a day left and 1..companionsNumber named users, a group
     * one a head count of 1..companionsNumber. Answers the booking id.
     */
    private static Object book(Store store, Request request) {
        BookBody body = body(request, BookBody.class);
        if (body.houseId == null) {
            throw ApiException.fail("请先选择房屋");
        }
        ownHouse(store, request, body.houseId);
        Deduction deduction = deductionOf(store, body.houseId);
        long day;
        try {
            day = LocalDate.parse(String.valueOf(body.bookTime)).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        } catch (DateTimeParseException e) {
            throw ApiException.fail("请选择预约日期");
        }
        if (day < dayStart(Store.now())) {
            throw ApiException.fail("不能预约今天之前的日期");
        }
        if (bookingsOf(store, request).anyMatch(b -> b.status == BOOKED && b.houseId == body.houseId && b.bookTime == day)) {
            throw ApiException.fail("该日期已预约");
        }
        int count;
        if (deduction.userType == PERSONAL) {
            if (deduction.discountDay <= 0) {
                throw ApiException.fail("权益天数已用完");
            }
            count = body.accompanyUsers.size();
        } else {
            count = body.accompanyNum == null ? 0 : body.accompanyNum;
        }
        if (count < 1 || count > deduction.companionsNumber) {
            throw ApiException.fail("使用人数应为1至" + deduction.companionsNumber + "人");
        }
        if (deduction.userType == PERSONAL) {
            deduction.discountDay--;
        }
        Booking booking = new Booking();
        booking.id = nextId(state(store).bookings.stream().map(b -> b.id));
        booking.accountId = request.user.id;
        booking.houseId = body.houseId;
        booking.bookType = deduction.userType;
        booking.bookTime = day;
        booking.actionTime = Store.now();
        booking.accompanyUserCounts = count;
        booking.accompanyUsers = deduction.userType == PERSONAL ? body.accompanyUsers : new ArrayList<>();
        booking.address = body.address;
        booking.bookUser = request.user.realName != null ? request.user.realName : request.user.nickName;
        booking.bookMobile = request.user.mobile;
        booking.bookCode = String.format("WQ%s%04d", body.bookTime.replace("-", ""), booking.id);
        booking.status = BOOKED;
        state(store).bookings.add(booking);
        return booking.id;
    }

    private static Booking ownBooking(Store store, Request request, int id) {
        return bookingsOf(store, request).filter(b -> b.id == id).findFirst()
                .orElseThrow(() -> ApiException.fail("预约不存在"));
    }

    /** BookDetailInfo of the booking in the bookId query. */
    private static Object bookDetail(Store store, Request request) {
        Booking b = ownBooking(store, request, request.requiredQueryInt("bookId"));
        JsonObject detail = new JsonObject();
        detail.addProperty("bookId", b.id);
        detail.addProperty("status", b.status);
        detail.addProperty("actionTime", b.actionTime);
        detail.addProperty("bookType", b.bookType);
        detail.addProperty("bookTime", b.bookTime);
        detail.addProperty("accompanyUserCounts", b.accompanyUserCounts);
        detail.addProperty("address", b.address);
        detail.addProperty("bookUser", b.bookUser);
        detail.addProperty("bookMobile", b.bookMobile);
        detail.addProperty("bookCode", b.bookCode);
        detail.add("applyAgainTime", BackendServer.GSON.toJsonTree(b.applyAgainTime));
        detail.add("accompanyUsers", BackendServer.GSON.toJsonTree(b.accompanyUsers));
        return detail;
    }

    /** Cancels a booked visit (RemoveBookBody {Id}); a personal one gets its day back. */
    private static Object removeBook(Store store, Request request) {
        Booking booking = ownBooking(store, request, request.requiredInt("Id"));
        if (booking.status != BOOKED) {
            throw ApiException.fail("该预约不能取消");
        }
        booking.status = CANCELLED;
        if (booking.bookType == PERSONAL) {
            deductionOf(store, booking.houseId).discountDay++;
        }
        return null;
    }

    /** Records a request to enter again on a used booking (RemoveBookBody {Id}). */
    private static Object applyAgainIn(Store store, Request request) {
        Booking booking = ownBooking(store, request, request.requiredInt("Id"));
        if (booking.status != USED && booking.status != ENTERED_AGAIN) {
            throw ApiException.fail("入场后才能申请再入场");
        }
        booking.applyAgainTime.add(Store.now());
        booking.status = ENTERED_AGAIN;
        return null;
    }

    // ---- old care ----

    /** YanglaoItem list of the house in the houseId query. */
    private static Object elders(Store store, Request request) {
        int houseId = request.requiredQueryInt("houseId");
        ownHouse(store, request, houseId);
        return state(store).elders.stream().filter(e -> e.houseId == houseId).toList();
    }

    static final class ElderBody {
        int estateId;
        int houseId;
        List<Elder> person = new ArrayList<>();
    }

    /** Registers the elders of YanglaoAddBody for its house; each needs every field. */
    private static Object addElders(Store store, Request request) {
        ElderBody body = body(request, ElderBody.class);
        ownHouse(store, request, body.houseId);
        if (body.person.isEmpty()) {
            throw ApiException.fail("至少添加一人");
        }
        for (Elder elder : body.person) {
            if (isBlank(elder.realName) || isBlank(elder.birthday) || isBlank(elder.relation) || isBlank(elder.health)) {
                throw ApiException.fail("请填写完整的老人信息");
            }
            if (elder.linvingHomeType < 1 || elder.linvingHomeType > 4) {
                throw ApiException.fail("请选择居家情况");
            }
        }
        for (Elder elder : body.person) {
            elder.id = nextId(state(store).elders.stream().map(e -> e.id));
            elder.houseId = body.houseId;
            state(store).elders.add(elder);
        }
        return true;
    }

    /** Deletes the elder of YanglaoDeleteBody {Id} when registered for one of the user's houses. */
    private static Object deleteElder(Store store, Request request) {
        int id = request.requiredInt("Id");
        Elder elder = state(store).elders.stream().filter(e -> e.id == id).findFirst()
                .orElseThrow(() -> ApiException.fail("人员不存在"));
        ownHouse(store, request, elder.houseId);
        return state(store).elders.remove(elder);
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    // ---- questionnaires and votes ----

    /** QuestionnaireItem list of the estate, newest first. */
    private static Object questionnaires(Store store, Request request) {
        int estateId = estateOf(store, request);
        return state(store).questionnaires.stream().filter(q -> q.estateId == estateId)
                .sorted(Comparator.comparingLong((Questionnaire q) -> q.releaseTime).reversed()).toList();
    }

    /** QuestionnaireRecordItem list of the questionnaires the user answered, newest first. */
    private static Object questionnaireRecords(Store store, Request request) {
        JsonArray list = new JsonArray();
        state(store).questionnaireRecords.stream().filter(r -> r.accountId == request.user.id)
                .sorted(Comparator.comparingLong((QuestionnaireRecord r) -> r.submitTime).reversed())
                .forEach(r -> state(store).questionnaires.stream().filter(q -> q.id == r.questionnaireId).findFirst()
                        .ifPresent(q -> {
                            JsonObject item = BackendServer.GSON.toJsonTree(q).getAsJsonObject();
                            item.addProperty("recordId", r.recordId);
                            item.addProperty("number", r.number);
                            item.addProperty("submitTime", r.submitTime);
                            list.add(item);
                        }));
        return list;
    }

    /** VoteItem list of the estate; a vote past its end time reads as ended (3). */
    private static Object votes(Store store, Request request) {
        int estateId = estateOf(store, request);
        long now = Store.now();
        List<Vote> list = state(store).votes.stream().filter(v -> v.estateId == estateId)
                .sorted(Comparator.comparingLong((Vote v) -> v.releaseTime).reversed()).toList();
        list.forEach(v -> {
            if (v.status != 0 && v.endTime < now) {
                v.status = 3;
            }
        });
        return list;
    }

    /** VoteRecord list of the user's votes, newest first; count is the vote's participants. */
    private static Object voteRecords(Store store, Request request) {
        JsonArray list = new JsonArray();
        state(store).voteRecords.stream().filter(r -> r.accountId == request.user.id)
                .sorted(Comparator.comparingLong((VoteRecord r) -> r.choiceTime).reversed())
                .forEach(r -> state(store).votes.stream().filter(v -> v.id == r.voteId).findFirst()
                        .ifPresent(v -> {
                            JsonObject item = new JsonObject();
                            item.addProperty("voteId", v.id);
                            item.addProperty("title", v.title);
                            item.addProperty("record", r.record);
                            item.addProperty("count", v.participants);
                            item.addProperty("choiceTime", r.choiceTime);
                            list.add(item);
                        }));
        return list;
    }

    // ---- courses ----

    private static School withApply(Store store, Request request, School school) {
        school.isApply = state(store).schoolApplies.stream()
                .anyMatch(a -> a.accountId == request.user.id && a.schoolId == school.id);
        return school;
    }

    /** A page (Page from 1, PageSize) of the SchoolItem list of EstateId and BusinessType. */
    private static Object schools(Store store, Request request) {
        int page = Math.max(1, request.requiredQueryInt("Page"));
        int size = Math.max(1, request.requiredQueryInt("PageSize"));
        int estateId = request.requiredQueryInt("EstateId");
        int typeId = request.requiredQueryInt("BusinessType");
        return state(store).schools.stream().filter(s -> s.estateId == estateId && s.typeId == typeId)
                .skip((long) (page - 1) * size).limit(size).map(s -> withApply(store, request, s)).toList();
    }

    private static School school(Store store, int id) {
        return state(store).schools.stream().filter(s -> s.id == id).findFirst()
                .orElseThrow(() -> ApiException.fail("课程不存在"));
    }

    private static Object school(Store store, Request request) {
        return withApply(store, request, school(store, request.requiredQueryInt("id")));
    }

    /** Registers the user's interest in the course of SchoolApplyBody {Id, estateId}; once only. */
    private static Object applySchool(Store store, Request request) {
        School school = school(store, request.requiredInt("Id"));
        if (withApply(store, request, school).isApply) {
            throw ApiException.fail("您已登记过该课程");
        }
        SchoolApply apply = new SchoolApply();
        apply.accountId = request.user.id;
        apply.schoolId = school.id;
        state(store).schoolApplies.add(apply);
        return true;
    }

    // ---- volunteers ----

    private static boolean active(SignUp signUp) {
        return signUp.status != SIGN_CANCELLED;
    }

    private static Volunteering withSignUp(Store store, Request request, Volunteering item) {
        item.isSignup = state(store).signUps.stream()
                .anyMatch(s -> s.accountId == request.user.id && s.volunteeringId == item.id && active(s));
        return item;
    }

    private static Volunteering volunteering(Store store, int id) {
        return state(store).volunteerings.stream().filter(v -> v.id == id).findFirst()
                .orElseThrow(() -> ApiException.fail("活动不存在"));
    }

    /** VolunteerItem list of the estate, newest first. */
    private static Object volunteerings(Store store, Request request) {
        int estateId = estateOf(store, request);
        return state(store).volunteerings.stream().filter(v -> v.estateId == estateId)
                .sorted(Comparator.comparingLong((Volunteering v) -> v.releaseTime).reversed())
                .map(v -> withSignUp(store, request, v)).toList();
    }

    private static Object volunteering(Store store, Request request) {
        return withSignUp(store, request, volunteering(store, request.paramInt("id")));
    }

    private static Volunteer volunteerOf(Store store, Request request) {
        return state(store).volunteers.stream().filter(v -> v.userId == request.user.id).findFirst().orElse(null);
    }

    /** The user's VolunteerData, or no data when the user never applied. */
    private static Object volunteerCheck(Store store, Request request) {
        return volunteerOf(store, request);
    }

    static final class VolunteerBody {
        String job;
        String describe;
        String address;
    }

    /** Applies to be a volunteer (VolunteerSignParam); a rejected user may apply again. */
    private static Object addVolunteer(Store store, Request request) {
        VolunteerBody body = body(request, VolunteerBody.class);
        if (isBlank(body.job) || isBlank(body.describe)) {
            throw ApiException.fail("请填写职业和特长爱好");
        }
        Volunteer volunteer = volunteerOf(store, request);
        if (volunteer != null && volunteer.status == REVIEWING) {
            throw ApiException.fail("您的申请正在审核中");
        }
        if (volunteer != null && volunteer.status == APPROVED) {
            throw ApiException.fail("您已经是志愿者");
        }
        if (volunteer == null) {
            volunteer = new Volunteer();
            volunteer.id = nextId(state(store).volunteers.stream().map(v -> v.id));
            volunteer.userId = request.user.id;
            state(store).volunteers.add(volunteer);
        }
        volunteer.status = REVIEWING;
        volunteer.userName = request.user.realName;
        volunteer.userPhone = request.user.mobile;
        volunteer.job = body.job;
        volunteer.describe = body.describe;
        volunteer.address = body.address;
        return volunteer;
    }

    /** Signs an approved volunteer up for an activity whose sign-up is open; answers the sign-up id. */
    private static Object signUp(Store store, Request request) {
        Volunteer volunteer = volunteerOf(store, request);
        if (volunteer == null || volunteer.status != APPROVED) {
            throw ApiException.fail("请先成为志愿者");
        }
        Volunteering item = withSignUp(store, request, volunteering(store, request.paramInt("id")));
        long now = Store.now();
        if (item.isSignup) {
            throw ApiException.fail("您已报名该活动");
        }
        if (now < item.signUpStartTime) {
            throw ApiException.fail("报名尚未开始");
        }
        if (now > item.signUpEndTime || now > item.endTime) {
            throw ApiException.fail("报名已结束");
        }
        SignUp signUp = new SignUp();
        signUp.id = nextId(state(store).signUps.stream().map(s -> s.id));
        signUp.accountId = request.user.id;
        signUp.volunteeringId = item.id;
        signUp.signUpTime = now;
        signUp.signUpCode = String.format("%06d", 100000 + signUp.id * 7919 % 900000);
        state(store).signUps.add(signUp);
        item.participants++;
        return signUp.id;
    }

    private static JsonObject signUpView(Store store, SignUp s) {
        Volunteering item = volunteering(store, s.volunteeringId);
        JsonObject view = new JsonObject();
        view.addProperty("Id", s.id);
        view.addProperty("integral", item.integral);
        view.addProperty("signUpTime", s.signUpTime);
        view.addProperty("signupEndTime", item.signUpEndTime);
        view.addProperty("startTime", item.startTime);
        view.addProperty("status", s.status);
        view.addProperty("volunteeringId", item.id);
        view.addProperty("volunteeringTitle", item.title);
        view.addProperty("content", item.content);
        view.addProperty("signUpCode", s.signUpCode);
        return view;
    }

    /** VolunteerApplyItem list of the user's sign-ups, newest first. */
    private static Object signUps(Store store, Request request) {
        JsonArray list = new JsonArray();
        state(store).signUps.stream().filter(s -> s.accountId == request.user.id)
                .sorted(Comparator.comparingLong((SignUp s) -> s.signUpTime).reversed())
                .forEach(s -> list.add(signUpView(store, s)));
        return list;
    }

    private static SignUp ownSignUp(Store store, Request request) {
        int id = request.paramInt("id");
        return state(store).signUps.stream().filter(s -> s.id == id && s.accountId == request.user.id)
                .findFirst().orElseThrow(() -> ApiException.fail("报名记录不存在"));
    }

    private static Object signUpDetail(Store store, Request request) {
        return signUpView(store, ownSignUp(store, request));
    }

    /** Cancels a sign-up while the activity's sign-up is still open; answers its id. */
    private static Object cancelSignUp(Store store, Request request) {
        SignUp signUp = ownSignUp(store, request);
        Volunteering item = volunteering(store, signUp.volunteeringId);
        if (!active(signUp)) {
            throw ApiException.fail("报名已取消");
        }
        if (Store.now() > item.signUpEndTime) {
            throw ApiException.fail("报名已截止，不能取消");
        }
        signUp.status = SIGN_CANCELLED;
        item.participants--;
        return signUp.id;
    }

    /** VolunteerScore list of the user's point changes, newest first, each with the total after it. */
    private static Object integrals(Store store, Request request) {
        Volunteer volunteer = volunteerOf(store, request);
        JsonArray list = new JsonArray();
        if (volunteer == null) {
            return list;
        }
        int total = 0;
        List<Integral> changes = state(store).integrals.stream().filter(i -> i.volunteerId == volunteer.id)
                .sorted(Comparator.comparingLong((Integral i) -> i.handleTime)).toList();
        for (Integral change : changes) {
            total += change.handleType == 0 ? change.handleIntegral : -change.handleIntegral;
            JsonObject item = BackendServer.GSON.toJsonTree(change).getAsJsonObject();
            item.addProperty("allIntegral", total);
            list.add(item);
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            newestFirst.add(list.get(i));
        }
        return newestFirst;
    }
}
