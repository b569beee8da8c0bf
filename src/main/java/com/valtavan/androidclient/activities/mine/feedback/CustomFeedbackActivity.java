/*
 * Shows a feedback chat backed by the feedback library's default conversation, with support
 * replies on the left and the user's messages on the right. onCreate builds the views, adds a
 * local welcome reply if the conversation is empty, attaches ReplyAdapter and starts a sync.
 * Sending, pull-to-refresh and the resend dialog all go through sync(), and each of its paths
 * posts SYNC_MSG to mHandler, which refreshes the list and scrolls to the newest entry.
 * ReplyAdapter rereads mConversation's reply list on every call, so mConversation must be assigned
 * before the adapter is attached. After each server reply, sync stores the number of support
 * replies in shared preferences under "feedback".
 */
package com.valtavan.androidclient.activities.mine.feedback;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.androidclient.utils.base.Utils;
import view.PopUpwindowLayout;
import com.valtavan.qfangmobilecore.R;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;

import java.util.ArrayList;
import java.util.List;

public class CustomFeedbackActivity extends MyBaseActivity {

    private final String TAG = CustomFeedbackActivity.class.getName();
    private FeedbackAgent mAgent;
    private Conversation mConversation;
    private ListView mListView;
    private EditText inputEdit;
    private TextView sendBtn;
    private ImageView btn_back;
    private LayoutInflater mInflater;
    private Context mContext;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * 总的客服回复数
     */
    private int mTotalReply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom);

        mContext = this;
        initView();

        mAgent = new FeedbackAgent(this);

        mConversation = mAgent.getDefaultConversation();

        // ReplyAdapter calls size() on this list, so the list is expected to be non-null. When it
        // is empty, a placeholder is added so the first screen is not blank.
        List<Reply> replies = mConversation.getReplyList();
        if (replies != null) {
            if (replies.size() == 0) {
                // Typed "dev_reply", so it renders on the left and is included when sync recounts
                // support replies.
                Reply reply = new Reply("请输入您的反馈信息，我们将为您不断改进!", "", "dev_reply", 1000l);
                mConversation.addReply(reply);
            }
        }


        mAgent.setWelcomeInfo("请输入您的反馈信息，我们将为您不断改进!");

        // Attached only after mConversation is set, because every ReplyAdapter method dereferences
        // it.
        adapter = new ReplyAdapter();
        mListView.setAdapter(adapter);
        sync();

    }

    @Override
    protected String getScreenName() {
        return "意见反馈";
    }

    /**
     * [同步消息]
     *
     */
    private static final int SYNC_MSG = 2;
    /**
     * [重新发送消息]
     *
     */
    private static final int RESEND = 3;


    /**
     * Returned by getItemViewType and compared in getView to decide which side of the shared row
     * layout to show.
     */
    private static final int TYPE_DEV_REPLY = 0;
    private static final int TYPE_USER_FEEDBACK = 1;

    /**
     * Built without an explicit looper while the activity is being constructed, so it runs on the
     * main thread. Sync callbacks therefore touch the list only through posted messages.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SYNC_MSG:
                    adapter.notifyDataSetChanged();
                    // Scrolls to the newest reply. The list normally holds at least the welcome
                    // entry, so the index is 0 or more.
                    mListView.setSelection(adapter.getCount() - 1);
                    break;
                case RESEND:
                    // Rather than resending directly, tapping a failed message asks first; the
                    // positive button simply runs sync() again.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setMessage("同步反馈消息");
                    builder.setPositiveButton("同步", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sync();
                        }
                    }).setNegativeButton(mContext.getString(R.string.qliao_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                default:
                    break;
            }
        }
    };
    private ReplyAdapter adapter;

    private void initView() {
        mInflater = LayoutInflater.from(self);
        mListView = (ListView) findViewById(R.id.fb_reply_list);
        // Touching the list hides the soft keyboard. Returning false leaves the touch to the list,
        // so scrolling and long presses still work.
        mListView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideInput();
                return false;
            }
        });

        sendBtn = (TextView) findViewById(R.id.fb_send_btn);
        btn_back= (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        inputEdit = (EditText) findViewById(R.id.fb_send_content);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.fb_reply_refresh);

        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box is cleared before the emptiness check, so whitespace-only input is wiped
                // and also triggers the toast.
                String content = inputEdit.getText().toString().trim();
                inputEdit.getEditableText().clear();
                if (!TextUtils.isEmpty(content)) {
                    // The reply is added locally first, and SYNC_MSG is posted at once so the new
                    // bubble appears in its pending state before the network sync finishes.
                    mConversation.addUserReply(content);
                    Message msg = new Message();
                    msg.what = SYNC_MSG;
                    mHandler.sendMessage(msg);
                    sync();
                } else {
                    Toast.makeText(mContext, "说点什么吧", Toast.LENGTH_SHORT)
                            .show();
                }

            }
        });


        // The refresh spinner started by this gesture is stopped inside sync(), either in a
        // callback or in the offline branch.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                sync();
            }
        });
    }



    /**
     * Every path ends by posting SYNC_MSG, so the list refreshes and scrolls to the last row even
     * without a network. When offline, the swipe spinner is stopped here.
     */
    private void sync() {
        if (Utils.NetUtil.isNetworkConnected(mContext)) {
            mConversation.sync(new SyncListener() {
                @Override
                public void onSendUserReply(List<Reply> replyList) {
                    // Called once the user's pending replies have been sent; the list is redrawn
                    // so their status indicators update.
                    mSwipeRefreshLayout.setRefreshing(false);
                    Message msg = new Message();
                    msg.what = SYNC_MSG;
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onReceiveDevReply(List<Reply> replyList) {
                    mSwipeRefreshLayout.setRefreshing(false);

                    // Counts every support reply from scratch. For example, the welcome entry plus
                    // two server replies and one user message gives mTotalReply 3.
                    List<Reply> mList = mConversation.getReplyList();
                    if (mList != null) {
                        if (mList.size() > 0) {
                            // 重新统计，避免多次同步重复累加
                            mTotalReply = 0;
                            for (Reply rep : mList) {
                                if (rep.type.equals("dev_reply")) {
                                    mTotalReply++;
                                }
                            }

                            // Written only when the reply list is non-empty, so an empty list
                            // leaves the last stored count unchanged.
                            MySharedPreferences.saveInt(self, "feedback", mTotalReply);
                        }
                    }
                    Message msg = new Message();
                    msg.what = SYNC_MSG;
                    mHandler.sendMessage(msg);
                }
            });
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            Message msg = new Message();
            msg.what = SYNC_MSG;
            mHandler.sendMessage(msg);
        }
    }



    /**
     * Holds no copy of the data. Every method reads mConversation.getReplyList() afresh, so items
     * added by the conversation appear after notifyDataSetChanged.
     */
    class ReplyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mConversation.getReplyList().size();
        }

        @Override
        public Object getItem(int position) {
            return mConversation.getReplyList().get(position);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public int getItemViewType(int position) {
            Reply reply = mConversation.getReplyList().get(position);
            return reply.type.equals("dev_reply") ? TYPE_DEV_REPLY
                    : TYPE_USER_FEEDBACK;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                // One layout holds both the left (support) and right (user) bubbles; getView
                // toggles their visibility per row.
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.fb_custom_item_left, null);

                holder = new ViewHolder();
                holder.rlayout_left = (RelativeLayout) convertView.findViewById(R.id.rlayout_left);
                holder.rlayout_right = (RelativeLayout) convertView.findViewById(R.id.rlayout_right);
                holder.reply_item = (TextView) convertView
                        .findViewById(R.id.fb_reply_item);
                holder.fb_reply_item_right = (TextView) convertView
                        .findViewById(R.id.fb_reply_item_right);
                holder.iv_error = (ImageView) convertView.findViewById(R.id.iv_error);
                holder.pb_feedback = (ProgressBar)convertView.findViewById(R.id.pb_feedback);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                // Drops the recycled row's cached drawing before the row is rebound with new
                // content.
                convertView.destroyDrawingCache();

            }

            final Reply reply = mConversation.getReplyList().get(position);
            final String content = reply.content;

            // "dev_reply" rows show only the left bubble. Every other type is treated as a user
            // message.
            if (getItemViewType(position) == TYPE_DEV_REPLY) {
                holder.rlayout_left.setVisibility(View.VISIBLE);
                holder.rlayout_right.setVisibility(View.GONE);
                holder.reply_item.setText(content);
                holder.reply_item.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        copy(v, content);
                        return false;
                    }
                });

            } else {

                // A "sent" status hides both indicators, and "not_sent" shows the error icon. Any
                // other status counts as still sending: the spinner shows when online and the
                // error icon when offline.
                if ("sent".equals(reply.status)) {
                    holder.iv_error.setVisibility(View.GONE);
                    holder.pb_feedback.setVisibility(View.GONE);
                } else if ("not_sent".equals(reply.status)) {
                    holder.iv_error.setVisibility(View.VISIBLE);
                    holder.pb_feedback.setVisibility(View.GONE);

                } else {

                    if (Utils.NetUtil.isNetworkConnected(mContext)) {
                        holder.iv_error.setVisibility(View.GONE);
                        holder.pb_feedback.setVisibility(View.VISIBLE);
                    } else {
                        holder.iv_error.setVisibility(View.VISIBLE);
                        holder.pb_feedback.setVisibility(View.GONE);

                    }

                }
                // Set on every user row, even when the icon is hidden. The tap posts RESEND, which
                // opens the confirmation dialog.
                holder.iv_error.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Message msg = new Message();
                        msg.what = RESEND;
                        mHandler.sendMessage(msg);
                    }
                });

                holder.rlayout_left.setVisibility(View.GONE);
                holder.rlayout_right.setVisibility(View.VISIBLE);
                holder.fb_reply_item_right.setText(content);
                holder.fb_reply_item_right.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        copy(v, content);
                        return false;
                    }
                });
            }
            return convertView;
        }

        /**
         * Shows a one-item "copy" popup centred above the long-pressed view. Choosing the item
         * puts that view's trimmed text on the clipboard. The click reads the text from v at that
         * moment and casts it to TextView, so v must be a TextView; both callers pass the reply
         * text views.
         */
        protected void copy(final View v, final String content) {

            ArrayList<String> mArrList = new ArrayList<String>();
            mArrList.add(self.getString(R.string.qliao_copy_message));

            View view = mInflater.inflate(R.layout.layout_popupwindow, null);
            final PopUpwindowLayout popUpwindowLayout = (PopUpwindowLayout) view
                    .findViewById(R.id.llayout_popupwindow);
            popUpwindowLayout.setItems(self, mArrList,false);

            final PopupWindow popupWindow = new PopupWindow(view,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // measure(0, 0) uses UNSPECIFIED for both dimensions, giving the popup's natural size
            // before it is shown, which the positioning below needs.
            view.measure(0, 0);
            final int popupWidth = view.getMeasuredWidth();
            final int popupHeight = view.getMeasuredHeight();
            final int[] location = new int[2];
            // A background drawable is set so that the outside-touch and focus settings can
            // dismiss the popup.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            v.getLocationOnScreen(location);

            popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            // Worked example: with v at x=100, width 200, and a popup width of 80, x = 100 + 100 -
            // 40 = 160. y is v's top minus the popup height, so the popup sits directly above the
            // bubble.
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY,
                    (location[0] + v.getWidth() / 2) - popupWidth / 2,
                    location[1] - popupHeight);

            popUpwindowLayout.setClickListener(new PopUpwindowLayout.OnClickCallback() {
                @Override
                public void onItemClick(LinearLayout parentView, int size,
                                        int index) {
                    // 得到剪贴板管理器
                    ClipboardManager cmb = (ClipboardManager) self.getSystemService(Context.CLIPBOARD_SERVICE);
                    String content = ((TextView) v).getText().toString();
                    cmb.setText(content.trim());
                    Toast.makeText(self, self.getString(R.string.qliao_has_copyed), Toast.LENGTH_SHORT).show();
                    popupWindow.dismiss();
                }
            });


        }

        /**
         * Cached child views of the shared two-sided row layout, filled once when a row is
         * inflated.
         */
        class ViewHolder {
            RelativeLayout rlayout_left;
            RelativeLayout rlayout_right;
            TextView reply_item;
            TextView fb_reply_item_right;
            ImageView iv_error;
            ProgressBar pb_feedback;
        }
    }
}
