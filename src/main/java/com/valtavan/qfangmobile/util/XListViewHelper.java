/*
 * Pages list data into an XListView using a zero-based page counter that advances only when a
 * response brings a non-empty result list. finishLoadDataInUiThread accepts only responses whose
 * "page" value equals the counter. It merges them through howToCombineNewItems and then asks
 * isLastPage whether pull-to-load should be switched off. load and onRefresh reset the counter to
 * 0 before delegating to the parent, and load also empties items. The last-page toast stays off
 * after oBDN until setCanShowLastPageTip(true) is called.
 */
package com.valtavan.qfangmobile.util;

import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.utils.YAOE;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.androidclient.widgets.listview.view.XListView;
import com.valtavan.qfangmobile.entity.CommonResult;
import com.valtavan.baselibrary.model.base.QFJSONResult;

import java.util.List;

/**
 * 
 * 上拉刷新，下拉加载帮助类
 * 
 */
public abstract class XListViewHelper extends PageListViewHelper {

	/**
	 * 每页的数据大小
	 */
	private int pageSize = 5;

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * 当前页码
	 */
	private int page = 0;

	@Override
	public void load() {
		// Resetting before super.load() means responses tagged with an earlier page no longer
		// match, and old rows cannot mix with the new first page.
		page = 0;
		items.clear();
		super.load();
	}

	@Override
	public void oBDN(YAON eventNode) {
		super.oBDN(eventNode);
		setCanShowLastPageTip(false);
	}

	boolean canShowLastPageTip;

	public boolean isCanShowLastPageTip() {
		return canShowLastPageTip;
	}

	public void setCanShowLastPageTip(boolean canShowLastPageTip) {
		this.canShowLastPageTip = canShowLastPageTip;
	}

	/**
	 * 当前请求的是否是最后一页回调
	 * 
	 * @param singleTaskNode
	 * @return
	 */
	public boolean isLastPage(YAON singleTaskNode) {
		boolean isLastPage = false;
		// The end is detected in one of two ways. When the handled result wraps a CommonResult,
		// currentPage is compared with pageCount (3 of 3 is last). Otherwise it is inferred from
		// the raw list: with pageSize 5, a missing list, an empty list or a list of 4 each count
		// as the last page.
		Object result = singleTaskNode.as(SingleTask.class).getHandleResult();
		if (result instanceof QFJSONResult
				&& ((QFJSONResult) result).getResult() instanceof CommonResult) {
			CommonResult commonResult = (CommonResult) ((QFJSONResult) result)
					.getResult();
			isLastPage = (commonResult.currentPage == commonResult.pageCount);
		} else {
			List newItems = singleTaskNode.c("resultList").as(List.class);
			if (newItems == null || newItems.isEmpty()
					|| newItems.size() < getPageSize()) {
				isLastPage = true;
			} else {
				isLastPage = false;
			}
		}
		return isLastPage;
	}

	/**
	 * 在UI线程中处理加载到的数据，并调用howToCombineNewItems方法
	 */
	@Override
	protected void finishLoadDataInUiThread(YAON node) {
		// 本次加载的页码与当前页相同时处理，否则忽略
		if (node.c("page").as(Integer.class) == page) {
			// A pull-to-refresh replaces the list instead of appending to it, so the old rows are
			// dropped before merging.
			if (((XListView) listView).ismPullRefreshing()) {
				items.clear();
			}
			List newItems = node.c("resultList").as(List.class);
			if (newItems != null && !newItems.isEmpty()) {
				// An empty or missing result leaves the counter unchanged, so only pages that
				// actually delivered rows are counted.
				page++;
				howToCombineNewItems(newItems);				
			}
			// 处理第一页的逻辑
			if (page == 1) {
				YAOE onFirstPagePreLoadEvent = new YAOE();
				onFirstPagePreLoadEvent.provider = n();
				onFirstPagePreLoadEvent.eventName = "onFirstPagePreLoad";
				onFirstPagePreLoadEvent.params = node;
				n().r(onFirstPagePreLoadEvent);
			}
			// 处理是否是最后一页逻辑
			if (isLastPage(node)) {
				((XListView) listView).setPullLoadEnable(false);
				if (isCanShowLastPageTip()) {
					NToast.shortToast(gA(), "已是最后一页");
				}
			}
			super.finishLoadDataInUiThread(node);
		}

	}

	/**
	 * 将新加载的items数组添加到旧数据上去，默认为追加到最后一条数据上，特殊情况由子类重载实现
	 * 
	 * @param newItemsFromWebAPI
	 */
	public void howToCombineNewItems(List newItemsFromWebAPI) {
		items.addAll(newItemsFromWebAPI);
	}

	/**
	 * 重新加载数据，将page置为0
	 */
	@Override
	public void onRefresh() {
		page = 0;
		super.onRefresh();
	}

	public int getPage() {
		return page;
	}

}
