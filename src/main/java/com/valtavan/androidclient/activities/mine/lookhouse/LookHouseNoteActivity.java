/*
 * Lets the user write or update the note for one viewing, identified by the leadId extra. onCreate
 * binds the views, picks the title by whether a notes extra was passed, and calls loadNote.
 * loadNote fetches any existing note, fills the editor and remembers the note's id and text. A
 * text watcher enables the save button only when the trimmed text is non-empty and differs from
 * the last saved text. Saving sends the text with leadId and the loaded note id; on success it
 * sets a result carrying the list index and the saved note, and the page stays open.
 */
package com.valtavan.androidclient.activities.mine.lookhouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.pojo.base.ReturnResult;
import com.valtavan.androidclient.pojo.mine.look.AddNotesBean;
import com.valtavan.androidclient.pojo.mine.look.NotesBean;
import com.valtavan.androidclient.pojo.mine.look.QueryNotesBean;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class LookHouseNoteActivity extends MyBaseActivity {
    @BindView(R.id.edt_note)
    EditText editText;
    @BindView(R.id.qframe)
    ValtavanFrameLayout valtavanFrameLayout;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    /**
     * Set from the leadId extra in onCreate; both the load and the save request are built from it.
     */
    private String leadId;
    /**
     * Id of the existing note, set by loadNote; it stays null when the server returns no note and
     * is then passed to saveNote as null.
     */
    private String noteId;
    /**
     * Text last loaded or saved; the text watcher compares the editor against it so save stays
     * disabled while nothing has changed.
     */
    private String savedContent;
    private String networkErrorMsg = "网络错误";
    /**
     * Position from the caller's index extra, -1 when absent, handed back unchanged in the result
     * intent.
     */
    private int listIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_lookhouse_note);
        ButterKnife.bind(this);

        // Save starts disabled, so nothing can be sent before the note has loaded or the user has
        // typed.
        setSaveEnabled(false);

        editText.addTextChangedListener(textWatcher);

        listIndex = getIntent().getIntExtra("index", -1);

        // The notes extra only chooses the title; the note text itself comes from loadNote.
        NotesBean notesBean = (NotesBean) getIntent().getSerializableExtra("notes");
        if (notesBean!=null){
            tvTopTitle.setText("更新看房笔记");
        }else{
            tvTopTitle.setText("添加看房笔记");
        }

        leadId = getIntent().getStringExtra("leadId");
        loadNote();
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    void submitClick(View view) {
        String note = "";
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right://保存
                // Trimmed text is sent; the watcher keeps this button disabled whenever the
                // trimmed text is empty.
                note = editText.getText().toString().trim();
                saveNote(leadId, noteId, note);
                break;
        }
    }

    /**
     * 获取笔记
     */
    private void loadNote() {
        valtavanFrameLayout.showLoadingView();
        String createNoteUrl = IUrlRes.queryNotes(leadId);
        Logger.d("添加笔记url " + createNoteUrl);
        OkHttpUtils.get()
                .url(createNoteUrl)
                .build()
                .execute(new Callback<ReturnResult<QueryNotesBean>>() {

                    @Override
                    public ReturnResult<QueryNotesBean> parseNetworkResponse(Response response, int i) throws Exception {
                        String resp = response.body().string();
                        ReturnResult<QueryNotesBean> returnResult = (new Gson().fromJson(resp, new TypeToken<ReturnResult<QueryNotesBean>>() {
                        }.getType()));
                        return returnResult;
                    }

                    @Override
                    public void onResponse(ReturnResult<QueryNotesBean> response, int i) {
                        // Removes the loading view shown at the start of loadNote, and keeps save
                        // disabled until the user edits.
                        valtavanFrameLayout.cancelAll();
                        editText.setFocusable(true);
                        setSaveEnabled(false);
                        if (response != null) {
                            if (response.isSucceed()) {
                                QueryNotesBean queryNotesBean = response.getResult();
                                if (queryNotesBean != null) {
                                    noteId = queryNotesBean.getId();
                                    String note = queryNotesBean.getContent();
                                    if (!TextUtils.isEmpty(note)) {
                                        // savedContent is assigned before setText because setText
                                        // fires the watcher, which then sees identical text and
                                        // keeps save disabled.
                                        savedContent = note;
                                        editText.setText(savedContent);
                                        // Places the cursor after the last character.
                                        editText.setSelection(savedContent.length());
                                    }
                                }

                            } else {
                                // When the server rejects the query, its message is shown and the
                                // editor stays empty.
                                ToastUtils.a(response.getMessage());
                            }
                        } else {
                            // A null parse result is reported as a network error.
                            ToastUtils.a(networkErrorMsg);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        valtavanFrameLayout.cancelAll();
                        e.printStackTrace();
                        ToastUtils.a(networkErrorMsg);
                    }
                });
    }

    /**
     * 保存笔记
     */
    private void saveNote(final String leadId, final String noteId, final String content) {
        // The content travels inside the URL of a GET request built by IUrlRes.addNotes.
        String createNoteUrl = IUrlRes.addNotes(leadId, noteId, content);
        Logger.d("添加笔记url " + createNoteUrl);
        OkHttpUtils.get()
                .url(createNoteUrl)
                .build()
                .execute(new Callback<ReturnResult<AddNotesBean>>() {

                    @Override
                    public ReturnResult<AddNotesBean> parseNetworkResponse(Response response, int i) throws Exception {
                        String resp = response.body().string();
                        ReturnResult<AddNotesBean> returnResult = (new Gson().fromJson(resp, new TypeToken<ReturnResult<AddNotesBean>>() {
                        }.getType()));
                        return returnResult;
                    }

                    @Override
                    public void onResponse(ReturnResult<AddNotesBean> response, int i) {
                        if (response != null) {
                            if (response.isSucceed()) {
                                ToastUtils.a("保存成功");
                                AddNotesBean add = response.getResult();
                                if (add != null) {
                                    // The content echoed by the server becomes the watcher's new
                                    // baseline; when the result body is null the previous baseline
                                    // stays.
                                    savedContent = add.getContent();
                                }
                                setSaveEnabled(false);

                                Intent intent = new Intent();
                                intent.putExtra("index", listIndex);

                                NotesBean notesBean = new NotesBean();
                                notesBean.setContent(savedContent);
                                // noteId here is the parameter from submitClick, the id loadNote
                                // found, not an id returned by this save.
                                notesBean.setId(noteId);
                                notesBean.setLeadId(leadId);
                                intent.putExtra("notesbean", notesBean);
                                // Result code 6 with the index and notesbean extras lets the
                                // caller update its list row; the activity is not finished here.
                                setResult(6, intent);
                            } else {
                                ToastUtils.a(response.getMessage());
                            }
                        } else {
                            ToastUtils.a(networkErrorMsg);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        e.printStackTrace();
                        ToastUtils.a(networkErrorMsg);
                    }
                });
    }

    /**
     * The right title-bar view acts as the save button.
     */
    protected void setSaveEnabled(boolean enabled) {
        tvRight.setEnabled(enabled);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String witsText = s.toString().trim();
            if (witsText.length() == 0) {
                // Text that is only whitespace counts as empty and disables save.
                setSaveEnabled(false);
            } else {
                //输入的文字和最初一样
                if (!TextUtils.isEmpty(savedContent)
                        && savedContent.equals(s.toString())) {
                    setSaveEnabled(false);
                } else {
                    // Example: with saved text "abc", typing "abc " passes the trimmed-length
                    // check but fails equals on the untrimmed text, so save becomes enabled.
                    setSaveEnabled(true);
                }
            }
        }
    };

    @Override
    protected String getPageTitle() {
        return "我的带看-看房笔记";
    }
}
