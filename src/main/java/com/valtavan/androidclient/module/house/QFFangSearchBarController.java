/*
 * Runs a searchable list screen: oBDN creates two ListViewHelperFactory helpers under this node,
 * named "searchList" and "searchHistoryList", gives them a task provider and a result parser, and
 * builds them. onCreate then inflates the layout, wires the clear-history button and the history
 * list, and loads the first list with an empty keyword. It also attaches an enter-key listener and
 * a debounced text watcher to the search box. Subclasses provide filterData and may override the
 * empty hooks for clearing history, adding history, enter presses and extra controllers.
 */
package com.valtavan.androidclient.module.house;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.QFMyBaseFragment;
import com.valtavan.androidclient.utils.IBizTypeOtherName;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.androidclient.widgets.listview.view.XListView;
import com.valtavan.qfangmobile.ListViewHelperFactory;
import com.valtavan.baselibrary.model.base.QFSearchHistory;
import com.valtavan.qfangmobile.util.ListViewDataBaseResultFormatParser;
import com.valtavan.qfangmobile.util.ListViewHelperBase;
import com.valtavan.qfangmobile.util.SinglerNetTask;

import java.sql.SQLException;

public abstract class QFFangSearchBarController extends QFMyBaseFragment implements IBizTypeOtherName {

    public static int code = 51654;

    protected TextView searchHistoryTitle;
    protected XListView listView1;
    public EditText editText1;
    protected String keyWord;
    protected View backBtn;
    protected View clearHistory;

    /**
     * Both factories stay null until oBDN creates them, so initListView, which runs from onCreate,
     * depends on oBDN having run first.
     */
    protected ListViewHelperFactory listViewHelperBuilder;
    protected ListViewHelperFactory listViewHelperSearchBuilder;
    protected void initListView() {
        listViewHelperBuilder.getListViewHelper(ListViewHelperBase.class).setShowLoadingDialog(false);
        listViewHelperSearchBuilder.getListViewHelper(ListViewHelperBase.class).setShowLoadingDialog(false);
    }

    public EditText findSearchEditText() {
        return (EditText) self.findViewById(R.id.searchHintText);
    }

    public String getSearchTipText() {
        return "输入小区名称或地址";
    }

    public void initListViewHelperBuilder() {
        // The result list gets a task provider that builds a plain SinglerNetTask, and the history
        // list gets only a result parser; each callback returns a new object on every nO call.
        listViewHelperBuilder.setTP(new IOP() {
            @Override
            public Object nO(YAON input) {
                return new SinglerNetTask() {
                };
            }
        });
        listViewHelperSearchBuilder.setRPP(new IOP() {
            @Override
            public Object nO(YAON input) {
                return new ListViewDataBaseResultFormatParser();
            }
        });

    }

    @Override
    public void oBDN(YAON input) {
        super.oBDN(input);
        listViewHelperBuilder = new ListViewHelperFactory();
        listViewHelperBuilder.setParentNode(n());
        listViewHelperBuilder.setName("searchList");
        listViewHelperBuilder.init();

        listViewHelperSearchBuilder = new ListViewHelperFactory();
        listViewHelperSearchBuilder.setParentNode(n());
        listViewHelperSearchBuilder.setName("searchHistoryList");
        listViewHelperSearchBuilder.init();

        // The provider and parser are set after init() and before build(), so both helpers are
        // built with them in place.
        initListViewHelperBuilder();
        listViewHelperBuilder.build();
        listViewHelperSearchBuilder.build();
    }

    protected String getUrl(String keyword) {
        return null;
    }

    protected abstract void filterData(String keyword);

    protected void clearHistory() throws SQLException {

    }

    public int initLayoutResId() {
        return R.layout.search_content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayoutResId());
        searchHistoryTitle = (TextView) findViewById(R.id.searchHistoryTitle);
        searchHistoryTitle.setText(R.string.search_history);

        clearHistory = findViewById(R.id.clearHistory);
        clearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If clearHistory throws, filterData is skipped and the list keeps its old rows;
                // the exception is only printed.
                try {
                    clearHistory();
                    filterData("");
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
        listView1 = (XListView) findViewById(R.id.historyListView);
        initListView();
        initOtherController();
        // An empty keyword fills the list before the user types anything.
        filterData("");

        // 搜索输入框
        editText1 = findSearchEditText();
        editText1.setHint(getSearchTipText());
        editText1.setOnKeyListener(onKey);
        editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // Debounce: only the last change within 800 ms triggers filtering
                myPost(new Runnable() {
                    @Override
                    public void run() {
                        // Each change raises the pending count and schedules a check 800 ms later.
                        // For example, typing "a" and then "ab" 300 ms apart raises the count to
                        // 2. The first check sees 2, skips and drops it to 1, and the second sees
                        // 1 and filters "ab".
                        dedayRunCount++;
                        myPostDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // A count of 1 means no later change is still waiting, so only the
                                // newest text is filtered.
                                if (dedayRunCount == 1) {
                                    filterData(s.toString());
                                }
                                dedayRunCount--;
                            }
                        }, 800);
                    }
                });
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Number of delayed filter checks still waiting; each one raises it when scheduled and lowers
     * it when it runs.
     */
    private int dedayRunCount;
    View.OnKeyListener onKey = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Enter hides the soft keyboard when the input method is active and searches only with
            // non-empty text.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                fixRepeatSubmit(v);
                // 隐藏输入法
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
                // The text is stored in keyWord before onEnterKeyPress runs, so an override can
                // read it from there.
                keyWord = editText1.getText().toString();
                if (!TextUtils.isEmpty(keyWord)) {
                    onEnterKeyPress(v.getContext());
                }
                // Returning true consumes the enter key so the EditText does not handle it; other
                // keys fall through with false.
                return true;
            }
            return false;
        }
    };

    public void onEnterKeyPress(Context context) {
    }

    protected void initOtherController() {
    }

    public void addHistory(QFSearchHistory searchHistory) {

    }
}
