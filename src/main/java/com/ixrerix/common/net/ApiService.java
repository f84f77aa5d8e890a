/*
 * Declares the app's Retrofit endpoints, each returning an RxJava Observable that emits the parsed
 * response. Every method carries a url_name header that HeaderInterceptor removes and uses to
 * choose the host and port: "test" maps to NetModule.testUrl and "wxHost" maps to
 * NetModule.wxHost, while the path written here is kept. Backend calls prefix their path with
 * common and are wrapped in Result, whose code BaseObserver checks before handing data to
 * onSucceed. The two WeChat calls use unprefixed paths and return the bare body, so BaseObserver
 * passes them straight to onSucceed. Writes mostly use @FormUrlEncoded fields, and reads use
 * @Query parameters.
 */
package com.ixrerix.common.net;

import com.alibaba.fastjson.JSONObject;
import com.ixrerix.common.bean.Advertis;
import com.ixrerix.common.bean.AntenatalCare;
import com.ixrerix.common.bean.AntenatalCareInfo;
import com.ixrerix.common.bean.Attention;
import com.ixrerix.common.bean.AuthorInfo;
import com.ixrerix.common.bean.BindDoctor;
import com.ixrerix.common.bean.BloodPress;
import com.ixrerix.common.bean.BloodSugar;
import com.ixrerix.common.bean.Doctor;
import com.ixrerix.common.bean.FamilyPeople;
import com.ixrerix.common.bean.HealthEDU;
import com.ixrerix.common.bean.HealthEDUDetail;
import com.ixrerix.common.bean.HealthRecords;
import com.ixrerix.common.bean.ImageCode;
import com.ixrerix.common.bean.LikeTag;
import com.ixrerix.common.bean.Login;
import com.ixrerix.common.bean.Msg;
import com.ixrerix.common.bean.MsgInfo;
import com.ixrerix.common.bean.MsgNotice;
import com.ixrerix.common.bean.News;
import com.ixrerix.common.bean.NewsCategory;
import com.ixrerix.common.bean.NewsHot;
import com.ixrerix.common.bean.NoInterestReason;
import com.ixrerix.common.bean.PersonInformation;
import com.ixrerix.common.bean.Result;
import com.ixrerix.common.bean.ServiceCurrentInfo;
import com.ixrerix.common.bean.ServiceRecord;
import com.ixrerix.common.bean.ServiceRecordInfo;
import com.ixrerix.common.bean.ServiceRecordPage;
import com.ixrerix.common.bean.Sms;
import com.ixrerix.common.bean.Test;
import com.ixrerix.common.bean.TransferRecord;
import com.ixrerix.common.bean.TransferRecordInfo;
import com.ixrerix.common.bean.VaccineInfo;
import com.ixrerix.common.bean.VaccineList;
import com.ixrerix.common.bean.VaccineTime;
import com.ixrerix.common.bean.WXModule;
import com.ixrerix.common.moudle.Banner;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * API 接口
 */

public interface ApiService {
    /**
     * Joined at compile time into each backend annotation, so "api/v1/info/hot" becomes
     * "yzdj-api-app/api/v1/info/hot"; changing it moves every backend call but neither WeChat
     * call.
     */
    String common = "yzdj-api-app/";

    /**
     * Returns the home page's Advertis list; the carousel uses a separate path and bean, fetched
     * by getBanner.
     */
    @Headers("url_name:test")
    @GET(common + "api/v1/home/page/advertising")
    Observable<Result<List<Advertis>>> advertising();

    /**
     * Fetches an ImageCode; login carries an image code answer and its uuid in the imageCodeUuid
     * and imageCode fields.
     */
    @Headers("url_name:test")
    @GET(common + "api/v1/common/verificationImageCode")
    Observable<Result<ImageCode>> getImageCode();

    /**
     * Sends key, code, mobile and smsType as form fields; the reply data stays an untyped
     * JSONObject that the caller reads by key.
     */
    @Headers("url_name:test")
    @FormUrlEncoded
    @POST(common + "api/v2/common/verification")
    Observable<Result<JSONObject>> verification(@Field("key") String key, @Field("code") String code, @Field("mobile") String mobile, @Field("smsType") String type);

    /**
     * timestamp and sign are sent exactly as given, so the caller computes sign before calling;
     * smsType uses the same field name as in verification.
     */
    @Headers("url_name:test")
    @FormUrlEncoded
    @POST(common + "api/v2/common/sms")
    Observable<Result<Sms>> getSMSCode(@Field("mobile") String mobile, @Field("app") int app, @Field("temType") int temType,
                                       @Field("timestamp") String timestamp, @Field("sign") String sign, @Field("smsType") String type);

    /**
     * The verifyKey parameter goes out as form field key, the same field name that verification
     * and bindDoctor send next to a code.
     */
    @Headers("url_name:test")
    @FormUrlEncoded
    @POST(common + "api/v1/user/smsLogin")
    Observable<Result<Login>> codeLogin(@Field("mobile") String mobile, @Field("deviceType") String deviceType, @Field("key") String verifyKey, @Field("verificationCode") String verificationCode);

    /**
     * Declared with a raw Result, so any data in the reply is not bound to a type and only its
     * code and message are decoded into known fields.
     */
    @Headers("url_name:test")
    @FormUrlEncoded
    @POST(common + "api/v2/user/forgetPassword")
    Observable<Result> forgetPsw(@Field("mobile") String mobile, @Field("password") String password);

    /**
     * Registration, codeLogin and login all declare Result<Login> as their reply type.
     */
    @Headers("url_name:test")
    @FormUrlEncoded
    @POST(common + "api/v2/user/regist")
    Observable<Result<Login>> regist(@Field("mobile") String mobile, @Field("password") String password, @Field("deviceType") String deviceType);

    /**
     * Unlike codeLogin, password login also sends an image code answer and its uuid, and it sends
     * no deviceType.
     */
    @Headers("url_name:test")
    @FormUrlEncoded
    @POST(common + "api/v2/user/login")
    Observable<Result<Login>> login(@Field("mobile") String mobile, @Field("password") String password, @Field("imageCodeUuid") String imageCodeUuid, @Field("imageCode") String imageCode);

    /**
     * Sends only a page size and no pageIndex, unlike newsList.
     */
    @Headers("url_name:test")
    @GET(common + "api/v1/info/hot")
    Observable<Result<List<NewsHot>>> getNewsHot(@Query("pageSize") int pageSize);

    /**
     * Returns the NewsCategory list; newsList filters by a channelId.
     */
    @Headers("url_name:test")
    @GET(common + "api/v1/info/channels")
    Observable<Result<List<NewsCategory>>> channels();

    /**
     * Paged by pageIndex and pageSize; newsList, myCollectRecord and searchInfoList all decode
     * into List<News>, so one bean serves all three lists.
     */
    @Headers("url_name:test")
    @GET(common + "api/v1/info/list")
    Observable<Result<List<News>>> newsList(@Query("channelId") int channelId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @Headers("url_name:test")
    @GET(common + "api/v1/user/collectInfos")
    Observable<Result<List<News>>> myCollectRecord(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @Headers("url_name:test")
    @GET(common + "api/v1/info/search")
    Observable<Result<List<News>>> searchInfoList(@Query("keyword") String keyword, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Keyed by the article's long id; the three-argument userTaste sends a chosen reason in its
     * noInterestReason field.
     */
    @Headers("url_name:test")
    @GET(common + "api/v1/user/noInterestReason")
    Observable<Result<List<NoInterestReason>>> getNoInterestReason(@Query("infoId") long infoId);

    /**
     * Returns one article by id; its comments are paged separately through newsComments, which
     * decodes into the nested News.CommentListBean.
     */
    @Headers("url_name:test")
    @GET(common + "api/v1/info/detail")
    Observable<Result<News>> infoDetail(@Query("id") long id);

    @Headers("url_name:test")
    @GET(common + "api/v1/info/comments")
    Observable<Result<List<News.CommentListBean>>> newsComments(@Query("infoId") long infoId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Posts a comment's text for an article; the reply is a raw Result without typed data.
     */
    @Headers("url_name:test")
    @FormUrlEncoded
    @POST(common + "api/v1/user/comment")
    Observable<Result> submitComment(@Field("infoId") long infoId, @Field("content") String content);

    /**
     * Both userTaste overloads post to the same path; this one also sends noInterestReason, and
     * the other leaves that field out.
     */
    @Headers("url_name:test")
    @FormUrlEncoded
    @POST(common + "api/v1/user/taste")
    Observable<Result> userTaste(@Field("infoId") long infoId, @Field("tasteType") String tasteType, @Field("noInterestReason") String noInterestReason);

    @Headers("url_name:test")
    @FormUrlEncoded
    @POST(common + "api/v1/user/taste")
    Observable<Result> userTaste(@Field("infoId") long infoId, @Field("tasteType") String tasteType);

    /**
     * Undoing a taste is a GET with query parameters rather than a form post, taking the same
     * infoId and tasteType pair.
     */
    @Headers("url_name:test")
    @GET(common + "api/v1/user/cancelTaste")
    Observable<Result> userCancelTaste(@Query("infoId") long infoId, @Query("tasteType") String tasteType);

    /**
     * Following an author is a form post; undoing it is a GET, declared twice below.
     */
    @Headers("url_name:test")
    @FormUrlEncoded
    @POST(common + "api/v1/user/attention")
    Observable<Result> userAttention(@Field("authorId") String authorId);

    /**
     * userCancelAttention and cancelAttention hit the same path and differ only in declared type:
     * a raw Result here, Result<Boolean> in the next method.
     */
    @Headers("url_name:test")
    @GET(common + "api/v1/user/cancelAttention")
    Observable<Result> userCancelAttention(@Query("authorId") String authorId);

    @Headers("url_name:test")
    @GET(common + "api/v1/user/cancelAttention")
    Observable<Result<Boolean>> cancelAttention(@Query("authorId") String authorId);

    /**
     * authorId is a String here, unlike the long ids used for articles; the reply is a single
     * AuthorInfo paged by pageIndex and pageSize.
     */
    @Headers("url_name:test")
    @GET(common + "api/v1/info/authorInfos")
    Observable<Result<AuthorInfo>> authorInfos(@Query("authorId") String authorId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @Headers("url_name:test")
    @GET(common + "api/v1/user/likeTags")
    Observable<Result<List<LikeTag>>> likeTags();

    /**
     * Chosen tags travel in one string field, ids, rather than as repeated fields.
     */
    @Headers("url_name:test")
    @FormUrlEncoded
    @POST(common + "api/v1/user/submitLikeTags")
    Observable<Result> submitLikeTags(@Field("ids") String ids);

    @Headers("url_name:test")
    @GET(common + "api/v1/user/attentionList")
    Observable<Result<List<Attention>>> attentionList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * msgOutlineList and msgNotice take a messageType without a sender, while msgInfoList and
     * deleteMsg also take a long senderId; msgInfoList and msgNotice are paged.
     */
    @Headers("url_name:test")
    @GET(common + "api/v1/message/msgOutlineList")
    Observable<Result<List<Msg>>> msgOutlineList(@Query("messageType") String messageType);

    @Headers("url_name:test")
    @GET(common + "api/v1/message/msgInfoList")
    Observable<Result<List<MsgInfo>>> msgInfoList(@Query("messageType") String messageType, @Query("senderId") long senderId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @Headers("url_name:test")
    @GET(common + "api/v1/message/deleteMsg")
    Observable<Result> deleteMsg(@Query("messageType") String messageType, @Query("senderId") long senderId);

    @Headers("url_name:test")
    @GET(common + "api/v1/message/msgNotice")
    Observable<Result<List<MsgNotice>>> msgNotice(@Query("messageType") String messageType, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * residentId, a String, is the parameter shared by familyOne and most health and family-doctor
     * calls below.
     */
    @Headers("url_name:test")
    @GET(common + "api/v1/user/familyList")
    Observable<Result<List<FamilyPeople>>> familyList();

    @Headers("url_name:test")
    @GET(common + "api/v1/user/familyOne")
    Observable<Result<FamilyPeople>> familyOne(@Query("residentId") String residentId);

    /**
     * The latest pressure and sugar readings each come from a lastRecord path; full histories come
     * from the list calls below.
     */
    @Headers("url_name:test")
    @GET(common + "api/v1/blood/pressure/lastRecord")
    Observable<Result<BloodPress>> bloodPressRecord(@Query("residentId") String residentId);

    @Headers("url_name:test")
    @GET(common + "api/v1/blood/sugar/lastRecord")
    Observable<Result<BloodSugar>> bloodSugarRecord(@Query("residentId") String residentId);

    /**
     * Every reading goes out as a string, so the caller formats numbers itself and sends date and
     * time separately as measureDate and measureTime.
     */
    @Headers("url_name:test")
    @FormUrlEncoded
    @POST(common + "api/v1/blood/pressure/save")
    Observable<Result<JSONObject>> addBloodPressRecords(@Field("residentId") String residentId, @Field("measureDate") String measureDate,
                                                        @Field("measureTime") String measureTime, @Field("systolicPressure") String systolicPressure,
                                                        @Field("diastolicPressure") String diastolicPressure, @Field("heartRate") String heartRate);

    /**
     * isLimosis is a boolean field, which Retrofit writes as the text true or false; unlike the
     * pressure save, this reply declares no data type.
     */
    @Headers("url_name:test")
    @FormUrlEncoded
    @POST(common + "api/v1/blood/sugar/save")
    Observable<Result> addBloodSugarRecords(@Field("residentId") String residentId, @Field("bloodSugarValue") String bloodSugarValue,
                                            @Field("bloodSugarUnit") String bloodSugarUnit, @Field("measureDate") String measureDate, @Field("measureTime") String measureTime, @Field("isLimosis") boolean isLimosis);

    /**
     * Histories come back as JSONObject rather than a bean, so the caller reads their fields by
     * key.
     */
    @Headers("url_name:test")
    @GET(common + "api/v1/blood/pressure/list")
    Observable<Result<JSONObject>> bloodPressRecords(@Query("residentId") String residentId);

    @Headers("url_name:test")
    @GET(common + "api/v1/blood/sugar/list")
    Observable<Result<JSONObject>> bloodSugarRecords(@Query("residentId") String residentId);

    @Headers("url_name:test")
    @GET(common + "api/v1/health/recordList")
    Observable<Result<HealthRecords>> healthRecords(@Query("residentId") String residentId);

    /**
     * Combined sugar and pressure readings for one residentId and measureDate, decoded into the
     * Test bean.
     */
    @Headers("url_name:test")
    @GET(common + "api/v1/blood/sugarAndPressure")
    Observable<Result<Test>> sugarAndPressure(@Query("residentId") String residentId, @Query("measureDate") String measureDate);

    /**
     * Returns the vaccine list for a time value; vaccineTime lists the time entries, and
     * vaccineInfo looks up one vaccine by abbreviatedName.
     */
    @Headers("url_name:test")
    @GET(common + "api/v1/vaccine/list")
    Observable<Result<VaccineList>> listVaccine(@Query("time") String time);

    @Headers("url_name:test")
    @GET(common + "api/v1/vaccine/information")
    Observable<Result<VaccineInfo>> vaccineInfo(@Query("abbreviatedName") String abbreviatedName);


    @Headers("url_name:test")
    @GET(common + "api/v1/vaccine/time")
    Observable<Result<List<VaccineTime>>> vaccineTime();

    //家庭医生
    @Headers("url_name:test")
    @FormUrlEncoded
    @POST(common + "api/v1/familyDoctor/bindDoctor")
    Observable<Result<BindDoctor>> bindDoctor(@Field("certificateType") String certificateType, @Field("idCard") String idCard,
                                              @Field("mobile") String mobile, @Field("verificationCode") String verificationCode,
                                              @Field("key") String key, @Field("markName") String markName, @Field("headPortrait") String headPortrait);

    /**
     * Family-doctor reads for one residentId; recordServiceInformation and recordPageList also
     * need the long ids itemId or serviceId, plus signId.
     */
    @Headers("url_name:test")
    @GET(common + "api/v1/familyDoctor/personInformation")
    Observable<Result<PersonInformation>> personInformation(@Query("residentId") String residentId);

    @Headers("url_name:test")
    @GET(common + "api/v1/familyDoctor/serviceCurrentInfo")
    Observable<Result<ServiceCurrentInfo>> serviceCurrentInfo(@Query("residentId") String residentId);

    @Headers("url_name:test")
    @GET(common + "api/v1/familyDoctor/serviceRecordList")
    Observable<Result<List<ServiceRecord>>> serviceRecordList(@Query("residentId") String residentId);

    @Headers("url_name:test")
    @GET(common + "api/v1/familyDoctor/recordServiceInformation")
    Observable<Result<List<ServiceRecordInfo>>> recordServiceInformation(@Query("residentId") String residentId, @Query("itemId") long itemId, @Query("signId") long signId);

    @Headers("url_name:test")
    @GET(common + "api/v1/familyDoctor/recordPageList")
    Observable<Result<List<ServiceRecordPage>>> recordPageList(@Query("residentId") String residentId, @Query("serviceId") long serviceId, @Query("signId") long signId);

    @Headers("url_name:test")
    @GET(common + "api/v1/familyDoctor/transfer/recordList")
    Observable<Result<List<TransferRecord>>> transferRecordList(@Query("residentId") String residentId);

    /**
     * A referral's detail is selected by residentId, referralId and referralType, all sent as
     * strings.
     */
    @Headers("url_name:test")
    @GET(common + "api/v1/familyDoctor/transfer/recordInformation")
    Observable<Result<TransferRecordInfo>> transferRecordInfo(@Query("residentId") String residentId,
                                                              @Query("referralId") String referralId,
                                                              @Query("referralType") String referralType);

    /**
     * signId is a String here but a long in recordServiceInformation and recordPageList; the
     * protocol comes back as an untyped JSONObject.
     */
    @Headers("url_name:test")
    @GET(common + "api/v1/familyDoctor/serviceProtocol")
    Observable<Result<JSONObject>> serviceProtocol(@Query("signId") String signId);

    @Headers("url_name:test")
    @Multipart
    @POST(common + "api/v1/common/uploadPictures")
    Observable<Result<JSONObject>> uploadPictures(@Query("pictureType") String pictureType, @Part MultipartBody.Part file);

    /**
     * Reads the server time as an untyped JSONObject that the caller reads by key.
     */
    @Headers("url_name:test")
    @GET(common + "api/v1/common/serviceTime")
    Observable<Result<JSONObject>> getServiceTime();

    //个人信息
    @Headers("url_name:test")
    @FormUrlEncoded
    @POST(common + "api/v1/user/updateMobile")
    Observable<Result> updateMobile(@Field("mobile") String mobile, @Field("key") String key, @Field("verificationCode") String verificationCode);

    /**
     * feedbackPicture and editInformation's headPortrait are plain string fields; uploadPictures
     * is the only call here that sends file bytes.
     */
    @Headers("url_name:test")
    @FormUrlEncoded
    @POST(common + "api/v1/user/feedback")
    Observable<Result> feedback(@Field("feedbackType") String feedbackType, @Field("feedbackContent") String feedbackContent, @Field("feedbackPicture") String feedbackPicture);

    @Headers("url_name:test")
    @FormUrlEncoded
    @POST(common + "api/v1/user/editInformation")
    Observable<Result> editInformation(@Field("nickName") String nickName, @Field("headPortrait") String headPortrait, @Field("gender") int gender);

    //咨询
    @Headers("url_name:test")
    @FormUrlEncoded
    @POST(common + "api/v1/advisory/submit")
    Observable<Result> advisorySubmit(@Field("patientName") String patientName,
                                      @Field("patientGender") String patientGender,
                                      @Field("patientAge") String patientAge,
                                      @Field("occurDate") String occurDate,
                                      @Field("symptom") String symptom,
                                      @Field("symptomDetail") String symptomDetail);

    /**
     * doctorList and updateIMToken both decode into a single Doctor rather than a list, keyed by
     * residentId.
     */
    @Headers("url_name:test")
    @GET(common + "api/v1/advisory/doctorList")
    Observable<Result<Doctor>> doctorList(@Query("residentId") String residentId);

    /**
     * Health education articles are paged like newsList, and getHealthEDUDetail fetches one
     * article by its long infoId.
     */
    @Headers("url_name:test")
    @GET(common + "api/v1/education/info/list")
    Observable<Result<List<HealthEDU>>> getHealthEDU(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @Headers("url_name:test")
    @GET(common + "api/v1/advisory/resident/im")
    Observable<Result<Doctor>> updateIMToken(@Query("residentId") String residentId);

    @Headers("url_name:test")
    @GET(common + "api/v1/education/info/detail")
    Observable<Result<HealthEDUDetail>> getHealthEDUDetail(@Query("infoId") long infoId);

    //孕期常识
    @Headers("url_name:test")
    @GET(common + "api/v1/antenatalCare/haveSetDueDate")
    Observable<Result<JSONObject>> haveSetDueDate();

    /**
     * Saves a nickName and dueDate; haveSetDueDate returns its answer as an untyped JSONObject.
     */
    @Headers("url_name:test")
    @FormUrlEncoded
    @POST(common + "api/v1/antenatalCare/save")
    Observable<Result> setDueDate(@Field("nickName") String nickName, @Field("dueDate") String dueDate);

    /**
     * Both antenatal reads send no parameters; the only user-specific input is the header set that
     * HeaderInterceptor adds, including token.
     */
    @Headers("url_name:test")
    @GET(common + "api/v1/antenatalCare/information")
    Observable<Result<AntenatalCareInfo>> loadAntenatalCareInfo();

    @Headers("url_name:test")
    @GET(common + "api/v1/antenatalCare/list")
    Observable<Result<List<AntenatalCare>>> loadAntenatalCareList();

    //微信登陆
    @Headers("url_name:wxHost")
    @GET("sns/oauth2/access_token")
    Observable<WXModule> getAccessToken(@Query("appid") String appid, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grant_type);

    /**
     * Sends access_token and openid as query parameters to the wxHost path; the bare body is
     * decoded into a JSONObject, not a Result.
     */
    @Headers("url_name:wxHost")
    @GET("sns/userinfo")
    Observable<JSONObject> getWxUserinfo(@Query("access_token") String access_token, @Query("openid") String openid);

    /**
     * Carousel banners decode into Banner from the moudle package, not the bean package that every
     * other reply uses.
     */
    @Headers("url_name:test")
    @GET(common + "api/v1/home/carousel/advertising")
    Observable<Result<List<Banner>>> getBanner();

}
