package velderel;

/**
 * 推送分析接口埋点的事件类型
 */
public enum PushAnalyticEnum {

    /**
     * 到达
     */
    ARRIVED, /**
     * 外部点击
     */
    OUTERCLICK,
    /**
     * 应用内点击
     */
    INNERCLICK
}
