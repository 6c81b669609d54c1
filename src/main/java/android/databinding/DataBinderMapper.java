package android.databinding;

import android.view.View;

import com.pridarix.client.R;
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
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
