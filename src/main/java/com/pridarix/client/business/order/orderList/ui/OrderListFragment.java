/*
 * Shows the user's orders in a pull-to-refresh list, with OrderListPresenter doing the loading and
 * handing results back through the OrderListUi callbacks. A load starts when the view is created,
 * on resume, when the page becomes visible with a login present, on pull-down, and after an order
 * cancel succeeds. The empty view shows a login button and prompt when no login is stored, or a
 * no-orders prompt otherwise. Order rows call the package-private final methods to pay, urge, open
 * details, evaluate or cancel. Cancelling goes through a separate OrderInfoPresenter, whose
 * success callback reloads the list.
 */
package com.pridarix.client.business.order.orderList.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.pridarix.client.R;
import com.pridarix.client.base.application.EsApplication;
import com.pridarix.client.base.fragment.BaseFragment;
import com.pridarix.client.bean.my.TheCommonlyUsedAddressPo;
import com.pridarix.client.bean.login.LoginDetail;
import com.pridarix.client.bean.order.ExpressInfo;
import com.pridarix.client.bean.order.Order;
import com.pridarix.client.bean.order.saled.OrderWrapper;
import com.pridarix.client.business.my.seriver.HttpWallet;
import com.pridarix.client.business.order.evaluate.ui.EvaluateActivity;
import com.pridarix.client.business.order.info.presenter.OrderInfoPresenter;
import com.pridarix.client.business.order.info.presenter.OrderInfoUi;
import com.pridarix.client.business.order.info.ui.OrderInfoActivity;
import com.pridarix.client.business.order.orderList.presenter.OrderListPresenter;
import com.pridarix.client.business.pay.ui.impl.PayOrderActivity;
import com.pridarix.client.login.LoginManager;
import com.pridarix.client.login.view.LoginDialog;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;
import com.pridarix.client.photo.EmptyStateObserver;
import com.pridarix.client.dialog.ModalDialog;
import com.pridarix.client.views.RefreshHeaderView;
import com.mainli.adapterlib.recycler.BindingViewHolder;
import com.mainli.adapterlib.recycler.ObjectAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderListFragment extends BaseFragment implements RecyclerRefreshLayout.OnRefreshListener, OrderListUi {

    /**
     * Built in onCreateView and used by httpWallt only after the login button path runs.
     */
    private HttpWallet httpWallet;
    private ObjectAdapter<OrderWrapper, BindingViewHolder> mAdapter;
    OrderListPresenter mPresenter;
    /**
     * Assigned only when the wallet request in httpWallt succeeds, so it stays null until then;
     * onStopProgress and onRefresh both check for that.
     */
    OrderDialogFragment orderDialogFragment;
    /**
     * Only its cancel-order path is used here, so every UI callback is empty except
     * onCancelOrderSuccess.
     */
    OrderInfoPresenter orderInfoPresenter;
    boolean isCd;
    private View view;
    private RecyclerView mRecyclerView;
    private View mEmptyView;
    private RecyclerRefreshLayout mRefreshLayout;
    private Button btn_orderList_Login;
    private TextView tv_empty_prompt;
    private LoginDetail mPersonalPo;
    /**
     * Counts down 60 seconds in one-second ticks: isCd is false on every tick and becomes true
     * only once the count finishes.
     */
    private CountDownTimer timer = new CountDownTimer(60000L, 1000L) {
        /**
         * 定时过程
         * @param millisUntilFinished 剩余的毫秒数
         */
        @Override
        public void onTick(long millisUntilFinished) {
            isCd = false;
        }

        @Override
        public void onFinish() {
            isCd = true;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here, before any view exists, so setUserVisibleHint and
        // onCreateView can already call obatinData.
        mPresenter = new OrderListPresenter(this, this);
        mPresenter.init(savedInstanceState);
        mPresenter.regLoginEvent();
        // Casts the host context, so the hosting activity must implement LifecycleProvider or this
        // throws ClassCastException.
        orderInfoPresenter = new OrderInfoPresenter((com.trello.rxlifecycle.LifecycleProvider) getContext(), new OrderInfoUi() {

            @Override
            public Order getIntentOrder() {
                return null;
            }

            @Override
            public void onOrderInfoLoad(Order order) {

            }

            @Override
            public void onCancelOrderSuccess() {
                mPresenter.obatinData();
            }

            @Override
            public void onAddressInfoLoad(TheCommonlyUsedAddressPo address) {

            }

            @Override
            public void onUrgeOrderSuccess(int orderId) {

            }

            @Override
            public void onExpressInfoLoaded(List<ExpressInfo> infos) {

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Loads only when the page becomes visible and a login is present, so logged-out or hidden
        // pages make no request; before onCreateView there is nothing to load into yet.
        if (isVisibleToUser && EsApplication.loginDetail != null && mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
            mPresenter.obatinData();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getActivity().setTitle("我的订单");
        view = inflater.inflate(R.layout.fragment_order_list, container, false);
        // Needs view assigned just above, and must run before the load below so that onStopRefresh
        // has a layout to stop.
        initRefreshLayout();
        httpWallet = RetrofitClient.createService("https://api.orders.example:8091/mapi/v1/", HttpWallet.class);
        // Results arrive in onOrderListLoad, which writes to mAdapter; the adapter is only built
        // later in onViewCreated.
        mPresenter.obatinData();
        return view;
    }

    private void httpWallt() {
        // Fetches personal details through the wallet service; bindToLifecycle ties the
        // subscription to this fragment's lifecycle. On success it reloads orders, updates the
        // empty-state prompt and shows a progress dialog, which onStopProgress later dismisses.
        httpWallet.myPersonalSKU().compose(RequestTransformers.defaultTransformer()).compose(bindToLifecycle()).subscribe(new ResponseSubscriber<LoginDetail>() {
            @Override
            public void onSuccess(LoginDetail loginDetail) {
                mPresenter.obatinData();
                jundgeEmptyLayout();
                orderDialogFragment = new OrderDialogFragment();
                orderDialogFragment.show(getFragmentManager(), "progressDialog");
            }
        });
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_orderList);
        mEmptyView = view.findViewById(R.id.layout_orderList_empty);
        // init empty for login
        btn_orderList_Login = (Button) view.findViewById(R.id.btn_orderList_Login);
        tv_empty_prompt = (TextView) view.findViewById(R.id.tv_empty_prompt);
        btn_orderList_Login.setOnClickListener(view1 -> gotoLogin());
        // Runs after both empty-state views are found, because it writes to them directly.
        jundgeEmptyLayout();
        // The adapter gets this fragment so its rows can call the navigation methods; it is given
        // two item layouts, a plain one and a card one.
        mAdapter = new OrderListAdapter(this, new ArrayList<>(),
                new com.mainli.adapterlib.recycler.BindingViewHolderFactory(),
                new int[]{R.layout.ml_item_order, R.layout.ml_item_order_card});

        // The observer gets both the list and the empty view so it can react as the adapter's data
        // changes.
        mAdapter.registerAdapterDataObserver(new EmptyStateObserver(mRecyclerView, mEmptyView, getActivity()));
        mRecyclerView.setAdapter(mAdapter);

        // Adds a 20-pixel gap between rows; the colour value 0 is fully transparent, so the
        // divider shows as blank space.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).size(20).color(0).build());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks login and reloads on every resume, so coming back from paying, evaluating or
        // logging in shows the current state.
        jundgeEmptyLayout();
        mPresenter.obatinData();
    }

    final void gotoPay(Order order) {
        startActivity(new Intent().setClass(getContext(), PayOrderActivity.class)
                .putExtra("order", order));
    }

    final void prodOrder(Order order) {
        mPresenter.urgeOrder(order);
    }

    final void gotoOrderInfo(Order order) {
        startActivity(OrderInfoActivity.newIntent(getContext(), order));
    }

    final void gotoEvaluate(Order order) {
        startActivity(new Intent(getContext(), EvaluateActivity.class).putExtra("order", order));
    }


    //  初始化login的事件逻辑
    final void gotoLogin() {

        // With no stored login, the dialog opens and the wallet request waits for a successful
        // login; with a login, it runs at once.
        if (LoginManager.getLoginDetail(getContext()) == null) {
            LoginDialog.show(getFragmentManager(), "login", new com.pridarix.client.login.presenter.LoginListener() {
                @Override
                public void OnLoginSuccess(LoginDetail loginDetail) {
                    httpWallt();
                }
            });
        } else {
            httpWallt();
        }

    }


    //改变empty布局
    final void jundgeEmptyLayout() {
        // Toggles the empty view: with no login the button shows with a login prompt; with a login
        // the button is gone and a no-orders prompt shows.
        if (LoginManager.getLoginDetail(getActivity()) == null) {
            btn_orderList_Login.setVisibility(View.VISIBLE);
            tv_empty_prompt.setText("请先登录哦");
        } else {
            btn_orderList_Login.setVisibility(View.GONE);
            tv_empty_prompt.setText("还没有订单哦");
        }
    }

    @Override
    public void onOrderListLoad(List<OrderWrapper> orders) {
        // Sorts the incoming list in place using OrderWrapper's natural ordering, then hands it to
        // the adapter.
        Collections.sort(orders);
        mAdapter.resetData(orders);

        onStopRefresh();
    }

    @Override
    public void onStopRefresh() {
        // Assumes initRefreshLayout has already run, which happens in onCreateView.
        mRefreshLayout.setRefreshing(false);
    }

    private void initRefreshLayout() {
        // Looks the layout up inside the inflated view, so view must be set first.
        mRefreshLayout = (RecyclerRefreshLayout) view.findViewById(R.id.layout_orderList_refresh);
        mRefreshLayout.setOnRefreshListener(this);

        RefreshHeaderView refreshHeaderView = new RefreshHeaderView(getContext());
        mRefreshLayout.setRefreshView(refreshHeaderView, refreshHeaderView.getLayoutParams());
    }

    //取消订单
    final void anothereason(Order order) {
        // Builds the cancel-reason dialog content; it is inflated with no parent because the modal
        // dialog hosts it.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.weidgt_order_cancle, null);
        EditText editText = (EditText) inflate.findViewById(R.id.et_cancle_order);
        Button btn_order_cancel = (Button) inflate.findViewById(R.id.btn_order_cancel);
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing "a" gives length 1 and switches to the theme-coloured
                // button; deleting it gives 0 and returns the gray look.
                int len = s.toString().length();
                if (len > 0) {
                    btn_order_cancel.setBackgroundResource(R.drawable.button_back_them_color);
                    btn_order_cancel.setTextColor(getResources().getColor(R.color.theme_color));
                } else {
                    btn_order_cancel.setBackgroundResource(R.drawable.button_back_them_color2);
                    btn_order_cancel.setTextColor(getResources().getColor(R.color.gray));
                }
            }
        });
        // Touching outside the dialog does not close it; it is closed only by the dismiss call in
        // the cancel button handler.
        ModalDialog.getInstance(getContext()).setEffect(com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype.SlideBottom)
                .setDismissOnTouchOutside(false)
                .setCustomView(inflate, getContext())
                .show();
        btn_order_cancel.setOnClickListener(v -> {
            // an empty reason leaves the button inactive
            if (editText.getText().length() > 0) {
                // The reason text is sent with the cancel request; success comes back through
                // onCancelOrderSuccess, which reloads the list.
                orderInfoPresenter.cancelOrder(order, editText.getText().toString());
                ModalDialog.getInstance(getContext()).dismiss();
            }
        });
    }


    @Override
    public void onStopProgress() {
        // the dotted progress is shown only after a login from this page
        if (orderDialogFragment != null) {
            orderDialogFragment.dismiss();
        }
    }

    @Override
    public void initLoginBtn() {
        // Re-evaluates the empty-state prompt whenever the presenter asks for the login button to
        // be refreshed.
        jundgeEmptyLayout();
    }

    @Override
    public void onRefresh() {
        // Pull-down uses the presenter's refresh variant instead of obatinData, and also closes
        // any progress dialog left open.
        mPresenter.obatinDataRefresh();

        if (orderDialogFragment != null) {
            orderDialogFragment.dismiss();
        }
    }
}
