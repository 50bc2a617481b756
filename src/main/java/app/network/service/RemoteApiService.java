/*
 * Declares the remote server's HTTP endpoints as a Retrofit service interface, so Retrofit builds
 * each request from a method's annotation and its argument. Each method returns an RxJava
 * Observable that emits the converted response body. The endpoints cover campaign points, location
 * lookups, one-time-password login and tokens, the customer profile and addresses, agreements and
 * other content, saved credit cards, surveys, orders and payment, and app-level checks. The
 * interface holds no state. Any headers, the base URL and the JSON conversion come from whatever
 * Retrofit instance creates it.
 */
package app.network.service;

import com.peldelia.data.remote.AddAddress;
import com.peldelia.data.remote.Address;
import com.peldelia.data.remote.AddressListModel;
import com.peldelia.data.remote.AddressRegister;
import com.peldelia.data.remote.Agreement;
import com.peldelia.data.remote.AnonimRegister;
import com.peldelia.data.remote.BasketCampaignList;
import com.peldelia.data.remote.CalculatedOrder;
import com.peldelia.data.remote.CampaignSettings;
import com.peldelia.data.remote.Card;
import com.peldelia.data.remote.Category;
import com.peldelia.data.remote.Certificate;
import com.peldelia.data.remote.Content;
import com.peldelia.data.remote.CurrentPoint;
import com.peldelia.data.remote.Customer;
import com.peldelia.data.remote.CustomerPointDetails;
import com.peldelia.data.remote.CustomerPointsHistoryResponse;
import com.peldelia.data.remote.CustomerProfile;
import com.peldelia.data.remote.DealerDetail;
import com.peldelia.data.remote.DefaultPageContentResponse;
import com.peldelia.data.remote.Delivery;
import com.peldelia.data.remote.DeliverymanCoordinate;
import com.peldelia.data.remote.EmailAddress;
import com.peldelia.data.remote.Faq;
import com.peldelia.data.remote.FaqDetail;
import com.peldelia.data.remote.Iyzico3DResult;
import com.peldelia.data.remote.OrderRecord;
import com.peldelia.data.remote.PrepaidAgreement;
import com.peldelia.data.remote.PrepaidOrder;
import com.peldelia.data.remote.PrepaidOrderAgreement;
import com.peldelia.data.remote.PrepaidPackageRight;
import com.peldelia.data.remote.ProductResponse;
import com.peldelia.data.remote.Region;
import com.peldelia.data.remote.ReverseGeocodingResponse;
import com.peldelia.data.remote.RewardDetail;
import com.peldelia.data.remote.RewardHistory;
import com.peldelia.data.remote.SliderContent;
import com.peldelia.data.remote.SurveyDetail;
import com.peldelia.data.remote.SurveyQuestion;
import com.peldelia.data.remote.Token;
import com.peldelia.data.remote.UpdateAddress;
import com.peldelia.data.remote.request.BasketCampaignRequest;
import com.peldelia.data.remote.request.CalculateOrder;
import com.peldelia.data.remote.request.CancelOrder;
import com.peldelia.data.remote.request.CardRequest;
import com.peldelia.data.remote.request.ChangeAddress;
import com.peldelia.data.remote.request.CheckCustomer;
import com.peldelia.data.remote.request.CheckIn;
import com.peldelia.data.remote.request.CheckVersion;
import com.peldelia.data.remote.request.CountyListRequest;
import com.peldelia.data.remote.request.DeleteAddress;
import com.peldelia.data.remote.request.DeleteOrder;
import com.peldelia.data.remote.request.DeletingAccountRequest;
import com.peldelia.data.remote.request.DeliverymanCoordinateRequest;
import com.peldelia.data.remote.request.DistrictListRequest;
import com.peldelia.data.remote.request.EtkChecked;
import com.peldelia.data.remote.request.FaqAnswerRequest;
import com.peldelia.data.remote.request.Order;
import com.peldelia.data.remote.request.PrepaidAgreementRequest;
import com.peldelia.data.remote.request.RefreshTokenRequest;
import com.peldelia.data.remote.request.ReverseGeocodingRequest;
import com.peldelia.data.remote.request.RewardHistoryRequest;
import com.peldelia.data.remote.request.RewardRequest;
import com.peldelia.data.remote.request.SaveAnswer;
import com.peldelia.data.remote.request.SendOtp;
import com.peldelia.data.remote.request.ServiceStatusModel;
import com.peldelia.data.remote.request.StreetListRequest;
import com.peldelia.data.remote.request.SurveyRequest;
import com.peldelia.data.remote.request.ValidateOtp;
import com.peldelia.data.remote.request.Vkn;

import deposit.AppConfig;
import deposit.PendingAction;

import referrer.SendReferrerRequest;

import java.util.ArrayList;
import java.util.Map;
import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Each method maps one relative server path to a typed response. The path prefixes differ in
 * letter case ("Api/" and "api/"), so copy each path exactly as written rather than normalising
 * it. Map arguments are not checked at compile time, so every key must match a field name the
 * server reads.
 */
public interface RemoteApiService {
    /**
     * This is the only method annotated with GET instead of POST, and it takes no argument. Keep
     * that annotation if the path changes.
     */
    @GET("api/campaign/settings")
    Observable<CampaignSettings> getCampaignSettings();


    /**
     * Like many methods here, this POST takes no parameter, so the caller adds no payload. Its
     * response type comes from the request package even though it is only received, never sent.
     */
    @POST("Api/Common/getServiceStatus")
    Observable<ServiceStatusModel> getServiceStatus();

    /**
     * This content endpoint is filtered with the same RewardRequest type that reward screens use,
     * not with a content-specific request.
     */
    @POST("api/Content/DefaultPageContent")
    Observable<DefaultPageContentResponse> getDefaultPageContent(@Body RewardRequest rewardRequest);

    @POST("api/campaign/BasketCampaignGet")
    Observable<BasketCampaignList> getBasketCampaign(@Body BasketCampaignRequest basketCampaignRequest);

    /**
     * The history arrives as a plain List, while the single point values come from the two methods
     * below as single objects.
     */
    @POST("api/campaign/CustomerPointsHistory")
    Observable<List<CustomerPointsHistoryResponse>> getPointsHistory();

    @POST("api/campaign/GetCurrentPoint")
    Observable<CurrentPoint> getCurrentPoint();

    @POST("api/campaign/GetCustomerPointDetails")
    Observable<CustomerPointDetails> getCustomerPointDetails();

    /**
     * The odd endpoint name must stay exactly as written. The response is a list of
     * PrepaidPackageRight entries, not a point value.
     */
    @POST("api/campaign/GetCustomerSytaVel")
    Observable<List<PrepaidPackageRight>> getCustomerSytaVel();

    /**
     * The response is deserialised straight into AppConfig, so a field renamed on either side
     * silently yields an unset value.
     */
    @POST("Api/Common/getParameters")
    Observable<AppConfig> getParameters();

    /**
     * The client token needs no argument. Customer tokens come from validateLoginOtp,
     * refreshCustomerToken, the profile writes, changeAddress and the register methods.
     */
    @POST("api/Token/GetClientToken")
    Observable<Token> getClientToken();

    /**
     * All four location lookups share the Region element type. Only the city list takes no
     * argument; each lower level is requested with its own request type.
     */
    @POST("api/location/GetCityList")
    Observable<List<Region>> getCityList();

    @POST("api/location/GetDistrictList")
    Observable<List<Region>> getDistrictList(@Body DistrictListRequest districtListRequest);

    @POST("api/location/GetCountyList")
    Observable<List<Region>> getCountyList(@Body CountyListRequest countyListRequest);

    @POST("api/location/GetStreetList")
    Observable<List<Region>> getStreetList(@Body StreetListRequest streetListRequest);

    /**
     * checkCustomer, sendSecureOtp and validateLoginOtp all take request bodies. Only the last
     * returns a Token; the first two report success as a Boolean.
     */
    @POST("api/Customer/CheckCustomer")
    Observable<Boolean> checkCustomer(@Body CheckCustomer checkCustomer);

    @POST("api/Customer/SendSecureOtp")
    Observable<Boolean> sendSecureOtp(@Body SendOtp sendOtp);

    @POST("api/Customer/ValidateLoginOtp")
    Observable<Token> validateLoginOtp(@Body ValidateOtp validateOtp);

    /**
     * The refresh body is a RefreshTokenRequest, and the result is a full Token that replaces the
     * previous one.
     */
    @POST("api/Token/RefreshCustomerToken")
    Observable<Token> refreshCustomerToken(@Body RefreshTokenRequest refreshTokenRequest);

    @POST("api/Customer/GetCustomer")
    Observable<Customer> getCustomer();

    @POST("api/Customer/GetCustomerProfile")
    Observable<CustomerProfile> getCustomerProfile();

    /**
     * Both profile writes, this one and setCustomerProfile, return a Token instead of a Boolean.
     */
    @POST("api/Customer/UpdateCustomerProfile")
    Observable<Token> updateCustomerProfile(@Body Customer customer);

    /**
     * This method takes the same Customer body and returns the same Token as
     * updateCustomerProfile. Only the path separates the two.
     */
    @POST("api/Customer/SetCustomerProfile")
    Observable<Token> setCustomerProfile(@Body Customer customer);

    @POST("api/customer/CheckCustomerOrder")
    Observable<Boolean> checkCustomerOrder();

    @POST("api/customer/DeleteCustomer")
    Observable<Boolean> deleteCustomer(@Body DeletingAccountRequest deletingAccountRequest);

    /**
     * This is the filtered variant of getCustomerAddressList below. Its path ends in 2, and its
     * filter is sent as a free-form string map.
     */
    @POST("api/customer/GetCustomerAddressList2")
    Observable<List<Address>> getCustomerAddressesFiltered(@Body Map<String, String> param);

    @POST("api/customer/AddCustomerAddress")
    Observable<Boolean> addCustomerAddress(@Body AddAddress addAddress);

    @POST("api/customer/GetCustomerAddressList")
    Observable<List<Address>> getCustomerAddressList();

    @POST("api/customer/DeleteCustomerAddress")
    Observable<Boolean> deleteCustomerAddress(@Body DeleteAddress deleteAddress);

    /**
     * The Java name drops the trailing 2 of the server path. Search by path, not by method name,
     * when matching it to the server.
     */
    @POST("api/customer/UpdateCustomerAddress2")
    Observable<Boolean> updateCustomerAddress(@Body UpdateAddress updateAddress);

    @POST("api/customer/VknUpdate")
    Observable<Boolean> updateVkn(@Body Vkn vkn);

    @POST("api/geocoding/CustomerReverseGeocoding")
    Observable<ReverseGeocodingResponse> reverseGeocodeCustomer(@Body ReverseGeocodingRequest reverseGeocodingRequest);

    @POST("api/Content/GetDealerEmailAddress")
    Observable<EmailAddress> getDealerEmailAddress();

    @POST("api/content/GetAgreement")
    Observable<Agreement> getAgreement();

    @POST("api/content/GetETK")
    Observable<Agreement> getEtkAgreement();

    /**
     * Observable<Object> leaves the response shape to the converter, so callers cannot rely on
     * named fields in what it emits.
     */
    @POST("api/Content/EtkApproved")
    Observable<Object> approveEtk(@Body EtkChecked etkChecked);

    /**
     * The server path has an underscore suffix that the method name drops. Copy the path as
     * written.
     */
    @POST("api/content/GetPrepaidAgreement_2")
    Observable<List<PrepaidAgreement>> getPrepaidAgreements(@Body PrepaidAgreementRequest prepaidAgreementRequest);

    @POST("api/content/GetAbout")
    Observable<Object> getAbout();

    @POST("api/content/GetKvkk")
    Observable<Agreement> getKvkkAgreement();

    /**
     * The KVKK approval takes no body, while the ETK approval above sends an EtkChecked body.
     */
    @POST("api/Content/KvkkApproved")
    Observable<Boolean> approveKvkk();

    @POST("api/content/GetPointTerms")
    Observable<Agreement> getPointTerms();

    /**
     * The same PrepaidOrder type is the body of createPrepaidOrder. This call only fetches the
     * contract texts for that order and places nothing.
     */
    @POST("api/content/GetPrepaidContractList")
    Observable<List<PrepaidOrderAgreement>> prepaid(@Body PrepaidOrder prepaidOrder);

    /**
     * The content key travels in a string map, so the map keys here must match what the server
     * reads.
     */
    @POST("api/Content/GetContentDetail")
    Observable<Content> getContentDetail(@Body Map<String, String> param);

    /**
     * Several list endpoints declare ArrayList instead of List. Callers may rely on the concrete
     * type, so keep it when editing.
     */
    @POST("api/content/SliderContentList")
    Observable<ArrayList<SliderContent>> getSliderContents();

    @POST("api/content/GetPrepaidFaqList")
    Observable<ArrayList<Faq>> getPrepaidFaqList();

    @POST("Api/Content/GetFaqList")
    Observable<ArrayList<Faq>> getFaqList();

    @POST("api/content/GetFaqDetail")
    Observable<FaqDetail> getFaqDetail(@Body FaqAnswerRequest faqAnswerRequest);

    @POST("api/content/GetCertificateList")
    Observable<ArrayList<Certificate>> getCertificateList();

    /**
     * The Reward paths use a capital R here and in getRewardDetail, but a lower-case r in
     * createRewardOrder further down.
     */
    @POST("api/Reward/GetHistoryList")
    Observable<ArrayList<RewardHistory>> getRewardHistory(@Body RewardHistoryRequest rewardHistoryRequest);

    @POST("api/Reward/GetRewardDetail")
    Observable<RewardDetail> getRewardDetail(@Body Map<String, String> param);

    /**
     * Deleting a card and making it the default send the same CardRequest body. Only the path
     * decides which action runs.
     */
    @POST("api/CreditCard/DeleteCreditCard")
    Observable<Boolean> deleteCreditCard(@Body CardRequest cardRequest);

    @POST("api/CreditCard/SetDefaultCard")
    Observable<Boolean> setDefaultCard(@Body CardRequest cardRequest);

    @POST("api/CreditCard/GetCreditCardList")
    Observable<ArrayList<Card>> getCreditCards();

    /**
     * Saving a card uses an Object-valued map, so its values may be numbers or nested objects,
     * unlike the string maps elsewhere.
     */
    @POST("api/CreditCard/SaveCreditCard")
    Observable<Boolean> saveCreditCard(@Body Map<String, Object> param);

    @POST("Api/Survey/GetSurvey")
    Observable<SurveyDetail> getSurvey(@Body SurveyRequest surveyRequest);

    /**
     * The survey header and its questions are fetched with the same SurveyRequest. Saving an
     * answer returns a SurveyDetail, not a Boolean.
     */
    @POST("Api/Survey/GetSurveyQuestion")
    Observable<ArrayList<SurveyQuestion>> getSurveyQuestion(@Body SurveyRequest surveyRequest);

    @POST("Api/Survey/SaveAnswer")
    Observable<SurveyDetail> saveAnswer(@Body SaveAnswer saveAnswer);

    @POST("api/Location/GetDealerDetail")
    Observable<DealerDetail> getDealerDetail();

    /**
     * Product list filters go in a string map to the path ending in 2.
     */
    @POST("api/Order/GetProductList2")
    Observable<ProductResponse> getProductList(@Body Map<String, String> param);

    /**
     * Calculating and saving the basket send the same CalculateOrder body and both return a
     * CalculatedOrder. Only the path decides whether the server stores the basket.
     */
    @POST("Api/Order/OrderCalculate")
    Observable<CalculatedOrder> calculateOrder(@Body CalculateOrder calculateOrder);

    @POST("Api/Order/SaveBasket")
    Observable<CalculatedOrder> saveBasket(@Body CalculateOrder calculateOrder);

    /**
     * The basket control takes a string map instead of a CalculateOrder, yet returns the same
     * CalculatedOrder shape.
     */
    @POST("Api/Order/ControlBasket")
    Observable<CalculatedOrder> controlBasket(@Body Map<String, String> param);

    /**
     * Both order-creation calls return an Iyzico3DResult rather than an order record.
     * checkMobilePaymentStatus then takes an Object-valued map to query the payment outcome.
     */
    @POST("api/Order/CreateOrder2")
    Observable<Iyzico3DResult> createOrder(@Body Order order);

    @POST("api/Order/CreatePrepaidOrder2")
    Observable<Iyzico3DResult> createPrepaidOrder(@Body PrepaidOrder prepaidOrder);

    @POST("api/Order/CheckMobilePaymentStatus2")
    Observable<Boolean> checkMobilePaymentStatus(@Body Map<String, Object> param);

    /**
     * Cancelling and deleting an order use separate request types and separate paths, both ending
     * in 2, and each returns a Boolean.
     */
    @POST("api/Order/CancelOrder2")
    Observable<Boolean> cancelOrder(@Body CancelOrder cancelOrder);

    @POST("api/Order/DeleteOrder2")
    Observable<Boolean> deleteOrder(@Body DeleteOrder deleteOrder);

    @POST("api/Order/GetAllProductList")
    Observable<List<Category>> getAllProducts();

    @POST("api/Order/GetCustomerLastTenOrder")
    Observable<List<OrderRecord>> getLastTenOrders();

    /**
     * This method has the same path and return type as getLastTenOrders above. Changing one
     * path without the other would send callers of the two methods to different endpoints.
     */
    @POST("api/Order/GetCustomerLastTenOrder")
    Observable<List<OrderRecord>> getLastTenOrdersList();

    /**
     * The path spells Customers in the plural. It returns one OrderRecord, whereas the two methods
     * above return lists.
     */
    @POST("api/Order/GetCustomersLastOrder")
    Observable<OrderRecord> getLastCustomerOrder();

    /**
     * The method name starts with a lower-case g in the path, unlike most Order paths. It takes a
     * DeliverymanCoordinateRequest body.
     */
    @POST("api/Order/getDeliverymanCoordinate")
    Observable<DeliverymanCoordinate> getDeliverymanCoordinate(@Body DeliverymanCoordinateRequest deliverymanCoordinate);

    /**
     * The delivery ranges are requested without an address argument even though the path names an
     * address.
     */
    @POST("api/Order/GetDeliveryRangeListForAddress")
    Observable<ArrayList<Delivery>> getDeliveryRanges();

    /**
     * The reward order is created from a string map, and the response is read as a bare String,
     * not as an object.
     */
    @POST("api/reward/CreateOrder")
    Observable<String> createRewardOrder(@Body Map<String, String> param);

    @POST("Api/Customer/CustomerDeviceCheckIn")
    Observable<Boolean> customerDeviceCheckIn(@Body CheckIn checkIn);

    /**
     * The check sends a string map and returns an AddressListModel, not a Boolean.
     */
    @POST("api/customer/shouldAddressChange")
    Observable<AddressListModel> shouldAddressChange(@Body Map<String, String> param);

    /**
     * An address change returns a new Token, as the two register calls below do.
     */
    @POST("api/Customer/ChangeAddress")
    Observable<Token> changeAddress(@Body ChangeAddress changeAddress);

    @POST("api/Customer/RegisterCustomer")
    Observable<Token> registerCustomer(@Body AddressRegister addressRegister);

    /**
     * The anonymous registration uses the path ending in 2 and an AnonimRegister body. The other
     * registration sends an AddressRegister.
     */
    @POST("api/Customer/RegisterCustomer2")
    Observable<Token> registerAnonymousCustomer(@Body AnonimRegister anonimRegister);

    /**
     * The version check reports its result only as a Boolean in the response body.
     */
    @POST("Api/Common/VersionCheck")
    Observable<Boolean> checkVersion(@Body CheckVersion checkVersion);

    @POST("Api/Common/getAppIcon")
    Observable<String> getAppIcon();

    /**
     * Sending the referrer returns a PendingAction from the deposit package, so the response can
     * carry a follow-up action rather than a plain flag.
     */
    @POST("Api/Common/SendReferrer")
    Observable<PendingAction> sendReferrer(@Body SendReferrerRequest sendReferrerRequest);

}
