/*
 * Holds the string constants the HTTP layer uses to build requests: a few absolute base and page
 * URLs, then many slash-led server paths grouped by their first segment (Public, Member, Goods,
 * Index, Order, Pay, UnionPay, Shopcart, Find, Artist, gallery). Nothing is computed at run time,
 * and the class keeps no state and needs no call order. Every field is a public static final
 * String set from a literal or from another such constant, so each is a compile-time constant that
 * the Java compiler copies into the classes that read it, and callers see a changed value only
 * after they are recompiled too. A few paths end in an open query or segment, such as "?p=" or
 * "/gid/", and need a value appended, so "?p=" plus "2" asks for page 2.
 */
package com.solvaro.taoyibao.http;

/**
 * 接口类
 * 
 */
public class Url {

	/**
	 * Holds a short label rather than a URL or a path, so it is never combined with the base
	 * addresses below.
	 */
	public final static String TAG               = "Activity";
	// 主请求地址
	public final static String URL_MAIN          = "https://api.artmall.example/app229.php";
	
	/**
	 * This base ends in a slash, so a relative path without a leading slash can be appended
	 * directly. The base plus "a.jpg" gives the base, then "a.jpg", with a single separator.
	 */
	public final static String WWW_TAOYIBAO_COM = "https://api.artmall.example/";
	
	/**
	 * Built from WWW_TAOYIBAO_COM, so both hold the same text and editing the base also moves this
	 * prefix. It is still a constant expression and is inlined like the literal fields.
	 */
	public final static String PICTURE_HEAD = WWW_TAOYIBAO_COM;// 图片域名

	/**
	 * Unlike WWW_TAOYIBAO_COM, this base has no trailing slash, so joining it with a slash-led
	 * path such as "/Shopcart/index" yields exactly one slash between host and path.
	 */
	public final static String MMALL_BASE_URL  = "https://int.artshop.example";
	/**
	 * This and the following page constants are complete page addresses, not paths, and are meant
	 * to be used whole. This one names a different host from the privacy, agreement and goods
	 * pages next to it, so moving hosts means editing each line separately.
	 */
	public final static String MMALL_ABOUT_US_H5  = "https://online.artshop.example/index.php/Webapp/aboutUs";
	/**隐私协议**/
	public final static String MMALL_PRIVACY_POLICY_H5  = "https://shop.artmall.example/index.php/Webapp/privacy_policy";
	/**
	 * This page address is separate from the INDEX_AGREEMENT path, and changing one does not
	 * change the other.
	 */
	public final static String MMALL_USER_AGREEMENT_H5  = "https://shop.artmall.example/index.php/Webapp/useragreement";
	
	/**
	 * This page address is separate from the GOODS_GOODS_INFO path. The two resolve against
	 * different hosts and are kept apart.
	 */
	public final static String MMALL_GOODS_INFO_H5  = "https://shop.artmall.example/index.php/Webapp/goodsInfo";
	
	
	/*
	 * 重发验证码
	 */
	public final static String PUBLIC_SEND_CODE= "/Public/sendCode";
	/*
	 * 修改密码
	 */
	public final static String MEMBER_UPDATE_PW= "/Member/updatePw";
	/*
	 * 修改昵称
	 */
	public final static String MEMBER_UPDATE_NICKNAME= "/Member/updateNickname";
	/*
	 * 修改性别
	 */
	public final static String MEMBER_UPDATE_SEX= "/Member/updateSex";
	/*
	 * 上传头像
	 */
	public final static String MEBMER_UPDATE_AVATAR= "/Member/updateAvatar";
	/*
	 * 判断验证码
	 */
	public final static String MEMBER_CHECK_CODE= "/Member/checkCode";
	/*
	 * 修改支付密码
	 */
	public final static String MEMBER_UPDATE_PAYCODE= "/Member/updatePaycode";
	
	
	/*
	 * 修改绑定手机
	 */
	public final static String MEMBER_UPDATE_PHONE= "/Member/updatePhone";
	
	/*
	 * 原支付密码验证
	 */
	public final static String MEMBER_CHECK_OLD_PAYCODE= "/Member/checkOldPaycode";
	/*
	 * 重发验证
	 */
	public final static String MEMBER_SEND_CODE= "/Member/sendCode";
	/*
	 * 用户信息
	 */
	public final static String MEMBER_INFO= "/Member/Info";
	/*
	 * 推荐人填写
	 */
	public final static String MEMBER_PRESENTER= "/Member/presenter";
	/*
	 * 余额明细
	 */
	public final static String MEMBER_RECORD_LIST= "/Member/moneyList";
	/*
	 * 提现记录
	 */
	public final static String MEMBER_WITHDRAW= "/Member/withdraw";
	/*
	 * 更新用户资料
	 */
	public final static String UPDATE_USER= "/Member/updateUser";
	/*
	 * 地址列表
	 */
	public final static String MEMBER_ADDRESS_LIST= "/Member/addressList";
	/*
	 * 添加地址
	 */
	public final static String MEMBER_ADDRESS_ADD= "/Member/addressAdd";
	/*
	 * 编辑地址
	 */
	public final static String MEMBER_ADDRESS_EDIT= "/Member/addressEdit";
	/*
	 * 设置默认地址
	 */
	public final static String MEMBER_ADDRESS_SET_DEFAULT= "/Member/addressSetDefault";
	/*
	 * 删除地址
	 */
	public final static String MEMBER_ADDRESS_DELETE= "/Member/addressDelete";
	// 注册 修改密码 绑定手机
	public final static String PUBLIC_REGISTER      = "/Public/register";
	/**
	 * Line-code checks come in pairs: this one serves the register and bind flows, and its "Find"
	 * twin two lines down serves password recovery. Each has its own send-code path, so a flow
	 * should use the send and check paths from the same pair.
	 */
	public final static String PUBLIC_CHECK_LINE_CODE      = "/Public/checkLineCode";
	/**
	 * Password recovery path, used with the "Find" send-code and check-code paths that follow it.
	 */
	public final static String PUBLIC_FIND_PW       = "/Public/findPw";
	public final static String PUBLIC_SEND_CODE_FIND  = "/Public/sendCodeFind";
	public final static String PUBLIC_CHECK_LINE_CODE_FIND   = "/Public/checkLineCodeFind";
	// 登录
	public final static String PUBLIC_LOGIN         = "/Public/login";
	// 退出登录
	public final static String PUBLIC_OUT           = "/Public/out";
	// 第三方登录，微信登录 手机号绑定
	public final static String PUBLIC_THIRD_LOGIN   = "/Public/thirdLogin";
	/**
	 * Binding after a third-party login splits into a new-account path and an existing-account
	 * path. PUBLIC_SEND_CODE_BINDING supplies the code these binding steps use.
	 */
	public final static String PUBLIC_BINDING_NEW   = "/Public/bindingNew";
	public final static String PUBLIC_BINDING_OLD   = "/Public/bindingOld";
	
	public final static String PUBLIC_SEND_CODE_BINDING   = "/Public/sendCodeBinding";
	/**
	 * These three Public paths are grouped with the login family but need no logged-in member in
	 * their path.
	 */
	public final static String PUBLIC_VERSION   = "/Public/version";
	public final static String PUBLIC_FEEDBACK  = "/Public/feedback";
	public final static String PUBLIC_VERIFY    = "/Public/verify";
	/*
	 * 微商城
	 */
	// 首页精品推荐
	public final static String RECOMMRND ="/index/recommendGoodsPages?p=";
	// 活动头部List
	public final static String SUBLISTJECT ="/goods/subjectLists";
	// 首页走势图
	public final static String TRENDIMG ="/Goods/trendImg";
	//市场（原商城）类
	public final static String MALL_GENERAL_LIST ="/goods/mallList";
	//专场
	public final static String EXHIBITION_LUNBO ="/goods/exhibition";
	
	/**新接口 ： 市场二级类目下的商品    **/
	public final static String MALLLIST_NEW = "/Goods/mallList_New";
	/**新接口 ： 活动二级类目下的商品    **/
	public final static String SUBJECTLISTNEW = "/Goods/subjectLists_New";
	
	// 走势图字码 用于点击走势图进入相应的商品详情
	public final static String HLGOODSPRICE ="/Goods/getHlGoodsPrice";
	// 委托代销
	public final static String DELEGATE_STORE = "/index/wtcc";
	// 免责协议
	public final static String TUIKUAN_AGREEMENT = "/index/money";
	//退货免责协议
	public final static String TUIHUO_agreement = "/index/tuiHuo";
	// 免责协议
	public final static String USER_PAY = "/index/zfxy";
	//支付宝支付
	public final static String RECHRRGE_AILPAY = "/Pay/recharge_alipay";
	//微信支付
	public final static String RECHARGEWXPAY = "/Pay/recharge_wxpay";
	// 我的钱包
	public final static String WALLETDATE = "/Member/money_detail";
	/**
	 * Message-centre path under "/index". It sits apart from the "/Index/messageList" and
	 * "/Index/readMessage" paths further down, which are written with a capital "I".
	 */
	public final static String MESSAGE_CENTER = "/index/messageCenter";
	// 我的提现
	public final static String WITHDRAWLIST6 = "/Member/withdrawCashList";	
	public final static String INDEX_ABOUT = "/Goods/aboutus";
	// 我的留言
	public final static String WORDSLISTS = "/Goods/wordsList";	
	// 我的点赞
	public final static String PRISSIZE = "/Goods/hitWords";
	//推送消息
	public final static String NOTICELIST = "/index/noticeList";		
	//消息
	public final static String NOTICEINDEX = "/index/noticeIndex";		
	//清空搜索历史
	public final static String GOODS_CLEARN_HISTORY = "/Goods/clearnHistory";		
	
	
	
	
	//推送消息详情	
	public final static String NOTICEINFO = "/index/noticeInfo";		
	/**
	 * Kept with the notice paths although it sits under "/Member". Its text is independent of
	 * MEMBER_INFO.
	 */
	public final static String USERPHONE = "/Member/getUserPhone";	
	// 预约 立即购买   
	public final static String GOOGSSTOP = "/goods/goods_stop";		
	/**
	 * Several actions come as a page path and a "_submit" twin with the same prefix: goods_stop,
	 * goods_give, deliver_goods and handle_order. Each pair must be edited together so that the
	 * form step and the submit step stay on the same action.
	 */
	public final static String GOOGSSTOPSUBMIT = "/goods/goods_stop_submit";	
	/**足迹列表**/
	public final static String MEMBER_FOOTPRINT_LIST= "/Member/footprintList";
	/**我的足迹，删除足迹**/
	public final static String MEMBER_DELETE_FOOTPRINT= "/Member/deleteFootprint";
	/**
	 * The collect and collectList paths pair an add or remove action with its list. This Member
	 * collect path is distinct from the "/Find/collectExh" path further down.
	 */
	public final static String MEMBER_COLLECT=  "/Member/collect";
	/**
	 * Listing path that goes with MEMBER_COLLECT just above.
	 */
	public final static String MEMBER_COLLECT_LIST=  "/Member/collectList";
	
	// 我的委托  委托进度
	public final static String HANDLEORDER = "/order/handle_order";	
	/**
	 * Submit half of the handle_order pair that begins on the line before.
	 */
	public final static String HANDLEORDERSUBMIT = "/order/handle_order_submit";	
	// 欲购列表
	public final static String ENQIURY_STATE = "/index/isEnquiring";
	/**
	 * State and list paths for the enquiry feature share the "/index" prefix. The state path is
	 * read separately from the list path.
	 */
	public final static String ENQIURY_List = "/index/enquiryList";
	// 我的意向
	public final static String MEMBER_WANTBUY_LIST= "/Member/wantbuyList";
	/**
	 * The Member wantbuy family covers list, edit, add and delete. "/Index/wantbuyList"
	 * (INDEX_WANTBUY_LIST) is a different route with the same last segment.
	 */
	public final static String MEMBER_WANTBUY_EDIT= "/Member/wantbuyEdit";
	public final static String MEMBER_WANTBUY_ADD= "/Member/wantbuyAdd";
	public final static String MEMBER_DELETE_WANTBUY= "/Member/deleteWantbuy";
	/**
	 * Although grouped with Member constants, this path sits under "/Index", as do the read and
	 * unread-count paths after it.
	 */
	public final static String MEMBER_MESSAGE_LIST= "/Index/messageList";
	
	/**阅读推送消息**/
	public final static String MEMBER_READ_MESSAGE= "/Index/readMessage";
	/**底部菜单有几条消息未读**/
	public final static String INDEX_NOREADNUM= "/Index/noreadnum";
	/**
	 * Kept with the Index message paths. Its route is unrelated to the wantbuy family above it.
	 */
	public final static String INDEX_QUESTION= "/Index/question";
	/*
	 * 商品 
	 */
	// 商品列表
	public final static String PRODUCTLISTS ="/index/productLists";
	/**
	 * This and the next three home-page list paths use "/index". The full-detail variants of the
	 * first two appear later as ALL_JINGXUAN_LIST and ALL_TXP_LIST.
	 */
	public final static String INDEX_WORKSLECTED_LIST = "/index/worksSelectedList";
	public final static String INDEX_TAOXINPIN_LIST = "/index/newProductList";
	public final static String INDEX_AD_LIST_NEW = "/index/adList";
	public final static String INDEX_JIABAO_LIST = "/index/jiaBaoArea";
	/**
	 * Each of the four areas (jiaBao, guiBao, zhiBao, zhenBao) has a plain path and an "_new"
	 * path. Both stay defined, so a screen uses one of them, and switching means changing which
	 * constant it reads.
	 */
	public final static String NEWINDEX_JIABAO_LIST = "/index/jiaBaoArea_new";
	
	public final static String INDEX_GUIBAO_LIST = "/index/guiBaoArea";
	public final static String NEWINDEX_GUIBAO_LIST = "/index/guiBaoArea_new";
	
	public final static String INDEX_ZHIBAO_LIST = "/index/zhiBaoArea";
	public final static String NEWINDEX_ZHIBAO_LIST = "/index/zhiBaoArea_new";
	
	public final static String INDEX_ZHENBAO_LIST = "/index/zhenBaoArea";
	public final static String NEWINDEX_ZHENBAO_LIST = "/index/zhenBaoArea_new";
	
	/**
	 * Project list under "/Find". It is not part of the Index area family above.
	 */
	public final static String PROJECT_LIST = "/Find/projectList";
	
	// 预约
	public final static String INDEX_WANTBUY_LIST = "/Index/wantbuyList";
	/**
	 * Artist paths are spread across two prefixes: "/index" and "/Index" here, and "/Artist" at
	 * GETARTIST and ARTISTGOODSLIST. Each must be used with its own spelling.
	 */
	public final static String ARTISTLIST ="/index/artistLists";
	public final static String MASTERPIRCES_TOP ="/index/jiazuo";
	public final static String FAMOUS_ARTIST_INFO = "/index/artistInfo";
	public final static String INDEX_ARTIST_MORE_LIST = "/Index/artistMoreList";
	public final static String INDEX_EXPERT_MORE_LIST = "/Index/expertMoreList";
	
	// 添加跟评论
	public final static String GOODS_COMMENT = "/goods/goodsWords";
	/**
	 * Two rush-buy list paths exist, one under "/Goods" and one under "/index". They are separate
	 * routes, not aliases.
	 */
	public final static String GOODS_RUSH_BUY_LIST = "/Goods/rushBuyList";
	public final static String INDEX_RUSH_BUY_LIST_NEW = "/index/rushBuyList";
	public final static String GETARTIST = "/Artist/artistList";
	public final static String GETDIRECTION = "/Artist/getDirection";
	/**
	 * QR-code URL request under "/Member". GETSHAREPAGE follows it as a separate share-page path.
	 */
	public final static String GETORCORERUL = "/Member/getQrcodeurl";
	
	public final static String GETSHAREPAGE = "/Member/sharepage";
	
	/**
	 * 点赞
	 */
	public final static String NAVI_COMMENT_PRISSIZE = "/Find/hitCirComm";
	
	/**
	 * 预展列表
	 */
	public final static String FindExhibitionList = "/Find/exhibitionList";
	
	
	/**分享 链接**/
	public final static String GOODS_SHARE = "/Public/download";
	
	/**
	 * Type-list path under "/index". It is independent of the goods tab path GOODSGETTAB.
	 */
	public final static String TypeLists = "/index/typeLists";
	
	//平台用户服务协议
	public final static String PLATFORM_USER_SERVICE = "/index/xyagreement/gid/";
	
	// 商品 
	public final static String GOODS_SEARCH = "/Goods/search";
	/**
	 * Goods detail paths: rush-buy info and plain goods info are separate routes, and
	 * GOODS_SEARCH_RECOMMEND is a search companion to GOODS_SEARCH.
	 */
	public final static String GOODS_RUSH_BUY_INFO = "/Goods/rushBuyInfo";
	public final static String GOODS_GOODS_INFO = "/Goods/goodsInfo";
	public final static String GOODS_SEARCH_RECOMMEND = "/Goods/searchRecommend";
	//搜索历史
	public final static String GOODS_SEARCH_HISTORY = "/Goods/searchHistory";
	
	/** 预约购买*/
	public final static String GIVESUBMIT  = "/goods/goods_give_submit";
	/**
	 * Page half of the goods_give pair. Its submit twin is GIVESUBMIT on the line above.
	 */
	public final static String GOODSGIVE  = "/goods/goods_give";
	//批量立即购买
	public final static String IMMEDIATELY_PAY  = "/goods/store_order_add";
	// 委托代销
	public final static String DELIVERGOODS = "/goods/deliver_goods";	
	public final static String GOODSGETTAB = "/Goods/getTab";
	/**
	 * Submit twin of DELIVERGOODS, so the deliver_goods page and its submit step change together.
	 */
	public final static String DELIVERGOOGSSTOPSUBMIT = "/goods/deliver_goods_submit";
	/**删除评论**/
	public final static String DEL_COMMENT  = "/Goods/delWords";
	
	//艺术家专栏
	public final static String ARTICLE  = "/index/articleLists";
	/**
	 * Artist goods list under "/Artist" and artist master under "/Index", next to the "/index"
	 * article list.
	 */
	public final static String ARTISTGOODSLIST  = "/Artist/artistGoodsList";
	public final static String ARTISTMASTER  = "/Index/artistMaster";

	/*
	 *  充值记录
	 */
	public final static String RECHARGELIST ="/Member/rechargeList";
	/*
	 *  充值提交代参
	 */
	public final static String RECHARGEPAY ="/pay/recharge_pay";
	/*
	 *  微信支付 
	 */
	public final static String PAYSUBMIT ="/pay/recharge_pay_submit";
	/**
	 * The "_new" sibling of PAYSUBMIT. Both remain defined, so a caller picks one submit route
	 * explicitly.
	 */
	public final static String NEWPAYSUBMIT ="/pay/recharge_pay_submit_new";
	/**
	 * Order-add paths come in several forms: "/Shopcart/orderAddNew" here, SHOPCART_ORDER_ADD,
	 * ORDER_ORDER_ADD and ORDERADDNEW. Each string names a distinct route.
	 */
	public final static String NEWHOPCART_ORDER_ADD = "/Shopcart/orderAddNew";
	public final static  String ALL_JINGXUAN_LIST = "/index/worksSelectedInfo";

	/**
	 * Detail path for the new-product list, matching INDEX_TAOXINPIN_LIST.
	 */
	public final static  String ALL_TXP_LIST = "/index/newProductInfo";
	
	/**
	 * SENDCODE and CODEPHONE differ only in the case of "member". Java string comparison is
	 * case-sensitive, so they are different values, and each must be used exactly as written.
	 */
	public final static  String SENDCODE = "/member/send_code";
	public final static  String CODEPHONE = "/Member/send_code";
	/**
	 * The three gallery paths share the lowercase "/gallery" prefix.
	 */
	public final static  String GALLERY_LIST = "/gallery/gallery_list";// 画廊列表
	public final static  String GALLERY_info = "/gallery/gallery_info";    // 画廊信息
	public final static  String ARTIST_ADDRESS = "/gallery/artist_address";    // 上传地址
	/**
	 * Default-account read path under "/Member". Setting the default goes through DEFAULTACCOUNT
	 * or SETUP_DEFAULT_BACK instead.
	 */
	public final static  String MENBER = "/Member/defaultAccount";
	public final static  String MENBERORDER = "/Member/my_business_order_list";
	public final static  String CIRCLESNAVI = "/Find/circlesNavi";
	
	/**
	 * Exhibition comment list. Posting and deleting use EXH_PUSHCOMMENT and EXH_COMMENT_DELATE,
	 * which are separate from the circle comment paths.
	 */
	public final static  String EXHCOMMENTLIST = "/Find/exhCommList";
	/*
	 * 发布评论
	 */
	public final static  String PUSH_NAVI_COMMENT = "/Find/cirComment";
	
	/*
	 * 删除评论
	 */
	public final static  String DELETE_MINE_COMMMENT = "/Find/delComment";
	
	/*
	 * 新的探秘列表接口
	 */
	public final static  String NEWS_CIRCLR = "/Find/circlesList";
	
	/*
	 * 我的收藏接口
	 */
	public final static  String COLLECTEXH = "/Find/collectExh";
	
	/*
	 * 统计接口
	 */
	public final static  String MYSTATISTIC = "/Member/my_business_statistic";
	
	/*
	 * 统计详情接口
	 */
	public final static  String STATICDETAIL = "/Member/my_business_statistic_detail";
	/**
	 * The my_business shop, client and statistic paths all share the "/Member/my_business" prefix.
	 */
	public final static  String MENORDERSELECT = "/Member/my_business_shop_order_select";
	public final static  String NEWCLIENTLIST = "/Member/my_business_client_list";
	
	/*
	 * 店铺列表
	 */
	public final static  String SHOPLIST = "/Member/my_business_shop_list";
	
	/*
	 * 店铺订单列表
	 */
	public final static  String SHOPORDERLIST = "/Member/my_business_shop_order_list";
	/**
	 * Read half of a get and set pair. SETISSENDMSG is its write counterpart, and both use
	 * lowercase "/member".
	 */
	public final static  String ISSENDMSG = "/member/getIsSendmsg";
	/**隐私协议*/
	public final static  String PRAVACY_POLICY = "/Index/privacy_policy";
	/**用户协议*/
	public final static  String INDEX_AGREEMENT = "/Index/agreement";
	
	/**
	 * Exhibition order list and details sit under "/Find", apart from the "/Order" family.
	 */
	public final static  String EXH_ORDERLIST = "/Find/orderList";
	
	public final static  String EXH_ORDER_DETAILS = "/Find/orderInfo";
	
	public final static  String SETISSENDMSG = "/member/setIsSendmsg";
	
	/**
	 * The Order family: add, list, detail, delete, comment check and comment. Cancel and refund
	 * appear further down.
	 */
	public final static  String ORDER_ORDER_ADD = "/Order/orderAdd";
	public final static  String ORDERADDNEW = "/Order/orderAddNew";
	public final static  String ORDER_INDEX = "/Order/index";
	public final static  String ORDER_ORDER_INFO = "/Order/orderInfo";
	public final static  String ORDER_DELETE_ORDER = "/Order/deleteOrder";
	public final static  String ORDER_CHECK_COMMENT = "/Order/checkComment";
	public final static  String ORDER_COMMENT = "/Order/comment";
	
	/**
	 * Confirm-receipt path for orders. It is the last Order path before the agreement and Find
	 * entries.
	 */
	public final static String ORDER_CONFIRM_RECEIVE	= "/Order/confirmReceive";
	
	/**退货退款免责协议**/
	public final static String INDEX_BACKBUY_AGREEMENT  = "/Index/backbuyAgreement";
	
	public final static String EXH_PUSHCOMMENT   = "/Find/exhComment";
	
	public final static String GOTOENROLL   = "/Find/exhibitionEnrol";
	
	public final static String FINISH_OR_CANCEL_EXH   = "/Find/compCanc";
	
	/**
	 * Refund has a plain path and an "_New" path, ORDER_REFUND_ORDER and REFUNDORDERNEW. Each is a
	 * distinct string.
	 */
	public final static String ORDER_REFUND_ORDER   = "/Order/refundOrder";
	
	public final static String REFUNDORDERNEW ="/Order/refundOrder_New";
	
	
	/**
	 * Bank accounts reached through lowercase "/member". The UnionPay card_* paths below are a
	 * separate family for cards.
	 */
	public final static String ADD_BANK_CARD   = "/member/addBankaccount";
	
	public final static String BANK_ACCOUNT_LIST   = "/member/bankaccountList";

	public final static String HITCIRCLES   = "/Find/hitCircles";

	public final static String AGREEMENT   = "/UnionPay/get_agreement";

	public final static String RECHARGERNO   = "/UnionPay/create_recharge_no";

	/**
	 * The only union-payment path here under "/Pay". The rest use "/UnionPay".
	 */
	public final static String REQUEST_UNION_TN   = "/Pay/unionPay";

	public final static String UNION_PAY   = "/UnionPay/union_pay";

	public final static String RECHARGERDATE   = "/UnionPay/get_recharge_data";

  /**
   * Holds the same path as CHECK_CARD, so the two constants must be changed together to stay in
   * step.
   */
  public final static String CHECK_CRAD   = "/UnionPay/check_card";

	public final static String CLIENT_ORDER   = "/member/clientOrder";
	/**
	 * Client order paths: lowercase "/member/clientOrder" and capitalised
	 * "/Member/clientOrderList" are separate strings.
	 */
	public final static String BUSINESS_ORDER   = "/Member/clientOrderList";


	/**
	 * DELETEBANK and DELATE_BANK hold identical text. Editing only one makes callers of the two
	 * names hit different routes.
	 */
	public final static String DELETEBANK = "/Member/bankaccountDelete";
	public final static String DELATE_BANK = "/Member/bankaccountDelete";

	public final static String RECHARGERINFO = "/UnionPay/get_recharge_info";

	/**
	 * Unbind message and bank-info paths under "/UnionPay".
	 */
	public final static String SEND_UNBUNIDE = "/UnionPay/send_message";
	public final static String UNBINDEINFO = "/UnionPay/get_bank_info";

	/**
	 * Order cancel path, grouped here beside the default-account setting.
	 */
	public final static String ORDER_CANCEL_ORDER = "/Order/cancelOrder";
	public final static String DEFAULTACCOUNT = "/Member/setupDefaultAccount";

	//检测是不是被删除的银行卡
	public final static String CHECK_CARD = "/UnionPay/check_card";
	/**
	 * Circle comment list under "/Find". It is distinct from EXHCOMMENTLIST.
	 */
	public final static String CIRCOMMLIST = "/Find/cirCommList";
	public final static String EXH_COMMENT_DELATE = "/Find/delExhComm";
	/**获取H5红包**/
	public final static String IWANTEXH_COUPON = "/Find/getExhCoupon";
	/**
	 * Coupon list and available-coupon paths. Deleting and claiming use lowercase "/member" at
	 * DEALTE_COUPON and GET_COUPON.
	 */
	public final static String MEMBER_COUPON_LIST = "/Member/couponList";
	public final static String MEMBER_AVAILABLE_COUPON = "/Member/availableCoupon";

	/**
	 * Launch-screen picture path. It is compared as exact text, so its segment stays as written.
	 */
	public final static String LEAD_AD_PICTURE = "/App/getScreen_andriod";
	
	/**
	 * The Shopcart family: count, handle, index, choose one, choose all, chosen goods, order add
	 * and into-cart.
	 */
	public final static String SHOPCART_GET_CARTNUM = "/Shopcart/getCartnum";
	public final static String SHOPCART_HANDLE = "/Shopcart/handle";
	public final static String SHOPCART_INDEX = "/Shopcart/index";
	public final static String SHOPCART_CHOSE = "/Shopcart/chose";
	public final static String SHOPCART_CHOSE_ALL = "/Shopcart/choseAll";
	public final static String SHOPCART_CHOSED_GOODS = "/Shopcart/chosedGoods";
	public final static String SHOPCART_ORDER_ADD = "/Shopcart/orderAdd";
	public final static String SHOPCART_INTOCART = "/Shopcart/intocart";
	/**
	 * Payment method and the wechat, wallet and alipay order payment paths, all under "/Pay".
	 */
	public final static String PAY_WECHAT_PAY = "/Pay/wechatPay";
	public final static String PAY_WALLET_PAY = "/Pay/walletPay";
	public final static String PAY_ALIPAY_ORDER = "/Pay/alipayOrder";
	public final static String PAY_METHOD = "/Pay/payMethod";
	/**
	 * Message delete path under "/index".
	 */
	public final static String DELATE_MESSAGE = "/index/delMessage";
	/**
	 * Unlike the surrounding constants, QQ_NUMBER and PHONE_NUMBER hold bare digit strings, not
	 * paths, and should not be joined to a base URL.
	 */
	public final static String QQ_NUMBER = "10000";
	public final static String PHONE_NUMBER = "4000000000";
	/**预约转售**/
	public final static String REFUNDMOUNTCHECK = "/order/refundAmount_check";
	/**退货退款转售**/
	public final static String RefundAmount = "/Order/refundAmount";
	/*******   推客相关接口   ********/
	// 我的业务情况
	public final static String BUSINESS    = "/Member/my_business";
	/**
	 * Code fetch for the business section. It is separate from the send_code paths.
	 */
	public final static String MENBERCODE    = "/Member/getCode";

	/**
	 * Client list and business info, both under lowercase "/member".
	 */
	public final static String SALESMAN_CUSTOMERS_LIST = "/member/myClient";
	public final static String SALESMAN_DETAILS = "/member/businessInfo";

	/**
	 * UnionPay card handling. The bind, default, list and delete card paths follow it.
	 */
	public final static String CARDHANDLE = "/UnionPay/card_handle";



	/*
	 *  添加银行卡
	 */
	public final static String CARD_ADD    = "/UnionPay/card_bind";
  /*
	 *设置默认扣款卡
	 */
	public final static String CARD_DEFAULET    = "/UnionPay/card_default";
  /*
	 * 银行卡列表
	 */
	public final static String CARD_LIST    = "/UnionPay/card_list";
	/*
	 *  删除银行卡
	 */
	public final static String CARD_DELETE    = "/UnionPay/card_delete";
	/**
	 * Holds the same path as CARD_DELETE, so both names reach one route only while they are edited
	 * together.
	 */
	public final static String DARD_DELETE    = "/UnionPay/card_delete";

	/*
	 *  设置默认账户
	 */
	public final static String SETUP_DEFAULT_BACK    = "/UnionPay/setup_default_account";

	/*
	* 我的保证金
	*/
	public final static String ACCOUNTLIST = "/Member/accountList";

	/*
						 * 添加账号
						 */
	public final static String MEMBER_ADD_ALIACCOUNT = "/Member/addAliaccount";



	/*
	* 支付宝账号列表
	*/
	public final static String MEMBER_ALIACCOUNT_LIST = "/Member/aliaccountList";



	/*
	   * 删除账号
	   */
	public final static String MEMBER_ALIACCOUNT_DELETE = "/Member/aliaccountDelete";

	/*
           * 删除账号
           */
	public final static String DELETEPAYNUMBER = "/Member/aliaccountDelete";

	/*
      * 删除优惠券
      */
	public final static String DEALTE_COUPON = "/member/deleteCoupon";


	/**
	 * Claim-coupon path under lowercase "/member", beside DEALTE_COUPON.
	 */
	public final static String GET_COUPON = "/member/getCoupon";


//去授权
	public final static String CERTIFITION_COMMIT = "/member/real";
	//绑定提额卡
	public final static String BIND_ACCOUNT = "/member/third_iden";





	/**
	 * Exhibition info under "/Find". It goes with the enrol and finish-or-cancel paths.
	 */
	public final static String EXH_INFO = "/Find/exhibitionInfo";

	/**
	 * Unlike the slash-led paths, this one begins with a script segment and no leading slash, so
	 * it is relative to whichever base it is appended to. Appended to WWW_TAOYIBAO_COM, it gives
	 * that base followed by "app.php/app/getErrLog".
	 */
	public final static String UPDATE_ERROR_TO_SERVICE = "app.php/app/getErrLog";

}
