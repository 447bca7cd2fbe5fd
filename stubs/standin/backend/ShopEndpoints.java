// Stand-in for the app's HTTP backend, which can't be had: the "app host" endpoints of the app's
// ShopAPI (goods, comments, cart, coupon discount, orders, paying, refunds) and CouponAPI (claim a
// coupon, my coupons). The state is seeded from the "shop" key of the seed file and kept in memory
// until BackendServer.reset(). Paying only answers the parameters for the payment app: nothing here
// ever marks an order paid, so an unpaid order stays unpaid and can be paid later.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

final class ShopEndpoints {

    /** Order status of the app's Constant.OrderStatusTypeEnum. */
    static final int WAIT_PAY = 1;
    static final int WAIT_SHIPMENTS = 2;
    static final int SHIPMENTS = 3;
    static final int CONFIRM = 4;
    static final int SUCCESS = 5;
    static final int CLOSE = 6;
    /** Refund status of Constant.RefundStatusTypeEnum. */
    static final int REFUND_NONE = 0;
    static final int REFUND_PENDING = 1;
    static final int REFUND_AGREED = 2;
    static final int REFUND_SUCCESS = 3;
    static final int REFUND_REFUSED = 4;
    static final int REFUND_WITHDRAWN = 5;
    static final int REFUND_PART_SUCCESS = 7;
    /** Refund type of Constant.RefundTypeEnum. */
    static final int RETURN_GOODS = 1;
    static final int MONEY_ONLY = 2;
    /** Coupon type of Constant.CouponTypes and status of Constant.CouponStatus. */
    static final int FULL_CUT = 1;
    static final int DISCOUNT = 2;
    static final int COUPON_UNUSED = 0;
    static final int COUPON_USED = 1;
    static final int COUPON_INVALID = 2;
    /** Pay types of Constant.PAY_TYPES. */
    static final int ALIPAY = 1;
    static final int WECHAT_PAY = 2;
    /** An unpaid order shows this long to pay; a shipped order is confirmed after this long. */
    private static final long PAY_WINDOW_SECONDS = 24 * 3600;
    private static final long CONFIRM_WINDOW_SECONDS = 7 * 24 * 3600;
    private static final int MAX_IMAGES = 4;

    /** The "shop" part of the seed file, plus what the app adds. */
    static final class State {
        List<Shop> shops = new ArrayList<>();
        List<Goods> goods = new ArrayList<>();
        List<CouponTemplate> coupons = new ArrayList<>();
        List<UserCoupon> userCoupons = new ArrayList<>();
        List<CartLine> carts = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<Refund> refunds = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
    }

    /** The store of an estate (the goods' seller). */
    static final class Shop {
        int estateId;
        String name;
        String tel;
        String image;
    }

    static final class Goods {
        int id;
        int estateId;
        String title;
        List<String> images = new ArrayList<>();
        String description;
        BigDecimal expressPrice = BigDecimal.ZERO;
        /** Service labels, comma separated. */
        String safeguard;
        boolean water;
        List<SkuRow> skus = new ArrayList<>();
    }

    static final class SkuRow {
        int skuId;
        String name;
        BigDecimal price;
        int stock;
    }

    /** A coupon an estate hands out; no goodsIds means every goods of the estate. */
    static final class CouponTemplate {
        int couponId;
        int estateId;
        int couponType;
        String name;
        /** The amount off (full cut) or the tenths paid (discount, e.g. "9" is 10% off). */
        String value;
        int minAmount;
        long startTime;
        long endTime;
        List<Integer> goodsIds = new ArrayList<>();
    }

    /** A coupon a user holds. */
    static final class UserCoupon {
        int id;
        int accountId;
        int couponId;
        int status;
        Long usedTime;
        String randomCode;
        String orderCode;
    }

    static final class CartLine {
        int id;
        int accountId;
        int goodsId;
        int skuId;
        int count;
    }

    static final class Order {
        String orderCode;
        int accountId;
        int estateId;
        int houseId;
        String address;
        String realName;
        String mobile;
        int status;
        boolean deleted;
        long createTime;
        Long payTime;
        Long shipmentsTime;
        Long successTime;
        BigDecimal expressPrice = BigDecimal.ZERO;
        BigDecimal discounts = BigDecimal.ZERO;
        BigDecimal totalAmount = BigDecimal.ZERO;
        Integer userCouponId;
        List<OrderLine> items = new ArrayList<>();
    }

    static final class OrderLine {
        int id;
        int goodsId;
        int skuId;
        String title;
        String skuName;
        String imagePath;
        int count;
        BigDecimal price;
        /** The unit price after this line's share of the order's coupon. */
        BigDecimal discountsPrice;
    }

    static final class Refund {
        String refundCode;
        String orderCode;
        int accountId;
        int lineId;
        int refundType;
        int count;
        BigDecimal money;
        String content;
        List<String> images = new ArrayList<>();
        int status;
        long applyTime;
        List<RefundLog> logs = new ArrayList<>();
    }

    static final class RefundLog {
        long time;
        int refundStatusType;
        int refundType;
        String title;
        String mark;
    }

    static final class Comment {
        int id;
        int goodsId;
        int skuId;
        String orderCode;
        Integer accountId;
        String name;
        String headerLogo;
        String content;
        List<String> images = new ArrayList<>();
        long time;
    }

    /** Prices of one order or cart selection, with the best coupon the user holds for it. */
    private static final class Quote {
        List<Line> lines = new ArrayList<>();
        BigDecimal goodsAmount = BigDecimal.ZERO;
        BigDecimal expressPrice = BigDecimal.ZERO;
        UserCoupon coupon;
        CouponTemplate template;
        BigDecimal couponAmount;
        List<Line> couponLines = new ArrayList<>();
    }

    private static final class Line {
        Integer cartId;
        Goods goods;
        SkuRow sku;
        int count;

        BigDecimal amount() {
            return sku.price.multiply(BigDecimal.valueOf(count));
        }
    }

    private static Store owner;
    private static State state;

    private ShopEndpoints() {
    }

    static void register(Routes routes) {
        routes.secured("GET", "api/shop/goods/goods", ShopEndpoints::goodsList);
        routes.secured("GET", "api/shop/goods/detail", ShopEndpoints::goodsDetail);
        routes.secured("GET", "api/shop/goods/evaluate/list", ShopEndpoints::goodsComments);
        routes.secured("GET", "api/shop/goods/coupongoods", ShopEndpoints::couponGoods);
        routes.secured("GET", "api/shop/shoppingtrolley/shopcar", ShopEndpoints::cart);
        routes.secured("POST", "api/shop/shoppingtrolley/add", ShopEndpoints::addToCart);
        routes.secured("POST", "api/shop/shoppingtrolley/update", ShopEndpoints::updateCart);
        routes.secured("POST", "api/shop/shoppingtrolley/deletelist", ShopEndpoints::deleteCartLines);
        routes.secured("POST", "api/shop/shoppingtrolley/calculate", ShopEndpoints::calculate);
        routes.secured("POST", "api/shop/order/pay/wait", ShopEndpoints::pendingOrder);
        routes.secured("POST", "api/shop/order/pay/for", ShopEndpoints::placeOrder);
        routes.secured("POST", "api/shop/order/pay/waitpayfor", ShopEndpoints::payOrder);
        routes.secured("GET", "api/shop/order/orderlist", ShopEndpoints::orders);
        routes.secured("GET", "api/shop/order/orderdetail", ShopEndpoints::orderDetail);
        routes.secured("GET", "api/shop/order/cancel", ShopEndpoints::cancelOrder);
        routes.secured("GET", "api/shop/order/delete", ShopEndpoints::deleteOrder);
        routes.secured("GET", "api/shop/order/success", ShopEndpoints::confirmReceipt);
        routes.secured("POST", "api/shop/order/evaluate/list", ShopEndpoints::comment);
        routes.secured("POST", "api/shop/order/refund", ShopEndpoints::applyRefund);
        routes.secured("POST", "api/shop/order/refund/update", ShopEndpoints::updateRefund);
        routes.secured("GET", "api/shop/order/refund/list", ShopEndpoints::refunds);
        routes.secured("GET", "api/shop/order/refund/log", ShopEndpoints::refundDetail);
        routes.secured("GET", "api/shop/order/refund/return", ShopEndpoints::withdrawRefund);
        routes.secured("POST", "api/users/enjoin/coupon", ShopEndpoints::claimCoupon);
        routes.secured("GET", "api/users/coupon", ShopEndpoints::myCoupons);
        routes.secured("GET", "api/users/coupon/single", ShopEndpoints::myCoupon);
    }

    /** The state belonging to the store; a new store (a reset) seeds it afresh. */
    static State state(Store store) {
        if (owner != store) {
            state = store.part("shop", State.class);
            owner = store;
        }
        return state;
    }

    // ---- goods ----

    /** GoodsListItem page of the estate's goods (water goods only when isWater is 1), newest first. */
    private static Object goodsList(Store store, Request request) {
        int estateId = request.requiredQueryInt("EstateId");
        boolean water = Objects.equals(request.queryInt("isWater"), 1);
        List<Goods> goods = state(store).goods.stream()
                .filter(g -> g.estateId == estateId && (!water || g.water))
                .sorted(Comparator.comparingInt((Goods g) -> g.id).reversed()).toList();
        JsonArray list = new JsonArray();
        for (Goods g : page(goods, request)) {
            list.add(goodsItem(g, request));
        }
        return list;
    }

    /** GoodsDetail: skus, latest comment, the user's cart count and the coupons on offer. */
    private static Object goodsDetail(Store store, Request request) {
        Goods goods = goods(store, request.requiredQueryInt("id"));
        Shop shop = shop(store, goods.estateId);
        JsonObject detail = new JsonObject();
        detail.addProperty("Id", goods.id);
        detail.addProperty("title", goods.title);
        detail.addProperty("estateId", goods.estateId);
        detail.addProperty("shopName", shop.name);
        detail.addProperty("estateName", shop.name);
        detail.addProperty("estateImage", Store.absoluteUrl(shop.image, request));
        JsonArray images = new JsonArray();
        goods.images.forEach(i -> images.add(Store.absoluteUrl(i, request)));
        detail.add("goodsImages", images);
        detail.addProperty("expressPrice", money(goods.expressPrice));
        detail.addProperty("safeguard", goods.safeguard);
        detail.addProperty("description", goods.description);
        detail.addProperty("price", money(lowestPrice(goods)));
        JsonArray skus = new JsonArray();
        for (SkuRow sku : goods.skus) {
            JsonObject item = new JsonObject();
            item.addProperty("skuId", sku.skuId);
            item.addProperty("name", sku.name);
            item.addProperty("price", sku.price);
            item.addProperty("discountPrice", sku.price);
            skus.add(item);
        }
        detail.add("skus", skus);
        detail.addProperty("shopCount", goods.skus.stream().mapToInt(s -> s.stock).sum());
        int cartCount = (int) userCart(store, request).stream()
                .filter(c -> goods(store, c.goodsId).estateId == goods.estateId).count();
        detail.addProperty("shopCarCount", String.valueOf(cartCount));
        List<Comment> comments = commentsOf(store, goods.id);
        detail.addProperty("evaluateCount", comments.size());
        if (!comments.isEmpty()) {
            Comment latest = comments.get(0);
            JsonObject evaluate = new JsonObject();
            evaluate.addProperty("Id", latest.id);
            evaluate.addProperty("name", latest.name);
            evaluate.addProperty("time", latest.time);
            evaluate.addProperty("content", latest.content);
            evaluate.addProperty("headerLogo", Store.absoluteUrl(latest.headerLogo, request));
            detail.add("evaluate", evaluate);
        }
        JsonArray offered = new JsonArray();
        for (CouponTemplate template : state(store).coupons) {
            if (template.estateId == goods.estateId && appliesTo(template, goods) && running(template)) {
                JsonObject coupon = couponView(template);
                coupon.addProperty("goodsId", goods.id);
                offered.add(coupon);
            }
        }
        detail.add("goodsCoupon", offered);
        detail.add("userCoupon", new JsonArray());
        return detail;
    }

    /** CommentListItem list of a goods item, newest first. */
    private static Object goodsComments(Store store, Request request) {
        int goodsId = request.requiredQueryInt("goodsId");
        goods(store, goodsId);
        JsonArray list = new JsonArray();
        for (Comment comment : commentsOf(store, goodsId)) {
            JsonObject item = new JsonObject();
            item.addProperty("Id", comment.id);
            item.addProperty("time", comment.time);
            item.addProperty("content", comment.content);
            JsonArray images = new JsonArray();
            comment.images.forEach(i -> images.add(Store.absoluteUrl(i, request)));
            item.add("image", images);
            item.addProperty("headerLogo", Store.absoluteUrl(comment.headerLogo, request));
            item.addProperty("name", comment.name);
            list.add(item);
        }
        return list;
    }

    /** GoodsListItem list of the goods a coupon applies to. */
    private static Object couponGoods(Store store, Request request) {
        CouponTemplate template = template(store, request.requiredQueryInt("couponId"));
        JsonArray list = new JsonArray();
        state(store).goods.stream().filter(g -> g.estateId == template.estateId && appliesTo(template, g))
                .forEach(g -> list.add(goodsItem(g, request)));
        return list;
    }

    // ---- cart ----

    /** CartItem list of the user's cart lines in the estate given by EstateId. */
    private static Object cart(Store store, Request request) {
        Integer estateId = request.queryInt("EstateId");
        List<CartLine> lines = userCart(store, request).stream()
                .filter(c -> estateId == null || estateId < 0 || goods(store, c.goodsId).estateId == estateId)
                .sorted(Comparator.comparingInt((CartLine c) -> c.id).reversed()).toList();
        JsonArray list = new JsonArray();
        for (CartLine line : page(lines, request)) {
            Goods goods = goods(store, line.goodsId);
            list.add(cartItem(store, line.id, goods, sku(goods, line.skuId), line.count, request));
        }
        return list;
    }

    /** Body CartAddParam {goodsId, estateId, skuId, count}: adds to the line of that sku; the cart's line count. */
    private static Object addToCart(Store store, Request request) {
        JsonObject body = body(request);
        Goods goods = goods(store, intOf(body, "goodsId"));
        SkuRow sku = sku(goods, intOf(body, "skuId"));
        int count = intOf(body, "count");
        if (count < 1) {
            throw ApiException.fail("商品数量不得小于1");
        }
        CartLine line = userCart(store, request).stream()
                .filter(c -> c.goodsId == goods.id && c.skuId == sku.skuId).findFirst().orElse(null);
        int total = count + (line == null ? 0 : line.count);
        if (total > sku.stock) {
            throw ApiException.fail("库存不足");
        }
        if (line == null) {
            line = new CartLine();
            line.id = state(store).carts.stream().mapToInt(c -> c.id).max().orElse(0) + 1;
            line.accountId = request.user.id;
            line.goodsId = goods.id;
            line.skuId = sku.skuId;
            state(store).carts.add(line);
        }
        line.count = total;
        return (int) userCart(store, request).stream()
                .filter(c -> goods(store, c.goodsId).estateId == goods.estateId).count();
    }

    /** Body CartUpdateParam {Id, skuId, goodsId, count, oldSkuId}: a line's count, or its sku when skuId is set (not 0). */
    private static Object updateCart(Store store, Request request) {
        JsonObject body = body(request);
        CartLine line = cartLine(store, request, intOf(body, "Id"));
        Goods goods = goods(store, line.goodsId);
        Integer skuId = optInt(body, "skuId");
        SkuRow sku = sku(goods, skuId == null || skuId == 0 ? line.skuId : skuId);
        int count = intOf(body, "count");
        if (count < 1) {
            throw ApiException.fail("商品数量不得小于1");
        }
        if (count > sku.stock) {
            throw ApiException.fail("库存不足");
        }
        CartLine same = userCart(store, request).stream()
                .filter(c -> c != line && c.goodsId == goods.id && c.skuId == sku.skuId).findFirst().orElse(null);
        if (same != null) {
            // Switching to a sku already in the cart joins the two lines.
            state(store).carts.remove(same);
            count = Math.min(count + same.count, sku.stock);
        }
        line.skuId = sku.skuId;
        line.count = count;
        return true;
    }

    /** Body DeleteCartListParam {shopCarId: [..]}: removes those lines of the user's cart. */
    private static Object deleteCartLines(Store store, Request request) {
        JsonArray ids = arrayOf(body(request), "shopCarId");
        if (ids.isEmpty()) {
            throw ApiException.fail("请选择要删除的商品");
        }
        List<CartLine> lines = new ArrayList<>();
        for (JsonElement id : ids) {
            lines.add(cartLine(store, request, id.getAsInt()));
        }
        state(store).carts.removeAll(lines);
        return true;
    }

    /**
     * Body DiscountCalculateParam {shopCar: [{Id, skuId, goodsId, count}]}: the selection's total, the
     * best coupon the user holds for it (couponAmount absent when none applies), the amount to pay,
     * the coupon (CouponUse) and the goods it covers (CartItem).
     */
    private static Object calculate(Store store, Request request) {
        List<Line> lines = new ArrayList<>();
        for (JsonElement element : arrayOf(body(request), "shopCar")) {
            JsonObject item = element.getAsJsonObject();
            CartLine cart = cartLine(store, request, intOf(item, "Id"));
            lines.add(line(store, cart.id, cart.goodsId, cart.skuId, cart.count));
        }
        // Nothing selected: nothing to pay and no coupon applies.
        Quote quote = lines.isEmpty() ? new Quote() : quote(store, request, lines, true);
        JsonObject result = new JsonObject();
        result.addProperty("totalAmount", quote.goodsAmount);
        if (quote.coupon != null) {
            result.addProperty("couponAmount", quote.couponAmount);
            result.addProperty("payMoneyAmount", quote.goodsAmount.subtract(quote.couponAmount));
            JsonArray uses = new JsonArray();
            uses.add(couponUse(quote));
            result.add("userCoupon", uses);
            JsonArray goods = new JsonArray();
            quote.couponLines.forEach(l -> goods.add(cartItem(store, l.cartId, l.goods, l.sku, l.count, request)));
            result.add("goods", goods);
        } else {
            result.addProperty("payMoneyAmount", quote.goodsAmount);
        }
        return result;
    }

    // ---- orders ----

    /**
     * Body CartToWaitParam {payInfo: [CartItem]}: the order to confirm (PayOrderWait). payAmount is
     * goods plus freight, totalAmount that less the best coupon the user holds (couponAmount).
     */
    private static Object pendingOrder(Store store, Request request) {
        Quote quote = quote(store, request, lines(store, request, arrayOf(body(request), "payInfo")), true);
        JsonObject wait = new JsonObject();
        JsonArray details = new JsonArray();
        quote.lines.forEach(l -> details.add(cartItem(store, l.cartId, l.goods, l.sku, l.count, request)));
        wait.add("details", details);
        BigDecimal payAmount = quote.goodsAmount.add(quote.expressPrice);
        wait.addProperty("payAmount", payAmount);
        wait.addProperty("expressPrice", quote.expressPrice);
        wait.addProperty("estateName", shop(store, quote.lines.get(0).goods.estateId).name);
        JsonArray uses = new JsonArray();
        if (quote.coupon != null) {
            wait.addProperty("couponAmount", quote.couponAmount);
            wait.addProperty("discounts", quote.couponAmount);
            wait.addProperty("totalAmount", payAmount.subtract(quote.couponAmount));
            uses.add(couponUse(quote));
        } else {
            wait.addProperty("discounts", 0);
            wait.addProperty("totalAmount", payAmount);
        }
        wait.add("userCoupon", uses);
        return wait;
    }

    /**
     * Body OrderPayParam {details, isUseCoupon, totalAmount, houseId, address, mobile, realName,
     * payType, ...}: places the order unpaid (stock set aside, the coupon taken, the cart lines it
     * came from removed) and answers the payment app's parameters. totalAmount must be what the
     * server computes.
     */
    private static Object placeOrder(Store store, Request request) {
        JsonObject body = body(request);
        int payType = payType(body);
        Quote quote = quote(store, request, lines(store, request, arrayOf(body, "details")),
                body.has("isUseCoupon") && body.get("isUseCoupon").getAsBoolean());
        int houseId = intOf(body, "houseId");
        Model.House house = store.requiredHouse(houseId);
        if (store.residentOf(request.user.id, houseId) == null) {
            throw ApiException.fail("请选择您认证过的房屋作为收货地址");
        }
        int estateId = quote.lines.get(0).goods.estateId;
        if (store.estateIdOf(house) != estateId) {
            throw ApiException.fail("收货地址不在商品所在小区");
        }
        BigDecimal discounts = quote.coupon == null ? BigDecimal.ZERO : quote.couponAmount;
        BigDecimal total = quote.goodsAmount.add(quote.expressPrice).subtract(discounts);
        if (!body.has("totalAmount") || new BigDecimal(body.get("totalAmount").getAsString()).compareTo(total) != 0) {
            throw ApiException.fail("订单金额有变化，请重新确认");
        }
        Order order = new Order();
        order.orderCode = "SP" + Store.now() + (state(store).orders.size() + 1);
        order.accountId = request.user.id;
        order.estateId = estateId;
        order.houseId = houseId;
        order.address = textOf(body, "address");
        order.realName = textOf(body, "realName");
        order.mobile = textOf(body, "mobile");
        order.status = WAIT_PAY;
        order.createTime = Store.now();
        order.expressPrice = quote.expressPrice;
        order.discounts = discounts;
        order.totalAmount = total;
        int lineId = state(store).orders.stream().flatMap(o -> o.items.stream()).mapToInt(l -> l.id).max().orElse(0);
        for (Line line : quote.lines) {
            OrderLine item = new OrderLine();
            item.id = ++lineId;
            item.goodsId = line.goods.id;
            item.skuId = line.sku.skuId;
            item.title = line.goods.title;
            item.skuName = line.sku.name;
            item.imagePath = line.goods.images.isEmpty() ? null : line.goods.images.get(0);
            item.count = line.count;
            item.price = line.sku.price;
            item.discountsPrice = line.sku.price;
            if (quote.coupon != null && quote.couponLines.contains(line)) {
                // The coupon is shared over the lines it covers by their amounts.
                BigDecimal covered = quote.couponLines.stream().map(Line::amount).reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal share = quote.couponAmount.multiply(line.amount()).divide(covered, 2, RoundingMode.HALF_UP);
                item.discountsPrice = line.amount().subtract(share).divide(BigDecimal.valueOf(line.count), 2, RoundingMode.HALF_UP);
            }
            order.items.add(item);
            line.sku.stock -= line.count;
        }
        if (quote.coupon != null) {
            quote.coupon.status = COUPON_USED;
            quote.coupon.usedTime = Store.now();
            quote.coupon.orderCode = order.orderCode;
            order.userCouponId = quote.coupon.id;
        }
        quote.lines.stream().filter(l -> l.cartId != null)
                .forEach(l -> state(store).carts.removeIf(c -> c.id == l.cartId && c.accountId == request.user.id));
        state(store).orders.add(order);
        return payParameters(order, payType);
    }

    /** Body OrderDetailPayParam {orderCode, payType}: the payment app's parameters for an unpaid order. */
    private static Object payOrder(Store store, Request request) {
        JsonObject body = body(request);
        Order order = order(store, request, textOf(body, "orderCode"));
        if (order.status != WAIT_PAY) {
            throw ApiException.fail("订单无需支付");
        }
        return payParameters(order, payType(body));
    }

    /** OrderListItem page of the user's orders, newest first. */
    private static Object orders(Store store, Request request) {
        List<Order> orders = state(store).orders.stream()
                .filter(o -> o.accountId == request.user.id && !o.deleted)
                .sorted(Comparator.comparingLong((Order o) -> o.createTime).reversed()).toList();
        JsonArray list = new JsonArray();
        for (Order order : page(orders, request)) {
            JsonObject item = new JsonObject();
            item.add("detail", orderItems(store, order, request));
            item.addProperty("count", order.items.stream().mapToInt(l -> l.count).sum());
            item.addProperty("estateName", shop(store, order.estateId).name);
            item.addProperty("estateTel", shop(store, order.estateId).tel);
            item.addProperty("orderCode", order.orderCode);
            item.addProperty("orderStatusType", order.status);
            item.addProperty("payStatusType", order.payTime == null ? 0 : 1);
            item.addProperty("refundStatusType", refundStatus(store, order));
            item.addProperty("totalAmount", order.totalAmount);
            list.add(item);
        }
        return list;
    }

    /** OrderDetail; wait is the minutes left to pay, waitTakeTime the minutes left to automatic receipt. */
    private static Object orderDetail(Store store, Request request) {
        Order order = order(store, request, request.query.get("orderCode"));
        Shop shop = shop(store, order.estateId);
        JsonObject detail = new JsonObject();
        detail.addProperty("address", order.address);
        detail.addProperty("realName", order.realName);
        detail.addProperty("mobile", order.mobile);
        detail.addProperty("createTime", order.createTime);
        detail.addProperty("payTime", order.payTime);
        detail.addProperty("shipmentsTime", order.shipmentsTime);
        detail.addProperty("successTime", order.successTime);
        detail.add("details", orderItems(store, order, request));
        detail.addProperty("estateName", shop.name);
        detail.addProperty("estateTel", shop.tel);
        detail.addProperty("expressPrice", order.expressPrice);
        detail.addProperty("discounts", order.discounts);
        detail.addProperty("totalAmount", order.totalAmount);
        detail.addProperty("orderStatusType", order.status);
        detail.addProperty("payStatusType", order.payTime == null ? 0 : 1);
        detail.addProperty("refundStatusType", refundStatus(store, order));
        if (order.status == WAIT_PAY) {
            detail.addProperty("wait", minutesLeft(order.createTime + PAY_WINDOW_SECONDS));
        }
        if (order.status == SHIPMENTS && order.shipmentsTime != null) {
            detail.addProperty("waitTakeTime", minutesLeft(order.shipmentsTime + CONFIRM_WINDOW_SECONDS));
        }
        return detail;
    }

    /** Cancels an unpaid order: it closes, its stock and its coupon come back. */
    private static Object cancelOrder(Store store, Request request) {
        Order order = order(store, request, request.query.get("orderCode"));
        if (order.status != WAIT_PAY) {
            throw ApiException.fail("只有待付款的订单可以取消");
        }
        order.status = CLOSE;
        for (OrderLine line : order.items) {
            Goods goods = goods(store, line.goodsId);
            goods.skus.stream().filter(s -> s.skuId == line.skuId).findFirst().ifPresent(s -> s.stock += line.count);
        }
        if (order.userCouponId != null) {
            state(store).userCoupons.stream().filter(c -> c.id == order.userCouponId).findFirst().ifPresent(c -> {
                c.status = COUPON_UNUSED;
                c.usedTime = null;
                c.orderCode = null;
            });
        }
        return true;
    }

    /** Deletes a closed order from the user's list. */
    private static Object deleteOrder(Store store, Request request) {
        Order order = order(store, request, request.query.get("orderCode"));
        if (order.status != CLOSE) {
            throw ApiException.fail("只有已关闭的订单可以删除");
        }
        order.deleted = true;
        return true;
    }

    /** Confirms receipt of a shipped order. */
    private static Object confirmReceipt(Store store, Request request) {
        Order order = order(store, request, request.query.get("orderCode"));
        if (order.status != SHIPMENTS) {
            throw ApiException.fail("订单尚未发货");
        }
        order.status = CONFIRM;
        order.successTime = Store.now();
        return true;
    }

    /**
     * Body CommentParam {envaluteInfo: [{orderCode, goodsId, skuId, content, image}]}: rates the
     * goods of one received order, which then counts as rated.
     */
    private static Object comment(Store store, Request request) {
        JsonArray items = arrayOf(body(request), "envaluteInfo");
        if (items.isEmpty()) {
            throw ApiException.fail("没有要评价的商品");
        }
        Order order = order(store, request, textOf(items.get(0).getAsJsonObject(), "orderCode"));
        if (order.status != CONFIRM) {
            throw ApiException.fail("确认收货后才能评价");
        }
        List<Comment> added = new ArrayList<>();
        int id = state(store).comments.stream().mapToInt(c -> c.id).max().orElse(0);
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            if (!order.orderCode.equals(textOf(item, "orderCode"))) {
                throw ApiException.fail("一次只能评价一个订单");
            }
            int skuId = intOf(item, "skuId");
            OrderLine line = order.items.stream().filter(l -> l.skuId == skuId).findFirst()
                    .orElseThrow(() -> ApiException.fail("订单中没有该商品"));
            Comment comment = new Comment();
            comment.id = ++id;
            comment.goodsId = line.goodsId;
            comment.skuId = skuId;
            comment.orderCode = order.orderCode;
            comment.accountId = request.user.id;
            comment.name = displayName(request.user);
            comment.headerLogo = request.user.avatar;
            comment.content = textOf(item, "content");
            comment.images = images(item);
            comment.time = Store.now();
            added.add(comment);
        }
        state(store).comments.addAll(added);
        order.status = SUCCESS;
        return true;
    }

    // ---- refunds ----

    /**
     * Body RefundParam {orderCode, skuId, count, refundType, money, content, image}: asks for a
     * refund of one goods line of a paid order; RefundSuccess {Id, orderCode, refundCode}.
     */
    private static Object applyRefund(Store store, Request request) {
        JsonObject body = body(request);
        Order order = order(store, request, textOf(body, "orderCode"));
        if (order.status == WAIT_PAY || order.status == CLOSE) {
            throw ApiException.fail("该订单不能申请售后");
        }
        OrderLine line = orderLine(order, intOf(body, "skuId"));
        Refund latest = latestRefund(store, order, line);
        if (latest != null && (latest.status == REFUND_PENDING || latest.status == REFUND_AGREED)) {
            throw ApiException.fail("该商品的售后正在处理中");
        }
        if (latest != null && latest.status == REFUND_SUCCESS) {
            throw ApiException.fail("该商品已退款");
        }
        Refund refund = new Refund();
        refund.refundCode = "TK" + Store.now() + (state(store).refunds.size() + 1);
        refund.orderCode = order.orderCode;
        refund.accountId = request.user.id;
        refund.lineId = line.id;
        refund.applyTime = Store.now();
        fillRefund(refund, line, body);
        log(refund, "买家发起了" + refundTypeName(refund.refundType) + "申请", refund.content);
        state(store).refunds.add(refund);
        JsonObject answer = new JsonObject();
        answer.addProperty("Id", state(store).refunds.size());
        answer.addProperty("orderCode", order.orderCode);
        answer.addProperty("refundCode", refund.refundCode);
        return answer;
    }

    /** Body RefundParam: changes the pending or refused refund of that goods line, which is pending again. */
    private static Object updateRefund(Store store, Request request) {
        JsonObject body = body(request);
        Order order = order(store, request, textOf(body, "orderCode"));
        OrderLine line = orderLine(order, intOf(body, "skuId"));
        Refund refund = latestRefund(store, order, line);
        if (refund == null || (refund.status != REFUND_PENDING && refund.status != REFUND_REFUSED)) {
            throw ApiException.fail("该售后申请不能修改");
        }
        fillRefund(refund, line, body);
        log(refund, "买家修改了" + refundTypeName(refund.refundType) + "申请", refund.content);
        JsonObject answer = new JsonObject();
        answer.addProperty("Id", state(store).refunds.indexOf(refund) + 1);
        answer.addProperty("orderCode", order.orderCode);
        answer.addProperty("refundCode", refund.refundCode);
        return answer;
    }

    /** RefundItem page of the user's refunds, newest first. */
    private static Object refunds(Store store, Request request) {
        List<Refund> refunds = state(store).refunds.stream().filter(r -> r.accountId == request.user.id)
                .sorted(Comparator.comparingLong((Refund r) -> r.applyTime).reversed()).toList();
        JsonArray list = new JsonArray();
        for (Refund refund : page(refunds, request)) {
            OrderLine line = lineOf(store, refund);
            JsonObject item = new JsonObject();
            item.addProperty("orderCode", refund.orderCode);
            item.addProperty("refundCode", refund.refundCode);
            item.addProperty("refundStatusType", refund.status);
            item.addProperty("refundType", refund.refundType);
            item.addProperty("count", refund.count);
            item.addProperty("unitPrice", line.price);
            item.addProperty("discountsPrice", line.discountsPrice);
            item.addProperty("imagePath", Store.absoluteUrl(line.imagePath, request));
            item.addProperty("title", line.title);
            item.addProperty("skuName", line.skuName);
            list.add(item);
        }
        return list;
    }

    /** RefundDetail with its log, newest first; time is the minutes left before it is settled. */
    private static Object refundDetail(Store store, Request request) {
        Refund refund = refund(store, request);
        Order order = order(store, request, refund.orderCode);
        OrderLine line = lineOf(store, refund);
        JsonObject detail = new JsonObject();
        detail.addProperty("orderCode", refund.orderCode);
        detail.addProperty("refundCode", refund.refundCode);
        detail.addProperty("skuId", line.skuId);
        detail.addProperty("refundAmount", refund.money);
        detail.addProperty("refundStatusType", refund.status);
        detail.addProperty("orderStatusType", order.status);
        detail.addProperty("refundType", refund.refundType);
        detail.addProperty("time", minutesLeft(refund.applyTime + CONFIRM_WINDOW_SECONDS));
        detail.addProperty("imagePath", Store.absoluteUrl(line.imagePath, request));
        detail.addProperty("title", line.title);
        detail.addProperty("skuName", line.skuName);
        detail.addProperty("unitPrice", line.price);
        detail.addProperty("discountsPrice", line.discountsPrice);
        detail.addProperty("count", refund.count);
        detail.addProperty("applyTime", refund.applyTime);
        detail.addProperty("refundContent", refund.content);
        detail.addProperty("estateTel", shop(store, order.estateId).tel);
        JsonArray images = new JsonArray();
        refund.images.forEach(i -> images.add(Store.absoluteUrl(i, request)));
        detail.add("refundImage", images);
        JsonArray logs = new JsonArray();
        for (int i = refund.logs.size() - 1; i >= 0; i--) {
            logs.add(BackendServer.GSON.toJsonTree(refund.logs.get(i)));
        }
        detail.add("logs", logs);
        return detail;
    }

    /** Withdraws a pending refund. */
    private static Object withdrawRefund(Store store, Request request) {
        Refund refund = refund(store, request);
        if (refund.status != REFUND_PENDING) {
            throw ApiException.fail("该售后申请不能撤销");
        }
        refund.status = REFUND_WITHDRAWN;
        log(refund, "买家撤销了" + refundTypeName(refund.refundType) + "申请", null);
        return true;
    }

    // ---- coupons ----

    /** Body CouponReceiveParam {estateId, couponId, goodsId, houseId}: the user takes one of a running coupon. */
    private static Object claimCoupon(Store store, Request request) {
        JsonObject body = body(request);
        CouponTemplate template = template(store, intOf(body, "couponId"));
        if (!running(template)) {
            throw ApiException.fail("优惠券不在领取时间内");
        }
        boolean taken = state(store).userCoupons.stream()
                .anyMatch(c -> c.accountId == request.user.id && c.couponId == template.couponId);
        if (taken) {
            throw ApiException.fail("您已领取过该优惠券");
        }
        UserCoupon coupon = new UserCoupon();
        coupon.id = state(store).userCoupons.stream().mapToInt(c -> c.id).max().orElse(0) + 1;
        coupon.accountId = request.user.id;
        coupon.couponId = template.couponId;
        coupon.status = COUPON_UNUSED;
        coupon.randomCode = String.format("%08d", (coupon.id * 7919L + template.couponId * 104729L) % 100_000_000L);
        state(store).userCoupons.add(coupon);
        return true;
    }

    /** CouponListItem page of the user's coupons of one state (Type: 0 unused, 1 used, 2 expired). */
    private static Object myCoupons(Store store, Request request) {
        int type = request.requiredQueryInt("Type");
        List<UserCoupon> coupons = state(store).userCoupons.stream()
                .filter(c -> c.accountId == request.user.id && couponState(store, c) == type)
                .sorted(Comparator.comparingInt((UserCoupon c) -> c.id).reversed()).toList();
        JsonArray list = new JsonArray();
        for (UserCoupon coupon : page(coupons, request)) {
            list.add(myCouponView(store, coupon));
        }
        return list;
    }

    /** The user's coupon of that couponId, with its exchange code. */
    private static Object myCoupon(Store store, Request request) {
        int couponId = request.requiredQueryInt("couponId");
        UserCoupon coupon = state(store).userCoupons.stream()
                .filter(c -> c.accountId == request.user.id && c.couponId == couponId).findFirst()
                .orElseThrow(() -> ApiException.fail("优惠券不存在"));
        return myCouponView(store, coupon);
    }

    // ---- prices and coupons ----

    /**
     * Prices the lines (all of one estate, in stock) and, when asked to, picks the user's unused
     * coupon that takes most off: a full cut when the covered goods reach its amount, a discount
     * when they reach its item count.
     */
    private static Quote quote(Store store, Request request, List<Line> lines, boolean useCoupon) {
        if (lines.isEmpty()) {
            throw ApiException.fail("请选择商品");
        }
        Quote quote = new Quote();
        quote.lines = lines;
        int estateId = lines.get(0).goods.estateId;
        for (Line line : lines) {
            if (line.goods.estateId != estateId) {
                throw ApiException.fail("请分别结算不同小区的商品");
            }
            if (line.count < 1) {
                throw ApiException.fail("商品数量不得小于1");
            }
            if (line.count > line.sku.stock) {
                throw ApiException.fail(line.goods.title + " 库存不足");
            }
            quote.goodsAmount = quote.goodsAmount.add(line.amount());
            quote.expressPrice = quote.expressPrice.max(line.goods.expressPrice);
        }
        if (!useCoupon) {
            return quote;
        }
        for (UserCoupon coupon : state(store).userCoupons) {
            if (coupon.accountId != request.user.id || couponState(store, coupon) != COUPON_UNUSED) {
                continue;
            }
            CouponTemplate template = template(store, coupon.couponId);
            if (template.estateId != estateId) {
                continue;
            }
            List<Line> covered = lines.stream().filter(l -> appliesTo(template, l.goods)).toList();
            BigDecimal amount = covered.stream().map(Line::amount).reduce(BigDecimal.ZERO, BigDecimal::add);
            int items = covered.stream().mapToInt(l -> l.count).sum();
            BigDecimal off = null;
            if (template.couponType == FULL_CUT && amount.compareTo(BigDecimal.valueOf(template.minAmount)) >= 0
                    && !covered.isEmpty()) {
                off = new BigDecimal(template.value).min(amount);
            } else if (template.couponType == DISCOUNT && items >= template.minAmount && !covered.isEmpty()) {
                BigDecimal rate = new BigDecimal(template.value).divide(BigDecimal.TEN, 4, RoundingMode.HALF_UP);
                off = amount.subtract(amount.multiply(rate)).setScale(2, RoundingMode.HALF_UP);
            }
            if (off != null && off.signum() > 0 && (quote.couponAmount == null || off.compareTo(quote.couponAmount) > 0)) {
                quote.coupon = coupon;
                quote.template = template;
                quote.couponAmount = off;
                quote.couponLines = covered;
            }
        }
        return quote;
    }

    /** Lines of CartItem-like objects {Id (the cart line, if they come from the cart), goodsId, skuId, count}. */
    private static List<Line> lines(Store store, Request request, JsonArray items) {
        List<Line> lines = new ArrayList<>();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            int goodsId = intOf(item, "goodsId");
            int skuId = intOf(item, "skuId");
            // Id names the cart line the goods come from; buying straight from the goods page
            // sends the goods id there instead, which matches no line of that goods and sku.
            Integer id = optInt(item, "Id");
            Integer cartId = id != null && userCart(store, request).stream()
                    .anyMatch(c -> c.id == id && c.goodsId == goodsId && c.skuId == skuId) ? id : null;
            lines.add(line(store, cartId, goodsId, skuId, intOf(item, "count")));
        }
        return lines;
    }

    private static Line line(Store store, Integer cartId, int goodsId, int skuId, int count) {
        Line line = new Line();
        line.cartId = cartId;
        line.goods = goods(store, goodsId);
        line.sku = sku(line.goods, skuId);
        line.count = count;
        return line;
    }

    private static boolean appliesTo(CouponTemplate template, Goods goods) {
        return template.estateId == goods.estateId && (template.goodsIds.isEmpty() || template.goodsIds.contains(goods.id));
    }

    private static boolean running(CouponTemplate template) {
        long now = Store.now();
        return template.startTime <= now && now <= template.endTime;
    }

    /** 0 unused, 1 used, 2 expired (an unused coupon past its end time is expired). */
    private static int couponState(Store store, UserCoupon coupon) {
        if (coupon.status == COUPON_UNUSED && template(store, coupon.couponId).endTime < Store.now()) {
            return COUPON_INVALID;
        }
        return coupon.status;
    }

    /** The order's refund state: the latest refund's, or partly refunded when some lines are refunded. */
    private static int refundStatus(Store store, Order order) {
        long refunded = order.items.stream().filter(l -> {
            Refund r = latestRefund(store, order, l);
            return r != null && r.status == REFUND_SUCCESS;
        }).count();
        if (refunded > 0 && refunded < order.items.size()) {
            return REFUND_PART_SUCCESS;
        }
        return state(store).refunds.stream().filter(r -> r.orderCode.equals(order.orderCode))
                .max(Comparator.comparingLong((Refund r) -> r.applyTime)).map(r -> r.status).orElse(REFUND_NONE);
    }

    private static Refund latestRefund(Store store, Order order, OrderLine line) {
        return state(store).refunds.stream()
                .filter(r -> r.orderCode.equals(order.orderCode) && r.lineId == line.id)
                .max(Comparator.comparingLong((Refund r) -> r.applyTime)).orElse(null);
    }

    private static void fillRefund(Refund refund, OrderLine line, JsonObject body) {
        int type = intOf(body, "refundType");
        if (type != RETURN_GOODS && type != MONEY_ONLY) {
            throw ApiException.fail("请选择售后类型");
        }
        int count = intOf(body, "count");
        if (count < 1 || count > line.count) {
            throw ApiException.fail("退款数量应在1到" + line.count + "之间");
        }
        BigDecimal money;
        try {
            money = new BigDecimal(body.get("money").getAsString());
        } catch (RuntimeException e) {
            throw ApiException.fail("退款金额格式错误");
        }
        BigDecimal most = line.discountsPrice.multiply(BigDecimal.valueOf(count));
        if (money.signum() <= 0 || money.compareTo(most) > 0) {
            throw ApiException.fail("退款金额应大于0且不超过" + money(most) + "元");
        }
        String content = textOf(body, "content");
        if (type == RETURN_GOODS && (content == null || content.isBlank())) {
            throw ApiException.fail("请填写退货原因");
        }
        List<String> images = images(body);
        refund.refundType = type;
        refund.count = count;
        refund.money = money;
        refund.content = content;
        refund.images = images;
        refund.status = REFUND_PENDING;
    }

    private static void log(Refund refund, String title, String mark) {
        RefundLog log = new RefundLog();
        log.time = Store.now();
        log.refundStatusType = refund.status;
        log.refundType = refund.refundType;
        log.title = title;
        log.mark = mark;
        refund.logs.add(log);
    }

    private static String refundTypeName(int type) {
        return type == RETURN_GOODS ? "退货退款" : "仅退款";
    }

    /** The payment app's parameters: Alipay's order string, or WeChat Pay's request. */
    private static Object payParameters(Order order, int payType) {
        if (payType == ALIPAY) {
            // This order string differs from a real Alipay app-pay order string: it carries no
            // sign or sign_type, and it puts out_trade_no and total_amount at the top level rather
            // than inside biz_content. The Alipay SDK therefore cannot start a real payment with
            // it.
            return "app_id=standin&method=alipay.trade.app.pay&out_trade_no=" + order.orderCode
                    + "&total_amount=" + money(order.totalAmount) + "&subject=商城订单";
        }
        JsonObject wechat = new JsonObject();
        wechat.addProperty("appid", "standin");
        wechat.addProperty("partnerid", "standin");
        // The prepay id is made up from the order code here. WeChat Pay's own order call never
        // issued it.
        wechat.addProperty("prepayid", "prepay_" + order.orderCode);
        wechat.addProperty("noncestr", Long.toHexString(order.createTime));
        wechat.addProperty("package", "Sign=WXPay");
        wechat.addProperty("timestamp", String.valueOf(order.createTime));
        // WeChat Pay checks the signature of an app payment request. This stub sends a fixed text
        // in its place and a made-up appid and partnerid, so WeChat Pay will not accept the
        // request as a real payment.
        wechat.addProperty("paySign", "unsigned");
        return wechat;
    }

    private static int payType(JsonObject body) {
        int payType = intOf(body, "payType");
        if (payType != ALIPAY && payType != WECHAT_PAY) {
            throw ApiException.fail("不支持的支付方式");
        }
        return payType;
    }

    // ---- views ----

    private static JsonObject goodsItem(Goods goods, Request request) {
        JsonObject item = new JsonObject();
        item.addProperty("Id", goods.id);
        item.addProperty("title", goods.title);
        item.addProperty("price", money(lowestPrice(goods)));
        item.addProperty("imageUrl", goods.images.isEmpty() ? null : Store.absoluteUrl(goods.images.get(0), request));
        return item;
    }

    private static JsonObject cartItem(Store store, Integer id, Goods goods, SkuRow sku, int count, Request request) {
        JsonObject item = new JsonObject();
        item.addProperty("selected", false);
        if (id != null) {
            item.addProperty("Id", id);
        }
        item.addProperty("goodsId", goods.id);
        item.addProperty("skuId", sku.skuId);
        item.addProperty("imagePath", goods.images.isEmpty() ? null : Store.absoluteUrl(goods.images.get(0), request));
        item.addProperty("title", goods.title);
        item.addProperty("skuName", sku.name);
        item.addProperty("count", count);
        item.addProperty("price", sku.price);
        item.addProperty("estateId", goods.estateId);
        item.addProperty("estateName", shop(store, goods.estateId).name);
        return item;
    }

    private static JsonArray orderItems(Store store, Order order, Request request) {
        JsonArray items = new JsonArray();
        for (OrderLine line : order.items) {
            Refund refund = latestRefund(store, order, line);
            JsonObject item = new JsonObject();
            item.addProperty("Id", line.id);
            item.addProperty("goodsId", line.goodsId);
            item.addProperty("skuId", line.skuId);
            item.addProperty("title", line.title);
            item.addProperty("skuName", line.skuName);
            item.addProperty("imagePath", Store.absoluteUrl(line.imagePath, request));
            item.addProperty("count", line.count);
            item.addProperty("price", line.price);
            item.addProperty("discountsPrice", line.discountsPrice);
            item.addProperty("payMoney", line.discountsPrice.multiply(BigDecimal.valueOf(line.count)));
            item.addProperty("orderStatusType", order.status);
            item.addProperty("payStatusType", order.payTime == null ? 0 : 1);
            item.addProperty("refundStatusType", refund == null ? REFUND_NONE : refund.status);
            if (refund != null) {
                item.addProperty("refundCode", refund.refundCode);
            }
            items.add(item);
        }
        return items;
    }

    private static JsonObject couponView(CouponTemplate template) {
        JsonObject coupon = new JsonObject();
        coupon.addProperty("couponId", template.couponId);
        coupon.addProperty("couponType", template.couponType);
        coupon.addProperty("name", template.name);
        coupon.addProperty("value", template.value);
        coupon.addProperty("minAmount", template.minAmount);
        coupon.addProperty("startTime", template.startTime);
        coupon.addProperty("endTime", template.endTime);
        return coupon;
    }

    private static JsonObject couponUse(Quote quote) {
        JsonObject use = couponView(quote.template);
        use.addProperty("usedMoney", quote.couponAmount);
        use.addProperty("goodsId", String.join(",", quote.couponLines.stream().map(l -> String.valueOf(l.goods.id)).toList()));
        return use;
    }

    private static JsonObject myCouponView(Store store, UserCoupon coupon) {
        CouponTemplate template = template(store, coupon.couponId);
        JsonObject item = couponView(template);
        item.addProperty("Id", coupon.id);
        item.addProperty("count", 1);
        item.addProperty("usedTime", coupon.usedTime);
        item.addProperty("randomCode", coupon.randomCode);
        JsonArray goodsIds = new JsonArray();
        template.goodsIds.forEach(goodsIds::add);
        item.add("goodsCoupon", goodsIds);
        return item;
    }

    // ---- lookups ----

    private static Goods goods(Store store, int id) {
        return state(store).goods.stream().filter(g -> g.id == id).findFirst()
                .orElseThrow(() -> ApiException.fail("商品不存在"));
    }

    private static SkuRow sku(Goods goods, int skuId) {
        return goods.skus.stream().filter(s -> s.skuId == skuId).findFirst()
                .orElseThrow(() -> ApiException.fail("商品规格不存在"));
    }

    private static BigDecimal lowestPrice(Goods goods) {
        return goods.skus.stream().map(s -> s.price).min(BigDecimal::compareTo).orElse(BigDecimal.ZERO);
    }

    private static Shop shop(Store store, int estateId) {
        return state(store).shops.stream().filter(s -> s.estateId == estateId).findFirst()
                .orElseThrow(() -> ApiException.fail("该小区暂未开通商城"));
    }

    private static CouponTemplate template(Store store, int couponId) {
        return state(store).coupons.stream().filter(c -> c.couponId == couponId).findFirst()
                .orElseThrow(() -> ApiException.fail("优惠券不存在"));
    }

    private static List<CartLine> userCart(Store store, Request request) {
        return state(store).carts.stream().filter(c -> c.accountId == request.user.id).toList();
    }

    private static CartLine cartLine(Store store, Request request, int id) {
        return userCart(store, request).stream().filter(c -> c.id == id).findFirst()
                .orElseThrow(() -> ApiException.fail("购物车中没有该商品"));
    }

    private static Order order(Store store, Request request, String orderCode) {
        return state(store).orders.stream()
                .filter(o -> o.orderCode.equals(orderCode) && o.accountId == request.user.id && !o.deleted)
                .findFirst().orElseThrow(() -> ApiException.fail("订单不存在"));
    }

    private static OrderLine orderLine(Order order, int skuId) {
        return order.items.stream().filter(l -> l.skuId == skuId).findFirst()
                .orElseThrow(() -> ApiException.fail("订单中没有该商品"));
    }

    private static OrderLine lineOf(Store store, Refund refund) {
        return state(store).orders.stream().filter(o -> o.orderCode.equals(refund.orderCode))
                .flatMap(o -> o.items.stream()).filter(l -> l.id == refund.lineId).findFirst()
                .orElseThrow(() -> ApiException.fail("售后商品不存在"));
    }

    private static Refund refund(Store store, Request request) {
        String orderCode = request.query.get("OrderCode");
        String refundCode = request.query.get("RefundCode");
        return state(store).refunds.stream()
                .filter(r -> r.refundCode.equals(refundCode) && r.orderCode.equals(orderCode) && r.accountId == request.user.id)
                .findFirst().orElseThrow(() -> ApiException.fail("售后申请不存在"));
    }

    private static List<Comment> commentsOf(Store store, int goodsId) {
        return state(store).comments.stream().filter(c -> c.goodsId == goodsId)
                .sorted(Comparator.comparingLong((Comment c) -> c.time).reversed()).toList();
    }

    private static String displayName(Model.User user) {
        if (user.nickName != null && !user.nickName.isBlank()) {
            return user.nickName;
        }
        return user.mobile.substring(0, 3) + "****" + user.mobile.substring(7);
    }

    // ---- request helpers ----

    private static <T> List<T> page(List<T> all, Request request) {
        Integer page = request.queryInt("Page");
        Integer size = request.queryInt("PageSize");
        if (page == null || size == null || page < 1 || size < 1) {
            return all;
        }
        int from = Math.min((page - 1) * size, all.size());
        return all.subList(from, Math.min(from + size, all.size()));
    }

    private static double minutesLeft(long until) {
        return Math.max(0, until - Store.now()) / 60.0;
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static JsonObject body(Request request) {
        try {
            JsonElement parsed = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8));
            return parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw ApiException.fail("请求格式错误");
        }
    }

    private static JsonArray arrayOf(JsonObject body, String field) {
        JsonElement value = body.get(field);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    private static Integer optInt(JsonObject body, String field) {
        JsonElement value = body.get(field);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        try {
            return value.getAsInt();
        } catch (RuntimeException e) {
            throw ApiException.fail("参数格式错误 " + field);
        }
    }

    private static int intOf(JsonObject body, String field) {
        Integer value = optInt(body, field);
        if (value == null) {
            throw ApiException.fail("缺少参数 " + field);
        }
        return value;
    }

    private static String textOf(JsonObject body, String field) {
        JsonElement value = body.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString().trim();
    }

    private static List<String> images(JsonObject body) {
        List<String> images = new ArrayList<>();
        for (JsonElement image : arrayOf(body, "image")) {
            images.add(image.getAsString());
        }
        if (images.size() > MAX_IMAGES) {
            throw ApiException.fail("最多上传" + MAX_IMAGES + "张图片");
        }
        return images;
    }
}
