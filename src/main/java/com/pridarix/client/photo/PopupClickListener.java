/*
 * Handles the three buttons of the photo popup by view id. The camera and album buttons start
 * activities whose results come back through PhotoPicker.onActivityResult, and each of the three
 * buttons dismisses the popup.
 */
package com.pridarix.client.photo;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.pridarix.client.R;

/**
 * 选图弹窗按钮的点击事件
 */
class PopupClickListener implements View.OnClickListener{
    final PhotoPicker picker;

    PopupClickListener(PhotoPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.item_popupwindows_camera:
                //拍照取图片
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Request code 1 selects the camera branch in onActivityResult.
                picker.activity.startActivityForResult(cameraIntent,1);
                // Relies on onGridItemClick having set popupWindow before the popup could be
                // clicked.
                picker.popupWindow.dismiss();
                break;
            case R.id.item_popupwindows_Photo:
                Intent photoAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT);
                photoAlbumIntent.setType("image/*");
                picker.activity.startActivityForResult(photoAlbumIntent,100);
                picker.popupWindow.dismiss();
                break;
            case R.id.item_popupwindows_cancel:
                picker.popupWindow.dismiss();
                break;

            default:
                break;
        }
    }


}
