// Stand-in for the app's HTTP backend, which can't be had: the records it keeps in memory.
// Field names follow the app's entity classes (com.example.skuo.yuezhan.entity), because the app
// reads the answers with Gson by field name. Fields marked @Internal are read from the seed file
// but never sent to the app.
package standin.backend;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.List;

final class Model {

    private Model() {
    }

    /** Marks a field that is kept by the server but left out of every answer. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    @interface Internal {
    }

    /** The whole seed file. */
    static final class Seed {
        List<Estate> estates = new ArrayList<>();
        List<Group> groups = new ArrayList<>();
        List<Building> buildings = new ArrayList<>();
        List<House> houses = new ArrayList<>();
        List<Resident> residents = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<Relation> relations = new ArrayList<>();
        List<Advertise> banners = new ArrayList<>();
        List<Advertise> advertising = new ArrayList<>();
        List<Module> modules = new ArrayList<>();
        List<Notice> notices = new ArrayList<>();
        List<Activity> activities = new ArrayList<>();
        List<News> news = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        AppVersion appVersion;
        List<RouterEndpoints.YellowPage> yellowPages = new ArrayList<>();
        List<RouterEndpoints.Door> doors = new ArrayList<>();
        List<RouterEndpoints.Face> faces = new ArrayList<>();
        List<RouterEndpoints.Visitor> visitors = new ArrayList<>();
    }

    static final class Estate {
        @SerializedName("Id")
        int id;
        String name;
        String cityName;
        String cityCode;
    }

    static final class Group {
        @SerializedName("Id")
        int id;
        @Internal
        int estateId;
        String name;
    }

    static final class Building {
        @SerializedName("Id")
        int id;
        @Internal
        int groupId;
        String name;
    }

    /** A house with its cell; the estate and group come through the building. */
    static final class House {
        int houseId;
        int buildingId;
        int cellId;
        String cellName;
        String houseName;
        boolean enableSmart;
    }

    /**
     * One person living in a house. Rows marked isHouseholder are the property owners on record;
     * accountId links the row to a user account (set when a user with that mobile exists).
     */
    static final class Resident {
        @SerializedName("Id")
        int id;
        int houseId;
        int residentType;
        String realName;
        String mobile;
        boolean isHouseholder;
        Integer accountId;
        @Internal
        long creationTime;
    }

    static final class User {
        @SerializedName("Id")
        int id;
        String mobile;
        /** Upper-case hex MD5 of the plain password, as the app sends it. */
        String password;
        String nickName;
        /** An absolute URL, or a path relative to this server as returned by the upload. */
        String avatar;
        int sex;
        String realName;
        String idCardNo;
        Integer lastHouseId;
    }

    static final class Relation {
        @SerializedName("Id")
        int id;
        String name;
    }

    static final class Advertise {
        @SerializedName("Id")
        int id;
        @Internal
        int estateId;
        int contentType;
        String title;
        String imageUrl;
        String target;
        /** Rich text shown by the ad detail page (contentType 2). */
        @Internal
        String content;
    }

    static final class Module {
        int id;
        @Internal
        int estateId;
        String name;
        int active;
        int type;
        String url;
        String imageUrl;
        boolean permission;
    }

    static final class Notice {
        @SerializedName("Id")
        int id;
        @Internal
        int estateId;
        String title;
        String description;
        String thumbnail;
        String image;
        long creationTime;
    }

    static final class Activity {
        @SerializedName("Id")
        int id;
        @Internal
        int estateId;
        String title;
        String details;
        long startTime;
        long endTime;
        String address;
        Boolean finished;
        String image;
    }

    static final class News {
        @SerializedName("Id")
        int id;
        int contentType;
        String image;
        String title;
        String target;
        String source;
        String summary;
        String className;
    }

    static final class Message {
        @SerializedName("Id")
        int id;
        @Internal
        int accountId;
        int type;
        Integer contentId;
        boolean isRead;
        String title;
        String content;
        long creationTime;
    }

    static final class AppVersion {
        String description;
        String version;
        String downloadUrl;
        int isForceUpdate;
        long createTime;
    }
}
