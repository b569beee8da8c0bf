// Stand-in for Udesk customer-chat SDK udesk.core.model.Product: the product card sent into a chat
// (image, name, link, custom parameters, lines of text). ParamsBean's setters keep the SDK's
// obfuscated names: a(String) colour, b(String) text, a(boolean)/b(boolean) two style flags,
// a(int) text size.
package udesk.core.model;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Product {
    private String imgUrl;
    private String name;
    private String url;
    private JSONObject customParameters;
    private List<ParamsBean> params = new ArrayList<>();

    public static class ParamsBean {
        private String text;
        private String color;
        private boolean flagA;
        private boolean flagB;
        private int size;

        public void a(String color) {
            this.color = color;
        }

        public void b(String text) {
            this.text = text;
        }

        public void a(boolean flag) {
            this.flagA = flag;
        }

        public void b(boolean flag) {
            this.flagB = flag;
        }

        public void a(int size) {
            this.size = size;
        }

        public String getText() {
            return text;
        }

        public String getColor() {
            return color;
        }

        public int getSize() {
            return size;
        }

        public boolean getFlagA() {
            return flagA;
        }

        public boolean getFlagB() {
            return flagB;
        }
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public JSONObject getCustomParameters() {
        return customParameters;
    }

    public void setCustomParameters(JSONObject customParameters) {
        this.customParameters = customParameters;
    }

    public List<ParamsBean> getParams() {
        return params;
    }

    public void setParams(List<ParamsBean> params) {
        this.params = params;
    }
}
