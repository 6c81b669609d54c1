/*
 * Shows and edits a profile held in a LoginDetail: nickname, age, sex and avatar. The profile
 * arrives as the "personal" extra and lives in personalPo, which each edit changes before showView
 * redraws it. Nickname edits come back from PersonalNameActivty. Age and sex are chosen in bottom
 * popups whose wheel sets pending age and sex values, copied into personalPo on confirm. Camera or
 * gallery avatars are uploaded and their returned URL stored. Only the save menu item sends
 * personalPo to the server.
 */
package com.pridarix.client.business.my.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.base.BaseView;
import com.pridarix.client.bean.login.LoginDetail;
import com.pridarix.client.business.my.seriver.HttpWallet;
import com.pridarix.client.login.LoginManager;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;
import com.pridarix.client.photo.BatchTask;
import com.pridarix.client.photo.DisplayUtils;
import com.pridarix.client.photo.ImageUploader;
import com.pridarix.client.photo.PhotoPathUtils;
import com.pridarix.client.views.OnWheelSelectedListener;
import com.pridarix.client.views.ProfileImageView;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class PersonalInformationActivity extends BaseActivity implements View.OnClickListener, BaseView {

    /**
     * Request codes that tell camera and gallery results apart in onActivityResult. The name
     * screen uses 2016 written inline instead.
     */
    private static final int PHOTO_REQUEST_CAMERA = 1;
    private static final int REQUEST_CODE_ADD = 100;
    private TextView nameView, ageView, sexView, phoneView;
    private View nameLayout, ageLayout, sexLayout, phoneLayout;
    private ProfileImageView image;
    private HttpWallet httpWallet;

    private View imageLayout;
    String age;
    LoginDetail personalPo;
    /**
     * Pending sex, 1 or 2, that the sex popup's confirm copies into personalPo. presetSex and the
     * wheel listener overwrite it.
     */
    int sex = 2;
    AgePopupwindow1 agePopupwindow1;
    Context context;
    PhotoPopupwindow photoPopupwindow;
    SexPopupwindow1 sexpopupwindow1;
    private List<String> ageList;
    /**
     * These are the initial wheel indices passed to the age and sex popups. num keeps its last
     * value between openings when no age matches.
     */
    private int num = 0;
    private int sexNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information);
        initDefaultToolbar(true);
        setTitle("");
        // The wallet service is only used by the save menu item's update request.
        httpWallet = RetrofitClient.createService("https://mapi.service.example:8091/mapi/v1/", HttpWallet.class);
        context = this;
        // With no "personal" extra this is null; showView then draws nothing and personalPo stays
        // null.
        initView(getIntent().getParcelableExtra("personal"));
        ageList = DisplayUtils.ageGroups();
    }

    private void initView(LoginDetail personalDetail) {
        nameView = findView(R.id.activity_personal_information_name);
        ageView = findView(R.id.activity_personal_information_age);
        sexView = findView(R.id.activity_personal_information_sex);
        phoneView = findView(R.id.activity_personal_information_phone);
        image = findView(R.id.activity_personal_information_pic);

        nameLayout = findView(R.id.activity_personal_information_nameLayout);
        ageLayout = findView(R.id.activity_personal_information_ageLayout);
        sexLayout = findView(R.id.activity_personal_information_sexLayout);
        phoneLayout = findView(R.id.activity_personal_information_phoneLayout);
        imageLayout = findView(R.id.activity_personal_information_layout);

        nameLayout.setOnClickListener(this);
        ageLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        imageLayout.setOnClickListener(this);
        showView(personalDetail);
    }

    /**
     * Stores the given profile as current and redraws every field from it, so callers pass
     * personalPo back in after changing it. An age of "0" or empty shows as blank. An empty
     * nickname is replaced by "多多" in both the view and the profile, so that default is what gets
     * saved. A missing phone leaves the view's previous text. The avatar loads from headUrl,
     * otherwise the default head image.
     */
    final void showView(LoginDetail personalDetail) {
        personalPo = personalDetail;
        if (personalPo != null) {
            if (!TextUtils.isEmpty(personalPo.getAge()) && !"0".equals(personalPo.getAge())) {
                ageView.setText(personalPo.getAge());
            } else {
                ageView.setText("");
            }
            if (!TextUtils.isEmpty(personalPo.getNickname())) {
                nameView.setText(personalPo.getNickname());
            } else {
                personalPo.setNickname("多多");
                nameView.setText("多多");
            }
            if (!TextUtils.isEmpty(personalPo.getPhone())) {
                phoneView.setText(personalPo.getPhone());
            }

            if (!TextUtils.isEmpty("" + personalPo.getSex())) {
                sexView.setText(DisplayUtils.genderName(personalPo.getSex()));
            } else {
                sexView.setText("");
            }
            if (!TextUtils.isEmpty(personalPo.getHeadUrl())) {
                Glide.with(context).load(personalPo.getHeadUrl()).placeholder(R.drawable.placeholder_avatars).into(image);
            } else {
                Glide.with(context).load("").asBitmap().placeholder(R.drawable.default_head_img).into(image);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // One Intent is built for every click, but only the name branch uses it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.activity_personal_information_nameLayout:
                intent.setClass(context, PersonalNameActivty.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("personal", personalPo);
                intent.putExtras(bundle);
                // onActivityResult matches 2016 together with result code 2017 from the name
                // screen.
                startActivityForResult(intent, 2016);
                break;

            case R.id.activity_personal_information_ageLayout:
                // presetAge must run first so num is the popup's initial index and age already
                // holds a value if the user confirms without scrolling.
                presetAge();
                agePopupwindow1 = new AgePopupwindow1(context, itemsOnClick, wheelViewListener, ageList, num);
                agePopupwindow1.showAtLocation((View) findViewById(R.id.activity_personal_information_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.activity_personal_information_sexLayout:
                presetSex();
                // The popups are rebuilt on each click so they open at the profile's current
                // values.
                sexpopupwindow1 = new SexPopupwindow1(context, itemsOnClick, wheelViewListener, sexNum);
                sexpopupwindow1.showAtLocation((View) findViewById(R.id.activity_personal_information_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            //相机
            case R.id.activity_personal_information_layout:
                photoPopupwindow = new PhotoPopupwindow(context, itemsOnClick);
                photoPopupwindow.showAtLocation((View) findViewById(R.id.activity_personal_information_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }

    }

    /**
     * Maps the stored sex to a wheel index and a pending value. Sex 1 gives index 0 and pending
     * sex 1; any other value, such as 2 or 0, gives index 1 and pending sex 2. Without a profile
     * both keep their earlier values.
     */
    private void presetSex() {

        if (personalPo != null) {

            if (personalPo.getSex() == 1) {
                sexNum = 0;
            } else {
                sexNum = 1;
            }
            sex = sexNum + 1;
        }

    }

    /**
     * Finds the stored age in ageList, and the last match wins. For example, with ["18","19","20"]
     * and age "19", num becomes 1 and age "19". With no match num keeps its previous value,
     * starting at 0, so the first entry becomes the pending age.
     */
    private void presetAge() {
        if (personalPo != null) {
            for (int i = 0; i < ageList.size(); i++) {
                if (ageList.get(i).equals(personalPo.getAge()))
                    num = i;

            }
            age = ageList.get(num);

        }

    }

    //为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // One listener serves the sex, age and photo popups by switching on the clicked id.
            // Each confirm copies the pending field into personalPo and redraws. Each cancel only
            // dismisses, and the next preset call resets the pending value.
            switch (v.getId()) {
                case R.id.sex_pick_camera:
                    personalPo.setSex(sex);
                    showView(personalPo);
                    sexpopupwindow1.dismiss();
                    break;
                case R.id.sex_pick_cancel:
                    sexpopupwindow1.dismiss();
                    break;
                case R.id.age_pick_camera:
                    personalPo.setAge(age);
                    showView(personalPo);
                    agePopupwindow1.dismiss();
                    break;
                case R.id.age_pick_cancel:
                    agePopupwindow1.dismiss();
                    break;
                case R.id.item_popupwindows_camera:
                    // The camera app returns only a thumbnail bitmap in its "data" extra, which
                    // the PHOTO_REQUEST_CAMERA branch writes to a file.
                    Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intentCamera, PHOTO_REQUEST_CAMERA);
                    photoPopupwindow.dismiss();
                    break;
                case R.id.item_popupwindows_Photo:
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    startActivityForResult(intent, REQUEST_CODE_ADD);
                    photoPopupwindow.dismiss();
                    break;
                case R.id.item_popupwindows_cancel:
                    photoPopupwindow.dismiss();
                    break;

                default:
                    break;
            }

        }
    };

    //底部滚动点击
    private OnWheelSelectedListener wheelViewListener = new OnWheelSelectedListener() {
        @Override
        public void onSelected(int position, String curText) {

            // Both wheels share this listener. Positions 1 and 2 set the pending sex to 1 and 2,
            // and other positions leave it unchanged. curText is always stored as the pending age,
            // whichever wheel moved. Each confirm copies only its own field, so the other pending
            // value is not applied.
            if (position == 1) {
                sex = 1;

            } else if (position == 2) {
                sex = 2;

            }
            age = curText;


        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //名字返回结果
        if (requestCode == 2016 && resultCode == 2017) {
            // The name screen returns the edited profile as "mPersonalPo", which replaces
            // personalPo through showView.
            showView(data.getParcelableExtra("mPersonalPo"));

        }
        //相册返回结果
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_ADD) {
            // Turns the picked content URI into a file path for the uploader. The image is
            // previewed locally at once, and onNext later stores the uploaded URL in personalPo
            // for the save request.
            String url = PhotoPathUtils.getPath(context, data.getData());
            SparseArray<String> items = new SparseArray<>(1);
            Glide.with(context).load(url).placeholder(R.drawable.placeholder_avatars).into(image);

            ImageUploader.uploadImages(new String[]{url}, items, new BatchTask() {

                @Override
                protected void onNext(int position, String url) {
                    personalPo.setHeadUrl(url);
                    showView(personalPo);

                }

                @Override
                protected void onError(int positon, String message) {

                }

                @Override
                protected void finish(int[] positons) {

                }
            });
        }

        //照片返回结果

        if (resultCode == RESULT_OK && requestCode == PHOTO_REQUEST_CAMERA) {
            // The file is written only when external storage is mounted; otherwise the result is
            // just logged.
            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                DateFormat df = new DateFormat();
                // The file name comes from the current local time, for example
                // 20240101_031500.jpg.
                String name = df.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                Bundle bundle = data.getExtras();
                Bitmap bitmap = (Bitmap) bundle.get("data");// 获取相机返回的数据，并转换为Bitmap图片格式，这是缩略图
                FileOutputStream b = null;
                // The "pintu1" folder sits in the app-specific external files directory.
                File file = new File(getExternalFilesDir(null), "pintu1");
                file.mkdirs();// 创建文件夹
                String fileName = file.getPath() + File.separator + name;// 照片保存路径
                try {
                    b = new FileOutputStream(fileName);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, b); // 把数据写入文件
                    SparseArray<String> items = new SparseArray<>(1);
                    Glide.with(context).load(fileName).placeholder(R.drawable.placeholder_avatars).into(image);
                    // This is the same upload path as the gallery branch: local preview first,
                    // then the uploaded URL replaces headUrl in onNext.
                    ImageUploader.uploadImages(new String[]{fileName}, items, new BatchTask() {

                        @Override
                        protected void onNext(int position, String url) {
                            personalPo.setHeadUrl(url);
                            showView(personalPo);

                        }

                        @Override
                        protected void onError(int positon, String message) {

                        }

                        @Override
                        protected void finish(int[] positons) {

                        }
                    });

                } catch (FileNotFoundException e) {
                    // Only a failure to open the output file is caught here; the upload is then
                    // never started.
                    e.printStackTrace();
                } finally {
                    // The stream is flushed and closed in finally, whether or not the upload call
                    // was reached.
                    try {
                        if (b != null) {
                            b.flush();
                            b.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                Log.v("TestFile",
                        "SD card is not avaiable/writeable right now.");
            }

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //点击保存刷新界面
        if (id == R.id.action_save) {
            // A null or empty headUrl, nickname or age is sent as an empty string.
            if (TextUtils.isEmpty(personalPo.getHeadUrl()) || personalPo.getHeadUrl() == null) {
                personalPo.setHeadUrl("");

            }
            if (TextUtils.isEmpty(personalPo.getNickname()) || personalPo.getNickname() == null) {
                personalPo.setNickname("");

            }

            if (TextUtils.isEmpty(personalPo.getAge()) || personalPo.getAge() == null) {
                personalPo.setAge("");

            }

            // The progress dialog stays up until the request succeeds, because only onSuccess
            // dismisses it.
            final ProgressDialog dialog = new ProgressDialog(context);
            dialog.setMessage("正在保存，请稍后");
            dialog.show();
            // The request is bound to this activity's lifecycle through RxLifecycle before the
            // project's default transformer is applied. The subscription only overrides onSuccess.
            httpWallet.updatePersonalSKU(personalPo.getHeadUrl(), personalPo.getNickname(), personalPo.getAge(), personalPo.getSex()).compose(this.bindToLifecycleRxJava()).compose(RequestTransformers.defaultTransformer()).subscribe(new ResponseSubscriber<Object>() {
                @Override
                public void onSuccess(Object t) {

                    dialog.dismiss();
                    showView(personalPo);
                    // After a successful save, the push alias is set to the user id and the
                    // profile is stored as the login. RetrofitClient is then reinitialised, and
                    // result code 1 goes back to the caller before finishing.
                    MiPushClient.setAlias(PersonalInformationActivity.this.context, String.valueOf(personalPo.getId()), null);
                    LoginManager.saveLogin(context, personalPo);

                    RetrofitClient.init();
                    PersonalInformationActivity.this.setResult(1);
                    finish();

                }
            });


            // Returning true marks the save item as handled, so the superclass never sees it.
            return true;

        }
        return super.onOptionsItemSelected(item);

    }


    @Override
    public Context obtainContext() {
        return this;
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycleRxJava() {
        // Exposes RxLifecycle binding through the BaseView interface; the save request above uses
        // it.
        return this.bindToLifecycle();
    }

}
