package cn.jiguang.verifysdk.api;

public class JVerifyUIConfig {
}
