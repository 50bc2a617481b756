// Stand-in for the app's backend (part of StubServer, not the real service): its state in memory and the catalogue
// data it reads from catalogue.json.
package com.peldelia.server;

import static com.peldelia.server.StubServer.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The stand-in's state in memory: the catalogue, customers, tokens, OTP codes and orders. */
final class Store {
    static final String CATALOGUE = "stubs/server/com/peldelia/server/catalogue.json";
    static final SecureRandom RANDOM = new SecureRandom();
    static final long TOKEN_SECONDS = 86400;

    static JsonObject cat;
    static final Map<String, Customer> customers = new LinkedHashMap<>();
    static final Map<String, Session> sessions = new HashMap<>();
    static final Map<String, String> otps = new HashMap<>();
    static final Map<String, Order> orders = new LinkedHashMap<>();
    static int seq, addressSeq;
    static String maintenance;
    static boolean updateRequired;
    /** The install referrers the app has sent, in order. */
    static final List<String> referrers = new ArrayList<>();

    /** What a token stands for: a customer (phone) and the dealer of the address chosen, or the app itself (phone null). */
    record Session(String phone, String dealer) {
    }

    static final class Customer {
        final String phone;
        boolean anonymous, confirmed, kvkk, etk;
        /** FirstName, LastName, Email, BirthDate, GenderTypeId, Vkn and the invoice fields, under the Customer JSON names. */
        final JsonObject profile = new JsonObject();
        final List<JsonObject> addresses = new ArrayList<>();
        final List<JsonObject> cards = new ArrayList<>();
        /** CustomerPointsHistoryResponse entries, oldest first. */
        final List<JsonObject> ledger = new ArrayList<>();
        /** Reward coupons: Code, RewardId, Amount, Used. */
        final List<JsonObject> coupons = new ArrayList<>();
        /** RewardHistory entries. */
        final List<JsonObject> rewards = new ArrayList<>();
        /** PrepaidPackageRight entries plus ProductCode. */
        final List<JsonObject> rights = new ArrayList<>();
        final List<String> usedCampaignCoupons = new ArrayList<>();
        final List<String> solvedSurveys = new ArrayList<>();
        final List<JsonObject> devices = new ArrayList<>();
        JsonObject basket;

        Customer(String phone) {
            this.phone = phone;
        }
    }

    static final class Order {
        final String code, phone;
        /** The order as the app reads it (OrderRecord JSON names). */
        final JsonObject record;
        final ShopRoutes.Calc calc;
        final long placedAt = System.currentTimeMillis();
        boolean paid, prepaid;
        String payToken;
        /** Courier: start (dealer) and end (address) coordinates, and the steps taken (-1 = not sent out). */
        double fromLat, fromLng, toLat, toLng;
        int step = -1;

        Order(String code, String phone, JsonObject record, ShopRoutes.Calc calc) {
            this.code = code;
            this.phone = phone;
            this.record = record;
            this.calc = calc;
        }
    }

    private Store() {
    }

    static void load() {
        customers.clear();
        sessions.clear();
        otps.clear();
        orders.clear();
        referrers.clear();
        seq = 100000;
        addressSeq = 100;
        maintenance = null;
        updateRequired = false;
        String file = System.getProperty("stub.catalogue", CATALOGUE);
        try (InputStream in = Files.exists(Path.of(file)) ? Files.newInputStream(Path.of(file))
                : StubServer.class.getResourceAsStream("catalogue.json")) {
            if (in == null) throw new IOException("catalogue.json not found (run from the project directory)");
            cat = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonObject seed : list(cat, "customers")) {
            Customer c = new Customer(phone(s(seed, "MobilePhone")));
            c.confirmed = c.kvkk = true;
            for (String key : new String[]{"FirstName", "LastName", "Email"}) c.profile.addProperty(key, s(seed, key));
            JsonObject a = get(seed, "Address").getAsJsonObject();
            c.addresses.add(address(c, a, nextAddressCode()));
            c.addresses.get(0).addProperty("IsDefault", true);
            if (i(seed, "Points") > 0) earn(c, i(seed, "Points"), "", 0, "", "Hoş geldin puanı", 0, "");
            customers.put(c.phone, c);
        }
    }

    // ---------------------------------------------------------------- catalogue

    static List<JsonObject> all(String key) {
        return list(cat, key);
    }

    static JsonObject find(String key, String field, String value) {
        if (value == null) return null;
        for (JsonObject o : all(key)) if (value.equalsIgnoreCase(s(o, field))) return o;
        return null;
    }

    static JsonObject region(String key, String code) {
        return find(key, "Code", code);
    }

    static JsonObject dealer(String code) {
        return find("dealers", "Code", code);
    }

    static JsonObject dealerForCounty(String county) {
        for (JsonObject d : all("dealers")) if (strings(d, "Counties").contains(county)) return d;
        return null;
    }

    // ---------------------------------------------------------------- customers and tokens

    /** The last ten digits of a phone number: "0 (532) 123 45 67" and "5321234567" are one customer. */
    static String phone(String text) {
        String digits = text == null ? "" : text.replaceAll("\\D", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    static String newToken(String phone, String dealer) {
        String token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
        sessions.put(token, new Session(phone, dealer));
        return token;
    }

    static JsonObject token(String token) {
        return obj("Token", token, "ExpireDate", TOKEN_SECONDS);
    }

    static Session session(Call call) {
        return call.token == null ? null : sessions.get(call.token);
    }

    /** The request carries the app's own token: a guest browsing, with no customer yet. */
    static boolean guest(Call call) {
        Session session = session(call);
        return session != null && session.phone() == null;
    }

    /** The customer whose token the request carries; a 401 refusal otherwise. */
    static Customer customer(Call call) {
        Session session = session(call);
        Customer c = session == null || session.phone() == null ? null : customers.get(session.phone());
        if (c == null) throw new Refusal(401, "Oturumunuz sona erdi. Lütfen tekrar giriş yapın.");
        return c;
    }

    /** The customer if the request carries a customer token, else null. */
    static Customer customerOrNull(Call call) {
        Session session = session(call);
        return session == null || session.phone() == null ? null : customers.get(session.phone());
    }

    /** A new customer token for c, bound to the dealer of its default address. */
    static JsonObject login(Customer c) {
        JsonObject a = defaultAddress(c);
        return token(newToken(c.phone, a == null ? null : s(a, "DealersCode")));
    }

    static JsonObject customerJson(Customer c) {
        JsonObject p = c.profile;
        return obj("FirstName", s(p, "FirstName", ""), "LastName", s(p, "LastName", ""), "MobilePhone", c.phone,
                "Email", s(p, "Email", ""), "BirthDate", s(p, "BirthDate"), "IsEmailConfirmed", false,
                "IsPhoneConfirmed", c.confirmed, "Kvkk", c.kvkk, "KvkkStatusId", c.kvkk ? 3 : 1, "EtkStatusId", c.etk ? 1 : 0,
                "IsKVKKApproved", c.kvkk, "IsETKApproved", c.etk, "EtkStatus", c.etk, "GenderTypeId", s(p, "GenderTypeId"),
                "Vkn", s(p, "Vkn"), "InvoiceType", s(p, "InvoiceType"), "TaxOffice", s(p, "TaxOffice"),
                "CompanyName", s(p, "CompanyName"), "InvoiceStreetId", s(p, "InvoiceStreetId"),
                "InvoiceDoorNumber", s(p, "InvoiceDoorNumber"), "InvoiceApartmentNo", s(p, "InvoiceApartmentNo"),
                "InvoiceApartmentName", s(p, "InvoiceApartmentName"));
    }

    static final String[] PROFILE_KEYS = {"FirstName", "LastName", "Email", "BirthDate", "GenderTypeId", "Vkn", "InvoiceType",
            "TaxOffice", "CompanyName", "InvoiceStreetId", "InvoiceDoorNumber", "InvoiceApartmentNo", "InvoiceApartmentName"};

    /** Copies the profile fields a request carries (Customer, AddressRegister or Vkn JSON names) onto c. */
    static void updateProfile(Customer c, JsonObject in) {
        for (String key : PROFILE_KEYS) if (in.has(key) && !in.get(key).isJsonNull()) c.profile.add(key, in.get(key));
        if (b(in, "IsKVKKApproved") || b(in, "Kvkk")) c.kvkk = true;
        if (in.has("IsETKApproved") || in.has("EtkStatus")) c.etk = b(in, "IsETKApproved") || b(in, "EtkStatus");
    }

    // ---------------------------------------------------------------- addresses

    static String nextAddressCode() {
        return String.valueOf(++addressSeq);
    }

    static JsonObject defaultAddress(Customer c) {
        for (JsonObject a : c.addresses) if (b(a, "IsDefault")) return a;
        return c.addresses.isEmpty() ? null : c.addresses.get(0);
    }

    static JsonObject address(Customer c, String code) {
        for (JsonObject a : c.addresses) if (s(a, "AddressCode").equals(code)) return a;
        return null;
    }

    static void makeDefault(Customer c, JsonObject chosen) {
        for (JsonObject a : c.addresses) a.addProperty("IsDefault", a == chosen);
    }

    /**
     * An address (Address JSON names plus Lat/Lng) from a request's street and building fields (AddAddress,
     * UpdateAddress or AddressRegister names). The street's district, county, city and the dealer serving the
     * county come from the catalogue; without a street, the district's first street stands for it.
     */
    static JsonObject address(Customer c, JsonObject in, String code) {
        JsonObject street = region("streets", s(in, "StreetCode", s(in, "StreetId")));
        if (street == null) {
            String district = s(in, "DistrictCode", s(in, "DistrictId"));
            for (JsonObject st : all("streets")) if (street == null && s(st, "Parent").equals(district)) street = st;
        }
        if (street == null) throw new Refusal(400, "Lütfen adresinizin sokağını seçin.");
        JsonObject district = region("districts", s(street, "Parent"));
        JsonObject county = region("counties", s(district, "Parent"));
        JsonObject city = region("cities", s(county, "Parent"));
        JsonObject dealer = dealerForCounty(s(county, "Code"));
        if (dealer == null) throw new Refusal(400, "Bu adrese hizmet veren bayimiz bulunmamaktadır.");
        String house = s(in, "HouseNumber", ""), door = s(in, "DoorNumber", "");
        String text = s(street, "Text") + (house.isEmpty() ? "" : " No:" + house) + (door.isEmpty() ? "" : " D:" + door)
                + ", " + s(district, "Text") + " Mah., " + s(county, "Text") + "/" + s(city, "Text");
        return obj("AddressCode", code, "Code", code, "CityCode", s(city, "Code"), "CityName", s(city, "Text"),
                "CountyCode", s(county, "Code"), "CountyName", s(county, "Text"), "DistrictCode", s(district, "Code"),
                "DistrictName", s(district, "Text"), "StreetCode", s(street, "Code"), "HouseNumber", house,
                "DoorNumber", door, "HouseName", s(in, "HouseName", ""),
                "AddressDescription", s(in, "AddressDescription", ""), "AddressTag", s(in, "AddressTag", "Adresim"),
                "Phone", c.phone, "DealersCode", s(dealer, "Code"),
                "FullName", (s(c.profile, "FirstName", "") + " " + s(c.profile, "LastName", "")).trim(),
                "IsMobilePayment", b(dealer, "MobilePayment"), "IsDefault", false, "AddressText", text,
                "Lat", d(street, "Lat"), "Lng", d(street, "Lng"));
    }

    // ---------------------------------------------------------------- points

    static int points(Customer c) {
        int total = 0;
        for (JsonObject e : c.ledger) total += i(e, "EarnedPoints") - i(e, "SpentPoints");
        return total;
    }

    /** TL per point; the data file gives points per TL, a whole number as the app reads it. */
    static double rate() {
        return 1 / d(get(cat, "pointSettings"), "PointTLConversionRate");
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    static void earn(Customer c, int points, String order, double total, String code, String name, int quantity, String campaign) {
        ledger(c, 1, "Kazanılan Puan", points, 0, order, total, code, name, quantity, campaign);
    }

    static void spend(Customer c, int points, String order, double total, String code, String name, int quantity, String campaign) {
        ledger(c, 2, "Harcanan Puan", 0, points, order, total, code, name, quantity, campaign);
    }

    private static void ledger(Customer c, int type, String typeName, int earned, int spent, String order, double total,
                               String code, String name, int quantity, String campaign) {
        String expires = new SimpleDateFormat("dd.MM.yyyy").format(new Date(System.currentTimeMillis() + 365L * 86400000));
        c.ledger.add(obj("TransactionTypeId", type, "TransactionType", typeName, "OrderNumber", order, "OrderTotal", total,
                "EarnedPoints", earned, "EarnedAmount", round(earned * rate()), "SpentPoints", spent,
                "SpentAmount", round(spent * rate()), "TransactionDate", now("dd.MM.yyyy"), "TransactionTime", now("HH:mm"),
                "MaterialCode", code, "MaterialName", name, "ProductQuantity", quantity,
                "PointExpirationDate", type == 1 ? expires : "", "PointExpirationEndDate", "", "CampaignId", campaign));
    }

    /** Orders placed (paid) by a customer, newest first; prepaid package purchases are not deliveries and stay out. */
    static List<Order> placed(String phone) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders.values()) if (o.phone.equals(phone) && o.paid && !o.prepaid) out.add(0, o);
        return out;
    }
}
