/*
 * Builds a three-column photo grid inside a host activity and tracks the chosen image paths: up to
 * nine photos plus a trailing add tile. Tapping the add tile opens a popup whose buttons start a
 * camera or gallery activity. The host must forward the results to onActivityResult, which turns
 * them into a file path and appends it. The path list is shared with the adapter and the delete
 * listener, so all three read and edit the same list.
 */
package com.pridarix.client.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.pridarix.client.R;
import com.pridarix.client.business.my.ui.activity.PhotoPopupwindow;
import com.pridarix.client.dialog.CustomToast;
import com.pridarix.client.views.WrapGridView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class PhotoPicker {
    private WrapGridView gridView;
    PhotoPopupwindow popupWindow;
    Activity activity;
     PhotoAdapter adapter;
    /**
     * Holds the photo paths plus the placeholder "1"; the constructor seeds that placeholder.
     */
    List<String> imagePaths = new ArrayList<String>();
    private String[] selectedPaths;
    /*选图弹窗按钮的点击事件*/
    private View.OnClickListener popupClickListener = new PopupClickListener(this);
    private void addPath(String path) {
        // Skips null, empty and already chosen paths.
        if (imagePaths.contains(path) || TextUtils.isEmpty(path)) {
            return;
        }
        imagePaths.add(path);
        Log.d("mPath=", imagePaths.size() + "");
        // A new adapter is built instead of calling notify, so that its constructor moves "1" back
        // behind the new path.
        adapter = new PhotoAdapter(this,imagePaths);
        gridView.setAdapter(adapter);
    }

    private PhotoPicker(Activity activity) {
        // "1" 是末尾加号格子的占位
        imagePaths.add("1");

        this.activity = activity;
        gridView = new WrapGridView(this.activity);
        gridView.setNumColumns(3);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setVerticalSpacing(this.activity.getResources().getDimensionPixelSize(R.dimen.distance_radius));
        gridView.setHorizontalSpacing(this.activity.getResources().getDimensionPixelSize(R.dimen.image_padding));
        adapter = new PhotoAdapter(this,imagePaths);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(
                ItemClickListener.create(this));
    }
    /**
     * Only the add tile reacts; taps on photo tiles do nothing here.
     */
    final void onGridItemClick(AdapterView<?> parent, View view, int position, long id) {
        String item = adapter.getPath(position);
        if (item.equals("1")) {
            // Ten entries means nine photos plus the placeholder, which is the limit the toast
            // reports.
            if (imagePaths.size() == 10) {
                CustomToast.makeToast(this.activity, "最多上传9张！", Toast.LENGTH_SHORT).show();
            } else {
                // The popup is stored so that PopupClickListener can dismiss it; it is anchored to
                // the view with id main in the activity.
                popupWindow = new PhotoPopupwindow(this.activity, popupClickListener);
                popupWindow.showAtLocation((View) this.activity.findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    }

    public String[] getSelectedPaths() {
        // Built once and cached: paths added or removed after the first call are not reflected in
        // later results.
        if (selectedPaths == null) {
            List<String> list = new ArrayList<String>();
            list.addAll(imagePaths);
            list.remove("1");
            selectedPaths = list.toArray(new String[list.size()]);
        }
        return selectedPaths;
    }

    public static PhotoPicker create(Activity activity, ViewGroup container) {
        PhotoPicker picker = new PhotoPicker(activity);
        container.addView(picker.gridView);
        // The grid gets its layout params from addView, so they are edited only after the grid is
        // added.
        ViewGroup.LayoutParams layoutParams = picker.gridView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width   = ViewGroup.LayoutParams.MATCH_PARENT;
        return picker;
    }


    /**
     * Must be called by the host activity with its own results; request codes 100 and 1 match the
     * codes PopupClickListener uses for the gallery and the camera.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {

            case 100: {
                if (resultCode == Activity.RESULT_OK) {
                    Log.i("", data.toString());
                    // Get the Uri of the selected file
                    String path = PhotoPathUtils.getPath(this.activity, data.getData());
                    addPath(path);
                }

            }
            break;


            case 1: {
                if (resultCode == Activity.RESULT_OK) {
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        // Get a filename with timestamp
                        DateFormat df = new DateFormat();
                        String picPath = df.format("yyyyMMdd_hhmmss",
                                                          Calendar.getInstance(Locale.CHINA))
                                + ".jpg";
                        // The camera intent carries no output URI, so the result holds the
                        // captured image as a Bitmap under the extra "data".
                        Bitmap bm = (Bitmap) data.getExtras().get("data");
                        // Photos go to a pintu1 folder under the app's external files directory;
                        // mkdirs does nothing if the folder already exists.
                        File file = new File(this.activity.getExternalFilesDir(null), "pintu1");
                        file.mkdirs();// 创建文件夹
                        String fileName = file.getPath() + File.separator + picPath;
                        FileOutputStream fos = null;
                        try {
                            fos = new FileOutputStream(fileName);
                            // Writes a JPEG at quality 100; the path is added only if the stream
                            // opened.
                            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            addPath(fileName);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } finally {
                            if (fos != null) {
                                try {
                                    fos.flush();
                                    fos.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        Log.v("TestFile",
                                     "SD card is not avaiable/writeable right now.");

                    }
                }
            }
            break;

        }
    }

}
