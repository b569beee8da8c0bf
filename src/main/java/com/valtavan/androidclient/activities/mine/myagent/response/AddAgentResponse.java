/*
 * A Serializable wrapper around one nested Broker, so the whole result can be put into an Intent
 * or Bundle. broker stays null until it is set or filled in.
 */
package com.valtavan.androidclient.activities.mine.myagent.response;

import java.io.Serializable;

/**
 * Result of adding an exclusive agent: the agent that was added.
 */
public class AddAgentResponse implements Serializable {
    private Broker broker;

    public Broker getBroker() {
        return broker;
    }

    public void setBroker(Broker broker) {
        this.broker = broker;
    }

    /**
     * The added agent: id, name and gender ("男" or "女").
     */
    public static class Broker implements Serializable {
        private String id;
        private String name;
        /**
         * Kept as a plain string; nothing here checks its value.
         */
        private String gender;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getGender() {
            return gender;
        }
    }
}
