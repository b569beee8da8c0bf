/*
 * Drives an Android ListView that is filled by an asynchronous SingleTask, with row views coming
 * from getItemView and the adapter coming from n().c("adapter"). load() styles the list, builds or
 * resets the empty view, clears items, calls n().r for the two data-changed names and sets the
 * adapter. geneItems() starts a task for page 0. When a task ends, finishLoadDataInUiThread
 * updates the empty view from the task's "resultList". listView must be set through setListView or
 * load(ListView) before load() runs, and initO must have run before items is used.
 */
package com.valtavan.qfangmobile.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.utils.ItemCacheHelper;
import com.valtavan.androidclient.utils.YAOE;
import com.valtavan.androidclient.utils.YAOM;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.TaskRepository;
import com.valtavan.qfangmobile.viewex.MyView;

import java.util.ArrayList;
import java.util.List;

public  abstract class ListViewHelperBase extends MyView {
  public ItemCacheHelper itemHelper;
  protected  View errorView;

  protected  ListView listView;

  protected boolean showLoadingDialog;
  /**
   * Created in initO and emptied at the start of every load(); getItems returns this same list,
   * not a copy.
   */
  protected ArrayList<Object> items;
  ImageView error_imageView;
  protected TextView error_tip_text;
  /**
   * Default prompt that showNotData writes into the empty view's text; setNoDataTip replaces it.
   */
  private String noDataTip="暂无数据,点击刷新";
  public abstract View getItemView(final int position, View convertView, ViewGroup parent);
  /**
   * Set true by oBDN; when false, initEmptyView removes any empty view and onFinishSetErrorView
   * does nothing.
   */
  boolean showEmptyView;

  public List getItems()
  {
    return items;
  }

  /**
   * Finds v among vg's direct children by identity and returns -1 when v is not a child;
   * initEmptyView uses the index to put the error view where the list sits.
   */
  private int getChildIndex(ViewGroup vg, View v){
    for (int i = 0; i < vg.getChildCount(); i++) {
      if(vg.getChildAt(i) == v){
        return i;
      }
    }
    return -1;
  }

  public boolean isShowEmptyView() {
    return showEmptyView;
  }

  public void setShowEmptyView(boolean show) {
    this.showEmptyView = show;
  }

  public final void setListView(ListView listView) {
    this.listView = listView;
  }
  public void onDataChanged() {

  }
  public ListView getListView() {
    return listView;
  }
  protected int getLimitSize() {
    return 0;
  }

  @Override
  public void initO() {
    super.initO();
    items = new ArrayList<Object>();
    itemHelper=new ItemCacheHelper();

  }


  public boolean isShowLoadingDialog() {
    return showLoadingDialog;
  }
  /**
   * Empty hook that load() calls first, before any list setup.
   */
  public void setTotalCount() {

  }
  public void setShowLoadingDialog(boolean isShowLoadingDialog) {
    this.showLoadingDialog = isShowLoadingDialog;
  }

  /**
   * Refreshes the rows after items has been changed in place; items itself is not touched here.
   */
  public void notifyDataSetChanged() {
    BaseAdapter adapter = n().c("adapter").as(BaseAdapter.class);
    adapter.notifyDataSetChanged();
  }
  @Override
  public void oBDN(YAON n) {
    super.oBDN(n);
    setShowEmptyView(true);
    setShowEmptyImg(true);
    setShowLoadingDialog(false);
    n().c("onFirstDataChanged/default").sO(new YAOM() {
      @Override
      public void oE(YAOE myEvent) {
        onFirstDataChanged();
      }
    });
    n().c("onDataChanged/default").sO(new YAOM() {
      @Override
      public void oE(YAOE myEvent) {
        onDataChanged();
      }
    });
  }
  protected void onFirstDataChanged() {

  }
  protected void geneItems() {
    // Each call takes a fresh task from the TaskRepository, always asks for page 0, and runs it
    // with the current loading-dialog flag.
    SingleTask task = n().c("taskRepo").as(TaskRepository.class).getNewSingleTask(SingleTask.class);
    task.n().c("page").sO(0);
    task.execute(gA(), isShowLoadingDialog());

  }
  public void showNotData() {
    if (error_tip_text!=null)
    {
      error_tip_text.setText(getNoDataTip());
    }
  }
  /**
   * Runs after a task ends, on success or failure, and needs errorView and error_imageView from
   * initEmptyView whenever showEmptyView is true. With a null or empty result list the image
   * follows showEmptyImg; with rows it stays as initEmptyView left it.
   */
  public void onFinishSetErrorView(YAON singleTaskNode) {
    List newItems = singleTaskNode
            .c("resultList")
            .as(List.class);

    if (isShowEmptyView()) {
      // The spinner is hidden and the whole empty view becomes a tap target that reruns load().
      errorView.findViewById(R.id.progressBar1).setVisibility(View.GONE);


      errorView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            load();
        }
      });
      if ((newItems == null || newItems.size() == 0)) {
          if (isShowEmptyImg())
          {
            error_imageView.setVisibility(View.VISIBLE);
          }else
          {
            error_imageView.setVisibility(View.GONE);
          }
      }

    }
  }
  /**
   * Package-private entry that ListViewResultStatusHandler calls for both outcomes;
   * PageListViewHelper overrides it to also refresh the adapter.
   */
  void finishLoadDataInUiThread(YAON singleTaskNode) {
    onFinishSetErrorView(singleTaskNode);
  }


  public Object getItem(final int position) {
    // Throws IndexOutOfBoundsException for a position outside 0 to items.size()-1.
    return items.get(position);
  }

  public int getViewTypeCount() {
    return 1;
  }
  /**
   * Together with getViewTypeCount this describes one row type: type 0 of a count of 1.
   */
  public int getItemViewType(final int position) {
    return 0;
  }
   public  void load(ListView listView)
  {
    setListView(listView);
    load();
  }
    /**
     * The list gets an empty view only when showEmptyView is true; when it is false, any existing
     * empty view is removed from its parent and detached.
     */
    public void initEmptyView()
    {
      if (isShowEmptyView())
      {
        if (listView.getEmptyView()==null)//如果线面没有，创建默认的，如果有，使用自带的
        {
          // The inflated default goes into the list's parent at the list's own index, which moves
          // the list one slot later; if the list is not found, the index is -1 and addView appends
          // it. The list's context must be an Activity for the cast.
          final ViewGroup rl = (ViewGroup) listView.getParent();
          errorView = ((Activity) listView.getContext()).getLayoutInflater().inflate(   R.layout.xpt_error_loaded_no_title,rl, false);
            int listviewindex=getChildIndex(rl,listView);
            rl.addView(errorView,listviewindex);
            listView.setEmptyView(errorView);
        }
        // Whichever view is now the empty view, default or supplied, must contain imageView1,
        // textView1 and progressBar1, because their lookups are used without null checks.
        errorView=listView.getEmptyView();
        error_imageView =(ImageView)errorView.findViewById(R.id.imageView1);
        error_tip_text = (TextView)errorView.findViewById(R.id.textView1);
        // Resets the empty view to a loading state: image and text hidden, text preset to the
        // loading string, spinner shown.
        error_imageView.setVisibility(View.GONE);
        error_tip_text.setVisibility(View.GONE);
        error_tip_text.setText(getLoadingStr());
        errorView.findViewById(R.id.progressBar1).setVisibility(View.VISIBLE);



      }else
      {
        if (listView.getEmptyView()!=null)
        {
          ((ViewGroup) listView.getEmptyView().getParent()).removeView(listView.getEmptyView());
        }
        listView.setEmptyView(null);
      }
    }
  private String loadingStr="正在努力加载";
  public String getLoadingStr() {
    return loadingStr;
  }
  /**
   * listView must already be set, or the first call on it throws NullPointerException.
   */
  public void load() {
    setTotalCount();
    listView.setCacheColorHint(listView.getContext().getResources().getColor(android.R.color.transparent));
    listView.setDivider(new ColorDrawable(getResources().getColor(R.color.grey_e5e5e5))); //设置分隔条颜色
    listView.setDividerHeight(1); //设置分隔条高度

     initEmptyView();
    items.clear();
    // Called with the same names under which oBDN registered its "/default" handlers.
    n().r("onFirstDataChanged");
   n().r("onDataChanged");
   // The adapter is set only after items has been cleared.
   listView.setAdapter(n().c("adapter").as(BaseAdapter.class));
  }


  public boolean isShowEmptyImg() {
    return showEmptyImg;
  }

  public void setShowEmptyImg(boolean showEmptyImg) {
    this.showEmptyImg = showEmptyImg;
  }

  private boolean showEmptyImg;

  public String getNoDataTip() {
    return noDataTip;
  }

  public void setNoDataTip(String noDataTip) {
    this.noDataTip = noDataTip;
  }
}
