/*
 * Shows either the money balance or the duodou balance, chosen by the intent's "type" extra,
 * together with a history list grouped by month. onCreate builds the views and then hands type to
 * BalancePresenter, either at once when a login is stored or only after the login dialog reports
 * success. Through the BalanceUi callbacks, resetTitle adapts the labels and the top-up button,
 * and balanceView shows the total. balanceVoList and duodouVoList turn month groups into a
 * GroupRecyclerAdapter with dashed dividers. The return icon, the back area and the system back
 * key each set result 1.
 */
package com.pridarix.client.business.my.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.bean.login.LoginDetail;
import com.pridarix.client.bean.my.BalanceDetailPo;
import com.pridarix.client.bean.my.BalanceVo;
import com.pridarix.client.bean.my.DuodouPo;
import com.pridarix.client.bean.my.DuodouVo;
import com.pridarix.client.business.my.presenter.BalancePresenter;
import com.pridarix.client.business.my.ui.ui.BalanceUi;
import com.pridarix.client.login.LoginManager;
import com.pridarix.client.login.presenter.LoginListener;
import com.pridarix.client.login.view.LoginDialog;
import com.pridarix.client.photo.DisplayUtils;
import com.pridarix.client.web.WebActivity;
import com.mainli.adapterlib.group.GroupRecyclerAdapter;
import com.mainli.adapterlib.group.GroupViewHolder;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 说明：我的余额
 */
public class BalanceActivity extends BaseActivity implements View.OnClickListener ,BalanceUi {

    private View balanceBackView;
    private TextView balanceView;
    private TextView whatView;
    private TextView detailView;
    private Button topUpBtn;


    private ImageView backImage;

    private TextView titleView;

    private RecyclerView mRecyclerView;

    private BalancePresenter balancePresenter;



    public String type;

    Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        initView();
        context = this;

        // type is later compared with "多豆" in balanceView, so it must match that literal for the
        // total to be shown unformatted.
        type = getIntent().getStringExtra("type");
        balancePresenter = new BalancePresenter(this);
        // Without a stored login the presenter is initialised only when OnLoginSuccess fires. If
        // the dialog closes without a login, nothing is loaded and the views keep their layout
        // defaults.
        if (LoginManager.getLoginDetail(context) == null) {
         LoginDialog.show(getSupportFragmentManager(), "login", new LoginListener() {
             @Override
             public void OnLoginSuccess(LoginDetail loginDetail) {
                    balancePresenter.init(savedInstanceState,type);
             }

         });
        } else {
            balancePresenter.init(savedInstanceState,type);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
         this.finish();
    }


    private void initView() {


        balanceBackView = findView(R.id.view_balance_back);
        balanceView = findView(R.id.tv_balance_view);
        whatView = findView(R.id.tv_balance_what);
        whatView.setOnClickListener(this);
        detailView = findView(R.id.tv_balance_detail);


        titleView = findView(R.id.tv_balance_back_title);
        topUpBtn = findView(R.id.btn_balance_back_top);
        backImage = findView(R.id.iv_balance_back_return);
        backImage.setOnClickListener(this);
        topUpBtn.setOnClickListener(this);
        balanceBackView.setOnClickListener(this);
        mRecyclerView = findView(R.id.recyclerView);
        //列表设置管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());


    }


    /**
     * INVISIBLE rather than GONE keeps the button's space, so the layout does not shift between
     * modes. Only the exact title "余额" shows the button.
     */
    @Override
    public void resetTitle(CharSequence title) {
        titleView.setText(title);
        whatView.setText("什么是" + title + "?");
        detailView.setText(title + "明细");
        if ("余额".equals(title)) {
            topUpBtn.setVisibility(View.VISIBLE);
        } else {
            topUpBtn.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * parseInt throws NumberFormatException for null, empty or decimal text, so data must be a
     * whole-number string. For example, "1250" shows as 1250 in 多豆 mode and as
     * DisplayUtils.formatPrice(1250) otherwise.
     */
    @Override
    public void balanceView(String data) {
        Integer y = Integer.parseInt(data);
        balanceView.setText("多豆".equals(type) ? String.valueOf(y) : DisplayUtils.formatPrice(y));
    }


    @Override
    public void balanceVoList(List<BalanceDetailPo> vos) {

        // Reverses the caller's list in place. The TreeMap fixes the group order on its own, so
        // the reversal only decides which entry wins when two items share a month. put keeps the
        // last one, and after reversal that is the first one in the original list.
        Collections.reverse(vos);
        // 按月份倒序排列
        Map<String, List<BalanceVo>> map = new TreeMap<>(new Comparator<String>() {

            @Override
            public int compare(String lhs, String rhs) {
                // Sorts keys in descending string order with null keys last. compare("10","09")
                // returns "09".compareTo("10"), which is negative, so "10" comes first. Because
                // the order is by string, keys of different lengths sort by character, not by
                // number.
                return lhs == null ? (rhs == null ? 0 : 1) : rhs == null ? -1 : rhs.compareTo(lhs);
            }
        });
        for (int i = 0; i < vos.size(); i++) {
            map.put(vos.get(i).getMonth(), vos.get(i).getList());
        }
        final GroupRecyclerAdapter<String, BalanceVo> xpAdapter = new GroupRecyclerAdapter<String, BalanceVo>(map) {
            @Override
            public void onBindObject2View(GroupViewHolder xPHolder, String key, BalanceVo vo, int position) {

                if (xPHolder.getItemViewType() == 0) {
                    xPHolder.setText(R.id.balance_head_view_text, key);
                } else {
                    // The label comes from DisplayUtils.transactionType(flag). "赠送" is appended
                    // only for flag 0 rows with a non-zero benifit; the first and last branches
                    // produce the same text.
                    if (vo.getFlag() == 0 && vo.getBenifit() == 0) {
                        xPHolder.setText(R.id.balance_field, DisplayUtils.transactionType(vo.getFlag()));
                    } else if (vo.getFlag() == 0&&vo.getBenifit()!=0){
                        xPHolder.setText(R.id.balance_field, DisplayUtils.transactionType(vo.getFlag())+"赠送");
                    } else {
                        xPHolder.setText(R.id.balance_field, DisplayUtils.transactionType(vo.getFlag()));
                    }
                    // This runs after the branch above, so a flag 0 row from source 3 ends up
                    // labelled "退款" whatever its benifit.
                    if (vo.getFlag() == 0 && vo.getSource() == 3) {
                        xPHolder.setText(R.id.balance_field, "退款");
                    }

                    // A flag 0 row shows money plus benifit with a plus sign: money 100 and
                    // benifit 20 give "+" followed by formatPrice(120). Every other flag shows
                    // only money, with a minus sign and a different colour.
                    if (vo.getFlag() == 0) {
                        xPHolder.getView(R.id.balance_children_text_money, TextView.class).setTextColor(ContextCompat.getColor(context, R.color.jinge_text));
                        xPHolder.setText(R.id.balance_children_text_money, "+" + DisplayUtils.formatPrice(vo.getMoney()+vo.getBenifit()));
                    } else {
                        xPHolder.getView(R.id.balance_children_text_money, TextView.class).setTextColor(ContextCompat.getColor(context, R.color.jinses));
                        xPHolder.setText(R.id.balance_children_text_money, "-" + DisplayUtils.formatPrice(vo.getMoney()));
                    }

                    // The empty string is set explicitly because holders are reused, and skipping
                    // it would leave an earlier row's code on screen.
                    if(TextUtils.isEmpty(vo.getItemCode())){
                        xPHolder.setText(R.id.balance_children_text_code, "");
                    }else{
                        xPHolder.setText(R.id.balance_children_text_code, vo.getItemCode());
                    }



                    xPHolder.setText(R.id.balance_children_text_time, vo.getOperateTime());

                }

            }

            @Override
            public int getLayoutResources(int position) {
                return position == 0 ? R.layout.rv_balance_head_layout : R.layout.rv_balance_children_layout;
            }
        };

        mRecyclerView.setAdapter(xpAdapter);

        Paint paint = new Paint();
        paint.setStrokeWidth(1);
        paint.setColor(Color.GRAY);
        paint.setAntiAlias(true);
        // Draws dashes 25 long with gaps of 25, starting at phase 0.
        PathEffect effect = new DashPathEffect(new float[]{25, 25}, 0);
        paint.setPathEffect(effect);

        // The keys of the adapter's group index array are copied into a list once, so
        // dividerLeftMargin can test each position against it. The list reflects only this
        // adapter's data.
        SparseArray<String> groupIndexes = xpAdapter.getmGroupIndexs();
        final List<Integer> groupIndexList = new ArrayList<>(groupIndexes.size());
        for (int s = 0; s < groupIndexes.size(); s++) {
            groupIndexList.add(groupIndexes.keyAt(s));
        }

        // 分组头的分割线不留左边距
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(BalanceActivity.this).marginProvider(new HorizontalDividerItemDecoration.MarginProvider() {
            @Override
            public int dividerLeftMargin(int position, RecyclerView parent) {
                // Rows that are not group heads get a left inset of 30.
                return groupIndexList.contains(position) ? 0 : 30;
            }

            @Override
            public int dividerRightMargin(int position, RecyclerView parent) {
                return 0;
            }
        }).paint(paint).showLastDivider().build());


    }


    @Override
    public void duodouVoList(List<DuodouPo> vos) {

        // HashMap keeps no key order, so these month groups appear in hash order rather than
        // sorted as in balanceVoList. A repeated month keeps the last list put for it.
        Map<String, List<DuodouVo>> map = new HashMap<>();

        for (int i = 0; i < vos.size(); i++) {
            map.put(vos.get(i).getMonth(), vos.get(i).getList());
        }


        GroupRecyclerAdapter<String, DuodouVo> xpadapter = new GroupRecyclerAdapter<String, DuodouVo>(map) {
            @Override
            public void onBindObject2View(GroupViewHolder xPHolder, String key, DuodouVo vo, int position) {
                if (xPHolder.getItemViewType() == 0) {
                    xPHolder.setText(R.id.balance_head_view_text, key);
                } else {
                    xPHolder.setText(R.id.balance_field, DisplayUtils.transactionType(vo.getFlag()));
                    // Counts are shown as raw numbers without formatPrice. As in the balance list,
                    // flag 0 takes the plus sign.
                    if (vo.getFlag() == 0) {
                        xPHolder.getView(R.id.balance_children_text_money, TextView.class).setTextColor(ContextCompat.getColor(context, R.color.jinge_text));
                        xPHolder.setText(R.id.balance_children_text_money, "+" + vo.getNumber());
                    } else {
                        xPHolder.getView(R.id.balance_children_text_money, TextView.class).setTextColor(ContextCompat.getColor(context, R.color.jinses));
                        xPHolder.setText(R.id.balance_children_text_money, "-" + vo.getNumber());
                    }
                    xPHolder.setText(R.id.balance_children_text_time, vo.getMonth());
                    xPHolder.setText(R.id.balance_children_text_code, DisplayUtils.actionName(vo.getSource()));
                }
            }

            @Override
            public int getLayoutResources(int position) {
                return (position == 0) ? R.layout.rv_balance_head_layout : R.layout.rv_balance_children_layout;
            }
        };

        mRecyclerView.setAdapter(xpadapter);

        Paint paint = new Paint();
        paint.setStrokeWidth(1);
        paint.setColor(Color.GRAY);
        paint.setAntiAlias(true);
        PathEffect effect = new DashPathEffect(new float[]{25, 25}, 0);
        paint.setPathEffect(effect);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).paint(paint).showLastDivider().build());

    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {

        // The return icon and the back area both set result 1 before finishing, the same as
        // onBackPressed, so the caller gets one code however the screen is left.
        switch (v.getId()) {
            case R.id.iv_balance_back_return:
                setResult(1);
                finish();
                break;

            case R.id.view_balance_back:
                setResult(1);
                finish();
                break;
            case R.id.btn_balance_back_top:
                // Top-up opens a separate screen and this activity stays underneath it.
                startActivity(new Intent(this, TopUpActivity.class));
                break;
            case R.id.tv_balance_what:
                WebActivity.start(context,"http://www.app.example/wechat/views/#wechat/balanceexplain");
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // setResult must run before super.onBackPressed finishes the activity; a result set after
        // finishing would not reach the caller.
        setResult(1);
        super.onBackPressed();
    }

    @Override
    public Context obtainContext() {
        return this;
    }

    /**
     * Lets code that holds only the BalanceUi interface bind its Rx subscriptions to this activity
     * through RxLifecycle, which ends them at the opposite lifecycle event.
     */
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycleRxJava() {
        return bindToLifecycle();
    }


}
