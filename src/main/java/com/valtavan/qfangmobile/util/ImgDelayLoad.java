/*
 * Loads list-row images lazily and keeps them in memory by row position. addImgUrl appends one
 * slot to each of four parallel lists, so the lists share one length and a position indexes all of
 * them. setImageView binds a row, shows the stored bitmap or the default image, and queues loads
 * for that row and the next two. A load waits 500 through the activity's delayed post, downloads
 * on a worker, can derive a second bitmap via buildOtherBitmap, then stores the results on the
 * activity's post and refreshes the adapter.
 */
package com.valtavan.qfangmobile.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.qfangmobile.viewex.ImageViewBase;

import java.util.ArrayList;
import java.util.List;

public class ImgDelayLoad {
    private List<Bitmap> remoteBitmaps;
    private List<Bitmap> otherBitmaps;
    public List<String> urls;
    /**
     * A per-position flag that is true while a load is queued or running, so a row that is bound
     * repeatedly queues at most one load.
     */
    public List<Boolean> isLoadingImgs; 
    private int defaultImgResId;
    private String imgSize;
	/**
	 * When true, each downloaded bitmap is also passed to buildOtherBitmap, and the result is kept
	 * for getOtherPic.
	 */
	public  boolean isBuildOtherBitmap;
 
	public ImgDelayLoad(int defaultImgResId, String imgSize) {
		this(defaultImgResId,imgSize,false);
	}
    public ImgDelayLoad(int defaultImgResId, String imgSize,boolean isBuildOtherBitmap) {
        this.defaultImgResId = defaultImgResId;
        this.imgSize = imgSize;
        this.isBuildOtherBitmap=isBuildOtherBitmap;
        this.reset();
    }

    /**
     * Replaces the lists rather than clearing them. Loads in flight hold the old flag list and
     * compare it with the current one to know they are stale.
     */
    public void reset() {
        isLoadingImgs = new ArrayList<Boolean>();
        urls = new ArrayList<String>();
        remoteBitmaps = new ArrayList<Bitmap>();
        otherBitmaps = new ArrayList<Bitmap>();
    }

    public Bitmap getPic(final Context context, int pos) {
        Bitmap result = remoteBitmaps.get(pos);
        if (result == null) {
            // The default resource is decoded anew on each call for a missing image; nothing is
            // cached for it.
            result = BitmapFactory.decodeResource(context.getResources(),
                    defaultImgResId);
        }
        return result;
    }
    /**
     * 返回经 buildOtherBitmap 处理过的图片，尚未处理时为 null
     * @param context
     * @param pos
     * @return
     */
    public Bitmap getOtherPic(final Context context, int pos) {
        return otherBitmaps.get(pos);
    }

    /**
     * Positions follow call order: the first url added is position 0.
     */
    public void addImgUrl(String url) {
        isLoadingImgs.add(false);
        urls.add(url);
        remoteBitmaps.add(null);
        otherBitmaps.add(null);
    }

    public int size() {
        return urls.size();
    }

	public void setImageView(final AdapterView listview,
			final BaseAdapter adapter, final int position, ImageViewBase ib) {
		if (remoteBitmaps.get(position) != null) {
			ib.setLoadstate(false);
			ib.setImageBitmap(remoteBitmaps.get(position));
		} else {
			ib.setLoadstate(true);
			ib.setImageResource(defaultImgResId);
			getImg((Activity) listview.getContext(), listview, adapter,
					position);
		}
		// Prefetches the next two rows, e.g. binding position 3 of 10 also queues 4 and 5. The
		// bounds checks stop at the last row.
		if (position < urls.size() - 1
				&& remoteBitmaps.get(position + 1) == null) {
			getImg((Activity) listview.getContext(), listview, adapter,
					position + 1);
		}
		if (position < urls.size() - 2
				&& remoteBitmaps.get(position + 2) == null) {
			getImg((Activity) listview.getContext(), listview, adapter,
					position + 2);
		}
	}
   /**
    * 继承此方法处理  bitmap
    * @param bitmap
    * @return
    */
	public Bitmap buildOtherBitmap(Bitmap bitmap) { 
		// Returning null here leaves that slot of otherBitmaps empty, so getOtherPic stays null
		// unless a subclass overrides this method.
		return null;
	}

	private void getImg(final Activity activity, final AdapterView listview,
			final BaseAdapter adapter, final int position) {
		// Captures this generation's flag list. reset replaces isLoadingImgs, so a later identity
		// mismatch means the load is stale.
		final List<Boolean> loadingFlags = isLoadingImgs;
		if (isLoadingImgs.get(position) == false) {
			isLoadingImgs.set(position, true);
			((MyBaseActivity) activity).myPostDelayed(new Runnable() {
				@Override
				public void run() {
					// A reset() since this load was queued drops it: its rows are gone.
					if (loadingFlags != isLoadingImgs) {
						return;
					}
					// If the row falls outside the range derived from the list's visible positions
					// when the delay ends, the load is skipped. Its flag is cleared so a later
					// bind can queue it again.
					if (position < listview.getFirstVisiblePosition()
							% size() - 1
							|| position > listview.getLastVisiblePosition()
									% size() + 2) {
						isLoadingImgs.set(position, false);
						return;
					}

					MyAsyncTask.submitTaskNoDialog(new Runnable() {
						@Override
						public void run() {
							if (urls.get(position) != null) {
								final Bitmap bitmap = HttpHelper.getImg(
										activity,
										urls.get(position).replace(
												"{size}", imgSize));
								Bitmap otherBitmapTmp=null;
								// The derived bitmap is built on the worker thread, and only from
								// a successful download.
								if(bitmap!=null && isBuildOtherBitmap){
									otherBitmapTmp= buildOtherBitmap(bitmap);
								}
								final Bitmap otherBitmap=otherBitmapTmp;
								((MyBaseActivity) activity)
										.myPost(new Runnable() {
											public void run() {
												if (loadingFlags != isLoadingImgs) {
													return;
												}
												// A failed download leaves the slot null and the
												// default image showing. Clearing the flag below
												// lets the next bind retry the load.
												if (bitmap != null) {
													remoteBitmaps.set(position,
															bitmap);
													if(otherBitmap!=null)
													{
														otherBitmaps.set(position,
																otherBitmap);
													} 
													// 刷新界面
													adapter.notifyDataSetChanged();
												}
												isLoadingImgs.set(position,
														false);
											}
										});
							}
						}
					});
				}
			}, 500);
		}
	}
}
