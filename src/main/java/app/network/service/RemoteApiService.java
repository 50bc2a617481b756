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
import java.util.HashMap;
import java.util.List;

import sj.a_2;
import sj.f_2;
import sj.o_2;

import xf.g_2;

/**
 * Each method maps one relative server path to a typed response. The path prefixes differ in
 * letter case ("Api/" and "api/"), so copy each path exactly as written rather than normalising
 * it. HashMap arguments are not checked at compile time, so every key must match a field name the
 * server reads.
 */
public interface RemoteApiService {
    /**
     * This is the only method annotated with f_2 instead of o_2, and it takes no argument. Keep
     * that annotation if the path changes.
     */
    @f_2("api/campaign/settings")
    g_2<CampaignSettings> settings();


    @o_2("Api/Common/getServiceStatus")
    g_2<ServiceStatusModel> getServiceStatus();

    @o_2("api/Content/DefaultPageContent")
    g_2<DefaultPageContentResponse> getDefaultPageContent(@a_2 RewardRequest rewardRequest);

    @o_2("api/campaign/BasketCampaignGet")
    g_2<BasketCampaignList> getBasketCampaigns(@a_2 BasketCampaignRequest basketCampaignRequest);

    @o_2("api/campaign/CustomerPointsHistory")
    g_2<List<CustomerPointsHistoryResponse>> customerPointsHistory();

    @o_2("api/campaign/GetCurrentPoint")
    g_2<CurrentPoint> getCurrentPoint();

    @o_2("api/campaign/GetCustomerPointDetails")
    g_2<CustomerPointDetails> getCustomerPointDetails();

    @o_2("api/campaign/GetCustomerSytaVel")
    g_2<List<PrepaidPackageRight>> getSytaVel();

    @o_2("Api/Common/getParameters")
    g_2<AppConfig> getParameters();

    @o_2("api/Token/GetClientToken")
    g_2<Token> getClientToken();

    @o_2("api/location/GetCityList")
    g_2<List<Region>> getCities();

    @o_2("api/location/GetDistrictList")
    g_2<List<Region>> getDistricts(@a_2 DistrictListRequest districtListRequest);

    @o_2("api/location/GetCountyList")
    g_2<List<Region>> getCounties(@a_2 CountyListRequest countyListRequest);

    @o_2("api/location/GetStreetList")
    g_2<List<Region>> getStreets(@a_2 StreetListRequest streetListRequest);

    @o_2("api/Customer/CheckCustomer")
    g_2<Boolean> checkCustomer(@a_2 CheckCustomer checkCustomer);

    @o_2("api/Customer/SendSecureOtp")
    g_2<Boolean> sendSecureOtp(@a_2 SendOtp sendOtp);

    @o_2("api/Customer/ValidateLoginOtp")
    g_2<Token> validateLoginOtp(@a_2 ValidateOtp validateOtp);

    @o_2("api/Token/RefreshCustomerToken")
    g_2<Token> refreshToken(@a_2 RefreshTokenRequest refreshTokenRequest);

    @o_2("api/Customer/GetCustomer")
    g_2<Customer> getCustomer();

    @o_2("api/Customer/GetCustomerProfile")
    g_2<CustomerProfile> getCustomerProfile();

    /**
     * Both profile writes, this one and setCustomer, return a Token instead of a Boolean.
     */
    @o_2("api/Customer/UpdateCustomerProfile")
    g_2<Token> updateCustomerProfile(@a_2 Customer customer);

    @o_2("api/Customer/SetCustomerProfile")
    g_2<Token> setCustomer(@a_2 Customer customer);

    @o_2("api/customer/CheckCustomerOrder")
    g_2<Boolean> checkCustomerOrder();

    @o_2("api/customer/DeleteCustomer")
    g_2<Boolean> deleteCustomer(@a_2 DeletingAccountRequest deletingAccountRequest);

    /**
     * This path ends in "2" and takes a map argument, while getCustomerAddressList below has a
     * different path and no argument. The two methods are not interchangeable.
     */
    @o_2("api/customer/GetCustomerAddressList2")
    g_2<List<Address>> getAddresses(@a_2 HashMap<String, Object> param);

    @o_2("api/customer/AddCustomerAddress")
    g_2<Boolean> addAddress(@a_2 AddAddress addAddress);

    @o_2("api/customer/GetCustomerAddressList")
    g_2<List<Address>> getCustomerAddressList();

    @o_2("api/customer/DeleteCustomerAddress")
    g_2<Boolean> deleteCustomerAddress(@a_2 DeleteAddress deleteAddress);

    /**
     * The path ends in "2" even though the method name does not. Keep the path as written when
     * renaming the method.
     */
    @o_2("api/customer/UpdateCustomerAddress2")
    g_2<Boolean> updateCustomerAddress(@a_2 UpdateAddress updateAddress);

    @o_2("api/customer/VknUpdate")
    g_2<Boolean> vknUpdate(@a_2 Vkn vkn);

    @o_2("api/geocoding/CustomerReverseGeocoding")
    g_2<ReverseGeocodingResponse> reverseGeocoding(@a_2 ReverseGeocodingRequest reverseGeocodingRequest);

    @o_2("api/Content/GetDealerEmailAddress")
    g_2<EmailAddress> getEmailAddress();

    @o_2("api/content/GetAgreement")
    g_2<Agreement> getDistanceSalesContract();

    @o_2("api/content/GetETK")
    g_2<Agreement> getETK();

    /**
     * The response is typed as Object, so its body is not mapped to any model here.
     */
    @o_2("api/Content/EtkApproved")
    g_2<Object> etkApproved(@a_2 EtkChecked etkChecked);

    @o_2("api/content/GetPrepaidAgreement_2")
    g_2<List<PrepaidAgreement>> getPrepaidAgreement(@a_2 PrepaidAgreementRequest prepaidAgreementRequest);

    /**
     * This returns Object, while the other content getters return Agreement or Content.
     */
    @o_2("api/content/GetAbout")
    g_2<Object> getAbout();

    @o_2("api/content/GetKvkk")
    g_2<Agreement> getKVKK();

    @o_2("api/Content/KvkkApproved")
    g_2<Boolean> kvkkApproved();

    @o_2("api/content/GetPointTerms")
    g_2<Agreement> getPointTerms();

    /**
     * This takes the same PrepaidOrder type that createPrepaidOrder sends.
     */
    @o_2("api/content/GetPrepaidContractList")
    g_2<List<PrepaidOrderAgreement>> getPrepaidContractList(@a_2 PrepaidOrder prepaidOrder);

    @o_2("api/Content/GetContentDetail")
    g_2<Content> getContentDetail(@a_2 HashMap<String, Object> param);

    @o_2("api/content/SliderContentList")
    g_2<ArrayList<SliderContent>> getSliderContentList();

    @o_2("api/content/GetPrepaidFaqList")
    g_2<ArrayList<Faq>> getPrepaidFaqList();

    @o_2("Api/Content/GetFaqList")
    g_2<ArrayList<Faq>> getFaqList();

    @o_2("api/content/GetFaqDetail")
    g_2<FaqDetail> getFaqDetail(@a_2 FaqAnswerRequest faqAnswerRequest);

    @o_2("api/content/GetCertificateList")
    g_2<ArrayList<Certificate>> getCertificateList();

    @o_2("api/Reward/GetHistoryList")
    g_2<ArrayList<RewardHistory>> getRewardHistoryList(@a_2 RewardHistoryRequest rewardHistoryRequest);

    @o_2("api/Reward/GetRewardDetail")
    g_2<RewardDetail> getRewardDetail(@a_2 HashMap<String, Object> param);

    @o_2("api/CreditCard/DeleteCreditCard")
    g_2<Boolean> deleteCreditCard(@a_2 CardRequest cardRequest);

    @o_2("api/CreditCard/SetDefaultCard")
    g_2<Boolean> setDefaultCard(@a_2 CardRequest cardRequest);

    @o_2("api/CreditCard/GetCreditCardList")
    g_2<ArrayList<Card>> getCreditCardList();

    @o_2("api/CreditCard/SaveCreditCard")
    g_2<Boolean> saveCreditCard(@a_2 HashMap<String, Object> param);

    @o_2("Api/Survey/GetSurvey")
    g_2<SurveyDetail> getSurvey(@a_2 SurveyRequest surveyRequest);

    @o_2("Api/Survey/GetSurveyQuestion")
    g_2<ArrayList<SurveyQuestion>> getSurveyQuestion(@a_2 SurveyRequest surveyRequest);

    @o_2("Api/Survey/SaveAnswer")
    g_2<SurveyDetail> saveAnswer(@a_2 SaveAnswer saveAnswer);

    @o_2("api/Location/GetDealerDetail")
    g_2<DealerDetail> getDealerDetail();

    @o_2("api/Order/GetProductList2")
    g_2<ProductResponse> getProducts(@a_2 HashMap<String, Object> param);

    @o_2("Api/Order/OrderCalculate")
    g_2<CalculatedOrder> calculateOrder(@a_2 CalculateOrder calculateOrder);

    @o_2("Api/Order/SaveBasket")
    g_2<CalculatedOrder> saveBasket(@a_2 CalculateOrder calculateOrder);

    @o_2("Api/Order/ControlBasket")
    g_2<CalculatedOrder> controlBasket(@a_2 HashMap<String, Object> param);

    /**
     * Both order-creation calls return an Iyzico3DResult, not a Boolean. Callers get a result
     * object back, not a success flag.
     */
    @o_2("api/Order/CreateOrder2")
    g_2<Iyzico3DResult> createOrder(@a_2 Order order);

    @o_2("api/Order/CreatePrepaidOrder2")
    g_2<Iyzico3DResult> createPrepaidOrder(@a_2 PrepaidOrder prepaidOrder);

    @o_2("api/Order/CheckMobilePaymentStatus2")
    g_2<Boolean> checkMobilePaymentStatus(@a_2 HashMap<String, Object> param);

    @o_2("api/Order/CancelOrder2")
    g_2<Boolean> cancelOrder(@a_2 CancelOrder cancelOrder);

    @o_2("api/Order/DeleteOrder2")
    g_2<Boolean> deleteOrder(@a_2 DeleteOrder deleteOrder);

    @o_2("api/Order/GetAllProductList")
    g_2<List<Category>> getAllProductList();

    @o_2("api/Order/GetCustomerLastTenOrder")
    g_2<List<OrderRecord>> getCustomerLastTenOrder();

    /**
     * This method has the same path and return type as getCustomerLastTenOrder above. Changing one
     * path without the other would send callers of the two methods to different endpoints.
     */
    @o_2("api/Order/GetCustomerLastTenOrder")
    g_2<List<OrderRecord>> getCustomerLastTenOrderList();

    @o_2("api/Order/GetCustomersLastOrder")
    g_2<OrderRecord> getCustomersLastOrder();

    @o_2("api/Order/getDeliverymanCoordinate")
    g_2<DeliverymanCoordinate> getDeliverymanCoordinate(@a_2 DeliverymanCoordinateRequest deliverymanCoordinate);

    @o_2("api/Order/GetDeliveryRangeListForAddress")
    g_2<ArrayList<Delivery>> getDeliveryRangeListForAddress();

    /**
     * Reward orders go to "api/reward", not "api/Order", and the response is a bare String, not a
     * model.
     */
    @o_2("api/reward/CreateOrder")
    g_2<String> createRewardOrder(@a_2 HashMap<String, Object> param);

    @o_2("Api/Customer/CustomerDeviceCheckIn")
    g_2<Boolean> customerDeviceCheckIn(@a_2 CheckIn checkIn);

    @o_2("api/customer/shouldAddressChange")
    g_2<AddressListModel> shouldAddressChange(@a_2 HashMap<String, Object> param);

    /**
     * Changing an address returns a Token, like the register calls below. Adding an address
     * returns only a Boolean.
     */
    @o_2("api/Customer/ChangeAddress")
    g_2<Token> changeAddress(@a_2 ChangeAddress changeAddress);

    @o_2("api/Customer/RegisterCustomer")
    g_2<Token> register(@a_2 AddressRegister addressRegister);

    @o_2("api/Customer/RegisterCustomer2")
    g_2<Token> registerAnonymous(@a_2 AnonimRegister anonimRegister);

    @o_2("Api/Common/VersionCheck")
    g_2<Boolean> checkVersion(@a_2 CheckVersion checkVersion);

    @o_2("Api/Common/getAppIcon")
    g_2<String> getAppIcon();

    @o_2("Api/Common/SendReferrer")
    g_2<PendingAction> sendReferrer(@a_2 SendReferrerRequest sendReferrerRequest);

}
