package cn.jiguang.verifysdk.api;

public class JVerificationInterface {
}
