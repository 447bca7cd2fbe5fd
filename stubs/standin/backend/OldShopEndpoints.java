// Stand-in for the app's HTTP backend, which can't be had: the older generation's shop paths
// (API/GoodsCollectionAPI: the user's favourite goods, listed and removed), answered in the older
// envelope {"Code","Msg","Data"} (Code 0 for success). The favourites come from the "oldShop" part
// of the seed file and name goods of the shop's goods list ("shop" part).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

final class OldShopEndpoints {

    /** The "oldShop" part of the seed file, plus what the app changes. */
    static final class State {
        List<Favourite> favourites = new ArrayList<>();
    }

    /** A goods item a user keeps in the favourites. */
    static final class Favourite {
        int favouriteId;
        int userId;
        int goodsId;
    }

    private static Store owner;
    private static State state;

    private OldShopEndpoints() {
    }

    static void register(Routes routes) {
        routes.secured("GET", "Favourite", older(OldShopEndpoints::favourites));
        routes.secured("DELETE", "Favourite/{userId}/{id}", older(OldShopEndpoints::removeFavourite));
    }

    /** The state that goes with this store: read again from the seed file after a reset. */
    static State state(Store store) {
        if (owner != store) {
            state = store.part("oldShop", State.class);
            owner = store;
        }
        return state;
    }

    /**
     * Answers in the older envelope: the endpoint's result as Data with Code 0, or a refusal as
     * Code 1 with its message. An expired token still gets HTTP 401, so the app refreshes it.
     */
    private static Routes.Endpoint older(Routes.Endpoint endpoint) {
        return (store, request) -> {
            JsonObject body = new JsonObject();
            try {
                Object data = endpoint.call(store, request);
                body.addProperty("Code", 0);
                body.addProperty("Msg", "成功");
                body.add("Data", BackendServer.GSON.toJsonTree(data));
            } catch (ApiException e) {
                if (e.status != 200) {
                    throw e;
                }
                body.addProperty("Code", 1);
                body.addProperty("Msg", e.getMessage());
                body.add("Data", null);
            }
            return new Routes.Bare(body);
        };
    }

    /** The older app names the user in each call: only the signed-in user's own favourites. */
    private static int ownUser(Request request, int userId) {
        if (userId != request.user.id) {
            throw ApiException.fail("无权操作该用户的收藏");
        }
        return userId;
    }

    /** GET Favourite/?UserId&Page&PageSize: one page (from 1) of the user's favourites, newest first. */
    private static Object favourites(Store store, Request request) {
        int userId = ownUser(request, request.requiredQueryInt("UserId"));
        int page = request.requiredQueryInt("Page");
        int pageSize = request.requiredQueryInt("PageSize");
        if (page < 1 || pageSize < 1) {
            throw ApiException.fail("分页参数错误");
        }
        List<ShopEndpoints.Goods> goods = ShopEndpoints.state(store).goods;
        JsonArray rows = new JsonArray();
        List<Favourite> own = new ArrayList<>();
        for (Favourite favourite : state(store).favourites) {
            if (favourite.userId == userId && goods.stream().anyMatch(g -> g.id == favourite.goodsId)) {
                own.add(0, favourite);
            }
        }
        for (int i = (page - 1) * pageSize; i < Math.min(own.size(), page * pageSize); i++) {
            Favourite favourite = own.get(i);
            ShopEndpoints.Goods item = goods.stream().filter(g -> g.id == favourite.goodsId).findFirst().orElseThrow();
            JsonObject row = new JsonObject();
            row.addProperty("FavouriteId", favourite.favouriteId);
            row.addProperty("GoodsId", item.id);
            row.addProperty("GoodsName", item.title);
            row.addProperty("GoodsImg", item.images.isEmpty() ? null : Store.absoluteUrl(item.images.get(0), request));
            row.addProperty("Price", item.skus.stream().map(s -> s.price).min(BigDecimal::compareTo)
                    .orElse(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).toPlainString());
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", own.size());
        data.add("rows", rows);
        return data;
    }

    /** DELETE Favourite/{userId}/{id}: takes the goods out of the user's favourites. */
    private static Object removeFavourite(Store store, Request request) {
        int userId = ownUser(request, request.paramInt("userId"));
        int id = request.paramInt("id");
        boolean removed = state(store).favourites.removeIf(f -> f.favouriteId == id && f.userId == userId);
        if (!removed) {
            throw ApiException.fail("该商品已不在收藏夹中");
        }
        return null;
    }
}
