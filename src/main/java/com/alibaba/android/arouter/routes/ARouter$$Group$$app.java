/*
 * Fills a map supplied by the caller with the screens of the "app" route group, keyed by path
 * string. Each value is a RouteMeta built from seven arguments: the route type, the activity
 * class, the path again, the group name, an optional map of parameter names to integer codes, and
 * two trailing numbers. Each key repeats the third argument of its build call, so a lookup by key
 * returns meta that reports the same path. The method keeps no state and writes only into the map
 * it is handed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixrerix.familydoctor.person.ui.H5Activity;
import com.ixrerix.familydoctor.person.ui.home.cjsjb.AntenatalCareActivity;
import com.ixrerix.familydoctor.person.ui.home.cjsjb.info.AntenatalCareTipActivity;
import com.ixrerix.familydoctor.person.ui.home.cjsjb.set.SetAntenatalCareActivity;
import com.ixrerix.familydoctor.person.ui.home.jkda.HealthRecordsActivity;
import com.ixrerix.familydoctor.person.ui.home.jtys.FamilyDoctorActivity;
import com.ixrerix.familydoctor.person.ui.home.jtys.change.ChangeFamilyPeopleActivity;
import com.ixrerix.familydoctor.person.ui.home.jtys.change.add.AddFamilyPeopleActivity;
import com.ixrerix.familydoctor.person.ui.home.jtys.fwjl.ServiceRecordActivity;
import com.ixrerix.familydoctor.person.ui.home.jtys.fwjl.fwb.ServicePackageRecordActivity;
import com.ixrerix.familydoctor.person.ui.home.jtys.info.FamilyPeopleInfoActivity;
import com.ixrerix.familydoctor.person.ui.home.jtys.info.fwb.FamilyPeoplePackageActivity;
import com.ixrerix.familydoctor.person.ui.home.jtys.online.OnlineAdviceActivity;
import com.ixrerix.familydoctor.person.ui.home.jtys.zzjl.ReferralRecordActivity;
import com.ixrerix.familydoctor.person.ui.home.jtys.zzjl.info.TransferRecordInfoActivity;
import com.ixrerix.familydoctor.person.ui.home.ymsjb.VaccineScheduleActivity;
import com.ixrerix.familydoctor.person.ui.home.ymsjb.info.VaccineScheduleInfoActivity;
import com.ixrerix.familydoctor.person.ui.login.LoginActivity;
import com.ixrerix.familydoctor.person.ui.my.about.AboutActivity;
import com.ixrerix.familydoctor.person.ui.my.collect.CollectRecordActivity;
import com.ixrerix.familydoctor.person.ui.my.edit.ModifyUserInfoActivity;
import com.ixrerix.familydoctor.person.ui.my.feedback.FeedBackActivity;
import com.ixrerix.familydoctor.person.ui.my.follow.FollowActivity;
import com.ixrerix.familydoctor.person.ui.my.message.MessageActivity;
import com.ixrerix.familydoctor.person.ui.my.message.my.list.MsgInfoActivity;
import com.ixrerix.familydoctor.person.ui.my.message.notice.content.MyMsgNoticeContentActivity;
import com.ixrerix.familydoctor.person.ui.my.order.OrderRecordActivity;
import com.ixrerix.familydoctor.person.ui.news.content.comment.InfoCommentActivity;
import com.ixrerix.familydoctor.person.ui.news.search.NewsSearchActivity;
import com.ixrerix.familydoctor.person.ui.test.xt.BloodSugarActivity;
import com.ixrerix.familydoctor.person.ui.test.xt.add.AddBloodSugarRecordActivity;
import com.ixrerix.familydoctor.person.ui.test.xy.BloodPressActivity;
import com.ixrerix.familydoctor.person.ui.test.xy.add.AddBloodPressRecordActivity;

import java.util.Map;

/**
 * The class has no fields, so every call to loadInto does identical work. Each route it registers
 * has a path beginning with /app/, the group argument "app" and the type RouteType.ACTIVITY.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Puts 33 entries, one per statement, in path order, with no duplicate keys among them. Map.put
   * replaces an earlier value for the same key, so a second call on the same map still leaves 33
   * entries. Any path already present from elsewhere is overwritten by the value built here.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each parameter map is an anonymous HashMap subclass filled in its instance initializer, and
    // each route builds a fresh one. Here isad has code 0 while title and url have 8. Every route
    // passes -1 and Integer.MIN_VALUE (-2147483648) as the last two arguments.
    atlas.put("/app/h5/activity", RouteMeta.build(RouteType.ACTIVITY, H5Activity.class, "/app/h5/activity", "app", new java.util.HashMap<String, Integer>(){{put("isad", 0); put("title", 8); put("url", 8); }}, -1, -2147483648));
    // Routes that declare no parameters pass null rather than an empty map. Code that reads the
    // parameter map of these routes therefore sees null.
    atlas.put("/app/home/cjsjb/activity", RouteMeta.build(RouteType.ACTIVITY, AntenatalCareActivity.class, "/app/home/cjsjb/activity", "app", null, -1, -2147483648));
    atlas.put("/app/home/cjsjb/set/activity", RouteMeta.build(RouteType.ACTIVITY, SetAntenatalCareActivity.class, "/app/home/cjsjb/set/activity", "app", null, -1, -2147483648));
    atlas.put("/app/home/cjsjb/tip/activity", RouteMeta.build(RouteType.ACTIVITY, AntenatalCareTipActivity.class, "/app/home/cjsjb/tip/activity", "app", new java.util.HashMap<String, Integer>(){{put("suggestDetection", 8); put("normalDetection", 8); }}, -1, -2147483648));
    atlas.put("/app/home/familydoctor/activity", RouteMeta.build(RouteType.ACTIVITY, FamilyDoctorActivity.class, "/app/home/familydoctor/activity", "app", null, -1, -2147483648));
    // The add and change family-member routes each take one parameter with code 0, isFirstBind and
    // isChange respectively. That is the same code isad has on the H5 route.
    atlas.put("/app/home/familydoctor/add/activity", RouteMeta.build(RouteType.ACTIVITY, AddFamilyPeopleActivity.class, "/app/home/familydoctor/add/activity", "app", new java.util.HashMap<String, Integer>(){{put("isFirstBind", 0); }}, -1, -2147483648));
    atlas.put("/app/home/familydoctor/change/activity", RouteMeta.build(RouteType.ACTIVITY, ChangeFamilyPeopleActivity.class, "/app/home/familydoctor/change/activity", "app", new java.util.HashMap<String, Integer>(){{put("isChange", 0); }}, -1, -2147483648));
    atlas.put("/app/home/familydoctor/fwjl/activity", RouteMeta.build(RouteType.ACTIVITY, ServiceRecordActivity.class, "/app/home/familydoctor/fwjl/activity", "app", new java.util.HashMap<String, Integer>(){{put("residentId", 8); }}, -1, -2147483648));
    // Four parameters are declared here: residentId and title with code 8, and serviceId and
    // signId with code 4.
    atlas.put("/app/home/familydoctor/fwjl/fwb/activity", RouteMeta.build(RouteType.ACTIVITY, ServicePackageRecordActivity.class, "/app/home/familydoctor/fwjl/fwb/activity", "app", new java.util.HashMap<String, Integer>(){{put("residentId", 8); put("title", 8); put("serviceId", 4); put("signId", 4); }}, -1, -2147483648));
    // The five parameters all carry code 8. HashMap keeps no insertion order, so the order of
    // these put calls has no effect on how the map is iterated.
    atlas.put("/app/home/familydoctor/info/activity", RouteMeta.build(RouteType.ACTIVITY, FamilyPeopleInfoActivity.class, "/app/home/familydoctor/info/activity", "app", new java.util.HashMap<String, Integer>(){{put("gender", 8); put("name", 8); put("residentId", 8); put("headPortrait", 8); put("remainingTime", 8); }}, -1, -2147483648));
    // signId carries code 8 here, while the service-package record route above gives it code 4.
    // Codes are therefore set per route and are not shared by name across the group.
    atlas.put("/app/home/familydoctor/package/activity", RouteMeta.build(RouteType.ACTIVITY, FamilyPeoplePackageActivity.class, "/app/home/familydoctor/package/activity", "app", new java.util.HashMap<String, Integer>(){{put("signId", 8); }}, -1, -2147483648));
    atlas.put("/app/home/familydoctor/zxzx/activity", RouteMeta.build(RouteType.ACTIVITY, OnlineAdviceActivity.class, "/app/home/familydoctor/zxzx/activity", "app", null, -1, -2147483648));
    // The referral list path sits under /app/home/familydoctor/zzjl. The transfer-info route
    // further down sits under /app/home/zzjl, so the two screens do not share a path prefix.
    atlas.put("/app/home/familydoctor/zzjl/activity", RouteMeta.build(RouteType.ACTIVITY, ReferralRecordActivity.class, "/app/home/familydoctor/zzjl/activity", "app", new java.util.HashMap<String, Integer>(){{put("residentId", 8); }}, -1, -2147483648));
    atlas.put("/app/home/healthrecords/activity", RouteMeta.build(RouteType.ACTIVITY, HealthRecordsActivity.class, "/app/home/healthrecords/activity", "app", null, -1, -2147483648));
    atlas.put("/app/home/ymsjb/activity", RouteMeta.build(RouteType.ACTIVITY, VaccineScheduleActivity.class, "/app/home/ymsjb/activity", "app", new java.util.HashMap<String, Integer>(){{put("residentId", 8); }}, -1, -2147483648));
    // vaccineNum has code 3, the same code that position has on the news comment route.
    // vaccineName and abbreviatedName both have 8.
    atlas.put("/app/home/ymsjb/info/activity", RouteMeta.build(RouteType.ACTIVITY, VaccineScheduleInfoActivity.class, "/app/home/ymsjb/info/activity", "app", new java.util.HashMap<String, Integer>(){{put("vaccineName", 8); put("abbreviatedName", 8); put("vaccineNum", 3); }}, -1, -2147483648));
    // Four parameters, all with code 8, including residentId. residentId has code 8 on every route
    // that declares it in this method.
    atlas.put("/app/home/zzjl/info/activity", RouteMeta.build(RouteType.ACTIVITY, TransferRecordInfoActivity.class, "/app/home/zzjl/info/activity", "app", new java.util.HashMap<String, Integer>(){{put("referralNo", 8); put("referralType", 8); put("referralId", 8); put("residentId", 8); }}, -1, -2147483648));
    // The login screen takes no parameters and is registered the same way as any other activity
    // route.
    atlas.put("/app/login/activity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/login/activity", "app", null, -1, -2147483648));
    atlas.put("/app/my/about/activity", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/app/my/about/activity", "app", null, -1, -2147483648));
    atlas.put("/app/my/collect/activity", RouteMeta.build(RouteType.ACTIVITY, CollectRecordActivity.class, "/app/my/collect/activity", "app", null, -1, -2147483648));
    atlas.put("/app/my/feedback/activity", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/app/my/feedback/activity", "app", null, -1, -2147483648));
    atlas.put("/app/my/follow/activity", RouteMeta.build(RouteType.ACTIVITY, FollowActivity.class, "/app/my/follow/activity", "app", null, -1, -2147483648));
    atlas.put("/app/my/message/activity", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/app/my/message/activity", "app", null, -1, -2147483648));
    // senderId has code 4, matching infoId on the comment route and serviceTime on the add-record
    // routes. title keeps 8 here as on the other routes that declare it.
    atlas.put("/app/my/message/info/activity", RouteMeta.build(RouteType.ACTIVITY, MsgInfoActivity.class, "/app/my/message/info/activity", "app", new java.util.HashMap<String, Integer>(){{put("senderId", 4); put("title", 8); }}, -1, -2147483648));
    // The notice-content screen receives its title and content as parameters, both with code 8.
    atlas.put("/app/my/message/noticecontent/activity", RouteMeta.build(RouteType.ACTIVITY, MyMsgNoticeContentActivity.class, "/app/my/message/noticecontent/activity", "app", new java.util.HashMap<String, Integer>(){{put("title", 8); put("content", 8); }}, -1, -2147483648));
    atlas.put("/app/my/modify/activity", RouteMeta.build(RouteType.ACTIVITY, ModifyUserInfoActivity.class, "/app/my/modify/activity", "app", null, -1, -2147483648));
    atlas.put("/app/my/order/activity", RouteMeta.build(RouteType.ACTIVITY, OrderRecordActivity.class, "/app/my/order/activity", "app", null, -1, -2147483648));
    // infoId has code 4 and position has code 3, making this one of two routes that use code 3.
    atlas.put("/app/news/info/comment/activity", RouteMeta.build(RouteType.ACTIVITY, InfoCommentActivity.class, "/app/news/info/comment/activity", "app", new java.util.HashMap<String, Integer>(){{put("infoId", 4); put("position", 3); }}, -1, -2147483648));
    atlas.put("/app/news/search/activity", RouteMeta.build(RouteType.ACTIVITY, NewsSearchActivity.class, "/app/news/search/activity", "app", null, -1, -2147483648));
    atlas.put("/app/test/xt/activity", RouteMeta.build(RouteType.ACTIVITY, BloodSugarActivity.class, "/app/test/xt/activity", "app", null, -1, -2147483648));
    // The blood-sugar and blood-pressure add-record routes declare the same two parameters with
    // the same codes: residentId with 8 and serviceTime with 4. Editing one list without the other
    // makes the two routes differ.
    atlas.put("/app/test/xt/add/activity", RouteMeta.build(RouteType.ACTIVITY, AddBloodSugarRecordActivity.class, "/app/test/xt/add/activity", "app", new java.util.HashMap<String, Integer>(){{put("residentId", 8); put("serviceTime", 4); }}, -1, -2147483648));
    atlas.put("/app/test/xy/activity", RouteMeta.build(RouteType.ACTIVITY, BloodPressActivity.class, "/app/test/xy/activity", "app", null, -1, -2147483648));
    // This is the last put, so the map holds all 33 paths once the method returns.
    atlas.put("/app/test/xy/add/activity", RouteMeta.build(RouteType.ACTIVITY, AddBloodPressRecordActivity.class, "/app/test/xy/add/activity", "app", new java.util.HashMap<String, Integer>(){{put("residentId", 8); put("serviceTime", 4); }}, -1, -2147483648));
  }
}
