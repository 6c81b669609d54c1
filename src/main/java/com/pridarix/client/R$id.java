/*
 * Holds 711 public int constants that each tie a name to a fixed integer, with no methods and no
 * instance state, so other code only reads them by name. Each field is static final with a literal
 * value, which makes it a compile-time constant that Java copies into every class using it.
 * Editing a value here therefore changes nothing in classes that are already compiled until they
 * are rebuilt as well. Names are listed in character-code order, while the values follow a
 * separate order, so neighbours in the text are often not neighbours in value.
 */
package com.pridarix.client;

/**
 * Declared final, so no subclass can add members. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance carries nothing because every member is static.
 */
public final class R$id {
    /**
     * Names starting with an upper-case letter come first because the ordering compares character
     * codes, and 'A' to 'Z' (65 to 90) are lower than 'a' to 'z' (97 to 122). For that reason
     * ShopCar_poppup, starting with 'S', still precedes action0. Values in this run are unrelated,
     * e.g. According_to_a_laundry is 2131624389 and the next entry, Directions_next, is
     * 2131624111.
     */
    public static final int According_to_a_laundry = 2131624389;
    public static final int Directions_next = 2131624111;
    /**
     * Each field is a constant expression, so it can serve as a case label in a switch. Two
     * constants with one value used in the same switch would fail to compile, and in an if-chain
     * comparing against them the first matching test would win.
     */
    public static final int OnePointAddress_Add = 2131624132;
    /**
     * Value order and name order disagree here. OnePointAddress_Num holds 2131624131, one less
     * than OnePointAddress_Add above it, because 'A' sorts before 'N' in the names while the
     * values follow their own sequence.
     */
    public static final int OnePointAddress_Num = 2131624131;
    /**
     * Every value is far above Short.MAX_VALUE (32767), so the constants have to be held in an int
     * or a long. Casting one to short or char keeps only its low 16 bits.
     */
    public static final int PonitWifi_list = 2131624205;
    public static final int Prepaid_phone_CARDS = 2131624317;
    public static final int ShopCar_poppup = 2131624530;
    /**
     * The order action0, actionSheetView, action_bar follows character codes: '0' is 48, 'S' is 83
     * and '_' is 95. A digit therefore sorts before an upper-case letter, which sorts before an
     * underscore. Placing new entries by this rule keeps the list searchable by name.
     */
    public static final int action0 = 2131624477;
    public static final int actionSheetView = 2131624101;
    public static final int action_bar = 2131624084;
    /**
     * 2131623936 is the smallest value in the class and siao's 2131624646 is the largest. That is
     * a span of 711 integers, exactly the number of constants declared. If no two names share a
     * value, every integer in the span is already taken, and a new constant could only go outside
     * it.
     */
    public static final int action_bar_activity_content = 2131623936;
    public static final int action_bar_container = 2131624083;
    /**
     * action_bar_root (2131624079) starts a run of consecutive values spread across the
     * alphabetical list: action_mode_bar_stub 2131624080, action_mode_bar 2131624081,
     * decor_content_parent 2131624082, action_bar_container 2131624083, action_bar 2131624084 and
     * action_context_bar 2131624085.
     */
    public static final int action_bar_root = 2131624079;
    public static final int action_bar_spinner = 2131623937;
    public static final int action_bar_subtitle = 2131624052;
    public static final int action_bar_title = 2131624051;
    public static final int action_context_bar = 2131624085;
    public static final int action_divider = 2131624481;
    public static final int action_menu_divider = 2131623938;
    public static final int action_menu_presenter = 2131623939;
    public static final int action_mode_bar = 2131624081;
    public static final int action_mode_bar_stub = 2131624080;
    public static final int action_mode_close_button = 2131624053;
    public static final int activite_cards = 2131624102;
    public static final int activite_finish = 2131624105;
    public static final int activite_pwd = 2131624103;
    public static final int activite_tv = 2131624104;
    public static final int activity_chooser_view_content = 2131624054;
    public static final int activity_image = 2131624109;
    public static final int activity_name = 2131624110;
    /**
     * add sits in the low range next to multiply (2131623981), screen (2131623982), src_atop
     * (2131623983), src_in (2131623984) and src_over (2131623985). It is far from the add_address_
     * names that follow it in the text, so a shared name prefix says nothing about how close the
     * values are.
     */
    public static final int add = 2131623980;
    /**
     * add_address_name through add_address_save take the eight consecutive values 2131624221 to
     * 2131624228. By value their order is name, phone, citySp, cityView, areaSp, areaView,
     * address, save, which differs from their alphabetical order here.
     */
    public static final int add_address_address = 2131624227;
    public static final int add_address_areaSp = 2131624225;
    public static final int add_address_areaView = 2131624226;
    public static final int add_address_citySp = 2131624223;
    public static final int add_address_cityView = 2131624224;
    public static final int add_address_name = 2131624221;
    public static final int add_address_phone = 2131624222;
    public static final int add_address_save = 2131624228;
    public static final int address = 2131624219;
    /**
     * address_item__editor, with two underscores, comes before address_item_address because after
     * the shared prefix the next characters are '_' (95) against 'a' (97). It must be written
     * exactly as spelled, since a single-underscore form would be a different identifier.
     */
    public static final int address_item__editor = 2131624264;
    public static final int address_item_address = 2131624258;
    public static final int address_item_dele = 2131624265;
    public static final int address_item_isTrue_tv = 2131624263;
    public static final int address_item_istrueLayout = 2131624261;
    public static final int address_item_istrue_image = 2131624262;
    public static final int address_item_name = 2131624253;
    public static final int address_item_phone = 2131624254;
    /**
     * age_cancel, age_finish and age_radioGroup hold 2131624229 to 2131624231, and then age_00,
     * age_90, age_80, age_70 and age_60 take 2131624232 to 2131624236. age_wv follows at
     * 2131624237, making one gapless run of nine. Within it the values rise as the number in the
     * name falls.
     */
    public static final int age_00 = 2131624232;
    public static final int age_60 = 2131624236;
    public static final int age_70 = 2131624235;
    public static final int age_80 = 2131624234;
    public static final int age_90 = 2131624233;
    public static final int age_cancel = 2131624229;
    public static final int age_finish = 2131624230;
    public static final int age_radioGroup = 2131624231;
    public static final int age_wv = 2131624237;
    public static final int alertTitle = 2131624066;
    public static final int alertView = 2131624100;
    /**
     * always, collapseActionView, ifRoom, never and withText hold 2131624024 to 2131624028 in that
     * order. This is one of the few runs where value order matches alphabetical order.
     */
    public static final int always = 2131624024;
    public static final int area_cancel = 2131624238;
    public static final int area_finish = 2131624239;
    public static final int auto = 2131624020;
    /**
     * The balance names split into two groups by value. balanceBackView through
     * balance_recylerView fill 2131624542 to 2131624549, while balanceSwitch stands apart at
     * 2131624204. balanceBack sorts before balanceBackView because it is the shorter prefix, yet
     * it holds the larger value: 2131624543 against 2131624542.
     */
    public static final int balanceBack = 2131624543;
    public static final int balanceBackView = 2131624542;
    public static final int balanceSwitch = 2131624204;
    public static final int balance_balanceView = 2131624546;
    public static final int balance_dateil = 2131624548;
    public static final int balance_recylerView = 2131624549;
    public static final int balance_title = 2131624544;
    public static final int balance_toptupBtn = 2131624545;
    public static final int balance_what = 2131624547;
    public static final int banner_Content = 2131624338;
    public static final int banner_ScrollView = 2131624341;
    public static final int banner_fragment = 2131624342;
    public static final int banner_indicator = 2131624339;
    public static final int beginning = 2131624022;
    public static final int bga_Refresh_layout = 2131624356;
    /**
     * bottom, center, center_horizontal, center_vertical, end, fill_vertical, left, right, start
     * and top occupy the ten consecutive values 2131624004 to 2131624013, in that order.
     */
    public static final int bottom = 2131624004;
    public static final int btn_commit = 2131624286;
    public static final int btn_evaluate_submit = 2131624116;
    /**
     * The five btn_orderInfo_ names fill 2131624425 to 2131624429 in the order gotoPay, urge,
     * cancel, postSale, evaluate. The btn_orderItem_ names likewise run gotoPay, gotoCancel, prod,
     * finish over 2131624400 to 2131624403.
     */
    public static final int btn_orderInfo_cancel = 2131624427;
    public static final int btn_orderInfo_evaluate = 2131624429;
    public static final int btn_orderInfo_gotoPay = 2131624425;
    public static final int btn_orderInfo_postSale = 2131624428;
    public static final int btn_orderInfo_urge = 2131624426;
    public static final int btn_orderItem_finish = 2131624403;
    public static final int btn_orderItem_gotoCancel = 2131624401;
    public static final int btn_orderItem_gotoPay = 2131624400;
    public static final int btn_orderItem_prod = 2131624402;
    public static final int btn_orderList_Login = 2131624306;
    public static final int btn_postSale_submit = 2131624214;
    public static final int button1 = 2131624290;
    public static final int button2 = 2131624291;
    public static final int buttonPanel = 2131624061;
    public static final int cancel_action = 2131624478;
    public static final int cb_feedback_item = 2131624385;
    public static final int center = 2131624005;
    /**
     * centerCrop, fitCenter and fitXY hold 2131624040 to 2131624042, directly after circle
     * (2131624038) and rect (2131624039). centerCrop sorts before center_horizontal because 'C'
     * (67) is lower than '_' (95).
     */
    public static final int centerCrop = 2131624040;
    public static final int center_horizontal = 2131624006;
    public static final int center_vertical = 2131624007;
    public static final int checkbox = 2131624075;
    public static final int chronometer = 2131624484;
    public static final int circle = 2131624038;
    public static final int city_cancel = 2131624245;
    public static final int city_cityList = 2131624108;
    public static final int city_finish = 2131624246;
    public static final int city_location = 2131624106;
    public static final int city_locationCity = 2131624107;
    public static final int city_name = 2131624384;
    public static final int clamp = 2131624029;
    public static final int clip_horizontal = 2131624016;
    public static final int clip_vertical = 2131624017;
    public static final int co_branding_main_recyclerView = 2131624249;
    public static final int collapseActionView = 2131624025;
    public static final int content = 2131624124;
    public static final int contentPanel = 2131624067;
    public static final int contentText = 2131624125;
    public static final int cooperation_img = 2131624376;
    public static final int cooperation_name = 2131624383;
    /**
     * Most createOrder_ names fall between 2131624133 and 2131624148. createOrder_callTime
     * (2131624047), createOrder_remark (2131624049), createOrder_group (2131624534) and
     * createOrder_Add (2131624535) lie far outside that range, so the members of a name family
     * cannot be assumed to share a range.
     */
    public static final int createOrder_Add = 2131624535;
    public static final int createOrder_Address = 2131624135;
    public static final int createOrder_AddressHead = 2131624136;
    public static final int createOrder_addAddress = 2131624143;
    public static final int createOrder_address = 2131624142;
    public static final int createOrder_articleNum = 2131624146;
    public static final int createOrder_callTime = 2131624047;
    public static final int createOrder_callTimeGroup = 2131624144;
    public static final int createOrder_continueAdd = 2131624134;
    public static final int createOrder_continueAddMessage = 2131624133;
    public static final int createOrder_group = 2131624534;
    public static final int createOrder_name = 2131624138;
    public static final int createOrder_phone = 2131624139;
    public static final int createOrder_remark = 2131624049;
    public static final int createOrder_submit = 2131624148;
    /**
     * Every createPayOrder_ name except createPayOrder_paySubmit takes one of the thirteen
     * consecutive values 2131624155 to 2131624167; paySubmit is 2131624195.
     * createPayOrder_continueAdd comes first as the shared prefix, then continueAddMessage before
     * continueAdd_Group, because 'M' (77) is lower than '_' (95).
     */
    public static final int createPayOrder_Address = 2131624158;
    public static final int createPayOrder_AddressHead = 2131624159;
    public static final int createPayOrder_addAddress = 2131624163;
    public static final int createPayOrder_address = 2131624162;
    public static final int createPayOrder_callTime = 2131624165;
    public static final int createPayOrder_callTimeGroup = 2131624164;
    public static final int createPayOrder_continueAdd = 2131624157;
    public static final int createPayOrder_continueAddMessage = 2131624156;
    public static final int createPayOrder_continueAdd_Group = 2131624155;
    public static final int createPayOrder_name = 2131624160;
    public static final int createPayOrder_paySubmit = 2131624195;
    public static final int createPayOrder_phone = 2131624161;
    public static final int createPayOrder_remark = 2131624166;
    public static final int createPayOrder_shopDetail = 2131624167;
    public static final int custom = 2131624073;
    public static final int customPanel = 2131624072;
    public static final int cut_cancle = 2131624272;
    public static final int cut_exit = 2131624273;
    /**
     * dataBinding (2131623940), glide_tag (2131623941) and home (2131623942) belong to the low run
     * that starts at 2131623936, and the names in that run are scattered through the list.
     * id_tag_autolayout_margin, id_tag_autolayout_padding and id_tag_autolayout_size continue it
     * at 2131623943 to 2131623945.
     */
    public static final int dataBinding = 2131623940;
    public static final int decor_content_parent = 2131624082;
    public static final int default_activity_button = 2131624057;
    public static final int design_bottom_sheet = 2131624275;
    public static final int design_menu_item_action_area = 2131624282;
    public static final int design_menu_item_action_area_stub = 2131624281;
    public static final int design_menu_item_text = 2131624280;
    public static final int design_navigation_view = 2131624279;
    public static final int dialg_msg = 2131624242;
    public static final int dialog_left = 2131624283;
    public static final int dialog_right = 2131624284;
    public static final int disableHome = 2131623968;
    public static final int dor_address = 2131624314;
    public static final int dor_image = 2131624311;
    public static final int dor_name = 2131624312;
    public static final int dor_phone = 2131624316;
    /**
     * pridarix_dor_RecyclerView sits among the dor_ names rather than under 'p', so a search by
     * alphabetical position will miss it. Its value 2131624310 is just below dor_image
     * (2131624311) and dor_name (2131624312).
     */
    public static final int pridarix_dor_RecyclerView = 2131624310;
    public static final int ed_evaluate_input = 2131624115;
    public static final int ed_feedback_input = 2131624211;
    public static final int editCode = 2131624248;
    public static final int editText2 = 2131624533;
    public static final int edit_query = 2131624086;
    public static final int ee = 2131624521;
    public static final int emp_address = 2131624266;
    public static final int emp_order = 2131624358;
    public static final int end = 2131624008;
    public static final int end_padder = 2131624488;
    /**
     * enterAlways, enterAlwaysCollapsed, exitUntilCollapsed, scroll and snap hold 2131623975 to
     * 2131623979. add (2131623980) follows them directly in value.
     */
    public static final int enterAlways = 2131623975;
    public static final int enterAlwaysCollapsed = 2131623976;
    public static final int et_cancelOrder_reason = 2131624285;
    public static final int exempt_pay_switch = 2131624309;
    public static final int exitUntilCollapsed = 2131623977;
    public static final int expand_activities_button = 2131624055;
    public static final int expanded_menu = 2131624074;
    /**
     * The favorable_ names, together with no_coupon (2131624327), fill the sixteen values
     * 2131624318 to 2131624333 without a gap. favorable_price is the lowest and
     * favorable_favorableBtn the highest. By value the favorable_item_ names run bg, title, money,
     * only, time, not alphabetically.
     */
    public static final int favorable_benifit = 2131624319;
    public static final int favorable_btn = 2131624332;
    public static final int favorable_cards_gridView = 2131624320;
    public static final int favorable_facorableRecyclerView = 2131624328;
    public static final int favorable_favorableBtn = 2131624333;
    public static final int favorable_immediatePay = 2131624321;
    public static final int favorable_input = 2131624329;
    public static final int favorable_inputNumber = 2131624330;
    public static final int favorable_inputfavorableBtn = 2131624331;
    public static final int favorable_item_bg = 2131624322;
    public static final int favorable_item_money = 2131624324;
    public static final int favorable_item_only = 2131624325;
    public static final int favorable_item_time = 2131624326;
    public static final int favorable_item_title = 2131624323;
    public static final int favorable_price = 2131624318;
    public static final int fdf = 2131624541;
    public static final int feedback = 2131624209;
    public static final int feedback_sp = 2131624337;
    public static final int feedback_type = 2131624336;
    public static final int feek = 2131624206;
    public static final int feekback_tv = 2131624334;
    public static final int feekimage = 2131624335;
    public static final int fill = 2131624018;
    public static final int fill_horizontal = 2131624019;
    public static final int fill_vertical = 2131624009;
    /**
     * finish (2131624644), save (2131624645) and siao (2131624646) are the three highest values in
     * the class. They come right after the zxing_ group that ends at zxing_barcode_scanner
     * (2131624643).
     */
    public static final int finish = 2131624644;
    public static final int fitCenter = 2131624041;
    public static final int fitXY = 2131624042;
    public static final int fixed = 2131624032;
    public static final int fl_alert_controller_root = 2131624099;
    public static final int fl_feedback_imageSelectHandler = 2131624213;
    public static final int forget_btn = 2131624348;
    public static final int forget_finish = 2131624630;
    public static final int forget_phone = 2131624628;
    public static final int forget_pwd = 2131624629;
    public static final int glide_tag = 2131623941;
    public static final int good_class_icon = 2131624390;
    public static final int goodsItem_Image = 2131624377;
    public static final int goodsItem_add = 2131624380;
    public static final int goodsItem_line = 2131624387;
    public static final int goodsItem_line1 = 2131624388;
    public static final int goodsItem_line2 = 2131624386;
    public static final int goodsItem_name = 2131624378;
    public static final int goodsItem_standard = 2131624381;
    public static final int goods_bottom = 2131624362;
    public static final int goods_content = 2131624118;
    public static final int goods_goods = 2131624365;
    public static final int goods_left = 2131624359;
    public static final int goods_message = 2131624364;
    public static final int goods_money = 2131624122;
    public static final int goods_right = 2131624361;
    public static final int goods_submit = 2131624123;
    public static final int goods_tab_name = 2131624363;
    public static final int goods_tablayout = 2131624117;
    public static final int goods_top = 2131624360;
    public static final int goods_xiyilan = 2131624120;
    public static final int goods_xiyilan_indicator = 2131624121;
    public static final int guide_indicator = 2131624218;
    public static final int guide_viewPager = 2131624217;
    public static final int guige = 2131624379;
    public static final int gv_feedback_reason = 2131624210;
    public static final int height = 2131623987;
    public static final int heikeDelete = 2131624373;
    public static final int heike_submit = 2131624374;
    public static final int home = 2131623942;
    public static final int homeAsUp = 2131623969;
    /**
     * home_Stores_cooperation sorts first among the home_ names because 'S' is lower than any
     * lower-case letter. By value most home_ names lie between home_refresh (2131624340) and
     * home_xiyilan_indicator (2131624355). home_class_icon (2131624393), home_class_name
     * (2131624394), home_address (2131624606) and home_rightMenu (2131624607) lie elsewhere.
     */
    public static final int home_Stores_cooperation = 2131624350;
    public static final int home_activityDetail = 2131624344;
    public static final int home_address = 2131624606;
    public static final int home_branding = 2131624347;
    public static final int home_class_icon = 2131624393;
    public static final int home_class_name = 2131624394;
    public static final int home_classification = 2131624343;
    public static final int home_cooperation = 2131624353;
    public static final int home_refresh = 2131624340;
    public static final int home_rightMenu = 2131624607;
    public static final int home_subscribe = 2131624345;
    public static final int home_xiaolan = 2131624354;
    public static final int home_xiyilan_indicator = 2131624355;
    public static final int icon = 2131624059;
    public static final int id_tag_autolayout_margin = 2131623943;
    public static final int id_tag_autolayout_padding = 2131623944;
    public static final int id_tag_autolayout_size = 2131623945;
    public static final int ifRoom = 2131624026;
    public static final int image = 2131624056;
    public static final int imageView = 2131624346;
    /**
     * The imageView names sort as text, not as numbers. imageView10, imageView110 and imageView120
     * come before imageView13 because the character after "imageView1" is compared first, and '0'
     * (48), '1' (49) and '2' (50) are all lower than '3' (51). The same rule places imageView3
     * between imageView29 and imageView30.
     */
    public static final int imageView1 = 2131624633;
    public static final int imageView10 = 2131624176;
    public static final int imageView110 = 2131624201;
    public static final int imageView120 = 2131624203;
    public static final int imageView13 = 2131624043;
    public static final int imageView131 = 2131624145;
    public static final int imageView1311 = 2131624147;
    public static final int imageView14 = 2131624048;
    public static final int imageView15 = 2131624045;
    public static final int imageView16 = 2131624046;
    public static final int imageView17 = 2131624573;
    public static final int imageView19 = 2131624451;
    public static final int imageView20 = 2131624453;
    public static final int imageView22 = 2131624455;
    public static final int imageView23 = 2131624506;
    public static final int imageView24 = 2131624459;
    public static final int imageView25 = 2131624308;
    public static final int imageView27 = 2131624461;
    public static final int imageView28 = 2131624463;
    public static final int imageView29 = 2131624464;
    public static final int imageView3 = 2131624351;
    public static final int imageView30 = 2131624466;
    public static final int imageView31 = 2131624468;
    public static final int imageView32 = 2131624470;
    public static final int imageView33 = 2131624472;
    public static final int imageView35 = 2131624313;
    public static final int imageView36 = 2131624315;
    public static final int imageView37 = 2131624252;
    public static final int imageView38 = 2131624255;
    public static final int imageView39 = 2131624257;
    public static final int imageView4 = 2131624368;
    public static final int imageView41 = 2131624566;
    public static final int imageView42 = 2131624268;
    public static final int imageView43 = 2131624137;
    public static final int imageView44 = 2131624140;
    public static final int imageView45 = 2131624141;
    public static final int imageView5 = 2131624369;
    public static final int imageView6 = 2131624370;
    public static final int imageView7 = 2131624247;
    public static final int imageView9 = 2131624375;
    /**
     * imageview, with a lower-case 'v', is a separate identifier from the imageView names. It
     * sorts after all of them because 'v' (118) is higher than 'V' (86). Its value 2131624574 is
     * one below that of textview, 2131624575.
     */
    public static final int imageview = 2131624574;
    public static final int img_imageSelect_img = 2131624395;
    public static final int img_logistics_flow = 2131624411;
    public static final int img_orderInfoItem_img = 2131624420;
    public static final int info = 2131624382;
    public static final int inputView = 2131624366;
    public static final int item_goodsList = 2131624391;
    public static final int item_goods_use_info = 2131624392;
    public static final int item_orderInfo = 2131624153;
    public static final int item_orderInfo_logistics = 2131624154;
    public static final int item_orderOption = 2131624151;
    public static final int item_touch_helper_previous_elevation = 2131623946;
    public static final int iv_normal_refresh_header_chrysanthemum = 2131624631;
    public static final int left = 2131624010;
    public static final int line1 = 2131624482;
    public static final int line3 = 2131624486;
    public static final int line_head = 2131624410;
    /**
     * listMode, normal and tabMode hold 2131623965 to 2131623967. disableHome, homeAsUp, none,
     * showCustom, showHome, showTitle and useLogo follow at 2131623968 to 2131623974.
     */
    public static final int listMode = 2131623965;
    public static final int list_item = 2131624058;
    public static final int ll_imageSelect_line = 2131624367;
    public static final int ll_logisticsInfo_group = 2131624423;
    public static final int ll_logisticsInfo_total = 2131624422;
    public static final int ll_orderInfo_group = 2131624419;
    public static final int ll_orderInfo_shoppingList = 2131624409;
    public static final int ll_pin_edit_texts = 2131624525;
    public static final int ll_pin_texts = 2131624524;
    /**
     * The twelve login_ names fill 2131624292 to 2131624303. login_input1 (2131624297) is one
     * below login_input (2131624298), and login_title1 (2131624292) is two below login_title
     * (2131624294), so a numeric suffix says nothing about value order.
     */
    public static final int login_back = 2131624293;
    public static final int login_checkSMS = 2131624300;
    public static final int login_checkout_phone = 2131624301;
    public static final int login_dismiss = 2131624295;
    public static final int login_input = 2131624298;
    public static final int login_input1 = 2131624297;
    public static final int login_pinView = 2131624303;
    public static final int login_send = 2131624296;
    public static final int login_sendSMS = 2131624299;
    public static final int login_time = 2131624302;
    public static final int login_title = 2131624294;
    public static final int login_title1 = 2131624292;
    public static final int main = 2131624287;
    public static final int main_wv = 2131624241;
    /**
     * From height (2131623987) to minWidth (2131624003), seventeen names hold consecutive values
     * in this order: height, then margin and its four sides, then padding and its four sides, then
     * textSize, width, maxHeight, maxWidth, minHeight and minWidth.
     */
    public static final int margin = 2131623988;
    public static final int marginBottom = 2131623989;
    public static final int marginLeft = 2131623990;
    public static final int marginRight = 2131623991;
    public static final int marginTop = 2131623992;
    public static final int maxHeight = 2131624000;
    public static final int maxWidth = 2131624001;
    public static final int media_actions = 2131624480;
    public static final int message = 2131624289;
    public static final int middle = 2131624023;
    public static final int minHeight = 2131624002;
    public static final int minWidth = 2131624003;
    public static final int mini = 2131624021;
    public static final int mirror = 2131624030;
    public static final int multiply = 2131623981;
    public static final int my_addressLayout = 2131624458;
    public static final int my_balance = 2131624444;
    public static final int my_balanceTv = 2131624445;
    public static final int my_discountCoupon = 2131624446;
    public static final int my_discountCouponTv = 2131624447;
    public static final int my_duoxiexperienceLayout = 2131624467;
    public static final int my_duoxikeyLayout = 2131624450;
    public static final int my_feedbackLayout = 2131624460;
    public static final int my_head_image = 2131624442;
    public static final int my_hotlineLayout = 2131624469;
    /**
     * my_main (2131624441) opens a run that ends at imageView33 (2131624472). my_head_image
     * through my_duoxikeyLayout take 2131624442 to 2131624450 in a row. After that, each my_ name
     * ending in Layout is followed directly in value by an imageView constant, e.g. my_setLayout
     * 2131624471 and imageView33 2131624472.
     */
    public static final int my_main = 2131624441;
    public static final int my_notificationLayout = 2131624462;
    public static final int my_phone = 2131624443;
    public static final int my_recommendLayout = 2131624465;
    public static final int my_setLayout = 2131624471;
    public static final int my_topup = 2131624448;
    public static final int my_wallet = 2131624449;
    public static final int my_walletLayout = 2131624454;
    public static final int navigation_header_container = 2131624278;
    public static final int never = 2131624027;
    public static final int no_coupon = 2131624327;
    public static final int none = 2131623970;
    public static final int normal = 2131623966;
    public static final int num_1 = 2131624526;
    /**
     * numberPassword, textPassword, textVisiblePassword and textWebPassword hold 2131624034 to
     * 2131624037, right after scrollable (2131624033) and right before circle (2131624038).
     */
    public static final int numberPassword = 2131624034;
    public static final int onAttachStateChangeListener = 2131623947;
    public static final int onDateChanged = 2131623948;
    public static final int orderCreateStatu_button1 = 2131624149;
    public static final int orderCreateStatu_button2 = 2131624150;
    public static final int orderSorting_code = 2131624491;
    public static final int orderSorting_listView = 2131624493;
    public static final int orderSorting_recyclerView = 2131624490;
    public static final int orderSorting_type = 2131624492;
    public static final int order_recyclerView = 2131624408;
    public static final int padding = 2131623993;
    public static final int paddingBottom = 2131623994;
    public static final int paddingLeft = 2131623995;
    public static final int paddingRight = 2131623996;
    public static final int paddingTop = 2131623997;
    /**
     * parallax and pin take 2131624014 and 2131624015. clip_horizontal, clip_vertical, fill and
     * fill_horizontal follow at 2131624016 to 2131624019, then auto, mini, beginning and middle at
     * 2131624020 to 2131624023.
     */
    public static final int parallax = 2131624014;
    public static final int parentPanel = 2131624063;
    public static final int paySelect_weixin = 2131624198;
    public static final int paySelect_zhifubao = 2131624200;
    /**
     * The pay_ names form two value groups. The first spans 2131624169 to 2131624200, from
     * pay_balanceSwitch to paySelect_zhifubao, interleaved with textView values. The second is
     * 2131624497 to 2131624501 for pay_update, pay_forget, pay_avoid, pay_password_tv and
     * pay_password_GridPasswordView. pay_submit stands alone at 2131624050.
     */
    public static final int pay_avoid = 2131624499;
    public static final int pay_balanceSwitch = 2131624169;
    public static final int pay_duodouSwitch = 2131624171;
    public static final int pay_forget = 2131624498;
    public static final int pay_icon_right = 2131624193;
    public static final int pay_password_GridPasswordView = 2131624501;
    public static final int pay_password_tv = 2131624500;
    public static final int pay_paySelect = 2131624190;
    public static final int pay_payTypeIcon = 2131624199;
    public static final int pay_payname = 2131624194;
    public static final int pay_shopDetail = 2131624196;
    public static final int pay_submit = 2131624050;
    public static final int pay_update = 2131624497;
    public static final int pay_youhuijuan = 2131624172;
    /**
     * The personal_ values are interleaved with textView and imageView values between 2131624502
     * and 2131624517. For the name, sex and age entries, the Layout or Latout value comes first,
     * then a textView value, then the field itself, e.g. personal_nameLayout 2131624507,
     * textView36 2131624508, personal_name 2131624509.
     */
    public static final int personal = 2131624502;
    public static final int personal_age = 2131624515;
    public static final int personal_ageLayout = 2131624513;
    public static final int personal_headImage = 2131624505;
    public static final int personal_imageLayout = 2131624503;
    public static final int personal_name = 2131624509;
    public static final int personal_nameLayout = 2131624507;
    public static final int personal_pboneLayout = 2131624516;
    public static final int personal_phone = 2131624517;
    public static final int personal_sex = 2131624512;
    public static final int personal_sexLatout = 2131624510;
    public static final int phone_cancle = 2131624243;
    public static final int phone_exit = 2131624244;
    public static final int photo = 2131624518;
    public static final int photo_canler = 2131624523;
    public static final int photo_photo = 2131624522;
    public static final int photo_take = 2131624520;
    public static final int pin = 2131624015;
    public static final int pointMatch_1 = 2131624129;
    public static final int pointMatch_connect = 2131624130;
    public static final int pointMatch_sousuo = 2131624128;
    public static final int point_input = 2131624528;
    public static final int point_sendSMS = 2131624529;
    public static final int point_title = 2131624527;
    public static final int progress = 2131624304;
    public static final int progress_circular = 2131623949;
    public static final int progress_horizontal = 2131623950;
    public static final int q = 2131624260;
    public static final int question = 2131624605;
    public static final int radio = 2131624077;
    public static final int rat_evaluate_manner = 2131624113;
    public static final int rat_evaluate_quality = 2131624112;
    public static final int rat_evaluate_speed = 2131624114;
    public static final int rcv_mainOrderList_recyclerView = 2131624357;
    public static final int rcv_sortingInfo_recyclerView = 2131624215;
    public static final int rect = 2131624039;
    public static final int relativeLayout = 2131624251;
    public static final int remaining_item_fs = 2131624536;
    public static final int remaining_item_money = 2131624537;
    public static final int remaining_item_time = 2131624538;
    public static final int remaining_item_type = 2131624539;
    public static final int remainint_month = 2131624540;
    /**
     * clamp, mirror and repeat hold 2131624029 to 2131624031, and fixed and scrollable hold
     * 2131624032 and 2131624033. Together they continue the low run directly after withText
     * (2131624028).
     */
    public static final int repeat = 2131624031;
    public static final int retry = 2131624550;
    public static final int retryNetwork = 2131624473;
    public static final int retry_Text = 2131624551;
    public static final int right = 2131624011;
    public static final int rightMenu = 2131624610;
    public static final int rl_btnlist = 2131624398;
    public static final int saled_orderInfo_group = 2131624407;
    public static final int save = 2131624645;
    public static final int scan_code_image = 2131624371;
    public static final int scan_code_tv = 2131624372;
    public static final int screen = 2131623982;
    public static final int scroll = 2131623978;
    public static final int scrollIndicatorDown = 2131624071;
    public static final int scrollIndicatorUp = 2131624068;
    public static final int scrollView = 2131624069;
    public static final int scrollable = 2131624033;
    /**
     * search_bar through search_voice_btn span 2131624087 to 2131624097. submit_area (2131624095)
     * falls between search_close_btn and search_go_btn, and edit_query sits just before the run at
     * 2131624086.
     */
    public static final int search_badge = 2131624088;
    public static final int search_bar = 2131624087;
    public static final int search_button = 2131624089;
    public static final int search_close_btn = 2131624094;
    public static final int search_edit_frame = 2131624090;
    public static final int search_go_btn = 2131624096;
    public static final int search_mag_icon = 2131624091;
    public static final int search_plate = 2131624092;
    public static final int search_src_text = 2131624093;
    public static final int search_voice_btn = 2131624097;
    public static final int select_dialog_listview = 2131624098;
    public static final int set_aboutDx = 2131624553;
    public static final int set_cutBtn = 2131624556;
    public static final int set_goodAppraise = 2131624554;
    public static final int set_problem = 2131624552;
    public static final int set_user_agreement = 2131624555;
    public static final int sex_cancel = 2131624240;
    public static final int sex_female = 2131624519;
    public static final int sex_finish = 2131624557;
    public static final int sex_male = 2131624558;
    public static final int sex_male_tv = 2131624559;
    public static final int share = 2131624560;
    public static final int share_btn = 2131624563;
    public static final int share_tv = 2131624562;
    public static final int share_view = 2131624564;
    /**
     * share_wxCircle_of_friends and share_wxWeibo sort before share_wxfriend because upper-case
     * 'C' and 'W' are lower than lower-case 'f'. By value, though, share_wxfriend (2131624565) is
     * below both of them (2131624568 and 2131624569).
     */
    public static final int share_wxCircle_of_friends = 2131624568;
    public static final int share_wxWeibo = 2131624569;
    public static final int share_wxfriend = 2131624565;
    public static final int share_wxqq = 2131624570;
    /**
     * Java names are case-sensitive, so ShopCar_poppup near the top, shopCarDetail and the
     * shopCar_ names are distinct identifiers. shopCar_name, shopCar_count, shopCar_delete,
     * shopCar_add and shopCar_price hold 2131624430 to 2131624434, while ShopCar_poppup,
     * shopCar_list and shopCar_clean hold 2131624530 to 2131624532.
     */
    public static final int shopCarDetail = 2131624119;
    public static final int shopCar_add = 2131624433;
    public static final int shopCar_clean = 2131624532;
    public static final int shopCar_count = 2131624431;
    public static final int shopCar_delete = 2131624432;
    public static final int shopCar_list = 2131624531;
    public static final int shopCar_name = 2131624430;
    public static final int shopCar_price = 2131624434;
    public static final int shortcut = 2131624076;
    public static final int shouhoulist = 2131624208;
    public static final int showCustom = 2131623971;
    public static final int showHome = 2131623972;
    public static final int showTitle = 2131623973;
    public static final int siao = 2131624646;
    public static final int slidable_content = 2131623951;
    public static final int slidable_panel = 2131623952;
    public static final int snackbar_action = 2131624277;
    public static final int snackbar_text = 2131624276;
    public static final int snap = 2131623979;
    /**
     * sorting_type, sorting_colors and sorting_cloths hold 2131624494 to 2131624496. They come
     * right after the orderSorting_ values 2131624490 to 2131624493, which themselves follow
     * swipeRefreshLayout at 2131624489.
     */
    public static final int sorting_cloths = 2131624496;
    public static final int sorting_colors = 2131624495;
    public static final int sorting_type = 2131624494;
    public static final int space_wuliu_info = 2131624152;
    public static final int spacer = 2131624062;
    public static final int split_action_bar = 2131623953;
    public static final int src_atop = 2131623983;
    public static final int src_in = 2131623984;
    public static final int src_over = 2131623985;
    public static final int start = 2131624012;
    public static final int status_bar_latest_event_content = 2131624479;
    public static final int submenuarrow = 2131624078;
    public static final int submit_area = 2131624095;
    public static final int swipeRefreshLayout = 2131624489;
    public static final int tabMode = 2131623967;
    public static final int tabmain_indicator = 2131624127;
    public static final int tabmain_viewPager = 2131624126;
    public static final int text = 2131624487;
    public static final int text2 = 2131624485;
    public static final int textPassword = 2131624035;
    public static final int textSize = 2131623998;
    public static final int textSpacerNoButtons = 2131624070;
    /**
     * textView19 precedes textView2, and textView240 follows textView24 as its longer form.
     * textViewq and textViewz come after textView9 because letters are higher than digits.
     * textVisiblePassword sorts after all of them because 's' (115) is higher than 'e' (101) where
     * "textVis" and "textVie" differ.
     */
    public static final int textView = 2131624191;
    public static final int textView10 = 2131624178;
    public static final int textView11 = 2131624179;
    public static final int textView12 = 2131624180;
    public static final int textView13 = 2131624181;
    public static final int textView14 = 2131624182;
    public static final int textView15 = 2131624183;
    public static final int textView16 = 2131624184;
    public static final int textView17 = 2131624197;
    public static final int textView18 = 2131624187;
    public static final int textView19 = 2131624185;
    public static final int textView2 = 2131624349;
    public static final int textView20 = 2131624186;
    public static final int textView21 = 2131624188;
    public static final int textView22 = 2131624189;
    public static final int textView23 = 2131624192;
    public static final int textView24 = 2131624414;
    public static final int textView240 = 2131624202;
    public static final int textView26 = 2131624571;
    public static final int textView27 = 2131624561;
    public static final int textView28 = 2131624044;
    public static final int textView29 = 2131624572;
    public static final int textView3 = 2131624352;
    public static final int textView31 = 2131624271;
    public static final int textView32 = 2131624452;
    public static final int textView33 = 2131624456;
    public static final int textView34 = 2131624504;
    public static final int textView36 = 2131624508;
    public static final int textView37 = 2131624511;
    public static final int textView38 = 2131624514;
    public static final int textView4 = 2131624175;
    public static final int textView40 = 2131624220;
    public static final int textView41 = 2131624475;
    public static final int textView42 = 2131624474;
    public static final int textView43 = 2131624476;
    public static final int textView5 = 2131624405;
    public static final int textView53 = 2131624567;
    public static final int textView58 = 2131624269;
    public static final int textView6 = 2131624173;
    public static final int textView69 = 2131624618;
    public static final int textView7 = 2131624174;
    public static final int textView74 = 2131624612;
    public static final int textView8 = 2131624168;
    public static final int textView9 = 2131624170;
    public static final int textViewq = 2131624307;
    public static final int textViewz = 2131624177;
    public static final int textVisiblePassword = 2131624036;
    public static final int textWebPassword = 2131624037;
    public static final int textWatcher = 2131623954;
    public static final int textview = 2131624575;
    public static final int time = 2131624483;
    /**
     * The 28 timeSelect_ names fill 2131624576 to 2131624603 without a gap. By value the order is
     * null, X, finish, hint, h, day, day0 to day6, line, hint1, hour, and then the twelve names
     * from 10_11 to 21_22 at 2131624592 to 2131624603. Alphabetically those twelve come first,
     * because digits sort before 'X' and before lower-case letters.
     */
    public static final int timeSelect_10_11 = 2131624592;
    public static final int timeSelect_11_12 = 2131624593;
    public static final int timeSelect_12_13 = 2131624594;
    public static final int timeSelect_13_14 = 2131624595;
    public static final int timeSelect_14_15 = 2131624596;
    public static final int timeSelect_15_16 = 2131624597;
    public static final int timeSelect_16_17 = 2131624598;
    public static final int timeSelect_17_18 = 2131624599;
    public static final int timeSelect_18_19 = 2131624600;
    public static final int timeSelect_19_20 = 2131624601;
    public static final int timeSelect_20_21 = 2131624602;
    public static final int timeSelect_21_22 = 2131624603;
    public static final int timeSelect_X = 2131624577;
    public static final int timeSelect_day = 2131624581;
    public static final int timeSelect_day0 = 2131624582;
    public static final int timeSelect_day1 = 2131624583;
    public static final int timeSelect_day2 = 2131624584;
    public static final int timeSelect_day3 = 2131624585;
    public static final int timeSelect_day4 = 2131624586;
    public static final int timeSelect_day5 = 2131624587;
    public static final int timeSelect_day6 = 2131624588;
    public static final int timeSelect_finish = 2131624578;
    public static final int timeSelect_h = 2131624580;
    public static final int timeSelect_hint = 2131624579;
    public static final int timeSelect_hint1 = 2131624590;
    public static final int timeSelect_hour = 2131624591;
    public static final int timeSelect_line = 2131624589;
    public static final int timeSelect_null = 2131624576;
    public static final int title = 2131624060;
    public static final int titleDivider = 2131624288;
    public static final int title_template = 2131624065;
    public static final int toolbar = 2131624604;
    public static final int toolbar1 = 2131624608;
    public static final int toolbar_title = 2131624609;
    public static final int top = 2131624013;
    public static final int topPanel = 2131624064;
    /**
     * The top_tup_, top_up_, toptup_, toptuppayBtn and topup_ names interleave by value:
     * topup_phone 2131624613, top_tup_tablayout 2131624614, top_up_viewPager 2131624615,
     * toptup_pay_phone 2131624616, toptup_pay_monnwy 2131624617. After textView69, weixin,
     * weixin_istrue and zhifubao (2131624618 to 2131624621) come toptuppayBtn at 2131624622 and
     * the five top_up_success names at 2131624623 to 2131624627.
     */
    public static final int top_tup_tablayout = 2131624614;
    public static final int top_up_successBalance = 2131624626;
    public static final int top_up_successImage = 2131624623;
    public static final int top_up_successInputOder = 2131624627;
    public static final int top_up_successMoney = 2131624625;
    public static final int top_up_successTv = 2131624624;
    public static final int top_up_viewPager = 2131624615;
    public static final int toptup_pay_monnwy = 2131624617;
    public static final int toptup_pay_phone = 2131624616;
    public static final int toptuppayBtn = 2131624622;
    public static final int topup_phone = 2131624613;
    public static final int touch_outside = 2131624274;
    public static final int traceroute_rootview = 2131624611;
    public static final int tv = 2131624415;
    public static final int tv_customer_address = 2131624418;
    public static final int tv_customer_name = 2131624416;
    public static final int tv_customer_phone = 2131624417;
    public static final int tv_empty_prompt = 2131624305;
    public static final int tv_express = 2131624413;
    public static final int tv_feedback_num = 2131624212;
    public static final int tv_imageSelect_url = 2131624396;
    public static final int tv_logistics_time = 2131624412;
    public static final int tv_noLogisticsInfo = 2131624424;
    public static final int tv_orderinfo_code = 2131624421;
    public static final int tv_orderinfo_count = 2131624406;
    public static final int tv_postSale_orderId = 2131624207;
    public static final int tv_title = 2131624404;
    public static final int tv_xfje = 2131624399;
    public static final int up = 2131623955;
    public static final int useLogo = 2131623974;
    public static final int used_address_RecyclerView1 = 2131624270;
    public static final int used_address_addLayout = 2131624267;
    public static final int used_address_addLayout1 = 2131624250;
    public static final int v_orderItem_bg = 2131624397;
    public static final int v_sorting_line = 2131624435;
    public static final int view = 2131624259;
    public static final int viewHolder = 2131623956;
    public static final int view_offset_helper = 2131623957;
    public static final int vv = 2131624256;
    /**
     * The wallet_ names lie between 2131624632 and 2131624639. By value they run top_upLayout,
     * balanceLayout, coupon, duodouLayout, invoiceLayout, Pay_the_passwordLayout,
     * Payment_from_closeLayout, with imageView1 at 2131624633 between the first two.
     * Alphabetically the two upper-case 'P' names come first.
     */
    public static final int wallet_Pay_the_passwordLayout = 2131624638;
    public static final int wallet_Payment_from_closeLayout = 2131624639;
    public static final int wallet_balanceLayout = 2131624634;
    public static final int wallet_coupon = 2131624635;
    public static final int wallet_duodouLayout = 2131624636;
    public static final int wallet_invoiceLayout = 2131624637;
    public static final int wallet_top_upLayout = 2131624632;
    public static final int web_webView = 2131624216;
    public static final int weixin = 2131624619;
    public static final int weixin_istrue = 2131624620;
    public static final int welcome_img = 2131624438;
    public static final int welcome_jump = 2131624437;
    public static final int welcome_text1 = 2131624439;
    public static final int welcome_text2 = 2131624440;
    public static final int width = 2131623999;
    public static final int wifi_img = 2131624436;
    public static final int withText = 2131624028;
    public static final int wrap_content = 2131623986;
    public static final int zhifubao = 2131624621;
    public static final int zhifubao_istrue = 2131624457;
    /**
     * The zxing_ names fall into two value ranges. zxing_back_button through
     * zxing_prewiew_size_ready hold 2131623958 to 2131623964, directly after view_offset_helper
     * (2131623957). zxing_barcode_surface, zxing_viewfinder_view, zxing_status_view and
     * zxing_barcode_scanner hold 2131624640 to 2131624643.
     */
    public static final int zxing_back_button = 2131623958;
    public static final int zxing_barcode_scanner = 2131624643;
    public static final int zxing_barcode_surface = 2131624640;
    public static final int zxing_camera_error = 2131623959;
    public static final int zxing_decode = 2131623960;
    public static final int zxing_decode_failed = 2131623961;
    public static final int zxing_decode_succeeded = 2131623962;
    public static final int zxing_possible_result_points = 2131623963;
    public static final int zxing_prewiew_size_ready = 2131623964;
    public static final int zxing_status_view = 2131624642;
    public static final int zxing_viewfinder_view = 2131624641;
}
