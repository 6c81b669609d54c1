/*
 * Translates between the layouts that use data binding and their generated binding classes,
 * through two lookups that work as a pair. getLayoutId takes the tag written on a layout's root
 * view, a string of the form "layout/<name>_0", and returns the matching R.layout id. It returns 0
 * when the tag is null or unknown. getDataBinder takes such a layout id with the inflated root
 * view and passes both, with the DataBindingComponent, to the static bind method of that layout's
 * binding class, returning null for ids it does not list. The class holds no state, so its methods
 * can be called in any order, and the overload for several root views and the variable-name lookup
 * return null for every input.
 */
package android.databinding;

import android.view.View;

import com.pridarix.client.R;
import com.pridarix.client.databinding.AfterSalesItemBinding;
import com.pridarix.client.databinding.AfterSalesItemItemBinding;
import com.pridarix.client.databinding.ActivityOnePointBinding;
import com.pridarix.client.databinding.ActivityMatchPointBinding;
import com.pridarix.client.databinding.PointItemBinding;
import com.pridarix.client.databinding.WifiItemBinding;
import com.pridarix.client.databinding.PointPasswordBinding;
import com.pridarix.client.databinding.ActivityPointWifiBinding;
import com.pridarix.client.databinding.OnePointDirectionsBinding;
import com.pridarix.client.databinding.FragmentOpAddressBinding;
import com.pridarix.client.databinding.FragmentOpDefaultAddressBinding;
import com.pridarix.client.databinding.FragmentOpShow13ResultBinding;
import com.pridarix.client.databinding.ActivityOpBadndingBinding;
import com.pridarix.client.databinding.FragmentOpStep1Binding;
import com.pridarix.client.databinding.FragmentOpStep23Binding;
import com.pridarix.client.databinding.FragmentOpStep4Binding;
import com.pridarix.client.databinding.ActivityPostSaleBinding;
import com.pridarix.client.databinding.ItemOrderAfterSalesBinding;
import com.pridarix.client.databinding.ItemOrderHeaderBinding;
import com.pridarix.client.databinding.ItemOrderInfoBinding;
import com.pridarix.client.databinding.ItemOrderInfoItemBinding;
import com.pridarix.client.databinding.ItemOrderInfoItemNogoodsBinding;
import com.pridarix.client.databinding.ItemOrderLogisticsItemBinding;
import com.pridarix.client.databinding.OrderAfterSalesMainBinding;
import com.pridarix.client.databinding.OrderAmountBinding;
import com.pridarix.client.databinding.OrderCustomerInfoBinding;
import com.pridarix.client.databinding.OrderItemBinding;
import com.pridarix.client.databinding.OrderOptionBinding;
import com.pridarix.client.databinding.OrderSortingItemBinding;
import com.pridarix.client.databinding.SystemLogItemBinding;
import com.pridarix.client.databinding.ToolbarRightOneBinding;
import com.pridarix.client.databinding.ActivityOrderCreateBinding;
import com.pridarix.client.databinding.CoBrandingMainBinding;
import com.pridarix.client.databinding.CooperationItemBinding;
import com.pridarix.client.databinding.FragmentHomeBinding;
import com.pridarix.client.databinding.InputScanCodeBinding;
import com.pridarix.client.databinding.ItemBagGoodBinding;
import com.pridarix.client.databinding.ItemBrandsBinding;
import com.pridarix.client.databinding.ItemGoodClassBinding;
import com.pridarix.client.databinding.ItemGoodsBinding;
import com.pridarix.client.databinding.ItemGoodsUseInfoBinding;
import com.pridarix.client.databinding.ShopCarItemBinding;
import com.pridarix.client.databinding.SpaceBinding;
import com.pridarix.client.databinding.TimeSelectBinding;
import com.pridarix.client.databinding.ActivityCityBinding;
import com.pridarix.client.databinding.ActivityNewtworkBinding;
import com.pridarix.client.databinding.ActivityOrderCreateStatuBinding;
import com.pridarix.client.databinding.ActivityOrderPayCreateBinding;
import com.pridarix.client.databinding.ActivityPayBinding;
import com.pridarix.client.databinding.ActivityPayInfoBinding;
import com.pridarix.client.databinding.ActivityPaySelectFinishBinding;
import com.pridarix.client.databinding.DialogBaseBinding;
import com.pridarix.client.databinding.FeedbackBinding;
import com.pridarix.client.databinding.ItemCreatePayGoodBinding;
import com.pridarix.client.databinding.PayGoodItemBinding;
import com.pridarix.client.databinding.ReceiverUserInfoBinding;
import com.pridarix.client.databinding.RetryBinding;
import com.pridarix.client.databinding.WelcomeItemBinding;

/**
 * What the data binding generator would write: maps each layout, and the tag on its root, to the app's
 * binding class.
 */
class DataBinderMapper {
    /**
     * The lowest Android API level the mapper declares for the bindings it hands out.
     */
    static final int TARGET_MIN_SDK = 16;

    /**
     * Chooses the binding class by layout id alone and returns whatever that class's bind returns.
     * Nothing here checks that view was inflated from layoutId, so the caller must pass the root
     * of that very layout. Most ids have a binding class of their own, but two pairs share one:
     * item_order_after_sales and ml_item_order_card both bind with ItemOrderAfterSalesBinding, and
     * item_brands and item_activity_detail both bind with ItemBrandsBinding. For example,
     * R.layout.feedback goes to FeedbackBinding.bind(view, bindingComponent). Ids without a case,
     * 0 included, fall through to null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A switch on R.layout values compiles only because an application module's R fields are
        // compile-time constants; in a library module those fields are not final and cannot be
        // case labels.
        switch (layoutId) {
            case R.layout.item_order_after_sales_item:
                return AfterSalesItemBinding.bind(view, bindingComponent);
            case R.layout.item_order_after_sales_item_item:
                return AfterSalesItemItemBinding.bind(view, bindingComponent);
            case R.layout.activity_one_point:
                return ActivityOnePointBinding.bind(view, bindingComponent);
            case R.layout.activity_match_point:
                return ActivityMatchPointBinding.bind(view, bindingComponent);
            case R.layout.point_item:
                return PointItemBinding.bind(view, bindingComponent);
            case R.layout.item_wifi:
                return WifiItemBinding.bind(view, bindingComponent);
            case R.layout.point_password:
                return PointPasswordBinding.bind(view, bindingComponent);
            case R.layout.activity_point_wifi:
                return ActivityPointWifiBinding.bind(view, bindingComponent);
            case R.layout.one_point_directions:
                return OnePointDirectionsBinding.bind(view, bindingComponent);
            case R.layout.fragment_op_address:
                return FragmentOpAddressBinding.bind(view, bindingComponent);
            case R.layout.fragment_op_default_address:
                return FragmentOpDefaultAddressBinding.bind(view, bindingComponent);
            case R.layout.fragment_op_show_1_3_result:
                return FragmentOpShow13ResultBinding.bind(view, bindingComponent);
            case R.layout.activity_op_badnding:
                return ActivityOpBadndingBinding.bind(view, bindingComponent);
            case R.layout.fragment_op_step_1:
                return FragmentOpStep1Binding.bind(view, bindingComponent);
            case R.layout.fragment_op_step_2_3:
                return FragmentOpStep23Binding.bind(view, bindingComponent);
            case R.layout.fragment_op_step_4:
                return FragmentOpStep4Binding.bind(view, bindingComponent);
            // The binding class is fixed per case rather than derived from the layout name, so
            // ml_item_order binds with OrderItemBinding.
            case R.layout.ml_item_order:
                return OrderItemBinding.bind(view, bindingComponent);
            case R.layout.item_order_after_sales:
                return ItemOrderAfterSalesBinding.bind(view, bindingComponent);
            // ml_item_order_card reuses ItemOrderAfterSalesBinding from the case above, and no tag
            // in getLayoutId returns this id, so it is reached only by a caller that already holds
            // the layout id.
            case R.layout.ml_item_order_card:
                return ItemOrderAfterSalesBinding.bind(view, bindingComponent);
            case R.layout.item_order_header:
                return ItemOrderHeaderBinding.bind(view, bindingComponent);
            case R.layout.item_order_info:
                return ItemOrderInfoBinding.bind(view, bindingComponent);
            case R.layout.item_order_customer_info:
                return OrderCustomerInfoBinding.bind(view, bindingComponent);
            case R.layout.item_order_info_item:
                return ItemOrderInfoItemBinding.bind(view, bindingComponent);
            case R.layout.item_order_info_item_nogoods:
                return ItemOrderInfoItemNogoodsBinding.bind(view, bindingComponent);
            case R.layout.item_order_logistics_item:
                return ItemOrderLogisticsItemBinding.bind(view, bindingComponent);
            case R.layout.item_order_amount:
                return OrderAmountBinding.bind(view, bindingComponent);
            case R.layout.item_order_option:
                return OrderOptionBinding.bind(view, bindingComponent);
            // The layout activity_postsale binds with ActivityPostSaleBinding; getLayoutId reaches
            // it from the tag "layout/activity_post_sale_0".
            case R.layout.activity_postsale:
                return ActivityPostSaleBinding.bind(view, bindingComponent);
            // sl_postsale_recyclerview_clothes binds with OrderSortingItemBinding; its tag in
            // getLayoutId is "layout/order_sorting_main_item_item_0".
            case R.layout.sl_postsale_recyclerview_clothes:
                return OrderSortingItemBinding.bind(view, bindingComponent);
            case R.layout.order_after_sales_main:
                return OrderAfterSalesMainBinding.bind(view, bindingComponent);
            case R.layout.system_log_item:
                return SystemLogItemBinding.bind(view, bindingComponent);
            case R.layout.toolbar_right_one:
                return ToolbarRightOneBinding.bind(view, bindingComponent);
            case R.layout.feedback:
                return FeedbackBinding.bind(view, bindingComponent);
            case R.layout.welcome_item:
                return WelcomeItemBinding.bind(view, bindingComponent);
            case R.layout.activity_city:
                return ActivityCityBinding.bind(view, bindingComponent);
            case R.layout.retry:
                return RetryBinding.bind(view, bindingComponent);
            case R.layout.activity_newtwork:
                return ActivityNewtworkBinding.bind(view, bindingComponent);
            case R.layout.activity_pay:
                return ActivityPayBinding.bind(view, bindingComponent);
            case R.layout.pay_good_item:
                return PayGoodItemBinding.bind(view, bindingComponent);
            case R.layout.activity_order_pay_create:
                return ActivityOrderPayCreateBinding.bind(view, bindingComponent);
            case R.layout.item_create_pay_good:
                return ItemCreatePayGoodBinding.bind(view, bindingComponent);
            case R.layout.activity_pay_info:
                return ActivityPayInfoBinding.bind(view, bindingComponent);
            case R.layout.activity_pay_select_finish:
                return ActivityPaySelectFinishBinding.bind(view, bindingComponent);
            case R.layout.activity_order_create_statu:
                return ActivityOrderCreateStatuBinding.bind(view, bindingComponent);
            case R.layout.receiver_user_info:
                return ReceiverUserInfoBinding.bind(view, bindingComponent);
            case R.layout.dialog_base:
                return DialogBaseBinding.bind(view, bindingComponent);
            case R.layout.fragment_home:
                return FragmentHomeBinding.bind(view, bindingComponent);
            case R.layout.item_good_class:
                return ItemGoodClassBinding.bind(view, bindingComponent);
            case R.layout.item_brands:
                return ItemBrandsBinding.bind(view, bindingComponent);
            // item_activity_detail binds with ItemBrandsBinding, the same class as item_brands;
            // like ml_item_order_card, no tag in getLayoutId leads to it.
            case R.layout.item_activity_detail:
                return ItemBrandsBinding.bind(view, bindingComponent);
            // brands_layout binds with SpaceBinding, and the tag that leads here is
            // "layout/space_0".
            case R.layout.brands_layout:
                return SpaceBinding.bind(view, bindingComponent);
            case R.layout.co_branding_main:
                return CoBrandingMainBinding.bind(view, bindingComponent);
            case R.layout.co_branding_item_view:
                return CooperationItemBinding.bind(view, bindingComponent);
            case R.layout.input_scan_code:
                return InputScanCodeBinding.bind(view, bindingComponent);
            case R.layout.item_goods:
                return ItemGoodsBinding.bind(view, bindingComponent);
            case R.layout.item_goods_use_info:
                return ItemGoodsUseInfoBinding.bind(view, bindingComponent);
            case R.layout.item_bag_good:
                return ItemBagGoodBinding.bind(view, bindingComponent);
            case R.layout.shopcar_item:
                return ShopCarItemBinding.bind(view, bindingComponent);
            case R.layout.activity_order_create:
                return ActivityOrderCreateBinding.bind(view, bindingComponent);
            case R.layout.time_select:
                return TimeSelectBinding.bind(view, bindingComponent);
        }
        // Reached by any layout id without a case, including the 0 that getLayoutId returns for an
        // unknown tag, so the caller gets null rather than a binding.
        return null;
    }

    /**
     * Returns null for every layout id and view array, so no layout gets a binding from an array
     * of root views through this mapper.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Maps a root view's tag to its layout id by exact, case-sensitive string match, and the
     * result is what getDataBinder expects as layoutId. Several tag names differ from their
     * resource names, so the lookup goes by the tag text: "layout/item_shopcar_0" gives
     * R.layout.shopcar_item. For example, a root tagged "layout/feedback_0" gives
     * R.layout.feedback, and getDataBinder then returns FeedbackBinding.bind(view,
     * bindingComponent).
     */
    int getLayoutId(String tag) {
        // A String switch calls hashCode on its value, so a null tag would throw
        // NullPointerException. Mapping null to "" lets it fall through every case to 0 instead.
        switch (tag == null ? "" : tag) {
            case "layout/item_order_after_sales_item_0":
                return R.layout.item_order_after_sales_item;
            case "layout/item_order__after_sales_item_item_0":
                return R.layout.item_order_after_sales_item_item;
            case "layout/activity_one_point_0":
                return R.layout.activity_one_point;
            case "layout/activity_match_point_0":
                return R.layout.activity_match_point;
            case "layout/point_item_0":
                return R.layout.point_item;
            case "layout/item_wifi_0":
                return R.layout.item_wifi;
            case "layout/point_password_0":
                return R.layout.point_password;
            case "layout/activity_point_wifi_0":
                return R.layout.activity_point_wifi;
            case "layout/one_point_directions_0":
                return R.layout.one_point_directions;
            case "layout/fragment_op_address_0":
                return R.layout.fragment_op_address;
            case "layout/fragment_op_default_address_0":
                return R.layout.fragment_op_default_address;
            case "layout/fragment_op_show_1_3_result_0":
                return R.layout.fragment_op_show_1_3_result;
            case "layout/activity_op_badnding_0":
                return R.layout.activity_op_badnding;
            case "layout/fragment_op_step_1_0":
                return R.layout.fragment_op_step_1;
            case "layout/fragment_op_step_2_3_0":
                return R.layout.fragment_op_step_2_3;
            case "layout/fragment_op_step_4_0":
                return R.layout.fragment_op_step_4;
            // The tag "layout/item_order_0" leads to the resource ml_item_order, not to a layout
            // named item_order.
            case "layout/item_order_0":
                return R.layout.ml_item_order;
            case "layout/item_order_after_sales_0":
                return R.layout.item_order_after_sales;
            case "layout/item_order_header_0":
                return R.layout.item_order_header;
            case "layout/item_order_info_0":
                return R.layout.item_order_info;
            case "layout/item_order_customer_info_0":
                return R.layout.item_order_customer_info;
            case "layout/item_order_info_item_0":
                return R.layout.item_order_info_item;
            case "layout/item_order_info_item_nogoods_0":
                return R.layout.item_order_info_item_nogoods;
            case "layout/item_order_logistics_item_0":
                return R.layout.item_order_logistics_item;
            case "layout/item_order_amount_0":
                return R.layout.item_order_amount;
            case "layout/item_order_option_0":
                return R.layout.item_order_option;
            case "layout/activity_post_sale_0":
                return R.layout.activity_postsale;
            case "layout/order_sorting_main_item_item_0":
                return R.layout.sl_postsale_recyclerview_clothes;
            case "layout/order_after_sales_main_0":
                return R.layout.order_after_sales_main;
            case "layout/system_log_item_0":
                return R.layout.system_log_item;
            case "layout/toolbar_right_one_0":
                return R.layout.toolbar_right_one;
            case "layout/feedback_0":
                return R.layout.feedback;
            // The tag "layout/itme_welcome_0" leads to R.layout.welcome_item.
            case "layout/itme_welcome_0":
                return R.layout.welcome_item;
            case "layout/activity_city_0":
                return R.layout.activity_city;
            case "layout/retry_0":
                return R.layout.retry;
            case "layout/activity_newtwork_0":
                return R.layout.activity_newtwork;
            case "layout/activity_pay_0":
                return R.layout.activity_pay;
            // The tag "layout/item_pay_good_0" leads to R.layout.pay_good_item.
            case "layout/item_pay_good_0":
                return R.layout.pay_good_item;
            case "layout/activity_order_pay_create_0":
                return R.layout.activity_order_pay_create;
            case "layout/item_create_pay_good_0":
                return R.layout.item_create_pay_good;
            case "layout/activity_pay_info_0":
                return R.layout.activity_pay_info;
            // The tag "layout/activity_pay_selct_finish_0" leads to
            // R.layout.activity_pay_select_finish.
            case "layout/activity_pay_selct_finish_0":
                return R.layout.activity_pay_select_finish;
            case "layout/activity_order_create_statu_0":
                return R.layout.activity_order_create_statu;
            case "layout/receiver_user_info_0":
                return R.layout.receiver_user_info;
            case "layout/dialog_base_0":
                return R.layout.dialog_base;
            case "layout/fragment_home_0":
                return R.layout.fragment_home;
            case "layout/item_good_class_0":
                return R.layout.item_good_class;
            case "layout/item_brands_0":
                return R.layout.item_brands;
            // The tag "layout/space_0" leads to R.layout.brands_layout, which getDataBinder binds
            // with SpaceBinding.
            case "layout/space_0":
                return R.layout.brands_layout;
            case "layout/co_branding_main_0":
                return R.layout.co_branding_main;
            case "layout/co_branding_item_view_0":
                return R.layout.co_branding_item_view;
            case "layout/input_scan_code_0":
                return R.layout.input_scan_code;
            case "layout/item_goods_0":
                return R.layout.item_goods;
            case "layout/item_goods_use_info_0":
                return R.layout.item_goods_use_info;
            case "layout/item_bag_good_0":
                return R.layout.item_bag_good;
            case "layout/item_shopcar_0":
                return R.layout.shopcar_item;
            case "layout/activity_order_create_0":
                return R.layout.activity_order_create;
            case "layout/time_select_0":
                return R.layout.time_select;
        }
        // An unknown or null tag gives 0, which is never a valid resource id, so a caller can test
        // for it. Passed on to getDataBinder, 0 matches no case and yields null.
        return 0;
    }

    /**
     * Returns null for every id, so BR variable ids such as brands (4) and clickListener (5) get
     * no name from this mapper.
     */
    String convertBrIdToString(int id) {
        return null;
    }
}
