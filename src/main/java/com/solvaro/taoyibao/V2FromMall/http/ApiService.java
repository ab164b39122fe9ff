/*
 * Declares the Retrofit service for the app's backend. Each method turns its arguments into one
 * HTTP request on an ApiRoute path, or on an absolute URL for the last three, and returns an
 * RxJava 1 Observable of the parsed body. Most replies are wrapped in BaseMode, typed with a
 * payload model or left raw. The absolute-URL login, thirdLogin and splashPic return their own
 * response types. Calls needing a token take it as an explicit String, sent as a form field for
 * POST or a query parameter for GET. Nothing goes out until the Observable is subscribed, and each
 * subscription sends a fresh request.
 */
package com.solvaro.taoyibao.V2FromMall.http;

import com.solvaro.taoyibao.V2FromMall.bean.AddressManageModel;
import com.solvaro.taoyibao.V2FromMall.bean.AddressModel;
import com.solvaro.taoyibao.V2FromMall.bean.AmountModel;
import com.solvaro.taoyibao.V2FromMall.bean.ArtistDetailsModel;
import com.solvaro.taoyibao.V2FromMall.bean.BannerModel;
import com.solvaro.taoyibao.V2FromMall.bean.BaseMode;
import com.solvaro.taoyibao.V2FromMall.bean.BoxModel;
import com.solvaro.taoyibao.V2FromMall.bean.BrowseListModel;
import com.solvaro.taoyibao.V2FromMall.bean.CartListModel;
import com.solvaro.taoyibao.V2FromMall.bean.CategoryCommodityModel;
import com.solvaro.taoyibao.V2FromMall.bean.CategoryModel;
import com.solvaro.taoyibao.V2FromMall.bean.CollectMode;
import com.solvaro.taoyibao.V2FromMall.bean.CommodityDetailModel;
import com.solvaro.taoyibao.V2FromMall.bean.CommodityListModel;
import com.solvaro.taoyibao.V2FromMall.bean.CommodityModel;
import com.solvaro.taoyibao.V2FromMall.bean.CostomerOrBussListModel;
import com.solvaro.taoyibao.V2FromMall.bean.ExplaiinInfoModel;
import com.solvaro.taoyibao.V2FromMall.bean.FillOrderModel;
import com.solvaro.taoyibao.V2FromMall.bean.HomeRecommendModel;
import com.solvaro.taoyibao.V2FromMall.bean.HomepageModel;
import com.solvaro.taoyibao.V2FromMall.bean.InfoListMode;
import com.solvaro.taoyibao.V2FromMall.bean.InvitationCodeModel;
import com.solvaro.taoyibao.V2FromMall.bean.LoginModel;
import com.solvaro.taoyibao.V2FromMall.bean.MyBussinessModel;
import com.solvaro.taoyibao.V2FromMall.bean.OrderDateModel;
import com.solvaro.taoyibao.V2FromMall.bean.OrderListImgModel;
import com.solvaro.taoyibao.V2FromMall.bean.OrderListModel;
import com.solvaro.taoyibao.V2FromMall.bean.PayModel;
import com.solvaro.taoyibao.V2FromMall.bean.PayResultModel;
import com.solvaro.taoyibao.V2FromMall.bean.ResultModel;
import com.solvaro.taoyibao.V2FromMall.bean.SplashResponse;
import com.solvaro.taoyibao.V2FromMall.bean.SubmitOrderModel;
import com.solvaro.taoyibao.V2FromMall.bean.UserInfoModel;
import com.solvaro.taoyibao.V2FromMall.bean.UserResponseV2;
import com.solvaro.taoyibao.V2FromMall.bean.VersionModel;
import com.solvaro.taoyibao.V2FromMall.bean.VertifyCodeModel;
import com.solvaro.taoyibao.V2FromMall.bean.WXPayResultModel;
import com.solvaro.taoyibao.V2FromMall.bean.WalletListModel;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {
    /**
     * The response is a raw BaseMode with no type argument, so callers get only the envelope with
     * no typed payload. The code is the single form field and is percent-encoded in the body.
     */
    @FormUrlEncoded
    @POST(ApiRoute.CHECK_VCODE)
    Observable<BaseMode> checkVCode(@Field("code")String code);
    /**
     * The four arguments become form fields in parameter order; a null invite_code or reg_source
     * is left out of the body instead of being sent empty. The reply is parsed as
     * BaseMode<LoginModel>, the same envelope login returns.
     */
    @FormUrlEncoded
    @POST(ApiRoute.REGISTER)
    Observable<BaseMode<LoginModel>> register(@Field("phone")String phone,
                                              @Field("password")String password,
                                              @Field("reg_source")String reg_source,
                                              @Field("invite_code")String invite_code);

    /**
     * Overloaded by the one-argument login further down; Retrofit keys each proxy handler on the
     * Method object, so the two never collide. This one posts to the relative LOGIN route with
     * five form fields and parses BaseMode<LoginModel>. The other posts to an absolute URL and
     * parses UserResponseV2.
     */
    @FormUrlEncoded
    @POST(ApiRoute.LOGIN)
    Observable<BaseMode<LoginModel>> login(@Field("username")String username,
                                           @Field("password")String password,
                                           @Field("device_id")String deviceId,
                                           @Field("app_version")String appVersion,
                                           @Field("mobile_models")String mobileModels);

    /**
     * total_price is a String, and the server receives it in whatever format the caller built.
     */
    @FormUrlEncoded
    @POST(ApiRoute.SUBMIT_ORDER)
    Observable<BaseMode<SubmitOrderModel>> submitOrder(@Field("token") String token,
                                                       @Field("goods_id") String goodsId,
                                                       @Field("box_id") String box_id,
                                                       @Field("total_price") String total_price,
                                                       @Field("address_id") String addressId,
                                                       @Field("msg") String msg);

    /*单个订单信息*/
    @GET(ApiRoute.ORDER_SINGLE)
    Observable<BaseMode<PayModel>> orderSingle(@Query("token") String token,
                                               @Query("order_id") String order_id);

    /**
     * Sends the new password as the only form field, with no token, and parses the reply as
     * BaseMode<LoginModel>.
     */
    @FormUrlEncoded
    @POST(ApiRoute.LOGIN_PASSWORD_FORGET)
    Observable<BaseMode<LoginModel>> forgetLoginPwd(@Field("password")String password);

    /*退出登录*/
    @FormUrlEncoded
    @POST(ApiRoute.LOGOUT)
    Observable<BaseMode> logout(@Field("token")String token);

    //首页金刚位获取
    @GET(ApiRoute.HOME_RECOMMEND)
    Observable<BaseMode<HomeRecommendModel>> homeRecommend();

    //商品推荐获取更多
    @GET(ApiRoute.RECOMMEND_COMMODITY_LIST)
    Observable<BaseMode<CommodityListModel>> recommendList(@Query("current_page") int current_page);

    //Banner获取
    @GET(ApiRoute.BANNER)
    Observable<BaseMode<List<BannerModel>>> banner();

    //原作专区获取
    @GET(ApiRoute.ORIGINAL_LIST)
    Observable<BaseMode<CommodityListModel>> originalList(@Query("current_page") int current_page);


    //艺术家名人堂获取
    @GET(ApiRoute.ARTIST_INFO)
    Observable<BaseMode<List<ArtistDetailsModel>>> artistInfo(@Query("art_id") String artId);

    //艺术家名人堂获取更多商品
    @GET(ApiRoute.ARTIST_COMMODITY_LIST)
    Observable<BaseMode<CommodityListModel>> artistCommodityList(@Query("current_page") int current_page, @Query("art_id") String artId);

    /**
     * A GET, so every argument becomes a query parameter in parameter order, and null strings are
     * skipped. For example, commodityInfo(null, "12", null, 0) requests
     * COMMODITY_INFO?goods_id=12&type=0: type is a primitive and always appears, even as 0.
     */
    @GET(ApiRoute.COMMODITY_INFO)
    Observable<BaseMode<CommodityDetailModel>> commodityInfo(@Query("token") String token,
                                                             @Query("goods_id") String goodsId,
                                                             @Query("user_id") String userId,
                                                             @Query("type") int type);

    /**
     * Fetches the data for the order form before submitOrder posts it. goods_id and box_id here
     * match the fields submitOrder and addCart send. A null boxId drops box_id from the query.
     */
    @GET(ApiRoute.FILL_ORDER)
    Observable<BaseMode<FillOrderModel>> fillOrder(@Query("token") String token,
                                                   @Query("goods_id") String goodsId,
                                                   @Query("box_id") String boxId);

    /**
     * A GET that carries token, goods_id and the int type in the URL; type is always present. The
     * reply is a raw BaseMode, so only the envelope comes back.
     */
    @GET(ApiRoute.COMMODITY_COLLECT)
    Observable<BaseMode> commodityCollect(@Query("token") String token,
                                             @Query("goods_id") String goodsId,
                                             @Query("type") int type);

    /*返回盒子场次数据*/
    @GET(ApiRoute.COMMODITY_BOX)
    Observable<BaseMode<InfoListMode<BoxModel>>> commodityBox(@Query("goods_id") String goodsId);

    /**
     * Only the token is sent, as a query parameter; a null token yields a bare INVITATION_CODE
     * request with no query string.
     */
    @GET(ApiRoute.INVITATION_CODE)
    Observable<BaseMode<InvitationCodeModel>> invitationCode(@Query("token") String token);

    /*购物车获取列表*/
    @FormUrlEncoded
    @POST(ApiRoute.CART_LIST)
    Observable<BaseMode<CartListModel>> cartList(@Field("token")String token);

    /*购物车操作*/
    @FormUrlEncoded
    @POST(ApiRoute.CART_MANAGE)
    Observable<BaseMode> cartMange(@Field("token")String token,
                                   @Field("type")int type,
                                   @Field("cart_ids")String cartIds);

    /**
     * Sends a single id field with the token; cartChooseAll below covers the whole cart with an
     * int type in place of id.
     */
    @FormUrlEncoded
    @POST(ApiRoute.CART_CHOOSE)
    Observable<BaseMode> cartChoose(@Field("token")String token,
                                    @Field("id")String id);

    /**
     * type is a primitive int, so it is always in the form body, even at 0; the reply is a raw
     * BaseMode.
     */
    @FormUrlEncoded
    @POST(ApiRoute.CART_CHOOSE_ALL)
    Observable<BaseMode> cartChooseAll(@Field("token")String token,
                                       @Field("type")int type);

    /**
     * Posts the same goods_id and box_id pair that fillOrder and submitOrder use. A null boxId
     * leaves box_id out of the form.
     */
    @FormUrlEncoded
    @POST(ApiRoute.ADD_CART)
    Observable<BaseMode> addCart(@Field("token")String token,
                                 @Field("goods_id")String goodsId,
                                 @Field("box_id")String boxId);

    /*获取版本号*/
    @GET(ApiRoute.VERSION)
    Observable<BaseMode<VersionModel>> version();
    /*获取启动页广告*/
    @GET(ApiRoute.SPLASH_IMG)
    Observable<BaseMode<String>> splashImg();

    /*联系我们*/
    @FormUrlEncoded
    @POST(ApiRoute.COMMON_CONTACT_US)
    Observable<BaseMode<ResultModel>> contactUs(@Field("token") String token);

    /*订单列表*/
    @FormUrlEncoded
    @POST(ApiRoute.ORDERLIST)
    Observable<BaseMode<OrderListModel>> orderlist(@Field("token") String token,
                                                   @Field("type") String type,
                                                   @Field("p") String current_page,
                                                   @Field("size") String size);

    /*用户取消订单*/
    @FormUrlEncoded
    @POST(ApiRoute.ORDERCANCEL)
    Observable<BaseMode> ordercancel(@Field("token") String token,
                                     @Field("id") String order_id);

    /*用户确认订单*/
    @FormUrlEncoded
    @POST(ApiRoute.ORDERCOMFIRM)
    Observable<BaseMode> ordercomfirm(@Field("token") String token,
                                      @Field("id") String order_id);

    /*订单支付*/
    @FormUrlEncoded
    @POST(ApiRoute.PAY_INDEX)
    Observable<BaseMode<PayResultModel>> pay(@Field("token") String token,
                                             @Field("order_id") String order_id,
                                             @Field("pay_method") int pay_method,
                                             @Field("pay_pwd") String pay_pwd);

    /*拉取微信数据*/
    @FormUrlEncoded
    @POST(ApiRoute.PAY_INDEX)
    Observable<BaseMode<WXPayResultModel>> wxpay(@Field("token") String token,
                                             @Field("order_id") String order_id,
                                          @Field("pay_method") int pay_method);

    //充值优惠
    @FormUrlEncoded
    @POST(ApiRoute.RECHARGEDISCOUNT)
    Observable<BaseMode<InfoListMode<ExplaiinInfoModel>>> ediscount(@Field("token") String token);
    /*首页我的*/
    @FormUrlEncoded
    @POST(ApiRoute.HOMEPAGE)
    Observable<BaseMode<HomepageModel>> homepage(@Field("token") String token);

    /*发送短信验证码*/
    @FormUrlEncoded
    @POST(ApiRoute.SEND_VCODE)
    Observable<BaseMode> sendVCode(@Field("phone") String phone,
                                   @Field("type") int type);

    /**
     * password_payment has the same two-field shape but posts to PASSWORD_PAYMENT, so swapping the
     * two methods sends the value to the other endpoint without any compile error.
     */
    @FormUrlEncoded
    @POST(ApiRoute.PASSWORD_RESET)
    Observable<BaseMode> password_reset(@Field("token")String token,
                                        @Field("password")String password);

    /*获取个人详情*/
    @FormUrlEncoded
    @POST(ApiRoute.PERSONAL_INFORMATION)
    Observable<BaseMode<UserInfoModel>> personal_information(@Field("token")String token);

    /*修改支付密码*/
    @FormUrlEncoded
    @POST(ApiRoute.PASSWORD_PAYMENT)
    Observable<BaseMode> password_payment(@Field("token")String token,
                                        @Field("password")String password);

    /*查询支付密码是否设置*/
    @GET(ApiRoute.CHECK_PAYPWD)
    Observable<BaseMode<ResultModel>> checkPayPwd(@Query("token")String token);

    /*支付宝充值回调通知*/
    @GET(ApiRoute.ALIPAY_RETURN)
    Observable<BaseMode<PayResultModel>> alipayReturn(@Query("token")String token,
                                                      @Query("order_no")String orderNo);

    /*发起充值*/
    @GET(ApiRoute.USER_RECHARGE)
    Observable<BaseMode<PayResultModel>> userRecharge(@Query("token")String token,
                                                      @Query("pay_method")int method,
                                                      @Query("amount")String amount);

    /*使用微信支付发起充值*/
    @GET(ApiRoute.USER_RECHARGE)
    Observable<BaseMode<WXPayResultModel>> userRechargeWXPay(@Query("token")String token,
                                                      @Query("pay_method")int method,
                                                      @Query("amount")String amount);

    /*校验短信验证码*/
    @FormUrlEncoded
    @POST(ApiRoute.SENDCODECHECK)
    Observable<BaseMode> send_code_check(@Field("code")String code);

    /*获取我的通证余额*/
    @FormUrlEncoded
    @POST(ApiRoute.WALLET_USER)
    Observable<BaseMode<AmountModel>> walletuser(@Field("token")String token);

    /*获取核验码*/
    @GET(ApiRoute.MY_VERIFY_CODE)
    Observable<BaseMode<VertifyCodeModel>> myvertifyCode(@Query("token")String token);

    /*订单信息*/
    @POST(ApiRoute.ORDERDATE)
    @FormUrlEncoded
    Observable<BaseMode<OrderDateModel>> orderdate(@Field("token")String token,
                                                   @Field("id") String id);

    /*地址列表*/
    @POST(ApiRoute.ADDRESS_LIST)
    @FormUrlEncoded
    Observable<BaseMode<AddressManageModel>> address_list(@Field("token")String token,
                                                          @Field("p") String current_page,
                                                          @Field("size") String size);

    /*删除地址*/
    @FormUrlEncoded
    @POST(ApiRoute.ADDRESS_DETELE)
    Observable<BaseMode> address_delete(@Field("token")String token,
                                        @Field("id") String id);

    /*获取用户默认地址*/
    @FormUrlEncoded
    @POST(ApiRoute.USER_ADDRESS_DEFAULT)
    Observable<BaseMode<AddressModel>> userAddressDafault(@Field("token")String token);

    /*地址信息*/
    @POST(ApiRoute.ADDRESSINFO)
    @FormUrlEncoded
    Observable<BaseMode<AddressModel>> addressinfo(@Field("token")String token,
                                                   @Field("id") String id);

    /*编辑地址*/
    @FormUrlEncoded
    @POST(ApiRoute.ADDRESSEDIT)
    Observable<BaseMode> addressedit(@Field("token")String token,
                                     @Field("id") String id,
                                     @Field("address") String address,
                                     @Field("region") String region,
                                     @Field("name") String name,
                                     @Field("phone") String phone,
                                     @Field("is_default") String is_default);

    /*添加地址*/
    @FormUrlEncoded
    @POST(ApiRoute.ADDRESS_ADD)
    Observable<BaseMode> address_add(@Field("token")String token,
                                     @Field("address") String address,
                                     @Field("region") String region,
                                     @Field("name") String name,
                                     @Field("phone") String phone,
                                     @Field("is_default") String is_default);

    /*edit header*/
    @Multipart
    @POST (ApiRoute.UPLOAD_AVATAR)
    Observable<BaseMode> upload_avatar(@PartMap Map<String, RequestBody> params,
                                       @Part MultipartBody.Part file);

    /*edit nickname*/
    @FormUrlEncoded
    @POST(ApiRoute.UPLOAD_NAME)
    Observable<BaseMode> update_nickname(@Field("token")String token,
                                         @Field("nickname")String nickname);

    /*feedback*/
    @FormUrlEncoded
    @POST(ApiRoute.FEEDBACK)
    Observable<BaseMode> feedback(@Field("token")String token,
                                  @Field("content")String content);


    /**
     * Takes no arguments and sends a plain GET to TYPE_NODE. The payload is parsed as a List of
     * CategoryModel inside BaseMode, so the converter needs the full generic type from the method
     * signature.
     */
    @GET(ApiRoute.TYPE_NODE)
    Observable<BaseMode<List<CategoryModel>>> typeNode();

    /**
     * The int parameter named page is sent under "p", the page field the other list calls use.
     */
    @FormUrlEncoded
    @POST(ApiRoute.USER_COLLECT)
    Observable<BaseMode<CollectMode>> userCollect(@Field("token") String token, @Field("p") int page);

    /**
     * As in userCollect, the int named page travels as the "p" field.
     */
    @FormUrlEncoded
    @POST(ApiRoute.USER_BROWSE)
    Observable<BaseMode<BrowseListModel>> userBrowse(@Field("token") String token, @Field("p") int page);

    /*删除浏览记录*/
    @FormUrlEncoded
    @POST(ApiRoute.USER_DELETE_BROWSE)
    Observable<BaseMode> deleteBrowse(@Field("token") String token, @Field("id") String id);

    /**
     * Both token and tab go in the query string; a null tab leaves the parameter out entirely
     * rather than sending an empty value.
     */
    @GET(ApiRoute.MY_BUSSINESS)
    Observable<BaseMode<MyBussinessModel>> myBussiness(@Query("token") String token,
                                                       @Query("tab") String tab);

    /*有图被直接查询*/
    @GET(ApiRoute.ORDER_LIST_HAVE_IMG_NO_SE)
    Observable<BaseMode<OrderListImgModel>> orderListImgNoSe(@Query("token")String token,
                                                             @Query("start_date")String start_date,
                                                             @Query("end_date")String end_date,
                                                             @Query("invite_code")String invite_code,
                                                             @Query("p")String current_page,
                                                             @Query("tab")String tab,
                                                             @Query("user_id") String user_id,
                                                             @Query("is_self") String is_self);

    /*有图下属查询*/
    @GET(ApiRoute.ORDER_LIST_HAVE_IMG_YES_SE)
    Observable<BaseMode<OrderListImgModel>> orderListImgYesSe(@Query("token") String token,
                                                              @Query("start_date")String start_date,
                                                              @Query("end_date")String end_date,
                                                              @Query("invite_code")String invite_code,
                                                              @Query("p")String current_page,
                                                              @Query("tab")String tab);

    /**
     * Shares start_date, end_date, invite_code, p and tab with orderListImgYesSe and
     * orderListImgNoSe. Paging is a String here under "p", so a caller passes "1", not 1. Any null
     * argument, such as an unset date range, is left out of the URL.
     */
    @GET(ApiRoute.CUSTOMER_OR_BUSSINESS_LIST)
    Observable<BaseMode<CostomerOrBussListModel>> customerOrBussinessList(@Query("token") String token,
                                                                          @Query("start_date")String start_date,
                                                                          @Query("end_date")String end_date,
                                                                          @Query("invite_code")String invite_code,
                                                                          @Query("p")String current_page,
                                                                          @Query("tab")String tab,
                                                                          @Query("is_self")String is_self);
    /**
     * Paging goes under "current_page" as a form field, not under "p" as in the user list calls.
     * type is always sent, and goods_id is omitted when null.
     */
    @FormUrlEncoded
    @POST(ApiRoute.USER_RECOMMEND_LIST)
    Observable<BaseMode<InfoListMode<CommodityModel>>> userRecommendList(@Field("current_page") int current_page,
                                                                         @Field("type") int type,
                                                                         @Field("goods_id") String goods_id);

    /**
     * The boxed Long and Integer filters let a caller skip a filter by passing null, since
     * Retrofit leaves null fields out. For example, homeSearch(1, null, 500L, null, "ink", null,
     * null, null) sends only current_page=1, max_price=500 and key_word=ink. A primitive
     * current_page is always included, and each value is written with its toString.
     */
    @FormUrlEncoded
    @POST(ApiRoute.HOME_SEARCH)
    Observable<BaseMode<CategoryCommodityModel>> homeSearch(@Field("current_page") int current_page,
                                                            @Field("min_price") Long min_price,
                                                            @Field("max_price") Long max_price,
                                                            @Field("type_id") Integer type_id,
                                                            @Field("key_word") String key_word,
                                                            @Field("sale_status") Integer sale_status,
                                                            @Field("views") Integer views,
                                                            @Field("the_price") Integer the_price);

    /*用户充值信息*/
    @FormUrlEncoded
    @POST(ApiRoute.WALLETLIST)
    Observable<BaseMode<WalletListModel>> walletlist(@Field("token") String token,
                                                     @Field("type") int type,
                                                     @Field("p") int p,
                                                     @Field("size") int size);


    /*登录*/
    @POST("https://api.mall.example/app229.php/Public/login")
    Observable<UserResponseV2> login(@Query("value") String value);

    /*第三方登录*/
    @POST("https://api.mall.example/app229.php/Public/thirdLogin")
    Observable<UserResponseV2> thirdLogin(@Query("openid") String openid,
                                          @Query("types") String type,
                                          @Query("receive_id") String token,
                                          @Query("mobile_models") String models,
                                          @Query("app_version") String version);

    /**
     * Like login and thirdLogin above it, this uses an absolute URL, which Retrofit requests as
     * written and does not resolve against the base URL. The body is parsed as SplashResponse
     * rather than a BaseMode envelope, so this call is separate from splashImg.
     */
    @POST("https://api.mall.example/app229.php/App/getScreen_andriod")
    Observable<SplashResponse> splashPic();
}
