/*
 * Lists the sorting items of one order with checkboxes and returns the user's picks to the caller.
 * Callers build the launch Intent with getItem2Intenter. onCreate shows a progress dialog and
 * hands the order id to OrderSortingPresenter, which answers through the OrderSortingUi callback
 * orderSorting. That callback flattens each group's SortingPo list into one adapter, and checkbox
 * taps add items to or remove them from sortingList. Submitting puts sortingList into the launch
 * Intent and finishes with RESULT_OK.
 */
package com.pridarix.client.business.order.info.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.bean.order.OrderSortingPo;
import com.pridarix.client.bean.order.SortingPo;
import com.pridarix.client.business.order.info.presenter.OrderSortingPresenter;
import com.pridarix.client.business.order.info.presenter.OrderSortingUi;
import android.support.design.widget.Snackbar;
import com.mainli.adapterlib.recycler.RecyclerHolder;
import com.mainli.adapterlib.recycler.ObjectAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PartitionActivity extends BaseActivity implements View.OnClickListener,OrderSortingUi {

    private static final String TYPE = "TYPE";

    private static final String ORDER_ID = "ORDER_ID";

    private static final String TYPE_GET = "GET";

    private String type;

    private String mOrderId;

    private RecyclerView mRecyclerView;

    private Button mButton;

    private OrderSortingPresenter orderSortingPresenter;

    private ProgressDialog mProgressDialog;

    /**
     * Each item's checked flag mirrors whether it is in this list, and the click listener keeps
     * the two in step.
     */
    ArrayList<SortingPo> sortingList = new ArrayList<>();//已选取的收货分拣

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.partition_main);
        initDefaultToolbar(true);
        setTitle("清洗衣物");
        mProgressDialog =new ProgressDialog(this);
        mButton= findView(R.id.partition_submit);
        mButton.setOnClickListener(this);

        type = getIntent().getStringExtra(TYPE);
        mOrderId = getIntent().getStringExtra(ORDER_ID);

        mRecyclerView= findView(R.id.partition_recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.line))
                .size(1)
                .build());
        orderSortingPresenter =new OrderSortingPresenter(this,this,mOrderId);
        mProgressDialog.setMessage("正在获取分拣信息...");
        mProgressDialog.show();
        // The dialog shown just before init is dismissed only in orderSorting, so it stays up
        // until that callback runs.
        orderSortingPresenter.init(savedInstanceState);
    }

    @Override
    public void orderSorting(List<OrderSortingPo> data) {
        mProgressDialog.dismiss();
        // Null or empty data means there is nothing to pick, so the screen finishes right away
        // after queuing the Snackbar.
        if(data!=null&&data.size()!=0){
            List<SortingPo> items=new ArrayList<>();
            // Groups are joined in order. For example, groups with 3 and 2 items give one list of
            // 5 rows.
            for(int i=0;i<data.size();i++){
                items.addAll(data.get(i).getSortingInfoList());
            }

            mRecyclerView.setAdapter(new ObjectAdapter<SortingPo, RecyclerHolder>(items, R.layout.partition_item) {
                @Override
                public void onBindObject2View(RecyclerHolder holder, SortingPo data, int position) {
                    holder.setText(R.id.parenttion_code, "\t\t\t\t"+data.getClothesCode());
                    holder.setText(R.id.parenttion_clothes,data.getClothes());
                    holder.setText(R.id.parenttion_color,data.getColor());
                    holder.getView(R.id.parenttion_code, CheckBox.class).setOnClickListener(onClick);
                    // The bound SortingPo is stored as the view tag so the shared listener can
                    // find the item; recycled holders get a new tag on each bind.
                    holder.getView(R.id.parenttion_code, CheckBox.class).setTag(data);
                    // Row taps reach the listener but fall to default, so only the checkbox itself
                    // changes the selection.
                    holder.getView(R.id.partition, LinearLayout.class).setOnClickListener(onClick);
                    holder.getView(R.id.partition, LinearLayout.class).setTag(data);
                    // Checked state is restored from the item rather than the view, so recycled
                    // rows show the correct state.
                    holder.getView(R.id.parenttion_code, CheckBox.class).setChecked(data.isChecked());
                }

                private View.OnClickListener onClick = v -> {
                    SortingPo data = (SortingPo) v.getTag();
                    switch (v.getId()) {
                        case R.id.parenttion_code:{
                           // The checkbox has already toggled by the time this listener runs. The
                           // item's own flag decides whether the item is added or removed.
                           if(!data.isChecked()){
                               sortingList.add(data);
                               data.setChecked(true);
                           }else{
                               sortingList.remove(data);
                               data.setChecked(false);
                           }
                        } break;
                        default:
                            break;
                    }
                };
            });
        }else{
            Snackbar.make(mRecyclerView, "您还没有分拣信息", Snackbar.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public Context obtainContext() {
        return this;
    }

    @Override
    public <T> com.trello.rxlifecycle.LifecycleTransformer<T> bindToLifecycleRxJava() {
        return bindToLifecycle();
    }

    /**
     * TYPE is always GET here. ORDER_ID is the value onCreate passes to the presenter.
     */
    public static Intent getItem2Intenter(Context context,String orderId){
       return new Intent(context,PartitionActivity.class)
               .putExtra(TYPE,TYPE_GET)
               .putExtra(ORDER_ID,orderId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.partition_submit:{
                // The launch Intent is reused, so its TYPE and ORDER_ID extras go back alongside
                // sortingList, which is empty if nothing was checked.
                Intent intent = getIntent();
                intent.putExtra("sortingList",sortingList);
                setResult(RESULT_OK, intent);
                finish();
            }break;
            default:break;
        }
    }
}
