/*
 * Edits one saved address through a form of name, phone, city, area and street. onCreate wires the
 * views and creates the presenter; in editor mode it also fills the form and requests the areas of
 * the stored city. The presenter sends city and area lists back through cityList and areaList, and
 * the wheel popups read these lists. The popups report their buttons to this activity's onClick.
 * Picking a new city clears the chosen area and reloads the areas. Save checks that all five
 * values are present, then calls addAddress or updateAddress. saved() closes the screen.
 */
package com.pridarix.client.business.my.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.bean.address.City;
import com.pridarix.client.bean.my.AreaPo;
import com.pridarix.client.bean.my.TheCommonlyUsedAddressPo;
import com.pridarix.client.business.my.presenter.AddAddressPresenter;
import com.pridarix.client.business.my.ui.ui.AddAddressUi;
import com.pridarix.client.dialog.CustomToast;
import com.pridarix.client.views.OnWheelSelectedListener;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加/编辑常用地址: type "add" adds one, type "editor" changes the "usedAddress" passed in. On
 * success it returns 2017, on which the address list reloads.
 */
public class AddAddressActivity extends BaseActivity implements View.OnClickListener, AddAddressUi {

    /**
     * Holds this activity; it is passed to the popups and toasts.
     */
    private Context context;
    private AddAddressPresenter addAddressPresenter;
    private EditText nameEdt, phoneEdt, addressEdt;
    private TextView cityText, areaText;
    /**
     * Rebuilt on each click of the city view. The wv_finish and select_province cases read it, so
     * those clicks can only come from a popup that was already shown.
     */
    private CityPopupwindow1 cityPopupwindow;
    private AreaPopupwindow1 areaPopupwindow;
    private List<City> cities = new ArrayList<>();
    private List<AreaPo> areas = new ArrayList<>();
    /**
     * Stays null in add mode. When non-null, save calls updateAddress with its id.
     */
    private TheCommonlyUsedAddressPo usedAddress;
    /**
     * Ids of the current selection. They stay null until the user picks them or they are copied
     * from usedAddress, and save refuses to run while either one is empty.
     */
    private String cityId, areaId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        initDefaultToolbar(true);
        context = this;
        initView();
        addAddressPresenter = new AddAddressPresenter(this);
        addAddressPresenter.init(savedInstanceState);
        // A missing type, or any value other than "editor", leaves the form empty in add mode.
        if ("editor".equals(getIntent().getStringExtra("type"))) {
            usedAddress = getIntent().getParcelableExtra("usedAddress");
            setTitle("编辑地址");
            nameEdt.setText(usedAddress.getReceiverName());
            phoneEdt.setText(usedAddress.getReceiverPhone());
            addressEdt.setText(usedAddress.getAddress());
            cityText.setText(usedAddress.getCityName());
            areaText.setText(usedAddress.getAreaName());
            cityId = usedAddress.getCityId();
            areaId = usedAddress.getAreaId();
            // Loads the areas of the stored city, so the area picker works without the user
            // picking the city again.
            addAddressPresenter.area(cityId);
        }
    }

    private void initView() {
        nameEdt = findView(R.id.add_address_name);
        phoneEdt = findView(R.id.add_address_phone);
        addressEdt = findView(R.id.add_address_address);
        cityText = findView(R.id.add_address_citySp);
        areaText = findView(R.id.add_address_areaSp);
        findView(R.id.add_address_cityView).setOnClickListener(this);
        findView(R.id.add_address_areaView).setOnClickListener(this);
        findView(R.id.add_address_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_address_cityView:
                // Clicks do nothing until cityList has delivered a non-empty list.
                if (cities.size() > 0) {
                    // indexOfCity preselects the wheel on the current city, or on the first city
                    // when none is chosen. Passing this routes the popup's buttons back to
                    // onClick.
                    cityPopupwindow = new CityPopupwindow1(context, cities, indexOfCity(), this, new OnWheelSelectedListener());
                    cityPopupwindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.add_address_areaView:
                if (areas.size() > 0) {
                    areaPopupwindow = new AreaPopupwindow1(context, areas, indexOfArea(), this, new OnWheelSelectedListener());
                    areaPopupwindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }
                break;
            // The city popup's confirm button arrives here because this activity is the popup's
            // click listener.
            case R.id.wv_finish:
                City city = cities.get(cityPopupwindow.getSelect());
                // Picking the same city again keeps the chosen area. Switching from city A to city
                // B clears areaId, so save fails the check until an area of B is picked.
                if (!city.getId_city().equals(cityId)) {
                    cityId = city.getId_city();
                    cityText.setText(city.getName_city());
                    areaId = null;
                    areaText.setText("");
                    // An empty list keeps the area picker closed until areaList delivers the areas
                    // of the new city.
                    areas = new ArrayList<>();
                    addAddressPresenter.area(cityId);
                }
                cityPopupwindow.dismiss();
                break;
            // This button only dismisses the popup, so the selection stays unchanged.
            case R.id.select_province:
                cityPopupwindow.dismiss();
                break;
            case R.id.area_finish:
                AreaPo area = areas.get(areaPopupwindow.getSelect());
                areaId = area.getId_county();
                areaText.setText(area.getName_county());
                areaPopupwindow.dismiss();
                break;
            case R.id.area_cancel:
                areaPopupwindow.dismiss();
                break;
            case R.id.add_address_save:
                String name = nameEdt.getText().toString().trim();
                String phone = phoneEdt.getText().toString().trim();
                String address = addressEdt.getText().toString().trim();
                // The values are trimmed first, so a name made only of spaces counts as empty.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(cityId)
                        || TextUtils.isEmpty(areaId) || TextUtils.isEmpty(address)) {
                    CustomToast.makeToast(context, "请填写完整！", Toast.LENGTH_SHORT).show();
                } else if (usedAddress == null) {
                    addAddressPresenter.addAddress(name, phone, cityId, areaId, address);
                } else {
                    addAddressPresenter.updateAddress(usedAddress.getId(), name, phone, cityId, areaId, address);
                }
                break;
        }
    }

    /**
     * Linear search by id. A null or unknown cityId never matches, so the method returns 0.
     */
    private int indexOfCity() {
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getId_city().equals(cityId)) {
                return i;
            }
        }
        return 0;
    }

    private int indexOfArea() {
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).getId_county().equals(areaId)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void resetTitle(CharSequence title) {
        setTitle(title);
    }

    @Override
    public void cityList(List<City> cityList) {
        // Replaces the list reference; popups created after this call use the new list.
        cities = cityList;
    }

    @Override
    public void areaList(List<AreaPo> areaList) {
        areas = areaList;
    }

    @Override
    public void saved() {
        setResult(2017);
        finish();
    }

    @Override
    public Context obtainContext() {
        return this;
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycleRxJava() {
        return bindToLifecycle();
    }
}
