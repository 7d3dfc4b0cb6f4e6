/*
 * Fills the atlas map with nine activity routes of the mine group. All of them share the group
 * "mine", a null parameter-type map and priority -1, so the last argument is the only one that
 * varies. Seven entries carry the extra value 2 and two carry Integer.MIN_VALUE, which matters
 * when editing or adding a route here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.history.WatchHistoryActivity;
import com.torleren.ui.liveEvents.coupon.CouponListActivity;
import com.torleren.ui.liveEvents.ticket.TicketOrderListActivity;
import com.torleren.ui.messages.MessageCenterActivity;
import com.torleren.ui.messages.MyCommentActivity;
import com.torleren.ui.my.UserCenterActivity;
import com.torleren.ui.my.bought.BoughtActivity;
import com.torleren.ui.my.collection.MyCollectionActivity;
import com.torleren.ui.publisher.list.my.MySubscribePublisherActivity;

import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This entry carries the extra value 2, as do comment, coupon, favorite, liveEvent, messages
    // and playRecord.
    atlas.put("/mine/bought", RouteMeta.build(RouteType.ACTIVITY, BoughtActivity.class, "/mine/bought", "mine", null, -1, 2));
    // The center entry carries Integer.MIN_VALUE instead of 2, so its extra value differs from the
    // bought entry above.
    atlas.put("/mine/center", RouteMeta.build(RouteType.ACTIVITY, UserCenterActivity.class, "/mine/center", "mine", null, -1, -2147483648));
    atlas.put("/mine/comment", RouteMeta.build(RouteType.ACTIVITY, MyCommentActivity.class, "/mine/comment", "mine", null, -1, 2));
    atlas.put("/mine/coupon", RouteMeta.build(RouteType.ACTIVITY, CouponListActivity.class, "/mine/coupon", "mine", null, -1, 2));
    atlas.put("/mine/favorite", RouteMeta.build(RouteType.ACTIVITY, MyCollectionActivity.class, "/mine/favorite", "mine", null, -1, 2));
    // The key segment "liveEvent" is lowered to "liveevent" in the path. The target class is
    // TicketOrderListActivity, so the key wording does not follow the class name.
    atlas.put("/mine/liveEvent", RouteMeta.build(RouteType.ACTIVITY, TicketOrderListActivity.class, "/mine/liveevent", "mine", null, -1, 2));
    atlas.put("/mine/messages", RouteMeta.build(RouteType.ACTIVITY, MessageCenterActivity.class, "/mine/messages", "mine", null, -1, 2));
    // The key "/mine/playRecord" maps to WatchHistoryActivity with the path "/mine/playrecord".
    atlas.put("/mine/playRecord", RouteMeta.build(RouteType.ACTIVITY, WatchHistoryActivity.class, "/mine/playrecord", "mine", null, -1, 2));
    // Subscribe is the second and last entry in this group with Integer.MIN_VALUE. Each key is
    // distinct, so the map gains nine entries unless a key already exists.
    atlas.put("/mine/subscribe", RouteMeta.build(RouteType.ACTIVITY, MySubscribePublisherActivity.class, "/mine/subscribe", "mine", null, -1, -2147483648));
  }
}
