// Stand-in for Umeng feedback SDK com.umeng.fb.FeedbackAgent: gives the default feedback
// conversation (one per process) and keeps the welcome text.
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;

public class FeedbackAgent {
    private static final Conversation DEFAULT = new Conversation();
    private static String welcomeInfo;

    public FeedbackAgent(Context context) {
    }

    public Conversation getDefaultConversation() {
        return DEFAULT;
    }

    public void setWelcomeInfo(String welcome) {
        welcomeInfo = welcome;
    }

    public String getWelcomeInfo() {
        return welcomeInfo;
    }
}
