/*
 * Shows the service cities fetched from HttpHome.obtainCity in a list. A tap stores that city as
 * current, posts it on RxBus and closes the screen. A failed fetch shows a retry message.
 */
package com.pridarix.client.city;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.mainli.adapterlib.recycler.RecyclerAdapter;
import com.mainli.adapterlib.recycler.RecyclerViewHolder;
import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.bean.address.City;
import com.pridarix.client.business.home.model.HttpHome;
import com.pridarix.client.databinding.ActivityCityBinding;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;
import com.pridarix.client.photo.RxBus;

import java.util.ArrayList;

/**
 * 选择服务城市: lists the active cities; the choice is kept in CurrentCity and posted on RxBus.
 */
public class CityActivity extends BaseActivity implements View.OnClickListener {

    private ActivityCityBinding binding;
    private RecyclerAdapter<City, RecyclerViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_city);
        initDefaultToolbar(true);
        setTitle("选择城市");
        City city = getIntent().getParcelableExtra("city");
        // The hint shows the passed-in city's name, or stays blank when no city was passed.
        binding.setHint(city == null ? "" : city.getName_city());
        binding.setClickListener(this);
        adapter = new RecyclerAdapter<City, RecyclerViewHolder>(new ArrayList<City>(), R.layout.item_city) {
            @Override
            public void onBindObject2View(RecyclerViewHolder holder, final City city, int position) {
                holder.setText(R.id.city_name, city.getName_city());
                // Each row's listener captures that row's City, so rebinding a recycled row swaps
                // in the new one.
                holder.setOnClickListener(R.id.city_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choose(city);
                    }
                });
            }
        };
        binding.cityList.setLayoutManager(new LinearLayoutManager(this));
        binding.cityList.setAdapter(adapter);
        load();
    }

    private void load() {
        // Resets the flag that onFinish sets together with the error text, so each retry starts
        // without it.
        binding.setLoading(false);
        // bindToLifecycle ends the request with the activity, so no callback touches the adapter
        // of a destroyed screen.
        RetrofitClient.createService("https://mapi.shop.example:8091/mapi/v1/", HttpHome.class).obtainCity()
                .compose(this.<RootResponse<ArrayList<City>>>bindToLifecycle())
                .compose(RequestTransformers.<RootResponse<ArrayList<City>>>defaultTransformer())
                .subscribe(new ResponseSubscriber<ArrayList<City>>() {
                    @Override
                    public void onSuccess(ArrayList<City> cities) {
                        // The fetched list replaces whatever the adapter held.
                        adapter.resetData(cities);
                    }

                    @Override
                    public void onFinish(Throwable e) {
                        // A null throwable leaves the view alone.
                        if (e != null) {
                            binding.setText("城市列表加载失败,请点击重试");
                            binding.setLoading(true);
                        }
                    }
                });
    }

    private void choose(City city) {
        // Saved before posting, so a subscriber that reads CurrentCity.getCurrentCity sees the new
        // choice.
        CurrentCity.saveCurrentCity(this, city);
        RxBus.getInstance().post(city);
        finish();
    }

    /**
     * The current city row keeps the city; the retry panel loads the list again.
     */
    @Override
    public void onClick(View v) {
        // The listener is shared, so views are told apart by identity: only binding.container
        // closes without a new choice.
        if (v == binding.container) {
            finish();
        } else {
            load();
        }
    }
}
