/*
 * Wraps the new-house home page reply in the shared QFJSONResult envelope, with ResultBean as its
 * payload type. The payload holds one hotGroupBuyLM object carrying a desc and a param string.
 */
package com.valtavan.baselibrary.model.newhouse.module.response;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import java.io.Serializable;

/**
 *  功能描述：新房首页的response
 */
public class NewHouseHomeResponse extends QFJSONResult<NewHouseHomeResponse.ResultBean> implements Serializable{


    /**
     * Payload type given to QFJSONResult; hotGroupBuyLM has only a getter, so it is set only by
     * deserialization.
     */
    public static class ResultBean {

        private HotGroupBuyLMBean hotGroupBuyLM;

        public HotGroupBuyLMBean getHotGroupBuyLM() {
            return hotGroupBuyLM;
        }

        /**
         * Two nullable strings read straight from the JSON object under hotGroupBuyLM.
         */
        public static class HotGroupBuyLMBean implements Serializable{

            private String desc;
            private String param;

            public String getDesc() {
                return desc;
            }

            public String getParam() {
                return param;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setParam(String param) {
                this.param = param;
            }
        }
    }
}
