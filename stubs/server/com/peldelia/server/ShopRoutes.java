// Stand-in for the app's backend (part of StubServer, not the real service): the product, basket, order, payment,
// prepaid and courier paths.
package com.peldelia.server;

import static com.peldelia.server.StubServer.*;
import static com.peldelia.server.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Products, basket calculation, orders, payments, prepaid packages and the courier. */
final class ShopRoutes {
    static final String SENT = "Dağıtıcıya iletildi", OUT = "Dağıtıma çıkarıldı", ON_WAY = "Yolda",
            DELIVERED = "Teslim edildi", CANCELLED = "İptal edildi";

    /** A priced basket: the CalculatedOrder answer and what placing it spends and earns. */
    record Calc(JsonObject json, double gross, double total, int spend, List<String> coupons, Map<String, Integer> rights) {
    }

    private ShopRoutes() {
    }

    static void install() {
        route("api/Order/GetAllProductList", c -> categories());
        route("api/Order/GetProductList2", c -> {
            customer(c);
            return obj("DeliveryList", ranges(), "MinOrderAmount", d(cat, "minOrderAmount"), "ProductList", categories(),
                    "WorkStartHour", s(cat, "workStartHour"), "WorkEndHour", s(cat, "workEndHour"),
                    "PrepaidProductIcon", s(cat, "prepaidIcon"), "PrepaidProductList", products("prepaid", null),
                    "BundlePackageList", new JsonArray());
        });
        route("api/Order/GetDeliveryRangeListForAddress", c -> ranges());
        route("Api/Order/OrderCalculate", c -> calc(customer(c), c.body.getAsJsonObject()).json());
        route("Api/Order/SaveBasket", c -> {
            Customer customer = customer(c);
            Calc calc = calc(customer, c.body.getAsJsonObject());
            customer.basket = c.body.getAsJsonObject();
            return calc.json();
        });
        route("Api/Order/ControlBasket", c -> {
            Customer customer = customer(c);
            return calc(customer, customer.basket == null ? new JsonObject() : customer.basket).json();
        });
        route("api/Order/CreateOrder2", ShopRoutes::createOrder);
        route("api/Order/CreatePrepaidOrder2", ShopRoutes::createPrepaidOrder);
        route("api/Order/CheckMobilePaymentStatus2", c -> {
            for (Order o : orders.values())
                if (o.payToken != null && o.payToken.equals(c.str("IyzicoToken")) || o.code.equals(c.str("ConversationId")))
                    return o.paid;
            throw new Refusal(400, "Ödeme kaydı bulunamadı.");
        });
        route("Payment/ThreeD", c -> new Html("<html><head><meta charset=\"utf-8\"></head><body><h3>3-D Secure doğrulama</h3>"
                + "<p>Bankanızın onayı bekleniyor...</p><script>setTimeout(function(){location.href='" + BASE + "Payment/Callback?"
                + c.query + "'},1000)</script></body></html>"));
        route("Payment/Callback", c -> new Html("<html><head><meta charset=\"utf-8\"></head><body>"
                + "<p>Ödemeniz bankanızca değerlendiriliyor.</p></body></html>"));
        route("api/Order/CancelOrder2", c -> cancel(customer(c), c.str("OrderCode")));
        route("api/Order/DeleteOrder2", c -> cancel(customer(c), c.str("OrderCode")));
        route("api/Order/GetCustomerLastTenOrder", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (Order o : placed(customer(c).phone)) if (out.size() < 10) out.add(view(o));
            return out;
        });
        // No order yet: an empty object (OrderRecord with a null OrderCode).
        route("api/Order/GetCustomersLastOrder", c -> {
            List<Order> placed = placed(customer(c).phone);
            return placed.isEmpty() ? new JsonObject() : view(placed.get(0));
        });
        route("api/Order/getDeliverymanCoordinate", c -> courier(customer(c), c.str("OrderCode")));
        route("api/campaign/GetCustomerSytaVel", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : customer(c).rights) {
                long days = (r.get("ExpiresAt").getAsLong() - System.currentTimeMillis()) / 86400000;
                JsonObject view = r.deepCopy();
                view.addProperty("RemainDays", Math.max(days, 0) + " gün");
                view.addProperty("isSoon", days >= 0 && days <= 15);
                view.addProperty("isExpired", days < 0);
                out.add(view);
            }
            return out;
        });
        route("api/content/GetPrepaidAgreement_2", c -> {
            JsonObject p = find("prepaid", "Name", c.str("ProductCode"));
            if (p == null) throw new Refusal(400, "Paket bulunamadı.");
            JsonObject a = AccountRoutes.agreement("prepaid");
            a.addProperty("LongDescription", String.format(s(a, "LongDescription"), s(p, "Desc")));
            return List.of(a);
        });
        route("api/content/GetPrepaidContractList", c -> {
            List<String> names = new ArrayList<>();
            double total = 0;
            for (JsonObject it : list(c.body, "OrderItemList")) {
                JsonObject p = find("prepaid", "Name", s(it, "ProductCode"));
                if (p == null) throw new Refusal(400, "Paket bulunamadı.");
                names.add(s(p, "Desc"));
                total += price(s(p, "Price")) * Math.max(1, i(it, "Count"));
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject k : all("prepaidContracts"))
                out.add(obj("Title", s(k, "Title"), "Desc", String.format(s(k, "Desc"), String.join(", ", names), tl(total))));
            return out;
        });
    }

    // ---------------------------------------------------------------- catalogue answers

    static JsonObject anyProduct(String code) {
        JsonObject p = find("products", "Name", code);
        if (p == null) p = find("deposits", "Name", code);
        if (p == null) p = find("prepaid", "Name", code);
        return p;
    }

    static List<JsonObject> deposits(JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (String code : strings(p, "Deposits")) {
            JsonObject dep = find("deposits", "Name", code);
            out.add(obj("ProductCode", code, "IsChangedProduct", b(dep, "IsChangedProduct"), "Price", s(dep, "Price"),
                    "Name", s(dep, "Brand")));
        }
        return out;
    }

    /** Product JSON (Product names: Name is the product code, Desc the name shown) of one catalogue list. */
    static List<JsonObject> products(String key, Integer category) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : all(key)) {
            if (category != null && i(p, "Category") != category) continue;
            JsonObject view = p.deepCopy();
            view.add("ProductDeposit", arr(deposits(p)));
            view.addProperty("isBundle", false);
            view.addProperty("oldPrice", "");
            view.addProperty("IndirimOrani", "");
            JsonArray recommended = new JsonArray();
            for (JsonObject other : all(key))
                if (other != p && category != null && i(other, "Category") == category) {
                    JsonObject r = other.deepCopy();
                    r.add("ProductDeposit", arr(deposits(other)));
                    recommended.add(r);
                }
            view.add("RecommendedProducts", recommended);
            out.add(view);
        }
        return out;
    }

    static List<JsonObject> categories() {
        List<JsonObject> out = new ArrayList<>();
        // The home tab shows no category titles, and the prepaid packages tile leads the one named "Tümü".
        for (JsonObject k : all("categories"))
            out.add(obj("Category", i(k, "Category"), "CategoryName", s(k, "CategoryName"),
                    "Items", products("products", i(k, "Category"))));
        return out;
    }

    /** Delivery ranges for the next three days, three a day (Date yyyy-MM-dd, hours HH:mm:ss). */
    static List<JsonObject> ranges() {
        List<JsonObject> out = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        for (int n = 1; n <= 3; n++) {
            day.add(Calendar.DAY_OF_MONTH, 1);
            String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
            for (int k = 0; k < 3; k++)
                out.add(obj("Date", date, "StartHour", String.format("%02d:00:00", 10 + 3 * k),
                        "EndHour", String.format("%02d:00:00", 13 + 3 * k), "TimeRangeId", n * 10 + k));
        }
        return out;
    }

    // ---------------------------------------------------------------- basket calculation

    /**
     * Prices a CalculateOrder request (OrderItemList, SelectCampaignCode, SpendPointAmount) for a customer:
     * catalogue prices times counts, deposits (each tied to the product it belongs to), prepaid rights, the
     * campaigns of the data file (gift, basket discount, coupon codes, reward coupons) and points spent.
     */
    static Calc calc(Customer c, JsonObject req) {
        JsonObject settings = get(cat, "pointSettings").getAsJsonObject();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject it : list(req, "OrderItemList")) {
            String code = s(it, "ProductCode");
            if (b(it, "IsBenefit") || code == null || i(it, "Count") <= 0) continue;
            if (anyProduct(code) == null) throw new Refusal(400, "Ürün bulunamadı: " + code);
            counts.merge(code, i(it, "Count"), Integer::sum);
        }
        Map<String, Integer> rightsLeft = new HashMap<>(), rightsUsed = new HashMap<>(), depositsOf = new HashMap<>();
        for (JsonObject r : c.rights)
            if (r.get("ExpiresAt").getAsLong() > System.currentTimeMillis())
                rightsLeft.merge(s(r, "ProductCode"), i(r, "AvailabileAmount"), Integer::sum);
        List<JsonObject> lines = new ArrayList<>(), required = new ArrayList<>(), optional = new ArrayList<>(), approach = new ArrayList<>();
        double gross = 0, discount = 0;
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            String code = e.getKey();
            int n = e.getValue();
            JsonObject p = anyProduct(code);
            double unit = price(s(p, "Price"));
            if (i(p, "MaxOrderCount") > 0 && n > i(p, "MaxOrderCount"))
                throw new Refusal(400, String.format("%s için en fazla %d adet sipariş verebilirsiniz.", s(p, "Desc"), i(p, "MaxOrderCount")));
            boolean deposit = find("deposits", "Name", code) != null;
            String master = code;
            if (deposit) {
                master = null;
                for (String other : counts.keySet())
                    if (master == null && strings(anyProduct(other), "Deposits").contains(code)) master = other;
                if (master == null) throw new Refusal(400, "Depozito yalnızca ait olduğu ürünle birlikte eklenebilir.");
                if (depositsOf.merge(master, n, Integer::sum) > counts.get(master))
                    throw new Refusal(400, "Depozito adedi ürün adedini geçemez.");
            }
            int covered = Math.min(n, rightsLeft.getOrDefault(code, 0));
            if (covered > 0) rightsUsed.put(code, covered);
            lines.add(item(p, code, n, unit * n, covered * unit, false, master, deposit));
            gross += unit * n;
            discount += covered * unit;
        }
        for (JsonObject k : all("campaigns")) {
            String type = s(k, "Type");
            if ("gift".equals(type)) {
                String code = s(k, "ProductCode");
                int n = counts.getOrDefault(code, 0), every = i(k, "Every"), free = n / every * i(k, "Gift");
                JsonObject p = anyProduct(code);
                if (free > 0) {
                    JsonObject gift = item(p, code, free, 0, 0, true, code, false);
                    gift.addProperty("FirsatAdi", s(k, "Name"));
                    lines.add(gift);
                    required.add(campaign(k, code, free, free * price(s(p, "Price")), false, s(k, "Name")));
                } else if (n > 0) {
                    approach.add(campaign(k, code, every - n, 0, false,
                            String.format("%d adet daha ekleyin, %d adet hediye kazanın.", every - n, i(k, "Gift"))));
                }
            } else if ("basket".equals(type)) {
                double sub = gross - discount, min = d(k, "MinAmount");
                if (sub >= min) {
                    double off = round(sub * d(k, "Percent") / 100);
                    discount += off;
                    required.add(campaign(k, "", 1, off, true, s(k, "Name")));
                } else if (sub > 0) {
                    approach.add(campaign(k, "", 1, 0, true, String.format("Sepetinize %s TL daha ekleyin, %%%d indirim kazanın.",
                            tl(min - sub), i(k, "Percent"))));
                }
            }
        }
        String info = "";
        List<String> usedCoupons = new ArrayList<>();
        for (String code : strings(req, "SelectCampaignCode")) {
            JsonObject k = find("campaigns", "Code", code);
            double amount;
            if (k != null) {
                if (c.usedCampaignCoupons.contains(s(k, "Code"))) throw new Refusal(400, "Bu kupon kodunu daha önce kullandınız.");
                if (gross - discount < d(k, "MinAmount"))
                    throw new Refusal(400, String.format("%s kuponu %s TL ve üzeri siparişlerde geçerlidir.", s(k, "Code"), tl(d(k, "MinAmount"))));
                amount = d(k, "Amount");
            } else {
                JsonObject coupon = null;
                for (JsonObject rc : c.coupons) if (s(rc, "Code").equalsIgnoreCase(code) && !b(rc, "Used")) coupon = rc;
                if (coupon == null) throw new Refusal(400, "Geçersiz kupon kodu: " + code);
                amount = d(coupon, "Amount");
                k = obj("Id", s(coupon, "RewardId"), "Name", "Ödül kuponu " + s(coupon, "Code"));
            }
            amount = round(Math.min(amount, gross - discount));
            discount += amount;
            JsonObject applied = campaign(k, "", 1, amount, false, s(k, "Name"));
            applied.addProperty("isApplied", true);
            optional.add(applied);
            usedCoupons.add(code.toUpperCase());
            info = String.format("%s uygulandı: %s TL indirim.", s(k, "Name"), tl(amount));
        }
        int balance = points(c), wanted = (int) d(req, "SpendPointAmount"), spend = 0;
        double minPoints = d(settings, "MinSpendPointLimit"), minBasket = d(settings, "MinSpendPointBasketAmountLimit");
        boolean active = balance >= minPoints && gross - discount >= minBasket;
        String warning = "";
        if (wanted > 0 && !active)
            warning = String.format("Puan kullanımı için en az %d puanınız ve %s TL tutarında sepetiniz olmalıdır.", (int) minPoints, tl(minBasket));
        else if (wanted > balance) warning = "Puanınız yetersiz. Kullanılabilir puanınız: " + balance;
        else if (wanted > 0) {
            spend = wanted;
            discount += Math.min(spend * rate(), gross - discount);
        }
        double total = round(Math.max(0, gross - discount));
        JsonObject json = obj("ApproachCampaignList", approach, "BasketDiscountAmount", round(discount),
                "OptionalCampaignList", optional, "OrderItemList", lines, "RequiredCampaignList", required, "TotalAmount", total,
                "InfoMessageText", info, "FeeDescription", "", "PointWarningMessage", warning, "isPointActive", active);
        return new Calc(json, round(gross), total, spend, usedCoupons, rightsUsed);
    }

    static JsonObject item(JsonObject p, String code, int n, double amount, double discount, boolean benefit, String master, boolean deposit) {
        List<JsonObject> deposits = deposits(p);
        return obj("Amount", round(amount), "eskiFiyat", "", "Count", n,
                "Deposit", deposits.isEmpty() ? "" : s(deposits.get(0), "Price"), "Discount", round(discount),
                "Image", s(p, "Image", ""), "IsBenefit", benefit, "Name", s(p, "Desc"), "UnitType", s(p, "UnitType", ""),
                "MasterProductCode", master, "ProductDeposit", deposits, "IsDepositProduct", deposit, "isBundle", false,
                "indirimOrani", "", "RecommendedProducts", new JsonArray(), "BundleProductList", new JsonArray(),
                "ProductCode", code, "BundleDeposit", "", "FirsatAdi", "");
    }

    static JsonObject campaign(JsonObject k, String code, int count, double amount, boolean percent, String description) {
        return obj("ProductCode", code, "ProductId", code, "CampaignId", s(k, "Id"), "Name", s(k, "Name"),
                "Description", description, "Information", "", "IsPercent", percent, "Count", count, "Amount", round(amount),
                "ImageList", new JsonArray());
    }

    // ---------------------------------------------------------------- orders and payment

    /**
     * CreateOrder2 (Order): cash ("01") or a zero total is placed at once; a card ("02", 3-D Secure) or the Multipay
     * food card ("03") stays unpaid until a test approves it (StubServer.approvePayment).
     */
    static Object createOrder(Call c) {
        Customer customer = customer(c);
        JsonObject req = c.body.getAsJsonObject();
        JsonArray items = new JsonArray();
        for (JsonObject it : list(req, "OrderItemList")) if (s(it, "ProductCode") != null) items.add(it);
        if (items.isEmpty() && customer.basket != null) items = arr(list(customer.basket, "OrderItemList"));
        Calc calc = calc(customer, obj("OrderItemList", items, "SelectCampaignCode", copy(get(req, "SelectCampaignCode")),
                "SpendPointAmount", s(req, "SpendPointAmount", "0")));
        if (list(calc.json(), "OrderItemList").isEmpty()) throw new Refusal(400, "Sepetiniz boş.");
        if (calc.gross() < d(cat, "minOrderAmount"))
            throw new Refusal(400, String.format("Minimum sipariş tutarı %s TL'dir.", tl(d(cat, "minOrderAmount"))));
        JsonObject range = null;
        if (b(req, "IsNextTimeDelivery")) {
            for (JsonObject r : ranges()) if (i(r, "TimeRangeId") == i(req, "ItemRangeId")) range = r;
            if (range == null) throw new Refusal(400, "Lütfen geçerli bir teslimat aralığı seçin.");
        }
        return place(customer, req, calc, range, false);
    }

    /** CreatePrepaidOrder2 (PrepaidOrder): always paid online; the rights are granted once the payment is approved. */
    static Object createPrepaidOrder(Call c) {
        Customer customer = customer(c);
        JsonObject req = c.body.getAsJsonObject();
        for (JsonObject it : list(req, "OrderItemList"))
            if (find("prepaid", "Name", s(it, "ProductCode")) == null) throw new Refusal(400, "Paket bulunamadı.");
        Calc calc = calc(customer, obj("OrderItemList", copy(get(req, "OrderItemList")), "SelectCampaignCode",
                copy(get(req, "SelectCampaignCode"))));
        if (calc.total() <= 0) throw new Refusal(400, "Lütfen bir paket seçin.");
        JsonObject online = req.deepCopy();
        online.addProperty("PaymentMethod", "02");
        return place(customer, online, calc, null, true);
    }

    static Object place(Customer customer, JsonObject req, Calc calc, JsonObject range, boolean prepaid) {
        JsonObject a = address(customer, s(req, "AddressCode"));
        if (a == null) a = defaultAddress(customer);
        if (a == null) throw new Refusal(400, "Lütfen bir teslimat adresi seçin.");
        String method = s(req, "PaymentMethod", "01");
        boolean online = !"01".equals(method) && calc.total() > 0;
        JsonObject card = get(req, "CreditCardSpentModel") == null ? new JsonObject() : get(req, "CreditCardSpentModel").getAsJsonObject();
        if (online && !prepaid && !b(a, "IsMobilePayment")) throw new Refusal(400, "Bu adreste online ödeme kullanılamamaktadır.");
        if (online && "02".equals(method)) {
            String saved = s(card, "CCTokenId", "");
            String error = null;
            if (saved.isEmpty()) error = AccountRoutes.cardError(s(card, "CreditCardNumber"), s(card, "ExpireMonth"), s(card, "ExpireYear"));
            else AccountRoutes.card(customer, saved);
            if (error != null) return obj("SecureUrl", "", "IyzicoErrorMessage", error, "IyzicoToken", "", "ConversationId", "", "OrderStatus", 0);
            if (saved.isEmpty() && b(card, "IsSaveCreditCard")) AccountRoutes.saveCard(customer, s(card, "CreditCardNumber"));
        }
        String code = "SP" + (++seq);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject line : list(calc.json(), "OrderItemList")) {
            JsonObject dep = find("deposits", "Name", s(line, "ProductCode"));
            items.add(obj("Count", i(line, "Count"), "Image", s(line, "Image"), "IsBenefit", b(line, "IsBenefit"),
                    "IsOtherBrandDeposit", dep != null && b(dep, "IsChangedProduct"), "Name", s(line, "Name"),
                    "ProductCode", s(line, "ProductCode"), "UnitType", s(line, "UnitType"), "FirsatAdi", s(line, "FirsatAdi", ""),
                    "FirsatResim", ""));
        }
        String estimate = range == null ? "30-45 dk" : s(range, "Date") + " " + s(range, "StartHour").substring(0, 5) + " - "
                + s(range, "EndHour").substring(0, 5);
        JsonObject record = obj("CancelStatus", true, "DealersCode", s(a, "DealersCode"), "AddressCode", s(a, "AddressCode"),
                "OrderChannel", "Mobil Uygulama", "OrderCode", code, "OrderDate", now("yyyy-MM-dd'T'HH:mm:ss"), "OrderItems", items,
                "OrderTime", now("HH:mm"), "OrderDescription", s(req, "Description", ""), "OrerStatus", SENT,
                "mobilePayment", online, "nextDatedOrder", range != null, "addressTag", s(a, "AddressTag"),
                "addressText", s(a, "AddressText"), "estimatedTime", estimate, "xcord", s(a, "Lat"), "ycord", s(a, "Lng"),
                "refreshLocation", 5, "whatsppActive", true, "orderTackingActive", true, "TotalAmount", calc.total());
        Order order = new Order(code, customer.phone, record, calc);
        order.prepaid = prepaid;
        JsonObject dealer = Store.dealer(s(a, "DealersCode"));
        order.fromLat = d(dealer, "Lat");
        order.fromLng = d(dealer, "Lng");
        order.toLat = d(a, "Lat");
        order.toLng = d(a, "Lng");
        orders.put(code, order);
        if (!online) {
            complete(order);
            return obj("SecureUrl", "", "IyzicoErrorMessage", "", "IyzicoToken", "", "ConversationId", code, "OrderStatus", 1);
        }
        order.payToken = Long.toHexString(RANDOM.nextLong());
        System.out.println("stand-in: order " + code + " waits for payment (StubServer.approvePayment)");
        return obj("SecureUrl", BASE + "Payment/ThreeD?token=" + order.payToken, "IyzicoErrorMessage", "",
                "IyzicoToken", order.payToken, "ConversationId", code, "OrderStatus", 1);
    }

    /** A paid order: prepaid rights granted, or points, coupons and rights spent, points earned and the basket cleared. */
    static void complete(Order order) {
        order.paid = true;
        Customer c = customers.get(order.phone);
        if (c == null) return;
        Calc calc = order.calc;
        List<JsonObject> lines = list(calc.json(), "OrderItemList");
        if (order.prepaid) {
            for (JsonObject line : lines) {
                JsonObject p = find("prepaid", "Name", s(line, "ProductCode"));
                int rights = i(p, "Rights") * i(line, "Count");
                c.rights.add(obj("ProductName", s(p, "Desc"), "ProductCode", s(p, "ProductCode"), "TotalAmount", rights,
                        "SpendedAmount", 0, "AvailabileAmount", rights, "OrderDate", now("yyyy-MM-dd'T'HH:mm:ss"),
                        "LastTransactionDate", now("yyyy-MM-dd'T'HH:mm:ss"),
                        "ExpiresAt", System.currentTimeMillis() + i(p, "Days") * 86400000L));
            }
            return;
        }
        if (calc.spend() > 0) spend(c, calc.spend(), order.code, calc.total(), "", "Siparişte puan kullanımı", 0, "");
        for (String code : calc.coupons()) {
            if (find("campaigns", "Code", code) != null) c.usedCampaignCoupons.add(code);
            for (JsonObject rc : c.coupons) if (s(rc, "Code").equalsIgnoreCase(code)) rc.addProperty("Used", true);
        }
        rights(c, calc.rights(), -1);
        if (calc.total() >= d(get(cat, "pointSettings"), "MinPointEarnBasketLimit"))
            for (JsonObject line : lines) {
                JsonObject p = find("products", "Name", s(line, "ProductCode"));
                int n = i(line, "Count");
                if (p != null && !b(line, "IsBenefit") && i(p, "EarnPoints") > 0)
                    earn(c, n * i(p, "EarnPoints"), order.code, calc.total(), s(p, "Name"), s(p, "Desc"), n, "PUAN");
            }
        c.basket = null;
    }

    /** Spends (sign -1) or gives back (+1) prepaid rights, oldest package first. */
    static void rights(Customer c, Map<String, Integer> used, int sign) {
        for (Map.Entry<String, Integer> e : used.entrySet()) {
            int left = e.getValue();
            for (JsonObject r : c.rights) {
                if (left == 0 || !s(r, "ProductCode").equals(e.getKey())) continue;
                int take = Math.min(left, sign < 0 ? i(r, "AvailabileAmount") : i(r, "SpendedAmount"));
                r.addProperty("AvailabileAmount", i(r, "AvailabileAmount") + sign * take);
                r.addProperty("SpendedAmount", i(r, "SpendedAmount") - sign * take);
                r.addProperty("LastTransactionDate", now("yyyy-MM-dd'T'HH:mm:ss"));
                left -= take;
            }
        }
    }

    /** An order not yet sent out can be cancelled: its points and prepaid rights go back. */
    static boolean cancel(Customer c, String code) {
        Order o = orders.get(code);
        if (o == null || !o.phone.equals(c.phone) || !o.paid) throw new Refusal(400, "Sipariş bulunamadı.");
        tick(o);
        if (!SENT.equals(s(o.record, "OrerStatus"))) return false;
        o.record.addProperty("OrerStatus", CANCELLED);
        int earned = 0, spent = 0;
        for (JsonObject e : c.ledger)
            if (code.equals(s(e, "OrderNumber"))) {
                earned += i(e, "EarnedPoints");
                spent += i(e, "SpentPoints");
            }
        if (earned > 0) spend(c, earned, code, 0, "", "Sipariş iptali", 0, "");
        if (spent > 0) earn(c, spent, code, 0, "", "Sipariş iptali - puan iadesi", 0, "");
        rights(c, o.calc.rights(), 1);
        return true;
    }

    static JsonObject view(Order o) {
        tick(o);
        o.record.addProperty("CancelStatus", SENT.equals(s(o.record, "OrerStatus")));
        return o.record.deepCopy();
    }

    /** Sends the courier out once the dispatch delay of the data file has passed since the order was placed. */
    static void tick(Order o) {
        if (o.step < 0 && SENT.equals(s(o.record, "OrerStatus"))
                && System.currentTimeMillis() - o.placedAt >= i(cat, "dispatchDelaySeconds") * 1000L) dispatch(o);
    }

    static void dispatch(Order o) {
        o.step = 0;
        o.record.addProperty("OrerStatus", OUT);
    }

    /** The courier's position: at the dealer when sent out, then one step nearer the address on each poll, then delivered. */
    static JsonObject courier(Customer c, String code) {
        Order o = orders.get(code);
        if (o == null || !o.phone.equals(c.phone)) throw new Refusal(400, "Sipariş bulunamadı.");
        int steps = i(cat, "courierSteps");
        String status = s(o.record, "OrerStatus");
        boolean sentNow = o.step < 0;
        tick(o);
        if (o.step < 0 && (OUT.equals(status) || ON_WAY.equals(status))) o.step = 0;
        else if (!sentNow && o.step >= 0 && o.step < steps && (OUT.equals(status) || ON_WAY.equals(status))) {
            o.step++;
            o.record.addProperty("OrerStatus", o.step >= steps ? DELIVERED : ON_WAY);
        }
        if (o.step < 0) return obj("xcord", "", "ycord", "", "orderStatus", s(o.record, "OrerStatus"));
        double f = Math.min(o.step, steps) / (double) steps;
        return obj("xcord", String.valueOf(o.fromLat + (o.toLat - o.fromLat) * f),
                "ycord", String.valueOf(o.fromLng + (o.toLng - o.fromLng) * f), "orderStatus", s(o.record, "OrerStatus"));
    }
}
