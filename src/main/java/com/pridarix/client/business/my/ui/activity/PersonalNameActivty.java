/*
 * Edits a nickname. onCreate reads a LoginDetail parcelable from the launching intent under
 * "personal" and pre-fills the text field with it. The finish menu action writes the edited text
 * back into that object and returns it to the caller under the key "mPersonalPo" with result code
 * 2017. The calling activity must read that key and compare against that code.
 */
package com.pridarix.client.business.my.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.bean.login.LoginDetail;
import com.pridarix.client.business.my.seriver.HttpWallet;
import com.pridarix.client.network.RetrofitClient;

/**
 * 个人资料-昵称
 */

public class PersonalNameActivty extends BaseActivity {

    private HttpWallet httpWallet;
    private Context context;

    private EditText nameEdt;

    private LoginDetail mPersonalPo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalname_layout);
        context = this;
        initDefaultToolbar(true);
        setTitle("昵称");
        httpWallet = RetrofitClient.createService("https://mapi.app.example:8091/mapi/v1/", HttpWallet.class);

        // Null when the extra is absent; the field then starts empty, and the null checks below
        // keep this object from being dereferenced.
        mPersonalPo = getIntent().getParcelableExtra("personal");
        nameEdt = findView(R.id.name_edt);
        if (null != mPersonalPo) {
            nameEdt.setText(mPersonalPo.getNickname());
        }
    }


    /**
     * Returning true makes the inflated menu, which holds the finish action, visible.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.personal_name_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = true;
        int id = item.getItemId();

        switch (id) {
            case R.id.action_finish:
                // When no LoginDetail was passed, the typed text is dropped and a null parcelable
                // is sent back.
                if (null != mPersonalPo) {
                    mPersonalPo.setNickname(nameEdt.getText().toString());
                }
                // Reuses the launching intent, so its original extras, including "personal",
                // travel back alongside the new "mPersonalPo" entry.
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("mPersonalPo", mPersonalPo);
                intent.putExtras(bundle);
                setResult(2017, intent);
                finish();
                break;
            default:
                // Other items, such as the toolbar's up button, fall through to the base class.
                returnValue = super.onOptionsItemSelected(item);
                break;
        }
        return returnValue;
    }
}
