// Stand-in for the app's backend (part of StubServer, not the real service): the points, rewards, campaign, content,
// FAQ, survey and certificate paths.
package com.peldelia.server;

import static com.peldelia.server.StubServer.*;
import static com.peldelia.server.Store.*;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Points, rewards, campaigns, content, FAQ, surveys and certificates. */
final class LoyaltyRoutes {
    static final String FOREVER = "2030-12-31T23:59:59";

    private LoyaltyRoutes() {
    }

    static void install() {
        // ---- points
        route("api/campaign/settings", c -> copy(get(cat, "pointSettings")));
        route("api/campaign/GetCurrentPoint", c -> obj("currentPoint", guest(c) ? "0" : String.valueOf(points(customer(c)))));
        route("api/campaign/CustomerPointsHistory", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : customer(c).ledger) out.add(0, e);
            return out;
        });
        route("api/campaign/GetCustomerPointDetails", c -> {
            Customer customer = customer(c);
            int earned = 0, spent = 0;
            List<JsonObject> details = new ArrayList<>();
            for (JsonObject e : customer.ledger) {
                earned += i(e, "EarnedPoints");
                spent += i(e, "SpentPoints");
                int pts = i(e, "EarnedPoints") + i(e, "SpentPoints");
                details.add(0, obj("TransactionDate", s(e, "TransactionDate"), "ProductName", s(e, "MaterialName"),
                        "TransactionType", s(e, "TransactionType"), "TransactionTypeId", i(e, "TransactionTypeId"),
                        "TransactionTotalAmount", d(e, "OrderTotal"), "TransactionPointAmount", pts,
                        "PointExpireDate", s(e, "PointExpirationDate"), "TransactionMoneyAmount", round(pts * rate()),
                        "ProductCount", i(e, "ProductQuantity"), "OrderNumber", s(e, "OrderNumber"),
                        "CampaignId", s(e, "CampaignId"), "SpendPointAmount", i(e, "SpentPoints")));
            }
            int balance = earned - spent;
            return obj("TotalPointAmount", balance, "TotalMoneyAmount", round(balance * rate()),
                    "TotalTransactionPointAmount", earned, "TotalTransactionMoneyAmount", round(earned * rate()),
                    "TotalSpendedPointAmount", spent, "TransactionDetailList", details);
        });
        // Points each basket line earns (count x the product's points), as the order screen and the points screen show them.
        route("api/campaign/BasketCampaignGet", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject it : list(c.body, "Orders")) {
                JsonObject p = find("products", "Name", s(it, "ProductCode"));
                if (p != null && !b(it, "IsBenefit") && i(p, "EarnPoints") > 0)
                    out.add(obj("ProductCode", s(p, "Name"), "Name", s(p, "Desc"), "Amount", (double) i(it, "Count") * i(p, "EarnPoints"),
                            "UnitType", s(p, "UnitType")));
            }
            return obj("RequiredCampaigns", out);
        });

        // ---- campaigns, rewards and content
        route("api/Content/DefaultPageContent", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : all("rewards")) out.add(reward(r));
            return obj("List", out, "Message", out.isEmpty() ? "Şu an aktif kampanya bulunmamaktadır." : "");
        });
        route("api/content/SliderContentList", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject k : all("contents"))
                if (b(k, "Slider")) out.add(obj("Id", s(k, "Id"), "ImagePath", image(k, 0), "LongDescription", s(k, "LongDescription"),
                        "RedirectUrl", s(k, "RedirectUrl", ""), "ShortDescription", s(k, "ShortDescription"), "Title", s(k, "Title"),
                        "isPinaronline", false));
            return out;
        });
        route("api/Content/GetContentDetail", c -> {
            JsonObject k = find("contents", "Id", c.str("Id"));
            if (k == null) throw new Refusal(400, "İçerik bulunamadı.");
            return obj("Id", s(k, "Id"), "Title", s(k, "Title"), "ShortDescription", s(k, "ShortDescription"),
                    "LongDescription", s(k, "LongDescription"), "ImagePath", image(k, 0), "CategoryName", "Kampanyalar",
                    "ContentGalleryId", "", "StartDateTime", now("yyyy-MM-dd'T'00:00:00"), "EndDateTime", FOREVER,
                    "ImageList", images(k));
        });
        route("api/Reward/GetRewardDetail", c -> {
            JsonObject r = rewardOf(c.str("Id"));
            Customer customer = customerOrNull(c);
            List<String> codes = new ArrayList<>();
            if (customer != null) for (JsonObject rc : customer.coupons) if (s(r, "Id").equals(s(rc, "RewardId"))) codes.add(s(rc, "Code"));
            return obj("Id", s(r, "Id"), "Title", s(r, "Title"), "Description", s(r, "Description"),
                    "Information", s(r, "Information", ""), "ImageName", strings(r, "Images").isEmpty() ? "" : strings(r, "Images").get(0), "EndDateTime", FOREVER,
                    "CustomParam", s(r, "CustomParam", ""), "RewardTypeId", s(r, "RewardTypeId", ""), "Stock", String.valueOf(i(r, "Stock")),
                    "WiningTypeId", s(r, "WiningTypeId", ""), "ImageList", images(r), "UserMobileCoupons", codes);
        });
        // Redeems a reward for points: a coupon code worth CouponAmount TL, usable once in the basket.
        route("api/reward/CreateOrder", c -> {
            Customer customer = customer(c);
            JsonObject r = rewardOf(c.str("Id"));
            int cost = i(r, "Cost"), balance = points(customer);
            if (cost <= 0) throw new Refusal(400, "Bu kampanya puanla alınamaz.");
            if (i(r, "Stock") <= 0) throw new Refusal(400, "Bu ödülün stoğu tükenmiştir.");
            if (balance < cost)
                throw new Refusal(400, String.format("Puanınız yetersiz. Bu ödül için %d puan gerekiyor, puanınız %d.", cost, balance));
            r.addProperty("Stock", i(r, "Stock") - 1);
            String code = "PLD" + Long.toString(Math.abs(RANDOM.nextLong()) % 2176782336L, 36).toUpperCase();
            customer.coupons.add(obj("Code", code, "RewardId", s(r, "Id"), "Amount", d(r, "CouponAmount"), "Used", false));
            spend(customer, cost, "", 0, s(r, "Id"), s(r, "Title"), 1, s(r, "Id"));
            customer.rewards.add(0, obj("Id", s(r, "Id"), "RewardName", s(r, "Title"), "Information", s(r, "Information", ""),
                    "Description", s(r, "Description"), "EndDateTime", FOREVER, "StarDateTime", now("yyyy-MM-dd'T'HH:mm:ss"),
                    "Point", (double) cost));
            return "Ödülünüz hesabınıza tanımlandı. Kupon kodunuz: " + code;
        });
        route("api/Reward/GetHistoryList", c -> customer(c).rewards);

        // ---- FAQ and certificates
        route("Api/Content/GetFaqList", c -> faq("faq"));
        route("api/content/GetPrepaidFaqList", c -> faq("prepaidFaq"));
        route("api/content/GetFaqDetail", c -> {
            JsonObject f = find("faq", "Id", c.str("Id"));
            if (f == null) f = find("prepaidFaq", "Id", c.str("Id"));
            if (f == null) throw new Refusal(400, "Soru bulunamadı.");
            return obj("Id", s(f, "Id"), "Title", s(f, "Title"), "ShortDescription", "", "LongDescription", s(f, "LongDescription"),
                    "ImagePath", "", "CategoryName", "Sıkça Sorulan Sorular");
        });
        route("api/content/GetCertificateList", c -> all("certificates"));

        // ---- surveys
        route("Api/Survey/GetSurvey", c -> surveyDetail(survey(c.str("SurveyId")), customerOrNull(c)));
        route("Api/Survey/GetSurveyQuestion", c -> get(survey(c.str("SurveyId")), "Questions"));
        route("Api/Survey/SaveAnswer", c -> {
            Customer customer = customer(c);
            JsonObject survey = survey(c.str("SurveyId"));
            int point = i(survey, "Point");
            if (point > 0 && customer.solvedSurveys.contains(s(survey, "Id"))) throw new Refusal(400, "Bu anketi daha önce yanıtladınız.");
            List<JsonObject> answers = list(c.body, "Answer");
            if (answers.isEmpty()) throw new Refusal(400, "Lütfen soruları yanıtlayın.");
            for (JsonObject answer : answers) {
                JsonObject question = null;
                for (JsonObject q : list(survey, "Questions")) if (s(q, "Id").equals(s(answer, "QuestionId"))) question = q;
                if (question == null) throw new Refusal(400, "Geçersiz soru.");
                List<JsonObject> options = list(question, "OptionModel");
                for (String value : strings(answer, "Value"))
                    if (!options.isEmpty() && options.stream().noneMatch(o -> s(o, "Id").equalsIgnoreCase(value)))
                        throw new Refusal(400, "Geçersiz seçenek.");
            }
            if (!customer.solvedSurveys.contains(s(survey, "Id"))) customer.solvedSurveys.add(s(survey, "Id"));
            if (point > 0) earn(customer, point, "", 0, "", s(survey, "Name"), 0, s(survey, "Id"));
            return surveyDetail(survey, customer);
        });
    }

    static String image(JsonObject o, int index) {
        List<String> names = strings(o, "Images");
        return names.size() > index ? BASE + "img/" + names.get(index) : "";
    }

    static List<JsonObject> images(JsonObject o) {
        List<JsonObject> out = new ArrayList<>();
        for (String name : strings(o, "Images"))
            out.add(obj("FontColor", "#FFFFFF", "ImageTypeId", "1", "ImageTypeName", "Görsel", "Path", BASE + "img/" + name, "Id", name));
        return out;
    }

    static JsonObject reward(JsonObject r) {
        List<String> names = strings(r, "Images");
        return obj("Id", s(r, "Id"), "Title", s(r, "Title"), "Description", s(r, "Description"), "EndDateTime", FOREVER,
                "ItemTypeId", s(r, "ItemTypeId"), "CategoryId", "", "CategoryName", s(r, "CategoryName", ""), "TagTypeId", "",
                "TagTypeName", "", "ImageName", names.isEmpty() ? "" : names.get(0), "ImageList", images(r), "RedirectUrl", "",
                "Order", i(r, "Order"), "CustomerInterestOrder", 0, "IconPath", image(r, 0), "TagTypeNameList", "",
                "TagTypeIdList", "", "StarDateTime", now("yyyy-MM-dd'T'00:00:00"), "VideoPath", "", "VideoUrl", "");
    }

    static JsonObject rewardOf(String id) {
        JsonObject r = find("rewards", "Id", id);
        if (r == null) throw new Refusal(400, "Ödül bulunamadı.");
        return r;
    }

    static List<JsonObject> faq(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : all(key)) out.add(obj("Id", s(f, "Id"), "Title", s(f, "Title")));
        return out;
    }

    static JsonObject survey(String id) {
        JsonObject survey = find("surveys", "Id", id);
        if (survey == null) throw new Refusal(400, "Anket bulunamadı.");
        return survey;
    }

    static JsonObject surveyDetail(JsonObject survey, Customer c) {
        boolean solved = c != null && c.solvedSurveys.contains(s(survey, "Id"));
        int count = list(survey, "Questions").size();
        return obj("SurveyId", s(survey, "Id"), "QuestionCount", count, "TrueCount", solved ? count : 0, "FalseCount", 0,
                "IsSuccess", solved, "RewardStatus", solved && i(survey, "Point") > 0, "Date", solved ? now("yyyy-MM-dd'T'HH:mm:ss") : "",
                "ContentStatus", true, "Point", d(survey, "Point"), "UserIsSolve", solved);
    }
}
