// Stand-in for Umeng share SDK com.umeng.socialize.shareboard.ShareBoardConfig: how the share board
// looks (title, cancel button, indicator); the stand-in's board reads title and cancel text.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int BG_SHAPE_NONE = 0;
    public static final int BG_SHAPE_CIRCULAR = 1;
    public static final int BG_SHAPE_ROUNDED_SQUARE = 2;

    boolean titleVisible = true;
    String titleText = "选择要分享到的平台";
    boolean cancelVisible = true;
    String cancelText = "取消分享";
    boolean indicatorVisible = true;
    int menuItemBackgroundShape = BG_SHAPE_ROUNDED_SQUARE;
    Integer shareboardBackgroundColor;

    public ShareBoardConfig setTitleVisibility(boolean visible) {
        titleVisible = visible;
        return this;
    }

    public ShareBoardConfig setTitleText(String text) {
        titleText = text;
        return this;
    }

    public ShareBoardConfig setCancelButtonVisibility(boolean visible) {
        cancelVisible = visible;
        return this;
    }

    public ShareBoardConfig setCancelButtonText(String text) {
        cancelText = text;
        return this;
    }

    /**
     * The flag is stored, but open() never reads it, so the list dialog has no page indicator
     * whatever is set. The SDK's board shows or hides its indicator by it.
     */
    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        indicatorVisible = visible;
        return this;
    }

    /**
     * The shape is stored, but open() never reads it, since the plain list dialog has no item
     * backgrounds. The SDK's board draws each platform's icon on this shape.
     */
    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        menuItemBackgroundShape = shape;
        return this;
    }

    public ShareBoardConfig setShareboardBackgroundColor(int color) {
        shareboardBackgroundColor = color;
        return this;
    }

    /** The board's background colour, null for the default. */
    public Integer getShareboardBackgroundColor() {
        return shareboardBackgroundColor;
    }

    public boolean isTitleVisible() {
        return titleVisible;
    }

    public String getTitleText() {
        return titleText;
    }

    public boolean isCancelButtonVisible() {
        return cancelVisible;
    }

    public String getCancelButtonText() {
        return cancelText;
    }
}
