package cn.jiguang.verifysdk;

public interface AuthStatusListener {
}
