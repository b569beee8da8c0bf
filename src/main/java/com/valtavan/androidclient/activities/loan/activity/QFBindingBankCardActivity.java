/*
 * Collects a cardholder name, card number, bank, city and branch, and sends them to the server to
 * bind or update the user's bank card. On start it fetches any existing binding; if one comes
 * back, the fields are filled and the title switches to the edit wording, which later selects the
 * success message. Bank and city come from two picker screens launched with the same request code
 * and told apart by their result codes in onActivityResult. The card field groups digits in fours
 * while typing, and the spaces are stripped before validation and sending. After a successful save
 * the server's response goes back to the caller under result code 1212.
 */
package com.valtavan.androidclient.activities.loan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.house.activity.FangBaseActivity;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.SingleTaskFactory;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.qfangmobile.util.DialogHelper;
import com.valtavan.qfangmobile.util.ResultStatusHandler;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobilecore.R;

public class  QFBindingBankCardActivity extends FangBaseActivity {
    /**
     * Result code set on a successful save so the caller can recognise this screen's result.
     */
    public static int code = 1212;
    EditText bankCardNumberEditText;

    @Override
    public boolean isCanScroll() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this returns true the method stops before any layout is set, so no view lookups,
        // listeners or the initial fetch run.
        if(needJumpLoginActivity()) {
            return;
        }
        setContentView(R.layout.qf_binding_bank_card_activity);
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fixRepeatSubmit(v);
                finish();
            }
        });
        findViewById(R.id.bankName).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fixRepeatSubmit(v);
                // The current bank text is passed so the picker can mark it; an empty field
                // matches no bank name, so nothing is marked.
                Intent mIntent = new Intent(v.getContext(), QFBanksSelActivity.class);
                mIntent.putExtra("selBank",((TextView) findViewById(R.id.bankName)).getText().toString());
                startActivityForResult(mIntent, QFBindingBankCardActivity.code);
            }
        });
        findViewById(R.id.cityName).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fixRepeatSubmit(v);
                Intent mIntent = new Intent(v.getContext(), QFCitySelByBankActivity.class);
                mIntent.putExtra("selCity",((TextView) findViewById(R.id.cityName)).getText().toString());
                // Uses the same request code as the bank picker; onActivityResult separates the
                // two by result code instead.
                startActivityForResult(mIntent, QFBindingBankCardActivity.code);
            }
        });
        bankCardNumberEditText = (EditText) findViewById(R.id.bankCardNumber);
        // Groups the card number into blocks of four digits separated by spaces
        bankCardNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A count of 1 means a single character was typed. When the new length is a
                // multiple of five, a space goes in before the last character: typing the fifth
                // digit of "12345" gives "1234 5" with the cursor after the 5, and the cursor
                // target is capped at 30. Resetting the text re-enters this watcher with the whole
                // text as one change, so count is above 1 and neither branch runs again.
                if (count == 1) {
                    if (s.length() % 5 == 0) {
                        bankCardNumberEditText.setText(s.subSequence(0, s.length() - 1) + " " + s.subSequence(s.length() - 1, s.length()));
                        bankCardNumberEditText.setSelection(s.length() + 1 <= 30 ? s.length() + 1 : s.length());
                    }
                } else if(count==0){
                    // A count of 0 means a pure deletion. If the remaining text ends in a
                    // separator at a multiple-of-five length, that space is removed as well:
                    // deleting the 5 from "1234 5" leaves "1234 ", which becomes "1234" with the
                    // cursor at 4.
                    if (s.length() > 0 && s.length() % 5 == 0 && s.charAt(s.length() - 1) == ' ') {
                        bankCardNumberEditText.setText(s.subSequence(0, s.length() - 1));
                        bankCardNumberEditText.setSelection(s.length() - 1);

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        findViewById(R.id.saveBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fixRepeatSubmit(v);
                String personName=((TextView) findViewById(R.id.personName)).getText().toString();
                // Spaces added by the watcher are stripped so the length check counts digits only:
                // "6222 0000 1111 2222" becomes 16 digits and passes.
                String bankCardNumber=bankCardNumberEditText.getText().toString().replace(" ","");
                String cityName=((TextView) findViewById(R.id.cityName)).getText().toString();
                String bankBranchName=((TextView) findViewById(R.id.bankBranchName)).getText().toString();
                String bankName=((TextView) findViewById(R.id.bankName)).getText().toString();
                // Checks run in a fixed order and only the first failure is shown; the request is
                // sent only when every check passes.
                if(TextUtils.isEmpty(personName)){
                    DialogHelper.showTip(v.getContext(),"持卡人姓名不能为空");
                }else if(TextUtils.isEmpty(bankCardNumber)){
                    DialogHelper.showTip(v.getContext(),"银行卡号不能为空");
                }else if(bankCardNumber.length()<16||bankCardNumber.length()>19){
                    DialogHelper.showTip(v.getContext(),"银行卡号位数为16到19位");
                }else if(TextUtils.isEmpty(bankName)){
                    DialogHelper.showTip(v.getContext(),"请选择开户银行");
                }else if(TextUtils.isEmpty(cityName)){
                    DialogHelper.showTip(v.getContext(),"请选择开户城市");
                }else if(TextUtils.isEmpty(bankBranchName)){
                    DialogHelper.showTip(v.getContext(),"请输入开户支行名称");
                }else{
                    changeBankCardInfo(bankName,bankCardNumber,personName,bankBranchName,cityName);
                }
            }
        });
        getBankBindingInfo();
    }

    @Override
    protected String getScreenName() {
        return "绑定新卡";
    }

    /**
     * Builds and runs a one-off request task: the URL provider gives the binding-info endpoint for
     * the current account, the type token tells the parser to read a QFJSONResult wrapping
     * BankBindingInfoResult, and the status handler processes a successful reply.
     */
    public  void getBankBindingInfo(){
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("bankBindingInfo");
        singleTaskBuilder.init();
        singleTaskBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON tN) {
                return getXPTAPP().urlRes.getBankBindingInfo(dataSource,self.userInfo.getAccountLinkId());
            }
        });
        singleTaskBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new TypeToken<QFJSONResult<QFWithdrawActivity.BankBindingInfoResult>>() {
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        // Reads the parsed body here; the view updates are wrapped in a Runnable
                        // and handed to myPost rather than applied directly in this callback.
                        final QFWithdrawActivity.BankBindingInfoResult data = ((QFJSONResult<QFWithdrawActivity.BankBindingInfoResult>) getSingleTaskNode().as(SingleTask.class).getHandleResult()).getResult();
                        myPost(new Runnable() {
                            @Override
                            public void run() {
                                // An existing binding switches the screen into edit mode
                                if(data!=null){
                                    ((TextView)findViewById(R.id.name)).setText("修改卡信息");
                                    // A non-null result means a card is already bound; the title
                                    // set just above is what changeBankCardInfo later checks to
                                    // pick the edit success tip. A null result leaves the blank
                                    // bind form.
                                    EditText personNameTxt=(EditText) findViewById(R.id.personName);
                                    personNameTxt.setText(data.bankCard.cardMaster);
                                    personNameTxt.setSelection(personNameTxt.getText().length());
                                    // The stored number is regrouped so it looks like what the
                                    // watcher produces while typing.
                                    bankCardNumberEditText .setText(formatBankCardNumber(data.bankCard.cardNum));
                                    ((TextView)findViewById(R.id.bankName)).setText(data.bankCard.bankName);
                                    ((TextView)findViewById(R.id.cityName)).setText(data.bankCard.bankCity);
                                    ((TextView)findViewById(R.id.bankBranchName)).setText(data.bankCard.bankBranch);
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
     * Appends a space after every fourth character: "1234567890123456" becomes "1234 5678 9012
     * 3456 ", ending in a space whenever the length is a multiple of four, while a 19-digit number
     * ends in three digits with no space. The save handler strips every space before use.
     */
    public String formatBankCardNumber(String bankCardNumber){

        StringBuffer stringBuffer=new StringBuffer();
        for(int i=0;i<bankCardNumber.length();i++){
            stringBuffer.append(bankCardNumber.charAt(i));
            if((i + 1) % 4 == 0)
            {
                stringBuffer.append(" ");
            }
        }
        return stringBuffer.toString();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both pickers share one request code, so the result code decides which field gets the
        // returned text; any other result code, such as when a picker is closed without a choice,
        // changes nothing.
        if (resultCode == QFBanksSelActivity.code) {
            if (data != null) {
                String selBank = data.getStringExtra("selBank");
                ((TextView) findViewById(R.id.bankName)).setText(selBank);
            }
        }else  if (resultCode == QFCitySelByBankActivity.code) {
            if (data != null) {
                String selCity = data.getStringExtra("selCity");
                ((TextView) findViewById(R.id.cityName)).setText(selCity);
            }
        }
    }

    @Override
    public void onSetContentView() {
        super.onSetContentView();
    }
    /**
     * Same task pattern as getBankBindingInfo, but the endpoint takes the validated form values,
     * with the card number already free of spaces.
     */
    public void changeBankCardInfo(final String bankName,final String cardNum,final String cardMaster,final String bankBranch,final String bankCity){
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("bindingBankCardInfo");
        singleTaskBuilder.init();

        singleTaskBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON tN) {
                return getXPTAPP().urlRes.bindingBankCardInfo(self.dataSource,self.userInfo.getAccountLinkId(),
                        bankName,cardNum,cardMaster,bankBranch,bankCity);
            }
        });
        singleTaskBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new TypeToken<QFJSONResult<QFWithdrawActivity.BankBindingInfoResult>>() {
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        final  QFWithdrawActivity.BankBindingInfoResult bankBindingInfoResult=((QFJSONResult<QFWithdrawActivity.BankBindingInfoResult>) getSingleTaskNode().as(SingleTask.class).getHandleResult()).getResult();
                        myPost(new Runnable() {
                            @Override
                            public void run() {
                              // The title shows whether an existing card was loaded at start, so
                              // it selects between the edit and the bind success tip.
                              String title=((TextView) findViewById(R.id.name)).getText().toString();
                                if("修改卡信息".equals(title)){
                                    DialogHelper.showTip(self,"修改成功！");
                                }else{
                                    DialogHelper.showTip(self,"绑定成功！");
                                }
                                Intent intent = new Intent();
                                // The response object is put under this key together with result
                                // code 1212 for the caller.
                                intent.putExtra("bankCardBingingInfo",bankBindingInfoResult);
                                setResult(QFBindingBankCardActivity.code, intent);
                                finish();
                            }
                        });
                    }
                };
            }
        });
        singleTaskBuilder.build();
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self, true);
    }

}
