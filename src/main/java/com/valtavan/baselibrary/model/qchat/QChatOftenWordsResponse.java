/*
 * Holds two lists of stock sentences, one named for new houses and one for other cases, and each
 * is read or replaced whole through its getter and setter. The lists are kept by reference and are
 * null until set.
 */
package com.valtavan.baselibrary.model.qchat;

import java.io.Serializable;
import java.util.List;

public class QChatOftenWordsResponse implements Serializable {
    private List<String> newHouseSentenceList;
    private List<String> otherSentenceList;

    public List<String> getNewHouseSentenceList() {
        return newHouseSentenceList;
    }

    public List<String> getOtherSentenceList() {
        return otherSentenceList;
    }

    public void setNewHouseSentenceList(List<String> newHouseSentenceList) {
        this.newHouseSentenceList = newHouseSentenceList;
    }

    public void setOtherSentenceList(List<String> otherSentenceList) {
        this.otherSentenceList = otherSentenceList;
    }
}
