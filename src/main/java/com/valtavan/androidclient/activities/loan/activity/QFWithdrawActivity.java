package com.valtavan.androidclient.activities.loan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.house.activity.FangBaseActivity;
import com.valtavan.androidclient.utils.DisplayUtil;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.SingleTaskFactory;
import com.valtavan.qfangmobile.entity.CommonResult;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.qfangmobile.util.DialogHelper;
import com.valtavan.qfangmobile.util.ResultStatusHandler;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobile.viewex.CircleCornerTextView;
import com.valtavan.qfangmobilecore.R;

import java.io.Serializable;

/**
 * Withdrawal form. It loads the bound bank card, lets the user rebind it, and submits a withdrawal
 * of a whole amount no larger than maxMoney.
 */
public class QFWithdrawActivity extends FangBaseActivity {
    /**
     * Used both as the result code returned to the wallet screen and as the request code for the
     * card-binding screen.
     */
    public static int code = 1223;
    public String maxMoney;
    public BankBindingInfoResult bankBindingInfoResult;

    @Override
    public boolean isCanScroll() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == QFBindingBankCardActivity.code && data != null) {
            // A card bound here updates both the field checked by the withdraw button and the label.
            bankBindingInfoResult = (BankBindingInfoResult) data.getSerializableExtra("bankCardBingingInfo");
            String cardNum = bankBindingInfoResult.bankCard.cardNum;
            // Only the last four digits are shown. Shorter card numbers are shown whole.
            if (cardNum.length() > 4) {
                cardNum = cardNum.substring(cardNum.length() - 4);
            }
            ((TextView) findViewById(R.id.bankCardNumber)).setText(bankBindingInfoResult.bankCard.bankName + "****" + cardNum);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!needJumpLoginActivity()) {
            setContentView(R.layout.qf_withdraw_activity);
            maxMoney = getIntent().getStringExtra("maxMoney");
            findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            CircleCornerTextView changeCardInfoTxt = (CircleCornerTextView) findViewById(R.id.changeCardInfoTxt);
            changeCardInfoTxt.setTextSize(DisplayUtil.sp2px(self, 14));
            changeCardInfoTxt.setBgColor(Color.parseColor("#F5F5F9"));
            changeCardInfoTxt.setTextColor(getResources().getColor(R.color.grey_888888));
            changeCardInfoTxt.setBorderColor(getResources().getColor(R.color.grey_cbcbcb));
            changeCardInfoTxt.setText("绑定银行卡");
            findViewById(R.id.changeCardInfoTxt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fixRepeatSubmit(v);
                    Intent intent = new Intent(v.getContext(), QFBindingBankCardActivity.class);
                    QFWithdrawActivity.this.startActivityForResult(intent, code);
                }
            });

            final EditText withdrawSum= (EditText) findViewById(R.id.withdrawSum);
            // maxMoney comes from the wallet screen's displayed text and may be null when the
            // activity is started without that extra.
            withdrawSum.setHint("当前余额为" + maxMoney + "元");
            findViewById(R.id.withdrawBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fixRepeatSubmit(v);
                    if (bankBindingInfoResult == null || bankBindingInfoResult.bankCard == null) {
                        DialogHelper.showTip(v.getContext(), "请选择提现的银行卡");
                    } else {
                        try {
                            String money = withdrawSum.getText().toString();
                            // A leading "0" is rejected, which excludes "0", "05" and "0.5". The
                            // zero check below then stays as a second guard.
                            if (!TextUtils.isEmpty(money) && !money.startsWith("0")) {
                                int maxMoneyTmp, withdrawMoney;
                                try {
                                    // Both values must be plain integers. Decimals, separators or
                                    // a null maxMoney fall into the catch and show the same
                                    // invalid-amount tip.
                                    maxMoneyTmp = Integer.parseInt(maxMoney);
                                    withdrawMoney = Integer.parseInt(money);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    DialogHelper.showTip(v.getContext(), "请输入正确金额");
                                    return;
                                }
                                // For example, with maxMoney "500", an input of "600" is refused,
                                // while "500" is sent as the original string.
                                if (withdrawMoney > maxMoneyTmp) {
                                    DialogHelper.showTip(v.getContext(), "超出可提现金额");
                                } else if (withdrawMoney == 0) {
                                    DialogHelper.showTip(v.getContext(), "请输入正确金额");
                                } else {
                                    getWithdraw(bankBindingInfoResult.bankCard, money);
                                }
                            } else {
                                DialogHelper.showTip(v.getContext(), "请输入正确金额");
                            }
                        } catch (Exception ex) {
                            DialogHelper.showTip(v.getContext(), "请输入正确金额");
                            ex.printStackTrace();
                        }
                    }
                }
            });
            getBankBindingInfo();
        }
    }


    @Override
    protected String getScreenName() {
        return "提现";
    }

    public void onSetContentView() {
        super.onSetContentView();
    }


    public void getBankBindingInfo() {
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("bankBindingInfo");
        singleTaskBuilder.init();
        singleTaskBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON node) {
                return getXPTAPP().urlRes.getBankBindingInfo(dataSource,
                        userInfo.getAccountLinkId());
            }
        });
        singleTaskBuilder.setTypeP(new IOP() {

            @Override
            public Object nO(YAON node) {
                return new TypeToken<QFJSONResult<BankBindingInfoResult>>() {
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        // The field is assigned on the worker thread. The withdraw button on the
                        // UI thread reads it without synchronization.
                        bankBindingInfoResult = ((QFJSONResult<BankBindingInfoResult>) getSingleTaskNode()
                                .as(SingleTask.class).getHandleResult())
                                .getResult();
                        myPost(new Runnable() {
                            @Override
                            public void run() {
                                // A missing card resets the button text to the bind prompt and
                                // clears the card label.
                                if (bankBindingInfoResult != null && bankBindingInfoResult.bankCard != null) {
                                    String cardNum = bankBindingInfoResult.bankCard.cardNum;
                                    if (cardNum.length() > 4) {
                                        cardNum = cardNum.substring(cardNum.length() - 4);
                                    }
                                    ((TextView) findViewById(R.id.bankCardNumber)).setText(bankBindingInfoResult.bankCard.bankName + "****" + cardNum);
                                    ((CircleCornerTextView) findViewById(R.id.changeCardInfoTxt)).setText("修改卡信息");
                                } else {
                                    ((CircleCornerTextView) findViewById(R.id.changeCardInfoTxt)).setText("绑定银行卡");
                                    ((TextView) findViewById(R.id.bankCardNumber)).setText("");
                                }
                            }
                        });
                    }
                };
            }
        });
        singleTaskBuilder.build();
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self, true);
    }

    /**
     * Submits the withdrawal with the card's details. On a non-null result, it hands isNeedRefresh
     * back to the wallet screen and closes.
     */
    public void getWithdraw(final BankBindingInfo bankBindingInfo, final String money) {
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("withdraw");
        singleTaskBuilder.init();
        singleTaskBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON node) {
                return getXPTAPP().urlRes.getWithdraw(dataSource,
                        userInfo.getAccountLinkId(), money, bankBindingInfo.bankName, bankBindingInfo.cardNum, bankBindingInfo.cardMaster, bankBindingInfo.bankBranch, bankBindingInfo.bankCity);
            }
        });
        singleTaskBuilder.setTypeP(new IOP() {

            @Override
            public Object nO(YAON node) {
                return new TypeToken<QFJSONResult<WithdrawResult>>() {
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        final WithdrawResult data = ((QFJSONResult<WithdrawResult>) getSingleTaskNode()
                                .as(SingleTask.class).getHandleResult()).getResult();
                        myPost(new Runnable() {
                            @Override
                            public void run() {
                                if (data != null) {
                                    com.valtavan.qfangmobile.util.DialogHelper.showTip(self, "提现申请已提交，预计5-15个工作日到账！");
                                    // The hint and field are updated just before finish(), so the
                                    // user sees them only briefly, if at all.
                                    maxMoney=data.money;
                                    final EditText withdrawSum= (EditText) findViewById(R.id.withdrawSum);
                                    withdrawSum.setHint("目前余额为"+maxMoney+"元");
                                    withdrawSum.setText("");
                                    Intent intent = new Intent();
                                    intent.putExtra("isNeedRefresh", true);
                                    // The wallet screen refreshes only when the result code equals
                                    // this value and the extra is true.
                                    setResult(QFWithdrawActivity.code, intent);
                                    finish();
                                }
                            }
                        });
                    }
                };
            }
        });
        singleTaskBuilder.build();
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self, true);
    }

    public  static  class WithdrawResult extends CommonResult{
        public String money;
        public String withdrawDeductSerialNumber;
        public String withdrawRecordSerialNumber;

    }
    /**
     * Serializable so it can travel inside the result Intent from the card-binding screen.
     */
    public static class BankBindingInfo implements Serializable {
        public String bankName;
        public String cardNum;
        public String cardMaster;
        public String bankBranch;
        public String bankCity;
        public String accountLinkId;
    }

    public static class BankBindingInfoResult extends CommonResult {
        public BankBindingInfo bankCard;
    }

}
