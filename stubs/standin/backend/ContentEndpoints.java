// Stand-in for the app's HTTP backend, which can't be had: the "app host" endpoints of the app's
// HomeAPI, NoticeAPI, ActivityAPI, MessageAPI and CommonAPI (home page, notices, activities,
// messages, app version, file upload), plus GET of the uploaded files.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLConnection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

final class ContentEndpoints {

    private ContentEndpoints() {
    }

    static void register(Routes routes) {
        routes.secured("GET", "api/homepage", ContentEndpoints::homePage);
        routes.secured("GET", "api/homepage/houses", ContentEndpoints::houses);
        routes.secured("GET", "api/homepage/ads/{id}", ContentEndpoints::advertiseDetail);
        routes.secured("GET", "api/notifyinfo/announcements", ContentEndpoints::notices);
        routes.secured("GET", "api/activities", ContentEndpoints::activities);
        routes.secured("GET", "api/notifyinfo/messages", ContentEndpoints::messages);
        routes.secured("POST", "api/notifyinfo/messages/markasread", ContentEndpoints::markRead);
        routes.secured("GET", "api/notifyinfo/messages/unreadcount", ContentEndpoints::unreadCount);
        routes.open("GET", "api/common/appversion", ContentEndpoints::appVersion);
        routes.secured("POST", "api/common/upload", ContentEndpoints::upload);
        routes.open("GET", "uploads/{name}", ContentEndpoints::uploadedFile);
    }

    /** HomeContent of the estate chosen by the estateid header (else the current house's). */
    private static Object homePage(Store store, Request request) {
        int estateId = estateOf(store, request);
        Model.Seed data = store.data;
        JsonObject answer = new JsonObject();
        answer.add("banner", BackendServer.GSON.toJsonTree(data.banners.stream().filter(a -> a.estateId == estateId).toList()));
        answer.add("modules", BackendServer.GSON.toJsonTree(data.modules.stream().filter(m -> m.estateId == estateId).toList()));
        answer.add("notice", BackendServer.GSON.toJsonTree(noticesOf(store, estateId)));
        answer.add("news", BackendServer.GSON.toJsonTree(data.news));
        answer.add("activities", BackendServer.GSON.toJsonTree(activitiesOf(store, estateId)));
        answer.add("advertising", BackendServer.GSON.toJsonTree(data.advertising.stream().filter(a -> a.estateId == estateId).toList()));
        return answer;
    }

    /** House list (entity/house/House) of the user's houses. */
    private static Object houses(Store store, Request request) {
        JsonArray list = new JsonArray();
        for (Model.Resident row : store.residentsOfUser(request.user.id)) {
            list.add(store.houseView(store.house(row.houseId)));
        }
        return list;
    }

    /** AdvertiseDetail {content} of a banner or advertising entry. */
    private static Object advertiseDetail(Store store, Request request) {
        int id = request.paramInt("id");
        Model.Advertise advertise = Stream.concat(store.data.banners.stream(), store.data.advertising.stream())
                .filter(a -> a.id == id).findFirst()
                .orElseThrow(() -> ApiException.fail("广告不存在"));
        JsonObject answer = new JsonObject();
        answer.addProperty("content", advertise.content);
        return answer;
    }

    /** Notice list of the estate in the estateid header, newest first. */
    private static Object notices(Store store, Request request) {
        return noticesOf(store, estateOf(store, request));
    }

    /** ActivityEntity list of the estate in the estateid header. */
    private static Object activities(Store store, Request request) {
        return activitiesOf(store, estateOf(store, request));
    }

    private static List<Model.Notice> noticesOf(Store store, int estateId) {
        return store.data.notices.stream().filter(n -> n.estateId == estateId)
                .sorted(Comparator.comparingLong((Model.Notice n) -> n.creationTime).reversed()).toList();
    }

    /** The estate's activities; "finished" follows the end time. */
    private static List<Model.Activity> activitiesOf(Store store, int estateId) {
        long now = Store.now();
        List<Model.Activity> list = store.data.activities.stream().filter(a -> a.estateId == estateId).toList();
        list.forEach(a -> a.finished = a.endTime < now);
        return list;
    }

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

    /** Message list of the user, newest first. */
    private static Object messages(Store store, Request request) {
        return messagesOf(store, request.user).sorted(
                Comparator.comparingLong((Model.Message m) -> m.creationTime).reversed()).toList();
    }

    /**
     * Marks the message in the messageId query as read, or all the user's messages when the
     * query is absent; answers MarkRead {unreadCount, isMarked}.
     */
    private static Object markRead(Store store, Request request) {
        Integer messageId = request.queryInt("messageId");
        if (messageId == null) {
            messagesOf(store, request.user).forEach(m -> m.isRead = true);
        } else {
            Model.Message message = messagesOf(store, request.user).filter(m -> m.id == messageId).findFirst()
                    .orElseThrow(() -> ApiException.fail("消息不存在"));
            message.isRead = true;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("unreadCount", unread(store, request.user));
        answer.addProperty("isMarked", true);
        return answer;
    }

    private static Object unreadCount(Store store, Request request) {
        return unread(store, request.user);
    }

    private static long unread(Store store, Model.User user) {
        return messagesOf(store, user).filter(m -> !m.isRead).count();
    }

    private static Stream<Model.Message> messagesOf(Store store, Model.User user) {
        return store.data.messages.stream().filter(m -> m.accountId == user.id);
    }

    private static Object appVersion(Store store, Request request) {
        if (store.data.appVersion == null) {
            throw ApiException.fail("暂无版本信息");
        }
        return store.data.appVersion;
    }

    /**
     * Multipart parts "FileType" and "File". Keeps the file in memory and answers
     * UploadImageResult {host, relativeUri, absoluteUri} without the usual envelope.
     */
    private static Object upload(Store store, Request request) {
        Map<String, Request.Part> parts = request.parts();
        Request.Part file = parts.get("File");
        if (file == null || file.bytes().length == 0) {
            throw ApiException.badRequest("没有收到文件");
        }
        String fileName = file.fileName() == null ? "file" : file.fileName();
        fileName = fileName.substring(fileName.lastIndexOf('/') + 1).replaceAll("[^A-Za-z0-9._-]", "_");
        String name = (store.uploads.size() + 1) + "-" + fileName;
        String contentType = URLConnection.guessContentTypeFromName(fileName);
        if (contentType == null) {
            contentType = file.contentType() != null ? file.contentType() : "application/octet-stream";
        }
        store.uploads.put(name, new Store.Upload(contentType, file.bytes()));

        JsonObject answer = new JsonObject();
        answer.addProperty("host", request.baseUrl());
        answer.addProperty("relativeUri", "uploads/" + name);
        answer.addProperty("absoluteUri", request.baseUrl() + "uploads/" + name);
        return new Routes.Bare(answer);
    }

    private static Object uploadedFile(Store store, Request request) {
        Store.Upload upload = store.uploads.get(request.params.get("name"));
        if (upload == null) {
            throw ApiException.notFound();
        }
        return upload;
    }
}
