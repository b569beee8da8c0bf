/*
 * Screen for writing one viewing note tied to a lead. It loads any existing note for the intent's
 * leadId into the editor. The submit button is enabled only when the text is non-blank and differs
 * from the last saved content. Saving sends the lead, the content and, when known, the note id.
 * After a successful save it sets result code RESULT_NOTE_SAVED with the list index from the
 * intent and the returned note, so the caller can update its row.
 */
package com.valtavan.androidclient.activities.appoint;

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
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.mine.look.NotesBean;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class AppointHouseNoteActivity extends MyBaseActivity {
    @BindView(com.valtavan.user.map.R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(com.valtavan.user.map.R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.edt_note)
    EditText editText;
    @BindView(R.id.qframe)
    ValtavanFrameLayout valtavanFrameLayout;
    /**
     * The last content known to be stored. The text watcher compares the editor against it to
     * decide whether there is anything to save.
     */
    private String savedContent;
    private String leadId;
    private String networkErrorMessage = "网络错误";
    /**
     * Stays null until the load returns a note, and saveNote includes it only when it is
     * non-empty.
     */
    private String notesId;

    /**
     * Echoed back in the result so the caller knows which row changed. It is -1 when the intent
     * carried no index.
     */
    private int noteIndex = -1;
    public static final int RESULT_NOTE_SAVED = 6;

    @Override
    protected String getPageTitle() {
        return "我的带看-看房笔记";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_lookhouse_note);
        ButterKnife.bind(this);
        // Submit starts disabled and stays that way until the text watcher sees a real change.
        setSubmitEnabled(false);
        editText.addTextChangedListener(textWatcher);
        noteIndex = getIntent().getIntExtra("index", -1);
        // The note passed in only chooses the title, and the editor text always comes from
        // loadNote.
        NotesBean notesBean = (NotesBean) getIntent().getSerializableExtra("notes");
        if(notesBean != null){
            tvTopTitle.setText("更新看房笔记");
        }else{
            tvTopTitle.setText("添加看房笔记");
        }
        leadId = getIntent().getStringExtra("leadId");

        loadNote();
    }

    private void loadNote() {
        valtavanFrameLayout.showLoading();
        String url = IUrlRes.getNotesUrl(leadId);
        Logger.d("添加笔记url " + url);

        OkHttpUtils.get().url(url).build().execute(new Callback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                valtavanFrameLayout.hideLoading();
                e.printStackTrace();
                ToastUtils.c(networkErrorMessage);
            }

            @Override
            public void onResponse(Object response, int id) {
                valtavanFrameLayout.hideLoading();
                editText.setFocusable(true);
                setSubmitEnabled(false);
                QFJSONResult<NotesBean> jsonResult = (QFJSONResult<NotesBean>) response;
                if (jsonResult != null) {
                    if (jsonResult.isSucceed()) {
                        NotesBean notesBean = jsonResult.getResult();
                        if (notesBean != null){
                            notesId = notesBean.getId();
                            String notesContent = notesBean.getContent();
                            if (!TextUtils.isEmpty(notesContent)) {
                                // savedContent is set before setText, so the text watcher sees
                                // matching text and keeps submit disabled. setSelection then puts
                                // the cursor at the end.
                                savedContent = notesContent;
                                editText.setText(savedContent);
                                editText.setSelection(savedContent.length());
                            }
                        }
                    } else {
                        ToastUtils.c(jsonResult.getMessage());
                    }
                } else {
                    ToastUtils.c(networkErrorMessage);
                }
            }

            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                Gson gson = new Gson();
                String res = response.body().string();
                return (QFJSONResult<NotesBean>) gson.fromJson(res, new TypeToken<QFJSONResult<NotesBean>>() {
                }.getType());
            }
        });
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
            // Example: with savedContent "abc", typing "abc " enables submit, because the
            // untrimmed text differs. Typing "   " disables it, because it trims to empty.
            if (s.toString().trim().length() != 0) {
                if (!TextUtils.isEmpty(savedContent) && savedContent.toString().equals(s.toString())) {
                    setSubmitEnabled(false);
                } else {
                    setSubmitEnabled(true);
                }
            } else {
                setSubmitEnabled(false);
            }
        }
    };


    @OnClick({com.valtavan.user.map.R.id.iv_back, com.valtavan.user.map.R.id.tv_right})
    void submitClick(View view) {
        // Each case ends with break, so back only finishes and submit only saves.
        switch (view.getId()) {
            case com.valtavan.user.map.R.id.iv_back: {
                finish();
            }
            break;
            case com.valtavan.user.map.R.id.tv_right: {
                // The content sent is trimmed, while the text watcher compared the untrimmed text.
                String content = editText.getText().toString().trim();
                saveNote(leadId, notesId, content);
            }
            break;
        }
    }

    private void saveNote(String leadId, String notesId, String content) {
        String url = IUrlRes.getAddNotesUrl();
        Logger.d("添加笔记url " + url);

        HashMap<String, String> params = new HashMap<>();
        params.put("leadId", leadId);
        // notesId is sent only when a loaded note supplied one.
        if (!TextUtils.isEmpty(notesId)) {
            params.put("notesId", notesId);
        }
        params.put("content", content);
        // All fields travel as query parameters of a GET request.
        OkHttpUtils.get().url(url).params(params).build().execute(new Callback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                ToastUtils.c(networkErrorMessage);
            }

            @Override
            public void onResponse(Object response, int id) {
                QFJSONResult<NotesBean> jsonResult = (QFJSONResult<NotesBean>) response;
                if (jsonResult != null) {
                    if (jsonResult.isSucceed()) {
                        ToastUtils.c("保存成功");
                        NotesBean notesBean = jsonResult.getResult();
                        if(notesBean != null){
                            // Updating savedContent from the response means editing back to the
                            // same text keeps submit disabled.
                            savedContent = notesBean.getContent();
                        }
                        setSubmitEnabled(false);
                        //返回index
                        Intent intent = new Intent();
                        intent.putExtra("index", noteIndex);
                        intent.putExtra("notesbean", notesBean);
                        // The activity stays open after saving, and this result is delivered
                        // whenever the user leaves.
                        setResult(RESULT_NOTE_SAVED, intent);
                    } else {
                        ToastUtils.c(jsonResult.getMessage());
                    }
                } else {
                    ToastUtils.c(networkErrorMessage);
                }
            }

            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                Gson gson = new Gson();
                String res = response.body().string();
                return (QFJSONResult<NotesBean>) gson.fromJson(res, new TypeToken<QFJSONResult<NotesBean>>() {
                }.getType());
            }
        });
    }

    /**
     * Submit state is the enabled flag of the right-hand title button.
     */
    protected void setSubmitEnabled(boolean isEnabled) {
        tvRight.setEnabled(isEnabled);
    }
}
