/*
 * Holds the relative backend paths that ApiService places in its Retrofit @GET and @POST
 * annotations, one String constant per endpoint. Interface fields are implicitly public static
 * final, and these literals are compile-time constants, which Java requires of annotation values.
 * Each path starts with "/", so Retrofit resolves it against the root of the base URL's host and
 * drops any path the base URL carries. Some constants back more than one ApiService method;
 * PAY_INDEX and USER_RECHARGE each serve two.
 */
package com.solvaro.taoyibao.V2FromMall.http;

public interface ApiRoute {
    /**
     * Each value is copied into an annotation at compile time, so changing a path here means
     * recompiling ApiService; the trailing comments are the only labels the routes have.
     */
    String CHECK_VCODE = "/api1.php/user/register_check_code";//校验验证码
    String REGISTER = "/api1.php/user/register";   //注册
    String LOGIN = "/api1.php/user/login";   //登录
    String LOGIN_PASSWORD_FORGET = "/api1.php/user/password_forget";    //忘记密码
    String LOGOUT = "/api1.php/user/logout";   //退出登录
    String HOME_RECOMMEND = "/api1.php/index/index";   //推荐模块
    String BANNER = "/api1.php/index/banners";   //Banner获取
    String ORIGINAL_LIST = "/api1.php/index/new_goods";   //原作专区获取
    String ARTIST_INFO = "/api1.php/artists/info";   //艺术家名人堂获取
    String ARTIST_COMMODITY_LIST = "/api1.php/artists/goods_list";   //艺术家名人堂获取更多商品
    String RECOMMEND_COMMODITY_LIST = "/api1.php/index/recommend_goods";   //商品推荐获取更多
    String COMMODITY_INFO = "/api1.php/goods/details";   //获取商品信息
    String COMMODITY_COLLECT = "/api1.php/goods/collect";   //商品收藏
    /**
     * ApiService's fillOrder sends token, goods_id and box_id here by GET; submitOrder then POSTs
     * the same goods_id and box_id to SUBMIT_ORDER, adding address_id, total_price and msg.
     */
    String FILL_ORDER = "/api1.php/order/goods";   //提交订单前填写订单信息
    String SUBMIT_ORDER = "/api1.php/order/add";   //提交订单
    String ORDER_SINGLE = "/api1.php/order/single";   //单个订单信息
    String RECHARGEDISCOUNT = "/api1.php/pay/recharge_discount";   //充值优惠
    String CART_LIST = "/api1.php/shopcart/cart_list";
    /**
     * The Shopcart routes capitalise that segment while CART_LIST uses shopcart. URL paths are
     * compared case-sensitively, so copy each spelling exactly as it stands.
     */
    String CART_MANAGE = "/api1.php/Shopcart/cart_manage"; // 购物车操作
    String CART_CHOOSE = "/api1.php/Shopcart/cart_choose"; // 购物车选择
    String CART_CHOOSE_ALL = "/api1.php/Shopcart/cart_choose_all"; // 购物车全选
    String ADD_CART = "/api1.php/Shopcart/add_cart"; // 加入购物车
    /**
     * Backs both userRecharge and userRechargeWXPay, which send identical queries and differ only
     * in the declared response type. The caller picks the parse target by choosing the method.
     */
    String USER_RECHARGE = "/api1.php/wallet/user_recharge";
    String COMMODITY_BOX = "/api1.php/goods/box";   //获取盒子商品信息
    String INVITATION_CODE = "/api1.php/user/invite_code_info"; // 获取用户邀请码
    String HOMEPAGE = "/api1.php/user/homepage";   //首页信息
    String SEND_VCODE = "/api1.php/user/send_code";   //发送验证码
    String SENDCODECHECK = "/api1.php/user/send_code_check";   //校验短信验证码
    String PASSWORD_RESET = "/api1.php/user/password_reset";   //修改登录密码
    String PASSWORD_PAYMENT = "/api1.php/user/password_payment";   //修改支付密码
    String PERSONAL_INFORMATION = "/api1.php/user/personal_information";   //用户信息
    String WALLETLIST = "/api1.php/user/wallet_list";   //钱包列表
    String WALLET_USER = "/api1.php/wallet/user";   //首页钱包信息资料
    String ORDERLIST = "/api1.php/user/order_list";   //订单列表
    String ORDERCANCEL = "/api1.php/user/order_cancel";   //订单取消
    String ORDERCOMFIRM = "/api1.php/user/order_comfirm";   //确认订单
    /**
     * Shared by pay, which also sends pay_pwd, and wxpay, which does not; each parses the reply
     * into its own result model.
     */
    String PAY_INDEX = "/api1.php/pay/index";   //订单支付生成
    String ORDERDATE = "/api1.php/user/order_info";   //订单信息
    String ADDRESS_LIST = "/api1.php/user/address_list";   //地址列表
    String ADDRESSINFO = "/api1.php/user/address_info";   //地址信息
    String ADDRESS_DETELE = "/api1.php/user/address_delete";   //删除地址
    String ADDRESSEDIT = "/api1.php/user/address_edit";   //修改地址
    String USER_ADDRESS_DEFAULT = "/api1.php/user/address_default";   //默认地址
    String ADDRESS_ADD = "/api1.php/user/address_add";   //添加地址
    String UPLOAD_AVATAR = "/api1.php/user/upload_avatar";   //上传头像
    String UPLOAD_NAME = "/api1.php/user/update_nickname";   //修改昵称
    String FEEDBACK = "/api1.php/user/feedback";   //意见反馈
    String MY_VERIFY_CODE = "/api1.php/user/show_mypage";   //我的核验码

    String MY_BUSSINESS = "/api1.php/user/mybusiness"; // 我的业务
    String CUSTOMER_OR_BUSSINESS_LIST = "/api1.php/user/client_list"; // 我的业务列表

    /**
     * Route-based splash image; ApiService.splashPic fetches a splash response from an absolute
     * URL instead, so the two are separate requests.
     */
    String SPLASH_IMG = "/api1.php/common/get_screen_andriod";  //启动屏图片
    String VERSION = "/api1.php/Common/version_andriod";  //版本升级信息
    String TYPE_NODE = "/api1.php/index/type_node";//分类

    String USER_RECOMMEND_LIST = "/api1.php/index/recommend2u";   //为你推荐
    String HOME_SEARCH = "/api1.php/index/search";   //搜索

    /**
     * Backs orderListImgYesSe. ORDER_LIST_HAVE_IMG_NO_SE backs orderListImgNoSe, which takes the
     * same query set plus user_id and is_self.
     */
    String ORDER_LIST_HAVE_IMG_YES_SE = "/api1.php/user/customer_order_list";   //订单列表(有图) 下属业务
    String ORDER_LIST_HAVE_IMG_NO_SE = "/api1.php/user/single_customer_order_list"; //订单列表(有图) 单独查询
    String CHECK_PAYPWD = "/api1.php/pay/check_paypwd";//检查支付密码是否存在
    String ALIPAY_RETURN = "/api1.php/pay/ali_return";//支付宝充值回调通知
    String USER_BROWSE = "/api1.php/User/track_list";
    String USER_DELETE_BROWSE = "/api1.php/User/track_delete";
    String USER_COLLECT = "/api1.php/User/collect_list";


    String COMMON_CONTACT_US = "/api1.php/Common/contact_us";//联系我们


}
