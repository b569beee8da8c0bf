// Stands in for ImageSelectorActivity of the image-selector library (com.yongchun.library): a grid of the
// phone's pictures (MediaStore), with a camera cell first when asked. Single mode returns the picked image at
// once; multiple mode lets the user tick up to maxSelectNum and press 完成. The result goes back under
// "outputList" (ArrayList<String> of file paths) to request code 66. Cropping is not done here: the picked
// image is returned as it is. The screen is built in code, so it needs no layout of its own.
// a(...) is the library's start(...) under the short name the callers use; the Uri/path pair is where the
// camera writes its picture.
package com.yongchun.library.view;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.yongchun.library.utils.GridSpacingItemDecoration;
import com.yongchun.library.utils.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectorActivity extends AppCompatActivity {
    public static final int REQUEST_IMAGE = 66;
    public static final int REQUEST_CAMERA = 67;
    public static final String REQUEST_OUTPUT = "outputList";
    public static final int MODE_MULTIPLE = 1;
    public static final int MODE_SINGLE = 2;

    public static final String EXTRA_MAX_SELECT_NUM = "MaxSelectNum";
    public static final String EXTRA_SELECT_MODE = "SelectMode";
    public static final String EXTRA_SHOW_CAMERA = "ShowCamera";
    public static final String EXTRA_ENABLE_PREVIEW = "EnablePreview";
    public static final String EXTRA_ENABLE_CROP = "EnableCrop";
    public static final String EXTRA_CAMERA_URI = "CameraUri";
    public static final String EXTRA_CAMERA_PATH = "CameraPath";

    private static final int SPAN = 3;

    private int maxSelectNum;
    private int selectMode;
    private boolean showCamera;
    private Uri cameraUri;
    private String cameraPath;
    private final List<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private TextView doneText;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public static void start(Activity activity, int maxSelectNum, int mode, boolean isShow, boolean enablePreview,
                             boolean enableCrop, Uri cameraUri, String cameraPath) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(EXTRA_MAX_SELECT_NUM, maxSelectNum);
        intent.putExtra(EXTRA_SELECT_MODE, mode);
        intent.putExtra(EXTRA_SHOW_CAMERA, isShow);
        intent.putExtra(EXTRA_ENABLE_PREVIEW, enablePreview);
        intent.putExtra(EXTRA_ENABLE_CROP, enableCrop);
        intent.putExtra(EXTRA_CAMERA_URI, cameraUri);
        intent.putExtra(EXTRA_CAMERA_PATH, cameraPath);
        activity.startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        maxSelectNum = Math.max(1, in.getIntExtra(EXTRA_MAX_SELECT_NUM, 9));
        selectMode = in.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTIPLE);
        showCamera = in.getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        cameraUri = in.getParcelableExtra(EXTRA_CAMERA_URI);
        // The preview and crop extras are never read, so passing enablePreview true opens no
        // preview screen, unlike the library, which can show a picked image full size before
        // returning it.
        cameraPath = in.getStringExtra(EXTRA_CAMERA_PATH);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = ScreenUtils.dip2px(this, 12);
        bar.setPadding(pad, pad, pad, pad);
        TextView back = new TextView(this);
        back.setText("返回");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setGravity(Gravity.CENTER);
        title.setTextSize(17);
        doneText = new TextView(this);
        doneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selected.isEmpty()) onResult(new ArrayList<>(selected));
            }
        });
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(doneText);
        root.addView(bar);

        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, SPAN));
        grid.addItemDecoration(new GridSpacingItemDecoration(SPAN, ScreenUtils.dip2px(this, 2), false));
        adapter = new PictureAdapter();
        grid.setAdapter(adapter);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        loadImages();
        updateDone();
    }

    private void loadImages() {
        images.clear();
        Cursor c = null;
        try {
            c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (c != null) {
                while (c.moveToNext()) {
                    String path = c.getString(0);
                    if (path != null && new File(path).exists()) images.add(path);
                }
            }
        } catch (SecurityException e) {
            Toast.makeText(this, "没有读取图片的权限", Toast.LENGTH_SHORT).show();
        } finally {
            if (c != null) c.close();
        }
        adapter.notifyDataSetChanged();
    }

    private void updateDone() {
        if (selectMode == MODE_SINGLE) {
            doneText.setVisibility(View.GONE);
        } else {
            doneText.setText(selected.isEmpty() ? "完成" : "完成(" + selected.size() + "/" + maxSelectNum + ")");
            doneText.setEnabled(!selected.isEmpty());
        }
    }

    private void startCamera() {
        if (cameraUri == null) {
            File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
            File f = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
            cameraPath = f.getAbsolutePath();
            cameraUri = Uri.fromFile(f);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && cameraPath != null) {
            ArrayList<String> list = new ArrayList<>();
            list.add(cameraPath);
            onResult(list);
        }
    }

    private void onResult(ArrayList<String> list) {
        setResult(RESULT_OK, new Intent().putExtra(REQUEST_OUTPUT, list));
        finish();
    }

    private void onPicked(String path, int position) {
        if (selectMode == MODE_SINGLE) {
            ArrayList<String> list = new ArrayList<>();
            list.add(path);
            onResult(list);
            return;
        }
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxSelectNum) {
            Toast.makeText(this, "最多可选" + maxSelectNum + "张", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(path);
        }
        adapter.notifyItemChanged(position);
        updateDone();
    }

    private class PictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_CAMERA = 1;
        private static final int TYPE_PICTURE = 2;

        @Override
        public int getItemViewType(int position) {
            return showCamera && position == 0 ? TYPE_CAMERA : TYPE_PICTURE;
        }

        @Override
        public int getItemCount() {
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int size = parent.getResources().getDisplayMetrics().widthPixels / SPAN;
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            if (viewType == TYPE_CAMERA) {
                TextView t = new TextView(parent.getContext());
                t.setText("拍摄照片");
                t.setGravity(Gravity.CENTER);
                t.setBackgroundColor(Color.DKGRAY);
                t.setTextColor(Color.WHITE);
                cell.addView(t, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                ImageView iv = new ImageView(parent.getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(iv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView check = new TextView(parent.getContext());
                check.setTextColor(Color.WHITE);
                check.setPadding(8, 4, 8, 4);
                cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == TYPE_CAMERA) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startCamera();
                    }
                });
                return;
            }
            final String path = images.get(position - (showCamera ? 1 : 0));
            FrameLayout cell = (FrameLayout) holder.itemView;
            ImageView iv = (ImageView) cell.getChildAt(0);
            TextView check = (TextView) cell.getChildAt(1);
            Glide.with(ImageSelectorActivity.this).load(new File(path)).into(iv);
            boolean on = selected.contains(path);
            check.setVisibility(selectMode == MODE_SINGLE ? View.GONE : View.VISIBLE);
            check.setText(on ? "✓" : "○");
            iv.setAlpha(on ? 0.6f : 1f);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPicked(path, holder.getAdapterPosition());
                }
            });
        }
    }
}
