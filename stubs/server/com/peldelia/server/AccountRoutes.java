// Stand-in for the app's backend (part of StubServer, not the real service): the start, sign-in, registration,
// profile, address, location and saved-card paths.
package com.peldelia.server;

import static com.peldelia.server.StubServer.*;
import static com.peldelia.server.Store.*;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Start, sign-in, registration, profile, addresses, locations and saved cards. */
final class AccountRoutes {
    private AccountRoutes() {
    }

    static void install() {
        // ---- start path
        route("Api/Common/getServiceStatus", c -> maintenance == null
                ? obj("status", 200, "messages", "") : obj("status", 500, "messages", maintenance));
        route("api/content/GetAgreement", c -> agreement("sales"));
        route("api/content/GetKvkk", c -> agreement("kvkk"));
        route("api/content/GetETK", c -> agreement("etk"));
        route("api/content/GetPointTerms", c -> agreement("points"));
        // deposit.AppConfig: the app stores it whole and reads no field.
        route("Api/Common/getParameters", c -> copy(get(cat, "parameters")));
        route("api/Token/GetClientToken", c -> token(newToken(null, null)));
        route("api/Token/RefreshCustomerToken", c -> {
            Session old = sessions.get(s(c.body, "CustomerToken", c.token == null ? "" : c.token));
            if (old == null || old.phone() == null || !customers.containsKey(old.phone()))
                throw new Refusal(401, "Oturumunuzun süresi doldu. Lütfen tekrar giriş yapın.");
            return token(newToken(old.phone(), old.dealer()));
        });
        route("Api/Common/VersionCheck", c -> !updateRequired && i(c.body, "Version") >= i(cat, "minVersion"));
        // The app's own (system) token is a guest browsing: no customer yet, an empty one (so too its profile,
        // points and addresses, which the profile page built beside the basket tab loads).
        route("api/Customer/GetCustomer", c -> guest(c) ? new JsonObject() : customerJson(customer(c)));
        route("Api/Customer/CustomerDeviceCheckIn", c -> {
            Customer customer = customerOrNull(c);
            if (customer != null && c.body.isJsonObject()) customer.devices.add(c.body.getAsJsonObject());
            return true;
        });
        // deposit.PendingAction: the app ignores it.
        route("Api/Common/SendReferrer", c -> {
            referrers.add(s(c.body, "referrer", ""));
            return obj("Referrer", s(c.body, "referrer", ""), "Saved", true);
        });
        route("Api/Common/getAppIcon", c -> s(cat, "appIcon"));

        // ---- sign in by OTP
        route("api/Customer/CheckCustomer", c -> {
            Customer customer = customers.get(phone(c.str("Code")));
            return customer != null && !customer.anonymous;
        });
        route("api/Customer/SendSecureOtp", c -> {
            String phone = phone(c.str("MobilePhone"));
            if (phone.length() != 10) throw new Refusal(400, "Lütfen geçerli bir cep telefonu numarası girin.");
            if (!customers.containsKey(phone)) throw new Refusal(400, "Bu numaraya kayıtlı bir üyelik bulunamadı.");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            otps.put(phone, code);
            System.out.println("stand-in: OTP for " + phone + " is " + code);
            return true;
        });
        route("api/Customer/ValidateLoginOtp", c -> {
            String phone = phone(c.str("MobilePhone"));
            String code = otps.get(phone);
            if (code == null || !code.equals(c.str("OtpCode"))) throw new Refusal(400, "Doğrulama kodu hatalı. Lütfen tekrar deneyin.");
            otps.remove(phone);
            Customer customer = customers.get(phone);
            if (customer == null) throw new Refusal(400, "Bu numaraya kayıtlı bir üyelik bulunamadı.");
            customer.confirmed = true;
            return login(customer);
        });

        // ---- registration
        route("api/location/GetCityList", c -> regions("cities", null));
        route("api/location/GetCountyList", c -> regions("counties", c.str("Code")));
        route("api/location/GetDistrictList", c -> regions("districts", c.str("Code")));
        route("api/location/GetStreetList", c -> regions("streets", c.str("Code")));
        route("api/Customer/SetCustomerProfile", AccountRoutes::updateCustomer);
        route("api/Customer/UpdateCustomerProfile", AccountRoutes::updateCustomer);
        route("api/Customer/RegisterCustomer", c -> register(c.body.getAsJsonObject(), false));
        route("api/Customer/RegisterCustomer2", c -> register(c.body.getAsJsonObject(), true));

        // ---- profile
        route("api/Customer/GetCustomerProfile", c -> profile(guest(c) ? new Customer("") : customer(c)));
        route("api/customer/CheckCustomerOrder", c -> !hasOpenOrder(customer(c)));
        route("api/customer/DeleteCustomer", c -> {
            Customer customer = customer(c);
            if (!customer.phone.equals(phone(c.str("Code")))) throw new Refusal(400, "Telefon numarası hesabınızla eşleşmiyor.");
            if (hasOpenOrder(customer)) throw new Refusal(400, "Devam eden siparişiniz bulunduğu için hesabınız şu an silinemez.");
            customers.remove(customer.phone);
            sessions.values().removeIf(s -> customer.phone.equals(s.phone()));
            return true;
        });
        route("api/customer/VknUpdate", c -> {
            Customer customer = customer(c);
            String vkn = c.str("Vkn") == null ? "" : c.str("Vkn");
            if (!vkn.matches("\\d{10,11}")) return false;
            updateProfile(customer, c.body.getAsJsonObject());
            return true;
        });
        route("api/Content/EtkApproved", c -> {
            customer(c).etk = b(c.body, "EtkStatus");
            return true;
        });
        route("api/Content/KvkkApproved", c -> customer(c).kvkk = true);

        // ---- addresses
        // A guest has no address yet: one empty entry, as the profile page takes the list's default address and its code.
        route("api/customer/GetCustomerAddressList", c -> guest(c) ? List.of(obj("AddressCode", "", "IsDefault", true)) : customer(c).addresses);
        route("api/customer/GetCustomerAddressList2", c -> {
            if (guest(c)) return List.of(obj("AddressCode", "", "IsDefault", true));
            Customer customer = customer(c);
            JsonObject chosen = address(customer, c.str("AddressCode"));
            if (chosen != null) makeDefault(customer, chosen);
            return customer.addresses;
        });
        route("api/customer/AddCustomerAddress", c -> {
            Customer customer = customer(c);
            JsonObject a = address(customer, c.body.getAsJsonObject(), nextAddressCode());
            customer.addresses.add(a);
            if (customer.addresses.size() == 1) makeDefault(customer, a);
            return true;
        });
        route("api/customer/UpdateCustomerAddress2", c -> {
            Customer customer = customer(c);
            JsonObject old = address(customer, c.str("AddressCode"));
            if (old == null) throw new Refusal(400, "Adres bulunamadı.");
            JsonObject a = address(customer, c.body.getAsJsonObject(), s(old, "AddressCode"));
            a.addProperty("IsDefault", b(old, "IsDefault"));
            customer.addresses.set(customer.addresses.indexOf(old), a);
            return true;
        });
        route("api/customer/DeleteCustomerAddress", c -> {
            Customer customer = customer(c);
            JsonObject a = address(customer, c.str("AddressCode"));
            if (a == null) throw new Refusal(400, "Adres bulunamadı.");
            if (customer.addresses.size() == 1) throw new Refusal(400, "En az bir kayıtlı adresiniz bulunmalıdır.");
            customer.addresses.remove(a);
            if (b(a, "IsDefault")) makeDefault(customer, customer.addresses.get(0));
            return true;
        });
        route("api/customer/shouldAddressChange", c -> {
            Customer customer = customer(c);
            JsonObject chosen = address(customer, c.str("AddressCode"));
            if (chosen == null) chosen = defaultAddress(customer);
            if (chosen == null) throw new Refusal(400, "Kayıtlı adresiniz bulunmamaktadır.");
            makeDefault(customer, chosen);
            String dealer = s(chosen, "DealersCode");
            return obj("addressList", customer.addresses, "shouldRefresh", !dealer.equals(session(c).dealer()),
                    "dealerCode", dealer, "addressCode", Integer.parseInt(s(chosen, "AddressCode")));
        });
        route("api/Customer/ChangeAddress", c -> {
            Customer customer = customer(c);
            String dealer = c.str("DealerCode");
            JsonObject current = defaultAddress(customer);
            if (current == null || !s(current, "DealersCode").equals(dealer)) {
                JsonObject first = null;
                for (JsonObject a : customer.addresses) if (first == null && s(a, "DealersCode").equals(dealer)) first = a;
                if (first == null) throw new Refusal(400, "Bu bayiye ait kayıtlı adresiniz bulunmamaktadır.");
                makeDefault(customer, first);
            }
            return token(newToken(customer.phone, dealer));
        });
        route("api/geocoding/CustomerReverseGeocoding", c -> reverseGeocode(d(c.body, "latitude"), d(c.body, "longtitude")));
        route("api/Content/GetDealerEmailAddress", c -> obj("EmailAddress", s(dealer(customer(c)), "Email")));
        route("api/Location/GetDealerDetail", c -> {
            JsonObject dealer = dealer(customer(c));
            return obj("DealerName", s(dealer, "DealerName"), "RegionName", s(dealer, "RegionName"));
        });

        // ---- saved cards (masked numbers only)
        route("api/CreditCard/GetCreditCardList", c -> customer(c).cards);
        route("api/CreditCard/SaveCreditCard", c -> {
            Customer customer = customer(c);
            String error = cardError(c.str("CreditCardNumber"), c.str("ExpireMonth"), c.str("ExpireYear"));
            if (error != null) throw new Refusal(400, error);
            saveCard(customer, c.str("CreditCardNumber"));
            return true;
        });
        route("api/CreditCard/DeleteCreditCard", c -> {
            Customer customer = customer(c);
            JsonObject card = card(customer, c.str("CardTokenId"));
            customer.cards.remove(card);
            if (b(card, "IsDefaultCard") && !customer.cards.isEmpty()) customer.cards.get(0).addProperty("IsDefaultCard", true);
            return true;
        });
        route("api/CreditCard/SetDefaultCard", c -> {
            Customer customer = customer(c);
            JsonObject card = card(customer, c.str("CardTokenId"));
            for (JsonObject other : customer.cards) other.addProperty("IsDefaultCard", other == card);
            return true;
        });
    }

    static JsonObject agreement(String key) {
        return get(get(cat, "agreements"), key).getAsJsonObject().deepCopy();
    }

    static List<JsonObject> regions(String key, String parent) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : all(key))
            if (parent == null || parent.equals(s(r, "Parent"))) out.add(obj("Code", s(r, "Code"), "Text", s(r, "Text")));
        return out;
    }

    static Object updateCustomer(Call c) {
        Customer customer = customer(c);
        updateProfile(customer, c.body.getAsJsonObject());
        return token(newToken(customer.phone, session(c).dealer()));
    }

    /**
     * RegisterCustomer (AddressRegister) and RegisterCustomer2 (AnonimRegister): a customer with its first address.
     * It signs in afterwards through SendSecureOtp and ValidateLoginOtp; the token answered here is empty.
     */
    static Object register(JsonObject in, boolean anonymous) {
        String phone = phone(s(in, "MobilePhone"));
        if (phone.length() != 10) throw new Refusal(400, "Lütfen geçerli bir cep telefonu numarası girin.");
        Customer old = customers.get(phone);
        if (old != null && !old.anonymous)
            throw new Refusal(400, "Bu telefon numarası ile kayıtlı bir üyelik bulunmaktadır. Lütfen giriş yapın.");
        if (!anonymous && (s(in, "FirstName", "").isEmpty() || s(in, "LastName", "").isEmpty()))
            throw new Refusal(400, "Ad ve soyad zorunludur.");
        Customer customer = new Customer(phone);
        customer.anonymous = anonymous;
        updateProfile(customer, in);
        if (old != null) customer.addresses.addAll(old.addresses);
        JsonObject a = address(customer, in, nextAddressCode());
        customer.addresses.add(a);
        makeDefault(customer, a);
        customers.put(phone, customer);
        return token("");
    }

    static JsonObject profile(Customer c) {
        JsonObject p = customerJson(c);
        JsonObject street = region("streets", s(c.profile, "InvoiceStreetId"));
        JsonObject district = street == null ? null : region("districts", s(street, "Parent"));
        JsonObject county = district == null ? null : region("counties", s(district, "Parent"));
        p.addProperty("CustomerImagePath", "");
        p.addProperty("GenderTypeId", s(c.profile, "GenderTypeId", "00000000-0000-0000-0000-000000000000"));
        p.addProperty("InvoiceDistrictId", s(district, "Code"));
        p.addProperty("InvoiceCountyId", s(county, "Code"));
        p.addProperty("InvoiceCityId", s(county, "Parent"));
        // Invoice fields never saved are answered empty (the VKN screen reads an empty type as "no record").
        for (String key : new String[]{"Vkn", "InvoiceType", "TaxOffice", "CompanyName", "InvoiceStreetId", "InvoiceDoorNumber",
                "InvoiceApartmentNo", "InvoiceApartmentName", "InvoiceDistrictId", "InvoiceCountyId", "InvoiceCityId"})
            if (!p.has(key) || p.get(key).isJsonNull()) p.addProperty(key, "");
        return p;
    }

    static boolean hasOpenOrder(Customer c) {
        for (Order o : placed(c.phone)) {
            String status = s(o.record, "OrerStatus");
            if (!"Teslim edildi".equals(status) && !"İptal edildi".equals(status)) return true;
        }
        return false;
    }

    static JsonObject dealer(Customer c) {
        JsonObject a = defaultAddress(c);
        if (a == null) throw new Refusal(400, "Kayıtlı adresiniz bulunmamaktadır.");
        return Store.dealer(s(a, "DealersCode"));
    }

    /** The street of the data file nearest to the point, with its district, county and city; refused beyond 20 km. */
    static JsonObject reverseGeocode(double lat, double lng) {
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonObject st : all("streets")) {
            double dy = (d(st, "Lat") - lat) * 111.0, dx = (d(st, "Lng") - lng) * 111.0 * Math.cos(Math.toRadians(lat));
            double km = Math.sqrt(dx * dx + dy * dy);
            if (km < bestKm) {
                bestKm = km;
                best = st;
            }
        }
        if (best == null || bestKm > 20) throw new Refusal(400, "Seçtiğiniz konumda hizmet bölgemiz bulunmamaktadır.");
        JsonObject district = region("districts", s(best, "Parent"));
        JsonObject county = region("counties", s(district, "Parent"));
        JsonObject city = region("cities", s(county, "Parent"));
        return obj("City", s(city, "Text"), "District", s(county, "Text"), "Neighborhood", s(district, "Text"),
                "Street", s(best, "Text"), "AptDoorNo", "", "PostalCode", s(district, "PostalCode"),
                "FullAddress", s(best, "Text") + ", " + s(district, "Text") + " Mah., " + s(district, "PostalCode") + " "
                        + s(county, "Text") + "/" + s(city, "Text"));
    }

    // ---- cards

    /** A Turkish message if the card number (Luhn) or expiry is not valid, else null. */
    static String cardError(String number, String month, String year) {
        String digits = number == null ? "" : number.replaceAll("\\D", "");
        int sum = 0;
        for (int k = 0; k < digits.length(); k++) {
            int n = digits.charAt(digits.length() - 1 - k) - '0';
            sum += k % 2 == 1 ? (n * 2 > 9 ? n * 2 - 9 : n * 2) : n;
        }
        if (digits.length() < 15 || digits.length() > 16 || sum % 10 != 0) return "Kart numarası geçersiz.";
        int m = month == null || !month.trim().matches("\\d{1,2}") ? 0 : Integer.parseInt(month.trim());
        int y = year == null || !year.trim().matches("\\d{2}|\\d{4}") ? 0 : Integer.parseInt(year.trim()) % 100 + 2000;
        Calendar now = Calendar.getInstance();
        if (m < 1 || m > 12 || y * 12 + m < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1)
            return "Kartın son kullanma tarihi geçersiz.";
        return null;
    }

    static JsonObject saveCard(Customer c, String number) {
        String digits = number.replaceAll("\\D", "");
        String masked = digits.substring(0, 6) + "*".repeat(digits.length() - 10) + digits.substring(digits.length() - 4);
        for (JsonObject card : c.cards) if (masked.equals(s(card, "CardNumberMasked"))) return card;
        JsonObject card = obj("Phone", c.phone, "CardTokenId", Long.toHexString(RANDOM.nextLong()), "Kunnr", c.phone,
                "CardNumberMasked", masked, "IsDefaultCard", c.cards.isEmpty());
        c.cards.add(card);
        return card;
    }

    static JsonObject card(Customer c, String tokenId) {
        for (JsonObject card : c.cards) if (s(card, "CardTokenId").equals(tokenId)) return card;
        throw new Refusal(400, "Kart bulunamadı.");
    }
}
