/*
 * Binds the search screen's layout to typed final fields so callers reach its views without
 * lookups of their own. inflate builds the tree from R.layout.activity_search and passes the root
 * to bind. bind finds twelve child views by id in a fixed order and calls the private constructor
 * only when every one was found. The search-history area is wrapped in a nested
 * HeaderSearchHistoryBinding rather than kept as a plain view. A missing view ends binding with a
 * NullPointerException, so no partly filled instance is ever returned.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 搜索界面
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out by getRoot; it is the view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 搜索输入框
   */
  @NonNull
  public final EditText searchWordEdit;

  /**
   * 输入框左侧的图标
   */
  @NonNull
  public final ImageView searchIcon;

  /**
   * 输入框搜索语音的图标
   */
  @NonNull
  public final ImageView speechSearchIcon;

  /**
   * 搜索历史
   */
  @NonNull
  public final HeaderSearchHistoryBinding historyLayout;

  /**
   * 搜索布局
   */
  @NonNull
  public final RelativeLayout searchLayout;

  /**
   * 数据容器
   */
  @NonNull
  public final ValtavanFrameLayout frameLayout;

  /**
   * 相似关键词布局
   */
  @NonNull
  public final RelativeLayout similarKeywordsLayout;

  /**
   * 搜索结果列表 RecyclerView
   */
  @NonNull
  public final RecyclerView resultList;

  /**
   * 标签流式布局
   */
  @NonNull
  public final TagFlowLayout tagFlowLayout;

  /**
   * 取消按钮
   */
  @NonNull
  public final TextView cancelText;

  /**
   * 搜索标题
   */
  @NonNull
  public final TextView searchTitleText;

  /**
   * 标题
   */
  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null
   * there; it stores the references and looks nothing up.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText searchWordEdit,
      @NonNull ImageView searchIcon, @NonNull ImageView speechSearchIcon,
      @NonNull HeaderSearchHistoryBinding historyLayout, @NonNull RelativeLayout searchLayout,
      @NonNull ValtavanFrameLayout frameLayout, @NonNull RelativeLayout similarKeywordsLayout,
      @NonNull RecyclerView resultList, @NonNull TagFlowLayout tagFlowLayout,
      @NonNull TextView cancelText, @NonNull TextView searchTitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.searchWordEdit = searchWordEdit;
    this.searchIcon = searchIcon;
    this.speechSearchIcon = speechSearchIcon;
    this.historyLayout = historyLayout;
    this.searchLayout = searchLayout;
    this.frameLayout = frameLayout;
    this.similarKeywordsLayout = similarKeywordsLayout;
    this.resultList = resultList;
    this.tagFlowLayout = tagFlowLayout;
    this.cancelText = cancelText;
    this.searchTitleText = searchTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and stays unattached
   * until the caller adds it.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that a given parent only supplies layout params, then
   * attaches with addView when asked; attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants in field order. The first lookup that returns null stops
   * the block, and the later lookups never run; for example, with et_search_word present but
   * icon_search absent, the message ends in iconSearch. A view that exists with another class
   * fails its cast with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so a missing view can be reported by it.
    String missingId;
    missingId: {
      // The reported names are the id strings in camel case, not the field names: a missing
      // searchWordEdit shows up as etSearchWord.
      missingId = "etSearchWord";
      EditText searchWordEdit = (EditText) rootView.findViewById(R.id.et_search_word);
      if (searchWordEdit == null) {
        break missingId;
      }

      missingId = "iconSearch";
      ImageView searchIcon = (ImageView) rootView.findViewById(R.id.icon_search);
      if (searchIcon == null) {
        break missingId;
      }

      missingId = "ivSpeechSearch";
      ImageView speechSearchIcon = (ImageView) rootView.findViewById(R.id.iv_speech_search);
      if (speechSearchIcon == null) {
        break missingId;
      }

      missingId = "layoutHistory";
      View historyLayout = rootView.findViewById(R.id.layout_history);
      if (historyLayout == null) {
        break missingId;
      }
      // Only the presence of the included view is checked here; its own children are bound by
      // HeaderSearchHistoryBinding.bind, and that call runs before the searchLayout lookup.
      HeaderSearchHistoryBinding binding_historyLayout = HeaderSearchHistoryBinding.bind(historyLayout);

      missingId = "llayoutSearch";
      RelativeLayout searchLayout = (RelativeLayout) rootView.findViewById(R.id.llayout_search);
      if (searchLayout == null) {
        break missingId;
      }

      missingId = "qfFrame";
      ValtavanFrameLayout frameLayout = (ValtavanFrameLayout) rootView.findViewById(R.id.qf_frame);
      if (frameLayout == null) {
        break missingId;
      }

      missingId = "rlayoutSimilarKeywords";
      RelativeLayout similarKeywordsLayout = (RelativeLayout) rootView.findViewById(R.id.rlayout_similar_keywords);
      if (similarKeywordsLayout == null) {
        break missingId;
      }

      missingId = "rvSearchResult";
      RecyclerView resultList = (RecyclerView) rootView.findViewById(R.id.rv_search_result);
      if (resultList == null) {
        break missingId;
      }

      missingId = "tabFlowlayout";
      TagFlowLayout tagFlowLayout = (TagFlowLayout) rootView.findViewById(R.id.tab_flowlayout);
      if (tagFlowLayout == null) {
        break missingId;
      }

      missingId = "tvCancel";
      TextView cancelText = (TextView) rootView.findViewById(R.id.tv_cancel);
      if (cancelText == null) {
        break missingId;
      }

      missingId = "tvSearchTitle";
      TextView searchTitleText = (TextView) rootView.findViewById(R.id.tv_search_title);
      if (searchTitleText == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView titleText = (TextView) rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      // Every lookup succeeded. The root cast happens only here, after all children were found, so
      // a root of another type surfaces as ClassCastException at this point.
      return new ActivitySearchBinding((LinearLayout) rootView, searchWordEdit, searchIcon,
          speechSearchIcon, binding_historyLayout, searchLayout, frameLayout, similarKeywordsLayout,
          resultList, tagFlowLayout, cancelText, searchTitleText, titleText);
    }
    // Reached only through a break, so missingId holds the name of the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
