/*
 * Abstract ARouter provider that wraps the account and membership network calls and keeps the
 * signed-in user in the shared UserHolder. init must run first, because it pulls the holder and
 * both API clients from ServiceLocator, and every other instance method dereferences them. Each
 * request passes its Single through NetResultRxUtil.transformer() and then, on success, writes
 * back through setCurrentUser, so login, mobile binding, VIP refresh and logout all end in the
 * same holder update. Methods that need a signed-in user fail at once with NotLoggedInException
 * and make no server call.
 */
package com.torleren.module;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.base.app.ServiceLocator;
import com.torleren.bean.result.LocalResult;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.user.User;
import com.torleren.bean.vip.VipMemberUserInfoBean;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.retrofitUtil.UserApi;
import com.torleren.retrofitUtil.VipApi;
import com.torleren.util.LogDispatcher;
import com.torleren.util.lambdaFunction.Action1;

import com.torleren.retrofitUtil.exception.NotLoggedInException;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import app.analytics.StatisticsHelper;

/**
 * 用户管理器<br>
 *
 */
public abstract class BaseUserManager implements IProvider {
    /**
     * 用户没有的登录、退出登录或更新信息
     */
    public static final String USER_PROMPT = "\u7528\u6237\u6ca1\u6709\u7684\u767b\u5f55\u3001\u9000\u51fa\u767b\u5f55\u6216\u66f4\u65b0\u4fe1\u606f";
    /**
     * LOG日志TAG
     */

    private static final String _TAG = "KW_UserManage";

    public static final int RESULT_CODE = 222;
    /**
     * 用户数据
     */
    public UserHolder userHolder;
    /**
     * 用户接口
     */
    public UserApi userApi;

    /**
     * 先知专享api
     */
    public VipApi vipApi;


    /**
     * 登录消费者
     */
    private final Consumer<NetResult<User>> loginConsumer = new Consumer<NetResult<User>>() {
        @Override
        public void accept(@NonNull NetResult<User> netResult) {
            // Failed responses are dropped here, so a rejected login leaves the current user
            // untouched; only a successful response replaces the stored user, with whatever
            // content it carries.
            if (!netResult.requestSuccess()) return;

            //保存用户信息
            User user = netResult.getContent();
            setCurrentUser(user);

            LogDispatcher.info(_TAG, "\u767b\u5f55\u6210\u529f " + user);
        }
    };

    /**
     * welfare为0时跳转welfare界面
     *
     * @param result 结果
     */
    public static void checkWelfare(NetResult<User> result) {
        // Only a successful response whose user has welfare equal to 0 opens the /user/welfare
        // route; a failure, a null user or any other welfare value does nothing.
        if (!result.requestSuccess()) return;
        final User user = result.getContent();
        if (user != null && user.getWelfare() == 0) {
            //跳转welfare界面
            ARouter.getInstance().build("/user/welfare").navigation();
        }
    }

    /**
     * 从网络上获取会员信息并刷新<br/>
     *
     * @return 先知会员信息
     */

    @CheckResult
    public Single<NetResult<VipMemberUserInfoBean>> getVipMemberInfoRx() {
        // Checked before any request is built, so a signed-out caller gets an error Single and no
        // network call is made.
        if (userHolder.getUser() == null) {
            return Single.error(new NotLoggedInException(""));
        }

        // observeOn comes before doOnSuccess so that updateVipInfo, and any user write it causes,
        // runs on the Android main thread.
        return vipApi.getMemberStatusRx()
                .compose(NetResultRxUtil.transformer())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(result -> updateVipInfo(result));
    }


    /**
     * 登录
     *
     * @param mobile 手机号码
     * @param code   验证码
     * @return 登录结果
     */
    @CheckResult
    public Single<NetResult<User>> login(@NonNull String mobile, @NonNull String code) {
        // Unlike getVipMemberInfoRx this does not switch threads, so loginConsumer saves the user
        // on whichever thread delivers the response.
        return userApi.phoneLogin(mobile, code)
                .compose(NetResultRxUtil.transformer())
                .doOnSuccess(loginConsumer);
    }

    @Override
    public void init(Context context) {
        // All three fields are filled here and nowhere else in this class; any instance method
        // called before init would hit a null field.
        userHolder = ServiceLocator.getUserHolder();
        userApi = ServiceLocator.getUserApi();
        vipApi = ServiceLocator.getVipApi();
    }

    /**
     * 更新手机
     *
     * @param mobile       手机号码
     * @param code         验证码
     * @param loginff      loginff
     * @param passportInfo passportInfo
     * @return 更新结果
     */
    public Single<NetResult<String>> updateMobileNumber(String mobile, String code, String loginff, final String passportInfo) {
        if (userHolder.getUser() == null) {
            return Single.error(new NotLoggedInException(""));
        }

        return userApi.reBindMobile(mobile, code, loginff, passportInfo)
                .compose(NetResultRxUtil.transformer())
                .doOnSuccess(new Consumer<NetResult<String>>() {
                    @Override
                    public void accept(NetResult<String> result) throws Exception {
                        // On success the response content is taken as the new number and written
                        // into the held user object before it is saved again; a failed response
                        // changes nothing.
                        if (result.requestSuccess()) {
                            //保存手机号码
                            userHolder.getUser().setMobile(result.getContent());
                            setCurrentUser(userHolder.getUser());
                        }
                    }
                });
    }

    /**
     * 手机号绑定
     *
     * @param mobile   手机号码
     * @param code     验证码
     * @param passPort 通行证信息
     * @return 绑定结果
     */
    public Single<NetResult<String>> bindMobile(String mobile, String code, String passPort) {
        if (userHolder.getUser() == null) {
            return Single.error(new NotLoggedInException(""));
        }

        return userApi.bindMobile(mobile, code, passPort)
                .compose(NetResultRxUtil.transformer())
                .doOnSuccess(new Consumer<NetResult<String>>() {
                    @Override
                    public void accept(NetResult<String> result) throws Exception {
                        // Same write-back as updateMobileNumber, done through saveMobile.
                        saveMobile(result);
                    }
                });
    }

    /**
     * 获取登录页面的路由结果
     *
     * @return 登录页面
     */
    @SuppressWarnings("unchecked")
    public LocalResult<User> getLoginImpl() {
        // build() only creates the ARouter postcard for /user/loginImpl; no navigation happens
        // here. The raw LocalResult.ARouter type is why the unchecked warning is suppressed.
        return new LocalResult.ARouter(ARouter.getInstance().build("/user/loginImpl"));
    }

    /**
     * 退出登录
     */
    public void logout(final Context context, @NonNull final Action1<Boolean> callback) {
        LogDispatcher.debug(_TAG, "\u767b\u51fa\u8d26\u53f7");
        // Clearing the user goes through setCurrentUser, so the holder receives logout as an
        // update to null; the app-start statistics event is sent afterwards.
        setCurrentUser(null);
        StatisticsHelper.trackAppStart();
    }

    /**
     * 更新用户信息
     *
     * @param user 用户信息
     */
    public void updateUser(@NonNull User user) {
        setCurrentUser(user);
    }

    @CheckResult
    public Single<NetResult<User>> register(@NonNull String mobile, @NonNull String captcha) {
        // Sends the mobile and captcha to userApi.login and saves a successful user through
        // loginConsumer; resolveLogin also calls this as its fallback.
        return userApi.login(mobile, captcha).compose(NetResultRxUtil.transformer()).doOnSuccess(loginConsumer);
    }

    /**
     * The raw NetResult is why the content is cast to String; it writes into userHolder.getUser(),
     * so it relies on a user being signed in.
     */
    private void saveMobile(NetResult result) throws Exception {
        if (result.requestSuccess()) {
            //保存手机号码
            userHolder.getUser().setMobile((String) result.getContent());
            setCurrentUser(userHolder.getUser());

        }
    }

    /**
     * @param vipMemberInfoBean 更新VIP信息
     */
    private void updateVipInfo(NetResult<VipMemberUserInfoBean> vipMemberInfoBean) throws Exception {
        // Only the content is passed on; a null content is ignored by the null check in
        // updateVipStatus.
        updateVipStatus(vipMemberInfoBean.getContent());
    }

    /**
     * If the register response carries no user, or the user's ssid is null or empty, it falls back
     * to register(account, password) with the same credentials; otherwise the same result is
     * re-emitted and saved by loginConsumer. Success is not checked here, but loginConsumer skips
     * failed results.
     */
    private SingleSource<NetResult<User>> resolveLogin(String account, String password, NetResult<User> registerResult) throws Exception {
        User user = registerResult.getContent();
        if (user == null || TextUtils.isEmpty(user.getSsid())) {
            return register(account, password);
        }
        return Single.just(registerResult).doOnSuccess(loginConsumer);
    }

    @CheckResult
    public Single<NetResult<User>> loginWithSsid(@NonNull String account, @NonNull String password, String token, @NonNull String type) {
        // Note the argument order sent to userApi.register: type comes before token. Because of
        // flatMap the caller sees only what resolveLogin returns, either this response or the
        // fallback request.
        return userApi.register(account, password, type, token)
                .compose(NetResultRxUtil.transformer())
                .flatMap(registerResult -> resolveLogin(account, password, registerResult));
    }

    public void setCurrentUser(User user) {
        // Every user change in this class ends here, so an override of this method sees all of
        // them.
        userHolder.updateUser(user);
    }

    /**
     * 更新用户先知会员信息
     */
    public final void updateVipStatus(VipMemberUserInfoBean vipMemberUserInfoBean) {
        User user = userHolder.getUser();

        // A null bean is ignored before any comparison.
        if (vipMemberUserInfoBean == null) return;

        // Writes only when someone is signed in and vipstatus or mid differs; equal values skip
        // setCurrentUser. For example a held vipstatus 0 and a fetched vipstatus 1 copy both
        // fields onto the held user object and save it again.
        if (user != null && (user.getVipstatus() != vipMemberUserInfoBean.getVipstatus()
                || user.getMid() != vipMemberUserInfoBean.getMid())) {
            user.setVipstatus(vipMemberUserInfoBean.getVipstatus());
            user.setMid(vipMemberUserInfoBean.getMid());
            setCurrentUser(user);
        }
    }

    public Single<NetResult<User>> fetchUser(int methodId, @NonNull String name, @NonNull String token, @NonNull String uidType) {
        // Sends the method id, name, token and uid type to checkUser and, like login, stores a
        // successful user through loginConsumer.
        return userApi.checkUser(methodId, name, token, uidType).compose(NetResultRxUtil.transformer())
                .doOnSuccess(loginConsumer);
    }


}
