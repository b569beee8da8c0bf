/*
 * Floating title bar for a detail page that forwards its buttons to the fragment found under
 * "detailFragment". onCreate must run first, because it stores the floatTitle view whose children
 * initValue and collect look up. initValue fills the title and summary text and hides the collect
 * button when asked. It also wires back, share and collect to click the fragment's own controls,
 * and sets the collect icon from the fragment's isAttention for the entry name. collect updates
 * that icon later.
 */
package com.valtavan.qfangmobile.viewex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.house.fragment.QFDetailFragment;

public class FloatTitle extends MyView{

	public View view;

	public void onCreate(){
		view = findViewById(R.id.floatTitle);
	}
	public QFDetailFragment getOldFangDetailFragment() {
		return n().fPN("detailFragment").as(QFDetailFragment.class);
	}


	boolean showAttendBtn = true;

	public void setShowAttendBtn(boolean showAttendBtn) {
		this.showAttendBtn = showAttendBtn;
	}


	public boolean isShowAttendBtn() {
		return showAttendBtn;
	}


	/**
	 * The short form always asks for the collect button to be shown.
	 */
	public void initValue(String entryName ,String title, String priceAndFXAndMJ){
		initValue(entryName,title,priceAndFXAndMJ,true);
	}
	public void initValue(String entryName, String title, String priceAndFXAndMJ, boolean showAttendBtn){
		((TextView)view.findViewById(com.yongchun.library.R.id.title)).setText(title);
		((TextView)view.findViewById(R.id.gardenName)).setText(priceAndFXAndMJ);
		this.setShowAttendBtn(showAttendBtn);
		// The button is only ever hidden here; a later call with true does not make it visible
		// again.
		if(!isShowAttendBtn())
			view.findViewById(R.id.CollectBtn).setVisibility(View.GONE);
		view.findViewById(R.id.qfback).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Clicks are forwarded to the fragment's controls, so back, share and attention
				// behave exactly as they do on the fragment.
				getOldFangDetailFragment().findViewById(R.id.backBtnImg).performClick();
			}
		});
		view.findViewById(R.id.shareBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				getOldFangDetailFragment().shareBtn.performClick();
			}
		});


		ImageView collectBtn = (ImageView) view.findViewById(R.id.CollectBtn);
		collectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
				getOldFangDetailFragment().attentionBtn.performClick();
            }
        });
		// The selected state and the drawable are changed together; collect repeats the same
		// pairing so both paths stay consistent.
		if(getOldFangDetailFragment().isAttention(entryName)){
			 collectBtn.setSelected(true);
			 collectBtn.setImageResource(R.drawable.qf_collect_pressed);
		}else{
			 collectBtn.setSelected(false);
			 collectBtn.setImageResource(R.drawable.qf_collect_normal);
		}
		
			

	}
	
	public void collect(boolean isSelected){
		ImageView collectBtn = (ImageView) view.findViewById(R.id.CollectBtn);
		if(isSelected){
			 collectBtn.setSelected(true);
			 collectBtn.setImageResource(R.drawable.qf_collect_pressed);
		}else{
			 collectBtn.setSelected(false);
			 collectBtn.setImageResource(R.drawable.qf_collect_normal);
		}
	}
}
