/*
 * Shows a grid of prepaid card options fetched from the wallet service and lets the user choose
 * one to pay for. initData requests the card list and, only when it is non-empty, stores it in
 * mList and installs an adapter over it. Tapping a cell sets the selected flag on that item alone,
 * refreshes the adapter and calls dataChanged. dataChanged copies the selected item's price and
 * benifit into fields and enables the pay button. onClick then passes those two strings to
 * CardsPayActivity as extras.
 */
package com.pridarix.client.business.my.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.pridarix.client.R;
import com.pridarix.client.base.fragment.BaseFragment;
import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.bean.my.PrepaidPhoneCardsPo;
import com.pridarix.client.business.my.seriver.HttpWallet;
import com.pridarix.client.business.my.ui.activity.CardsPayActivity;
import com.pridarix.client.business.my.ui.adapter.PrepaidPhoneCardsAdapter;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;

import java.util.List;

public class FavorableFragment extends
        BaseFragment implements View.OnClickListener {
    GridView mGridView;

    private Button immediatePayBtn;
    Context context;
    PrepaidPhoneCardsAdapter adapter;
    /**
     * Null until the first non-empty cardSKU response. Before then the grid has no adapter, so it
     * has no cells to tap and the click handler cannot reach this list.
     */
    List<PrepaidPhoneCardsPo> mList;
    private HttpWallet httpWallet;
    /**
     * Both start empty and hold the chosen card's values as strings. They are only sent after a
     * selection has enabled the pay button.
     */
    private String price="",benifit="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorable, null);
        context = getActivity();
        initView(view);
        httpWallet = RetrofitClient.createService("https://mapi.service.example:8091/mapi/v1/", HttpWallet.class);
        initData();
        return view;
    }

    private void initView(View view) {
        immediatePayBtn = (Button) view.findViewById(R.id.immediate_pay_btn);
        // Disabled until dataChanged finds a selected item.
        immediatePayBtn.setEnabled(false);
        mGridView = (GridView) view.findViewById(R.id.grid_view);
        immediatePayBtn.setOnClickListener(this);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectOrderDis(view, position);
            }


            // Single selection: every item's flag is rewritten, so only the tapped position is
            // true afterwards. Example: tapping position 2 of 4 items leaves the flags false,
            // false, true, false.
            private void selectOrderDis(View view, int position) {
                for (int i = 0; i < mList.size(); i++) {
                    if (i == position) {
                        mList.get(i).setIfTrue(true);
                    } else {
                        mList.get(i).setIfTrue(false);
                    }
                }
                adapter.notifyDataSetChanged();
                dataChanged(view);
            }
        });
    }

    private void initData() {
        httpWallet.cardSKU()
                .compose(bindToLifecycle())
                .compose(RequestTransformers.defaultTransformer())
                .subscribe(new ResponseSubscriber<List<PrepaidPhoneCardsPo>>() {
                    @Override
                    public void onSuccess(List<PrepaidPhoneCardsPo> data) {
                        // A null or empty list leaves mList null and the grid without an adapter,
                        // so nothing can be selected.
                        if (data != null && data.size() > 0) {
                            mList = data;
                            adapter = new PrepaidPhoneCardsAdapter(context, mList);
                            mGridView.setAdapter(adapter);
                        }

                    }


                });
        httpWallet.hotCardSKU()
                .compose(RequestTransformers.defaultTransformer())
                .subscribe(new ResponseSubscriber<List<PrepaidPhoneCardsPo>>() {
                    @Override
                    public void onNext(RootResponse<List<PrepaidPhoneCardsPo>> listRootResponse) {
                        super.onNext(listRootResponse);

                    }

                    @Override
                    public void onSuccess(List<PrepaidPhoneCardsPo> data) {

                    }


                });

    }

    /**
     * Passes mList to the adapter's Changed and then counts the flagged items. Price and benifit
     * come from the last flagged item found. After the single-selection loop at most one item is
     * flagged, so the count is 0 or 1. toString is called on getPrice and getBenifit, so a flagged
     * item needs both to be non-null.
     */
    final void dataChanged(View view) {
        adapter.Changed(mList);
        int i = 0;
        for (int j = 0; j < mList.size(); j++) {
            if (mList.get(j).isIfTrue()) {
                i++;
                price= mList.get(j).getPrice().toString();
                benifit= mList.get(j).getBenifit().toString();
            }
        }
        // Any selection enables the pay button with btn_bg. No selection disables it and restores
        // btn_no.
        if (i > 0) {
            immediatePayBtn.setEnabled(true);
            immediatePayBtn.setBackgroundResource(R.drawable.btn_bg);
        } else {
            immediatePayBtn.setEnabled(false);
            immediatePayBtn.setBackgroundResource(R.drawable.btn_no);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.immediate_pay_btn:
                Intent intent1 = new Intent(getActivity(), CardsPayActivity.class);
                // The extras use the keys "price" and "benifit" exactly as spelled here, so a
                // receiver has to read the same spelling.
                intent1.putExtra("price", price);
                intent1.putExtra("benifit",benifit);
                startActivity(intent1);

                break;


        }

    }


}
