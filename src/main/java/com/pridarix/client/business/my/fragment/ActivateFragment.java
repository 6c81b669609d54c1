/*
 * Lets the user enter a card number and password and submit them through the wallet service's
 * activiteSKU call. Both text fields share one TextWatcher, which keeps the finish button disabled
 * with the btn_no background until both fields hold text. Tapping the button sends the request,
 * bound to this fragment's lifecycle. On success the error line is hidden, a toast is shown and
 * the host activity finishes. On failure the error line is made visible.
 */
package com.pridarix.client.business.my.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pridarix.client.R;
import com.pridarix.client.base.fragment.BaseFragment;
import com.pridarix.client.business.my.seriver.HttpWallet;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;
import com.pridarix.client.dialog.CustomToast;

public class ActivateFragment extends BaseFragment implements View.OnClickListener {
    TextView problemView;
    EditText cardEdt;
    EditText pwdEdt;
    Button finishBtn;
    /**
     * Holds the host activity and is set in onCreateView, so it is null before the view is
     * created.
     */
    private Context context;
    /**
     * Built in onCreateView before initView attaches the click listener, so it already exists when
     * onClick can first run.
     */
    private HttpWallet httpWallet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activate_input, null);
        context = getActivity();
        httpWallet = RetrofitClient.createService("https://mapi.service.example:8091/mapi/v1/", HttpWallet.class);
        initView(view);
        return view;
    }

    private void initView(View view) {
        problemView = (TextView) view.findViewById(R.id.problem_view);
        // The error line starts hidden and is only shown by a failed request in onClick.
        problemView.setVisibility(View.GONE);
        cardEdt = (EditText) view.findViewById(R.id.card_edt);
        pwdEdt = (EditText) view.findViewById(R.id.pwd_edt);
        finishBtn = (Button) view.findViewById(R.id.finish_btn);
        finishBtn.setOnClickListener(this);
        // Starts disabled because both fields start empty. The shared watcher below is the only
        // code that enables it again.
        finishBtn.setEnabled(false);
        cardEdt.addTextChangedListener(textWatcher);
        pwdEdt.addTextChangedListener(textWatcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finish_btn:
                // Sends the raw text of each field. The watcher only ensures each one is
                // non-empty, not trimmed. The call is composed with bindToLifecycle from the base
                // fragment and then with the shared default transformer before subscribing.
                httpWallet.activiteSKU(cardEdt.getText().toString(), pwdEdt.getText().toString())
                        .compose(bindToLifecycle())
                        .compose(RequestTransformers.defaultTransformer())
                        .subscribe(new ResponseSubscriber<Object>() {
                            @Override
                            public void onSuccess(Object data) {
                                problemView.setVisibility(View.GONE);
                                CustomToast.showText("充值成功！");
                                // Finishes the whole host activity, not just this fragment.
                                getActivity().finish();


                            }

                            @Override
                            public void onError(Throwable e) {
                                // The base handling runs first and then the inline error line is
                                // shown. It stays visible until a later request succeeds.
                                super.onError(e);
                                problemView.setVisibility(View.VISIBLE);
                            }
                        });
                break;
        }
    }

    /**
     * Registered on both fields, so s is whichever field just changed, while the button state is
     * worked out again from both fields each time.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: the card field holds "123" and the password is empty. When the card
            // changes, s has length 3 but the inner check fails on the password, so the button
            // stays disabled with btn_no. If s itself is empty, the result is the same without
            // checking the other field.
            if (s.length() > 0) {
                if (cardEdt.getText().length() > 0 && pwdEdt.getText().length() > 0) {
                    finishBtn.setEnabled(true);
                    finishBtn.setBackgroundResource(R.drawable.btn_bg);
                } else {
                    finishBtn.setEnabled(false);
                    finishBtn.setBackgroundResource(R.drawable.btn_no);
                }
            } else {
                finishBtn.setEnabled(false);
                finishBtn.setBackgroundResource(R.drawable.btn_no);
            }
        }
    };
}
