/*
 * Lists the user's saved addresses and lets them add, edit or delete one, or set the default. The
 * "type" extra can also make it a picker that returns an address to the caller. onCreate reads the
 * type, builds the views and presenter, then loads data through the presenter once a login is
 * available. The list arrives through the UsedAddressUI callback addressList, which filters it and
 * binds a fresh adapter. Row clicks go through one listener that routes by view id to local
 * actions or to httpWallet requests tied to the activity lifecycle. The toolbar and the back key
 * both end in defaultAddress() when in "defaultAddress" mode.
 */
package com.pridarix.client.business.my.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.app.ProgressDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.bean.login.LoginDetail;
import com.pridarix.client.bean.my.TheCommonlyUsedAddressPo;
import com.pridarix.client.business.my.presenter.CommonlyUsedAddressPresenter;
import com.pridarix.client.business.my.seriver.HttpWallet;
import com.pridarix.client.business.my.ui.ui.UsedAddressUI;
import com.pridarix.client.city.CurrentCity;
import com.pridarix.client.dialog.CustomToast;
import com.pridarix.client.login.LoginManager;
import com.pridarix.client.login.presenter.LoginListener;
import com.pridarix.client.login.view.LoginDialog;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;
import com.mainli.adapterlib.recycler.decoration.DividerItemDecoration;
import com.mainli.adapterlib.recycler.RecyclerHolder;
import com.mainli.adapterlib.recycler.RecyclerAdapter;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.ArrayList;

public class TheCommonlyUsedAddressActivity extends BaseActivity implements View.OnClickListener, UsedAddressUI {

    /**
     * Holds this activity so the adapter's inner callbacks can use it for toasts, dialogs and
     * colour lookups.
     */
    Context context;
    HttpWallet httpWallet;
    private RecyclerView mRecyclerView;
    /**
     * The list currently bound to the adapter, replaced on each non-empty addressList call; it
     * starts empty, so defaultAddress() before any load takes its empty-list branch.
     */
    private ArrayList<TheCommonlyUsedAddressPo> addressList = new ArrayList<>();
    private View addLayout;
    View mEmptyView;
    private CommonlyUsedAddressPresenter commonlyUsedAddressPresenter;

    /**
     * Set from the launching intent: "get" and "defaultAddress" turn on the picking behaviour,
     * while any other value, including null, gives plain list management.
     */
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_the_commonly_used_address);
        context = this;
        // Toolbar navigation follows the same rule as the back key in onKeyDown, so both exits
        // return the default address in "defaultAddress" mode.
        initDefaultToolbar(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("defaultAddress".equals(type))
                    defaultAddress();
                else
                    finish();
            }
        });
        setTitle("常用地址");
        httpWallet = RetrofitClient.createService("https://mapi.service.example:8091/mapi/v1/", HttpWallet.class);
        // Read before initData(type) runs, because the presenter receives this value.
        type = getIntent().getStringExtra("type");

        initView();

        commonlyUsedAddressPresenter = new CommonlyUsedAddressPresenter(this);
        commonlyUsedAddressPresenter.init(savedInstanceState);

        // With no stored login, the load waits until the login dialog reports success; nothing
        // else in this class starts it.
        if (LoginManager.getLoginDetail(context) == null)
            LoginDialog.show(getSupportFragmentManager(), "login", new LoginListener() {
                @Override
                public void OnLoginSuccess(LoginDetail loginDetail) {
                    commonlyUsedAddressPresenter.initData(type);
                }
            });
        else
            commonlyUsedAddressPresenter.initData(type);
    }

    private void initView() {
        mRecyclerView = findView(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mEmptyView = findView(R.id.emptyView);
        addLayout = findView(R.id.addLayout);
        addLayout.setOnClickListener(this);

    }

    @Override
    public void addressList(ArrayList<TheCommonlyUsedAddressPo> addressList) {
        // Null or empty input shows the empty view and returns early, leaving the previous adapter
        // and addressList as they were.
        if (addressList == null || addressList.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            return;
        } else
            mEmptyView.setVisibility(View.GONE);
        this.addressList = new ArrayList<>();
        // Picking modes keep only addresses whose city id equals the current city's id; for
        // example, five addresses with two in the current city leave a list of two.
        if ("get".equals(type) || "defaultAddress".equals(type)) {
            for (int i = 0; i < addressList.size(); i++) {
                if (CurrentCity.getCurrentCity().getId_city().equals(addressList.get(i).getCityId())) {
                    this.addressList.add(addressList.get(i));
                }
            }
        } else
            this.addressList = addressList;

        // A new adapter is built on each call, bound to this.addressList as it is at this moment.
        mRecyclerView.setAdapter(new RecyclerAdapter<TheCommonlyUsedAddressPo, RecyclerHolder>(this.addressList, R.layout.adapter_item_address) {
            @Override
            public void onBindObject2View(final RecyclerHolder myRecyclerHolder, final TheCommonlyUsedAddressPo address, int id) {
                myRecyclerHolder.setText(R.id.addresseeText, address.getReceiverName());
                myRecyclerHolder.setText(R.id.addressText, address.getReceiverPhone());
                myRecyclerHolder.setText(R.id.addressDetails, address.getCityName() + address.getAreaName() + address.getAddress());
                // Only an isDefault value of 1 counts as default; any other value gets the "set as
                // default" icon, text and grey colour.
                if (address.getIsDefault() == 1) {
                    myRecyclerHolder.getView(R.id.defaultStateImage, ImageView.class).setBackgroundResource(R.mipmap.add_address_yes);
                    myRecyclerHolder.setText(R.id.default_text, "默认地址");
                    myRecyclerHolder.getView(R.id.default_text, TextView.class).setTextColor(ContextCompat.getColor(context, R.color.blue));
                } else {
                    myRecyclerHolder.getView(R.id.defaultStateImage, ImageView.class).setBackgroundResource(R.mipmap.add_address_no);
                    myRecyclerHolder.setText(R.id.default_text, "设为默认地址");
                    myRecyclerHolder.getView(R.id.default_text, TextView.class).setTextColor(ContextCompat.getColor(context, R.color.dark_gray));
                }
                // Each clickable view carries its row's address as a tag, which is how onItemClick
                // finds the entry without a position.
                myRecyclerHolder.getView(R.id.defaultStateImage, ImageView.class).setOnClickListener(onClick);
                myRecyclerHolder.getView(R.id.defaultStateImage, ImageView.class).setTag(address);
                myRecyclerHolder.getView(R.id.default_text, TextView.class).setOnClickListener(onClick);
                myRecyclerHolder.getView(R.id.default_text, TextView.class).setTag(address);
                myRecyclerHolder.getView(R.id.editText, TextView.class).setOnClickListener(onClick);
                myRecyclerHolder.getView(R.id.editText, TextView.class).setTag(address);
                myRecyclerHolder.getView(R.id.deleteText, TextView.class).setOnClickListener(onClick);
                myRecyclerHolder.getView(R.id.deleteText, TextView.class).setTag(address);
                myRecyclerHolder.getView(R.id.list_layout, RelativeLayout.class).setOnClickListener(onClick);
                myRecyclerHolder.getView(R.id.list_layout, RelativeLayout.class).setTag(address);
                myRecyclerHolder.getView(R.id.defaultLayout, RelativeLayout.class).setOnClickListener(onClick);
                myRecyclerHolder.getView(R.id.defaultLayout, RelativeLayout.class).setTag(address);
            }

            private View.OnClickListener onClick = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick(TheCommonlyUsedAddressActivity.this.addressList, view);
                }
            };

            void onItemClick(final ArrayList list, View view) {
                final TheCommonlyUsedAddressPo tag = (TheCommonlyUsedAddressPo) view.getTag();
                switch (view.getId()) {
                    // A row tap returns a result only in the two picking modes; in other modes it
                    // does nothing.
                    case R.id.list_layout:
                        if ("get".equals(type)) {
                            // The city is checked again here, so a non-matching address gives a
                            // toast instead of a result.
                            if (tag.getCityId().equals(CurrentCity.getCurrentCity().getId_city())) {
                                // The launching intent is reused as the result, so the caller gets
                                // its own extras back plus "usedAddress".
                                Intent intent1 = getIntent();
                                intent1.putExtra("usedAddress", tag);
                                setResult(Activity.RESULT_OK, intent1);
                                finish();
                            } else
                                CustomToast.makeToast(context, "城市不匹配，请重新选择！", Toast.LENGTH_SHORT).show();
                        } else if ("defaultAddress".equals(type)) {
                            // In "defaultAddress" mode only the row already marked default closes
                            // the screen; tapping any other row has no effect.
                            if (tag.getIsDefault() == 1) {
                                Intent intent1 = getIntent();
                                intent1.putExtra("usedAddress", tag);
                                setResult(Activity.RESULT_OK, intent1);
                                finish();
                            }
                        }

                        break;
                    // The icon, the text and the surrounding layout all trigger the same
                    // set-default request.
                    case R.id.defaultStateImage:
                    case R.id.default_text:
                    case R.id.defaultLayout:
                        final ProgressDialog dialog = new ProgressDialog(context);
                        dialog.setMessage("正在修改默认地址!");
                        dialog.show();
                        httpWallet
                                .defaultAddress(tag.getId())
                                .compose(bindToLifecycle())
                                .compose(RequestTransformers.defaultTransformer())
                                .subscribe(new ResponseSubscriber<Object>() {
                                    @Override
                                    public void onSuccess(Object orderNumPo) {
                                        dialog.dismiss();
                                        // After the server accepts the change, every local default
                                        // flag is cleared and the tapped entry is set. For
                                        // example, A default and B tapped becomes A 0 and B 1, so
                                        // the list shows one default.
                                        for (int i = 0; i < list.size(); i++) {
                                            TheCommonlyUsedAddressPo address2 = (TheCommonlyUsedAddressPo) list.get(i);
                                            if (address2.getIsDefault() == 1) {
                                                address2.setIsDefault(0);
                                            }
                                        }
                                        if (tag.getIsDefault() == 0)
                                            tag.setIsDefault(1);
                                        notifyDataSetChanged();
                                        // In "defaultAddress" mode this immediately returns the
                                        // new default and finishes; in other modes
                                        // defaultAddress() changes nothing.
                                        defaultAddress();
                                    }
                                });

                        break;
                    case R.id.editText:
                        // Edit reuses AddAddressActivity with the address and the "editor" type,
                        // under the same request code 2016 as adding.
                        Intent intent = new Intent(TheCommonlyUsedAddressActivity.this, AddAddressActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("usedAddress", tag);
                        bundle.putString("type", "editor");
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 2016);
                        break;
                    case R.id.deleteText:
                        // The entry is removed locally only after the delete request succeeds, and
                        // the empty view appears when the last one goes.
                        httpWallet
                                .deleAddress(tag.getId())
                                .compose(bindToLifecycle())
                                .compose(RequestTransformers.defaultTransformer())
                                .subscribe(new ResponseSubscriber<Object>() {
                                    @Override
                                    public void onSuccess(Object object) {
                                        list.remove(tag);
                                        notifyDataSetChanged();
                                        if (list.size() == 0)
                                            mEmptyView.setVisibility(View.VISIBLE);
                                    }
                                });


                        break;
                }


            }
        });

        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, 1, 18, Color.WHITE));


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 2016 answered with result code 2017 reloads. The fresh list goes through
        // addressList, which filters again and rebinds the adapter.
        if (requestCode == 2016 && resultCode == 2017) {
            httpWallet
                    .usedAddress()
                    .compose(bindToLifecycleRxJava())
                    .compose(RequestTransformers.defaultTransformer())
                    .subscribe(new ResponseSubscriber<ArrayList<TheCommonlyUsedAddressPo>>() {
                        @Override
                        public void onSuccess(ArrayList<TheCommonlyUsedAddressPo> addressList) {
                            addressList(addressList);
                        }
                    });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addLayout:
                Intent intent = new Intent(TheCommonlyUsedAddressActivity.this, AddAddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "add");
                intent.putExtras(bundle);
                startActivityForResult(intent, 2016);
                break;

        }

    }

    @Override
    public void resetTitle(CharSequence title) {
        setTitle(title);
    }

    @Override
    public Context obtainContext() {
        return this;
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycleRxJava() {
        return bindToLifecycle();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled; key repeats and other keys return false without
        // calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if ("defaultAddress".equals(type))
                defaultAddress();
            else
                finish();
            return true;
        }

        return false;
    }

    /**
     * In "defaultAddress" mode a non-empty list returns the default entry with RESULT_OK, or shows
     * a toast and stays open if none is marked. An empty list just finishes with no result set.
     */
    final void defaultAddress() {
        if (addressList.size() > 0) {
            if ("defaultAddress".equals(type)) {
                int count = 0;
                // If several entries are marked default, the loop keeps the last one; count only
                // tests whether at least one exists.
                TheCommonlyUsedAddressPo address = new TheCommonlyUsedAddressPo();
                for (int i = 0; i < addressList.size(); i++) {
                    if (addressList.get(i).getIsDefault() == 1) {
                        count++;
                        address = addressList.get(i);
                    }
                }
                if (count > 0) {
                    Intent intent1 = getIntent();
                    intent1.putExtra("usedAddress", address);
                    setResult(Activity.RESULT_OK, intent1);
                    finish();
                } else
                    CustomToast.makeToast(context, "请设置默认地址！", Toast.LENGTH_SHORT).show();
            }
        } else {
            if ("defaultAddress".equals(type)) {
                finish();
            }
        }
    }
}
