/*
 * Shows the user's current avatar and lets them replace it. The toolbar's right image opens a
 * bottom dialog, and item 2 goes through a runtime check for camera and storage permissions before
 * opening a single-mode image selector with a fresh file for a camera shot. The chosen path
 * returns in onActivityResult and is uploaded as a multipart file. The URL the server returns is
 * then sent with the user id to the update-user-info URL. Only after that second call succeeds are
 * the cached UserInfo, the activity result and the shown image updated; imagePath and imageUrl
 * carry state between these steps and onDestroy.
 */
package com.valtavan.androidclient.activities.mine.login.activity.personalinfo;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.FileUtils;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.androidclient.utils.config.Config;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.dialog.BottomSelectDialog;
import com.valtavan.baselibrary.widget.dialog.LoadDialog;
import com.valtavan.user.map.R;
import com.yongchun.library.view.ImageSelectorActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class SelectHeaderActivity extends MyBaseActivity implements BottomSelectDialog.OnSelectItemListener {
    /**
     * Filled when ButterKnife.bind runs in onCreate and null before that, so listeners can only be
     * set after the bind call.
     */
    @BindView(R.id.common_toolbar)
    CommonToolBar commonToolbar;
    /**
     * Read from the cache in onCreate; when it is null, no avatar is loaded and updateUserPicture
     * sends no parameters.
     */
    private UserInfo userInfo;
    private ImageView headerImageView;
    /**
     * Local path of the image picked in the selector, set before the upload starts.
     */
    private String imagePath;
    /**
     * Server URL of the uploaded image, set only when the upload returns a non-empty result.
     */
    private String imageUrl;

    @Override
    protected String getPageName() {
        return "选择头像";
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setStatusBarStyle(this);
    }

    /**
     * Called by the dispatcher after a refusal when a rationale may still be shown, or for pre-M
     * targets when the permissions are not held.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showPermissionDeniedTip() {
        NToast.show(SelectHeaderActivity.this, "拒绝后无法读取相册");
    }

    /**
     * Used when the refusal can no longer be asked about; the positive button leads to the app
     * settings screen, the only place left to grant it.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showNeverAskAgainDialog() {
        new AlertDialog.Builder(this)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        PermissionUtils.openAppSettings(getApplicationContext());
                    }
                })
                .setCancelable(true)
                .setMessage("未取得存储权限,无法读取相册,请去应用权限设置中打开权限。").show();
    }

    /**
     * Assumes both permissions are already held; callers go through
     * SelectHeaderActivityPermissionsDispatcher.openCameraWithPermissionCheck instead of calling
     * it directly.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})
    void openCamera() {
        try {
            // If no file can be created, the path and Uri stay null and the camera is not opened.
            File headerFile = FileUtils.createImageFile(SelectHeaderActivity.this, "Header");
            String imgPathOri = null;
            if (headerFile != null) {
                imgPathOri = headerFile.getAbsolutePath();
            }
            Uri imgUriOri = null;
            if (headerFile != null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    imgUriOri = Uri.fromFile(headerFile);
                } else {
                    imgUriOri = FileProvider.getUriForFile(SelectHeaderActivity.this, Config.FILE_PROVIDER_AUTHORITY, headerFile);
                }
            }
            Logger.d("openCamera_imgPathOri:   " + imgPathOri);
            if (imgUriOri == null) {
                return;
            }
            Logger.d("openCamera_imgUriOri:" + imgUriOri.toString());
            // The selector gets both the Uri and the absolute path of the new file, along with
            // single-selection mode.
            ImageSelectorActivity.start(SelectHeaderActivity.this, 1, ImageSelectorActivity.MODE_SINGLE, true, false, true, imgUriOri, imgPathOri);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the first picked image is used.
        if (resultCode == RESULT_OK && requestCode == ImageSelectorActivity.REQUEST_IMAGE) {
            // outputList carries the chosen paths as strings; the cast to ArrayList<String> is
            // unchecked.
            ArrayList<String> imageList = (ArrayList<String>) data.getSerializableExtra("outputList");
            if (imageList == null || imageList.size() == 0) {
                return;
            }

            imagePath = imageList.get(0);
            File file = new File(imagePath);
            // The try only covers errors while starting the request; network failures arrive later
            // in the callbacks, which hide the dialog on their own.
            try {
                LoadDialog.showLoading(SelectHeaderActivity.this, "正在上传...");
                uploadHeaderImage(imagePath, file, IUrlRes.getUserHeadPicUploadUrl());
            } catch (Exception e) {
                e.printStackTrace();
                LoadDialog.dismissLoading(SelectHeaderActivity.this);
                NToast.show(SelectHeaderActivity.this, "上传失败");
            }
            Logger.d("选择的图片是" + imageList.get(0));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.android.qfangpalm.R.layout.activity_select_header);
        ButterKnife.bind(this);
        commonToolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                SelectHeaderActivity.this.finish();
            }
        });
        commonToolbar.setOnRightImgaeClickListener(new CommonToolBar.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                Logger.d("onRightTextClick调用了...");
                BottomSelectDialog bottomSelectDialog = new BottomSelectDialog(SelectHeaderActivity.this);
                bottomSelectDialog.setOnSelectItemListener(SelectHeaderActivity.this);
                bottomSelectDialog.show();
            }
        });
        headerImageView = (ImageView) findViewById(com.android.qfangpalm.R.id.iv_personal_header);
        userInfo = CacheManager.getUserInfo();
        if (userInfo != null) {
            // Asks for a 600x600 sized variant of the stored picture URL instead of the original.
            GlideImageManager.loadImage(SelectHeaderActivity.this, GlideImageManager.buildSizedUrl(userInfo.getPictureUrl(), "600x600"), headerImageView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A result is set only when both a local path and an uploaded URL exist, which happens
        // after the upload returns a URL; the same two extras are also set in updateUserPicture's
        // success callback.
        if (!TextUtils.isEmpty(imagePath) && !TextUtils.isEmpty(imageUrl)) {
            Intent intent = new Intent();
            intent.putExtra("imagePath", imagePath);
            intent.putExtra("imageUrl", imageUrl);
            setResult(RESULT_OK, intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the answer to the dispatcher, which checks the request code and then calls
        // openCamera, showPermissionDeniedTip or showNeverAskAgainDialog.
        SelectHeaderActivityPermissionsDispatcher.onPermissionResult(SelectHeaderActivity.this, requestCode, grantResults);
    }

    /**
     * Second step of the change: it stores the uploaded URL as the user's picture. The callback
     * reads the imageUrl and imagePath fields through SelectHeaderActivity.this; uploadHeaderImage
     * sets both just before calling here, so they match the arguments.
     */
    private void updateUserPicture(final String imageUrl, final String imagePath) {
        String url = IUrlRes.getUpdateUserInfoUrl();
        Map<String, String> paramMap = new HashMap<String, String>();
        if (userInfo != null) {
            paramMap.put("userId", userInfo.getId());
            paramMap.put("pictureUrl", imageUrl);
        }
        OkHttpUtils.get().url(url).params(paramMap).build().execute(new Callback<QFJSONResult<Object>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                LoadDialog.dismissLoading(SelectHeaderActivity.this);
            }

            @Override
            public void onResponse(QFJSONResult<Object> response, int id) {
                if (response != null) {
                    if (response.isSucceed()) {
                        if (userInfo != null) {
                            userInfo.setPictureUrl(SelectHeaderActivity.this.imageUrl);
                            CacheManager.saveUserInfo(SelectHeaderActivity.this, userInfo);
                        }
                        Intent intent = new Intent();
                        intent.putExtra("imagePath", SelectHeaderActivity.this.imagePath);
                        intent.putExtra("imageUrl", SelectHeaderActivity.this.imageUrl);
                        setResult(RESULT_OK, intent);
                        GlideImageManager.loadLocalFile(SelectHeaderActivity.this, imagePath, headerImageView);
                        // The local file is shown at once instead of waiting for the new URL, and
                        // the dialog closes with a message after 1500 ms.
                        LoadDialog.dismissLoadingWithMessage(SelectHeaderActivity.this, 1500, "上传成功");
                    } else {
                        LoadDialog.dismissLoading(SelectHeaderActivity.this);
                        NToast.show(SelectHeaderActivity.this, response.getMessage());
                    }
                }
            }

            @Override
            public QFJSONResult<Object> parseNetworkResponse(Response response, int id) throws Exception {
                String json = response.body().string();
                return new Gson().fromJson(json, new TypeToken<QFJSONResult<Object>>() {
                }.getType());
            }
        });
    }

    @Override
    public void onItemSelected(int position, BottomSelectDialog bottomSelectDialog) {
        bottomSelectDialog.dismiss();
        switch (position) {
            // Only position 2 starts the camera flow; any other position just closes the dialog.
            case 2:
                SelectHeaderActivityPermissionsDispatcher.openCameraWithPermissionCheck(SelectHeaderActivity.this);
                break;
            default:
                break;
        }
    }

    /**
     * First step: posts the file as the multipart part named "file". On success with a non-empty
     * URL, it stores the URL in imageUrl and chains into updateUserPicture. A missing or
     * zero-length file sends no request, so no callback runs.
     */
    public void uploadHeaderImage(final String path, final File file, final String url) throws Exception {
        if (file.exists() && file.length() > 0) {
            RequestCall request = OkHttpUtils.post().url(url).addFile("file", "test", file).build();
            request.execute(new Callback<QFJSONResult<String>>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LoadDialog.dismissLoading(SelectHeaderActivity.this);
                    // Passes the exception message along with a fixed fallback text for the toast.
                    NToast.showOrDefault(SelectHeaderActivity.this, e.getMessage(), "提交失败，请重新提交");
                }

                @Override
                public void onResponse(QFJSONResult<String> response, int id) {
                    if (response != null) {
                        if (response.isSucceed()) {
                            String imageUrl = response.getResult();
                            Logger.d("头像url" + imageUrl);
                            if (!TextUtils.isEmpty(imageUrl)) {
                                SelectHeaderActivity.this.imageUrl = imageUrl;
                                updateUserPicture(SelectHeaderActivity.this.imageUrl, path);
                            }
                        } else {
                            LoadDialog.dismissLoading(SelectHeaderActivity.this);
                            NToast.show(SelectHeaderActivity.this, response.getMessage());
                        }
                    } else {
                        // A null parsed response shows the generic upload-failure string resource.
                        LoadDialog.dismissLoading(SelectHeaderActivity.this);
                        NToast.show(SelectHeaderActivity.this, getString(R.string.entrust_uploadpic_failure));
                    }
                }

                @Override
                public QFJSONResult<String> parseNetworkResponse(Response response, int id) throws Exception {
                    Gson gson = new Gson();
                    return (QFJSONResult<String>) gson.fromJson(response.body().string(), new TypeToken<QFJSONResult<String>>() {
                    }.getType());
                }
            });
        }
    }
}
