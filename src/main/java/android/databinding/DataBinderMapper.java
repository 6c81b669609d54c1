package android.databinding;

import android.view.View;

import com.pridarix.client.R;
import com.pridarix.client.databinding.ActivityCityBinding;
import com.pridarix.client.databinding.ActivityNewtworkBinding;
import com.pridarix.client.databinding.RetryBinding;
import com.pridarix.client.databinding.WelcomeItemBinding;

/**
 * What the data binding generator would write: maps each layout, and the tag on its root, to the app's
 * binding class.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.welcome_item:
                return WelcomeItemBinding.bind(view, bindingComponent);
            case R.layout.activity_city:
                return ActivityCityBinding.bind(view, bindingComponent);
            case R.layout.retry:
                return RetryBinding.bind(view, bindingComponent);
            case R.layout.activity_newtwork:
                return ActivityNewtworkBinding.bind(view, bindingComponent);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        switch (tag == null ? "" : tag) {
            case "layout/itme_welcome_0":
                return R.layout.welcome_item;
            case "layout/activity_city_0":
                return R.layout.activity_city;
            case "layout/retry_0":
                return R.layout.retry;
            case "layout/activity_newtwork_0":
                return R.layout.activity_newtwork;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
