/*
 * Opens a URL string in one of three ways. Empty strings go to fallback, strings with the app's
 * custom scheme are matched against a fixed route table and launched as activities, and anything
 * else opens in the in-app web screen. Parameters can come as query pairs, which become string
 * extras, or as one JSON string under a fixed extra key.
 */
package com.pridarix.client.photo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pridarix.client.business.MainActivity;
import com.pridarix.client.business.my.ui.activity.DiscountCouponActicity;
import com.pridarix.client.business.my.ui.activity.TopUpActivity;
import com.pridarix.client.business.shoppingcart.ui.activitys.GoodsActivity;
import com.pridarix.client.business.shoppingcart.ui.activitys.OrderCreateActivity;
import com.pridarix.client.web.WebActivity;

import java.util.HashMap;
import java.util.Set;

/**
 * 内部跳转路由器
 */

public class IntentRouter {

    /**
     * Keys are bare routes without a query and are matched exactly, so case and any trailing slash
     * matter.
     */
    private static final HashMap<String, Class> routes = new HashMap<String, Class>();

    static {
        routes.put("pridarix://topUp", TopUpActivity.class);
        routes.put("pridarix://coupons", DiscountCouponActicity.class);

        routes.put("pridarix://createOrder", GoodsActivity.class);
        routes.put("pridarix://createOrderAfterPaying", OrderCreateActivity.class);
        routes.put("pridarix://main", MainActivity.class);
    }

    public static void openUrl(Context context, String url){
        if(TextUtils.isEmpty(url)){
            fallback(context, url);

        }else if(url.startsWith("pridarix://")){
            openRoute(context, url, null);
        }else{
            WebActivity.start(context, url);
        }
    }

    /**
     * 通过json参数传递
     * 传递的json参数会作为ACTION_JSON_PARAM的key值存放至target activity的
     * getIntent().getExtras里头
     */
    public static void openUrlWithParams(Context context, String url, String jsonParam){
        if(TextUtils.isEmpty(url)){
            fallback(context, url);
        }else if(url.startsWith("pridarix://")){
            openRoute(context, url, jsonParam);
        }else{
            WebActivity.start(context, url);
        }
    }

    public static Set<String> registeredRoutes(){
        // Returns the map's live key-set view rather than a copy, so removing from it removes the
        // route.
        return routes.keySet();
    }

    /**
     * scheme语法示例:
     * pridarix://namePlate
     * pridarix://namePlate?from=signIn
     */
    private static void openRoute(Context context, String route, String jsonParam){
        Intent intent = new Intent();
        // An exact route with no JSON launches with no extras. A route carrying query text never
        // matches here, because the table holds only bare routes.
        if(routes.containsKey(route) && TextUtils.isEmpty(jsonParam)){
            intent.setClass(context, routes.get(route));
            context.startActivity(intent);

        }else if( route.indexOf("?") >= 0){
            String[] parts = route.split("\\?");    // 把protocol与params部分分开来
            // If a JSON parameter was also passed, this branch still wins and the JSON is not
            // attached.
            if(routes.containsKey(parts[0]) && parts.length > 1){   // parts[0] ---> route
                intent.setClass(context, routes.get(parts[0]));   // 设置传递的目标Activity
                String[] paramArr = parts[1].split("\\&"); // 把params部分分开来
                for(int i=0; i<paramArr.length; i++){
                    // A pair such as "flag" or "flag=" has fewer than two parts and is skipped,
                    // and "a=b=c" keeps only "b" as the value.
                    String[] p = paramArr[i].split("\\=");
                    if(p.length > 1){
                        intent.putExtra(p[0], p[1]);          // p[0]为key名，p[1]为对应的值
                    }
                }
                context.startActivity(intent);
            }else{
                fallback(context, route);
            }

        }else if(!TextUtils.isEmpty(jsonParam) && routes.containsKey(route)){
            intent.setClass(context, routes.get(route) );
            intent.putExtra("ACTION_JSON_PARAM", jsonParam );
            context.startActivity(intent);
        }else{
            fallback(context, route);
        }
    }

    /**
     * The body is empty, so empty URLs and unmatched routes open nothing.
     */
    private static void fallback(Context context, String route){
    }


}
